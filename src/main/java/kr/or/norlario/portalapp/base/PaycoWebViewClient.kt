/*
 * Steers navigation inside a payment WebView hosted by an Activity. shouldOverrideUrlLoading sorts
 * each URL with ClientType, then lets the WebView load it, loads it itself, closes the window,
 * returns an app event to the caller as the activity result, or turns intent: and market: URLs
 * into Android intents. The completion URL goes to the open hook parsingCompleteParam, and
 * getQueryMap is a protected helper for splitting its query.
 */
package kr.or.norlario.portalapp.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * mActivity is the host used to start external apps, press back to close the window and deliver
 * results; subclasses override parsingCompleteParam to act on payment completion.
 */
open class PaycoWebViewClient(val mActivity: Activity) : WebViewClient() {
    companion object {
        const val FLAG_INTENT = "intent:"
        const val FLAG_MARKET = "market:"
        const val FLAG_MARKET_DETAIL = "market://details?id="
        const val PAYCO_COMPLETE_URL = "https://paycoreturn.example"
        const val PAYCO_CANCEL_URL = "https://cancel.paycoreturn.example"
        const val PAYCO_PAGE_READY_EVENT = "nebilres://orderPageReady"
        const val PAYCO_ORDER_CANCELED_EVENT = "nebilres://orderCancel"
        const val PAYCO_ORDER_COMPLETE_EVENT = "nebilres://orderComplete"
        const val PAYCO_EVENT = "nebilres:"
        const val PAYCO_RESULT_KEY = "iapResult"

        const val TICKETLINK_NAPI_URL = "https://alpha-napi.ticketlink.co.kr"
        const val TICKETLINK_TAPI_URL = "http://alpha2-tapi.ticketlink.co.kr"
        const val TICKETLINK_COMPLETE_URL = "https://paycoreturn.example"
        const val TICKETLINK_CANCEL_URL = "/cancelClose"
    }

    /**
     * Returning true stops the WebView from loading the URL itself; false hands the URL back to
     * the WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        var result = false

        // A null request gives the string "null", which ClientType maps to APP, so it falls
        // through to handleCustomUrlIntent.
        val url = request?.url.toString()

        val clientType = ClientType.getClientType(url)

        when (clientType) {
            ClientType.WEB -> {
                // 결제 완료
                if (url.startsWith(PAYCO_COMPLETE_URL)) {
                    // The whole completion URL, query included, goes to the hook, and the WebView
                    // does not load it.
                    parsingCompleteParam(url)
                    result = true
                }
                // 결제 취소
                else if (url.startsWith(PAYCO_CANCEL_URL)) {
                    // 결제창 종료
                    try {
                        // Back press closes the payment screen; a thrown exception is only printed
                        // and the URL still counts as consumed.
                        mActivity.onBackPressed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    result = true
                }
                // 티켓링크 결제 취소
                else if (url.endsWith(TICKETLINK_CANCEL_URL)) {
                    // 결제창 종료
                    try {
                        mActivity.onBackPressed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    result = true
                }
                // 이동
                else if (!(url.contains("http://market.android.com")
                                || url.contains("http://m.ahnlab.com/kr/site/download")
                                || url.endsWith(".apk"))) {
                    // These ticket API hosts return false so the WebView loads them itself; every
                    // other plain http(s) URL is reloaded through loadUrl and consumed.
                    if (url.startsWith(TICKETLINK_NAPI_URL)
                            || url.startsWith(TICKETLINK_TAPI_URL)) {
                        result = false
                    } else {
                        view!!.loadUrl(url)
                        result = true
                    }
                } else {
                    // Store, download and .apk links reach here; since they start with http rather
                    // than intent: or market:, handleCustomUrlIntent returns false and the WebView
                    // loads them.
                    result = handleCustomUrlIntent(view!!, url)
                }
            }
            ClientType.BLANK, ClientType.JAVASCRIPT -> // 처리 할 것 없이 WebView 에서 바로 처리
            {
                result = false
            }
            else -> if (url.startsWith(PAYCO_PAGE_READY_EVENT)) {
                result = true
                // 결제창 로딩 완료
            } else if (url.startsWith(PAYCO_EVENT)) {
                // 결제창 종료 (결제완료, 결제취소 이벤트 수신)
                try {
                    // Any other nebilres: event, complete or cancel alike, is returned whole under
                    // iapResult with RESULT_OK, so the caller tells them apart by the URL;
                    // setResult has to come before finish for the result to reach the caller, and
                    // result stays false.
                    val resultForAndroid = Intent()
                    resultForAndroid.putExtra(PAYCO_RESULT_KEY, url)
                    mActivity.setResult(Activity.RESULT_OK, resultForAndroid)
                    mActivity.finish()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                // Remaining schemes such as intent: or market: become Android intents;
                // unrecognised schemes return false.
                result = handleCustomUrlIntent(view!!, url)
            }
        }
        return result
    }

    /**
     * Returns true when it takes an "intent:" or "market:" URL, whether or not an app opens it; an
     * unparsable intent URL or any other URL returns false.
     */
    private fun handleCustomUrlIntent(view: WebView, url: String): Boolean {

        var result = false

        // Intent
        if (url.startsWith(FLAG_INTENT)) {
            var intentObj: Intent? = null
            // Intent 생성
            try {
                // Adding CATEGORY_BROWSABLE and clearing component and selector means only
                // browsable activities can resolve the intent, not a component named in the URL.
                val parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                parsedIntent.component = null
                parsedIntent.selector = null
                intentObj = parsedIntent
                mActivity.startActivity(intentObj)
                result = true
                // Intent 실행 오류
            } catch (e: URISyntaxException) {
                result = false
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                // Intent 실행 오류 (설치되지 않은 Activity)
                val intent = Intent(Intent.ACTION_VIEW)
                // The target app is missing, so this opens its store page by package name when
                // the intent names one and a store is installed.
                val packageName = intentObj!!.getPackage()
                // Without a package name no store page opens, yet the URL still counts as handled.
                if (packageName != null) {
                    intent.data = Uri.parse(FLAG_MARKET_DETAIL + packageName)
                    try {
                        mActivity.startActivity(intent)
                    } catch (storeMissing: ActivityNotFoundException) {
                        storeMissing.printStackTrace()
                    }
                }
                result = true
            }

            // Market
        } else if (url.startsWith(FLAG_MARKET)) {
            // market: URLs go straight to ACTION_VIEW; with no store app the error is printed and
            // true is still returned.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                mActivity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            result = true
        }
        return result
    }

    /**
     * Does nothing here; a subclass receives the full completion URL and can split its query with
     * getQueryMap.
     */
    open fun parsingCompleteParam(url: String) {

    }

    /**
     * Splits on & and =, decoding names and values as UTF-8: "a=1&b=x%20y&c" gives {a=1, b=x y},
     * with c dropped for lacking =. A later duplicate name overwrites an earlier one, and "t=a=b"
     * keeps only "a" as the value.
     */
    protected fun getQueryMap(query: String): Map<String, String> {
        val params = query.split("&".toRegex()).toTypedArray()

        val map = HashMap<String, String>()
        for (param in params) {
            val splitter = param.split("=".toRegex()).toTypedArray()
            if (splitter.size < 2) continue
            val name = splitter[0]
            var value = splitter[1]

            var strEncodeName = name
            var strEncodeValue = value
            // If the name fails to decode, the value is not decoded either and both are stored
            // raw.
            try {
                strEncodeName = URLDecoder.decode(name, "UTF-8")
                try {
                    strEncodeValue = URLDecoder.decode(value, "UTF-8")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            map[strEncodeName] = strEncodeValue
        }
        return map
    }

    /**
     * Same dispatch as handleCustomUrlIntent, but the store-page fallback and the market: launch
     * have no catch of their own, so a missing store throws out of this method.
     */
    private fun handleIntent(uri: Uri, url: String): Boolean {

        var result = false

        // Intent
        if (url.startsWith(FLAG_INTENT)) {
            var intentObj: Intent? = null
            // Intent 생성
            try {
                val parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                parsedIntent.component = null
                parsedIntent.selector = null
                intentObj = parsedIntent
                mActivity.startActivity(intentObj)
                result = true
                // Intent 실행 오류
            } catch (e: URISyntaxException) {
                result = false
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                // Intent 실행 오류 (설치되지 않은 Activity)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(FLAG_MARKET_DETAIL + intentObj!!.getPackage())
                mActivity.startActivity(intent)
                result = true
            }

            // Market
        } else if (url.startsWith(FLAG_MARKET)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            mActivity.startActivity(intent)
            result = true
        }
        return result
    }

    /**
     * APP covers every URL that is not http(s), javascript: or about:blank, and
     * shouldOverrideUrlLoading treats those as app events or intents.
     */
    enum class ClientType {
        WEB,
        JAVASCRIPT,
        BLANK,
        APP;

        companion object {
            fun getClientType(url: String): ClientType {
                val webPattern = Pattern.compile("^(https?):\\/\\/([^:\\/\\s]+)(/?)")
                val matcher = webPattern.matcher(url)

                if (matcher.find()) {
                    return ClientType.WEB
                } else if (url.startsWith("javascript:")) {
                    return ClientType.JAVASCRIPT
                } else if (url.startsWith("about:blank") || url.startsWith("about:blank;")) {
                    return ClientType.BLANK
                } else {
                    return ClientType.APP
                }
            }
        }
    }


}
