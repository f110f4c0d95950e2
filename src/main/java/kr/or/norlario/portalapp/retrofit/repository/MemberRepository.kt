/*
 * Wraps each member call on MemberApiManager in a suspend function that returns a KblResult. A
 * returned value becomes KblResult.Success with the stored Context, and any Exception thrown
 * inside the try goes to handlerError instead of propagating. Authorized calls read the access
 * token from local storage on every invocation. signUp, registerPushToken and
 * registerFavoritePlayer also read the selected team code there instead of taking it as a
 * parameter. Because those reads sit inside the try, a failure while reading them is reported the
 * same way as a failing request.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.MemberApiManager
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.util.handlerError
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil
import retrofit2.Response

class MemberRepository(
    private val context: Context,
    private val memberApiManager: MemberApiManager
) {

    // 멤버 정보 조회
    suspend fun memberInfo(teamCode: String) : KblResult<Members.Members> {
        return try {
            // 로컬에 저장했던 AccessToken 을 가져온다.
            val accessToken = TokenUtil.getAccessToken(context)
            val memberInfo = memberApiManager.memberInfo(teamCode, accessToken)
            KblResult.Success(memberInfo, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * Success only means nothing threw; the Response is passed on unexamined, so checking its
     * status is left to the caller.
     */
    suspend fun patchMember(teamCode: String, patchMemberData: Members.PatchMember) : KblResult<Response<Unit>> {
        return try {
            // 로컬에 저장했던 AccessToken 을 가져온다.
            val accessToken = TokenUtil.getAccessToken(context)
            val patchMember = memberApiManager.patchMember(teamCode, accessToken, patchMemberData)
            KblResult.Success(patchMember, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * Neither this nor checkIDInfo reads an access token, and in both the caller supplies the team
     * code.
     */
    suspend fun resetPassword(teamCode: String, resetPw: Members.ResetPassword) : KblResult<Response<Unit>> {
        return try {
            val resetPwResult = memberApiManager.resetPassword(teamCode, resetPw)
            KblResult.Success(resetPwResult, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun checkIDInfo(teamCode: String, id: String) : KblResult<Response<Unit>> {
        return try {
            val checkIDInfoResult = memberApiManager.checkIDInfo(teamCode, id)
            KblResult.Success(checkIDInfoResult, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * Depends on a team code having been stored earlier, since it is read locally rather than
     * passed in.
     */
    suspend fun signUp(memberData: Members.SignUp) : KblResult<Response<Unit>> {
        return try {
            // 로컬에 저장했던 TeamCode 을 가져온다.
            val teamCode = TeamUtil.getSelectedTeamCode(context)
            val signUp = memberApiManager.signUp(teamCode, memberData)
            KblResult.Success(signUp, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun registerPushToken(pushToken: Members.PushToken) : KblResult<Response<Unit>> {
        return try {
            // 로컬에 저장했던 TeamCode 을 가져온다.
            val teamCode = TeamUtil.getSelectedTeamCode(context)
            // 로컬에 저장했던 AccessToken 을 가져온다.
            val accessToken = TokenUtil.getAccessToken(context)
            val registerPushTokenResult = memberApiManager.registerPushToken(teamCode, accessToken, pushToken)
            KblResult.Success(registerPushTokenResult, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * Only the player id comes from the caller; team code and token are both read locally before
     * the request is made.
     */
    suspend fun registerFavoritePlayer(playerId: String) : KblResult<Response<Unit>> {
        return try {
            // 로컬에 저장했던 TeamCode 을 가져온다.
            val teamCode = TeamUtil.getSelectedTeamCode(context)
            // 로컬에 저장했던 AccessToken 을 가져온다.
            val accessToken = TokenUtil.getAccessToken(context)
            val registerFavoritePlayerResult = memberApiManager.registerFavoritePlayer(teamCode, accessToken, playerId)
            KblResult.Success(registerFavoritePlayerResult, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

}
