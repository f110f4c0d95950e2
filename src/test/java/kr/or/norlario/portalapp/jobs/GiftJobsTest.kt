/*
 * Tests the ticket box's gift tab: registering a received gift by its PIN, by hand or from a gift
 * link; a gift's detail and QR; giving a gift back; and PINs the server refuses. box() and the
 * paging helpers come from TicketBoxHost. Each request is followed through its popups with
 * confirm(): first the request question, then the server's answer. server("gifts") reads the
 * stored gifts so each test can check what a step changed there.
 */
package kr.or.norlario.portalapp.jobs

import android.content.Intent
import android.view.View
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.GiftTicketDetailActivity
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.activity.SplashActivity
import kr.or.norlario.portalapp.activity.TicketBoxActivity
import kr.or.norlario.portalapp.activity.TicketQrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GiftJobsTest : TicketBoxHost() {
    /**
     * The stored gift record that PIN 24681357 must produce: ticket 100000702, sent by tester02 to
     * tester01.
     */
    private val pending = "\"ticket\":\"100000702\",\"from\":\"tester02\",\"to\":\"tester01\""

    @Test
    fun registerAReceivedGiftByItsPinAndListGifts() {
        val box = box(R.id.giftBoxLayout)
        // One gift is listed before registration and two afterwards. The PIN field must also be
        // emptied once the gift has been registered.
        assertEquals(1, rows(page(box), R.id.giftList).size)
        type(box, R.id.pinNumberEdit, "24681357")
        click(box, R.id.certificationButton)
        confirm(R.string.popup_request_gift_register)
        confirm(R.string.popup_success_gift_pin)
        assertTrue(server("gifts").contains(pending))
        assertEquals(2, rows(page(box), R.id.giftList, 1).size)
        assertEquals("", text(box, R.id.pinNumberEdit))
    }

    @Test
    fun aGiftLinksPinIsOfferedInTheGiftTab() {
        login()
        // DeepLinkSchemeActivity hands the start screen the path of the link that Firebase resolved.
        start(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("deepLink", "/link/t-gift/24681357"))
        // The splash screen passes the link to the main screen, which opens the ticket box on top
        // of itself. The PIN comes from the link, so the register popups appear without typing,
        // and the gift tab (position 1) must be selected.
        assertTrue(next() is MainActivity)
        val box = next() as TicketBoxActivity
        confirm(R.string.popup_request_gift_register)
        confirm(R.string.popup_success_gift_pin)
        assertTrue(server("gifts").contains(pending))
        assertEquals(1, box.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).selectedTabPosition)
    }

    @Test
    fun giftDetailShowsItsQrAndReturnsTheGift() {
        val box = box(R.id.giftBoxLayout)
        // The detail must show the sender line and ticket 100000701. Its QR screen shows the same
        // number with a T prefix, in the gift QR layout instead of the ticket pager.
        val detail = open(box, R.id.giftList) as GiftTicketDetailActivity
        assertEquals("이선물님이 보낸 선물입니다.", text(detail, R.id.senderName))
        assertEquals("100000701", text(detail, R.id.ticketNo))

        click(detail, R.id.qrTicketButton)
        val qr = next() as TicketQrActivity
        assertEquals("T100000701", text(qr, R.id.ticketNo))
        assertTrue(qr.findViewById<View>(R.id.giftQrLayout).isShown)
        assertFalse(qr.findViewById<View>(R.id.qrPager).isShown)

        // Giving the gift back takes two confirms. It must close the detail and remove ticket
        // 100000701 from the stored gifts.
        click(detail, R.id.receiveCancelButton)
        confirm(R.string.popup_request_gift_cancel)
        confirm(R.string.popup_receiver_cancel_success)
        assertTrue(detail.isFinishing)
        assertFalse(server("gifts").contains("100000701"))
    }

    @Test
    fun giftPinIsAskedForAndCheckedByTheServer() {
        val box = box(R.id.giftBoxLayout)
        // An empty PIN is refused on the device with the PIN hint as the popup. The unknown PIN
        // 11112222 gets past the request popup and is refused by the server, which leaves the box
        // open with its single gift.
        click(box, R.id.certificationButton)
        confirm(R.string.pin_number_hint)
        type(box, R.id.pinNumberEdit, "11112222")
        click(box, R.id.certificationButton)
        confirm(R.string.popup_request_gift_register)
        confirm("유효하지 않은 PIN 번호입니다.")
        assertFalse(box.isFinishing)
        assertEquals(1, rows(page(box), R.id.giftList).size)
    }
}
