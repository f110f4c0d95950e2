package kr.or.norlario.portalapp.jobs

import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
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
        val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals(R.style.AppTheme, splash.themeResId)
        val main = next() as MainActivity
        assertTrue(splash.isFinishing)
        assertEquals("https://res.league.example", Config.Url.THUMB_URL)
        assertEquals("https://www.league.example/xx", TeamUtil.getTeamLink(main))
        assertEquals("XX", pref("theme"))
        assertEquals(12, main.getTeamListWithSangmu().size)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment })
    }

    @Test
    fun maintenanceOrFailedLoadShowsPopupAndCloses() {
        Standin.set("underMaint", "on")
        var splash = start(SplashActivity::class.java)
        assertEquals("서비스 점검 중입니다. 잠시 후 다시 이용해 주세요.", message())
        tapPopup()
        assertTrue(splash.isFinishing)
        Standin.set("underMaint", null)
        Standin.set("maint", "점검 중입니다")
        splash = start(SplashActivity::class.java)
        assertEquals("점검 중입니다", message())
        tapPopup()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Play services hands the resolved link to the activity the link opened, in the intent. */
    @Test
    fun giftLinkOpensGiftTabWithPinAfterLogin() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.portal.example/g1")).setClass(app, DeepLinkSchemeActivity::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData("https://link.portal.example/g1",
            "https://portal.example/link/t-gift/P1234", 0, 0, null, null), link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        start(DeepLinkSchemeActivity::class.java, link)
        next()
        loginFor(next() as MainActivity, "tester01", "Test1234!")
        val box = nextIntent()
        assertEquals(TicketBoxActivity::class.java.name, box.component!!.className)
        assertEquals(1, box.getIntExtra("selectIndex", 0))
        assertEquals(listOf("my", "P1234"), listOf(box.getStringExtra("reserveOption"), box.getStringExtra("pinNo")))
    }

    @Test
    fun newPushTokenReachesServerWhenMainResumes() {
        login()
        Robolectric.setupService(KblFirebaseMessagingService::class.java).onNewToken("fcm-new")
        launch()
        waitUntil("the token on the server") { member("tester01").optString("pushToken") == "fcm-new" }
    }
}
