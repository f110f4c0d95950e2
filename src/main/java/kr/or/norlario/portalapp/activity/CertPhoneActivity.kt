/*
 * Hosts a phone identity-verification web page in a WebView and hands its result back to the
 * activity that started it. onCreate first reads the sign-up type, shows progress and asks
 * LinkViewModel for a web link. It then registers observers that load the first returned URL or
 * show error popups. Finally it configures the WebView and attaches a KblAndroidBridge named
 * "KblAndroid", through which the page calls webViewCallback. A certification result ends the
 * screen with RESULT_OK, and a page error shows a popup whose button closes it.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebClient
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.base.callback.WebViewCallback
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ActivityCertPhoneBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.LinkViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.logEvent
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CertPhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityCertPhoneBinding
    /**
     * Both view models are resolved through Koin on first access, so they are only created when
     * getData or callBackError first touches them.
     */
    private val linkViewModel by lazy { getViewModel<LinkViewModel>() }
    private val authViewModel by lazy { getViewModel<AuthViewModel>() }

    /**
     * Defaults to 0 when the caller passes no "signUpType" extra; it picks the link key and is
     * echoed back in the result intent.
     */
    private var signUpType = 0

    private var inputTermsAgreeList = ArrayList<Members.termsAgreeList>()

    /**
     * Only the error and certification callbacks act here; every other bridge callback is
     * intentionally an empty implementation for this screen.
     */
    private val webViewCallback = object : WebViewCallback {
        override fun getAddrCallback(data: String?) {}

        override fun onErrorCallback(data: String?) {
            // The page's error payload is parsed as JSON, and its "message" field is the text
            // shown to the user.
            val json = JSONObject(data)
            val errorMessage = json.getString("message")
            ActivityUtil.showOneButtonPopup(
                this@CertPhoneActivity,
                errorMessage,
                object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        finish()
                    }
                })
        }

        // The raw payload from the page is returned as the "certInfo" extra, together with
        // signUpType so the caller knows which flow produced it.
        override fun onCertCallback(data: String?) {
            val intent = Intent()
            intent.putExtra("certInfo", data.toString())
            intent.putExtra("signUpType", signUpType)
            setResult(RESULT_OK, intent)
            finish()
        }

        override fun accessTokenCallback(data: String?) {}
        override fun accessTokenErrorCallback(data: String?) {}
        override fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) {}
        override fun exitCallback() {}
        override fun checkReserveCallback(data: String?) {}

        override fun changeMemInfoCallback() {}
        override fun outlinkCallback(data: String?) {}
        override fun login(returnUrl: String) {}
        override fun showMessageAndClosePopup(data: String?) {}

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCertPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getData()
        init()
        initLayout()
    }

    private fun getData() {
        if (intent.hasExtra("signUpType")) {
            signUpType = intent.getIntExtra("signUpType", 0)
        }

        if (intent.hasExtra("agreedTermsList")) {
            inputTermsAgreeList =
                intent.getParcelableArrayListExtra("agreedTermsList")!!
        }
        showProgress()
        // TYPE_NORMAL requests the link keyed "CERT_ADULT"; any other type, including the default
        // 0 if it differs from TYPE_NORMAL, requests "CERT_CHILD".
        if (signUpType == Config.SignUpType.TYPE_NORMAL) {
            linkViewModel.requestWebLink("CERT_ADULT")
        } else {
            linkViewModel.requestWebLink("CERT_CHILD")
        }
    }

    private fun init() {
        logEvent( this , "본인인증")
        callBackError()
        callbackCertInfo()
    }

    private fun initLayout() {

        binding.toolbar.title.text = getString(R.string.sign_up)
        binding.toolbar.backButton.visibility = View.GONE
        binding.toolbar.extendButton.visibility = View.VISIBLE
        // The extend button, drawn as a delete icon, acts as the close control, since the back
        // button is hidden.
        binding.toolbar.extendButton.setOnClickListener {
            finish()
        }
        Glide.with(this)
            .load(R.drawable.ic_delete)
            .into(binding.toolbar.extendButton)

        with(binding.webView) {
            settings.javaScriptEnabled = true // 자바스크립트 사용 여부 - true : 사용 , false : 미사용
            settings.javaScriptCanOpenWindowsAutomatically = true // 자바스크립트 window.open 사용 여부.
            // Compatibility mode lets an HTTPS page load some insecure subresources that strict
            // mode would block.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webViewClient = BaseWebClient()

            addJavascriptInterface(
                KblAndroidBridge(
                    binding.webView,
                    this@CertPhoneActivity,
                    webViewCallback
                ), "KblAndroid"
            )
        }

    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            // Back navigation stays inside the WebView only when history holds more than two
            // entries; with exactly two, for example the cert page plus one step, back closes the
            // screen instead.
            if (binding.webView.copyBackForwardList().size > 2)
                binding.webView.goBack()
            else
                finish()
        } else {
            finish()
        }
    }

    private fun callbackCertInfo() {
        linkViewModel.liveWebLinkInfo.observe(this) {
            hideProgress()
            val headers: MutableMap<String, String> =
                HashMap()
            // Only the first link in the response is loaded, with an empty header map.
            binding.webView.loadUrl(it[0].url, headers)
        }
    }


    private fun callBackError() {
        linkViewModel.liveErrorResponse.observe(this, {
            ActivityUtil.showErrorPopup(this, it, null)
            hideProgress()
        })

        authViewModel.liveErrorResponse.observe(this, {
            ActivityUtil.showErrorPopup(this, it, null)
            hideProgress()
        })
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // resumeTimers and pauseTimers act on every WebView in the process, not just this one, so
        // they are paired with the activity lifecycle.
        binding.webView.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        binding.webView.pauseTimers()
    }
}
