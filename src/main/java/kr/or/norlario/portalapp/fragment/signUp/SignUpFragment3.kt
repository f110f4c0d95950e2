/*
 * Shows the last sign-up screen, whose login button simply finishes the hosting SignUpActivity and
 * so leaves the sign-up flow.
 */
package kr.or.norlario.portalapp.fragment.signUp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.SignUpActivity
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.databinding.FragmentSignUp3Binding

class SignUpFragment3 : BaseOtherFragment() {

    companion object {
        val TAG = SignUpFragment3::class.simpleName
    }

    private lateinit var binding: FragmentSignUp3Binding
    private lateinit var singUpActivity: SignUpActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sign_up_3, container, false)
        binding = FragmentSignUp3Binding.bind(view)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws if another activity hosts this fragment, and it has to run before
        // initLayout() because the click handler uses singUpActivity.
        singUpActivity = activity as SignUpActivity
        init()
        initLayout()
    }

    private fun init() {

    }

    private fun initLayout() {
        // Finishing the activity ends the sign-up flow; this screen opens no login screen itself.
        binding.loginButton.setOnClickListener {
            singUpActivity.finish()
        }
    }
}
