package kr.or.norlario.portalapp.jobs

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import kr.or.norlario.portalapp.AppTest
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Base of the user-job tests: what a screen shows, taps by the text a user reads, time passing. */
@Config(qualifiers = "w360dp-h1600dp")
abstract class UserJobsHost : AppTest() {
    /** The app from its launcher, the user having allowed its notifications at an earlier start; [allow] more permissions. */
    fun main(vararg allow: String): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, *allow)
        return launch()
    }

    /** The texts shown in a window (visible views only), one a line. */
    fun shown(root: View): String = views(root).filter { it is TextView && it.isShown }.joinToString("\n") { (it as TextView).text }
    fun shown(a: Activity) = shown(a.window.decorView)
    fun dialogText() = latestDialog?.takeIf { it.isShowing }?.window?.decorView?.let { shown(it) }.orEmpty()

    /** Checks that [action] brings up a popup saying [text], then closes it. */
    fun expectPopup(text: String, action: () -> Unit) {
        latestDialog?.dismiss()
        action()
        waitUntil("a popup") { pass(100); dialogText().isNotEmpty() }
        assertTrue(dialogText(), dialogText().contains(text))
        latestDialog!!.dismiss()
    }

    /** Waits for the popup saying [text] and taps its confirm button. */
    fun confirm(text: String) {
        waitUntil("'$text'") { pass(100); dialogText().contains(text) }
        click(latestDialog!!.findViewById(R.id.confirmButton))
    }

    /** Lets the app's time pass (layout, animations, delayed tasks). */
    fun pass(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits until the screen shows [text]. */
    fun see(a: Activity, text: String) = waitUntil("'$text'") { pass(100); shown(a).contains(text) }

    /** A tap on a button, which must show and have room for a finger. */
    fun press(a: Activity, id: Int) {
        pass(100)
        val v = a.findViewById<View>(id)
        assertTrue("${a.resources.getResourceEntryName(id)} can't be tapped", v.isShown && v.width > 0 && v.height > 0)
        click(v)
    }

    /** Taps the view showing [text] (the nearest clickable view around it). */
    fun tap(root: View, text: String) {
        var v: View = views(root).first { it is TextView && it.isShown && it.text.contains(text) }
        while (!v.isClickable) v = v.parent as View
        click(v)
    }
    fun tap(a: Activity, text: String) = tap(a.window.decorView, text)
}
