/*
 * Refreshes a team's auth token and then fetches a CRM token, publishing results or errors to
 * observers through LiveData. requestRefreshToken stores the refreshed token with TokenUtil, then
 * starts requestCrmToken with the access token read back from that storage, not the one passed in.
 * Both methods turn a GenericError into an ErrorResponse on the base class's liveErrorResponse.
 * Any other result is ignored. The work runs in viewModelScope, so it is cancelled when the view
 * model is cleared.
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
import kr.or.norlario.portalapp.util.TokenUtil

/**
 * Main 뷰모델 클래스
 */
class MainViewModel(private val authModel: AuthModel): BaseViewModel() {
    /**
     * CRM 토큰
     */
    var liveCrmToken: MutableLiveData<Authentication.CrmToken> = MutableLiveData()

    /**
     * refreshToken
     * @param teamCode 구단 코드
     * @param accessToken 액세스 토큰
     * @param context 컨텍스트 인스턴스
     */
    fun requestRefreshToken(teamCode: String, accessToken: String, context: Context) {
        viewModelScope.launch {
            // The network call runs on the IO dispatcher, and the result comes back on the scope's
            // main dispatcher, so the LiveData assignments below can use value rather than
            // postValue.
            val result = withContext(Dispatchers.IO) {
                authModel.refreshToken(
                    teamCode = teamCode,
                    accessToken = accessToken
                )
            }
            when (result) {
                is KblResult.Success<Authentication.Token> -> {
                    TokenUtil.saveTokenData(mContext = context,
                        tokenResponse = result.data)
                    // Saving must finish before this call, because the CRM request reads the newly
                    // stored access token.
                    requestCrmToken(teamCode = teamCode,
                        accessToken = TokenUtil.getAccessToken(context))
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        code = result.code,
                        message = result.error?.message,
                        timeString = result.error?.timeString,
                        serverCode = result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * crmToken
     * @param teamCode 구단 코드
     * @param accessToken 액세스 토큰
     */
    fun requestCrmToken(teamCode: String, accessToken: String){
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                authModel.crmToken(
                    teamCode = teamCode,
                    accessToken = accessToken
                )
            }
            when (result) {
                is KblResult.Success<Authentication.CrmToken> -> {
                    // Only a successful CRM call updates this field, so observers keep the last
                    // token when a later call fails.
                    liveCrmToken.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        code = result.code,
                        message = result.error?.message,
                        timeString = result.error?.timeString,
                        serverCode = result.error?.code)
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * simpleName returns a nullable String, so TAG may be null.
         */
        val TAG = MainViewModel::class.simpleName
    }
}
