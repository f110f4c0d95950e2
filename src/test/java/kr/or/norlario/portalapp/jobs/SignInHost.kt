package kr.or.norlario.portalapp.jobs

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import kr.or.norlario.portalapp.AppTest
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import org.json.JSONObject
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import standin.Standin

/** Base of the start and sign-in job tests: the host's side of Android, Play services and web pages. */
abstract class SignInHost : AppTest() {
    /** The member allowed notifications when Android asked, at an earlier start. */
    @Before
    fun notificationsAllowed() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    fun pref(key: String) = SharedPreferenceUtil.getStringValue(app, key)

    fun member(id: String) = JSONObject(Standin.get("member", id))

    /** The title of the app's popup on top, once one shows (the progress dialog has none). */
    fun message(): String {
        waitUntil("a popup") { latestDialog?.run { isShowing && findViewById<TextView>(R.id.title) != null } == true }
        return latestDialog!!.findViewById<TextView>(R.id.title).text.toString()
    }

    fun tapPopup(id: Int = R.id.confirmButton) = click(latestDialog!!.findViewById(id))

    /** What the page in [web] calls on window.KblAndroid. */
    fun page(web: WebView) = shadowOf(web).getJavascriptInterface("KblAndroid") as KblAndroidBridge

    fun viewWithText(v: View, text: String): View? = when {
        v is TextView && v.text == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { viewWithText(v.getChildAt(it), text) }
        else -> null
    }
}
