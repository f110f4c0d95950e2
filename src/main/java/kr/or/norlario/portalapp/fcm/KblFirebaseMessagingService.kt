/*
 * Turns Firebase Cloud Messaging callbacks into local behaviour. A refreshed registration token is
 * saved to shared preferences under "fcmToken" before the token-sending method is called. Each
 * incoming message becomes a system notification whose tap opens SplashActivity with the whole
 * RemoteMessage attached as the "fcmData" extra. After posting, the service checks whether this
 * package runs in a foreground process and, if not, briefly wakes the screen.
 */
package kr.or.norlario.portalapp.fcm

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.PowerManager
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.SplashActivity
import kr.or.norlario.portalapp.util.SharedPreferenceUtil

class KblFirebaseMessagingService : FirebaseMessagingService() {

    private val mHandler = Handler()

    // push service ----------------------------------
    private val CHANNEL_ID = "KBL"          // 알림 채널 id
    val CRM = "CRM"

    private val PUSH_GUID = "pushGuid"

    // 공통 데이터 key
    private val CHANNEL = "channel"
    /**
     * Keys looked up in the message's data map, whose values all arrive as strings.
     */
    private val TYPE = "type" // 공통 타입
    private val IS_LOGIN = "isLogin"

    // 개별 데이터 key
    private val RESERVE_NO = "reserveNo"
    private val EVENT_TYPE = "eventType"
    private val EVENT_GUID = "eventGuid"
    private val TEAM_CODE = "teamCode"
    private val NOTICE_NO = "noticeNo"
    private val ALARM_GUID = "alarmGuid"
    private val OUT_LINK = "outLink"
    private val SUB_TYPE = "subType"



    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // 갱신된 FCM 등록 토큰 저장
        SharedPreferenceUtil.setStringValue(applicationContext, "fcmToken", token)
        // The token is stored first, so it stays in preferences even if the send call throws.
        sendTokenToServer()
    }

    /**
     * The two try blocks are independent: an exception while reading the data payload is only
     * printed, and the notification step below still runs.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        try {
            val title = remoteMessage.notification?.title
            val body = remoteMessage.notification?.body
            // 서비스 에서 받은 데이터
            Log.d("ilgwon", "fcm title $title body $body")

            // 푸시 메시지.get
            val map = remoteMessage.data
            // Each lookup uses map?.get, so a key absent from the payload simply yields null.
            val pushGuid = map?.get(PUSH_GUID)
            val channelId = map?.get(CHANNEL)
            val isLogin = map?.get(IS_LOGIN)
            val type = map?.get(TYPE)
            val reserveNo = map?.get(RESERVE_NO)
            val eventType = map?.get(EVENT_TYPE)
            val eventGuid = map?.get(EVENT_GUID)
            val teamCode = map?.get(TEAM_CODE)
            val noticeNo = map?.get(NOTICE_NO)
            val alarmGuid = map?.get(ALARM_GUID)
            val outLink = map?.get(OUT_LINK)
            val subType = map?.get(SUB_TYPE)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            createNotification(remoteMessage)

            // The notification is always posted first; the screen wake happens only when no
            // foreground-importance process lists this package.
            if (isAppIsInBackground(this)) {
                wakeUpBlackScreen()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 블랙스크린 ON
     */
    private fun wakeUpBlackScreen() {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        @Suppress("DEPRECATION")
        val wlFlag = PowerManager.SCREEN_BRIGHT_WAKE_LOCK or
                PowerManager.ACQUIRE_CAUSES_WAKEUP or
                PowerManager.FULL_WAKE_LOCK
        val wl = pm.newWakeLock(wlFlag, "TAG")
        // With a timeout of 5 * 1000L = 5000 ms, the lock releases itself after five seconds, so
        // no explicit release call is needed.
        wl.acquire(5 * 1000L)
    }

    /**
     * push notification 생성
     * @param remoteMessage FCM 에서 받은 전체 data
     */
    private fun createNotification(remoteMessage: RemoteMessage) {

        // 푸시 메시지 클릭시 이동 Intent
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(this@KblFirebaseMessagingService, SplashActivity::class.java)
        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK drops the
        // existing task so the splash screen starts fresh.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // splash activity 넘길 fcm 데이터가 있는 경우
        notificationIntent.putExtra("fcmData", remoteMessage)
        // The request code comes from the current time cut to an Int, so notifications posted at
        // different moments usually get distinct PendingIntents and FLAG_UPDATE_CURRENT does not
        // replace an earlier notification's fcmData extra.
        val contentIntent = PendingIntent.getActivity(this@KblFirebaseMessagingService, System.currentTimeMillis().toInt(),
                                                      notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // push notification 생성
        val builder = NotificationCompat.Builder(this@KblFirebaseMessagingService, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_app_kbl_round)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder.setSmallIcon(R.mipmap.ic_app_kbl_round)
            // From API 26 a notification needs a channel; creating one again with the same id on
            // every message does not reset an importance the user has changed.
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
            channel.description = "KBL 앱 알림 서비스"
            notificationManager.createNotificationChannel(channel)
        } else {
            builder.setSmallIcon(R.mipmap.ic_app_kbl_round)
        }

        // Math.random() is in [0, 1), so the id ranges from 0 to 9998; for example, 0.5 gives
        // 4999.
        val notificationId = (Math.random() * 9999).toInt()
        NotificationManagerCompat.from(this).notify(notificationId, builder.build())
    }

    /**
     * 앱이 백그라운드에 있는지 확인
     * @param context
     */
    private fun isAppIsInBackground(context: Context): Boolean {
        // The flag starts true and only becomes false once a matching package is found; break
        // leaves only the inner loop, but the flag is never set back to true.
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in am.runningAppProcesses) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in process.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                        break
                    }
                }
            }
        }

        return isInBackground
    }

    fun sendTokenToServer() {
    }

}
