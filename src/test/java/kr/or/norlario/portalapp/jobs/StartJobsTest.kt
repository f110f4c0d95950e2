/*
 * Drives the app's entry points: the launcher start through SplashActivity to MainActivity, the
 * maintenance popups that close the splash, a tapped gift link that opens the ticket box after
 * login, a plain address that closes its screen, and a new push token sent on the next resume.
 * Each test sets state through Standin and the base classes' login and launch helpers. It follows
 * the screens with start, next and nextIntent, then checks intents, preferences and the records
 * Standin keeps. SignInHost grants notifications before every test.
 */
package kr.or.norlario.portalapp.jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.DeepLinkSchemeActivity
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.activity.SplashActivity
import kr.or.norlario.portalapp.activity.TicketBoxActivity
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.fcm.KblFirebaseMessagingService
import kr.or.norlario.portalapp.fragment.HomeFragment
import kr.or.norlario.portalapp.util.TeamUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.Standin

/** Jobs 1, 2 and 9: the start, a ticket-gift link, the push token. */
class StartJobsTest : SignInHost() {

    @Test
    fun launcherLoadsRemoteConfigAndOpensHome() {
        // The intent is the one the package manager returns for the app's own package, so the
        // manifest's launcher entry is checked too.
        val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals(R.style.AppTheme, splash.themeResId)
        // The splash must hand off to MainActivity and finish itself.
        val main = next() as MainActivity
        assertTrue(splash.isFinishing)
        // These values come from the remote config loaded during the splash, so they must be set
        // by the time MainActivity exists.
        assertEquals("https://res.league.example", Config.Url.THUMB_URL)
        assertEquals("https://www.league.example/xx", TeamUtil.getTeamLink(main))
        assertEquals("XX", pref("theme"))
        assertEquals(12, main.getTeamListWithSangmu().size)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment })
    }

    @Test
    fun maintenanceOrFailedLoadShowsPopupAndCloses() {
        // The underMaint switch gives the fixed maintenance text. With it cleared, a maint message
        // is shown exactly as given.
        Standin.set("underMaint", "on")
        var splash = start(SplashActivity::class.java)
        assertEquals("서비스 점검 중입니다. 잠시 후 다시 이용해 주세요.", message())
        tapPopup()
        assertTrue(splash.isFinishing)
        // Clearing underMaint first keeps the second start from showing the first case's text
        // again.
        Standin.set("underMaint", null)
        Standin.set("maint", "점검 중입니다")
        splash = start(SplashActivity::class.java)
        assertEquals("점검 중입니다", message())
        tapPopup()
        assertTrue(splash.isFinishing)
        // Neither start may open another screen after its popup is confirmed.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Play services (the stand-in of stubs/playservices) resolve the long link that opened the app to the gift's link. */
    @Test
    fun giftLinkOpensGiftTabWithPinAfterLogin() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.portal.example/?link=https://portal.example/link/t-gift/P1234"))
        // The manifest routes the tapped link to the activity that resolves it.
        assertEquals(DeepLinkSchemeActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // The first next() is the screen the resolved link starts. Login happens on the
        // MainActivity that follows, and only then does the ticket box open.
        start(DeepLinkSchemeActivity::class.java, link)
        next()
        loginFor(next() as MainActivity, "tester01", "Test1234!")
        val box = nextIntent()
        assertEquals(TicketBoxActivity::class.java.name, box.component!!.className)
        // Index 1 with reserveOption my selects the gift tab. The PIN is the inner link's last
        // path segment, P1234.
        assertEquals(1, box.getIntExtra("selectIndex", 0))
        assertEquals(listOf("my", "P1234"), listOf(box.getStringExtra("reserveOption"), box.getStringExtra("pinNo")))
    }

    @Test
    fun anAddressThatIsNoDynamicLinkClosesItsScreen() {
        // Idling the main looper inside the wait lets the screen's callbacks run until it
        // finishes.
        val screen = start(DeepLinkSchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/link/t-gift/P1234")))
        waitUntil("the screen to close") { shadowOf(Looper.getMainLooper()).idle(); screen.isFinishing }
    }

    @Test
    fun newPushTokenReachesServerWhenMainResumes() {
        login()
        // The token arrives while logged in but before MainActivity exists, so the server only
        // sees it once launch resumes MainActivity.
        Robolectric.setupService(KblFirebaseMessagingService::class.java).onNewToken("fcm-new")
        launch()
        waitUntil("the token on the server") { member("tester01").optString("pushToken") == "fcm-new" }
    }
}
