/*
 * Declares the Retrofit calls that create, read and update a member account and register
 * per-member settings such as a favourite player and a push token. Calls made before sign-in carry
 * only TeamCode and Channel. The rest also carry an Authorization header, sent verbatim.
 */
package kr.or.norlario.portalapp.retrofit.api

import kotlin.Unit

import kr.or.norlario.portalapp.retrofit.model.Members

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Only memberInfo returns a model, so only it throws on a non-2xx reply. Every other call returns
 * Response<Unit>, which hands back error statuses instead of throwing, so callers must read
 * isSuccessful or the code. checkIDInfo therefore reports its result through the status alone, and
 * the id is URL-encoded into the path. resetPassword sends no Authorization header, so it depends
 * only on what the ResetPassword body carries.
 */
interface MemberApiService {

    /*
    * ID 체크
    * */
    @GET("members/check/id/{id}")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun checkIDInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Path("id") id: String,
    ): Response<Unit>

    /*
    * 내 정보
    * */
    @GET("members")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun memberInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String,
    ): Members.Members

    /*
    * 회원 정보 수정
    * */
    @PATCH("members")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun patchMember(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String,
        @Body patchMemberData: Members.PatchMember
    ): Response<Unit>

    /*
    * 회원 등록
    * */
    @POST("members")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun signUp(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Body memberData: Members.SignUp
    ): Response<Unit>

    /*
    * 비밀번호 재설정
    * */
    @PUT("members/password/reset")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun resetPassword(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Body resetPw: Members.ResetPassword
    ): Response<Unit>

    /*
    * 즐겨찾는 선수 등록
    * */
    @PUT("members/favorite-player/{playerId}")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun registerFavoritePlayer(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String,
        @Path("playerId") playerId:String
    ): Response<Unit>

    /*
    * 푸시 토큰 서버에 등록
    * */
    @POST("members/pushtoken")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun registerPushToken(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String,
        @Body pushToken: Members.PushToken
    ):Response<Unit>

}
