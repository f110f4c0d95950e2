/*
 * Turns a push payload into a screen change in the main activity. Both entry points read the same
 * string keys, one from a Firebase RemoteMessage's data map and one from a Bundle. They then hand
 * the values to moveActivity, which branches on channel and then type to call a MainActivity
 * navigation method. Each entry point catches and prints any exception, so a failed cast or
 * navigation error does not reach its caller. For every branch except OUT_LINK, the activity
 * passed in must be a MainActivity.
 */
package kr.or.norlario.portalapp.util

import android.app.Activity
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage

import kr.or.norlario.portalapp.activity.MainActivity

object PushUtil {

    /**
     * A null message or missing data map leaves every value null through the safe calls; with a
     * null channel, moveActivity takes its else branch.
     */
    fun checkPushData(activity: Activity, remoteMessage: RemoteMessage?) {
        try {
            val title = remoteMessage?.notification?.title
            val body = remoteMessage?.notification?.body

            val pushGuid = remoteMessage?.data?.get("pushGuid")
            val channel = remoteMessage?.data?.get("channel")
            val isLogin = remoteMessage?.data?.get("isLogin")
            val type = remoteMessage?.data?.get("type")
            val reserveNo = remoteMessage?.data?.get("reserveNo")
            val eventType = remoteMessage?.data?.get("eventType")
            val eventGuid = remoteMessage?.data?.get("eventGuid")
            val teamCode = remoteMessage?.data?.get("teamCode")

            val noticeNo = remoteMessage?.data?.get("noticeNo")
            val alarmGuid = remoteMessage?.data?.get("alarmGuid")
            val outLink = remoteMessage?.data?.get("outLink")

            val subType = remoteMessage?.data?.get("subType")

            moveActivity(activity, channel, type, isLogin, reserveNo, eventType, eventGuid, teamCode, noticeNo, alarmGuid, outLink, subType)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bundle values come back untyped and are passed on as Any?, so a value that is not a String
     * under channel or type matches none of the string constants.
     */
    fun checkPushDataBundle(activity: Activity, remoteMessage: Bundle?) {
        try {
            val pushGuid = remoteMessage?.get("pushGuid")
            val channel = remoteMessage?.get("channel")
            val isLogin = remoteMessage?.get("isLogin")
            val type = remoteMessage?.get("type")
            val reserveNo = remoteMessage?.get("reserveNo")
            val eventType = remoteMessage?.get("eventType")
            val eventGuid = remoteMessage?.get("eventGuid")
            val teamCode = remoteMessage?.get("teamCode")

            val noticeNo = remoteMessage?.get("noticeNo")
            val alarmGuid = remoteMessage?.get("alarmGuid")
            val outLink = remoteMessage?.get("outLink")

            val subType = remoteMessage?.get("subType")

            moveActivity(activity, channel, type, isLogin, reserveNo, eventType, eventGuid, teamCode, noticeNo, alarmGuid, outLink, subType)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parameters are Any? so both sources can share this method; == uses equals, so only String
     * values match the constants. Every branch except OUT_LINK casts activity to MainActivity, so
     * any other Activity type throws ClassCastException.
     */
    fun moveActivity(activity: Activity, channel: Any?, type: Any?, isLogin: Any?, reserveNo: Any?, eventType: Any?, eventGuid: Any?, teamCode: Any?, noticeNo: Any?, alarmGuid: Any?, outLink: Any?, subType: Any?) {
        // Only CRM-channel messages are routed by type. Any other channel, including null, opens
        // the alarm page at index 1. Under CRM, an unrecognised type or TICKET_RESERVE_DETAIL does
        // nothing.
        if(channel == "CRM") {
            // USER_INFO and MYPAGE both open my page. GIFT_LIST and COUPON_LIST open the ticket
            // box at tabs 1 and 2. GAME_SCHEDULE passes subType only when it is a String,
            // otherwise an empty string. RECOMMENDED_CONTENTS and NEW_CONTENTS share one call that
            // receives type itself.
            if( type == "USER_INFO" ) {
                (activity as MainActivity).showMyPage()
            } else if( type == "MYPAGE" ) {
                (activity as MainActivity).showMyPage()
            } else if( type == "TICKET_RESERVE_DETAIL" ) {
                // no action for this type
            } else if( type == "GIFT_LIST" ) {
                (activity as MainActivity).showTicketBoxWithIndex(1)
            } else if( type == "COUPON_LIST" ) {
                (activity as MainActivity).showTicketBoxWithIndex(2)
            } else if( type == "DIRECT_CERT" ) {
                (activity as MainActivity).showDirectView()
            } else if( type == "EVENT_LIST" ) {
                (activity as MainActivity).showEventList(0)
            } else if( type == "EVENT_DETAIL" ) {
                // A detail page needs both event keys; if either is missing, the event list opens
                // at the same index instead, 0 here and 1 in the participation branch below.
                if(eventType == null || eventGuid == null) {
                    (activity as MainActivity).showEventList(0)
                } else {
                    (activity as MainActivity).showEventDetail(0, eventType.toString(), eventGuid.toString())
                }
            } else if( type == "EVENT_PARTI_LIST" ) {
                (activity as MainActivity).showEventList(1)
            } else if( type == "EVENT_PARTI_DETAIL" ) {
                if(eventType == null || eventGuid == null) {
                    (activity as MainActivity).showEventList(1)
                } else {
                    (activity as MainActivity).showEventDetail(1, eventType.toString(), eventGuid.toString())
                }
            } else if( type == "RESERVE" ) {
                (activity as MainActivity).showTicketPage(teamCode.toString())
            } else if( type == "NOTICE" ) {
                // Builds the team link plus /media/notice/ plus noticeNo, so noticeNo 42 ends the
                // URL in /media/notice/42. toString on a missing teamCode gives the text null, and
                // a missing noticeNo is interpolated as null.
                val noticeUrl = TeamUtil.getTeamLink(activity, teamCode.toString()) + "/media/notice"
                (activity as MainActivity).showContentPage("$noticeUrl/$noticeNo")
            } else if( type == "ALARM_LIST" ) {
                (activity as MainActivity).showAlarmPage(0)
            } else if( type == "ALARM_DETAIL" ) {
                (activity as MainActivity).showAlarmPage(0)
            } else if( type == "GAME_SCHEDULE" ) {
                (activity as MainActivity).showSchedule(subType as? String ?: "")
            } else if( type == "MALL" ) {
                (activity as MainActivity).showShop()
            } else if( type == "KBL_POLLS" ) {
                (activity as MainActivity).startContentWebView(activity, "https://portal.example/fan/poll", "Fan Polls", false, false)
            } else if( type == "KBL_DRAW" ) {
                (activity as MainActivity).startContentWebView(activity, "https://portal.example/fan/draw", "Fan Draw", false, false)
            } else if( type == "KBL_CHALLENGE" ) {
                (activity as MainActivity).startContentWebView(activity, "https://portal.example/fan/challenge", "Fan Challenge", false, false)
            } else if( type == "DIRECT_VIEW_HISTORY" ) {
                (activity as MainActivity).showHistoryPage()
            } else if( type == "OUT_LINK" ) {
                // This branch does not cast, so it works with any Activity. A missing outLink
                // reaches the browser helper as the text null.
                ActivityUtil.openExternalBrowser(activity, outLink.toString())
            } else if( type == "RECOMMENDED_CONTENTS" || type == "NEW_CONTENTS" ) {
                (activity as MainActivity).alarmContents(type.toString(), teamCode.toString())
            }
        } else {
            (activity as MainActivity).showAlarmPage(1)
        }
    }



}
