/*
 * Tests push handling end to end. A message handed to KblFirebaseMessagingService is posted as a
 * notification whose tap restarts the splash screen with the push data, and the splash screen,
 * started with that data as extras, goes on to Main and then to the screen for the push's type.
 * openedPush grants the notification permission, starts the splash screen with the data and
 * returns Main, so the next started intent shows where the push led. The rest covers the
 * notification permission request on Main and the alarm inbox with its links. Opened pushes that
 * carry a pushGuid are recorded in Standin's "pushResults".
 */
package kr.or.norlario.portalapp.jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.AlarmActivity
import kr.or.norlario.portalapp.activity.CheckWatchActivity
import kr.or.norlario.portalapp.activity.CrmEvent.CrmEventActivity
import kr.or.norlario.portalapp.activity.CrmEvent.RouletteEventActivity
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.activity.SplashActivity
import kr.or.norlario.portalapp.activity.TicketBoxActivity
import kr.or.norlario.portalapp.fcm.KblFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Standin

class PushJobsTest : UserJobsHost() {
    /**
     * Every push data value is put as a string extra.
     */
    private fun extras(vararg data: Pair<String, String>) = Bundle().apply { data.forEach { putString(it.first, it.second) } }

    /** Splash opened by the system tray with a push's data as extras (app in the background), up to Main. */
    private fun openedPush(vararg data: Pair<String, String>): MainActivity {
        // The permission is granted up front; without it Main asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        start(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtras(extras(*data)))
        return next() as MainActivity
    }

    @Test
    fun pushIsPostedOnTheKblChannelAndItsTapOpensItsEvent() {
        login()
        // The "gcm.n.*" keys give the notification part of the message; the other keys are the
        // app's own push data.
        val message = RemoteMessage(extras("gcm.n.e" to "1", "gcm.n.title" to "이벤트 오픈", "gcm.n.body" to "행운의 룰렛 이벤트가 시작되었습니다.",
            "pushGuid" to "PUSH-2", "channel" to "CRM", "type" to "EVENT_DETAIL", "eventType" to "ROULETTE", "eventGuid" to "E-ROUL-01", "isLogin" to "true"))
        // The service is created and handed the message directly.
        Robolectric.setupService(KblFirebaseMessagingService::class.java).onMessageReceived(message)
        val manager = app.getSystemService(NotificationManager::class.java)
        // single fails unless exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("KBL", posted.channelId)
        // The channel the push used was created with high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("KBL").importance)
        assertEquals("이벤트 오픈", posted.extras.getString("android.title"))
        // The intent the notification's PendingIntent would send on a tap.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        start(SplashActivity::class.java, tap)
        // The tap leads through Main and the event screen to the roulette event.
        assertTrue(next() is MainActivity)
        assertTrue(next() is CrmEventActivity)
        see(next() as RouletteEventActivity, "개막 기념 행운의 룰렛")
        // Opening the push reported its pushGuid.
        assertTrue(Standin.get("pushResults", null).contains("PUSH-2"))
    }

    @Test
    fun anOpenedPushGoesToTheScreenOfItsType() {
        login()
        openedPush("channel" to "CRM", "type" to "GIFT_LIST", "pushGuid" to "PUSH-4")
        // A gift push opens the ticket box at index 1.
        nextIntent().let { assertEquals(TicketBoxActivity::class.java.name, it.component!!.className); assertEquals(1, it.getIntExtra("selectIndex", 0)) }
        openedPush("channel" to "CRM", "type" to "DIRECT_CERT")
        assertEquals(CheckWatchActivity::class.java.name, nextIntent().component!!.className)
        // A notice push builds its page from teamCode and noticeNo.
        openedPush("channel" to "CRM", "type" to "NOTICE", "teamCode" to "35", "noticeNo" to "3001")
        assertEquals("https://www.league.example/35/media/notice/3001", nextIntent().getStringExtra("loadUrl"))
        openedPush("channel" to "CRM", "type" to "NEW_CONTENTS", "teamCode" to "35")
        assertEquals("https://www.league.example/xx/media/video/1037", nextIntent().getStringExtra("loadUrl"))
        // The cms channel is given in lower case here; a lineup push opens the alarm screen at
        // index 1.
        openedPush("channel" to "cms", "type" to "lineupPush")
        nextIntent().let { assertEquals(AlarmActivity::class.java.name, it.component!!.className); assertEquals(1, it.getIntExtra("selectIndex", 0)) }
        // Only the gift push carried a pushGuid.
        assertTrue(Standin.get("pushResults", null).contains("PUSH-4"))
    }

    @Test
    fun aPushThatNeedsLoginOpensAfterLoggingIn() {
        // No login has happened, so the push needing one waits until loginFor logs in on Main.
        val main = openedPush("channel" to "CRM", "type" to "DIRECT_CERT", "isLogin" to "true")
        loginFor(main)
        assertEquals(CheckWatchActivity::class.java.name, nextIntent().component!!.className)
    }

    @Test
    fun mainAsksForNotificationsAndTellsWhenRefused() {
        val main = launch()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // A refusal shows a toast saying push cannot be received.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("푸시 알림 권한이 없어 푸시수신이 불가능합니다.", ShadowToast.getTextOfLatestToast())
        // Clears the toast so the granted case can prove it shows none.
        ShadowToast.reset()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun inboxListsCrmAlarmsAndGameAlarmsAndOpensAnAlarmsScreen() {
        login()
        val main = main()
        press(main, R.id.alarmButton)
        val inbox = next() as AlarmActivity
        see(inbox, "이벤트 오픈")
        // Alarms of a hidden type are left out of the inbox.
        assertTrue(shown(inbox).contains("경기 일정 변경 안내") && !shown(inbox).contains("선물 도착"))
        tap(inbox, "이벤트 오픈")
        assertTrue(next() is CrmEventActivity)
        assertTrue(next() is RouletteEventActivity)
        // Switches to the game alarm list.
        press(inbox, R.id.matchAlarmList)
        see(inbox, "김테스트님, 환영합니다")
    }

    @Test
    fun inboxWhoseAlarmsAreAllOfHiddenTypesSaysItHasNone() {
        // This account's alarms are all of hidden types.
        login("tester02", "Test5678!")
        press(main(), R.id.alarmButton)
        see(next() as AlarmActivity, app.getString(R.string.no_alarm_list))
    }

    @Test
    fun inboxScheduleAlarmReturnsToTheMatchTabNoticeAndLinkOpenTheirPages() {
        login()
        val main = main()
        press(main, R.id.alarmButton)
        // The request intent is kept and started by hand, so the inbox's result can be handed back
        // to Main.
        val ask = nextIntent()
        val inbox = start(AlarmActivity::class.java, ask)
        see(inbox, "팬 페이지")
        tap(inbox, "새 공지사항")
        assertEquals("https://www.league.example/35/media/notice/3001", nextIntent().getStringExtra("loadUrl"))
        tap(inbox, "팬 페이지")
        assertEquals("https://www.league.example/fan", nextIntent().dataString)
        tap(inbox, "이번 주 경기 일정")
        // The schedule alarm closes the inbox with a result.
        assertTrue(inbox.isFinishing)
        shadowOf(main).receiveResult(ask, shadowOf(inbox).resultCode, shadowOf(inbox).resultIntent)
        // Given that result, Main selects its match tab.
        assertTrue(main.findViewById<android.view.View>(R.id.matchButton).isSelected)
    }
}
