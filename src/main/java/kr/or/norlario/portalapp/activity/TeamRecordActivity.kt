/*
 * Shows a team's record pages in a single WebView and switches among three team-relative paths as
 * the user picks a tab. onCreate binds the layout, builds the toolbar and tabs, configures the
 * WebView and loads the first path. onTabSelected loads the other paths. Every load goes through
 * loadUrl, which sets two cookies for the target host, registers the JavaScript bridge and
 * installs clients that show and hide progress. Of the WebViewCallback methods, only
 * accessTokenCallback and exitCallback do anything here. WebView timers follow the activity's
 * resume and pause.
 */
package kr.or.norlario.portalapp.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebChromeClient
import kr.or.norlario.portalapp.base.BaseWebClient
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.base.callback.WebViewCallback
import kr.or.norlario.portalapp.databinding.ActivityTeamRecordBinding
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.LinkUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.view.CustomTabView
import org.json.JSONObject

class TeamRecordActivity : BaseActivity(), TabLayout.OnTabSelectedListener, WebViewCallback {
    /**
     * Assigned first thing in onCreate; being lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTeamRecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        initLayout()
        initWebView()
    }

    private fun init() {

    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.team_record_title)
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }

        // The order here fixes the tab positions that onTabSelected maps to paths: 0 archive-team,
        // 1 compare-team, 2 compare-offence-defence.
        val tabTitles = ArrayList<String>()
        tabTitles.add(getString(R.string.team_record_title1))
        tabTitles.add(getString(R.string.team_record_title2))
        tabTitles.add(getString(R.string.team_record_title3))

        for (tabTitle in tabTitles) {
            val customTabView = CustomTabView(this)
            customTabView.setText(tabTitle)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(customTabView).setTag(tabTitle))
        }
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // With an English default locale the tabs scroll sideways; for any other language the
        // three tabs share the full width.
        if (Locale.getDefault().language == "en"){
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }else{
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        }
        // The listener is attached only after the tabs are added, so the automatic selection of
        // the first tab fires no onTabSelected; initWebView loads that tab's page itself.
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(){
        binding.mWebView.settings.javaScriptEnabled = true
        binding.mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Lets an https page load some http subresources under WebView's compatibility rules
        // instead of blocking all of them.
        binding.mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        binding.mWebView.settings.userAgentString = ServerUtil.getWebViewUserAgent(this)
        binding.mWebView.settings.mediaPlaybackRequiresUserGesture = false
        binding.mWebView.settings.setSupportZoom(true)
        binding.mWebView.settings.builtInZoomControls = true
        binding.mWebView.settings.displayZoomControls = false
        // Together with loadWithOverviewMode, the page first renders zoomed out to fit the screen
        // width.
        binding.mWebView.settings.useWideViewPort = true
        binding.mWebView.settings.loadWithOverviewMode = true
        binding.mWebView.settings.domStorageEnabled = true
        // Same path as tab 0, loaded directly because selecting the first tab did not trigger the
        // listener.
        loadUrl(TeamUtil.getTeamLink(this) + "/game/archive-team")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws NullPointerException; a position outside 0..2 loads nothing.
        when (tab!!.position) {
            0 ->{
                loadUrl(TeamUtil.getTeamLink(this) + "/game/archive-team")
            }
            1 ->{
                loadUrl(TeamUtil.getTeamLink(this) + "/game/compare-team")
            }
            2 ->{
                loadUrl(TeamUtil.getTeamLink(this) + "/game/compare-offence-defence")
            }

        }
    }

    /**
     * Each call sets cookies, the bridge and the clients before loading, so the first request
     * already carries the cookies and the page can reach the bridge.
     */
    private fun loadUrl(strUrl: String){
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        // 서드파티 쿠키 활성화 (권한 부여)
        cookieManager.setAcceptThirdPartyCookies(binding.mWebView, true)

        // The cookie text is built from the URL's domain name but stored under its host name; both
        // values come from LinkUtil.
        val zenrerixCookie = ZenrerixUtil.createZenrerixCookieString(LinkUtil.getDomainName(strUrl))
        cookieManager.setCookie(
            LinkUtil.getHostName(strUrl),
            zenrerixCookie
        )
        val langCookie = EtcUtil.createLangCookieString(LinkUtil.getDomainName(strUrl))
        cookieManager.setCookie(
            LinkUtil.getHostName(strUrl),
            langCookie
        )

        // Page script reaches this object as the global KblAndroid. This activity is passed in
        // twice, and the bridge is registered again on every load.
        binding.mWebView.addJavascriptInterface(
            KblAndroidBridge(
                binding.mWebView,
                this,
                this
            ), "KblAndroid")

        // Each override calls super first, so BaseWebClient's own handling runs before the
        // progress indicator is shown or hidden.
        binding.mWebView.webViewClient = object : BaseWebClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
            }
        }

        binding.mWebView.webChromeClient = BaseWebChromeClient(this)
        // An empty map sends no extra headers, so the request matches a plain loadUrl.
        val extraHeaders: MutableMap<String, String> = HashMap()
        binding.mWebView.loadUrl(strUrl, extraHeaders)
    }

    /**
     * Both keys are read before anything is saved. If refreshToken is missing, getString throws
     * before either value is stored. Any exception, including one from null or malformed data, is
     * caught and only printed.
     */
    override fun accessTokenCallback(data: String?) {
        try {
            val jsonObject = JSONObject(data)
            val accessToken = jsonObject.getString("accessToken")
            val refreshToken = jsonObject.getString("refreshToken")
            SharedPreferenceUtil.setStringValue(this, "accessToken", accessToken);
            SharedPreferenceUtil.setStringValue(this, "refreshToken", refreshToken);
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun accessTokenErrorCallback(data: String?) {

    }

    override fun changeMemInfoCallback() {

    }

    override fun checkReserveCallback(data: String?) {

    }

    /**
     * Lets the page close this screen.
     */
    override fun exitCallback() {
        finish()
    }

    override fun getAddrCallback(data: String?) {

    }

    override fun login(returnUrl: String) {

    }

    override fun onCertCallback(data: String?) {

    }

    override fun onErrorCallback(data: String?) {

    }

    override fun outlinkCallback(data: String?) {

    }

    override fun showMessageAndClosePopup(data: String?) {

    }

    override fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) {

    }

    override fun onResume() {
        super.onResume()
        binding.mWebView.onResume()
        // resumeTimers and pauseTimers act on JavaScript timers for every WebView in the process,
        // not only this one.
        binding.mWebView.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        binding.mWebView.onPause()
        binding.mWebView.pauseTimers()
    }
}
