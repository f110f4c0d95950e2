/*
 * Checks the main screen's More menu and the settings screen it opens. more launches the main
 * screen, presses the More button and lets 1000 pass before any entry is used. Entries are found
 * by their label through see and tap, or by id through press. page requires the next started
 * intent to target ContentWebActivity and returns its loadUrl extra, while links that leave the
 * app are read from the intent's data or action. Whether login() ran decides which entries open
 * and which ask to log in first.
 */
package kr.or.norlario.portalapp.jobs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.AppScrollTitleActivity
import kr.or.norlario.portalapp.activity.LoginActivity
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.activity.SettingActivity
import kr.or.norlario.portalapp.activity.web.ContentWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MoreJobsTest : UserJobsHost() {
    private fun more(): MainActivity = main().also { press(it, R.id.moreButton); pass(1000) }

    /** The page an in-app web screen was asked to open. */
    private fun page(): String = nextIntent().let { assertEquals(ContentWebActivity::class.java.name, it.component!!.className); it.getStringExtra("loadUrl")!! }

    @Test
    fun settingsShowTheVersionAndLogoutOnlyWhenLoggedIn() {
        press(more(), R.id.settingLayout)
        val out = next() as SettingActivity
        assertTrue(shown(out).contains("ver.4.00.33"))
        // Logged out, the settings screen hides its logout button; after login it is shown.
        assertFalse(out.findViewById<View>(R.id.logoutButton).isShown)
        login()
        press(more(), R.id.settingLayout)
        assertTrue((next() as SettingActivity).findViewById<View>(R.id.logoutButton).isShown)
    }

    @Test
    fun moreMenuOpensEachKindOfEntry() {
        login()
        val main = more()
        // The menu is checked for its entries before any of them is tapped.
        see(main, "Membership")
        tap(main, "About")
        val about = next() as AppScrollTitleActivity
        assertEquals(2, about.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // The first tab's page is loaded into the screen's own web view.
        assertEquals("https://www.league.example/xx/about/history", shadowOf(about.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
        tap(main, "Membership")
        assertEquals("https://www.league.example/xx/member/benefit", page())
        tap(main, "Fan Contents")
        assertEquals("https://www.league.example/xx/media/fan", page())
        tap(main, "Store")
        // The store is opened through the intent's data rather than the in-app web screen.
        assertEquals("https://www.league.example/xx/store", nextIntent().dataString)
        // This entry only shows a popup and starts nothing.
        expectPopup("준비 중입니다.") { tap(main, "Youth") }
        // The first SNS row opens with ACTION_VIEW.
        main.findViewById<RecyclerView>(R.id.snsList).findViewHolderForAdapterPosition(0)!!.itemView.let { click(it) }
        assertEquals(Intent.ACTION_VIEW, nextIntent().action)
        press(main, R.id.useAgreeLayout)
        assertEquals("https://portal.example/terms/usage", page())
        press(main, R.id.pollsButton)
        assertEquals("https://portal.example/fan/poll", page())
    }

    @Test
    fun loginGatedEntriesAskToLogInFirst() {
        val main = more()
        see(main, "Membership")
        // Logged out, these three entries show the login popup instead of opening.
        expectPopup("로그인이 필요합니다.") { tap(main, "Membership") }
        expectPopup("로그인이 필요합니다.") { press(main, R.id.eventButton) }
        expectPopup("로그인이 필요합니다.") { press(main, R.id.kblQrLayout) }
        // This entry shows a dialog; its confirm button starts the login screen.
        tap(main, "Fantasy")
        click(latestDialog!!.findViewById(R.id.confirmButton))
        assertEquals(LoginActivity::class.java.name, nextIntent().component!!.className)
    }
}
