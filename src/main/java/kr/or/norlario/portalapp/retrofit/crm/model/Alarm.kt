/*
 * Request and result bodies for a member's alarm list, one alarm's detail and the report that a
 * push was opened. RequestAlarmList sends a membership number and gets back a ResultAlarmList: a
 * numeric code plus Alarm entries, each nesting a Message whose MessageData holds the push keys.
 * RequestAlarmDetail sends a membershipNo with an alarmGuid, a key that MessageData also carries.
 */
package kr.or.norlario.portalapp.retrofit.crm.model

object Alarm {

    data class RequestAlarmList(
        var membershipNo: String
    )

    data class ResultAlarmList(
        var code: Int,
        var alarmList: ArrayList<Alarm>
    )

    /**
     * sendDate is yyyy-MM-dd. message.data carries the same keys as a push.
     */
    data class Alarm(
        var sendDate: String?,
        var title: String?,
        var content: String?,
        var message: Message
    )

    data class Message(
        var data: MessageData
    )

    /**
     * All eleven keys are nullable Strings, so a missing key reads as null, and isLogin is text
     * rather than a Boolean.
     */
    data class MessageData(
        var channel: String?,
        var type: String?,
        var isLogin: String?,
        var reserveNo: String?,
        var eventType: String?,
        var eventGuid: String?,
        var teamCode: String?,
        var noticeNo: String?,
        var alarmGuid: String?,
        var outLink: String?,
        var subType: String?
    )

    data class RequestAlarmDetail(
        var membershipNo: String,
        var alarmGuid: String
    )

    data class ResultAlarmDetail(
        var code: Int,
        var message: String?
    )

    /**
     * openDate is yyyy-MM-dd HH:mm:ss.SSS.
     */
    data class RequestPushResult(
        var pushGuid: String,
        var openDate: String
    )

    data class ResultUpdatePushResult(
        var code: Int,
        var message: String?
    )
}
