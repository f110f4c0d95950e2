/*
 * Runs member-account requests through MemberModel and publishes each outcome as LiveData for the
 * UI to observe. Every public method follows the same path: it launches in viewModelScope, calls
 * the model on the IO dispatcher, then switches on the KblResult. A Success fills the LiveData
 * kept for that request. A GenericError fills the inherited liveErrorResponse, which all requests
 * share, so that field alone cannot tell an observer which call failed. Any other result variant
 * is dropped without an update.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.MemberModel
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members
import retrofit2.Response

/**
 * Takes its MemberModel through the constructor, so whoever builds the ViewModel decides which
 * model instance it talks to.
 */
class MemberViewModel(
    private val memberModel: MemberModel): BaseViewModel() {

    companion object {
        val TAG = MemberViewModel::class.simpleName
    }

    /**
     * Holds the member body from the last successful requestMemberInfo and stays unset until one
     * succeeds.
     */
    var liveMemberInfo = MutableLiveData<Members.Members>()
    /**
     * These Response<Unit> holders carry the raw Retrofit response of each call, so observers can
     * read the status code or headers even though there is no body.
     */
    var liveMemberPatchInfo = MutableLiveData<Response<Unit>>()
    var liveResetPwInfo = MutableLiveData<Response<Unit>>()
    var liveCheckId = MutableLiveData<Response<Unit>>()
    var liveSignUpInfo = MutableLiveData<Response<Unit>>()
    var liveRegisterToken = MutableLiveData<Response<Unit>>()
    var liveRegisterProvision = MutableLiveData<Response<Unit>>()
    var liveRegisterFavoritePlayer = MutableLiveData<Response<Unit>>()

    fun requestMemberInfo() {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a late result is
        // never posted. Repeated calls run side by side, and the one that finishes last sets the
        // value.
        viewModelScope.launch {
            // Only the model call runs on IO. The when below runs after withContext returns, back
            // on the scope's main dispatcher, which is why it can assign value directly instead of
            // using postValue.
            val result = withContext(Dispatchers.IO) {
                // The team code is fixed here rather than passed in, unlike patchMember and the
                // other team-scoped calls.
                val teamCode : String = "XX"
                memberModel.memberInfo(teamCode)
            }

            when (result) {
                is KblResult.Success -> {
                    liveMemberInfo.value = result.data
                }

                is KblResult.GenericError -> {
                    // Copies the HTTP-level code and the optional body fields into ErrorResponse.
                    // When the error body is null, the three body fields become null while the
                    // code is kept.
                    liveErrorResponse.value = ErrorResponse(
                        result.code
                        , result.error?.message
                        , result.error?.timeString
                        , result.error?.code
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Same flow as requestMemberInfo, but the caller supplies the team code. On success the
     * Response is stored in liveMemberPatchInfo.
     */
    fun patchMember(
        teamCode: String,
        patchMemberData: Members.PatchMember
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                memberModel.patchMember(teamCode, patchMemberData)
            }

            when (result) {
                is KblResult.Success -> {
                    liveMemberPatchInfo.value = result.data
                }

                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        result.code
                        , result.error?.message
                        , result.error?.timeString
                        , result.error?.code
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * On success the Response lands in liveResetPwInfo; errors go to the shared liveErrorResponse.
     */
    fun resetPassword(
        teamCode: String,
        password: Members.ResetPassword
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                memberModel.resetPassword(teamCode, password)
            }

            when (result) {
                is KblResult.Success -> {
                    liveResetPwInfo.value = result.data
                }

                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        result.code
                        , result.error?.message
                        , result.error?.timeString
                        , result.error?.code
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Sends the ID together with the team code. On success, whatever Response the model returns is
     * stored in liveCheckId.
     */
    fun checkIDInfo (
        teamCode: String,
        id: String
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                memberModel.checkIDInfo(teamCode, id)
            }

            when (result) {
                is KblResult.Success -> {
                    liveCheckId.value = result.data
                }

                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        result.code
                        , result.error?.message
                        , result.error?.timeString
                        , result.error?.code
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Publishes to liveSignUpInfo on success; no team code is sent with this request.
     */
    fun signUp(memberData: Members.SignUp) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                memberModel.signUp(memberData)
            }

            when (result) {
                is KblResult.Success -> {
                    liveSignUpInfo.value = result.data
                }

                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        result.code
                        , result.error?.message
                        , result.error?.timeString
                        , result.error?.code
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * A successful registration fills liveRegisterToken.
     */
    fun registerPushToken(pushToken: Members.PushToken) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                memberModel.registerPushToken(pushToken)
            }

            when (result) {
                is KblResult.Success -> {
                    liveRegisterToken.value = result.data
                }

                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        result.code
                        , result.error?.message
                        , result.error?.timeString
                        , result.error?.code
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Only the player ID is passed to the model; on success the Response fills
     * liveRegisterFavoritePlayer.
     */
    fun registerFavoritePlayer(playerId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                memberModel.registerFavoritePlayer(playerId)
            }

            when (result) {
                is KblResult.Success -> {
                    liveRegisterFavoritePlayer.value = result.data
                }

                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        result.code
                        , result.error?.message
                        , result.error?.timeString
                        , result.error?.code
                    )
                }

                else -> {}
            }
        }
    }
}
