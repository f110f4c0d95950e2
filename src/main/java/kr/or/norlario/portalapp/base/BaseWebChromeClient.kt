/*
 * Handles web content going into and out of full screen, and passes page titles to
 * ContentWebActivity. onShowCustomView posts work to a Handler that switches to landscape, sets
 * the window's fullscreen flag and lays the content over the decor view inside a black holder that
 * absorbs touches. onHideCustomView posts the reverse steps and returns to portrait. mCustomView,
 * mFullscreenContainer and mCustomViewCallback carry that state between the two calls, and the
 * alert, console and window callbacks keep WebChromeClient's defaults.
 */
package kr.or.norlario.portalapp.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import kr.or.norlario.portalapp.activity.web.ContentWebActivity

/**
 * WebChromeClient.
 * - Alert, console, 풀스크린 처리
 */
open class BaseWebChromeClient(mActivity: Activity) : WebChromeClient() {
    /**
     * Activity.
     */
    val mActivity: Activity

    /**
     * 핸들러.
     */
    var mHandler: Handler

    /**
     * 전체 화면 관련 컨테이너.
     */
    private var mCustomView: View? = null
    /**
     * The black holder added to the decor view, kept so onHideCustomView can remove this same
     * instance.
     */
    private var mFullscreenContainer: FrameLayout? = null
    /**
     * The callback from the show call, invoked on hide to tell the WebView that full screen has
     * ended.
     */
    private var mCustomViewCallback: CustomViewCallback? = null
    private var mOriginalOrientation = 0
    /**
     * A single MATCH_PARENT params object, reused for the content view inside the holder and for
     * the holder inside the decor view.
     */
    private val COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * Js Alert.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?,
                           result: JsResult?): Boolean {
        return super.onJsAlert(view, url, message, result)
    }

    /**
     * Console Message.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * 전체 화면.
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (mCustomView != null) {
            // Only one full-screen view is allowed at a time, so a second request is dismissed at
            // once and the current state stays as it is.
            callback.onCustomViewHidden()
            return
        }
        // This runs on the Handler's thread after the method returns; mCustomView is set last,
        // which lets onHideCustomView see that full screen is active.
        mHandler.post(Runnable {
            try {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            } catch (e: IllegalStateException) {
            }
            setFullscreen(true)
            mFullscreenContainer = FullscreenHolder(mActivity)
            mFullscreenContainer!!.addView(view, COVER_SCREEN_PARAMS)
            val decor = mActivity.getWindow().getDecorView() as FrameLayout
            // Adding the holder to the decor view covers the whole window, including the
            // activity's own layout.
            decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS)
            mCustomView = view
            mCustomViewCallback = callback
        })
        super.onShowCustomView(view, callback)
    }

    /**
     * 전체 화면 (requestedOrientation 은 사용하지 않음).
     */
    override fun onShowCustomView(view: View, requestedOrientation: Int,
                                    callback: CustomViewCallback) {
        // requestedOrientation is ignored, and the two-argument overload forces landscape.
        onShowCustomView(view, callback)
    }

    /**
     * 전체 화면 Hidden.
     */
    override fun onHideCustomView() {
        // With no custom view showing, there is nothing to undo.
        if (mCustomView == null) return
        mHandler.post(Runnable {
            // This runs before mCustomView is cleared so setFullscreen can still reset that view's
            // system UI visibility.
            setFullscreen(false)
            val decor = mActivity.getWindow().getDecorView() as FrameLayout
            decor.removeView(mFullscreenContainer)
            mFullscreenContainer = null
            mCustomView = null
            mCustomViewCallback!!.onCustomViewHidden()
            try {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            } catch (e: IllegalStateException) {
            }
        })
    }

    /**
     * 전체 화면 설정.
     */
    private fun setFullscreen(enabled: Boolean) {
        val window: Window = mActivity.getWindow()
        val winParams = window.attributes
        val bits = WindowManager.LayoutParams.FLAG_FULLSCREEN
        if (enabled) {
            // OR sets only the fullscreen bit, and AND with its inverse clears only that bit, so
            // other window flags such as KEEP_SCREEN_ON stay as they were.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
            mCustomView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        // Assigning the attributes back applies the changed flags to the window.
        window.attributes = winParams
    }

    /**
     * 전체 화면 컨테이너 Holder.
     */
    private class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            // Consumes every touch that reaches the holder so none falls through to the page
            // beneath.
            return true
        }

        init {
            setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black))
        }
    }

    /**
     * Uses WebChromeClient's default behaviour and stays open for subclasses to override.
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean,
                                isUserGesture: Boolean, resultMsg: Message?): Boolean {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        try {
            // Acts only when the activity is a ContentWebActivity whose mainTitle is empty; a
            // failed cast or a null title throws into the empty catch, and the title stays
            // unchanged.
            if ((mActivity as ContentWebActivity).mainTitle == "") {
                (mActivity as ContentWebActivity).setWebViewTitle(title!!)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Constructor.
     */
    init {
        this.mActivity = mActivity
        // The no-argument Handler binds to the Looper of the thread that builds this client, so
        // the posted full-screen steps run on that thread.
        mHandler = Handler()
    }
}
