/*
 * Tests the my page screen reached from the main screen's profile image while logged in: the
 * member's details and barcode, the refund account drawer, the favourite team and player, and the
 * links to web pages. myPage logs in, opens the screen and waits until the member's name shows, so
 * every test starts from loaded data. web presses a button and requires the next screen to be
 * ContentWebActivity, and loaded reads the last URL its web view loaded. What each form saved is
 * read back from Standin's member record "tester01".
 */
package kr.or.norlario.portalapp.jobs

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.FavoriteTeamSelectActivity
import kr.or.norlario.portalapp.activity.MyPageActivity
import kr.or.norlario.portalapp.activity.SplashActivity
import kr.or.norlario.portalapp.activity.web.ContentWebActivity
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.Standin

class MyPageJobsTest : UserJobsHost() {
    /** The profile button of the main screen's top bar. */
    private fun myPage(): MyPageActivity {
        // Login comes first, since my page is opened as the logged-in member.
        login()
        press(main(), R.id.profileImg)
        // Returns only once the member's name is shown, i.e. the profile answer has arrived.
        return (next() as MyPageActivity).also { see(it, "김테스트") }
    }

    private fun web(a: Activity, id: Int): ContentWebActivity {
        press(a, id)
        return next() as ContentWebActivity
    }

    /**
     * Null when the web view has loaded nothing yet.
     */
    private fun loaded(page: ContentWebActivity) = shadowOf(page.findViewById<android.webkit.WebView>(R.id.mWebView)).lastLoadedUrl

    @Test
    fun myPageShowsTheMemberWithTheMembershipBarcode() {
        val page = myPage()
        see(page, "9100 0000 0000 0001")
        assertTrue(shown(page).let { it.contains("12,500P") && it.contains("GOLD") && it.contains("서울 천둥 응원합니다!") && it.contains("한도윤 응원합니다!") })
        // The barcode image is set later; each check lets 100 pass until it has a drawable.
        waitUntil("the barcode") { pass(100); page.findViewById<ImageView>(R.id.barcodeImg).drawable != null }
    }

    private fun openRefundDrawer(page: MyPageActivity) {
        press(page, R.id.refundAccountLayout)
        // The bank list arrives from the server; the drawer is usable once it holds at least one
        // bank.
        waitUntil("the banks") { pass(100); (page.findViewById<RecyclerView>(R.id.bankList).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun refundAccountIsRegisteredThenChanged() {
        val page = myPage()
        see(page, "환불계좌를 등록해 주세요.")
        openRefundDrawer(page)
        press(page, R.id.bankLayout)
        // Lets the bank chooser open before a bank is tapped by name.
        pass()
        tap(page, "누리은행")
        type(page, R.id.accountEdit, "12345678901")
        type(page, R.id.holderEdit, "김테스트")
        press(page, R.id.agreeLayout)
        press(page, R.id.confirmButton)
        confirm("환불계좌가 등록되었습니다.")
        see(page, "환불계좌가 등록되어 있습니다.")
        openRefundDrawer(page)
        // With an account on record the drawer's confirm button reads as a change, not a
        // registration.
        assertEquals("수정", page.findViewById<android.widget.TextView>(R.id.confirmButton).text)
        // Only the account number is retyped; bank and holder stay as registered.
        type(page, R.id.accountEdit, "98765432100")
        press(page, R.id.confirmButton)
        confirm("환불계좌가 수정되었습니다.")
        // The member record holds the new number beside the bank code from the first registration.
        assertTrue(Standin.get("member", "tester01").contains("\"bankCode\":\"003\",\"accountNumber\":\"98765432100\""))
    }

    @Test
    fun refundAccountFormIsCheckedBeforeAndByTheServer() {
        val page = myPage()
        see(page, "환불계좌를 등록해 주세요.")
        openRefundDrawer(page)
        // The form is checked field by field in order: bank, account number, holder, consent; each
        // press stops at the first missing one.
        expectPopup("은행을 선택해주세요.") { press(page, R.id.confirmButton) }
        press(page, R.id.bankLayout)
        pass()
        tap(page, "가람은행")
        expectPopup("계좌번호를 입력해주세요.") { press(page, R.id.confirmButton) }
        type(page, R.id.accountEdit, "12345678901")
        expectPopup("예금주를 입력해주세요.") { press(page, R.id.confirmButton) }
        type(page, R.id.holderEdit, "홍길동")
        expectPopup("개인정보 수집 및 이용에 동의해주세요.") { press(page, R.id.confirmButton) }
        press(page, R.id.agreeLayout)
        // With every field filled, the holder differs from the member's name and the save is
        // refused.
        expectPopup("예금주가 회원 이름과 다릅니다.") { press(page, R.id.confirmButton) }
        // The screen stays open and no refund account was stored.
        assertTrue(!page.isFinishing && Standin.get("member", "tester01").contains("\"refundAccount\":null"))
    }

    @Test
    fun favouriteTeamChangeRestartsTheApp() {
        val page = myPage()
        press(page, R.id.selectFavoriteTeam)
        val teams = next() as FavoriteTeamSelectActivity
        see(teams, "서울 별빛")
        pass()
        // A second team tapped before the list redraws is ignored.
        teams.findViewById<RecyclerView>(R.id.listView).let { list ->
            list.withText(R.id.teamNameKr, "서울 별빛 농구단").performClick()
            list.withText(R.id.teamNameKr, "수원 파도 농구단").performClick()
        }
        // After the change is confirmed the app restarts from the splash screen.
        confirm("응원 팀이 변경되었습니다.")
        assertEquals(SplashActivity::class.java.name, nextIntent().component!!.className)
        // The stored theme equals the saved favoriteTeamCode, which is the first team tapped.
        assertEquals("55", SharedPreferenceUtil.getStringValue(app, "theme"))
        assertTrue(Standin.get("member", "tester01").contains("\"favoriteTeamCode\":\"55\""))
    }

    @Test
    fun favouritePlayerIsSetByThePlayerPage() {
        val page = myPage()
        val web = web(page, R.id.selectFavoritePlayer)
        assertTrue(loaded(web).endsWith("/member/mypage/player"))
        // The bridge registered under "KblAndroid" is called directly, as the page's script would.
        val bridge = shadowOf(web.findViewById<android.webkit.WebView>(R.id.mWebView)).getJavascriptInterface("KblAndroid") as KblAndroidBridge
        bridge.updateFavoritePlayer("291081", "문승현", "서울 천둥")
        confirm("문승현(서울 천둥) 선수를 응원 선수로 등록했습니다.")
        // After saving the player the web screen closes itself.
        assertTrue(web.isFinishing && Standin.get("member", "tester01").contains("\"favoritePlayer\":\"291081\""))
    }

    @Test
    fun myPageWebPages() {
        val page = myPage()
        // Each button opens the in-app web screen on its own my page path.
        val site = "https://www.league.example/xx/member/mypage"
        assertEquals("$site/request", loaded(web(page, R.id.inquireList)))
        assertEquals(site, loaded(web(page, R.id.managementInfo)))
        assertEquals("$site/checkin", loaded(web(page, R.id.checkinList)))
    }
}
