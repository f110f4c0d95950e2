package kr.or.norlario.portalapp

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.time.Duration
import kr.or.norlario.portalapp.fcm.KblFirebaseMessagingService
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import standin.Standin

/**
 * Starts the app as its users do (README), on a phone-sized screen: the launcher entry of the
 * manifest, or the activity of -Dapp.start with the extras of -Dapp.extras ("key=value;...",
 * "key:int=1" and "key:bool=true" for numbers and flags), hands it the push of -Dapp.push (its data
 * as "key=value;..."), then takes the steps of -Dapp.steps ("view=text" types into a view, "view"
 * taps it, "notification" taps the last notification, "back" presses the back key; ";"-separated,
 * in order). A view is named by its id or the text it shows, "#2" for the second one; "sms:phone"
 * as a text is the code last texted to that phone. The phone answers permission requests as a user
 * who allows them, but those of -Dapp.deny ("CAMERA,..."); Play services hold a push token. Each
 * screen it reaches is written to target/screens/ as a PNG of its window and a text dump of its
 * views. Not a test: run with -Dtest=AppLauncher.
 */
@Config(qualifiers = "w360dp-h760dp")
class AppLauncher : AppTest() {
    private val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private val screens = ArrayList<Activity>()
    /** Who asked for each screen, and with which intent, so that a result goes back as on Android. */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()
    private val controllers = HashMap<Activity, ActivityController<Activity>>()
    /** The permission requests answered, and the camera previews given their surface. */
    private val answered = HashSet<ShadowActivity.PermissionsRequest>()
    private val previews = HashSet<View>()
    private val denied = System.getProperty("app.deny").orEmpty().split(",").map { it.trim().substringAfterLast(".") }
    private var count = 0

    @Test
    fun run() {
        fcmToken("fcm-phone")
        val start = System.getProperty("app.start")
        val intent = if (start.isNullOrEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            else Intent().setClassName(app, if (start.startsWith(".")) app.packageName + start else start)
        pairs("app.extras").forEach { (key, value) ->
            when {
                key.endsWith(":int") -> intent.putExtra(key.removeSuffix(":int"), value.toInt())
                key.endsWith(":bool") -> intent.putExtra(key.removeSuffix(":bool"), value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        open(intent)
        settle()
        if (System.getProperty("app.push") != null) {
            // As FCM delivers a push to the app in front: to its messaging service, which posts the notification.
            val data = Bundle().apply { pairs("app.push").forEach { (key, value) -> putString(key, value) } }
            Robolectric.setupService(KblFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(data))
            settle()
        }
        System.getProperty("app.steps").orEmpty().split(";").filter { it.isNotBlank() }.forEach { step ->
            val screen = screens.last { !it.isFinishing }
            val name = step.substringBefore("=").trim()
            val text = step.substringAfter("=").let { if (it.startsWith("sms:")) Standin.lastSms(it.removePrefix("sms:")) else it }
            when {
                step == "back" -> popups(screen).firstOrNull()?.onBackPressed() ?: screen.onBackPressed()
                step == "notification" -> notifications().last().contentIntent.send()
                else -> {
                    val view = find(screen, name) ?: error("no view '$name' on ${screen.javaClass.simpleName}")
                    if (step.contains("=")) (view as TextView).text = text else click(generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view)
                }
            }
            settle()
        }
    }

    /** The "key=value;..." pairs of a property. */
    private fun pairs(property: String) = System.getProperty(property).orEmpty().split(";").filter { it.contains("=") }
        .map { it.substringBefore("=") to it.substringAfter("=") }

    /** The popups that show over [screen], top-most first. */
    private fun popups(screen: Activity): List<Dialog> = ShadowDialog.getShownDialogs().reversed().distinct()
        .filter { it.isShowing && generateSequence(it.context) { c -> (c as? ContextWrapper)?.baseContext }.any { c -> c === screen } }

    private fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The shown view that a step names, by id or by the text it shows ("#2": the second one), in the
     * popups over [screen] top-most first, then in [screen]; its lists scrolled down to it as a finger does.
     */
    private fun find(screen: Activity, name: String): View? {
        val label = name.substringBefore("#")
        val id = app.resources.getIdentifier(label, "id", app.packageName)
        val position = name.substringAfter("#", "1").toInt()
        for (root in popups(screen).map { it.window!!.decorView } + screen.window.decorView) {
            val seen = LinkedHashMap<Any, View>()
            for (swipe in 1..20) {
                views(root).filter { it.isShown && if (id != 0) it.id == id else (it as? TextView)?.text?.toString() == label }
                    .forEach { seen.putIfAbsent(row(it), it) }
                seen.values.elementAtOrNull(position - 1)?.let {
                    it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                    return it
                }
                val lists = views(root).filter { it.isShown && it.canScrollVertically(1) }.toList()
                if (lists.isEmpty()) break
                lists.forEach { it.scrollBy(0, it.height * 2 / 3) }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            }
        }
        return null
    }

    /** Where [view] lies: in a list, its row's position and its place in the row, as a list reuses its row views while it scrolls. */
    private fun row(view: View): Any {
        val path = ArrayList<Any>()
        var child = view
        while (child.parent is ViewGroup) {
            val parent = child.parent as ViewGroup
            if (parent is RecyclerView) return listOf(parent, parent.getChildAdapterPosition(child)) + path
            path.add(parent.indexOfChild(child))
            child = parent
        }
        return view
    }

    /** Lets the app work a while, starts the activities it asks for, and records the screen on top. */
    private fun settle() {
        do {
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(40)
            }
            followStarted()
            views(screens.last { !it.isFinishing }.window.decorView).filter { it is TextureView && it.isShown && previews.add(it) }
                .forEach { preview(it as TextureView) }
            val asked = answer()
            val finished = screens.filter { it.isFinishing && callers.containsKey(it) }
            finished.forEach {
                val (caller, intent) = callers.remove(it)!!
                runCatching { shadowOf(caller).receiveResult(intent, shadowOf(it).resultCode, shadowOf(it).resultIntent) }
                if (!caller.isFinishing && screens.last { s -> !s.isFinishing } == caller) controllers[caller]?.start()?.resume()
            }
        } while (finished.isNotEmpty() || asked)
        record(screens.last { !it.isFinishing })
    }

    /** Answers the screens' permission requests as the user does on the phone's prompt; whether one was asked. */
    private fun answer(): Boolean {
        val asking = screens.filter { !it.isFinishing && shadowOf(it).lastRequestedPermission?.let { asked -> answered.add(asked) } == true }
        asking.forEach { screen ->
            val asked = shadowOf(screen).lastRequestedPermission
            val allowed = asked.requestedPermissions.map { it.substringAfterLast(".") !in denied }
            shadowOf(app).grantPermissions(*asked.requestedPermissions.filterIndexed { i, _ -> allowed[i] }.toTypedArray())
            // The prompt covers the screen while it asks.
            controllers[screen]?.pause()
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(allowed.size) { if (allowed[it]) 0 else -1 })
            controllers[screen]?.resume()
        }
        return asking.isNotEmpty()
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
        popups(activity).reversed().forEach { dump.append("popup:\n"); dump(it.window!!.decorView, 1, dump) }
        notifications().forEach { dump.append("notification \"${it.extras.getCharSequence(Notification.EXTRA_TITLE)}\" \"${it.extras.getCharSequence(Notification.EXTRA_TEXT)}\"\n") }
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
