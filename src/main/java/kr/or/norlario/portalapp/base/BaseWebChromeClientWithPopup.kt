package kr.or.norlario.portalapp.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Message
import android.webkit.WebView
import kr.or.norlario.portalapp.activity.DialogWebChromeClient

/**
 * A WebChromeClient that opens the windows a page opens (window.open) in a full-screen dialog;
 * the dialog closes when the page closes its window.
 */
open class BaseWebChromeClientWithPopup(activity: Activity) : BaseWebChromeClient(activity) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        val popupView = WebView(mActivity)
        popupView.settings.javaScriptEnabled = true
        popupView.settings.domStorageEnabled = true
        popupView.webViewClient = BaseWebClient()
        val dialog = Dialog(mActivity, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        dialog.setContentView(popupView)
        popupView.webChromeClient = DialogWebChromeClient(dialog)
        dialog.show()
        (resultMsg!!.obj as WebView.WebViewTransport).webView = popupView
        resultMsg.sendToTarget()
        return true
    }
}
