package kr.or.norlario.portalapp

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kr.or.norlario.portalapp.activity.LoginActivity
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.application.BaseApplication
import kr.or.norlario.portalapp.dialog.ProvisionAgreeDialog
import kr.or.norlario.portalapp.util.DoubleClickUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaRecorder
import standin.OpenedLinks
import standin.ShortLinks
import standin.Standin

/**
 * Base of the app's tests: the host around the app as Android runs it (BaseApplication, then the
 * activities it starts) under Robolectric, against the stand-in back end of stubs/server, reset to
 * its seed for each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppTest.Recorder::class, ShortLinks::class, OpenedLinks::class, OpenedLinks.Factory::class])
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        Standin.start()
        Standin.reset()
        // On Android the process ends with the app, and with it the double-tap guard's last taps,
        // FCM's token store and the shared progress popup; here they outlive the test.
        DoubleClickUtil::class.java.declaredFields.filter { it.type == Long::class.java }.forEach { it.isAccessible = true; it.setLong(null, 0) }
        FirebaseMessaging::class.java.getDeclaredField("store").run { isAccessible = true; set(null, null) }
        BaseApplication.dialogProgressbar = null
        // Android creates Firebase's start-up provider before the application; Robolectric doesn't.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        // The phone's back camera, whose high-quality profile the shorts recorder asks for.
        ShadowCamcorderProfile.addProfile(Camera.CameraInfo.CAMERA_FACING_BACK, CamcorderProfile.QUALITY_HIGH,
            ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_HIGH, 2, 2, 2_000_000, 30, 720, 1280, 3, 128_000, 44_100, 1))
    }

    /** The phone's recorder: when the app stops it, its output file holds what the camera saw (a short video and its first frame). */
    @Implements(MediaRecorder::class)
    class Recorder : ShadowMediaRecorder() {
        @Implementation
        override fun stop() {
            super.stop()
            File(outputPath).writeBytes(ByteArray(2048) { it.toByte() })
            ShadowMediaMetadataRetriever.addFrame(outputPath, 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888))
        }
    }

    /** The camera preview's surface, which the phone gives a TextureView once it shows. */
    fun preview(view: TextureView) = view.surfaceTextureListener?.onSurfaceTextureAvailable(SurfaceTexture(1), view.width, view.height)

    /** A gallery image (PNG) holding the QR code of [text], as the picker hands it back. */
    fun picked(text: String?): Intent {
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB).apply {
            val m = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 240, 240) }
            for (x in 0 until 240) for (y in 0 until 240) setRGB(x, y, if (m?.get(x, y) == true) 0 else 0xffffff)
        }
        val uri = Uri.parse("content://media/external/images/media/" + text.hashCode())
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()))
        return Intent().setData(uri)
    }

    /** What the scanner view on [screen] hands its listener when the camera is held to the code of [text]. */
    fun scan(screen: Activity, text: String) {
        val view = screen.findViewById<BarcodeView>(R.id.barcodeView)
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    /** Turns a wheel to [item] as a finger does: a tap on the row showing it; frames drawn as the screen would. */
    fun wheel(picker: WheelPicker, item: String) {
        val frames = { repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); picker.computeScroll() } }
        frames()
        val h = WheelPicker::class.java.getDeclaredField("itemHeight").apply { isAccessible = true }.getInt(picker)
        val y = picker.height / 2f + (picker.data.indexOf(item) - picker.currentItemPosition) * h
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, picker.width / 2f, y, 0))
        frames()
    }

    /** The push token that Play services issued to the app, where FCM keeps it. */
    fun fcmToken(token: String) {
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|${app.getString(R.string.gcm_defaultSenderId)}|*",
            JSONObject(mapOf("token" to token, "appVersion" to "4003300", "timestamp" to System.currentTimeMillis())).toString()).commit()
    }

    fun views(v: View): Sequence<View> = sequenceOf(v) +
        if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /** On Android the process ends with the app; here the next test's application starts Koin again. */
    @After
    fun stopHost() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds; answers from the back end arrive on other threads. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(40)
        }
        fail("timed out waiting for $what")
    }

    /** Starts an activity as Android does: created, started, resumed and shown. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The next activity that the app asked for, started in turn. */
    fun next(): Activity {
        var intent: Intent? = null
        waitUntil("an activity to start") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent!!.component!!.className) as Class<Activity>, intent!!)
    }

    /** The intent of the next activity that the app asked for, not started. */
    fun nextIntent(): Intent {
        var intent: Intent? = null
        waitUntil("an activity to start") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** The launcher entry of the manifest, started, up to the main screen. */
    fun launch(): MainActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        start(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
        return next() as MainActivity
    }

    /** A tap, after the app's double-tap guard has let the previous one go. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id))

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** The title of the popup on top, once one shows. */
    fun popup(): String {
        waitUntil("a popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title)?.text.toString()
    }

    val latestDialog: Dialog? get() = ShadowDialog.getLatestDialog()

    /** The login screen that [caller] asked for, sent; its result goes back to [caller]. */
    fun loginFor(caller: Activity, id: String = "tester01", password: String = "Test1234!") {
        val ask = nextIntent()
        assertEquals(LoginActivity::class.java.name, ask.component!!.className)
        val login = signIn(start(LoginActivity::class.java, ask), id, password)
        shadowOf(caller).receiveResult(ask, shadowOf(login).resultCode, shadowOf(login).resultIntent)
    }

    /** The WebView navigating to [url], as its client hears of it. */
    fun navigate(web: WebView, url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    /** Logs in through the login screen as a member does. */
    fun login(id: String = "tester01", password: String = "Test1234!") {
        signIn(start(LoginActivity::class.java), id, password)
    }

    /** Fills in and sends [login], agreeing to the terms if the server asks first. */
    private fun signIn(login: LoginActivity, id: String, password: String): LoginActivity {
        type(login, R.id.idEdit, id)
        type(login, R.id.pwEdit, password)
        click(login, R.id.loginButton)
        waitUntil("the login") { login.isFinishing || (latestDialog is ProvisionAgreeDialog && latestDialog!!.isShowing) }
        if (!login.isFinishing) {
            assertFalse(latestDialog!!.findViewById<View>(R.id.confirmButton).isEnabled)
            click(latestDialog!!.findViewById(R.id.agreeLayout))
            click(latestDialog!!.findViewById(R.id.confirmButton))
            waitUntil("the login to finish") { login.isFinishing }
        }
        return login
    }
}
