/*
 * Tests the ticket box's coupon, membership and season ticket boxes. Each test opens one box with
 * box and the layout of its entry, reads list rows with rows and text, waits on a condition with
 * settle, and answers popups with confirm in the order they appear. What a cancel or a
 * registration changed is read back from the server with server.
 */
package kr.or.norlario.portalapp.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.MembershipTicketDetailActivity
import kr.or.norlario.portalapp.activity.SeasonQrActivity
import kr.or.norlario.portalapp.activity.SeasonTicketActivity
import kr.or.norlario.portalapp.activity.TicketCancelDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PassJobsTest : TicketBoxHost() {
    @Test
    fun myCouponsAreListed() {
        val box = box(R.id.couponBoxLayout)
        val coupons = rows(page(box), R.id.couponList, 2)
        // The coupons are listed in this order by name.
        assertEquals(listOf("홈경기 1,000원 할인", "음료 교환권", "굿즈 10% 할인"), coupons.map { text(it, R.id.couponName) })
        // The first coupon shows a count of 2.
        assertEquals("2", text(coupons[0], R.id.ticketCount))
    }

    @Test
    fun membershipsAndPassesListWithDetailAndCancel() {
        val box = box(R.id.membershipLayout)
        // Before any filter, the list holds one membership and one pass.
        assertEquals(listOf("천둥 시즌 멤버십", "천둥 시즌권"), rows(page(box), R.id.listLayout, 1).map { text(it, R.id.membershipName) })
        click(box, R.id.cancelList)
        // The list swaps its two rows for the one cancelled pass: read the rows once it has.
        settle("the cancelled passes") { page(box).findViewById<RecyclerView>(R.id.listLayout).adapter?.itemCount == 1 }
        assertEquals(listOf("천둥 5경기 패키지"), rows(page(box), R.id.listLayout).map { text(it, R.id.membershipName) })
        // Switches back to the reserved list before opening a row's detail.
        click(box, R.id.reserveList)
        val detail = open(box, R.id.listLayout, 0, 1) as MembershipTicketDetailActivity
        // The detail fills in later; it is read once the reservation number has arrived.
        settle("the membership") { text(detail, R.id.reserveNo) == "2000001" }
        assertEquals("천둥 시즌 멤버십", text(detail, R.id.gameName))
        click(detail, R.id.allCancelButton)
        // The first popup asks before cancelling; answering it opens the cancel details.
        confirm(R.string.popup_request_cancel_ticket)
        val cancel = next() as TicketCancelDetailActivity
        assertFalse(cancel.findViewById<View>(R.id.ticketTopLayout).isShown)
        // The fee is shown as a deduction and the refund as a total, both in won.
        assertEquals("(-) 5000원", text(cancel, R.id.cancelCommission))
        assertEquals("46000원", text(cancel, R.id.totalReturnPrice))
        click(cancel, R.id.cancelButton)
        // One popup asks again, the next reports success.
        confirm(R.string.popup_request_cancel_ticket)
        confirm(R.string.popup_success_cancel_ticket)
        // The reservation's state on the server is now cancelled.
        assertTrue(server("reservation", "2000001").contains("\"reserveState\":\"취소완료\""))
    }

    @Test
    fun registerASeasonTicketAndOpenItsDetailAndQr() {
        val box = box(R.id.seasonLayout)
        // One season ticket is held before registering.
        assertEquals(1, rows(page(box), R.id.seasonTicketList).size)
        type(box, R.id.seasonTicketNumberEdit, "Z5X8C1V6")
        click(box, R.id.certificationButton)
        confirm(R.string.popup_request_season_register)
        confirm(R.string.popup_success_season_pin)
        // The new ticket is stored with its seat and owner, keyed to the number typed.
        assertTrue(server("seasonTickets").contains("\"seasonTicketNo\":\"ST25-35-0111\",\"seasonNoEncrypt\":\"Z5X8C1V6\",\"seasonTicketName\":\"천둥 시즌권\",\"teamCode\":\"35\",\"seatGrade\":\"R석\",\"zoneName\":\"A구역\",\"seatLine\":\"1열\",\"seatNo\":\"11번\",\"owner\":\"tester01\""))
        val seasons = rows(page(box), R.id.seasonTicketList, 1)
        // The list now holds the earlier ticket and the new one.
        assertEquals(2, seasons.size)

        // Row 0 is the earlier ticket, seat 10, not the one just registered, seat 11.
        click(seasons[0])
        val detail = next() as SeasonTicketActivity
        settle("the season ticket") { detail.findViewById<View>(R.id.seasonDetailLayout).isShown }
        assertEquals("A구역 1열 10번", text(detail, R.id.seatInfo))
        assertEquals("김테스트", text(detail, R.id.userName))
        click(detail, R.id.qrButton)
        val qr = next() as SeasonQrActivity
        assertEquals("ST25-35-0110", text(qr, R.id.seasonNo))
        assertEquals("R석 A구역 1열 10번", text(qr, R.id.seatInfo))
    }

    @Test
    fun seasonNumberIsAskedForAndCheckedByTheServer() {
        val box = box(R.id.seasonLayout)
        // With no number typed, a popup asks for one and no request is sent.
        click(box, R.id.certificationButton)
        confirm(R.string.season_number_hint)
        type(box, R.id.seasonTicketNumberEdit, "Q7W2E9R4")
        click(box, R.id.certificationButton)
        confirm(R.string.popup_request_season_register)
        // The server refuses a ticket already registered; the typed number stays and the box stays
        // open.
        confirm("이미 등록한 시즌권입니다.")
        assertEquals("Q7W2E9R4", text(box, R.id.seasonTicketNumberEdit))
        assertFalse(box.isFinishing)
    }

    @Test
    fun emptyBoxesShowTheirEmptyViewWithoutAPopup() {
        val box = box(R.id.ticketListLayout, second = true)
        // Filters the ticket list to awaiting deposit.
        click(box, R.id.depositWait)
        // Tab 0 is already showing, so only tabs 1 and 4 are selected.
        for (tab in listOf(0, 1, 4)) {
            if (tab > 0) tab(box, tab)
            // Each tab must show its empty view with the refresh view hidden.
            settle("tab $tab empty") { page(box).findViewById<View>(R.id.emptyLayout).isShown && !page(box).findViewById<View>(R.id.refreshView).isShown }
        }
        // None of the empty answers showed a popup.
        assertEquals(emptyList<String>(), popups())
        assertFalse(box.isFinishing)
    }
}
