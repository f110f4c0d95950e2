/*
 * Helps the app work with its server: it reads and checks JWTs, hashes text to SHA-256 hex, parses
 * Retrofit error bodies and builds the WebView user agent. Login state lives in
 * SharedPreferenceUtil under accessToken and refreshToken. checkTokenStatus classifies that state
 * with isJwtExpired and clears the stored tokens when both have expired. getWebViewUserAgent calls
 * checkTokenStatus before it reads the tokens, so a fully expired session yields empty token
 * fields.
 */
package kr.or.norlario.portalapp.util

import android.content.Context
import android.util.Log

import com.auth0.android.jwt.JWT
import com.google.gson.Gson

import java.security.MessageDigest

import kr.or.norlario.portalapp.BuildConfig
import kr.or.norlario.portalapp.retrofit.model.ErrorMessage
import kr.or.norlario.portalapp.common.Config

import retrofit2.Response

object ServerUtil {

    /**
     * Any token that fails to parse, including an empty string, counts as expired. isExpired(1)
     * allows one second of clock leeway. The audience and expiry are only logged.
     */
    fun isJwtExpired(token: String): Boolean {
        return try {
            val jwt = JWT(token)
            val aud = jwt.audience
            val expiresAt = jwt.expiresAt
            Log.d("aud : ", aud.toString() + " " + expiresAt)
            jwt.isExpired(1)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Hashes the text's UTF-8 bytes and returns 64 lowercase hex characters.
     */
    fun sha256(text: String): String {
        return hashString(text, "SHA-256")
    }

    /**
     * Formats each byte as two hex digits, negative bytes included, so byte -1 becomes ff. The
     * pieces are joined in digest order.
     */
    private fun hashString(input: String, algorithm: String): String {
        return MessageDigest
            .getInstance(algorithm)
            .digest(input.toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })
    }

    /**
     * Returns the audience list's toString form, so a single audience abc gives [abc], not abc. A
     * token that fails to parse gives an empty string.
     */
    fun getIdFromJwt(token: String): String {
        return try {
            val jwt = JWT(token)
            val aud = jwt.audience
            aud.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns null when there is no error body (the !! throws and is caught) or when the body does
     * not parse. Reading the body consumes its stream.
     */
    fun getErrorMessage(response: Response<*>): ErrorMessage.Error? {
        val gson = Gson()
        var message: ErrorMessage.Error? = null
        try {
            message = gson.fromJson(response.errorBody()!!.charStream(), ErrorMessage.Error::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return message
    }

    /**
     * Joins fields with semicolons in a fixed order: marker, APP, team code, version code,
     * ANDROID, then the access and refresh tokens. When logged out, the token fields are empty and
     * the string ends in ANDROID;;.
     */
    fun getWebViewUserAgent(context: Context): String {
        return if (checkTokenStatus(context) == Config.TokenState.STATE_NONE_LOGIN) {
            "KblWebView;APP;" +
                    TeamUtil.getSelectedTeamCode(context) + ";" +
                    BuildConfig.VERSION_CODE.toString() + ";" +
                    "ANDROID;" +
                    ";"
        } else {
            "KblWebView;APP;" +
                    TeamUtil.getSelectedTeamCode(context) + ";" +
                    BuildConfig.VERSION_CODE.toString() + ";" +
                    "ANDROID;" +
                    SharedPreferenceUtil.getStringValue(context, "accessToken") + ";" +
                    SharedPreferenceUtil.getStringValue(context, "refreshToken")
        }
    }

    /**
     * Reads both tokens once. The refresh token is checked only when the access token has expired.
     * An empty refresh token fails parsing, so it counts as expired.
     */
    fun checkTokenStatus(mContext: Context): Int {
        val accessToken = SharedPreferenceUtil.getStringValue(mContext, "accessToken").toString()
        val refreshToken = SharedPreferenceUtil.getStringValue(mContext, "refreshToken").toString()
        val status: Int

        // valid: 0, access token expired: 1, both tokens expired: 2, no token: -1
        if (accessToken.length == 0) {
            status = Config.TokenState.STATE_NONE_LOGIN

        } else {
            if(isJwtExpired(accessToken)) {
                // refreshToken 확인
                if(isJwtExpired(refreshToken)) {
                    status = Config.TokenState.STATE_REFRESH_TOKEN_EXPIRED
                    // Clearing all three keys makes the next call see an empty access token and
                    // return STATE_NONE_LOGIN.
                    SharedPreferenceUtil.setStringValue(mContext,"accessToken", "")
                    SharedPreferenceUtil.setStringValue(mContext,"refreshToken", "")
                    SharedPreferenceUtil.setStringValue(mContext,"crmAccessToken", "")
                } else {
                    status = Config.TokenState.STATE_ACCESS_TOKEN_EXPIRED
                }
            } else {
                status = Config.TokenState.STATE_NORMAL
            }
        }

        return status
    }


}
