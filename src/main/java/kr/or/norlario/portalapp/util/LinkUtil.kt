/*
 * Opens the target of a tapped banner, either in the external browser or inside MainActivity, and
 * pulls host parts out of URL strings. Both banner methods follow the same path. Outbound links
 * without an http or https scheme get the team link put in front of them. In-app links first check
 * that login-only banners have a stored access token, and show the login popup if not. Any
 * exception during a banner launch is swallowed, so a failed tap just does nothing.
 */
package kr.or.norlario.portalapp.util

import android.content.Context
import android.content.Intent
import kr.or.norlario.portalapp.activity.CrmEvent.CrmEventActivity
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.retrofit.model.Contents

object LinkUtil {
    /* 주어진 URL이 전체 경로로 표시되어야 하는지 확인 */
    fun isUrlFullPath(url : String): Boolean {
        return StringUtil.isNotNullOrEmpty(url)
                && (url.startsWith("http://", true)
                || url.startsWith("https://", true))
    }

    fun startPopupBannerLink(
        context: Context,
        banner: Contents.PopupBannerInfo?,
        activity: MainActivity
    ) {
        try {
            // The safe call means a null banner does nothing.
            banner?.run {
                if (this.isOutLink) {
                    var strUrl = this.linkUrl
                    if (StringUtil.isNotNullOrEmpty(strUrl)) {
                        // 상대 경로면 팀 링크를 앞에 붙인다
                        if (!isUrlFullPath(strUrl)) {
                            strUrl = TeamUtil.getTeamLink(context) + strUrl
                        }
                        ActivityUtil.openExternalBrowser(context, strUrl)
                    }
                } else {
                    // An empty in-app link does nothing; a non-empty one goes to the web view
                    // unchanged, with no team link prefix.
                    if (this.linkUrl != "") {
                        // An empty stored access token counts as logged out, so a login-only
                        // banner opens the login popup instead of the page.
                        if (this.isLogin
                            && SharedPreferenceUtil.getStringValue(activity, "accessToken")
                                .toString() == ""
                        ) {
                            ActivityUtil.showLoginPopup(activity)
                        } else {
                            activity.startContentWebView(
                                activity,
                                this.linkUrl,
                                title = "",
                                usingPopup = false,
                                usingRefresh = false
                            )
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun startBannerInLink(
        context: Context,
        banner: Contents.BannerInfo?,
        activity: MainActivity
    ) {
        try {
            banner?.run {
                banner.isOutLink
                if (this.isOutLink) {
                    var strUrl: String  = banner.link.toString()
                    if (StringUtil.isNotNullOrEmpty(strUrl)) {
                        if (!isUrlFullPath(strUrl)) {
                            strUrl = TeamUtil.getTeamLink(context) + strUrl
                        }
                        ActivityUtil.openExternalBrowser(context, strUrl)
                    }
                } else {
                    if (this.link != "") {
                        if (this.isLogin
                            && SharedPreferenceUtil.getStringValue(activity, "accessToken")
                                .toString() == ""
                        ) {
                            ActivityUtil.showLoginPopup(activity)
                        } else if(this.appInlinkType == "30") {
                            activity.showTicketPage(TeamUtil.getSelectedTeamCode(activity))
                        } else if(this.appInlinkType == "40") {
                            activity.startActivity(Intent(activity, CrmEventActivity::class.java))
                        } else {
                            activity.startContentWebView(
                                activity,
                                TeamUtil.getTeamLink(activity) + this.link,
                                this.bannerTitle,
                                usingPopup = false,
                                usingRefresh = false
                            )
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun getHostName(strUrl: String): String {
        var indexStart = strUrl.indexOf("//")
        indexStart = if (indexStart == -1) 0 else indexStart + 2
        var indexEnd = strUrl.indexOf('/', indexStart)
        indexEnd = if (indexEnd < 0) strUrl.length else indexEnd
        val indexPort = strUrl.indexOf(':', indexStart)
        // A colon ends the host only when it comes before the path slash, so a colon inside the
        // path is ignored.
        indexEnd = if (1 <= indexPort && indexPort < indexEnd) indexPort else indexEnd
        return strUrl.substring(0, indexEnd)
    }

    fun getDomainName(strUrl: String): String {
        var indexStart = strUrl.indexOf("//")
        indexStart = if (indexStart == -1) 0 else indexStart + 2 //http 라면 +7 https 라면 + 8
        var indexEnd = strUrl.indexOf('/', indexStart)
        indexEnd = if (indexEnd < 0) strUrl.length else indexEnd
        val indexPort = strUrl.indexOf(':', indexStart)
        indexEnd = if (1 <= indexPort && indexPort < indexEnd) indexPort else indexEnd
        return strUrl.substring(indexStart, indexEnd)
    }
}
