package kr.or.norlario.portalapp.base

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's WebViewClient: web pages load in the WebView; a link of another scheme (tel:,
 * mailto:, an app's intent) goes to the app that handles it.
 */
open class BaseWebClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request!!.url
        if (url.scheme == "http" || url.scheme == "https") {
            return false
        }
        try {
            val intent = if (url.scheme == "intent") Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME).apply {
                // A page's intent link reaches only activities that accept browsable intents,
                // never a component that it names.
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            } else Intent(Intent.ACTION_VIEW, url)
            view!!.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
