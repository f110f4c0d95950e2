/*
 * Shows the sign-up terms-agreement screen and starts certification once the required terms are
 * accepted. When the host activity is ready, it shows a progress indicator and requests the terms
 * through LinkViewModel. Either the terms callback or the error callback hides the indicator, and
 * an error popup closes the whole activity. Each row's selected flag is its checkbox state, and
 * the all-agree row stays in step with the five individual rows. The join buttons read those flags
 * to build the agreement list passed to SignUpActivity.certLaunch.
 */
package kr.or.norlario.portalapp.fragment.signUp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.ArrayList
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.SignUpActivity
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.FragmentSignUp1Binding
import kr.or.norlario.portalapp.datasource.viewModel.LinkViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.util.ActivityUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpFragment1 : BaseOtherFragment() {

    companion object {
        val TAG = SignUpFragment1::class.simpleName
    }

    private lateinit var binding: FragmentSignUp1Binding
    lateinit var signUpActivity: SignUpActivity
    private var termsList: ArrayList<Members.Terms>? = null
    private val linkViewModel: LinkViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sign_up_1, container, false)
        binding = FragmentSignUp1Binding.bind(view)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity, and it must come before
        // init(), which passes signUpActivity to showProgress.
        signUpActivity = activity as SignUpActivity

        init()
        initLayout()
    }

    private fun init() {
        showProgress(signUpActivity)
        // The request is made before the observers are registered, but LiveData still hands its
        // latest value to an observer once it becomes active.
        linkViewModel.requestTermsInfoAll("NO_CONTENTS")
        callbackTermInfo()
        callbackError()
    }

    private fun initLayout() {
        binding.apply {
            allAgreeLayout.setOnClickListener(checkClickListener)
            termOfUseLayout.setOnClickListener(checkClickListener)
            personalInfoLayout.setOnClickListener(checkClickListener)
            otherProvideLayout.setOnClickListener(checkClickListener)
            marketingLayout.setOnClickListener(checkClickListener)
            personalInfoTransferLayout.setOnClickListener(checkClickListener)

            childrenJoin.setOnClickListener(clickJoinButton)
            adultJoin.setOnClickListener(clickJoinButton)
        }
    }

    /**
     * Tapping all-agree sets all five rows to its new state, while any other tap recomputes
     * all-agree. For example, with everything selected, tapping marketing deselects it and clears
     * all-agree, and selecting it again sets all-agree back.
     */
    private val checkClickListener = View.OnClickListener {
        when(it.id) {
            R.id.allAgreeLayout -> {
                it.isSelected = !it.isSelected
                binding.termOfUseLayout.isSelected = it.isSelected
                binding.personalInfoLayout.isSelected = it.isSelected
                binding.otherProvideLayout.isSelected = it.isSelected
                binding.marketingLayout.isSelected = it.isSelected
                binding.personalInfoTransferLayout.isSelected = it.isSelected
            }
            else -> {
                it.isSelected = !it.isSelected
                binding.allAgreeLayout.isSelected =
                    (binding.termOfUseLayout.isSelected &&
                            binding.personalInfoLayout.isSelected &&
                            binding.otherProvideLayout.isSelected &&
                            binding.marketingLayout.isSelected &&
                            binding.personalInfoTransferLayout.isSelected)
            }
        }
    }

    /**
     * Only these three rows are required, so the marketing and personal-info-transfer rows may
     * stay unselected and joining still proceeds.
     */
    private fun checkAgree() = binding.termOfUseLayout.isSelected
            && binding.personalInfoLayout.isSelected
            && binding.otherProvideLayout.isSelected

    // Agreement entries keyed by terms type code
    private fun getAgree(): ArrayList<Members.termsAgreeList> {
        val list = arrayListOf<Members.termsAgreeList>()

        list.add(Members.termsAgreeList("1", binding.personalInfoLayout.isSelected))
        list.add(Members.termsAgreeList("2", binding.termOfUseLayout.isSelected))
        list.add(Members.termsAgreeList("3", binding.marketingLayout.isSelected))
        // Codes 4 and 6 have no row on this screen and are always sent as not agreed.
        list.add(Members.termsAgreeList("4", false))
        list.add(Members.termsAgreeList("5", binding.personalInfoTransferLayout.isSelected))
        list.add(Members.termsAgreeList("6", false))
        list.add(Members.termsAgreeList("7", binding.otherProvideLayout.isSelected))

        return list
    }

    /**
     * The same listener serves both join buttons, and the view id decides the sign-up type.
     */
    private val clickJoinButton = View.OnClickListener {
        if (checkAgree()) {
            val childJoin = if (it.id == R.id.childrenJoin) Config.SignUpType.TYPE_CHILDREN else Config.SignUpType.TYPE_NORMAL
            signUpActivity.certLaunch(childJoin, getAgree())
        }
        else {
            // The popup is passed no callback, so the user stays on this screen to tick the
            // missing terms.
            ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.popup_required_terms_check), null)
        }
    }

    private fun callbackTermInfo() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view registers again without duplicates.
        linkViewModel.liveTermInfo.observe(viewLifecycleOwner, { terms ->
            hideProgress(signUpActivity)
            termsList = terms
        })
    }

    private fun callbackError() {
        linkViewModel.liveErrorResponse.observe(viewLifecycleOwner, { error ->
            hideProgress(signUpActivity)
            // Confirming the error popup finishes the whole sign-up activity rather than retrying
            // the terms request.
            ActivityUtil.showErrorPopup(signUpActivity, error, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    signUpActivity.finish()
                }
            })
        })
    }
}
