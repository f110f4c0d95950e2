package kr.or.norlario.portalapp.util

import kr.or.norlario.portalapp.AppTest
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.Standin

class ActivityUtilTest : AppTest() {

    /** A server under maintenance (503) shows its text with the period below it; the popup closes the app. */
    @Test
    fun aMaintenanceAnswerShowsItsTextAndPeriod() {
        Standin.set("maint", "서버 점검 중입니다.")
        Standin.set("maintDuration", "02:00 ~ 04:00")
        val splash = start(SplashActivity::class.java)
        assertEquals("서버 점검 중입니다.\n02:00 ~ 04:00", popup())
        click(latestDialog!!.findViewById(R.id.confirmButton))
        assertTrue(splash.isFinishing)
    }
}
