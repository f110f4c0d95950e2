package kr.or.norlario.portalapp.util

import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import java.util.regex.Pattern

object FilterUtil {
    /**
     * 패턴 체크
     * @param pattern
     * @param source
     * @return
     */
    fun checkPattern(pattern: Pattern, source: String): Boolean {
        // An empty source is rejected before matching, even for patterns that would accept an
        // empty string.
        return source.isNotEmpty() && pattern.matcher(source).matches()
    }

    /**
     * 패스워드 검증
     * @param source
     * @return
     */
    fun isValidPassword(source: String): Boolean {
        // Needs at least one letter, one digit and one listed symbol, at least 8 characters, and
        // nothing outside those sets. "abc12345" fails for lack of a symbol; "abc1234!" passes.
        val pattern = Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)(?=.*[~`!@#$%^&*()\\-_=+\\\\|\\[{\\]};:\\'\\\"<,>.?/])[a-zA-Z\\d~`!@#$%^&*()\\-_=+\\\\|\\[{\\]};:\\'\\\"<,>.?/]{8,}$")

        return if (!checkPattern(pattern, source)) {
            false
        } else {
            true
        }
    }

    /**
     * 이메일 검증
     * @param email
     * @return
     */
    fun isValidEmail(email: String): Boolean {
        val pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    /** InputFilter
     * 영문, 숫자 입력
     */
    var filterAlphaNum = InputFilter { src, _, _, _, _, _ ->
        val ps = Pattern.compile("^[a-zA-Z0-9]*$")
        // Returning "" drops the whole typed or pasted chunk if any character in it fails; null
        // keeps the input unchanged.
        if (!ps.matcher(src).matches()) {
            "" // 영문+숫자 외에 입력을 막는다.
        } else null
    }

    /** InputFilter
     * 영문, 숫자, 특수 문자 입력
     */
    var filterAlphaNumSign = InputFilter { src, _, _, _, _, _ ->
        val ps = Pattern.compile("^[~`!@#$%^&*()\\-_=+\\\\|\\[{\\]};:\\'\\\"<,>.?/a-zA-Z0-9]*$")
        // 특수 문자들을 "\\"로 이스케이핑 한다.
        if (!ps.matcher(src).matches()) {
            "" // 영문+숫자+특수기호 외에 입력을 막는다.
        } else null
    }

    /** IsPhoneNumber
     * 전화번호 검색 및 검증
     */
    fun isValidPhoneNumber(number: String): Boolean {
        Pattern.compile("^\\s*(\\d{3})?(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$").run {
            return try {
                // Input shorter than 10 characters is rejected before the regex runs, so
                // "1234-5678" fails.
                if (number.length >= 10) {
                    val pattern = this
                    pattern.matcher(number).matches()
                } else false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    fun getFormatPhoneNumber(strPhone: String): String {
        // The format follows the device locale's country, so the same number can come out
        // differently on other devices.
        return PhoneNumberUtils.formatNumber(
            strPhone,
            java.util.Locale.getDefault().country
        )
    }
}
