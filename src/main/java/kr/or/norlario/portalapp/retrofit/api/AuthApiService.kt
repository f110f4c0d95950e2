/*
 * Declares the Retrofit calls behind sign-in, token handling, terms consent and the OTP steps for
 * recovering an ID or password. Every call adds the fixed AppVersion and Device headers to the
 * caller's TeamCode and Channel. Calls made for a signed-in member also take an Authorization
 * header, which is sent exactly as given, so any prefix must already be in the string. login and
 * refreshToken both resolve to Authentication.Token. Calls that return a model suspend until the
 * body is converted and throw on a non-2xx reply.
 */
package kr.or.norlario.portalapp.retrofit.api

import java.util.ArrayList

import kotlin.Unit

import kr.or.norlario.portalapp.retrofit.model.Authentication
import kr.or.norlario.portalapp.retrofit.model.Members

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * confirmOtpFindId and confirmOtpFindPw post the same ConfirmOtp body to the same auth/otp/confirm
 * endpoint and differ only in how the reply is parsed, so the caller must pick the one that
 * matches the flow it started. requestOtpForId and requestOtpForPw likewise share auth/otp and
 * differ only in body type. termsCheck posts the login credentials with the terms type in the
 * path, while termsDetail sends no credentials. Methods returning Response<Unit> do not throw on
 * an HTTP error status, so callers must test isSuccessful or the code.
 */
interface AuthApiService {
    /*
    * 로그인
    * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @POST("auth/login")
    suspend fun login(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Body loginData: Authentication.Login
    ): Authentication.Token

    /*
    * 마케팅 약관 동의여부 수정
    * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @PATCH("agree/marketing")
    suspend fun agreeMarketing(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String,
    ): Response<Unit>

    /*
    * 인증번호 확인(아이디 찾기)
    * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @POST("auth/otp/confirm")
    suspend fun confirmOtpFindId(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Body confirmOtpData: Authentication.ConfirmOtp
    ): Authentication.FoundId

    /*
    * 인증번호 확인(비밀번호 찾기)
    * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @POST("auth/otp/confirm")
    suspend fun confirmOtpFindPw(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Body confirmOtpData: Authentication.ConfirmOtp
    ): Authentication.FoundPw

    /*
    * 약관 동의 여부 확인
    * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @POST("auth/terms/{termsType}")
    suspend fun termsCheck(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Body loginData: Authentication.Login,
        @Path("termsType") termType: String
    ): ArrayList<Members.Terms>

    /*
    * 약관 상세 내용
    * */
    @GET("terms/{termsType}")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun termsDetail(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Path("termsType") termType: String
    ): ArrayList<Members.Terms>

    /*
    * Access Token 재발급
    * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @POST("auth/accesstoken")
    suspend fun refreshToken(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String
    ): Authentication.Token

    /*
    * CRM accessToken
    * */
    @GET("auth/accesstoken/crm")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun crmToken(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String
    ): Authentication.CrmToken

    /*
    * 로그아웃
    * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @POST("auth/logout")
    suspend fun logout(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String
    ): Response<Unit>

    /*
    * 아이디 찾기 - 인증번호 요청
    * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @POST("auth/otp")
    suspend fun requestOtpForId(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Body requestOtpData: Authentication.RequestOtpFindId
    ): Response<Unit>


    /*
   * 비밀번호 찾기 - 인증번호 요청
   * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @POST("auth/otp")
    suspend fun requestOtpForPw(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Body requestOtpData: Authentication.RequestOtpFindPw
    ): Response<Unit>


}
