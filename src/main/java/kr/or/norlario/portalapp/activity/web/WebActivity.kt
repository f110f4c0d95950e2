/*
 * Shows a web page whose URL and toolbar title come from the launching intent. onCreate reads
 * those extras and then sets up and loads the WebView in one pass: settings, then cookies for the
 * target host, then a JavaScript bridge and clients that show progress, then the load. The page
 * talks back through the bridge's callback object, which can end the activity with a postal code
 * or simply close it. The WebView is paused and resumed with the activity.
 */
package kr.or.norlario.portalapp.activity.web

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebChromeTicketClient
import kr.or.norlario.portalapp.base.BaseWebClient
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.base.callback.WebViewCallback
import kr.or.norlario.portalapp.databinding.ActivityWebBinding
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.LinkUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil

class WebActivity: BaseActivity() {

    private lateinit var binding: ActivityWebBinding

    private var loadUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getData must run before initLayout, because initLayout loads whatever URL getData
        // stored.
        getData()
        init()
        initLayout()
    }

    private fun getData() {
        // When the extra is absent, the toolbar keeps the title from its layout.
        if (intent.hasExtra("title")) binding.toolbar.title.text = intent.getStringExtra("title")
        // Without this extra, loadUrl stays empty, and the empty string is what gets loaded.
        if (intent.hasExtra("loadUrl")) loadUrl = intent.getStringExtra("loadUrl").toString()
    }

    private fun init() {

    }

    private fun initLayout() {
        loadUrl(loadUrl)

        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
    }

    private fun loadUrl(strUrl: String) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // An HTTPS page loaded here cannot pull in HTTP subresources.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.settings.userAgentString = ServerUtil.getWebViewUserAgent(this)
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.useWideViewPort = true
        // Together with the wide viewport, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        binding.webView.settings.loadWithOverviewMode = true
        // WebView의 LocalStorage, SessionStorage 사용 설정
        binding.webView.settings.domStorageEnabled = true
        // TARGET="_BLANK"를 처리하기 위한 설정
        binding.webView.settings.setSupportMultipleWindows(true)

        // The cookies are set before loadUrl so the first request already carries them. Each
        // cookie is keyed by the URL's host name, with its value built from the domain name.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(
            binding.webView,
            true
        )
        // 넷훈
        cookieManager.setCookie(
            LinkUtil.getHostName(strUrl),
            ZenrerixUtil.createZenrerixCookieString(LinkUtil.getDomainName(strUrl))
        )
        // 언어
        cookieManager.setCookie(
            LinkUtil.getHostName(strUrl),
            EtcUtil.createLangCookieString(LinkUtil.getDomainName(strUrl))
        )
        // Page scripts reach the bridge under the name "KblAndroid". The webViewCallback property
        // is initialized during construction, so it is already set by the time onCreate runs.
        binding.webView.addJavascriptInterface(
            KblAndroidBridge(binding.webView, this@WebActivity, webViewCallback),
            "KblAndroid"
        )
        binding.webView.webViewClient = object : BaseWebClient() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
            }
        }
        // The map is empty, so the request carries no extra headers.
        val extraHeaders: MutableMap<String, String> = HashMap()
        binding.webView.loadUrl(strUrl, extraHeaders)
        // Multiple Window 처리를 위한 설정
        binding.webView.webChromeClient = BaseWebChromeTicketClient(this)
    }

    /**
     * Back first steps through the page history. Only when there is no history does it close,
     * returning RESULT_CANCELED with the launching intent.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        binding.webView.onResume()
        binding.webView.resumeTimers()
    }

    /**
     * The WebView is paused before super.onPause, and onResume reverses this. pauseTimers stops
     * JavaScript timers for every WebView in the process.
     */
    override fun onPause() {
        binding.webView.onPause()
        binding.webView.pauseTimers()

        super.onPause()
    }

    /**
     * All callbacks except getAddrCallback and exitCallback do nothing.
     */
    private val webViewCallback: WebViewCallback = object : WebViewCallback {
        override fun login(returnUrl: String) {}
        override fun changeMemInfoCallback() {}
        override fun accessTokenCallback(data: String?) {}
        override fun accessTokenErrorCallback(data: String?) {}
        override fun outlinkCallback(data: String?) {}
        override fun checkReserveCallback(data: String?) {}
        override fun onCertCallback(data: String?) {}
        // The code runs through a posted Handler task. For example, data "06234" reaches the
        // caller as the extra zipCode="06234" with RESULT_OK.
        override fun getAddrCallback(data: String?) {
            val handler = Handler()
            handler.post {
                intent.putExtra(
                    "zipCode",
                    data
                )
                setResult(
                    RESULT_OK,
                    intent
                )
                finish()
            }
        }
        // This closes without setting a result, so the caller sees the default RESULT_CANCELED.
        override fun exitCallback() {
            finish()
        }
        override fun onErrorCallback(data: String?) {}
        override fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) {}
        override fun showMessageAndClosePopup(data: String?) {}
    }
}
