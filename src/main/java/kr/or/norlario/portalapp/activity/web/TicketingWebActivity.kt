/*
 * Runs a ticket reservation web page inside a WebView and keeps it tied to the user's login state.
 * On every resume the stored login state is checked: a logged-in user triggers a reserve-link
 * fetch, a "relogin" state refreshes the token first, and "noLogin" shows a popup that closes the
 * screen. The link observer loads the page once per fetch, guarded by isReserveLoaded, which a
 * token refresh clears so the page loads again. The page talks back through a JavaScript bridge
 * that calls the WebViewCallback methods here, of which only accessTokenCallback and exitCallback
 * do anything.
 */
package kr.or.norlario.portalapp.activity.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.TicketBoxActivity
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebChromeTicketClient
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.base.callback.WebViewCallback
import kr.or.norlario.portalapp.databinding.ActivityTicketingWebBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.LinkViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.LinkUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketingWebActivity : BaseActivity(), WebViewCallback {
    private var teamCode = ""
    /**
     * Set when a link result has been loaded and cleared only by a token refresh, so repeated
     * onResume fetches do not reload the page.
     */
    private var isReserveLoaded = false
    companion object {
        val TAG : String? = TicketingWebActivity::class.simpleName
        /**
         * Each new instance overwrites this in onCreate, so it points at the most recently created
         * ticketing screen.
         */
        lateinit var mTicketingActivity: Activity
    }

    private val linkViewModel : LinkViewModel by viewModel()
    private val authViewModel : AuthViewModel by viewModel()

    private lateinit var binding : ActivityTicketingWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTicketingActivity = this@TicketingWebActivity
        // The binding must exist before initLayout and before any observer reaches loadUrl.
        binding = ActivityTicketingWebBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initLayout()
        init()
    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.reserve_title)
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }

        //티켓함 버튼
        Glide.with(this).load(R.drawable.ic_ticketbox_16).into(binding.toolbar.extendButton);
        binding.toolbar.extendButton.setOnClickListener {
            val intent = Intent(this, TicketBoxActivity::class.java)
            // TicketBoxActivity receives "reserve" under the "reserveOption" key.
            intent.putExtra("reserveOption", "reserve")
            startActivity(intent)
        }
        binding.toolbar.extendButton.visibility = View.VISIBLE
    }

    private fun init() {
        // The selected team is the default, and a "reserveTeam" extra overrides it for the link
        // request.
        teamCode = TeamUtil.getSelectedTeamCode(this)

        if (intent.hasExtra("reserveTeam")) {
            teamCode = intent.getStringExtra("reserveTeam").toString()
        }

        callbackReserveLink()
        callbackToken()
        callbackError()

        // This setting applies to every WebView in the process and is switched on only in
        // debuggable builds.
        if (0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) WebView.setWebContentsDebuggingEnabled(true)
    }

    private fun callbackReserveLink() {
        linkViewModel.liveReserveLinkInfo.observe(this) {
            // For example, if two resumes each fetch the link, only the first result loads a page
            // because the flag is already true for the second.
            if (it != null && !isReserveLoaded) {
                isReserveLoaded = true
                ZenrerixUtil.eventEnter("reservation")

                // A "reserveUrl" extra replaces the first link's url, but it is still loaded only
                // after a link result arrives.
                if (intent.hasExtra("reserveUrl")) {
                    loadUrl(intent.getStringExtra("reserveUrl").toString())
                }
                else {
                    loadUrl(it[0].url)
                }
            }
        }
    }

    private fun callbackToken() {
        authViewModel.liveCrmToken.observe(this) {
            hideProgress()
            // The CRM token is stored under its own key, separate from the "accessToken" key
            // written by accessTokenCallback.
            SharedPreferenceUtil.setStringValue(this, "crmAccessToken", it.accessToken)
            // New tokens: the page loads again so that its user agent carries them.
            isReserveLoaded = false
            linkViewModel.getReserveLink(teamCode, "TICKET_RSV")
        }
    }

    private fun callbackError() {
        linkViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            // Errors from either view model end the screen once the popup is dismissed, and the
            // progress shown for a relogin is hidden first.
            ActivityUtil.showErrorPopup (this@TicketingWebActivity, it,
                object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        finish()
                    }
                }
            )
        }

        authViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup (this@TicketingWebActivity, it,
                object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        finish()
                    }
                }
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun loadUrl(strUrl: String) {
        // All settings are applied again on every load, before loadUrl runs.
        binding.reserveWebView.settings.javaScriptEnabled = true
        binding.reserveWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.reserveWebView.settings.setSupportMultipleWindows(true)
        // A secure page may not load any plain-HTTP subresources.
        binding.reserveWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        //useragent값 set
        binding.reserveWebView.settings.userAgentString = ServerUtil.getWebViewUserAgent(this)

        //html 화면 확대 축소 여부
        binding.reserveWebView.settings.setSupportZoom(true)
        binding.reserveWebView.settings.builtInZoomControls = true
        binding.reserveWebView.settings.displayZoomControls = false

        //컨텐츠가 웹뷰에 최대한 꽉 차도록 조정
        binding.reserveWebView.settings.useWideViewPort = true

        //로컬 스토리지 사용여부
        binding.reserveWebView.settings.domStorageEnabled = true        // for localStorage

        //쿠키 설정
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.reserveWebView, true)
        // The cookies are set for the URL's host before the request so that the first load already
        // sends them.
        cookieManager.setCookie(LinkUtil.getHostName(strUrl), ZenrerixUtil.createZenrerixCookieString(LinkUtil.getDomainName(strUrl)))
        cookieManager.setCookie(LinkUtil.getHostName(strUrl), EtcUtil.createLangCookieString(LinkUtil.getDomainName(strUrl)))

        //헤더 설정
        val extraHeaders = HashMap<String, String>()

        // No extra headers are added, so the map is passed empty.
        binding.reserveWebView.loadUrl(strUrl, extraHeaders)
        binding.reserveWebView.webChromeClient = BaseWebChromeTicketClient(this)
        // The bridge is exposed to page scripts as "KblAndroid"; WebView injects such objects only
        // at the next page load, not into the current one.
        binding.reserveWebView.addJavascriptInterface(KblAndroidBridge(binding.reserveWebView, this, this), "KblAndroid")
    }

    /************************ WebView TO Android 콜백함수 *****************************/
    override fun login(returnUrl: String) { }
    override fun accessTokenCallback(data: String?) {
        try {
            // A null or malformed payload throws and is caught below. For example, with
            // accessToken present but refreshToken missing, getString throws before either value
            // is saved, so nothing is stored.
            val jsonObject = JSONObject(data)
            val accessToken = jsonObject.getString("accessToken")
            val refreshToken = jsonObject.getString("refreshToken")
            SharedPreferenceUtil.setStringValue(this, "accessToken", accessToken)
            SharedPreferenceUtil.setStringValue(this, "refreshToken", refreshToken)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun exitCallback() {
        finish()
    }
    /**
     * These callbacks ignore whatever the page sends.
     */
    override fun accessTokenErrorCallback(data: String?) { }
    override fun onErrorCallback(data: String?) { }
    override fun changeMemInfoCallback() { }
    override fun showMessageAndClosePopup(data: String?) { }
    override fun checkReserveCallback(data: String?) { }
    override fun onCertCallback(data: String?) { }
    override fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) { }
    override fun getAddrCallback(data: String?) { }
    override fun outlinkCallback(data: String?) { }
    /************************ WebView TO Android 콜백함수 *****************************/

    override fun onResume() {
        super.onResume()

        binding.reserveWebView.onResume()
        // resumeTimers and pauseTimers act on all WebViews in the process, not just this one.
        binding.reserveWebView.resumeTimers()

        //로그인 여부에 따른 처리
        val loginResult = isLogin()

        // Only these three results are handled, and any other value leaves the screen as it is.
        when (loginResult) {
            "isLogin" -> {
                //예매 링크 정보 가져오기
                linkViewModel.getReserveLink(teamCode, "TICKET_RSV")
            }
            "relogin" -> {
                showProgress()
                // The refresh uses the selected team code, not the teamCode that may have come
                // from the extra; its result arrives through callbackToken.
                authViewModel.requestRefreshToken(
                    TeamUtil.getSelectedTeamCode(this), this)
            }
            "noLogin" -> {
                ActivityUtil.showOneButtonPopup(this, getString(R.string.expired_token),
                    object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            finish()
                        }
                    }
                )
            }
        }
    }

    override fun onPause() {
        // The WebView is paused before the base class handles onPause.
        binding.reserveWebView.onPause()
        binding.reserveWebView.pauseTimers()
        super.onPause()
    }

}
