package kr.or.norlario.portalapp.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import com.aigestudio.wheelpicker.WheelPicker
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.CheckWatchActivity
import kr.or.norlario.portalapp.activity.DirectHistoryActivity
import kr.or.norlario.portalapp.activity.CrmEvent.RouletteEventActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.Standin

class CheckInJobsTest : UserJobsHost() {
    private fun checkIn(): CheckWatchActivity {
        val main = main(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        press(main, R.id.moreButton)
        press(main, R.id.kblQrLayout)
        return next() as CheckWatchActivity
    }

    /** A gallery image (PNG) holding the QR code of [text]. */
    private fun picked(text: String?): Intent {
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB).apply {
            val m = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 240, 240) }
            for (x in 0 until 240) for (y in 0 until 240) setRGB(x, y, if (m?.get(x, y) == true) 0 else 0xffffff)
        }
        val uri = Uri.parse("content://media/external/images/media/" + text.hashCode())
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()))
        return Intent().setData(uri)
    }

    private fun pickFromGallery(screen: Activity, text: String?) {
        press(screen, R.id.extendButton)
        val chooser = nextIntent()
        assertEquals(Intent.ACTION_PICK, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, picked(text))
    }

    /** What the scanner view hands its listener when the camera reads a code. */
    private fun scan(screen: Activity, text: String) {
        val view = screen.findViewById<BarcodeView>(R.id.barcodeView)
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    @Test
    fun checkInByTypedNumberGalleryImageAndScanner() {
        login()
        val screen = checkIn()
        type(screen, R.id.ticketNumberEdit, "100000501")
        press(screen, R.id.certificationButton)
        val event = next() as RouletteEventActivity
        see(event, "직관 인증 룰렛")
        event.finish()
        pickFromGallery(screen, "T100000502")
        assertTrue(next() is RouletteEventActivity)
        scan(screen, "T100000501")
        waitUntil("the popup") { pass(100); dialogText().contains("이미 인증된 티켓입니다.") }
        assertTrue(Standin.get("ticket", "100000502").contains("\"entered\":true"))
    }

    /** Turns a wheel to [item] as a finger does: a tap on the row showing it; frames drawn as the screen would. */
    private fun wheel(picker: WheelPicker, item: String) {
        val frames = { repeat(20) { pass(50); picker.computeScroll() } }
        frames()
        val h = WheelPicker::class.java.getDeclaredField("itemHeight").apply { isAccessible = true }.getInt(picker)
        val y = picker.height / 2f + (picker.data.indexOf(item) - picker.currentItemPosition) * h
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, picker.width / 2f, y, 0))
        frames()
    }

    @Test
    fun historyByTeamAndSeason() {
        login()
        val main = main()
        press(main, R.id.historyButton)
        val history = next() as DirectHistoryActivity
        see(history, "원주 산바람")
        press(history, R.id.teamLayout)
        wheel(history.findViewById(R.id.teamPicker), "수원 파도")
        press(history, R.id.confirmButton)
        see(history, "부산 갈매기")
        assertTrue(shown(history).contains("김테스트님은 수원 파도 경기를 1회 직관했습니다.") && !shown(history).contains("원주 산바람"))
        press(history, R.id.seasonLayout)
        val seasons = history.findViewById<WheelPicker>(R.id.seasonPicker)
        wheel(seasons, seasons.data.last() as String)
        press(history, R.id.confirmButton)
        see(history, "김테스트님은 수원 파도 경기를 0회 직관했습니다.")
    }

    @Test
    fun checkInRefusesAnEmptyNumberAnUnreadableImageAndAnUnknownTicket() {
        login()
        val screen = checkIn()
        expectPopup("티켓번호를 입력해 주세요.") { press(screen, R.id.certificationButton) }
        expectPopup("QR 코드를 읽지 못했습니다.") { pickFromGallery(screen, null) }
        type(screen, R.id.ticketNumberEdit, "T999")
        expectPopup("유효하지 않은 티켓 번호입니다.") { press(screen, R.id.certificationButton) }
    }
}
