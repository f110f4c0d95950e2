/*
 * Robolectric tests that walk the app from its main screen into its in-app web pages and check
 * what those pages receive and do. The two helpers below reach a screen's main WebView and the
 * JavaScript bridge registered on it under the name KblAndroid, which the tests call directly as
 * the page's script would. The checks cover the user agent that carries the stored tokens, the
 * cookies, the progress dialogs across a rebuild, a login that returns to the asking page, popup
 * windows, the refresh button, the ticketing page's address and a maintenance notice.
 */
package kr.or.norlario.portalapp.jobs

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.MyPageActivity
import kr.or.norlario.portalapp.activity.web.ContentWebActivity
import kr.or.norlario.portalapp.activity.web.TicketingWebActivity
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.Standin

class WebJobsTest : UserJobsHost() {
    private fun web(a: android.app.Activity) = a.findViewById<WebView>(R.id.mWebView)
    /**
     * The cast holds only if the screen registered a KblAndroidBridge under that name; with no
     * interface there, the lookup gives null and the cast throws.
     */
    private fun bridge(a: android.app.Activity) = shadowOf(web(a)).getJavascriptInterface("KblAndroid") as KblAndroidBridge

    /** More tab → an in-app page of the menu. */
    private fun fanPage(): ContentWebActivity {
        val main = main()
        press(main, R.id.moreButton)
        see(main, "Fan Contents")
        tap(main, "Fan Contents")
        return next() as ContentWebActivity
    }

    @Test
    fun contentPageGetsTheAppsAgentCookiesAndBridge() {
        login()
        val page = fanPage()
        val prefs = { key: String -> SharedPreferenceUtil.getStringValue(app, key) }
        // The expected agent is the fixed prefix followed by the access and refresh tokens read
        // back from preferences, joined by semicolons, so it follows whatever tokens login stored.
        assertEquals("KblWebView;APP;XX;4003300;ANDROID;${prefs("accessToken")};${prefs("refreshToken")}", web(page).settings.userAgentString)
        val cookies = CookieManager.getInstance().getCookie("https://www.league.example/xx/media/fan")
        assertTrue(cookies, cookies.contains("PCID=") && cookies.contains("languageCode=en"))
        // This menu page keeps refresh hidden, unlike the match detail page in the fourth test,
        // where the button is pressed.
        assertFalse(page.findViewById<View>(R.id.refreshButton).isShown)
        // The page hands back new tokens as a JSON string; the stored access token is checked only
        // after pass(), not right after the bridge call.
        bridge(page).accessTokenCallback("{\"accessToken\":\"A2\",\"refreshToken\":\"R2\"}")
        pass()
        assertEquals("A2", prefs("accessToken"))
        assertTrue(navigate(web(page), "intent://pay#Intent;scheme=payapp;package=com.example.pay;end"))
        assertTrue(nextIntent().hasCategory(Intent.CATEGORY_BROWSABLE))
        bridge(page).exitCallback()
        pass()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPageRebuiltWhileLoadingShowsAndHidesItsOwnProgress() {
        val main = main()
        // Waiting for the home feed's dialog to close first means the dialog read later belongs to
        // the web page and not to the feed.
        waitUntil("the home feed") { latestDialog?.isShowing == false }
        press(main, R.id.moreButton)
        see(main, "Fan Contents")
        tap(main, "Fan Contents")
        // The screen is built by hand from the intent the tap sent, instead of taken from next(),
        // so the test owns its lifecycle and can recreate it.
        val screen = Robolectric.buildActivity(ContentWebActivity::class.java, nextIntent()).setup()
        val client = { shadowOf(web(screen.get())).webViewClient }
        // Each call looks up the current activity and client again, so after recreate it drives
        // the new WebView and returns the dialog that its page start opened.
        val loading = { client().onPageStarted(web(screen.get()), "https://www.league.example/xx/media/fan", null); latestDialog!! }
        val first = loading()
        screen.recreate()
        val second = loading()
        // The rebuilt screen must show a dialog of its own while the old instance's dialog is no
        // longer showing; the finished page must then hide the new one.
        assertTrue(second !== first && second.isShowing && !first.isShowing)
        client().onPageFinished(web(screen.get()), "https://www.league.example/xx/media/fan")
        assertFalse(second.isShowing)
    }

    @Test
    fun pageAskingForLoginReopensItsPageAfterLogin() {
        val page = fanPage()
        // The page asks for login and passes the address it wants back.
        bridge(page).login("https://www.league.example/xx/media/fan/1")
        pass()
        loginFor(page)
        // After the login, that address is loaded again and the agent is rebuilt with a token
        // after the prefix.
        assertEquals("https://www.league.example/xx/media/fan/1", shadowOf(web(page)).lastLoadedUrl)
        assertTrue(web(page).settings.userAgentString.startsWith("KblWebView;APP;XX;4003300;ANDROID;ey"))
    }

    @Test
    fun memberPageOpensItsWindowsInAPopupAndMatchDetailRefreshes() {
        login()
        press(main(), R.id.profileImg)
        val my = next() as MyPageActivity
        press(my, R.id.managementInfo)
        val member = next() as ContentWebActivity
        val transport = web(member).WebViewTransport()
        // Requests a new window as a page script would, handing over a transport message; a dialog
        // must show and the transport must have received a WebView.
        shadowOf(web(member)).webChromeClient.onCreateWindow(web(member), false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        assertTrue(latestDialog!!.isShowing && transport.webView != null)
        val main = main()
        press(main, R.id.matchButton)
        val detailButton = { views(main.findViewById(R.id.scheduleList)).firstOrNull { it.id == R.id.matchDetailButton && it.isShown } }
        // The schedule list fills later, so the wait checks again after each pass(100) until a
        // detail button is shown.
        waitUntil("the matches") { pass(100); detailButton() != null }
        click(detailButton()!!)
        val detail = next() as ContentWebActivity
        press(detail, R.id.refreshButton)
        // One press of refresh must reload the WebView exactly once.
        assertEquals(1, shadowOf(web(detail)).reloadInvocations)
    }

    @Test
    fun ticketPageLooksUpItsReservationLinkAndReportsMaintenance() {
        login()
        val main = main()
        press(main, R.id.ticketButton)
        val tickets = next() as TicketingWebActivity
        // The reservation WebView gets its address only some time after the screen opens, so the
        // test waits for any loaded URL before comparing it.
        waitUntil("the page") { pass(100); shadowOf(tickets.findViewById<WebView>(R.id.reserveWebView)).lastLoadedUrl != null }
        assertEquals("https://www.league.example/xx/ticket/reserve", shadowOf(tickets.findViewById<WebView>(R.id.reserveWebView)).lastLoadedUrl)
        Standin.set("maint", "서버 점검 중입니다.")
        press(main, R.id.ticketButton)
        val closed = next()
        confirm("서버 점검 중입니다.")
        assertTrue(closed.isFinishing)
    }
}
