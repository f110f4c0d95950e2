/*
 * Dismisses the hosting dialog when the page inside the WebView asks to close its window.
 */
package kr.or.norlario.portalapp.activity

import android.app.Dialog
import android.webkit.WebChromeClient
import android.webkit.WebView

class DialogWebChromeClient(private val dialog: Dialog): WebChromeClient() {
    override fun onCloseWindow(window: WebView) {
        dialog.dismiss()
    }
}
