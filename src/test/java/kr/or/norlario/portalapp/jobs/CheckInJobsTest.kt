/*
 * Runs the ticket check-in and attendance history screens through the jobs host's helpers, signed
 * in as the default member. checkIn() reaches the check-in screen from the main screen's more tab,
 * and pickFromGallery() answers that screen's image chooser with a picked result. The first test
 * certifies tickets three ways: a typed number, a gallery image and the scanner. It then reads the
 * stored ticket record through Standin. The history test switches team and season with the wheel
 * pickers, and the last test collects the refusal popups.
 */
package kr.or.norlario.portalapp.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.aigestudio.wheelpicker.WheelPicker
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
    /**
     * The camera and storage permissions are passed to main() before the check-in screen opens
     * from the more tab's QR entry, because that screen both scans and reads images.
     */
    private fun checkIn(): CheckWatchActivity {
        val main = main(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        press(main, R.id.moreButton)
        press(main, R.id.kblQrLayout)
        return next() as CheckWatchActivity
    }

    private fun pickFromGallery(screen: Activity, text: String?) {
        press(screen, R.id.extendButton)
        val chooser = nextIntent()
        // The extend button starts a chooser whose wrapped EXTRA_INTENT must be a pick. The result
        // is then returned as if an image had been picked whose QR reads text; a null text is used
        // for the unreadable-image case.
        assertEquals(Intent.ACTION_PICK, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, picked(text))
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
        // Each accepted ticket opens the roulette event. That screen is closed first so that
        // next() then returns the one opened for the gallery ticket.
        pickFromGallery(screen, "T100000502")
        assertTrue(next() is RouletteEventActivity)
        // The typed number 100000501 carries no T, but its scanned QR does. Scanning it again must
        // therefore meet the already-certified popup rather than a second roulette.
        scan(screen, "T100000501")
        waitUntil("the popup") { pass(100); dialogText().contains("이미 인증된 티켓입니다.") }
        // The gallery ticket 100000502 has to be saved as entered, not only answered with the
        // roulette.
        assertTrue(Standin.get("ticket", "100000502").contains("\"entered\":true"))
    }

    @Test
    fun historyByTeamAndSeason() {
        login()
        val main = main()
        press(main, R.id.historyButton)
        val history = next() as DirectHistoryActivity
        see(history, "원주 산바람")
        press(history, R.id.teamLayout)
        // After the team changes to 수원 파도 and is confirmed, the list must show 부산 갈매기 and no
        // longer mention 원주 산바람. The summary reads one visit.
        wheel(history.findViewById(R.id.teamPicker), "수원 파도")
        press(history, R.id.confirmButton)
        see(history, "부산 갈매기")
        assertTrue(shown(history).contains("김테스트님은 수원 파도 경기를 1회 직관했습니다.") && !shown(history).contains("원주 산바람"))
        press(history, R.id.seasonLayout)
        val seasons = history.findViewById<WheelPicker>(R.id.seasonPicker)
        // The season is chosen as the picker's last data entry, for which the summary must read
        // zero visits.
        wheel(seasons, seasons.data.last() as String)
        press(history, R.id.confirmButton)
        see(history, "김테스트님은 수원 파도 경기를 0회 직관했습니다.")
    }

    @Test
    fun checkInRefusesAnEmptyNumberAnUnreadableImageAndAnUnknownTicket() {
        login()
        val screen = checkIn()
        // Each refusal is checked in turn: an empty number, an image with no readable QR (null
        // text) and the unknown number T999.
        expectPopup("티켓번호를 입력해 주세요.") { press(screen, R.id.certificationButton) }
        expectPopup("QR 코드를 읽지 못했습니다.") { pickFromGallery(screen, null) }
        type(screen, R.id.ticketNumberEdit, "T999")
        expectPopup("유효하지 않은 티켓 번호입니다.") { press(screen, R.id.certificationButton) }
    }
}
