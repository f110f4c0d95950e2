/*
 * Shows a player-and-staff screen made of a toolbar, a tab strip and one WebView, where each tab
 * stores its page URL as its tag. onCreate builds the tabs before it sets up the WebView, because
 * the first load reads the tag of tab 0. Every load, whether first or from a tab change, goes
 * through loadUrl, which sets cookies, registers the JavaScript bridge and a new client, and
 * raises tabClear so the page's history is wiped once it finishes. Back presses walk that history
 * before they close the screen. The bridge calls back through WebViewCallback, but only the token
 * and exit callbacks act here.
 */
package kr.or.norlario.portalapp.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import java.util.HashMap
import java.util.Locale
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebChromeClient
import kr.or.norlario.portalapp.base.BaseWebClient
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.base.callback.WebViewCallback
import kr.or.norlario.portalapp.databinding.ActivityPlayerStaffBinding
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.LinkUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.view.CustomTabView
import org.json.JSONObject

class PlayerStaffActivity: BaseActivity(), TabLayout.OnTabSelectedListener, WebViewCallback {

    private lateinit var binding: ActivityPlayerStaffBinding
    /**
     * Set to true in loadUrl just before each load and reset in onPageFinished, so only the first
     * page finished after a tab load clears history.
     */
    private var tabClear: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerStaffBinding.inflate(layoutInflater)
        val v = binding.root
        setContentView(v)

        // The order matters: initWebView calls getTabAt(0), so the tabs from initLayout must
        // already exist.
        init()
        initLayout()
        initWebView()
    }

    private fun init() {

    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.player_and_staff)
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }

        //서브 탭
        val subLink = TeamUtil.getPlayerAndStaffLink(this)!!
        // Needs a non-null link and subTitle, and subUrl must have at least as many entries as
        // subTitle, since title i takes subUrl[i]; for example, titles [P, S] with URLs [u0, u1]
        // give tab 0 the tag u0.
        subLink.subTitle!!.forEachIndexed { index, title ->
            val tab = CustomTabView(this)
            tab.setText(title)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tab).setTag(subLink.subUrl!![index]))
        }

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // Tabs scroll only when the default locale language is exactly "en"; every other language
        // gets fixed tabs that share the width.
        if(Locale.getDefault().language.equals("en")) {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        }
        // The listener is attached after all tabs are added, so the automatic selection of the
        // first tab during addTab never reaches onTabSelected; initWebView loads that tab itself.
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.mWebView.settings.javaScriptEnabled = true
        binding.mWebView.settings.javaScriptCanOpenWindowsAutomatically = true//자바스크립트의 window.open 사용 여부
        binding.mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.mWebView.settings.userAgentString = ServerUtil.getWebViewUserAgent(this)
        binding.mWebView.settings.mediaPlaybackRequiresUserGesture = false // 오디오 자동 실행
        binding.mWebView.settings.setSupportZoom(true) // 줌 사용여부
        binding.mWebView.settings.builtInZoomControls = true // 확대 축소 제스처 사용
        binding.mWebView.settings.displayZoomControls = false //돋보기 모양 아이콘 표시 여부
        binding.mWebView.settings.useWideViewPort = true //wide viewport를 사용 여부. 웹뷰가 컨텐츠의 크기에 맞춰짐
        binding.mWebView.settings.loadWithOverviewMode = true //WebView가 컨텐츠 사이즈에 맞게 화면을 보여줄지{just fit to screen}, 컨텐츠의 넓이를 웹뷰의 크기로 제한.
        binding.mWebView.settings.domStorageEnabled = true //로컬 스토리지(localStorage) 사용 여부.

        // Needs at least one tab, that is, a non-empty subTitle list.
        val tab = binding.tabLayout.getTabAt(0)!!
        loadUrl(tab.tag.toString()) // 첫 탭 로딩
    }

    private fun loadUrl(strUrl: String){
        // 쿠키 설정
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.mWebView, true)
        // Both cookies are stored under the URL's host name, and their values are built from its
        // domain name.
        cookieManager.setCookie(LinkUtil.getHostName(strUrl), ZenrerixUtil.createZenrerixCookieString(LinkUtil.getDomainName(strUrl)))
        cookieManager.setCookie(LinkUtil.getHostName(strUrl), EtcUtil.createLangCookieString(LinkUtil.getDomainName(strUrl)))

        // Runs on every tab load; re-adding under the same name "KblAndroid" replaces the earlier
        // bridge object for the next page.
        binding.mWebView.addJavascriptInterface(KblAndroidBridge(binding.mWebView, this, this), "KblAndroid")
        binding.mWebView.webViewClient = object : BaseWebClient(){
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
                // History is cleared only after a page loaded by a tab selection finishes, so
                // canGoBack in onBackPressed only sees pages opened within the current tab.
                if (tabClear) {
                    tabClear = false
                    binding.mWebView.clearHistory()
                }
            }
        }
        binding.mWebView.webChromeClient = BaseWebChromeClient(this)

        // The map is empty, so loadUrl sends no extra request headers.
        val map = HashMap<String, String>()
        tabClear = true
        binding.mWebView.loadUrl(strUrl, map)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Fires only when the selection changes; tapping the current tab again goes to
        // onTabReselected, which does nothing, so it does not reload.
        loadUrl(tab!!.tag.toString())
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onBackPressed() {
        // Example: tab A loads page A, a link opens page B, and back returns to A; pressing back
        // again closes the screen, because history was cleared when A finished loading.
        if(binding.mWebView.canGoBack()) {
            binding.mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun accessTokenCallback(data: String?) {
        try {

            // A null or malformed string, or a missing key, throws and is caught below; both
            // values are read before anything is saved, so neither token is stored if either one
            // fails.
            val obj = JSONObject(data)
            val accessToken = obj.getString("accessToken")
            val refreshToken = obj.getString("refreshToken")

            SharedPreferenceUtil.setStringValue(this, "accessToken", accessToken)
            SharedPreferenceUtil.setStringValue(this, "refreshToken", refreshToken)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This callback and the bridge callbacks after it, apart from exitCallback, are empty, so
     * those requests have no effect on this screen.
     */
    override fun accessTokenErrorCallback(data: String?) {
    }

    override fun onErrorCallback(data: String?) {

    }

    override fun exitCallback(){
        // Lets the page close this screen through the bridge.
        finish()
    }

    override fun login(returnUrl: String) {

    }

    override fun changeMemInfoCallback() {

    }

    override fun outlinkCallback(data: String?) {

    }

    override fun getAddrCallback(data: String?) {

    }

    override fun checkReserveCallback(data: String?) {

    }

    override fun showMessageAndClosePopup(data: String?) {

    }

    override fun onCertCallback(data: String?) {

    }

    override fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) {

    }

    // START 생명주기
    override fun onResume() {
        super.onResume()
        binding.mWebView.onResume()
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one, so
        // each pause below is paired with a resume here.
        binding.mWebView.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        binding.mWebView.onPause()
        binding.mWebView.pauseTimers()
    }
    // END 생명주기
}
