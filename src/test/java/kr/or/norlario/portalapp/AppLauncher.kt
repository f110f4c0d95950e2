package kr.or.norlario.portalapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as its users do (README): the launcher entry of the manifest, or the activity of
 * -Dapp.start with the extras of -Dapp.extras ("key=value;...", "key:int=1" and "key:bool=true"
 * for numbers and flags), then the steps of -Dapp.steps
 * ("id=text" types into a view, "id" clicks it; ";"-separated, in order). Each screen it reaches
 * is written to target/screens/ as a PNG of its window and a text dump of its views. Not a test:
 * run with -Dtest=AppLauncher.
 */
class AppLauncher : AppTest() {
    private val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private val screens = ArrayList<Activity>()
    /** Who asked for each screen, and with which intent, so that a result goes back as on Android. */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()
    private val controllers = HashMap<Activity, ActivityController<Activity>>()
    private var count = 0

    @Test
    fun run() {
        val start = System.getProperty("app.start")
        val intent = if (start.isNullOrEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            else Intent().setClassName(app, if (start.startsWith(".")) app.packageName + start else start)
        System.getProperty("app.extras").orEmpty().split(";").filter { it.contains("=") }.forEach {
            val key = it.substringBefore("=")
            val value = it.substringAfter("=")
            when {
                key.endsWith(":int") -> intent.putExtra(key.removeSuffix(":int"), value.toInt())
                key.endsWith(":bool") -> intent.putExtra(key.removeSuffix(":bool"), value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        open(intent)
        settle()
        System.getProperty("app.steps").orEmpty().split(";").filter { it.isNotBlank() }.forEach { step ->
            val screen = screens.last { !it.isFinishing }
            val id = app.resources.getIdentifier(step.substringBefore("=").trim(), "id", app.packageName)
            val view = latestDialog?.takeIf { it.isShowing }?.window?.decorView?.findViewById<View>(id)
                ?: screen.window.decorView.findViewById<View>(id)
                ?: error("no view '${step.substringBefore("=")}' on ${screen.javaClass.simpleName}")
            if (step.contains("=")) (view as TextView).text = step.substringAfter("=") else click(view)
            settle()
        }
    }

    /** Lets the app work a while, starts the activities it asks for, and records the screen on top. */
    private fun settle() {
        do {
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(40)
            }
            followStarted()
            val finished = screens.filter { it.isFinishing && callers.containsKey(it) }
            finished.forEach {
                val (caller, intent) = callers.remove(it)!!
                runCatching { shadowOf(caller).receiveResult(intent, shadowOf(it).resultCode, shadowOf(it).resultIntent) }
                if (!caller.isFinishing && screens.last { s -> !s.isFinishing } == caller) controllers[caller]?.start()?.resume()
            }
        } while (finished.isNotEmpty())
        record(screens.last { !it.isFinishing })
    }

    private fun followStarted() {
        while (true) {
            open(shadowOf(app).nextStartedActivity ?: return)
        }
    }

    /** Starts the activity of [intent] over the screen on top, which is paused and stopped as on Android. */
    private fun open(intent: Intent) {
        val cls = intent.component?.className?.let { Class.forName(it) } ?: return
        val caller = screens.lastOrNull { !it.isFinishing }
        caller?.let { controllers[it]?.pause()?.stop() }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<Activity>, intent).setup()
        screens.add(controller.get())
        controllers[controller.get()] = controller
        caller?.let { callers[controller.get()] = it to intent }
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(40) }
    }

    private fun record(activity: Activity) {
        val name = "%02d-%s".format(++count, activity.javaClass.simpleName)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val dump = StringBuilder()
        dump(root, 0, dump)
        latestDialog?.takeIf { it.isShowing }?.let { dump.append("popup:\n"); dump(it.window!!.decorView, 1, dump) }
        File(out, "$name.txt").writeText(dump.toString())
        println("screen $name")
    }

    private fun dump(view: View, depth: Int, to: StringBuilder) {
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        to.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        id?.let { to.append(" #").append(it) }
        (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { to.append(" \"").append(it).append('"') }
        to.append(if (view.isShown) "" else " (hidden)").append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, to)
    }
}
