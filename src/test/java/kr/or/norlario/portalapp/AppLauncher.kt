package kr.or.norlario.portalapp

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.Standin

/**
 * Starts the app as its users do (README), on a phone-sized screen: the launcher entry of the
 * manifest, or the activity of -Dapp.start (for an address, the one that opens it as a tapped link)
 * with the extras of -Dapp.extras ("key=value;...", "key:int=1" and "key:bool=true" for numbers and
 * flags), hands it the push of -Dapp.push (its data as "key=value;..."), then takes the steps of
 * -Dapp.steps (";"-separated, in order): "view=text" types into a view or turns a wheel to that
 * item, "view" taps it, "notification" taps the last notification, "back" presses the back key,
 * "start:.activity.X" starts an activity as a link does. A view is named by its id or the text it
 * shows, "#2" for the second one; "sms:phone" as a text is the code last texted to that phone. What
 * a page's script, the gallery and the camera do are steps too: "bridge:method=a|b" calls the
 * bridge of the page on top, "link:url" follows a link on it, "gallery:text" answers the app's open
 * image pick with an image holding the QR code of the text, "scan:text" holds the camera to such a
 * code. The phone answers permission requests as a user who allows them, but those of -Dapp.deny
 * ("CAMERA,..."); Play services hold a push token. Each screen it reaches is written to
 * target/screens/ as a PNG of its window and a text dump of its views, with the notifications
 * posted, and the toasts shown and intents handed to other apps since the last screen; when the app
 * closes its last screen, that is written and the run ends.
 * Not a test: run with -Dtest=AppLauncher.
 */
@Config(qualifiers = "w360dp-h760dp")
class AppLauncher : AppTest() {
    private val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private val screens = ArrayList<Activity>()
    /** How many of [screens] had been opened when the last screen was written. */
    private var reached = 0
    /** Who asked for each screen, and with which intent, so that a result goes back as on Android. */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()
    private val controllers = HashMap<Activity, ActivityController<Activity>>()
    /** The permission requests answered, and the camera previews given their surface. */
    private val answered = HashSet<ShadowActivity.PermissionsRequest>()
    private val previews = HashSet<View>()
    private val denied = System.getProperty("app.deny").orEmpty().split(",").map { it.trim().substringAfterLast(".") }
    private var count = 0
    /** The intents handed to other apps since the last dump, the toasts written to a dump already, and the image pick that waits for its answer. */
    private val handedOut = ArrayList<Intent>()
    private var toastsWritten = 0
    private var picking: Pair<Activity, Intent>? = null
    private val top get() = screens.lastOrNull { !it.isFinishing }

    @Test
    fun run() {
        fcmToken("fcm-phone")
        val start = System.getProperty("app.start")
        val intent = when {
            start.isNullOrEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // An address opens as a tapped link does: in the activity whose intent filter takes it.
            "://" in start -> Intent(Intent.ACTION_VIEW, Uri.parse(start)).addCategory(Intent.CATEGORY_BROWSABLE).let { view ->
                val opener = app.packageManager.resolveActivity(view, 0)?.activityInfo ?: error("nothing in the app opens $start")
                view.setClassName(opener.packageName, opener.name)
            }
            else -> activity(start)
        }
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
        for (step in System.getProperty("app.steps").orEmpty().split(";").filter { it.isNotBlank() }) {
            val screen = top ?: break
            val name = step.substringBefore("=").trim()
            val text = step.substringAfter("=").let { if (it.startsWith("sms:")) Standin.lastSms(it.removePrefix("sms:")) else it }
            when {
                step == "back" -> popups(screen).firstOrNull()?.onBackPressed() ?: screen.onBackPressed()
                step == "notification" -> notifications().last().contentIntent.send()
                step.startsWith("bridge:") -> {
                    // As the page's script calls window.KblAndroid.method(a, b).
                    val bridge = shadowOf(page(screen)).getJavascriptInterface("KblAndroid") ?: error("no bridge on the page of ${screen.javaClass.simpleName}")
                    val args = if (step.contains("=")) text.split("|") else emptyList()
                    bridge.javaClass.methods.first { it.name == name.removePrefix("bridge:") && it.parameterCount == args.size }.invoke(bridge, *args.toTypedArray())
                }
                step.startsWith("link:") -> {
                    // As a tapped link: the page's client may take it over; else the page loads it.
                    val (web, url) = page(screen) to step.removePrefix("link:")
                    if (!navigate(web, url)) web.loadUrl(url)
                }
                step.startsWith("gallery:") -> {
                    val (caller, pick) = picking ?: error("no image pick open")
                    picking = null
                    shadowOf(caller).receiveResult(pick, Activity.RESULT_OK, picked(step.removePrefix("gallery:")))
                }
                step.startsWith("scan:") -> scan(screen, step.removePrefix("scan:"))
                step.startsWith("start:") -> open(activity(step.removePrefix("start:")))
                else -> {
                    val view = find(screen, name) ?: error("no view '$name' on ${screen.javaClass.simpleName}")
                    if (step.contains("=")) { if (view is WheelPicker) wheel(view, text) else (view as TextView).text = text } else click(generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view)
                }
            }
            settle(if (step == "back") 10 else 50)
        }
        if (top == null) {
            // The app closed its last screen, as the back key on the home tab does.
            record(null)
        }
    }

    /** The shown page on top, in the popups over [screen] top-most first, then in [screen]. */
    private fun page(screen: Activity): WebView = roots(screen).firstNotNullOfOrNull { root -> views(root).filterIsInstance<WebView>().firstOrNull { it.isShown } }
        ?: error("no page on ${screen.javaClass.simpleName}")

    /** The windows a user sees: the popups over [screen] top-most first, then [screen]. */
    private fun roots(screen: Activity): List<View> = popups(screen).map { it.window!!.decorView } + screen.window.decorView

    /** An intent for the app's activity [name] (".activity.X" within the app's package). */
    private fun activity(name: String) = Intent().setClassName(app, if (name.startsWith(".")) app.packageName + name else name)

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
        for (root in roots(screen)) {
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

    /** Lets the app work a while ([rounds] of 50 ms), starts the activities it asks for, and records the screen on top. */
    private fun settle(rounds: Int = 50) {
        do {
            repeat(rounds) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(40)
            }
            followStarted()
            views((top ?: return).window.decorView).filter { it is TextureView && it.isShown && previews.add(it) }
                .forEach { preview(it as TextureView) }
            val asked = answer()
            val finished = screens.filter { it.isFinishing && callers.containsKey(it) }
            finished.forEach {
                val (caller, intent) = callers.remove(it)!!
                runCatching { shadowOf(caller).receiveResult(intent, shadowOf(it).resultCode, shadowOf(it).resultIntent) }
                if (!caller.isFinishing && top == caller) controllers[caller]?.start()?.resume()
            }
        } while (finished.isNotEmpty() || asked)
        // The screens passed through on the way, as they last showed, then the one on top.
        screens.drop(reached).filter { it !== top }.forEach { record(it) }
        reached = screens.size
        top?.let { record(it) }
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
            // The prompt's answer, as it comes back to the screen; then the screen may ask again.
            ReflectionHelpers.callInstanceMethod<Any>(screen, "dispatchRequestPermissionsResult", ClassParameter.from(Int::class.javaPrimitiveType, asked.requestCode),
                ClassParameter.from(Intent::class.java, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(allowed.size) { if (allowed[it]) 0 else -1 })))
            controllers[screen]?.resume()
        }
        return asking.isNotEmpty()
    }

    /** Starts the app's activities that it asked for; an intent for another app is kept for the dump, and an image pick for a "gallery:" step. */
    private fun followStarted() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            // The phone's permission prompt, which answer() plays.
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue
            if (intent.component != null) open(intent) else {
                handedOut.add(intent)
                if (Intent.ACTION_PICK in listOf(intent.action, intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)) picking = top!! to intent
            }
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

    /** Writes the screen of [activity], or that the app closed. */
    private fun record(activity: Activity?) {
        val name = "%02d-%s".format(++count, activity?.javaClass?.simpleName ?: "closed")
        val dump = StringBuilder()
        if (activity == null) dump.append("the app closed\n") else {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            dump(root, 0, dump)
            popups(activity).reversed().forEach { dump.append("popup:\n"); dump(it.window!!.decorView, 1, dump) }
        }
        shadowOf(app).shownToasts.drop(toastsWritten).forEach { dump.append("toast \"${ReflectionHelpers.getField<String>(shadowOf(it), "text")}\"\n") }
        toastsWritten = shadowOf(app).shownToasts.size
        handedOut.forEach { dump.append("intent ").append(describe(it)).append('\n') }
        handedOut.clear()
        notifications().forEach { dump.append("notification \"${it.extras.getCharSequence(Notification.EXTRA_TITLE)}\" \"${it.extras.getCharSequence(Notification.EXTRA_TEXT)}\"\n") }
        File(out, "$name.txt").writeText(dump.toString())
        println("screen $name")
    }

    /** An intent for another app: its action, data, package and text, and for a chooser the intent inside it. */
    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.`package`,
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { "\"$it\"" }).joinToString(" ") +
        (intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { " -> " + describe(it) } ?: "")

    private fun dump(view: View, depth: Int, to: StringBuilder) {
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        to.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        id?.let { to.append(" #").append(it) }
        (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { to.append(" \"").append(it).append('"') }
        (view as? WebView)?.url?.let { to.append(" <").append(it).append('>') }
        to.append(if (view.isShown) "" else " (hidden)").append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, to)
    }
}
