/*
 * Stores, reads and classifies the login tokens kept in shared preferences under the "accessToken"
 * and "refreshToken" keys, and keeps ZenrerixUtil's user id in step with them. saveTokenData
 * writes both tokens together, and on null input or any exception it blanks both and the user id.
 * checkTokenStatus reads them back, checks expiry through ServerUtil, and clears both when neither
 * can be used. The getters prepend "Bearer " to whatever is stored.
 */
package kr.or.norlario.portalapp.util

import android.content.Context

import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.model.Authentication

object TokenUtil {
    fun getIdWithoutBracket(token: String): String {
        val userId = ServerUtil.getIdFromJwt(token)
        // Drops the first and last character: a 5-character id keeps indices 1..3. Ids shorter
        // than 3 characters give an empty range and so an empty string.
        val finalUserId = userId.slice(IntRange(1, userId.length - 2))
        return finalUserId
    }

    /**
     * A null token blanks the stored tokens and the user id instead of leaving the previous login
     * in place.
     */
    fun saveTokenData(mContext: Context, tokenResponse: Authentication.Token?) {
        try {
            if (tokenResponse == null) {
                SharedPreferenceUtil.setStringValue(mContext, "accessToken", "")
                SharedPreferenceUtil.setStringValue(mContext, "refreshToken", "")
                ZenrerixUtil.setUserId("")
            } else {
                SharedPreferenceUtil.setStringValue(
                    mContext,
                    "accessToken",
                    tokenResponse.accessToken
                )
                SharedPreferenceUtil.setStringValue(
                    mContext,
                    "refreshToken",
                    tokenResponse.refreshToken
                )


                // The user id is the raw getIdFromJwt result, without the trimming that
                // getIdWithoutBracket does.
                ZenrerixUtil.setUserId(ServerUtil.getIdFromJwt(tokenResponse.accessToken))
            }
        } catch (e: Exception) {
            // Any failure, such as parsing the JWT, clears everything, so tokens saved a moment
            // earlier are not left behind with a stale user id.
            e.printStackTrace()
            SharedPreferenceUtil.setStringValue(mContext, "accessToken", "")
            SharedPreferenceUtil.setStringValue(mContext, "refreshToken", "")
            ZenrerixUtil.setUserId("")
        }
    }

    // 0: 정상, 1: accessToken 갱신 필요, 2: 재로그인 필요, -1: 토큰이 없음
    fun checkTokenStatus(mContext: Context): Int {
        val accessToken =
            SharedPreferenceUtil.getStringValue(mContext, "accessToken").toString()
        val refreshToken =
            SharedPreferenceUtil.getStringValue(mContext, "refreshToken").toString()
        // Order matters: an empty access token counts as not logged in before any expiry check.
        // The refresh token is only examined once the access token has expired.
        return when {
            accessToken.isEmpty() -> Config.TokenState.STATE_NONE_LOGIN
            ServerUtil.isJwtExpired(accessToken) -> {
                // 만료가 된 경우
                if (ServerUtil.isJwtExpired(refreshToken)) {
                    // When both tokens have expired, checking the status also clears them, so the
                    // next call reports STATE_NONE_LOGIN.
                    SharedPreferenceUtil.setStringValue(mContext, "accessToken", "")
                    SharedPreferenceUtil.setStringValue(mContext, "refreshToken", "")
                    Config.TokenState.STATE_REFRESH_TOKEN_EXPIRED
                } else {
                    // 만료가 되었으나 , refresh token 은 유효함, 토큰 갱신
                    Config.TokenState.STATE_ACCESS_TOKEN_EXPIRED
                }
            }
            else -> Config.TokenState.STATE_NORMAL
        }
    }

    fun getAccessToken(mContext: Context): String {
        val accessToken =
            SharedPreferenceUtil.getStringValue(mContext, "accessToken").toString()
        // The prefix is always added, so an empty stored token yields "Bearer " rather than an
        // empty string.
        return "Bearer $accessToken"
    }

    fun getRefreshToken(mContext: Context): String {
        val refreshToken =
            SharedPreferenceUtil.getStringValue(mContext, "refreshToken").toString()
        return "Bearer $refreshToken"
    }

    fun getCrmAccessToken(mContext: Context): String {
        val accessToken =
            SharedPreferenceUtil.getStringValue(mContext, "crmAccessToken").toString()
        return "Bearer $accessToken"
    }
}
