/*
 * Receives WebView events for a page shown inside a dialog opened from the ticket detail screen,
 * and reacts only to exit and reservation-check events. Every other event is accepted and ignored.
 */
package kr.or.norlario.portalapp.activity

import android.app.Dialog
import kr.or.norlario.portalapp.base.callback.WebViewCallback

class DialogWebViewCallback(private val dialog: Dialog, private val activity: TicketDetailActivity): WebViewCallback {
    override fun login(returnUrl: String) {
    }

    override fun onErrorCallback(message: String?) {
    }

    override fun accessTokenCallback(token: String?) {
    }

    override fun accessTokenErrorCallback(message: String?) {
    }

    override fun onCertCallback(message: String?) {
    }

    /**
     * The dialog is dismissed before the activity's requestApi runs, so the request starts with
     * the dialog already gone.
     */
    override fun exitCallback() {
        dialog.dismiss()
        activity.requestApi()
    }

    override fun changeMemInfoCallback() {
    }

    /**
     * Only the dialog is closed; the target URL is ignored.
     */
    override fun checkReserveCallback(targetUrl: String?) {
        dialog.dismiss()
    }

    override fun outlinkCallback(targetUrl: String?) {
    }

    override fun getAddrCallback(data: String?) {
    }

    override fun showMessageAndClosePopup(message: String?) {
    }

    override fun updateFavoritePlayer(seq: String, name: String?, teamName: String?) {
    }
}
