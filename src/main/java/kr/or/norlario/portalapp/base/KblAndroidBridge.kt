package kr.or.norlario.portalapp.base

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import kr.or.norlario.portalapp.base.callback.WebViewCallback

/**
 * The JavaScript bridge that web pages reach as window.KblAndroid (Config.Bridge). Each page call
 * is handed to the screen's WebViewCallback member of the same name on the UI thread, since the
 * page calls arrive on the WebView's bridge thread.
 */
class KblAndroidBridge(webView: WebView, private val activity: Activity, private val callback: WebViewCallback) {

    private fun onUi(call: WebViewCallback.() -> Unit) {
        activity.runOnUiThread { callback.call() }
    }

    @JavascriptInterface
    fun login(returnUrl: String) = onUi { login(returnUrl) }

    @JavascriptInterface
    fun getAddrCallback(data: String?) = onUi { getAddrCallback(data) }

    @JavascriptInterface
    fun onCertCallback(data: String?) = onUi { onCertCallback(data) }

    @JavascriptInterface
    fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) = onUi { updateFavoritePlayer(seq, name, teamName) }

    @JavascriptInterface
    fun onErrorCallback(data: String?) = onUi { onErrorCallback(data) }

    @JavascriptInterface
    fun accessTokenCallback(data: String?) = onUi { accessTokenCallback(data) }

    @JavascriptInterface
    fun accessTokenErrorCallback(data: String?) = onUi { accessTokenErrorCallback(data) }

    @JavascriptInterface
    fun checkReserveCallback(data: String?) = onUi { checkReserveCallback(data) }

    @JavascriptInterface
    fun outlinkCallback(data: String?) = onUi { outlinkCallback(data) }

    @JavascriptInterface
    fun exitCallback() = onUi { exitCallback() }

    @JavascriptInterface
    fun changeMemInfoCallback() = onUi { changeMemInfoCallback() }

    @JavascriptInterface
    fun showMessageAndClosePopup(data: String?) = onUi { showMessageAndClosePopup(data) }
}
