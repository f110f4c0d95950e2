/*
 * Runs the login screen: a password login, an optional biometric login from stored credentials,
 * and a sliding panel for finding an id or resetting a password by one-time code. A login click
 * asks authViewModel for terms first, then login, then member info, then a CRM token, and each
 * step is started by the observer of the previous step's LiveData. The activity finishes with
 * RESULT_OK only when the CRM token arrives. The panel's find-id, find-password and reset steps
 * share the phone-number and confirmed-id fields, which openDrawer clears each time the panel
 * opens. Two countdown timers show how long each code is valid.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.View
import android.view.Window

import androidx.biometric.BiometricPrompt

import com.sothree.slidinguppanel.SlidingUpPanelLayout

import java.util.concurrent.Executor

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.web.SignWebActivity
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ActivityLoginBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MemberViewModel
import kr.or.norlario.portalapp.dialog.ProvisionAgreeDialog
import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Authentication
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DialogUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.FilterUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil
import kr.or.norlario.portalapp.util.Util
import kr.or.norlario.portalapp.util.logEvent

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {
    lateinit var binding: ActivityLoginBinding
    /**
     * Tracks whether the sliding panel is expanded, so that back press closes the panel instead of
     * leaving the screen.
     */
    private var drawerOpen:Boolean = false

    /**
     * Null until the first successful code request, and replaced by a new timer on each later one;
     * finishTimer accepts null.
     */
    private var findIdLimitTimer = null as CountDownTimer?
    private var findPwLimitTimer = null as CountDownTimer?

    private lateinit var loginInput: Authentication.Login

    /**
     * Both view models come from Koin's viewModel() delegate, so they are created on first use and
     * kept across configuration changes.
     */
    private val memberViewModel: MemberViewModel by viewModel()
    val authViewModel: AuthViewModel by viewModel()

    /**
     * Phone number used in the last find-id code request; confirm checks that the field still
     * holds it, and an empty value means no code has been requested since the panel opened.
     */
    private var requestPhoneNumber = ""
    /**
     * Same role as requestPhoneNumber, but for the find-password flow.
     */
    private var requestPhoneNumberForPw = ""
    /**
     * Id returned when the find-password code is confirmed, and sent with the new password in the
     * reset request.
     */
    private var responseConfirmedId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observers are registered in init before checkBioLogin can start a biometric login,
        // so the first login response always has a listener.
        init()
        initLayout()
        checkBioLogin()

    }

    /**
     * Registers every LiveData observer once; each observer stays tied to this activity's
     * lifecycle.
     */
    private fun init(){

        logEvent(this, "로그인")


        // Each callback below starts the next request in the login chain, so all of them must be
        // registered for a login to reach finish.
        callbackTermcheck()

        callbackLoginInfo()

        callbackMemberInfo()

        callbackCrmTokenForLoginActivity()

        callbackProvision()

        callbackCert()

        callBackError()

    }
    private fun initLayout(){
        // Auto login starts selected; initProfile later saves this state under "autoLogin" after a
        // login succeeds.
        binding.autoLoginButton.isSelected = true //기본값

        binding.loginButton.setOnClickListener(buttonClickListener)
        binding.closeButton.setOnClickListener(buttonClickListener)
        binding.autoLoginButton.setOnClickListener(buttonClickListener)
        binding.signUpButton.setOnClickListener(buttonClickListener)
        binding.findId.setOnClickListener(buttonClickListener)
        binding.findPw.setOnClickListener(buttonClickListener)

        binding.loginDrawerLayout.findIdConfirmButton.setOnClickListener(drawerButtonClickListener)
        binding.loginDrawerLayout.findIdCancelButton.setOnClickListener(drawerButtonClickListener)
        binding.loginDrawerLayout.findIdCertButton.setOnClickListener(drawerButtonClickListener)
        binding.loginDrawerLayout.findPwConfirmButton.setOnClickListener(drawerButtonClickListener)
        binding.loginDrawerLayout.findPwCancelButton.setOnClickListener(drawerButtonClickListener)
        binding.loginDrawerLayout.findPwCertButton.setOnClickListener(drawerButtonClickListener)
        binding.loginDrawerLayout.resetPwConfirmButton.setOnClickListener(drawerButtonClickListener)
        binding.loginDrawerLayout.resetPwCancelButton.setOnClickListener(drawerButtonClickListener)

    }


    /**
     * Handles the main screen's buttons; a click is dropped when DoubleClickUtil reports it as a
     * repeat.
     */
    private val buttonClickListener = View.OnClickListener { v ->
        if (!DoubleClickUtil.isPreventDoubleClickShot()) {
            return@OnClickListener
        }
        when(v.id) {
            R.id.closeButton -> finish()
            R.id.loginButton -> {

                val inputId = binding.idEdit.text.toString()
                val inputPw = binding.pwEdit.text.toString()

                // The id is checked before the password, so with both fields empty only the id
                // message appears.
                if(inputId.isEmpty()){
                    showToast(resources.getString(R.string.id_alert))
                    return@OnClickListener

                }else if(inputPw.isEmpty()){
                    showToast(resources.getString(R.string.pw_alert))
                    return@OnClickListener
                }


                showProgress()
                val input = Authentication.Login(inputId, ServerUtil.sha256(inputPw))

                // Login does not start here: the terms check result goes to callbackTermcheck,
                // which sends the actual login request.
                authViewModel.termsCheck(input, "7")

            }
            R.id.autoLoginButton -> {
                v.isSelected = !v.isSelected
            }
            // Both buttons open the same panel; openDrawer reads the view id to choose which form
            // to show.
            R.id.findId,R.id.findPw -> {
                openDrawer(v)
            }
            R.id.signUpButton -> {
                val intent = Intent(this, SignWebActivity::class.java)
                // The sign-up page URL is the selected team's link with "/member/signup" appended.
                intent.putExtra("loadUrl", TeamUtil.getTeamLink(this)+"/member/signup")
                intent.putExtra("title",getString(R.string.sign_up_title))
                startActivity(intent)

            }
        }



    }

    /**
     * Handles the panel's buttons for the find-id, find-password and reset-password steps, with
     * the same repeat-click filter.
     */
    private val drawerButtonClickListener = View.OnClickListener { v ->
        if (!DoubleClickUtil.isPreventDoubleClickShot()) {
            return@OnClickListener
        }

        when(v.id) {
            // Every cancel button collapses the panel, which also stops both timers.
            R.id.findIdCancelButton,R.id.findPwCancelButton,R.id.resetPwCancelButton -> {
                closeDrawer()
            }
            R.id.findIdCertButton -> {
                Util.hideKeyboard(this,binding.loginDrawerLayout.findIdEditCert)
                Util.hideKeyboard(this,binding.loginDrawerLayout.findIdEditPhone)

                val phoneNumber = binding.loginDrawerLayout.findIdEditPhone.text.toString()
                if(phoneNumber.isEmpty()){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_input_phone_num),null)
                    return@OnClickListener
                }

                showProgress()
                authViewModel.requestOtpForId(TeamUtil.getSelectedTeamCode(this),
                    Authentication.RequestOtpFindId("FIND_ID",phoneNumber))

                // The number is stored right after the request is sent, not when it succeeds, so
                // confirm only checks that some request was made with this number.
                requestPhoneNumber = phoneNumber

            }
            R.id.findIdConfirmButton -> {
                Util.hideKeyboard(this,binding.loginDrawerLayout.findIdEditCert)
                Util.hideKeyboard(this,binding.loginDrawerLayout.findIdEditPhone)
                // Confirming needs a code request made since the panel last opened; openDrawer
                // clears this field.
                if(requestPhoneNumber.isEmpty()){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_request_phone_num),null)
                    return@OnClickListener
                }
                val certNumber = binding.loginDrawerLayout.findIdEditCert.text.toString()
                if(certNumber.isEmpty()){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_input_otp),null)
                    return@OnClickListener
                }
                val inputNumber = binding.loginDrawerLayout.findIdEditPhone.text.toString()

                // Stops a code sent to one number from being confirmed after the phone field is
                // edited to another number.
                if(inputNumber!=requestPhoneNumber){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_change_phone_num),null)
                    return@OnClickListener
                }

                showProgress()
                authViewModel.confirmOtpFindId(TeamUtil.getSelectedTeamCode(this),
                    Authentication.ConfirmOtp("FIND_ID",requestPhoneNumber,certNumber))

            }
            // Requests a password-reset code; the id is checked before the phone number, and
            // requestPhoneNumberForPw is set only after both pass.
            R.id.findPwCertButton -> {
                Util.hideKeyboard(this,binding.loginDrawerLayout.findPwEditId)
                Util.hideKeyboard(this,binding.loginDrawerLayout.findPwEditPhone)
                Util.hideKeyboard(this,binding.loginDrawerLayout.findPwEditCert)

                val inputId = binding.loginDrawerLayout.findPwEditId.text.toString()
                val phoneNumber = binding.loginDrawerLayout.findPwEditPhone.text.toString()

                if(inputId.isEmpty()){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.id_alert),null)
                    return@OnClickListener
                }else if(phoneNumber.isEmpty()){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.phone_number_alert),null)
                    return@OnClickListener

                }else{
                    showProgress()
                    authViewModel.requestOtpForPw(TeamUtil.getSelectedTeamCode(this),
                        Authentication.RequestOtpFindPw("FIND_PW",
                            phoneNumber,
                            inputId
                        )
                    )

                    requestPhoneNumberForPw = phoneNumber
                }

            }
            R.id.findPwConfirmButton -> {
                Util.hideKeyboard(this,binding.loginDrawerLayout.findPwEditId)
                Util.hideKeyboard(this,binding.loginDrawerLayout.findPwEditPhone)
                Util.hideKeyboard(this,binding.loginDrawerLayout.findPwEditCert)

                // Same checks as the find-id confirm: a prior request, a non-empty code, and an
                // unchanged phone number.
                if(requestPhoneNumberForPw.isEmpty()){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_request_phone_num),null)
                    return@OnClickListener
                }
                val certNumber = binding.loginDrawerLayout.findPwEditCert.text.toString()
                if(certNumber.isEmpty()){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_input_otp),null)
                    return@OnClickListener
                }
                val inputNumber = binding.loginDrawerLayout.findPwEditPhone.text.toString()

                if(inputNumber!=requestPhoneNumberForPw){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_change_phone_num),null)
                    return@OnClickListener
                }

                showProgress()
                authViewModel.confirmOtpFindPw(TeamUtil.getSelectedTeamCode(this),
                    Authentication.ConfirmOtp("FIND_PW",requestPhoneNumberForPw,certNumber))

            }
            // Shown only after callbackCert swaps in the reset layout, which also fills
            // responseConfirmedId.
            R.id.resetPwConfirmButton -> {
                Util.hideKeyboard(this,binding.loginDrawerLayout.resetPwEdit)
                Util.hideKeyboard(this,binding.loginDrawerLayout.resetPwConfirmEdit)

                val validPassword = isValidPassword(binding.loginDrawerLayout.resetPwEdit.text.toString(),
                    binding.loginDrawerLayout.resetPwConfirmEdit.text.toString())

                // isValidPassword returns an empty string after it has shown its own popup, so an
                // empty result means nothing is sent.
                if(validPassword.isNotEmpty()){
                    showProgress()
                    // The processed password goes into both password fields of the request.
                    memberViewModel.resetPassword(
                        TeamUtil.getSelectedTeamCode(this),
                        Members.ResetPassword(
                            responseConfirmedId,
                            ServerUtil.sha256(validPassword),
                            ServerUtil.sha256(validPassword)
                        )
                    )
                }
            }
        }

    }

    /**
     * An empty terms list sends the login at once; otherwise the first item is shown in a dialog
     * that cannot be cancelled, and login is sent only when its button is clicked.
     */
    private fun callbackTermcheck(){
        authViewModel.liveTermCheck.observe(this) {

            if(it.size == 0){
                val inputId = binding.idEdit.text.toString()
                val inputPw = binding.pwEdit.text.toString()
                // The credentials are read again from the fields, so text edited during the check
                // is what gets sent.
                val input = Authentication.Login(inputId, ServerUtil.sha256(inputPw))
                authViewModel.requestLogin(input)

            }else{

                hideProgress()

                val dialog = ProvisionAgreeDialog(this,it[0])
                dialog.setCancelable(false)
                dialog.setButtonClick(object : ProvisionAgreeDialog.ButtonClick {
                    override fun onClick() {
                        // The progress indicator was hidden while the dialog was open, so it is
                        // shown again before the login request.
                        showProgress()
                        val inputId = binding.idEdit.text.toString()
                        val inputPw = binding.pwEdit.text.toString()
                        val input = Authentication.Login(inputId, ServerUtil.sha256(inputPw))
                        authViewModel.requestLogin(input)
                    }

                })

                dialog.show()

                // The dialog is sized after show(); its width is 80% of the display's real width,
                // for example 864 px on a 1080 px screen.
                val display: Display = windowManager.defaultDisplay
                val size = Point()

                display.getRealSize(size)

                val window: Window = dialog.window!!
                window.setLayout((size.x * 0.8).toInt(), window.attributes.height)
            }
        }
    }
    /**
     * On a login response, saves the login id taken from the access token and the token data,
     * clears the stored fcmToken before checkFcmToken, and then asks for member info.
     */
    private fun callbackLoginInfo(){
        authViewModel.liveLoginInfo.observe(this) {
            SharedPreferenceUtil.setStringValue(
                this,
                "loginId",
                TokenUtil.getIdWithoutBracket(it.accessToken)
            )
            // A biometric login leaves the password field empty, so the stored loginPw is
            // overwritten only after a typed login.
            if(binding.pwEdit.text.isNotEmpty()){
                SharedPreferenceUtil.setStringValue(
                    this,
                    "loginPw",ServerUtil.sha256(binding.pwEdit.text.toString())
                )
            }

            TokenUtil.saveTokenData(this, it)
            SharedPreferenceUtil.setStringValue(
                applicationContext, "fcmToken",
                ""
            )
            checkFcmToken()

            // Continues the chain in callbackMemberInfo.
            memberViewModel.requestMemberInfo()
        }
    }
    private fun callbackMemberInfo(){

        // initProfile must run first: it writes "selectedTeam", which is read back on the next
        // line for the CRM token request.
        memberViewModel.liveMemberInfo.observe(this@LoginActivity) {
            initProfile(it)

            val selectedTeam = SharedPreferenceUtil.getStringValue(this,"selectedTeam")
            val accessToken = TokenUtil.getAccessToken(this)
            // If initProfile got null, the value read here is whatever "selectedTeam" already
            // held.
            authViewModel.requestCrmToken(selectedTeam!!,accessToken)

        }
    }
    /**
     * Last step of the login chain: stores the CRM token, hides progress and returns RESULT_OK
     * with an empty Intent to the caller.
     */
    private fun callbackCrmTokenForLoginActivity(){
        authViewModel.liveCrmToken.observe(this) {
            SharedPreferenceUtil.setStringValue(this,"crmAccessToken",it.accessToken)

            hideProgress()

            val intent = Intent()
            setResult(RESULT_OK, intent)

            finish()
        }

    }

    /**
     * When the provision registration result arrives, login is sent again using the current field
     * values.
     */
    private fun callbackProvision(){
        memberViewModel.liveRegisterProvision.observe(this) {

            val inputId = binding.idEdit.text.toString()
            val inputPw = binding.pwEdit.text.toString()
            val input = Authentication.Login(inputId, ServerUtil.sha256(inputPw))
            authViewModel.requestLogin(input)

        }

    }

    /**
     * Saves the member's name, membership number, favourite team, favourite player code (only when
     * present) and the auto-login choice; a null member saves nothing.
     */
    private fun initProfile(info: Members.Members?) {
        if(info!=null){
            val name = info.name
            val idNumber = info.membershipNumber
            SharedPreferenceUtil.setStringValue(this, "userName", name)
            SharedPreferenceUtil.setStringValue(this, "membershipNo",idNumber)

            SharedPreferenceUtil.setStringValue(this, "selectedTeam",info.favoriteTeamCode)
            if(info.favoritePlayerInfo!=null){
                SharedPreferenceUtil.setStringValue(this,"pcode",info.favoritePlayerInfo.pcode)
            }
            SharedPreferenceUtil.setBooleanValues(this,"autoLogin",binding.autoLoginButton.isSelected)


        }
    }

    /**
     * Observers for the code request, code confirm and password reset responses of both panel
     * flows.
     */
    private fun callbackCert(){
        authViewModel.liveOtpForId.observe(this) {
            hideProgress()
            // Only HTTP 200 counts as success, and it restarts the countdown: the old timer is
            // ended first, so only one runs.
            if(it.code()==200){

                finishTimer(findIdLimitTimer)
                setIdLimitTimer()

                ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_id_cert_success),null)

            }else{
                val errorResponse = ServerUtil.getErrorMessage(it)
                // If the parsed error is null, the !! throws and the catch shows the generic
                // server-error message.
                try{
                    ActivityUtil.showOneButtonPopup(this,errorResponse!!.message,null)
                }catch (e:Exception){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.error_500_message),null)
                }

            }
        }

        // A non-null result ends the flow: stop the timer, close the panel, and show the found id.
        authViewModel.liveConfirmOtpId.observe(this) {
            hideProgress()
            if(it!=null){
                finishTimer(findIdLimitTimer)

                closeDrawer()

                ActivityUtil.showIdPopup(this, it.foundId)

            }
        }

        authViewModel.liveOtpForPw.observe(this) {
            hideProgress()
            // Same handling as the find-id code request, but for the password timer.
            if(it.code()==200){

                finishTimer(findPwLimitTimer)
                setPwLimitTimer()

                ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_id_cert_success),null)


            }else{
                val errorResponse = ServerUtil.getErrorMessage(it)
                try{
                    ActivityUtil.showOneButtonPopup(this,errorResponse!!.message,null)
                }catch (e:Exception){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.error_500_message),null)
                }

            }
        }

        authViewModel.liveConfirmOtpPw.observe(this) {
            hideProgress()
            if(it!=null){
                finishTimer(findPwLimitTimer)

                // Kept for the reset request, then the panel switches from the find forms to the
                // new-password form.
                responseConfirmedId = it.confirmedId

                binding.loginDrawerLayout.resetPwLayout.visibility = View.VISIBLE
                binding.loginDrawerLayout.findIdLayout.visibility = View.GONE
                binding.loginDrawerLayout.findPwLayout.visibility = View.GONE

            }
        }

        // After a successful reset the panel closes; failures use the same error-message fallback
        // as the code requests.
        memberViewModel.liveResetPwInfo.observe(this) {
            hideProgress()
            if(it.code()==200){

                closeDrawer()
                ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_reset_pw),null)

            }else{
                val errorResponse = ServerUtil.getErrorMessage(it)
                try{
                    ActivityUtil.showOneButtonPopup(this,errorResponse!!.message,null)
                }catch (e:Exception){
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.error_500_message),null)
                }

            }
        }
    }

    /**
     * Error observers for both view models; both hide the progress indicator after showing their
     * popup.
     */
    private fun callBackError(){
        authViewModel.liveErrorResponse.observe(this) {

            // Only server code -1204 gets its own dialog; its confirm button opens a web page
            // whose URL is the team link, Config.Url.DORMANCY_URL and the typed id joined
            // together.
            if(it.serverCode != null && it.serverCode == -1204 ){
                val popup = TwoButtonDialog(this,
                    "알림",
                    it.message.toString()
                )
                popup.setCancelable(false)
                popup.setButtonClick(object : TwoButtonDialog.ButtonClick {
                    override fun onClickConfirm() {
                        val dormancyUrl = TeamUtil.getTeamLink(this@LoginActivity) + Config.Url.DORMANCY_URL + binding.idEdit.text
                        startContentWebView(this@LoginActivity,dormancyUrl,"KBL",false,false)
                    }
                })
                popup.show()
                val display = getWindowManager().defaultDisplay
                DialogUtil.setDialogSize(display,popup)
            }
            else{
                // Every other auth error goes to the shared error popup.
                ActivityUtil.showErrorPopup(this, it, null)
            }

            hideProgress()
        }

        // Member errors always use the shared popup, with no special codes.
        memberViewModel.liveErrorResponse.observe(this) {
            ActivityUtil.showErrorPopup(this, it, null)

            hideProgress()
        }

    }

    /**
     * Clears every stored phone number, confirmed id and panel field, so nothing from an earlier
     * panel session can pass the confirm checks.
     */
    private fun openDrawer(v:View){
        requestPhoneNumber = ""
        requestPhoneNumberForPw = ""
        responseConfirmedId = ""

        binding.loginDrawerLayout.findIdEditPhone.setText("")
        binding.loginDrawerLayout.findIdEditCert.setText("")
        binding.loginDrawerLayout.findPwEditId.setText("")
        binding.loginDrawerLayout.findPwEditPhone.setText("")
        binding.loginDrawerLayout.findPwEditCert.setText("")

        binding.loginDrawerLayout.resetPwEdit.setText("")
        binding.loginDrawerLayout.resetPwConfirmEdit.setText("")


        binding.loginDrawer.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        // Touch is turned off so the expanded panel cannot be dragged shut; it closes only through
        // closeDrawer.
        binding.loginDrawer.setTouchEnabled(false)

        drawerOpen = true

        // findId shows the find-id form; any other view, which here means findPw, shows the
        // find-password form. The reset form is always hidden at the start.
        if(v.id==R.id.findId){
            binding.loginDrawerLayout.findIdLayout.visibility = View.VISIBLE
            binding.loginDrawerLayout.findPwLayout.visibility = View.GONE
            binding.loginDrawerLayout.resetPwLayout.visibility = View.GONE

        }else{
            binding.loginDrawerLayout.findIdLayout.visibility = View.GONE
            binding.loginDrawerLayout.findPwLayout.visibility = View.VISIBLE
            binding.loginDrawerLayout.resetPwLayout.visibility = View.GONE
        }
    }

    /**
     * Collapses the panel, turns dragging back on, and ends both countdowns so no timer keeps
     * running after the panel is gone.
     */
    private fun closeDrawer(){
        binding.loginDrawer.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        binding.loginDrawer.setTouchEnabled(true)
        drawerOpen = false

        finishTimer(findIdLimitTimer)
        finishTimer(findPwLimitTimer)
    }

    /**
     * While the panel is open, back closes it instead of finishing the activity.
     */
    override fun onBackPressed() {
        if(drawerOpen){
            closeDrawer()
        }else{
            super.onBackPressed()
        }

    }

    /**
     * Shows the find-id countdown and starts a new 5-minute timer that ticks every second.
     */
    private fun setIdLimitTimer(){
        binding.loginDrawerLayout.findIdTimerLayout.visibility = View.VISIBLE

        findIdLimitTimer = object : CountDownTimer(LIMIT_TIME, COUNT_DOWN_INTERVAL) {

            override fun onTick(millisUntilFinished: Long) {

                // Splits the remaining time into minutes and seconds, for example 65,000 ms
                // becomes 65 s, then minute 1 and second 5, shown as "01" and "05".
                val totalSeconds = millisUntilFinished / 1000
                val minute = totalSeconds / 60
                val second = totalSeconds - minute*60

                // Seconds under 10 get a leading zero; minutes always get one, since the limit
                // keeps them at 5 or less.
                if(second>=10){
                    binding.loginDrawerLayout.findIdTimerText.text = String.format(getString(R.string.find_id_limit_time_format),"0"+minute, second.toString())
                }else{
                    binding.loginDrawerLayout.findIdTimerText.text = String.format(getString(R.string.find_id_limit_time_format),"0"+minute, "0"+second)
                }

            }

            override fun onFinish() {
                // When the timer runs out, the timer row is hidden but keeps its space in the
                // layout.
                binding.loginDrawerLayout.findIdTimerLayout.visibility = View.INVISIBLE

            }

        }.start()

    }
    /**
     * Same countdown as setIdLimitTimer, for the find-password timer views, using the same format
     * string.
     */
    private fun setPwLimitTimer(){
        binding.loginDrawerLayout.findPwTimerLayout.visibility = View.VISIBLE

        findPwLimitTimer = object : CountDownTimer(LIMIT_TIME, COUNT_DOWN_INTERVAL) {

            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = millisUntilFinished / 1000
                val minute = totalSeconds / 60
                val second = totalSeconds - minute*60

                if(second>=10){
                    binding.loginDrawerLayout.findPwTimerText.text = String.format(getString(R.string.find_id_limit_time_format),"0"+minute, second.toString())
                }else{
                    binding.loginDrawerLayout.findPwTimerText.text = String.format(getString(R.string.find_id_limit_time_format),"0"+minute, "0"+second)
                }
            }

            override fun onFinish() {
                binding.loginDrawerLayout.findPwTimerLayout.visibility = View.INVISIBLE

            }

        }.start()

    }

    /**
     * CountDownTimer.cancel does not call onFinish, so onFinish is called by hand first to hide
     * the timer row; a null timer is skipped.
     */
    private fun finishTimer(countDownTimer: CountDownTimer?) {

        countDownTimer?.let {
            it.onFinish()
            it.cancel()

        }
    }

    /**
     * Stops both countdowns so their ticks do not keep updating views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        finishTimer(findIdLimitTimer)
        finishTimer(findPwLimitTimer)
    }

    /**
     * Checks in this order: not empty, accepted by FilterUtil, and equal to the confirmation
     * field. On the first failure it shows a popup and returns an empty string; otherwise it
     * returns the password.
     */
    private fun isValidPassword(pw: String,checkPw:String): String {

        if (pw.isEmpty()) {
            ActivityUtil.showOneButtonPopup(this,getString(R.string.pw_alert),null)
            return ""
        }else if (!FilterUtil.isValidPassword(pw)) {
            ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_check_valid_pw),null)
            return ""
        }else if(pw!=checkPw){
            ActivityUtil.showOneButtonPopup(this,getString(R.string.popup_check_pw),null)
            return ""
        }
        return pw
    }

    /**
     * Offers the biometric prompt only when biometric login is turned on, the device supports it,
     * and both a login id and a processed password were stored by an earlier login.
     */
    private fun checkBioLogin() {
        if (SharedPreferenceUtil.getBooleanValues(this, "useBioLogin")) {
            val loginId = SharedPreferenceUtil.getStringValue(this, "loginId").toString()
            val loginPw = SharedPreferenceUtil.getStringValue(this, "loginPw").toString()

            if (Util.isAvailableBiometric(this) && loginId.isNotEmpty() && loginPw.isNotEmpty()) {
                // loginInput is assigned only here, before the prompt is shown, and is read only
                // by the prompt's success callback.
                loginInput = Authentication.Login(
                    loginId, loginPw
                )
                showBioMetric()
            }
        }
    }

    /**
     * Runs biometric callbacks on the main thread. The lambda reads handler only when it runs, so
     * declaring handler after this line still works.
     */
    private val executor = Executor { command -> handler.post(command) }

    private val handler = Handler(Looper.getMainLooper())


    /**
     * Shows the system biometric prompt with a title and a cancel button; the result goes to the
     * callback from getAuthenticationCallback.
     */
    fun showBioMetric(){

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.setting_bio_auth))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        val callback: BiometricPrompt.AuthenticationCallback = getAuthenticationCallback()
        val mBiometricPrompt = BiometricPrompt(this, executor, callback)
        mBiometricPrompt.authenticate(promptInfo)


    }

    /**
     * Only success does anything: error and failure just call the base class, so the user can
     * still log in with the form.
     */
    private fun getAuthenticationCallback(): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            // Authentication error
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            }

            //Authentication successful
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {

                showProgress()
                // A biometric login skips the terms check and goes straight to the login request,
                // then continues through callbackLoginInfo.
                authViewModel.requestLogin(loginInput)

                super.onAuthenticationSucceeded(result)
            }

            //Authentication failed
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }
        }
    }


    companion object {
        private const val COUNT_DOWN_INTERVAL = 1000L
        /**
         * 5 minutes in milliseconds: 1000 × 60 × 5 = 300,000, counted down in 1,000 ms steps.
         */
        private const val LIMIT_TIME = 1000L*60*5 //5분

    }

    private val provisionClickListener = object : ProvisionAgreeDialog.ButtonClick {
        override fun onClick() {


        }

    }




}
