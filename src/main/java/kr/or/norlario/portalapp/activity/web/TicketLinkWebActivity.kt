/*
 * Hosts a ticketing web flow in a WebView. initLink stores the "loadUrl" intent extra in
 * ticketLinkUrl, and initLayout passes it to loadUrl, which configures the settings, cookies, user
 * agent, JavaScript bridge and web and chrome clients. Downloads, the reservation-check and
 * outlink callbacks, and the message popup each lead to finish or back navigation. finish is
 * overridden so every close plays a slide animation.
 */
package kr.or.norlario.portalapp.activity.web

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import org.json.JSONObject

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebChromeTicketLinkClient
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.base.PaycoWebViewClient
import kr.or.norlario.portalapp.base.callback.WebViewCallback
import kr.or.norlario.portalapp.databinding.ActivityTicketLinkWebBinding
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil

class TicketLinkWebActivity : BaseActivity(), WebViewCallback {

    private lateinit var binding: ActivityTicketLinkWebBinding
    /**
     * Stays at its initial empty value when the extra is absent; unlike the sign screen, no error
     * popup is shown.
     */
    private var ticketLinkUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketLinkWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLink()
        initLayout()
    }

    private fun initLink() {
        if (intent.hasExtra("loadUrl")) {
            ticketLinkUrl = intent.getStringExtra("loadUrl").toString()
        }

    }

    private fun initLayout() {
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        loadUrl(ticketLinkUrl)
        // A download with a known MIME type is handed to an external browser and this screen
        // closes; a null MIME type leaves it unhandled.
        binding.ticketLinkWebView.setDownloadListener { url, _, _, mimetype, _ ->
            if (mimetype != null) {
                ActivityUtil.openExternalBrowser(this, url)
                finish()
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun loadUrl(strUrl: String) {

        // Only for debuggable builds; the setting is process-wide.
        if (0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) WebView.setWebContentsDebuggingEnabled(true)

        binding.ticketLinkWebView.settings.javaScriptEnabled = true
        binding.ticketLinkWebView.settings.setSupportZoom(true)
        binding.ticketLinkWebView.settings.builtInZoomControls = true
        binding.ticketLinkWebView.settings.displayZoomControls = false
        binding.ticketLinkWebView.settings.useWideViewPort = true
        binding.ticketLinkWebView.settings.loadWithOverviewMode = true
        binding.ticketLinkWebView.settings.domStorageEnabled = true
        binding.ticketLinkWebView.settings.setSupportMultipleWindows(true)
        // Unlike the sign screen, scripts cannot open windows on their own, though multiple
        // windows stay supported.
        binding.ticketLinkWebView.settings.javaScriptCanOpenWindowsAutomatically = false
        binding.ticketLinkWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.ticketLinkWebView.settings.defaultTextEncodingName = "UTF-8"

        val myCookieManager: CookieManager = CookieManager.getInstance()
        myCookieManager.setAcceptCookie(true)
        myCookieManager.setAcceptThirdPartyCookies(binding.ticketLinkWebView, true)

        // Prepend the app user agent to the default WebView user agent
        val userAgent = binding.ticketLinkWebView.settings.userAgentString
        // The app part comes first with no separator added. If the default is "Mozilla/5.0 …" and
        // the app part is "App/1", the result is "App/1Mozilla/5.0 …".
        binding.ticketLinkWebView.settings.userAgentString = ServerUtil.getWebViewUserAgent(this) + userAgent
        binding.ticketLinkWebView.loadUrl(strUrl)

        binding.ticketLinkWebView.addJavascriptInterface(KblAndroidBridge(binding.ticketLinkWebView, this, this), "KblAndroid")

        binding.ticketLinkWebView.webViewClient = object : PaycoWebViewClient(this@TicketLinkWebActivity) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
            }
        }

        binding.ticketLinkWebView.webChromeClient = BaseWebChromeTicketLinkClient(this)
    }

    /**
     * Same contract as the sign screen: both keys are read before anything is saved, so any parse
     * failure stores nothing and is only printed.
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

    override fun exitCallback() {
        finish()
    }

    override fun accessTokenErrorCallback(data: String?) {

    }

    override fun getAddrCallback(data: String?) {

    }

    override fun onErrorCallback(data: String?) {

    }

    override fun onCertCallback(data: String?) {

    }

    override fun changeMemInfoCallback() {

    }

    /**
     * A reservation check from the page ends the flow.
     */
    override fun checkReserveCallback(data: String?) {
        finish()
    }

    /**
     * Handled as a back press; this class does not override onBackPressed.
     */
    override fun outlinkCallback(data: String?) {
        onBackPressed()
    }

    override fun login(returnUrl: String) {

    }

    override fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) {

    }

    /**
     * Every close path, including downloads and popups, plays the right-slide animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * A non-null message is shown in a one-button popup, and the screen closes only when the popup
     * is confirmed; null closes at once.
     */
    override fun showMessageAndClosePopup(data: String?) {
        if (data != null) {
            ActivityUtil.showOneButtonPopup(this, data, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.ticketLinkWebView.onResume()
        binding.ticketLinkWebView.resumeTimers()
    }

    override fun onPause() {
        // The WebView is paused before super.onPause, the reverse of onResume's order. pauseTimers
        // stops timers for every WebView in the app.
        binding.ticketLinkWebView.onPause()
        binding.ticketLinkWebView.pauseTimers()
        super.onPause()
    }

    /**
     * A String overload beside Activity.setTitle that writes the toolbar text, not the window
     * title; nothing in this class calls it.
     */
    fun setTitle(title : String) {
        binding.toolbar.title.text = title
    }
}
