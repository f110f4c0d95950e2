package kr.or.norlario.portalapp.retrofit.model

object Alarm {

    /**
     * type is welcomePush, lineupPush, winRatioPush or another push; data is a JSON text that
     * AlarmAdapter parses into AlarmDetailInfo.
     */
    data class AlarmInfo(
        var type: String,
        var regTime: String,
        var data: String
    )

    data class AlarmDetailInfo(
        var title: String,
        var desc1: String,
        var desc2: String,
        var homePlayer: String,
        var awayPlayer: String,
        var homeScore: String,
        var awayScore: String,
        var winRatio: String
    )

    /**
     * Sent as the query parameters type and teamCode.
     */
    data class AlarmContentsReqInfo(
        var type: String,
        var teamCode: String
    )

    data class AlarmContentsResInfo(
        var type: String,
        var contentUrl: String
    )
}
