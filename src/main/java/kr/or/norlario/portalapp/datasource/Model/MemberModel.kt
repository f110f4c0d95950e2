/*
 * Forwards member account calls to MemberRepository, passing arguments through unchanged and
 * returning its KblResult. The first four calls take a team code from the caller, while sign-up,
 * push-token and favorite-player registration send none. Every call except memberInfo yields a
 * Response<Unit> with no payload, so success is read from the response itself.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.repository.MemberRepository

import retrofit2.Response

class MemberModel(private val context: Context, private val memberRepository: MemberRepository) {

    // 회원, 비회원 ID 정보
    suspend fun memberInfo(
        teamCode: String
    ): KblResult<Members.Members> {
        return memberRepository.memberInfo(teamCode)
    }

    //내 정보 변경
    suspend fun patchMember(
        teamCode: String,
        patchMemberData: Members.PatchMember
    ): KblResult<Response<Unit>> {
        return memberRepository.patchMember(teamCode, patchMemberData)
    }

    suspend fun resetPassword(
        teamCode: String,
        resetPw: Members.ResetPassword
    ): KblResult<Response<Unit>> {
        return memberRepository.resetPassword(teamCode, resetPw)
    }

    /**
     * The outcome of the ID check is carried only by the Response<Unit>, since no body type is
     * returned.
     */
    suspend fun checkIDInfo(
        teamCode: String,
        id: String
    ): KblResult<Response<Unit>> {
        return memberRepository.checkIDInfo(teamCode, id)
    }

    suspend fun signUp(
        memberData: Members.SignUp
    ): KblResult<Response<Unit>> {
        return memberRepository.signUp(memberData)
    }

    suspend fun registerPushToken(
        pushToken: Members.PushToken
    ): KblResult<Response<Unit>> {
        return memberRepository.registerPushToken(pushToken)
    }

    suspend fun registerFavoritePlayer(
        playerId: String
    ): KblResult<Response<Unit>> {
        return memberRepository.registerFavoritePlayer(playerId)
    }


    companion object {
        val TAG: String = MemberModel::class.java.simpleName
    }
}
