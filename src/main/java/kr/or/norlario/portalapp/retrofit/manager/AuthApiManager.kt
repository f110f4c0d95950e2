/*
 * Forwards sign-in, session-token, OTP-based ID and password recovery, terms and marketing-consent
 * calls to AuthApiService at BASE_URL_REAL. Each method gets the service through createApi and
 * puts the literal "APP" second, after the team code. Every result is returned as the service
 * gives it, with no wrapping or error handling here.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.AuthApiService
import kr.or.norlario.portalapp.retrofit.model.Authentication

class AuthApiManager(applicationContext: Context) :
    RetrofitManager(applicationContext, Config.Url.BASE_URL_REAL) {
    suspend fun login(
        teamCode: String,
        loginData: Authentication.Login
    ) = createApi(AuthApiService::class.java).login(teamCode, "APP", loginData)

    suspend fun logout(
        teamCode: String,
        accessToken: String
    ) = createApi(AuthApiService::class.java).logout(teamCode, "APP", accessToken)

    suspend fun refreshToken(
        teamCode: String,
        accessToken: String
    ) = createApi(AuthApiService::class.java).refreshToken(teamCode, "APP", accessToken)

    /**
     * Sends the app access token to the crmToken endpoint. The result is returned as is, and no
     * token is extracted or stored here.
     */
    suspend fun crmToken(
        teamCode: String,
        accessToken: String
    ) = createApi(AuthApiService::class.java).crmToken(teamCode, "APP", accessToken)

    suspend fun requestOtpForId(
        teamCode: String,
        requestOtpData: Authentication.RequestOtpFindId
    ) = createApi(AuthApiService::class.java).requestOtpForId(
        teamCode,
        "APP",
        requestOtpData
    )

    /**
     * ID and password recovery use the same ConfirmOtp body type but separate service methods, so
     * the compiler will not stop password-flow data from being sent through this ID method.
     */
    suspend fun confirmOtpFindId(
        teamCode: String,
        confirmOtpData: Authentication.ConfirmOtp
    ) = createApi(AuthApiService::class.java).confirmOtpFindId(
        teamCode,
        "APP",
        confirmOtpData
    )

    suspend fun requestOtpForPw(
        teamCode: String,
        requestOtpData: Authentication.RequestOtpFindPw
    ) = createApi(AuthApiService::class.java).requestOtpForPw(
        teamCode,
        "APP",
        requestOtpData
    )

    suspend fun confirmOtpFindPw(
        teamCode: String,
        confirmOtpData: Authentication.ConfirmOtp
    ) = createApi(AuthApiService::class.java).confirmOtpFindPw(
        teamCode,
        "APP",
        confirmOtpData
    )

    /**
     * Sends the full login data along with the term type, while termsDetail needs only the type.
     */
    suspend fun termsCheck(
        teamCode: String,
        loginData: Authentication.Login,
        termType: String
    ) = createApi(AuthApiService::class.java).termsCheck(
        teamCode,
        "APP",
        loginData,
        termType
    )

    suspend fun termsDetail(
        teamCode: String,
        termType: String
    ) = createApi(AuthApiService::class.java).termsDetail(
        teamCode,
        "APP",
        termType
    )

    /**
     * Takes no consent flag. Only the team code, "APP" and the access token are passed.
     */
    suspend fun agreeMarketing(
        teamCode: String,
        accessToken: String
    ) = createApi(AuthApiService::class.java).agreeMarketing(
        teamCode,
        "APP",
        accessToken
    )

}
