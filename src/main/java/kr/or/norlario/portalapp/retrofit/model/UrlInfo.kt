package kr.or.norlario.portalapp.retrofit.model

object UrlInfo {

    /**
     * One version entry of version.json. underMaint true stops the app with maintMsg.
     */
    data class UrlInfo(
        var apiUrl: String,
        var resUrl: String,
        var underMaint: Boolean,
        var maintMsg: String
    )

    data class DLeagueUrl(
        var url: String?
    )

    /**
     * One item of the more menu. type is web, appWithWeb or ready; login is required for web and
     * appWithWeb, whose tabs come from subTitle and subUrl.
     */
    data class MenuInfo(
        var name: String,
        var icon: String?,
        var type: String,
        var login: Boolean?,
        var url: String?,
        var outlink: Boolean?,
        var accessToken: Boolean,
        var subTitle: List<String>?,
        var subUrl: List<String>?
    )

    data class TeamMoreMenuInfo(
        var teamCode: String,
        var menuList: ArrayList<MenuInfo>
    )

    data class BaseUrlInfo(
        var teamCode: String,
        var baseUrl: String
    )

    data class SnsInfo(
        var type: String,
        var url: String
    )

    data class SnsInfoList(
        var teamCode: String,
        var snsList: ArrayList<SnsInfo>
    )

    data class PlayerAndStaffUrlInfo(
        var teamCode: String,
        var subTitle: ArrayList<String>?,
        var subUrl: ArrayList<String>?
    )
}
