/*
 * Shows one web page passed in by intent inside a WebView, with a native toolbar title and back
 * button. onCreate inflates the layout and applies the WebView settings. It then either loads the
 * "loadUrl" extra or shows an error popup that closes the screen. Before loading, cookies are set
 * for the target host and a JavaScript bridge is registered, so page scripts can call back into
 * this activity's WebViewCallback methods. Reaching a login URL, going back from a short history,
 * or the exit callback each end the activity.
 */
package kr.or.norlario.portalapp.activity.web

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.RequiresApi

import org.json.JSONObject

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebChromeClientWithPopup
import kr.or.norlario.portalapp.base.BaseWebClient
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.base.callback.WebViewCallback
import kr.or.norlario.portalapp.databinding.ActivitySignWebBinding
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.LinkUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil

class SignWebActivity : BaseActivity(), WebViewCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before init() and initLayout(), since both reach the views
        // through it; it is lateinit, so earlier access throws.
        binding = ActivitySignWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initLayout()
    }

    private lateinit var binding: ActivitySignWebBinding

    private fun init() {
        webViewSetting()
    }

    private fun initLayout() {
        binding.toolbar.title.text = intent.getStringExtra("title")
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }

        // Without the extra nothing is loaded, and the popup's only button finishes the activity.
        if (intent.hasExtra("loadUrl")) {
            loadUrl(intent.getStringExtra("loadUrl").toString())
        } else {
            val errorMessage = getString(R.string.error_common_message)
            ActivityUtil.showOneButtonPopup(this, errorMessage, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        }
    }

    /**
     * Applied in onCreate before any page loads. Scripts may open windows and play media without a
     * tap, and HTTP subresources on HTTPS pages are blocked. Zoom is pinch-only because the
     * on-screen controls are hidden.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun webViewSetting() {
        binding.mWebView.settings.javaScriptEnabled = true
        binding.mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.mWebView.settings.userAgentString = ServerUtil.getWebViewUserAgent(this)
        binding.mWebView.settings.mediaPlaybackRequiresUserGesture = false
        binding.mWebView.settings.setSupportZoom(true)
        binding.mWebView.settings.builtInZoomControls = true
        binding.mWebView.settings.displayZoomControls = false
        binding.mWebView.settings.useWideViewPort = true
        binding.mWebView.settings.loadWithOverviewMode = true
        binding.mWebView.settings.domStorageEnabled = true
        binding.mWebView.settings.setSupportMultipleWindows(true)

        // Remote debugging is enabled only in debuggable builds; the call is static and affects
        // every WebView in the process.
        if (0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) WebView.setWebContentsDebuggingEnabled(true)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun loadUrl(strUrl: String) {

        val myCookieManager: CookieManager = CookieManager.getInstance()
        myCookieManager.setAcceptCookie(true)
        myCookieManager.setAcceptThirdPartyCookies(binding.mWebView, true)

        // Both cookies are set for the URL's host before loadUrl at the end, so the first request
        // already carries them. Their values are built from the domain name, not the full host.
        myCookieManager.setCookie(
            LinkUtil.getHostName(strUrl), ZenrerixUtil.createZenrerixCookieString(
                LinkUtil.getDomainName(strUrl)
            )
        )
        myCookieManager.setCookie(LinkUtil.getHostName(strUrl), EtcUtil.createLangCookieString(LinkUtil.getDomainName(strUrl)))

        // Registered before the load so the first page can already reach window.KblAndroid.
        binding.mWebView.addJavascriptInterface(KblAndroidBridge(binding.mWebView, this, this), "KblAndroid")

        binding.mWebView.webViewClient = object : BaseWebClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Any navigation whose URL contains "auth/login", for example a redirect to a path
                // such as /member/auth/login, closes the screen. The base client's result is still
                // returned.
                val url = request!!.url.toString()
                if(url.contains("auth/login")) {
                    finish()
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        binding.mWebView.webChromeClient = BaseWebChromeClientWithPopup(this)

        val extraHeaders = HashMap<String, String>()
        binding.mWebView.loadUrl(strUrl, extraHeaders)
    }

    override fun onBackPressed() {
        if (binding.mWebView.canGoBack()) {
            // Going back inside the page happens only while the back-forward list holds more than
            // four entries. With four or fewer, for example a first page plus three redirects, the
            // screen closes even though WebView could still go back.
            if (binding.mWebView.copyBackForwardList().size > 4) {
                binding.mWebView.goBack()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mWebView.onResume()
        // resumeTimers and pauseTimers act on all WebViews in the app, not only this one.
        binding.mWebView.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        binding.mWebView.onPause()
        binding.mWebView.pauseTimers()
    }

    /**
     * Both "accessToken" and "refreshToken" are read before either is saved. Null data, malformed
     * JSON or a missing key therefore stores nothing, and the exception is only printed.
     */
    override fun accessTokenCallback(data: String?) {
        try {
            val obj = JSONObject(data)
            val accessToken: String = obj.getString("accessToken")
            val refreshToken: String = obj.getString("refreshToken")
            SharedPreferenceUtil.setStringValue(this, "accessToken", accessToken)
            SharedPreferenceUtil.setStringValue(this, "refreshToken", refreshToken)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Apart from exitCallback, the remaining bridge hooks do nothing on this screen.
     */
    override fun onCertCallback(data: String?) {
    }

    override fun getAddrCallback(data: String?) {

    }

    override fun accessTokenErrorCallback(data: String?) {

    }

    override fun onErrorCallback(data: String?) {
    }

    override fun checkReserveCallback(data: String?) {
    }

    override fun exitCallback() {
        finish()
    }

    override fun showMessageAndClosePopup(data: String?) {
    }

    override fun outlinkCallback(data: String?) {
    }

    override fun login(returnUrl: String) {
    }

    override fun changeMemInfoCallback() {
    }

    override fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) {

    }
}
