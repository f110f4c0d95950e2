/*
 * Suspend facade over AuthRepository for login, logout, token refresh, CRM token, ID and password
 * OTP flows, terms lookups and marketing consent. Most calls take the team code from the caller,
 * but termsCheck, termsDetail and agreeMarketing read it from
 * TeamUtil.getSelectedTeamCode(context) on each call, so they follow whichever team is selected at
 * that moment. Each result is the repository's, passed through unchanged.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context
import kr.or.norlario.portalapp.retrofit.model.Authentication
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.repository.AuthRepository
import kr.or.norlario.portalapp.util.TeamUtil
import retrofit2.Response

/**
 * context is read only to look up the selected team code, and the repository is fixed at
 * construction.
 */
class AuthModel(
    private val context: Context,
    private val authRepository: AuthRepository
) {
    companion object {
        /**
         * Holds the class's simple name, which Kotlin types as nullable.
         */
        val TAG = AuthModel::class.simpleName
    }

    // 로그인
    suspend fun login(teamCode: String, loginInfo: Authentication.Login) =
        authRepository.login(teamCode, loginInfo)

    // 로그아웃
    suspend fun logout(teamCode: String, accessToken: String): KblResult<Response<Unit>> =
        authRepository.logout(teamCode, accessToken)

    // 토큰 연장
    suspend fun refreshToken(teamCode: String, accessToken: String): KblResult<Authentication.Token> =
        authRepository.refreshToken(teamCode, accessToken)

    // CRM 토큰 발급
    suspend fun crmToken(teamCode: String, accessToken: String): KblResult<Authentication.CrmToken> =
        authRepository.crmToken(teamCode, accessToken)

    // 아이디 찾기 OTP 요청
    suspend fun requestOtpForId(teamCode: String, requestOtpData: Authentication.RequestOtpFindId) =
        authRepository.requestOtpForId(teamCode, requestOtpData)

    // 아이디 찾기 OTP 확인
    suspend fun confirmOtpFindId(teamCode: String, confirmOtpData: Authentication.ConfirmOtp) =
        authRepository.confirmOtpFindId(teamCode, confirmOtpData)

    // 비밀번호 찾기 OTP 요청
    suspend fun requestOtpForPw(teamCode: String, requestOtpData: Authentication.RequestOtpFindPw) =
        authRepository.requestOtpForPw(teamCode, requestOtpData)

    // 비밀번호 찾기 OTP 확인
    suspend fun confirmOtpFindPw(teamCode: String, confirmOtpData: Authentication.ConfirmOtp) =
        authRepository.confirmOtpFindPw(teamCode, confirmOtpData)

    // 약관 동의 여부 조회
    suspend fun termsCheck(loginData: Authentication.Login, termType: String) =
        authRepository.termsCheck(TeamUtil.getSelectedTeamCode(context), loginData, termType)

    // 약관 내용 조회
    suspend fun termsDetail(termType: String) =
        authRepository.termsDetail(TeamUtil.getSelectedTeamCode(context), termType)

    // 마케팅 동의
    suspend fun agreeMarketing(accessToken: String) =
        authRepository.agreeMarketing(TeamUtil.getSelectedTeamCode(context), accessToken)

}
