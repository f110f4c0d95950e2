/*
 * Wraps the member endpoints of MemberApiService as suspend calls, each building the service with
 * createApi and forwarding its arguments with the literal "APP" inserted after teamCode. Four
 * calls (memberInfo, patchMember, registerPushToken, registerFavoritePlayer) also forward the
 * caller's accessToken. The other three (resetPassword, checkIDInfo, signUp) send none, so they
 * can be made before the user has a token.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context

import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.MemberApiService
import kr.or.norlario.portalapp.retrofit.model.Members

/**
 * Every call goes to Config.Url.BASE_URL_REAL, which is handed to RetrofitManager in this
 * constructor. Each method returns whatever the matching MemberApiService method returns, and must
 * be called from a coroutine.
 */
class MemberApiManager(applicationContext: Context) : RetrofitManager(applicationContext, Config.Url.BASE_URL_REAL) {

    /**
     * 회원 정보 조회
     */
    suspend fun memberInfo(teamCode:String, accessToken:String) =
        createApi(MemberApiService::class.java).memberInfo(teamCode, "APP", accessToken)

    /**
     * 회원 정보 수정
     */
    suspend fun patchMember(teamCode:String, accessToken:String, patchMemberData : Members.PatchMember) =
        createApi(MemberApiService::class.java).patchMember(teamCode, "APP", accessToken, patchMemberData)

    /**
     * 비밀번호 변경
     */
    suspend fun resetPassword(teamCode:String, resetPw : Members.ResetPassword) =
        createApi(MemberApiService::class.java).resetPassword(teamCode, "APP", resetPw)

    /**
     * 아이디 중복 확인
     */
    suspend fun checkIDInfo(teamCode:String, id : String) =
        createApi(MemberApiService::class.java).checkIDInfo(teamCode, "APP", id)

    /**
     * 회원 가입
     */
    suspend fun signUp(teamCode:String, memberData : Members.SignUp) =
        createApi(MemberApiService::class.java).signUp(teamCode, "APP", memberData)

    /**
     * Push token 저장
     */
    suspend fun registerPushToken(teamCode:String, accessToken:String, pushToken : Members.PushToken) =
        createApi(MemberApiService::class.java).registerPushToken(teamCode, "APP", accessToken, pushToken)

    /**
     * 관심 선수 등록
     */
    suspend fun registerFavoritePlayer(teamCode:String, accessToken:String, playerId : String) =
        createApi(MemberApiService::class.java).registerFavoritePlayer(teamCode, "APP", accessToken, playerId)

}
