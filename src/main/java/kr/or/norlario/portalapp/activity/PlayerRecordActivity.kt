/*
 * Shows a two-tab screen in which each tab loads a page from the team's site into one WebView.
 * onCreate builds the binding, the toolbar and the tabs, then sets up the WebView and loads the
 * first tab's page. Selecting a tab reloads the WebView with that tab's path. Each load sets
 * cookies for the target host, attaches a JavaScript bridge and new clients that show progress
 * while a page loads. The bridge reports back through WebViewCallback, where only the token and
 * exit callbacks do anything: they store tokens in shared preferences or close the screen.
 */
package kr.or.norlario.portalapp.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebChromeClient
import kr.or.norlario.portalapp.base.BaseWebClient
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.base.callback.WebViewCallback
import kr.or.norlario.portalapp.databinding.ActivityPlayerRecordBinding
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.LinkUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.view.CustomTabView
import org.json.JSONObject

class PlayerRecordActivity: BaseActivity(), TabLayout.OnTabSelectedListener, WebViewCallback {
    /**
     * Assigned first in onCreate; every other method reads it, so none may run before that
     * assignment.
     */
    private lateinit var binding: ActivityPlayerRecordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: the tabs must exist before initWebView loads the page that matches the
        // first tab.
        init()
        initLayout()
        initWebView()
    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.player_record_title)
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }

        val tabList = ArrayList<String>()         // 탭에 들어가는 내용들
        tabList.add(getString(R.string.player_record_title1))
        tabList.add(getString(R.string.player_record_title2))

        // 탭 메뉴 구성 (tabLayout에 텍스트 설정)
        for (tab in tabList) {
            val tabView = CustomTabView(this)
            tabView.setText(tab)

            // The tag holds the title text, but onTabSelected chooses the page by position only,
            // so tab order must match the order of the when branches.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView).setTag(tab))
        }

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab does not trigger a load; initWebView loads that page itself.
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.mWebView.settings.javaScriptEnabled = true                  // 자바스크립트 사용 여부
        binding.mWebView.settings.javaScriptCanOpenWindowsAutomatically = true      // 자바스크립트로 새창 열기
        binding.mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE       // https 에서 http 리소스로드

        // webview 에 user agent 설정
        binding.mWebView.settings.userAgentString = ServerUtil.getWebViewUserAgent(this)
        binding.mWebView.settings.mediaPlaybackRequiresUserGesture = false  // 동영상 자동 재생
        binding.mWebView.settings.setSupportZoom(true)                      // 줌 사용 여부
        binding.mWebView.settings.builtInZoomControls = true                // 내장 줌 사용 여부
        binding.mWebView.settings.displayZoomControls = false               // 줌 컨트롤 표시 여부
        binding.mWebView.settings.useWideViewPort = true                    // 비율에 맞게 화면 줌
        binding.mWebView.settings.loadWithOverviewMode = true               // 비율에 맞게 화면 줌
        binding.mWebView.settings.domStorageEnabled = true                  // 로컬 스토리지 사용여부

        // Same path as tab position 0, so the first page shown matches the initially selected tab.
        loadUrl("${TeamUtil.getTeamLink(this)}/game/player-rank-top5")
    }

    /**
     * Runs on every tab switch, so the cookies, the bridge and both clients are set again before
     * each load, for whatever host strUrl names.
     */
    private fun loadUrl(strUrl: String) {
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Lets pages in this WebView set and send third-party cookies, on top of the first-party
        // cookies allowed above.
        cookieManager.setAcceptThirdPartyCookies(binding.mWebView, true)

        // 넷츠루 쿠키 적용
        cookieManager.setCookie(
            LinkUtil.getHostName(strUrl),
            ZenrerixUtil.createZenrerixCookieString(LinkUtil.getDomainName(strUrl))
        )
        // 언어 쿠키 적용
        cookieManager.setCookie(
            LinkUtil.getHostName(strUrl),
            EtcUtil.createLangCookieString(LinkUtil.getDomainName(strUrl))
        )

        // Page scripts reach the bridge under this name, and it routes their calls to the
        // WebViewCallback methods of this activity. Registering under the same name again replaces
        // the earlier object.
        binding.mWebView.addJavascriptInterface(KblAndroidBridge(binding.mWebView, this, this), "KblAndroid")       // 자바스크립트 콜백

        binding.mWebView.webViewClient = object: BaseWebClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The spinner is shown for each page start and hidden in onPageFinished.
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
            }
        }

        binding.mWebView.webChromeClient = BaseWebChromeClient(this)

        // An empty map, so the load sends no extra request headers.
        val extraHeaders = mapOf<String, String>()
        binding.mWebView.loadUrl(strUrl, extraHeaders)
    }

    /**
     * 탭 선택 (static tab)
     *
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Throws if the tab is null. Positions other than 0 and 1 load nothing.
        when (tab!!.position) {
            0 -> {
                loadUrl("${TeamUtil.getTeamLink(this)}/game/player-rank-top5")
            }
            1 -> {
                loadUrl("${TeamUtil.getTeamLink(this)}/game/archive-player")
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) { }
    override fun onTabReselected(tab: TabLayout.Tab?) { }

    /**
     * Both keys are read before anything is written, so if data is not JSON or lacks either key,
     * the exception is caught and neither token is stored.
     */
    override fun accessTokenCallback(data: String?) {
        try {
            val jsonObject = JSONObject(data)
            val accessToken = jsonObject.getString("accessToken")
            val refreshToken = jsonObject.getString("refreshToken")

            SharedPreferenceUtil.setStringValue(this, "accessToken", accessToken)      // 권한 토큰
            SharedPreferenceUtil.setStringValue(this, "refreshToken", refreshToken)     // 새로고침 토큰
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Login requests from the page are ignored on this screen.
     */
    override fun login(returnUrl: String) {}

    /**
     * Lets the page close this screen.
     */
    override fun exitCallback() {
        finish()
    }

    override fun changeMemInfoCallback() {

    }

    override fun getAddrCallback(data: String?) {

    }

    override fun outlinkCallback(data: String?) {

    }

    override fun onErrorCallback(data: String?) {

    }

    override fun accessTokenErrorCallback(data: String?) {

    }

    override fun checkReserveCallback(data: String?) {

    }

    override fun onCertCallback(data: String?) {

    }

    override fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) {

    }

    override fun showMessageAndClosePopup(data: String?) {

    }

    override fun onResume() {
        super.onResume()
        binding.mWebView.onResume()
        // resumeTimers and pauseTimers act on the JavaScript timers of every WebView in the
        // process, not only this one, so they are paired with this activity's resume and pause.
        binding.mWebView.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        binding.mWebView.onPause()
        binding.mWebView.pauseTimers()
    }

    /**
     * 초기화 함수
     */
    private fun init() {
    }
}
