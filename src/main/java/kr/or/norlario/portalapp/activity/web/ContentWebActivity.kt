/*
 * Hosts a full-screen WebView whose start URL, toolbar title, refresh button and popup handling
 * come from Intent extras. onCreate applies the WebView settings and subscribes to the member view
 * model's results before loadUrl runs, so LiveData results can reach the popups. loadUrl sets
 * cookies, the script bridge and the clients, then starts the page. The activity passes itself to
 * KblAndroidBridge as the WebViewCallback. Of those callbacks, login starts LoginActivity and
 * reloads the stored return URL on success, and updateFavoritePlayer keeps the player name and
 * team for the confirmation popup.
 */
package kr.or.norlario.portalapp.activity.web

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.LoginActivity
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebChromeClientWithPopup
import kr.or.norlario.portalapp.base.BaseWebChromeTicketClient
import kr.or.norlario.portalapp.base.BaseWebClient
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.base.callback.WebViewCallback
import kr.or.norlario.portalapp.databinding.ActivityContentWebBinding
import kr.or.norlario.portalapp.datasource.viewModel.MemberViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.LinkUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContentWebActivity : BaseActivity(), WebViewCallback {
    private lateinit var binding: ActivityContentWebBinding

    /**
     * Toolbar title taken from the "title" extra. Other classes can read it, but only this
     * activity can set it.
     */
    var mainTitle = ""
        private set

    /**
     * These two hold the values from the last updateFavoritePlayer call until the registration
     * result popup formats them.
     */
    private var selectedPlayerName = ""
    private var selectedPlayerTeamName = ""
    /**
     * Return URL saved by login(). It is read when the login result arrives and then cleared.
     */
    private var webReturnUrl = ""

    //<editor-fold desc="뷰 모델">
    private val memberViewModel: MemberViewModel by viewModel()
    //</editor-fold>

    //<editor-fold desc="실행 콜백">
    private val loginActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 로그인 성공 시 돌아갈 페이지 로딩
            webViewSetting()
            // The settings are applied again before the return URL is loaded after a successful
            // login.
            loadUrl(webReturnUrl)
        }
        // The URL is cleared whether login succeeded or not, so a later result cannot reload an
        // old page.
        webReturnUrl = ""
    }
    //</editor-fold>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentWebBinding.inflate(layoutInflater)
        // WebView remote debugging is turned on only when the debuggable flag bit is set in the
        // app's flags.
        if (0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) WebView.setWebContentsDebuggingEnabled(true)

        setContentView(binding.root)

        init()
        initLayout()
    }

    private fun init() {
        webViewSetting()

        // 관심선수 등록 콜백
        callbackFavoritePlayerInfo()

        // 에러 콜백
        callbackError()
    }

    private fun initLayout() {
        // 웹뷰 제목 설정
        val title = intent.getStringExtra("title")
        // The extra is read a second time. Because it was already checked for null, toString here
        // gives the title itself.
        if (title != null) {
            mainTitle = intent.getStringExtra("title").toString()
            binding.toolbar.title.text = mainTitle
        }

        // 새로고침 설정
        if (intent.hasExtra("usingRefresh")) {
            // 새로고침 버튼 표시 여부
            binding.toolbar.refreshButton.visibility = if (intent.getBooleanExtra("usingRefresh", false)) {
                // Visibility changes only when the extra is present. Without it the button keeps
                // its layout default.
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // 백버튼
        binding.toolbar.backButton.setOnClickListener {
            // Back goes through onBackPressed, so it steps back through the web history before it
            // closes the activity.
            onBackPressed()
        }

        if (intent.hasExtra("loadUrl")) {
            // 링크 로딩
            loadUrl(intent.getStringExtra("loadUrl").toString())
        } else {
            // With no "loadUrl" extra there is nothing to show, and dismissing the error popup
            // closes the activity.
            ActivityUtil.showOneButtonPopup(this, getString(R.string.error_common_message), object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        }

        // This button always closes the activity at once, skipping the page's back history.
        binding.toolbar.extendButton.visibility = View.VISIBLE
        Glide.with(this).load(R.drawable.ic_delete).into(binding.toolbar.extendButton)
        binding.toolbar.extendButton.setOnClickListener {
            finish()
        }

        // 새로고침 클릭
        binding.toolbar.refreshButton.setOnClickListener {
            binding.mWebView.reload()
        }
    }

    /**
     * Called from init and again after login. Every value it applies is fixed, so a repeat call
     * sets the same state.
     */
    private fun webViewSetting() {
        binding.mWebView.settings.apply {
            javaScriptEnabled = true                                // 자바스크립트 허용
            javaScriptCanOpenWindowsAutomatically = true            // 자바스크립트 새창 허용
            setSupportMultipleWindows(true)                   // 멀티 윈도우 허용
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE    // http, https 혼용
            userAgentString = ServerUtil.getWebViewUserAgent(this@ContentWebActivity)    // 유저 에이전트
            setSupportZoom(true)                                    // 줌 설정
            mediaPlaybackRequiresUserGesture = false
            builtInZoomControls = true                              // 장치 내장 줌 활용
            setDisplayZoomControls(false)                           // 줌 버튼 사용 안함
            useWideViewPort = true
            setLoadWithOverviewMode(true)
            domStorageEnabled = true
        }
    }

    private fun loadUrl(strUrl: String) {
        CookieManager.getInstance().apply {
            // 서드파티 쿠키 허용
            setAcceptCookie(true)
            // Third-party cookies are allowed per WebView, so this setting applies only to
            // mWebView.
            setAcceptThirdPartyCookies(binding.mWebView, true)

            // Both cookies are set for the target URL's host before loading starts, so the first
            // request can carry them.
            setCookie(LinkUtil.getHostName(strUrl), ZenrerixUtil.createZenrerixCookieString(LinkUtil.getDomainName(strUrl)))
            setCookie(LinkUtil.getHostName(strUrl), EtcUtil.createLangCookieString(LinkUtil.getDomainName(strUrl)))
        }

        // 자바스크립트 인터페이스 설정
        binding.mWebView.addJavascriptInterface(KblAndroidBridge(binding.mWebView, this, this), "KblAndroid")

        // WebViewClient 지정
        binding.mWebView.webViewClient = object : BaseWebClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The progress indicator is shown while each page loads and hidden in
                // onPageFinished.
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
            }
        }

        // WebChromeClient 지정
        if (intent.hasExtra("usingPopup")) {
            // The default of true never applies because hasExtra was checked first. Only an
            // explicit true chooses the popup-capable client. If the extra is false or absent, the
            // ticket client is used.
            if (intent.getBooleanExtra("usingPopup", true)) {
                binding.mWebView.webChromeClient = BaseWebChromeClientWithPopup(this)
            } else {
                binding.mWebView.webChromeClient = BaseWebChromeTicketClient(this)
            }

        } else {
            binding.mWebView.webChromeClient = BaseWebChromeTicketClient(this)
        }


        // Load URL call
        val extraHeaders = java.util.HashMap<String, String>()
        // The header map is empty, so the request carries only the WebView's own headers and
        // cookies.
        binding.mWebView.loadUrl(strUrl, extraHeaders)
    }

    //<editor-fold desc="웹뷰 콜백">
    override fun accessTokenCallback(data: String?) {
        // The data is parsed as a JSON object. For example, {"accessToken":"a","refreshToken":"r"}
        // stores both tokens. If refreshToken is missing, getString throws before either value is
        // saved, so no partial pair is ever stored.
        try {
            val jsonObject = JSONObject(data)
            val accessToken = jsonObject.getString("accessToken")
            val refreshToken = jsonObject.getString("refreshToken")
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


    override fun exitCallback() {
        // The page can close this activity through this callback.
        finish()
    }

    override fun getAddrCallback(data: String?) {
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
        // The player name is used as the log tag and the sequence number as the message.
        Log.d(name, seq)

        // A null name or team becomes the text "null" here, and that text appears in the
        // confirmation popup.
        selectedPlayerName = name.toString()
        selectedPlayerTeamName = teamName.toString()

        // The result comes back through liveRegisterFavoritePlayer, which is observed in
        // callbackFavoritePlayerInfo.
        memberViewModel.registerFavoritePlayer(seq)
    }

    override fun login(returnUrl: String) {
        // The URL must be stored before launching, because the result callback reads it after
        // login returns.
        webReturnUrl = returnUrl
        loginLaunch()
    }
    //</editor-fold>

    fun loginLaunch() {
        val loginIntent = Intent(this, LoginActivity::class.java)
        loginActivityResult.launch(loginIntent)
    }

    override fun onBackPressed() {
        // 뒤로가기
        if (binding.mWebView.canGoBack()) {
            // Back first walks the WebView's own history. The activity closes only when there is
            // no page to return to.
            binding.mWebView.goBack();
        } else {
            super.onBackPressed()
        }
    }

    fun setWebViewTitle(title: String) {
        // Only the visible text changes. mainTitle keeps the value from the Intent.
        binding.toolbar.title.text = title
    }

    //<editor-fold desc="콜백">
    /**
     * 관심선수 업데이트 콜백
     */
    private fun callbackFavoritePlayerInfo() {
        // The observer is bound to this activity's lifecycle. The response body is not used, and
        // the popup is built from the stored name and team. Dismissing it closes the activity.
        memberViewModel.liveRegisterFavoritePlayer.observe(this) { response ->
            ActivityUtil.showOneButtonPopup(this, String.format(getString(R.string.select_player_message), selectedPlayerName, selectedPlayerTeamName), object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        }
    }

    /**
     * 에러 콜백
     */
    fun callbackError() {
        // Any error the view model posts is shown in a popup, and dismissing it closes the
        // activity.
        memberViewModel.liveErrorResponse.observe(this) { response ->
            ActivityUtil.showErrorPopup(this, response, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        }
    }
    //</editor-fold>


    override fun onResume() {
        super.onResume()
        // The WebView is resumed after super.onResume. In onPause the order is reversed, so the
        // WebView pauses before the activity does.
        binding.mWebView.onResume()
        binding.mWebView.resumeTimers()
    }

    override fun onPause() {
        binding.mWebView.onPause()
        // pauseTimers stops JavaScript timers for every WebView in the process, not just this one,
        // so resumeTimers in onResume must undo it.
        binding.mWebView.pauseTimers()
        super.onPause()
    }
}
