/*
 * Second sign-up step: shows the identity fields from a certification result passed in the
 * arguments, collects ID, password, email, favorite team, address, optional child details and
 * marketing consents, and turns them into a SignUp request sent through MemberViewModel.
 * onActivityCreated reads the arguments, registers the LiveData observers and then wires the click
 * listeners. A successful ID check stores checkedId, which the validator compares with the current
 * ID text. Join disables its button until an observer either moves to page 3 or re-enables it.
 * SignUpActivity sends postcode, child birthday and team picks back through the public setters.
 */
package kr.or.norlario.portalapp.fragment.signUp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.SignUpActivity
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.FragmentSignUp2Binding
import kr.or.norlario.portalapp.datasource.viewModel.MemberViewModel
import kr.or.norlario.portalapp.retrofit.model.Members.Children
import kr.or.norlario.portalapp.retrofit.model.Members.SignUp
import kr.or.norlario.portalapp.retrofit.model.Members.receiveAgreeList
import kr.or.norlario.portalapp.retrofit.model.Members.termsAgreeList
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.FilterUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.Util
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpFragment2 : BaseOtherFragment() {

    companion object {
        /**
         * Keys of the postcode JSON string that setPostCode reads.
         */
        val TAG = SignUpFragment2::class.simpleName
        const val KEY_ZONECODE = "zonecode"
        const val KEY_ADDRESS = "address"
        const val KEY_SIDO = "sido"
        const val KEY_SIGUNGU = "sigungu"
    }

    private lateinit var binding: FragmentSignUp2Binding
    private lateinit var signUpActivity: SignUpActivity
    private val memberViewModel: MemberViewModel by viewModel()

    /**
     * Set by setPostCode and cleared when it gets an empty string. Sent as the facility fields, so
     * they stay null when no address was picked.
     */
    private var sido: String? = null
    private var sigungu: String? = null

    /**
     * ID accepted by the last successful duplicate check. It is empty until then, and
     * checkSignUpData rejects any ID that differs from it, so editing the ID after a check forces
     * a new check.
     */
    private var checkedId: String = ""
    /**
     * Certification response number from the arguments, passed back unchanged in the SignUp
     * request.
     */
    private var responseNumber: String = ""

    /**
     * Terms agreed on the previous step. It stays empty if getData throws before reading them.
     */
    private var inputTermsAgreeList: ArrayList<termsAgreeList> = ArrayList()

    private var signUpType = 0 // 0 = 일반회원가입, 1 =어린이 회원 가입

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so calling the public setters before this runs throws
        // UninitializedPropertyAccessException.
        binding = FragmentSignUp2Binding.bind(inflater.inflate(R.layout.fragment_sign_up_2, container, false))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getData must run before initLayout so that signUpType and the prefilled fields are set
        // first.
        signUpActivity = activity as SignUpActivity
        getData()
        init()
        initLayout()
    }

    private fun getData()
    {
        try {
            // certInfo is a JSON string. A missing or malformed value, or any missing key below,
            // throws into the empty catch and leaves the remaining fields unset.
            val responseDataJson: JSONObject = JSONObject(arguments?.getString("certInfo"))
            responseNumber = responseDataJson.getString("responseNumber")
            binding.nameLayout.setText(responseDataJson.getString("certedName"))
            binding.phoneNumberLayaout.setText(responseDataJson.getString("certedMobilePhoneNo"))
            binding.birthdayLayout.setText(responseDataJson.getString("certedBirthDate"))
            // "M" shows the male label, and any other value, including lowercase "m", shows the
            // female label.
            binding.genderLayout.setText(if(responseDataJson.getString("certedGenderType").equals("M")) getString(R.string.male) else getString(R.string.female))
            binding.nationLayout.setText(if(responseDataJson.getBoolean("certedIsForeigner")) getString(R.string.foreigner) else getString(R.string.local))

            // All of this runs inside the try. A missing key or argument above stops it early,
            // leaving signUpType at 0 and the terms list empty.
            signUpType = arguments?.getInt("signUpType", 0)!!
            // Normal sign-up hides the child section. Any other type shows it with male
            // preselected, so childMale.isSelected is true unless the user changes it.
            if(signUpType == Config.SignUpType.TYPE_NORMAL)
            {
                binding.childrenLayout.visibility = View.GONE
            }
            else
            {
                binding.childrenLayout.visibility = View.VISIBLE
                binding.childMale.isSelected = true
                binding.childFemale.isSelected = false
            }

            // The !! throws when the list is absent, and the catch swallows it with
            // inputTermsAgreeList left empty.
            inputTermsAgreeList = (arguments?.getParcelableArrayList<termsAgreeList>("agreedTermsList"))!!
        } catch (e: Exception) {
        }
    }

    private fun init()
    {
        // Observers are tied to viewLifecycleOwner and registered before initLayout, so they exist
        // before any click can start a request.
        callbackCheckId()
        callbackSignUp()
        callbackError()
    }

    // 레이아웃 구성
    private fun initLayout() {
        binding.findPostCode.setOnClickListener {
            // The chosen address comes back later through setPostCode.
            signUpActivity.postcodeLaunch()
        }

        // Both fields open the activity's drawer. The picked values return through setFavoriteTeam
        // and setChildrenBirthday.
        binding.favoriteTeamName.setOnClickListener(joinLayoutClickListener)
        binding.childrenBirthDayEdit.setOnClickListener(joinLayoutClickListener)

        binding.childMale.setOnClickListener(genderClickListener)
        binding.childFemale.setOnClickListener(genderClickListener)

        binding.checkIdButton.setOnClickListener {
            val id = binding.idEdit.text.toString()

            // The ID must be non-empty and pass FilterUtil.isValidEmail before a check request is
            // sent.
            if(id.isEmpty())
            {
                ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.required_id_email), null)
            }
            else if(FilterUtil.isValidEmail(id))
            {
                showProgress(signUpActivity)
                // The result arrives in callbackCheckId or callbackError, and either one hides the
                // progress dialog.
                memberViewModel.checkIDInfo(TeamUtil.getSelectedTeamCode(signUpActivity), id)
            }
            else
            {
                ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.warning_mismatch_email), null)
            }
        }

        binding.joinButton.setOnClickListener {
            hideKeyBoard()

            // checkSignUpData returns null for a generic missing field, a Config.SignUpError
            // constant for a specific fault, or a SignUp. Each constant is compared in turn, and
            // anything left over is cast to SignUp.
            val resultData: Any? = checkSignUpData()
            if (resultData == null) {
                ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.warning_sign_up_data), null)
            }
            else
            {
                if(resultData == Config.SignUpError.ERROR_ID) ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.error_input_id), null)
                else if(resultData == Config.SignUpError.ERROR_CHECK_ID) ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.error_check_id), null)
                else if(resultData == Config.SignUpError.ERROR_PWD) ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.error_input_pwd), null)
                else if(resultData == Config.SignUpError.ERROR_PWD_CHECK) ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.error_input_pwd_check), null)
                else if(resultData == Config.SignUpError.ERROR_FAVORITE_TEAM) ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.error_input_favorite_team), null)
                else if(resultData == Config.SignUpError.ERROR_CHILD_NAME) ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.error_input_child_name), null)
                else if(resultData == Config.SignUpError.ERROR_CHILD_BIRTH) ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.error_input_child_birth), null)
                else if(resultData == Config.SignUpError.ERROR_INVALID_PWD) ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.warning_mismatch_condition), null)
                else if(resultData == Config.SignUpError.ERROR_MISMATCH_PWD) ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.warning_mismatch_pw), null)
                else
                {
                    showProgress(signUpActivity)
                    binding.joinButton.isEnabled = false  // 회원가입 버튼 클릭 제한
                    // The button stays disabled until callbackSignUp or callbackError re-enables
                    // it after a failure.
                    memberViewModel.signUp(resultData as SignUp)

                }
            }
        }

        binding.smsAgree.setOnClickListener {
            // These three toggles have no other state. checkSignUpData reads isSelected directly
            // into the SMS, EMAIL and PUSH consent entries.
            binding.smsAgree.isSelected = !binding.smsAgree.isSelected
        }

        binding.emailAgree.setOnClickListener {
            binding.emailAgree.isSelected = !binding.emailAgree.isSelected
        }

        binding.appAgree.setOnClickListener {
            binding.appAgree.isSelected = !binding.appAgree.isSelected
        }
    }

    // 키보드 해제
    private fun hideKeyBoard() {
        Util.hideKeyboard(signUpActivity, binding.idEdit)
        Util.hideKeyboard(signUpActivity, binding.pwEdit)
        Util.hideKeyboard(signUpActivity, binding.checkPwEdit)
        Util.hideKeyboard(signUpActivity, binding.emailEdit)
        Util.hideKeyboard(signUpActivity, binding.childrenNameEdit)
        Util.hideKeyboard(signUpActivity, binding.detailAddress)
    }

    /**
     * Keeps exactly one of the two gender views selected. Clicking the one already selected
     * returns early, and any view other than childMale is treated as female.
     */
    private val genderClickListener: View.OnClickListener  = View.OnClickListener { view ->
        hideKeyBoard()
        when (view.id) {
            R.id.childMale -> {
                if (view.isSelected) return@OnClickListener
                binding.childMale.isSelected = true
                binding.childFemale.isSelected = false
            }
            else -> {
                if (view.isSelected) return@OnClickListener
                binding.childMale.isSelected = false
                binding.childFemale.isSelected = true
            }
        }
    }

    private val joinLayoutClickListener: View.OnClickListener = View.OnClickListener { view ->
        hideKeyBoard()
        // The clicked view is passed on so the activity can tell which field opened the drawer.
        signUpActivity.openDrawer(view)
    }


    /**
     * An empty string clears the address. Otherwise a JSON object with the four key constants is
     * expected. If a key is missing, the stack trace is printed, any of sido or sigungu assigned
     * before that key keep their new values, and the text fields keep their old ones.
     */
    fun setPostCode(postCodeInfo: String) {
        val postCodeLength = postCodeInfo.length

        if (postCodeLength > 0) {
            try {
                val postCodeInfoJson = JSONObject(postCodeInfo)

                var zonecode = postCodeInfoJson.getString(KEY_ZONECODE)
                var address = postCodeInfoJson.getString(KEY_ADDRESS)
                sido = postCodeInfoJson.getString(KEY_SIDO)
                sigungu = postCodeInfoJson.getString(KEY_SIGUNGU)

                binding.postCode.setText(zonecode)
                binding.address1.setText(address)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            sido = null
            sigungu = null

            binding.postCode.setText("")
            binding.address1.setText("")
        }
    }

    fun setChildrenBirthday(year: String, month: String, day: String) {
        // No padding is added, so ("2015", "3", "7") gives "2015-3-7".
        binding.childrenBirthDayEdit.setText("$year-$month-$day")
    }

    fun setFavoriteTeam(teamName: String) {
        binding.favoriteTeamName.setText(teamName)
    }

    /**
     * Checks run in a fixed order: required fields, ID check match, child fields, password rule,
     * and then password match. The email field is optional because emailFinal falls back to the
     * ID.
     */
    private fun checkSignUpData() : Any?
    {
        val id = binding.idEdit.text.toString()
        val pw = binding.pwEdit.text.toString()
        val pwCheck = binding.checkPwEdit.text.toString()
        val email = binding.emailEdit.text.toString()
        val emailFinal = if(email.isEmpty()) id else email
        val name = binding.nameLayout.text.toString()
        // Dashes are removed, so "010-1234-5678" becomes "01012345678".
        val phoneNo = binding.phoneNumberLayaout.text.toString().replace("-", "")
        val certedBirthDate = binding.birthdayLayout.text.toString()
        val certedGenderType = (if(binding.genderLayout.text == getString(R.string.male)) "M" else "F")
        val certedIsForeigner = (binding.nationLayout.text != getString(R.string.local))

        val childName = binding.childrenNameEdit.text.toString()
        val childBirth = binding.childrenBirthDayEdit.text.toString()
        val childGender= binding.childMale.isSelected
        var isHasChild = false
        var children: Children? = null

        // A Children object is built only for the children type. Otherwise hasChild is false and
        // child is null.
        if(signUpType == Config.SignUpType.TYPE_CHILDREN)
        {
            children = Children(childName, childBirth, if(childGender) "M" else "F")
            isHasChild = true
        }

        val favoriteTeam = binding.favoriteTeamName.text.toString()

        val receiveList = ArrayList<receiveAgreeList>()
        receiveList.add(receiveAgreeList("SMS", binding.smsAgree.isSelected))
        receiveList.add(receiveAgreeList("EMAIL", binding.emailAgree.isSelected))
        receiveList.add(receiveAgreeList("PUSH", binding.appAgree.isSelected))


        // This block runs only when some required field is empty. Inside it, checkedId is tested
        // only for being empty, not for matching the ID.
        if(id.isEmpty() || pw.isEmpty() || pwCheck.isEmpty() || name
                .isEmpty() || phoneNo.isEmpty() || certedBirthDate.isEmpty() || favoriteTeam.isEmpty())
        {
            if(id.isEmpty())
            {
                return Config.SignUpError.ERROR_ID
            }
            else if(checkedId.isEmpty())
            {
                return Config.SignUpError.ERROR_CHECK_ID
            }
            else
            {
                if(pw.isEmpty())
                {
                    return Config.SignUpError.ERROR_PWD
                }
                else if(pwCheck.isEmpty())
                {
                    return Config.SignUpError.ERROR_PWD_CHECK
                }

                if(favoriteTeam.isEmpty())
                {
                    return Config.SignUpError.ERROR_FAVORITE_TEAM
                }
            }

            // A generic null is reached when the ID, password and team are filled and checked but
            // name, phone or birthday is empty. Those three fields come from the certification
            // data.
            return null
        }

        if(checkedId != id)
        {
            return Config.SignUpError.ERROR_CHECK_ID
        }

        if(isHasChild)
        {
            // If only the birthday is empty, the ERROR_CHILD_BIRTH branch answers, so the generic
            // null below is not reached in practice.
            if(childName.isEmpty() || childBirth.isEmpty())
            {
                if(childName.isEmpty())
                {
                    return Config.SignUpError.ERROR_CHILD_NAME
                }
                else if(childBirth.isEmpty())
                {
                    return Config.SignUpError.ERROR_CHILD_BIRTH
                }

                return null
            }
        }

        // The password rule is tested before the confirmation match, so a weak password reports
        // ERROR_INVALID_PWD even when the two entries also differ.
        if(FilterUtil.isValidPassword(pw) == false)
        {
            return Config.SignUpError.ERROR_INVALID_PWD
        }

        if(pw != pwCheck)
        {
            return Config.SignUpError.ERROR_MISMATCH_PWD
        }

        // Only the result of ServerUtil.sha256 is put into the request, not the raw password text.
        val hashedPassword = ServerUtil.sha256(pw)
        val facilitySido = sido
        val facilitySigungu = sigungu
        // The displayed team name is mapped to a code by SignUpActivity.
        val teamCode = signUpActivity.getTeamCode(favoriteTeam)

        // CI, DI and the additional info are sent as null. The unnamed emptyList() fills, by
        // position, the parameter that follows teamCode.
        return SignUp(
            certifiedId = id,
            certifiedPassword = hashedPassword,
            certifiedEmail = emailFinal,
            certifiedName = name,
            certifiedMobilePhoneNo = phoneNo,
            certifiedBirthDate =certedBirthDate,
            certifiedGenderType = certedGenderType,
            certifiedIsForeigner = certedIsForeigner,
            certifiedCI = null,
            certifiedDI = null,
            certifiedAdditionalInfo = null,
            certifiedFacilitySido = facilitySido,
            certifiedFacilitySigungu = facilitySigungu,
            hasChild = isHasChild,
            child = children,
            teamCode = teamCode,
            emptyList(),
            agreedTermsList = inputTermsAgreeList.toList(),
            additionalAgreesList = receiveList.toList(),
            responseNumber = responseNumber
        )
    }

    private fun callbackCheckId() {
        // On 200 the ID is taken from the field as it reads when the response arrives, and that is
        // what later submissions are compared against.
        memberViewModel.liveCheckId.observe(viewLifecycleOwner, {
            hideProgress(signUpActivity)
            if (it.code() == 200) {
                checkedId = binding.idEdit.text.toString()
                ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.id_check_ok), null)
            } else {
                binding.joinButton.isEnabled = true
                // If no error message can be extracted, the !! throws and the generic server error
                // popup is shown instead.
                val errorMessage = ServerUtil.getErrorMessage(it)
                try {
                    ActivityUtil.showOneButtonPopup(signUpActivity, errorMessage!!.message, null)
                } catch (e: Exception) {
                    ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.error_500_message), null)
                }
            }
        })
    }

    private fun callbackSignUp() {
        memberViewModel.liveSignUpInfo.observe(viewLifecycleOwner, {
            hideProgress(signUpActivity)
            if (it.code() == 200) {
                // Only a 200 response advances to the next page. Every other code keeps the user
                // here with the join button enabled again.
                signUpActivity.movePage3()
            } else {
                binding.joinButton.isEnabled = true
                val errorMessage = ServerUtil.getErrorMessage(it)
                try {
                    ActivityUtil.showOneButtonPopup(signUpActivity, errorMessage!!.message, null)
                } catch (e: Exception) {
                    ActivityUtil.showOneButtonPopup(signUpActivity, getString(R.string.error_500_message), null)
                }
            }
        })
    }

    private fun callbackError() {
        // This receives failures that arrive without a response, and it re-enables the join button
        // whichever request failed.
        memberViewModel.liveErrorResponse.observe(viewLifecycleOwner, {
            // A null error or message falls back to the generic server error.
            ActivityUtil.showOneButtonPopup(signUpActivity, it?.message ?: getString(R.string.error_500_message), null)
            binding.joinButton.isEnabled = true
        })
    }

}
