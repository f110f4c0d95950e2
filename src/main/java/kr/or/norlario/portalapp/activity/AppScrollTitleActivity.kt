/*
 * Shows a titled screen whose tabs each load a web page into one shared WebView. onCreate runs
 * initLayout, which builds one tab per subtitle found for the intent's "title" extra and stores
 * the matching URL as the tab's tag. It then runs initWebView, which configures the WebView and
 * loads the first tab's URL. Selecting a tab calls loadUrl again, which sets cookies, attaches the
 * "KblAndroid" bridge and installs a fresh web client. The bridge reports back through the
 * WebViewCallback methods, of which only the token and exit callbacks act here.
 */
package kr.or.norlario.portalapp.activity

import android.annotation.SuppressLint
import android.content.Intent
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
import kr.or.norlario.portalapp.databinding.ActivityAppScrollTitleBinding
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.LinkUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.view.CustomTabView

import org.json.JSONObject

class AppScrollTitleActivity: BaseActivity(), WebViewCallback, TabLayout.OnTabSelectedListener {

    private lateinit var binding: ActivityAppScrollTitleBinding

    override fun accessTokenCallback(data: String?) {
        try {
            // Both values are read before either is stored. Null or malformed data, or a missing
            // key, throws into the catch, so a response lacking refreshToken saves no accessToken
            // either.
            val objData = JSONObject(data)
            val accessToken = objData.getString("accessToken")
            val refreshToken = objData.getString("refreshToken")
            SharedPreferenceUtil.setStringValue(this, "accessToken", accessToken)
            SharedPreferenceUtil.setStringValue(this, "refreshToken", refreshToken)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun accessTokenErrorCallback(data: String?) {

    }

    override fun changeMemInfoCallback() {

    }

    override fun checkReserveCallback(data: String?) {

    }

    override fun getAddrCallback(data: String?) {

    }

    override fun login(returnUrl: String) {

    }

    override fun onCertCallback(data: String?) {

    }

    override fun onErrorCallback(data: String?) {

    }

    /**
     * Lets page script close this screen through the bridge.
     */
    override fun exitCallback() {
        finish()
    }

    override fun outlinkCallback(data: String?) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppScrollTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initLayout must run before initWebView, because initWebView loads the URL tagged on tab
        // 0, which only exists once the tabs are built.
        init()
        initLayout()
        initWebView()
    }

    private fun init() {}

    private fun initLayout() {
        binding.toolbar.title.text = intent.getStringExtra("title")
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }

        // A missing title extra becomes the text "null" here. A null lookup shows the restart
        // popup instead. subUrl is indexed with subTitle's positions, so it must hold at least as
        // many entries as subTitle.
        TeamUtil.getAboutLink(this, intent.getStringExtra("title").toString())?.let {
            for ((index, text) in it.subTitle!!.withIndex()) {
                CustomTabView(this).let { tabview ->
                    tabview.setText(text)
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabview).setTag(it.subUrl!![index]))
                }
            }

            // Korean keeps the default fixed mode unless there are more than four tabs, so five
            // subtitles scroll while four share the width. Every other language always scrolls.
            if (Locale.getDefault().language == "ko") {
                if (it.subTitle!!.size > 4) {
                    binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                }
            } else {
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
        } ?: run {
            ActivityUtil.showOneButtonPopup(this, getString(R.string.error_reboot), object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finishAffinity()
                    // Closes every activity in this task before restarting from SplashActivity.
                    val nextIntent = Intent(this@AppScrollTitleActivity, SplashActivity::class.java)
                    startActivity(nextIntent)
                }
            })
        }

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // The listener is registered after the tabs are added, so selecting the first tab during
        // addTab does not trigger a load. The first page comes from initWebView.
        binding.tabLayout.addOnTabSelectedListener(this)

    }

    override fun onPause() {
        binding.mWebView.onPause()
        // pauseTimers pauses timers for all WebViews in the process, so it is paired with
        // resumeTimers in onResume.
        binding.mWebView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mWebView.onResume()
        binding.mWebView.resumeTimers()
    }

    override fun onBackPressed() {
        // Back walks the WebView's history first and closes the screen only when none is left.
        if (binding.mWebView.canGoBack()) {
            binding.mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.mWebView.settings.javaScriptEnabled = true
        binding.mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.mWebView.settings.userAgentString = ServerUtil.getWebViewUserAgent(this)
        binding.mWebView.settings.mediaPlaybackRequiresUserGesture = false
        binding.mWebView.settings.setSupportZoom(true)
        binding.mWebView.settings.builtInZoomControls = true
        binding.mWebView.settings.displayZoomControls = false
        binding.mWebView.settings.useWideViewPort = true
        binding.mWebView.settings.loadWithOverviewMode = true
        binding.mWebView.settings.domStorageEnabled = true
        try {
            // When no tab exists, as in the restart-popup case, getTabAt returns null. The
            // resulting exception is swallowed and nothing loads.
            loadUrl(binding.tabLayout.getTabAt(0)!!.tag.toString())
        } catch (e: Exception) {

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadUrl(strUrl: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.mWebView, true)

        // Both cookies are set for the target host before each load, so they are present on a
        // tab's first request.
        cookieManager.setCookie(
            LinkUtil.getHostName(strUrl),
            ZenrerixUtil.createZenrerixCookieString(LinkUtil.getDomainName(strUrl))
        )
        cookieManager.setCookie(
            LinkUtil.getHostName(strUrl),
            EtcUtil.createLangCookieString(LinkUtil.getDomainName(strUrl))
        )

        // This is re-added on every tab switch under the same name, which replaces the earlier
        // object for pages loaded afterwards.
        binding.mWebView.addJavascriptInterface(
            KblAndroidBridge(binding.mWebView, this, this), "KblAndroid"
        )

        // A new client is built for each load, so clearOnFinish starts true again on every tab
        // switch. Each tab's history therefore begins at its first page.
        binding.mWebView.webViewClient = object : BaseWebClient() {

            private var clearOnFinish = true

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
                // History is cleared only after the tab's first page finishes, so Back walks the
                // pages followed within the tab and then closes the screen.
                if (clearOnFinish) {
                    clearOnFinish = false
                    binding.mWebView.clearHistory()
                }
            }
        }
        binding.mWebView.webChromeClient = BaseWebChromeClient(this@AppScrollTitleActivity)
        // Loads with no extra request headers.
        binding.mWebView.loadUrl(strUrl, HashMap())
    }

    override fun showMessageAndClosePopup(data: String?) {}

    override fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tag holds the subUrl entry set in initLayout for this tab.
        loadUrl(tab!!.tag.toString())
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Tapping the current tab again does not reload its page.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
