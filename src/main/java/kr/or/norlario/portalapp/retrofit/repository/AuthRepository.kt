/*
 * Wraps each authentication call on AuthApiManager (login, logout, token refresh, CRM token,
 * OTP-based ID and password recovery, terms lookup and marketing consent) into a KblResult. Every
 * method follows one path: it forwards its arguments to the manager method of the same name, wraps
 * the returned value in KblResult.Success together with the held Context, and turns any thrown
 * Exception into the result of handlerError. The class keeps no state of its own between calls, so
 * the methods can be called in any order.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.AuthApiManager
import kr.or.norlario.portalapp.retrofit.model.Authentication
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.util.handlerError
import retrofit2.Response

/**
 * Holds only the Context, which every success result is built with, and the manager that performs
 * the actual requests.
 */
class AuthRepository(
    private val context: Context,
    private val authApiManager: AuthApiManager
) {
    suspend fun login(
        teamCode: String,
        loginInfo: Authentication.Login
    ): KblResult<Authentication.Token> {
        // Only exceptions thrown by the manager call are caught here; the value it returns is
        // passed on unchanged.
        try {
            val result = authApiManager.login(
                teamCode,
                loginInfo
            )
            // KblResult.Success is given the Context alongside the data, so a Context must be
            // supplied even though the request itself does not use it.
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            // Any Exception, whatever its type, ends up in handlerError, which produces the
            // failure-side KblResult instead of letting the exception propagate.
            return handlerError(e)
        }
    }

    /**
     * The result is a Response<Unit> rather than a body, so the raw response is wrapped as it is
     * and any status check falls to the caller.
     */
    suspend fun logout(
        teamCode: String,
        accessToken: String
    ): KblResult<Response<Unit>> {
        try {
            val result = authApiManager.logout(
                teamCode,
                accessToken
            )
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            return handlerError(e)
        }
    }

    /**
     * Takes the current access token and returns a new Authentication.Token, the same type that
     * login returns.
     */
    suspend fun refreshToken(
        teamCode: String,
        accessToken: String
    ): KblResult<Authentication.Token> {
        try {
            val result = authApiManager.refreshToken(
                teamCode,
                accessToken
            )
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            return handlerError(e)
        }
    }

    suspend fun crmToken(
        teamCode: String,
        accessToken: String
    ): KblResult<Authentication.CrmToken> {
        try {
            val result = authApiManager.crmToken(
                teamCode,
                accessToken
            )
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            return handlerError(e)
        }
    }

    /**
     * This request and confirmOtpFindId form a pair: the OTP requested here is sent back through
     * an Authentication.ConfirmOtp to obtain the found ID.
     */
    suspend fun requestOtpForId(
        teamCode: String,
        requestOtpData: Authentication.RequestOtpFindId
    ): KblResult<Response<Unit>> {
        try {
            val result = authApiManager.requestOtpForId(
                teamCode,
                requestOtpData
            )
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            return handlerError(e)
        }
    }

    suspend fun confirmOtpFindId(
        teamCode: String,
        confirmOtpData: Authentication.ConfirmOtp
    ): KblResult<Authentication.FoundId> {
        try {
            val result = authApiManager.confirmOtpFindId(
                teamCode,
                confirmOtpData
            )
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            return handlerError(e)
        }
    }

    suspend fun requestOtpForPw(
        teamCode: String,
        requestOtpData: Authentication.RequestOtpFindPw
    ): KblResult<Response<Unit>> {
        try {
            val result = authApiManager.requestOtpForPw(
                teamCode,
                requestOtpData
            )
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            return handlerError(e)
        }
    }

    /**
     * Uses the same Authentication.ConfirmOtp type as confirmOtpFindId; only the manager method
     * called and the FoundPw result differ.
     */
    suspend fun confirmOtpFindPw(
        teamCode: String,
        confirmOtpData: Authentication.ConfirmOtp
    ): KblResult<Authentication.FoundPw> {
        try {
            val result = authApiManager.confirmOtpFindPw(
                teamCode,
                confirmOtpData
            )
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            return handlerError(e)
        }
    }

    /**
     * Unlike termsDetail, this call also sends the login data, so the terms returned can depend on
     * the user as well as on termType.
     */
    suspend fun termsCheck(
        teamCode: String,
        loginData: Authentication.Login,
        termType: String
    ): KblResult<ArrayList<Members.Terms>> {
        try {
            val result = authApiManager.termsCheck(
                teamCode,
                loginData,
                termType
            )
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            return handlerError(e)
        }
    }

    suspend fun termsDetail(
        teamCode: String,
        termsType: String
    ): KblResult<ArrayList<Members.Terms>> {
        try {
            val result = authApiManager.termsDetail(
                teamCode,
                termsType
            )
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            return handlerError(e)
        }
    }

    /**
     * Returns the raw Response<Unit> as logout does, so whether the consent was accepted must be
     * read from that response.
     */
    suspend fun agreeMarketing(
        teamCode: String,
        accessToken: String
    ): KblResult<Response<Unit>> {
        try {
            val result = authApiManager.agreeMarketing(
                teamCode,
                accessToken
            )
            return KblResult.Success(result, context)
        } catch (e: Exception) {
            return handlerError(e)
        }
    }
}
