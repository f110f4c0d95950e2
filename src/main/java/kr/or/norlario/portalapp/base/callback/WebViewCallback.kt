/*
 * Callbacks a WebView host implements for page-driven actions such as login with a return URL,
 * address and certification results, tokens, reservation checks, outlinks and closing; only
 * onErrorCallback may throw JSONException.
 */
package kr.or.norlario.portalapp.base.callback

import org.json.JSONException

interface WebViewCallback {
    fun login(returnUrl:String)

    fun getAddrCallback(data: String?)

    fun onCertCallback(data: String?)

    fun updateFavoritePlayer(seq: String, name: String?, teamName: String?)

    @Throws(JSONException::class)
    fun onErrorCallback(data: String?)

    fun accessTokenCallback(data: String?)

    fun accessTokenErrorCallback(data: String?)

    fun checkReserveCallback(data: String?)

    fun outlinkCallback(data: String?)

    fun exitCallback()

    fun changeMemInfoCallback()

    fun showMessageAndClosePopup(data: String?)
}
