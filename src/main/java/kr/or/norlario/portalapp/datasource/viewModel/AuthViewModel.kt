/*
 * Runs the app's account and authentication server calls through AuthModel and publishes each
 * outcome to LiveData for the screens to observe. Every public method launches a coroutine in
 * viewModelScope and makes the AuthModel call on Dispatchers.IO. Back on the scope's main
 * dispatcher it branches on the KblResult: Success fills that method's own LiveData, while
 * GenericError becomes an ErrorResponse in liveErrorResponse, which comes from BaseViewModel and
 * is shared by every call. Token refresh is the one chained flow: it stores the new tokens through
 * TokenUtil, then asks for a CRM token with the freshly stored access token.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.AuthModel
import kr.or.norlario.portalapp.retrofit.model.Authentication
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.util.TokenUtil
import retrofit2.Response

/**
 * Nothing here is cancelled by a newer request, so two calls of the same method run in parallel
 * and whichever finishes last sets the LiveData. Pending calls stop when viewModelScope is
 * cancelled as the ViewModel is cleared.
 */
class AuthViewModel(private val authModel: AuthModel) : BaseViewModel() {

    /**
     * Set only by requestLogin on Success; a failed login never touches it and shows up in
     * liveErrorResponse instead.
     */
    var liveLoginInfo = MutableLiveData<Authentication.Token>()
    /**
     * Holds the raw Retrofit Response, so observers can read the status code even though the body
     * is Unit.
     */
    var liveLogoutInfo = MutableLiveData<Response<Unit>>()
    /**
     * Filled both by direct requestCrmToken calls and by the tail of a successful
     * requestRefreshToken.
     */
    var liveCrmToken = MutableLiveData<Authentication.CrmToken>()
    /**
     * The OTP send steps for ID and password publish only the Response; the found ID or password
     * arrives later through the matching confirm LiveData.
     */
    var liveOtpForId = MutableLiveData<Response<Unit>>()
    var liveConfirmOtpId = MutableLiveData<Authentication.FoundId>()
    var liveOtpForPw = MutableLiveData<Response<Unit>>()
    var liveConfirmOtpPw = MutableLiveData<Authentication.FoundPw>()
    /**
     * liveTermCheck and liveTermDetail share the same element type but are fed by different model
     * calls, so observers must pick the one matching the request they made.
     */
    var liveTermCheck = MutableLiveData<ArrayList<Members.Terms>>()
    var liveTermDetail = MutableLiveData<ArrayList<Members.Terms>>()

    // 마케팅 수신 동의
    val liveAgreeMarketing = MutableLiveData<Response<Unit>>()


    companion object {
        // simpleName is nullable in Kotlin reflection, so TAG is a String? rather than a String.
        val TAG = AuthViewModel::class.simpleName
    }

    /**
     * 로그인
     */
    fun requestLogin(loginInput: Authentication.Login) {

        viewModelScope.launch {
            // withContext suspends until the IO call returns, then resumes on viewModelScope's
            // main dispatcher, which is why the LiveData below can be assigned with value instead
            // of postValue.
            val result = withContext(Dispatchers.IO) {
                // Unlike most methods here, login and logout take no team code from the caller and
                // pass a fixed one.
                authModel.login(teamCode = "XX", loginInfo = loginInput)
            }

            // Only Success and GenericError produce output. Error and any other result are
            // ignored, so neither liveLoginInfo nor liveErrorResponse changes and an observer
            // waiting on them sees nothing.
            when (result) {
                is KblResult.Success -> { liveLoginInfo.value = result.data }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }

                is KblResult.Error -> { }
                else -> {}
            }
        }
    }

    /**
     * 로그아웃
     */
    fun requestLogout(accessToken: String) {

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                authModel.logout(teamCode = "XX", accessToken)
            }

            when (result) {
                is KblResult.Success -> { liveLogoutInfo.value = result.data }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }
                else -> {}
            }
        }
    }

    // RefreshToken 요청
    fun requestRefreshToken(teamCode: String, context: Context) {

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The stored refresh token is sent in the accessToken parameter of
                // AuthModel.refreshToken.
                authModel.refreshToken(teamCode = teamCode, accessToken = TokenUtil.getRefreshToken(context))
            }

            when (result) {

                is KblResult.Success -> {
                    // The new tokens must be saved before the next line, because requestCrmToken
                    // reads the access token back from TokenUtil; reversing the order would send
                    // the old token.
                    TokenUtil.saveTokenData(context, result.data)

                    //CRM 사용자 정보 갱신
                    requestCrmToken(teamCode, accessToken = TokenUtil.getAccessToken(context))
                }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }
                else -> {}
            }
        }
    }

    // CRM 토큰 요청
    fun requestCrmToken(teamCode: String, accessToken: String) {

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The returned CRM token is only published to liveCrmToken; any storing of it is
                // left to observers.
                authModel.crmToken(teamCode = teamCode, accessToken = accessToken)
            }

            when (result) {
                is KblResult.Success -> { liveCrmToken.value = result.data }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }
                else -> {}
            }
        }
    }

    // 아이디 찾기 - OTP 요청
    fun requestOtpForId(teamCode: String, requestOtpData: Authentication.RequestOtpFindId) {

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Only the send result is published here. No state links this request to the later
                // confirmOtpFindId call, because each call stands on its own.
                authModel.requestOtpForId(teamCode = teamCode, requestOtpData = requestOtpData)
            }

            when (result) {
                is KblResult.Success -> { liveOtpForId.value = result.data }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }
                else -> {}
            }
        }
    }

    // 아이디 찾기 - OTP 검증
    fun confirmOtpFindId(teamCode: String, confirmOtpData: Authentication.ConfirmOtp) {

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Uses the same ConfirmOtp input type as confirmOtpFindPw, but calls a different
                // model method and fills a different LiveData.
                authModel.confirmOtpFindId(teamCode = teamCode, confirmOtpData = confirmOtpData)
            }

            when (result) {
                is KblResult.Success -> { liveConfirmOtpId.value = result.data }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }
                else -> {}
            }
        }
    }

    // 비밀번호 찾기 - OTP 요청
    fun requestOtpForPw(teamCode: String, requestOtpData: Authentication.RequestOtpFindPw) {

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // As with the ID flow, this only reports that the OTP request succeeded;
                // confirmOtpFindPw is what yields the FoundPw result.
                authModel.requestOtpForPw(teamCode = teamCode, requestOtpData = requestOtpData)
            }

            when (result) {
                is KblResult.Success -> { liveOtpForPw.value = result.data }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }
                else -> {}
            }
        }
    }

    // 비밀번호 찾기 - OTP 검증
    fun confirmOtpFindPw(teamCode: String, confirmOtpData: Authentication.ConfirmOtp) {

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                authModel.confirmOtpFindPw(teamCode = teamCode, confirmOtpData = confirmOtpData)
            }

            when (result) {
                is KblResult.Success -> { liveConfirmOtpPw.value = result.data }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }
                else -> {}
            }
        }
    }

    // 약관 사항 확인
    fun termsCheck(loginData: Authentication.Login, termType: String) {

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The terms check takes the login data and a term type, with no team code or
                // access token, so it can run before a session exists.
                authModel.termsCheck(loginData = loginData, termType = termType)
            }

            when (result) {
                is KblResult.Success -> { liveTermCheck.value = result.data }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }
                else -> {}
            }
        }
    }

    // 약관 사항 세부 조회
    fun termsDetail(termType: String) {

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Only the term type is sent; the detail list arrives in liveTermDetail.
                authModel.termsDetail(termType = termType)
            }

            when (result) {
                is KblResult.Success -> { liveTermDetail.value = result.data }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }
                else -> {}
            }
        }
    }

    /**
     * 마케팅 수신 동의
     */
    fun agreeMarketing(accessToken: String) {

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Success publishes the whole Response<Unit>, so observers decide what status
                // counts as consent recorded; a GenericError goes to the shared liveErrorResponse
                // like every other call.
                authModel.agreeMarketing(accessToken = accessToken)
            }

            when (result) {
                is KblResult.Success -> { liveAgreeMarketing.value = result.data }

                is KblResult.GenericError -> { liveErrorResponse.value =
                    ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code) }
                else -> {}
            }
        }
    }
}
