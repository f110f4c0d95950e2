/*
 * Drives the account flows end to end through the real screens, with Standin answering as the
 * server. The member and pref helpers read back its member records and the app's saved
 * preferences. Each test first runs the app's own start-up through launch() or login(). It then
 * types and taps as a user would, and waits on the main looper for answers. Finally it checks what
 * the user is shown (popups, toasts, the next screen's intent) and what the server or preferences
 * now hold. SMS codes are read from Standin rather than guessed, and the expiry tests shorten the
 * access token's lifetime through Standin.set.
 */
package kr.or.norlario.portalapp.jobs

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.CertPhoneActivity
import kr.or.norlario.portalapp.activity.LoginActivity
import kr.or.norlario.portalapp.activity.MyPageActivity
import kr.or.norlario.portalapp.activity.SettingActivity
import kr.or.norlario.portalapp.activity.SignUpActivity
import kr.or.norlario.portalapp.activity.web.ContentWebActivity
import kr.or.norlario.portalapp.activity.web.SignWebActivity
import kr.or.norlario.portalapp.activity.web.WebActivity
import kr.or.norlario.portalapp.dialog.FindIdDialog
import kr.or.norlario.portalapp.util.ServerUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Standin

/** Jobs 3-8 and 56: log in, find the id, reset the password, sign up, keep the login, log out. */
class AccountJobsTest : SignInHost() {

    @Test
    fun logInFromTopBarAgreesTermsAndRegistersMember() {
        // Set before launch() so FCM finds the token in its preferences the first time the app
        // asks for one.
        fcmToken("fcm-1")
        val main = launch()
        // With no login yet the profile tap raises a popup; only once it is tapped does the app
        // ask for LoginActivity, which loginFor expects as the next intent.
        click(main, R.id.profileImg)
        tapPopup()
        loginFor(main, "tester02", "Test5678!")
        // The token reaches the member record through an answer on another thread after login,
        // hence the wait rather than a direct read.
        waitUntil("the push token") { member("tester02").optString("pushToken") == "fcm-1" }
        assertTrue(member("tester02").getBoolean("termsAgreed"))
        // The membership number and a CRM token with the crm- prefix are saved from the login
        // answer; the expected number is the one seeded for tester02.
        assertEquals("9100000000000002", pref("membershipNo"))
        assertTrue(pref("crmAccessToken")!!.startsWith("crm-"))
    }

    @Test
    fun loginRefusalsShowServerMessageOrDormantPage() {
        launch()
        val login = start(LoginActivity::class.java)
        click(login, R.id.loginButton)
        // Empty fields are refused on the device with a toast, checked at once with no wait for an
        // answer.
        assertEquals(app.getString(R.string.id_alert), ShadowToast.getTextOfLatestToast())
        type(login, R.id.idEdit, "tester01")
        type(login, R.id.pwEdit, "Wrong123!")
        click(login, R.id.loginButton)
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", message())
        tapPopup()
        type(login, R.id.idEdit, "sleeper01")
        type(login, R.id.pwEdit, "Sleep1234!")
        click(login, R.id.loginButton)
        // A dormant account is recognised by the popup's content text; tapping it asks for a web
        // page for identity checks instead of finishing the login.
        waitUntil("the dormant popup") { latestDialog?.findViewById<TextView>(R.id.contentView)?.text == "휴면 계정입니다. 본인 확인 후 이용해 주세요." }
        tapPopup()
        val page = nextIntent()
        assertEquals(ContentWebActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.league.example/xx/auth/login?id=sleeper01", page.getStringExtra("loadUrl"))
        // The page is only asked for, and the login screen stays open behind it.
        assertFalse(login.isFinishing)
    }

    @Test
    fun findIdBySmsCode() {
        launch()
        val login = start(LoginActivity::class.java)
        click(login, R.id.findId)
        type(login, R.id.findIdEditPhone, "01012345678")
        click(login, R.id.findIdCertButton)
        assertEquals(app.getString(R.string.popup_id_cert_success), message())
        tapPopup()
        // The code typed is whatever Standin last sent to that number, so the test does not depend
        // on how codes are made.
        type(login, R.id.findIdEditCert, Standin.lastSms("01012345678")!!)
        click(login, R.id.findIdConfirmButton)
        waitUntil("the id") { latestDialog is FindIdDialog }
        assertEquals("tester01", latestDialog!!.findViewById<TextView>(R.id.content).text)
    }

    @Test
    fun resetPasswordBySmsCode() {
        launch()
        val login = start(LoginActivity::class.java)
        click(login, R.id.findPw)
        type(login, R.id.findPwEditId, "tester01")
        type(login, R.id.findPwEditPhone, "01012345678")
        click(login, R.id.findPwCertButton)
        message()
        tapPopup()
        type(login, R.id.findPwEditCert, Standin.lastSms("01012345678")!!)
        click(login, R.id.findPwConfirmButton)
        // A correct code swaps the code field for the new-password form, as the next assertion
        // confirms.
        waitUntil("the new password form") { login.findViewById<View>(R.id.resetPwEdit).isShown }
        assertFalse(login.findViewById<View>(R.id.findPwEditCert).isShown)
        type(login, R.id.resetPwEdit, "New1234!")
        type(login, R.id.resetPwConfirmEdit, "New1234!")
        click(login, R.id.resetPwConfirmButton)
        assertEquals(app.getString(R.string.popup_reset_pw), message())
        // The server stores the password as ServerUtil.sha256 of the plain text, so the saved pwd
        // is compared with that hash.
        assertEquals(ServerUtil.sha256("New1234!"), member("tester01").getString("pwd"))
    }

    @Test
    fun smsCodeRefusalsAndWeakPasswordShowWhy() {
        launch()
        val login = start(LoginActivity::class.java)
        click(login, R.id.findId)
        type(login, R.id.findIdEditPhone, "01000000000")
        click(login, R.id.findIdCertButton)
        // A number that belongs to no member is refused when the code is requested.
        assertEquals("일치하는 회원 정보가 없습니다.", message())
        tapPopup()
        // The find-id panel is closed before the password panel is opened.
        click(login, R.id.findIdCancelButton)
        click(login, R.id.findPw)
        type(login, R.id.findPwEditId, "tester01")
        type(login, R.id.findPwEditPhone, "01012345678")
        click(login, R.id.findPwCertButton)
        message()
        tapPopup()
        // The wrong code is made from the real one: add 1 modulo 1,000,000 and pad to six digits.
        // For example 123456 becomes 123457 and 999999 wraps to 000000, so it can never equal the
        // code that was sent.
        type(login, R.id.findPwEditCert, "%06d".format((Standin.lastSms("01012345678")!!.toInt() + 1) % 1_000_000))
        click(login, R.id.findPwConfirmButton)
        assertEquals("인증번호가 일치하지 않습니다.", message())
        tapPopup()
        // The real code is still accepted after one wrong try.
        type(login, R.id.findPwEditCert, Standin.lastSms("01012345678")!!)
        click(login, R.id.findPwConfirmButton)
        waitUntil("the new password form") { login.findViewById<View>(R.id.resetPwEdit).isShown }
        // All lowercase, unlike the accepted New1234!, this is refused with the
        // popup_check_valid_pw text.
        type(login, R.id.resetPwEdit, "newpassword")
        type(login, R.id.resetPwConfirmEdit, "newpassword")
        click(login, R.id.resetPwConfirmButton)
        assertEquals(app.getString(R.string.popup_check_valid_pw), message())
    }

    @Test
    fun signUpOnWebClosesWhenLoginPageLoads() {
        launch()
        click(start(LoginActivity::class.java), R.id.signUpButton)
        val web = next() as SignWebActivity
        val view = web.findViewById<WebView>(R.id.mWebView)
        assertEquals("https://www.league.example/xx/member/signup", shadowOf(view).lastLoadedUrl)
        navigate(view, "https://www.league.example/xx/member/signup/terms")
        // Moving within the sign-up pages keeps the screen open; reaching the login page finishes
        // it, which is how the web sign-up hands back to the app.
        assertFalse(web.isFinishing)
        navigate(view, "https://www.league.example/xx/auth/login")
        assertTrue(web.isFinishing)
    }

    /** Nothing in the app starts the native sign-up; it runs as declared, its pages answering through the bridge. */
    @Test
    fun nativeSignUpWithPhoneCertAndAddress() {
        launch()
        val signUp = start(SignUpActivity::class.java)
        // All three terms are ticked before the adult join starts the phone check.
        listOf(R.id.termOfUseLayout, R.id.personalInfoLayout, R.id.otherProvideLayout).forEach { click(signUp, it) }
        click(signUp, R.id.adultJoin)
        val certIntent = nextIntent()
        val cert = start(CertPhoneActivity::class.java, certIntent)
        val certPage = cert.findViewById<WebView>(R.id.webView)
        waitUntil("the cert page") { shadowOf(certPage).lastLoadedUrl == "https://www.league.example/xx/cert/adult" }
        // The cert page's bridge is called directly with the JSON the page would pass; the
        // hyphenated phone number is stored as digits only, as the final check on 01022223333
        // shows.
        page(certPage).onCertCallback(JSONObject(mapOf("responseNumber" to "R-1", "certedName" to "최가입",
            "certedMobilePhoneNo" to "010-2222-3333", "certedBirthDate" to "19990101", "certedGenderType" to "F", "certedIsForeigner" to false)).toString())
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric does not deliver results between activities built separately, so the
        // sub-screen's result code and intent are fed to signUp by hand.
        shadowOf(signUp).receiveResult(certIntent, shadowOf(cert).resultCode, shadowOf(cert).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        type(signUp, R.id.idEdit, "newbie@mail.net")
        click(signUp, R.id.checkIdButton)
        assertEquals(app.getString(R.string.id_check_ok), message())
        tapPopup()
        type(signUp, R.id.pwEdit, "Join1234!")
        type(signUp, R.id.checkPwEdit, "Join1234!")
        click(signUp, R.id.findPostCode)
        val addrIntent = nextIntent()
        val addr = start(WebActivity::class.java, addrIntent)
        val addrPage = addr.findViewById<WebView>(R.id.webView)
        assertEquals("https://www.league.example/xx/address/search", shadowOf(addrPage).lastLoadedUrl)
        page(addrPage).getAddrCallback(JSONObject(mapOf("zonecode" to "04524", "address" to "서울 중구 세종대로 110", "sido" to "서울", "sigungu" to "중구")).toString())
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(signUp).receiveResult(addrIntent, shadowOf(addr).resultCode, shadowOf(addr).resultIntent)
        click(signUp, R.id.favoriteTeamName)
        // The team is chosen by tapping its row on the wheel; its code 06 is checked on the member
        // record at the end.
        wheel(signUp.findViewById(R.id.teamPicker), "수원 파도")
        click(signUp, R.id.teamConfirmButton)
        // An id changed after its check is checked again before the join.
        type(signUp, R.id.idEdit, "newbie2@mail.net")
        click(signUp, R.id.joinButton)
        assertEquals(app.getString(R.string.error_check_id), message())
        tapPopup()
        type(signUp, R.id.idEdit, "newbie@mail.net")
        click(signUp, R.id.joinButton)
        // The join counts as done once the fragment tagged signUp3 is resumed.
        waitUntil("the welcome page") { signUp.supportFragmentManager.findFragmentByTag("signUp3")?.isResumed == true }
        val joined = member("newbie@mail.net")
        // Name and digits-only phone come from the phone check, and the team code from the wheel.
        assertEquals(listOf("최가입", "01022223333", "06"), listOf("name", "phone", "favoriteTeamCode").map { joined.getString(it) })
    }

    /** Logs in with an access token that lives 3 s, and lets it expire (the app allows 1 s more). */
    private fun loginExpiring() {
        Standin.set("accessTtl", "3")
        login()
        val access = pref("accessToken")!!
        Thread.sleep(3000)
        // waitUntil gives up after about 6 s of sleeps (150 tries of 40 ms); sleeping 3 s first
        // leaves it only the last second before expiry.
        waitUntil("the access token to expire") { ServerUtil.isJwtExpired(access) }
    }

    @Test
    fun expiredAccessTokenIsRefreshedBeforeMyPageOpens() {
        loginExpiring()
        click(launch(), R.id.profileImg)
        // MyPage is asked for only after a refresh, so the stored access token is a new, unexpired
        // one.
        assertEquals(MyPageActivity::class.java.name, nextIntent().component!!.className)
        assertFalse(ServerUtil.isJwtExpired(pref("accessToken")!!))
    }

    /** The server no longer honours the tokens it issued (its seed state, a new signing key). */
    @Test
    fun refusedRefreshOnHomeLogsOut() {
        loginExpiring()
        val main = launch()
        val reserve = app.getString(R.string.match_reserve_ticket)
        // The reserve button is found by its text once the home feed has loaded.
        waitUntil("the home feed") { viewWithText(main.window.decorView, reserve) != null }
        // Resetting Standin mid-test returns it to its seed, so the tokens the app holds are
        // refused when it tries to refresh.
        Standin.reset()
        click(viewWithText(main.window.decorView, reserve)!!)
        assertTrue(message().startsWith("로그인이 필요합니다."))
        // A refused refresh empties the stored access token, and the main screen reports noLogin.
        assertEquals("", pref("accessToken"))
        assertEquals("noLogin", main.isLogin())
    }

    @Test
    fun logOutFromMyPageAndFromSettings() {
        login()
        val main = launch()
        click(main, R.id.profileImg)
        val myPage = start(MyPageActivity::class.java, nextIntent())
        click(myPage, R.id.logoutLayout)
        tapPopup()
        waitUntil("the logout") { myPage.isFinishing }
        assertEquals("", pref("accessToken"))
        // On the server side, the logout shows as a minJti above zero on the member record.
        assertTrue(member("tester01").getLong("minJti") > 0)
        // Logging in again gives the same main screen a live session on its way to settings.
        login()
        click(main, R.id.moreButton)
        click(main, R.id.settingLayout)
        val setting = start(SettingActivity::class.java, nextIntent())
        click(setting, R.id.logoutButton)
        tapPopup()
        waitUntil("the logout") { setting.isFinishing }
        // Logout from settings also empties the membership number and sets theme to XX.
        assertEquals(listOf("", "", "XX"), listOf("accessToken", "membershipNo", "theme").map { pref(it) })
    }
}
