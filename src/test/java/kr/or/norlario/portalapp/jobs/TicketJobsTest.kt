/*
 * Runs the ticket box and its screens as a logged-in member would: booking through the ticketing
 * page, the five tabs, a reservation's detail, companions, smart ticketing, the entry QR, partial
 * and full cancels, gifts, and the payment page. TicketBoxHost supplies the navigation. box logs
 * in, launches MainActivity and opens a More-tab row. page and rows wait until ViewPager2 and
 * RecyclerView have laid out the items wanted. open taps a row and returns the screen it starts.
 * confirm waits for a popup by its title prefix and accepts it. server reads the records kept
 * through Standin, so each test can check that an action reached them.
 */
package kr.or.norlario.portalapp.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kr.or.norlario.portalapp.AppTest
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.TicketBoxActivity
import kr.or.norlario.portalapp.activity.TicketCancelDetailActivity
import kr.or.norlario.portalapp.activity.TicketDetailActivity
import kr.or.norlario.portalapp.activity.TicketQrActivity
import kr.or.norlario.portalapp.activity.web.ContentWebActivity
import kr.or.norlario.portalapp.activity.web.TicketLinkWebActivity
import kr.or.norlario.portalapp.activity.web.TicketingWebActivity
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Standin

/** The ticket box and its screens as a member reaches them: the More tab's rows, lists, popups. */
abstract class TicketBoxHost : AppTest() {
    /** Lets time pass (lists lay out only then) until [done] holds. */
    fun settle(what: String, done: () -> Boolean) = waitUntil(what) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Logs in (agreeing to the terms the second member is asked for), starts the app and taps the More tab's ticket-box row [row]. */
    fun box(row: Int, second: Boolean = false): TicketBoxActivity {
        // tester02 is used only when second is set. Otherwise AppTest's default login applies.
        if (second) login("tester02", "Test5678!") else login()
        val main = launch()
        click(main, R.id.moreButton)
        // The More tab's rows are built after the tap, so row stays null until time passes.
        settle("the More tab") { main.findViewById<View>(row) != null }
        click(main, row)
        return next() as TicketBoxActivity
    }

    /**
     * Clicks the tab's own view rather than selecting it in code, so TabLayout's click handling
     * runs as it would for a user.
     */
    fun tab(box: Activity, index: Int) = click(box.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.view)

    /** The page on show in [a]'s pager [id] (the ticket box's by default). */
    fun page(a: Activity, id: Int = R.id.viewPager): View {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0.
        val pager = a.findViewById<ViewPager2>(id)
        var view: View? = null
        // The page on show is the holder at currentItem, which exists only after layout. The also
        // saves the view in the same pass that tests it.
        settle("the ticket box page") { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView.also { view = it } != null }
        return view!!
    }

    /** The adapter rows of list [list] inside [root] once more than [min] arrived (the user scrolls to each). */
    fun rows(root: View, list: Int, min: Int = 0): List<View> {
        val rv = root.findViewById<RecyclerView>(list)
        // The list must hold more than min rows, so a partly loaded list is not read. For example,
        // min 3 needs at least 4 rows.
        settle("rows in the list") { (rv.adapter?.itemCount ?: 0) > min }
        return (0 until rv.adapter!!.itemCount).map { i ->
            rv.scrollToPosition(i)
            settle("row $i") { rv.findViewHolderForAdapterPosition(i) != null }
            rv.findViewHolderForAdapterPosition(i)!!.itemView
        }
    }

    /**
     * Searches the whole window, so a list anywhere on the activity can be found.
     */
    fun rows(a: Activity, list: Int, min: Int = 0) = rows(a.window.decorView, list, min)

    /** Taps row [index] of the box page's list [list] once it has more than [min] rows, and starts the screen it asks for. */
    fun open(box: Activity, list: Int, index: Int = 0, min: Int = index): Activity {
        // min defaults to index, so the list must hold at least index + 1 rows before row index is
        // tapped.
        click(rows(page(box), list, min)[index])
        return next()
    }

    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Dialogs with no title view are dropped by mapNotNull, so only titled popups are listed.
     */
    fun popups() = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<TextView>(R.id.title)?.text?.toString() }

    /** Waits for the popup whose title starts with [title] and taps its confirm button. */
    fun confirm(title: String) {
        // Matching by prefix still works when a title carries extra text after the expected start.
        settle("popup '$title'") { popups().any { it.startsWith(title) } }
        // The last showing match is taken, so the newest popup with that title is the one
        // confirmed.
        click(ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<TextView>(R.id.title)?.text?.startsWith(title) == true }
            .findViewById<View>(R.id.confirmButton))
    }

    /**
     * Turns a string resource into its text so it can be matched against popup titles.
     */
    fun confirm(title: Int) = confirm(app.getString(title))

    /**
     * Reads state through Standin, so assertions see what the app's requests changed.
     */
    fun server(what: String, key: String = "") = Standin.get(what, key)
}

class TicketJobsTest : TicketBoxHost() {
    /**
     * Opens the reservation list row of the More tab, taps reservation row, and waits for its
     * detail to load.
     */
    private fun detail(row: Int, second: Boolean = false) = shown(open(box(R.id.ticketListLayout, second), R.id.listLayout, row))

    /** The detail screen once its reservation has loaded. */
    private fun shown(d: Activity) = (d as TicketDetailActivity).also { settle("the reservation") { d.findViewById<View>(R.id.ticketDetailLayout).isShown } }

    /**
     * min is index, so the detail must list at least index + 1 tickets before one is taken.
     */
    private fun ticket(d: Activity, index: Int) = rows(d, R.id.ticketListLayout, index)[index]

    /** The refund account the member registers on My Page, sent as that screen does. */
    private fun registerRefundAccount() = (URL("https://api.league.example/members/refund-account").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        setRequestProperty("Authorization", "Bearer " + SharedPreferenceUtil.getStringValue(app, "accessToken"))
        outputStream.use { it.write("""{"accountHolder":"김테스트","bankCode":"004","accountNumber":"12345678901"}""".toByteArray()) }
        responseCode
    }

    @Test
    fun reserveTicketsLoadsTheServersLinkAndThePageReachesTheScreen() {
        login()
        click(launch(), R.id.ticketButton)
        val web = next() as TicketingWebActivity
        val view = web.findViewById<WebView>(R.id.reserveWebView)
        // The URL is loaded only after the activity has it, so the test waits for any load before
        // checking which one.
        settle("the ticketing page") { shadowOf(view).lastLoadedUrl != null }
        assertEquals("https://www.league.example/xx/ticket/reserve", shadowOf(view).lastLoadedUrl)

        val bridge = shadowOf(view).getJavascriptInterface("KblAndroid") as KblAndroidBridge
        // The checks right after expect the bridge to have stored the page's tokens before it
        // returns.
        bridge.accessTokenCallback("""{"accessToken":"page-access","refreshToken":"page-refresh"}""")
        assertEquals("page-access", SharedPreferenceUtil.getStringValue(app, "accessToken"))
        assertEquals("page-refresh", SharedPreferenceUtil.getStringValue(app, "refreshToken"))

        click(web, R.id.extendButton)
        // The extend button starts a screen whose intent carries reserveOption reserve.
        assertEquals("reserve", nextIntent().getStringExtra("reserveOption"))
        // Exiting through the page's bridge must finish the web screen.
        bridge.exitCallback()
        assertTrue(web.isFinishing)
    }

    @Test
    fun ticketBoxOpensAllFiveTabsAndTheReservationStates() {
        val box = box(R.id.ticketListLayout)
        // The first tab lists four reservations, so min is 3.
        assertEquals(4, rows(page(box), R.id.listLayout, 3).size)
        for ((state, count) in listOf(R.id.useOk to "1", R.id.depositWait to "2", R.id.cancel to "1")) {
            click(box, state)
            val list = page(box).findViewById<RecyclerView>(R.id.listLayout)
            // Both the count and the row's ticket count are checked, so a leftover row from the
            // previous filter cannot pass.
            settle("the list of that state") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0)?.itemView?.let { text(it, R.id.ticketCount) } == count }
        }
        // Tabs 1 to 4 each use a different list id. rows only needs at least one row in each.
        for ((index, list) in listOf(1 to R.id.giftList, 2 to R.id.couponList, 3 to R.id.listLayout, 4 to R.id.seasonTicketList)) {
            tab(box, index)
            rows(page(box), list)
        }
        // Loading every tab must leave no titled popup showing.
        assertEquals(emptyList<String>(), popups())
    }

    @Test
    fun reservationDetailShowsTheReservationItsSeatMapAndReceipt() {
        val d = detail(0)
        assertEquals("1000001", text(d, R.id.reserveNo))
        assertEquals("예매완료", text(d, R.id.reserveState))
        assertEquals("총 3매", text(d, R.id.reserveTicketCount))
        // The detail shows three seats, so min 2 waits for all of them.
        assertEquals(listOf("1층 A구역 5열 11번 (일반)", "1층 A구역 5열 12번 (일반)", "1층 A구역 5열 13번 (청소년)"),
            rows(d, R.id.ticketListLayout, 2).map { text(it, R.id.seatName) })

        click(d, R.id.showSeatButton)
        val seat = nextIntent()
        assertEquals(ContentWebActivity::class.java.name, seat.component!!.className)
        // The seat map opens in ContentWebActivity at a URL that ends with the reservation number.
        assertEquals("https://www.league.example/35/ticket/seat/1000001", seat.getStringExtra("loadUrl"))

        click(d, R.id.receiptButton)
        val receipt = latestDialog!!
        // The receipt dialog hosts a WebView as its content's first child. Exiting through that
        // page's bridge must dismiss the dialog.
        val page = receipt.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://www.league.example/35/receipt/cash/1000001", shadowOf(page).lastLoadedUrl)
        (shadowOf(page).getJavascriptInterface("KblAndroid") as KblAndroidBridge).exitCallback()
        assertFalse(receipt.isShowing)
    }

    @Test
    fun companionIsAddedEditedAndDeleted() {
        val d = detail(0)
        // Ticket index 2 is the third seat. Its server record is keyed 100000103.
        click(ticket(d, 2).findViewById(R.id.editCompanionButton))
        type(d, R.id.nameEdit, "박동행")
        type(d, R.id.phoneNumberEdit, "01055556666")
        // Consent is required before the form is accepted, as companionNeedsNamePhoneAndConsent
        // shows.
        click(d, R.id.agreeLayout)
        click(d, R.id.editConfirmButton)
        settle("the companion saved") { server("ticket", "100000103").contains("\"companionName\":\"박동행\"") }
        // Once the reload shows a companion, the row's button reads as modify, and the next tap
        // opens the modify form instead of the add form.
        settle("the row updated") { text(ticket(d, 2), R.id.editCompanionButton) == app.getString(R.string.modify_companion) }

        click(ticket(d, 2).findViewById(R.id.editCompanionButton))
        assertEquals("01055556666", text(d, R.id.modifyPhoneNumberEdit))
        type(d, R.id.modifyPhoneNumberEdit, "01077778888")
        click(d, R.id.modifyConfirmButton)
        settle("the companion edited") { server("ticket", "100000103").contains("\"companionMobile\":\"01077778888\"") }

        // After the edit the row is reloaded. The test waits so the delete tap reaches the modify
        // form again.
        settle("the row reloaded") { text(ticket(d, 2), R.id.editCompanionButton) == app.getString(R.string.modify_companion) }
        click(ticket(d, 2).findViewById(R.id.editCompanionButton))
        click(d, R.id.modifyDeleteButton)
        settle("the companion deleted") { server("ticket", "100000103").contains("\"companionName\":null") }
    }

    @Test
    fun smartTicketingIssuesMobileTickets() {
        // Row 3 of the first tab is reservation 1000008, which offers smart ticketing.
        val d = detail(3)
        assertEquals("1000008", text(d, R.id.reserveNo))
        click(d, R.id.smartTicketingButton)
        // Smart ticketing asks first, then reports completion, and both popups must be confirmed
        // in that order.
        confirm(R.string.popup_smart_ticketing_desc)
        confirm(R.string.popup_complete_smart_ticketing)
        assertTrue(server("ticket", "100000801").contains("\"method\":\"스마트티켓\""))
        // Issued tickets become giftable, and the smart ticketing button is then hidden.
        settle("the tickets giftable") { ticket(d, 1).findViewById<View>(R.id.ticketGiftButton).isShown }
        assertFalse(d.findViewById<View>(R.id.smartTicketingButton).isShown)
    }

    @Test
    fun entryQrShowsTheReservationsUsableTickets() {
        val d = detail(0)
        click(ticket(d, 1).findViewById(R.id.qrButton))
        val qr = next() as TicketQrActivity
        // The QR screen must block screenshots and run at full brightness.
        assertTrue(qr.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertEquals(1f, qr.window.attributes.screenBrightness)
        assertEquals("1", text(qr, R.id.successPage))
        assertEquals("/ 3", text(qr, R.id.totalPage))
        // The QR pager starts at the tapped ticket, index 1, so it shows 100000102 as page 1 of 3.
        assertEquals("100000102", text(page(qr, R.id.qrPager), R.id.ticketNo))
    }

    @Test
    fun cancelPartOfAReservationThenTheRest() {
        val box = box(R.id.ticketListLayout)
        // Reservation 1000008 is at row 3. Its ticket at index 1 is cancelled alone first.
        var d = shown(open(box, R.id.listLayout, 3))
        click(ticket(d, 1).findViewById(R.id.partialCancelButton))
        var c = next() as TicketCancelDetailActivity
        // The commission is fetched after the screen opens, so the test waits for it. One ticket
        // returns 18100원 after 900원 is taken off.
        settle("the cancel commission") { text(c, R.id.cancelCommission) == "(-) 900원" }
        assertEquals("총 1매", text(c, R.id.seatCount))
        assertEquals("18100원", text(c, R.id.totalReturnPrice))
        click(c, R.id.cancelButton)
        confirm(R.string.popup_request_cancel_ticket)
        confirm(R.string.popup_success_cancel_ticket)
        // Confirming success closes the cancel screen.
        assertTrue(c.isFinishing)
        assertTrue(server("ticket", "100000802").contains("\"canceled\":true"))

        // Opening the row again reloads the detail, which must now list one usable ticket.
        d = shown(open(box, R.id.listLayout, 3))
        settle("the detail reloaded") { text(d, R.id.usableTicketCount) == "총 1매" }
        click(d, R.id.allCancelButton)
        c = next() as TicketCancelDetailActivity
        // The one remaining ticket gives the same commission and refund as the partial cancel.
        assertEquals("(-) 900원", text(c, R.id.cancelCommission))
        assertEquals("18100원", text(c, R.id.totalReturnPrice))
        click(c, R.id.cancelButton)
        confirm(R.string.popup_request_cancel_ticket)
        confirm(R.string.popup_success_cancel_ticket)
        assertTrue(server("reservation", "1000008").contains("\"reserveState\":\"취소완료\""))
    }

    @Test
    fun waitingAndBankTransferReservationsCancelByTheirOwnRules() {
        val box = box(R.id.ticketListLayout)
        rows(page(box), R.id.listLayout, 1) // the first tab's answer, so that it can't land after the next one's
        click(box, R.id.depositWait)
        // The depositWait filter must narrow the list to the one waiting reservation before it is
        // opened.
        settle("the waiting list") { page(box).findViewById<RecyclerView>(R.id.listLayout).adapter!!.itemCount == 1 }
        var d = shown(open(box, R.id.listLayout))
        // A reservation still awaiting transfer is cancelled from the detail through its own
        // button, with no cancel screen started.
        click(d, R.id.virtualAccountCancelButton)
        confirm(R.string.popup_request_cancel_ticket)
        confirm(R.string.popup_success_cancel_ticket)
        assertTrue(server("reservation", "1000002").contains("\"reserveState\":\"취소완료\""))

        click(box, R.id.reserveOk)
        // Index 0 with min 3 waits for all four rows, then opens the first one, reservation
        // 1000001.
        d = shown(open(box, R.id.listLayout, 0, 3))
        click(d, R.id.allCancelButton)
        var c = next()
        // With no refund account on file, the cancel screen shows this popup and closes once it is
        // confirmed.
        confirm("등록된 환불 계좌가 없습니다.")
        assertTrue(c.isFinishing)

        assertEquals(200, registerRefundAccount())
        click(d, R.id.allCancelButton)
        c = next()
        // After the account is registered, the cancel screen loads it and shows the account
        // section before the cancel goes ahead.
        settle("the refund account") { text(c, R.id.account) == "12345678901" }
        assertTrue(c.findViewById<View>(R.id.accountLayout).isShown)
        click(c, R.id.cancelButton)
        confirm(R.string.popup_request_cancel_ticket)
        confirm(R.string.popup_success_cancel_ticket)
        assertTrue(server("reservation", "1000001").contains("\"reserveState\":\"취소완료\""))
    }

    @Test
    fun giftATicketAndShareItsLink() {
        val d = detail(0)
        click(ticket(d, 1).findViewById(R.id.ticketGiftButton))
        confirm(R.string.popup_request_gift)
        // Confirming the gift replaces the ticket's gift button with a layout that shows its PIN.
        settle("the PIN") { ticket(d, 1).findViewById<View>(R.id.ticketGiftingLayout).isShown }
        assertEquals(app.getString(R.string.toast_give_ticket_gift_succeed), ShadowToast.getTextOfLatestToast())
        val pin = text(ticket(d, 1), R.id.pinNo)
        // The gift record names the ticket, the sender and the PIN. It has no receiver yet.
        assertTrue(server("gifts").contains("\"ticket\":\"100000102\",\"from\":\"tester01\",\"to\":null,\"pin\":\"$pin\""))

        click(ticket(d, 1).findViewById(R.id.pinNoShareButton))
        // Play services' link service (the stand-in of stubs/playservices) shortens the gift's link on the app's domain.
        val share = nextIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must carry a short link on the link domain and the PIN, and must not contain
        // the literal word URL.
        assertTrue(text, Regex("https://link\\.portal\\.example/\\w+").containsMatchIn(text) && text.contains(pin) && !text.contains("URL"))
    }

    @Test
    fun cancelASentGift() {
        val d = detail(0, second = true)
        // The second member's reservation already has a sent gift with this PIN.
        settle("the sent gift") { text(ticket(d, 1), R.id.pinNo) == "24681357" }
        click(ticket(d, 1).findViewById(R.id.giftCancelButton))
        confirm(R.string.popup_request_gift_send_cancel)
        confirm(R.string.popup_request_gift_cancel_ok)
        // Cancelling removes the gift record, and the ticket can be gifted again.
        assertFalse(server("gifts").contains("100000702"))
        settle("the ticket giftable again") { ticket(d, 1).findViewById<View>(R.id.giftAbleLayout).isShown }
    }

    @Test
    fun companionNeedsNamePhoneAndConsent() {
        val d = detail(0)
        click(ticket(d, 1).findViewById(R.id.editCompanionButton))
        // Each step fills one more field and expects the next missing field's alert: an empty form
        // asks for a name, a name alone asks for a phone, and name plus phone asks for consent.
        for ((fill, alert) in listOf({ } to R.string.name_edit_alert, { type(d, R.id.nameEdit, "박동행") } to R.string.phone_number_alert,
                { type(d, R.id.phoneNumberEdit, "01055556666") } to R.string.personal_info_agree_alert)) {
            fill()
            click(d, R.id.editConfirmButton)
            assertEquals(app.getString(alert), ShadowToast.getTextOfLatestToast())
        }
        // No rejected attempt may save a companion.
        assertTrue(server("ticket", "100000102").contains("\"companionName\":null"))
    }

    @Test
    fun paymentPageLoadsAndItsClientHandsOffAndFinishes() {
        val pay = start(TicketLinkWebActivity::class.java, Intent(app, TicketLinkWebActivity::class.java).putExtra("loadUrl", "https://www.league.example/pay"))
        val view = pay.findViewById<WebView>(R.id.ticketLinkWebView)
        assertEquals("https://www.league.example/pay", shadowOf(view).lastLoadedUrl)
        fun go(url: String) = navigate(view, url)
        // An intent: URL must be taken by the page's client and turned into an intent for its
        // package.
        assertTrue(go("intent://pay#Intent;scheme=payapp;package=com.example.pay;end"))
        assertEquals("com.example.pay", nextIntent().`package`)
        // With no store app on the phone, a store link is still taken and nothing fails.
        shadowOf(app).checkActivities(true)
        assertTrue(go("market://details?id=com.example.pay"))
        // The result scheme ends the payment: the activity finishes with RESULT_OK and passes the
        // full URL back as iapResult.
        go("nebilres://orderComplete?order=1")
        assertTrue(pay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        assertEquals("nebilres://orderComplete?order=1", shadowOf(pay).resultIntent.getStringExtra("iapResult"))
    }
}
