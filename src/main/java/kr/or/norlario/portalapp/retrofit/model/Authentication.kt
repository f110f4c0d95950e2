/*
 * Holds Parcelable data classes for login, tokens, logout results and OTP-based ID and password
 * lookup. @Parcelize generates the parceling code, so instances can travel in a Bundle or Intent.
 * Most fields have defaults, which allows construction with no arguments.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object Authentication {

    /**
     * A Login built with only id and pwd still carries termsType "7" and agree true.
     */
    @Parcelize
    data class Login(
        var id: String = "",
        var pwd: String = "",
        var termsType: String = "7",
        var agree: Boolean = true // 사용약관 동의 여부
    ) : Parcelable

    @Parcelize
    data class Token(
        var accessToken: String = "",
        var refreshToken: String = ""
    ) : Parcelable

    @Parcelize
    data class CrmToken(
        var accessToken: String = "")
        : Parcelable

    @Parcelize
    data class Logout(
        var code: Int = -1,
        var message: String = "",
        var help: String = "",
        var detail: String = ""
    ) : Parcelable

    @Parcelize
    data class RequestOtpFindId(
        var authType: String = "",
        var mobilePhoneNo: String = "")
        : Parcelable

    /**
     * FoundId, FoundPw and ConfirmOtp have no defaults, so every field must be passed when
     * constructing them.
     */
    @Parcelize
    data class FoundId(
        var foundId: String
    ) : Parcelable

    @Parcelize
    data class RequestOtpFindPw(
        var authType: String = "",
        var mobilePhoneNo: String = "",
        var id: String = ""
    ) : Parcelable

    @Parcelize
    data class FoundPw(
        var confirmedId: String
    ) : Parcelable

    @Parcelize
    data class ConfirmOtp(
        var authType: String,
        var mobilePhoneNo: String,
        var otp: String
    ) : Parcelable
}
