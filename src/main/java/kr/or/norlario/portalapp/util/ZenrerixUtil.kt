/*
 * Sends analytics events through NLogger, and most of them are tagged with a domain taken from the
 * selected team. Screen enter and exit, detail-link and page events each build a new parameter map
 * and send nothing for an empty name. Button clicks add host and device entries to a map the
 * caller supplies. The team domain is worked out again on every call from the menu list JSON
 * cached in shared preferences, with a fixed fallback domain. It also registers the user id and
 * builds a cookie carrying the logger's device id for server-side matching.
 */
package kr.or.norlario.portalapp.util

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrerix.nlogger.NLogger
import kr.or.norlario.portalapp.application.BaseApplication
import kr.or.norlario.portalapp.retrofit.model.UrlInfo

object ZenrerixUtil {
    private const val DEFAULT_APP_DOMAIN = "app.portal.example"
    // 서비스 아이디
    private const val SERVICE_ID = "wc.portal.example"
    // 이벤트 코드
    private const val ACTION_ENTER = "ENTER"
    private const val ACTION_EXIT = "EXIT"
    private const val ACTION_HIGHLIGHT = "HIGHLIGHT"
    // 이벤트 키값
    private const val KEY_SCREEN_NAME = "SCREEN_NAME"
    private const val KEY_DETAIL_LINK = "DETAIL_LINK"
    // 기본 파라미터
    private const val DEVICE = "device"
    private const val HOST = "host"
    private const val DEVICE_NAME = "ANDROID"

    // nethru에서 정의한 약속된 항목
    private const val NT_BUTTON_NAME = "btnName"
    private const val NT_TEAM_NAME = "teamNm"

    /**
     * Custom Event 별도 이름 생성하여 전송
     */
    fun event(strKey : String, strValue : String) {
        val param = HashMap<String, String>()
        param[strKey] = strValue
        NLogger.event(true,"serviceId", "testAction", param)
    }

    /**
     * 상세보기 이벤트 전송
     */
    fun eventHighLight(link : String) {
        if ( link.isNotEmpty() ) {
            val domainName = getTeamDomain()
            val param = HashMap<String, String>()
            param[KEY_DETAIL_LINK] = link
            NLogger.event(true, domainName, ACTION_HIGHLIGHT, param)
        }
    }

    /**
     * Active 이벤트
     * 화면 진입
     */
    fun eventActive(activityName : String) {
        if ( activityName.isNotEmpty() ) {
            val domainName = getTeamDomain()
            val param = HashMap<String, String>()
            param[KEY_SCREEN_NAME] = activityName
            NLogger.event(true, domainName, ACTION_ENTER, param)
        }
    }

    /**
     * KEY_SCREEN_NAME 이벤트,
     * 특정 화면 종료
     */
    fun eventStop(activityName : String) {
        if ( activityName.isNotEmpty() ) {
            val domainName = getTeamDomain()
            val param = HashMap<String, String>()
            param[KEY_SCREEN_NAME] = activityName
            NLogger.event(true, domainName, ACTION_EXIT, param)
        }
    }

    /**
     * 회원 ID 등록
     */
    fun setUserId(userId : String) {
        var userId_ = userId
        try {
            // Square brackets are removed before registering, so "[abc]" becomes "abc"; any
            // exception from the logger is printed and ignored.
            if(userId.contains("[") || userId.contains("]")) {
                userId_ = userId_.replace("[", "").replace("]", "")
            }
            NLogger.setUserId(userId_)
        } catch ( e: Exception ) {
            e.printStackTrace()
        }

    }

    /**
     * 공통 Custom Button Event 클릭시 호출
     */
    fun clickButton(pageName: String, param: MutableMap<String, String>) {
        // Writes host and device into the caller's own map in place, and the page name serves as
        // the event action under SERVICE_ID.
        if ( pageName.isNotEmpty() ) {
            val domainName = getTeamDomain()
            param[HOST] = domainName
            param[DEVICE] = DEVICE_NAME
            NLogger.event(true, SERVICE_ID, pageName, param)
        }
    }

    fun clickReserveButton(teamName: String) {
        val param = HashMap<String, String>()
        param[NT_BUTTON_NAME] = "예매하기"
        param[NT_TEAM_NAME] = teamName
        clickButton("reserve", param)
    }

    /**
     * Sends the same host and device parameters as clickButton, but in a new map.
     */
    fun eventEnter(pageName: String) {
        if ( pageName.isNotEmpty() ) {
            val domainName = getTeamDomain()
            val param = HashMap<String, String>()
            param[HOST] = domainName
            param[DEVICE] = DEVICE_NAME
            NLogger.event(true, SERVICE_ID , pageName, param)
        }
    }

    /**
     * 선택된 팀의 도메인을 메뉴 목록에서 찾는다. 없으면 기본 도메인.
     */
    fun getTeamDomain(): String {
        // Returns the fallback domain when no application context is set, when reading or parsing
        // the stored JSON throws, or when no entry matches the selected team code.
        try {
            var appContext =
                BaseApplication.mApplicationContext ?: return DEFAULT_APP_DOMAIN
            val menuLists = SharedPreferenceUtil.getStringValue(appContext, "menuLists")
            val arrList = Gson().fromJson<ArrayList<UrlInfo.BaseUrlInfo>>(
                menuLists, object : TypeToken<ArrayList<UrlInfo.BaseUrlInfo>>() {}.type
            )
            val teamCode = TeamUtil.getSelectedTeamCode(appContext)
            arrList.forEach {
                if (teamCode == it.teamCode)
                    return it.baseUrl.replace("https://","app.")
            }
        } catch (e: Exception) {
            Log.d("ZenrerixUtil", "ZenrerixUtil.getDomain() Exception")
        }
        return DEFAULT_APP_DOMAIN
    }
    /**
     * zenrerix server-side user 식별을 위한 쿠키 문자열 생성
     */
    fun createZenrerixCookieString(domainName: String): String {
        // The logger's device id (a Context has a getDeviceId of its own)
        var cookieString = "PCID=${NLogger.getLoggerDeviceId()}"
        // Scopes the cookie to the given domain with path '/' and a far-future expiry, so it
        // outlives the session.
        cookieString += "; expires=1 Jan 4000 00:00:00 GMT;path=/; domain=${domainName};"
        Log.d("ZenrerixUtil","cookieString : $cookieString")
        return cookieString
    }
}
