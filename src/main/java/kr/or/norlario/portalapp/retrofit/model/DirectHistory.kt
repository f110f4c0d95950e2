/*
 * Describes a team's head-to-head history. ViewHistory bundles the WinRateInfo totals, split into
 * home and away, with an optional BannerInfo and a list of MatchInfo games. CheckinSeasonInfo
 * pairs a numeric season code with its period text.
 */
package kr.or.norlario.portalapp.retrofit.model

object DirectHistory {

    data class CheckinSeasonInfo(
        var seasonCode: Int,
        var seasonPeriod: String
    )

    /**
     * bannerInfo is left out when the team has no banner.
     */
    data class ViewHistory(
        var winRateInfo: WinRateInfo,
        var bannerInfo: BannerInfo?,
        var matchList: ArrayList<MatchInfo>
    )

    /**
     * Each rate is a String as sent, beside an Int count of games for the whole, home and away.
     */
    data class WinRateInfo(
        var totalCount: Int,
        var totalWinRate: String,
        var homeCount: Int,
        var homeWinRate: String,
        var awayCount: Int,
        var awayWinRate: String
    )

    data class BannerInfo(
        var thumbnailPath: String?,
        var link: String?
    )

    data class MatchInfo(
        var gameDate: String,
        var weekDay: String,
        var gameStart: String,
        var stadiumname: String,
        var tv: String?,
        var tcodeH: String,
        var tcodeA: String,
        var scoreH: Int,
        var scoreA: Int,
        var tnameH: String,
        var tnameA: String
    )
}
