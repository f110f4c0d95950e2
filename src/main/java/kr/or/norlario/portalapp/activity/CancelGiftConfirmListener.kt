/*
 * Confirming the two-button dialog shows the progress indicator, then asks the ticket view model
 * to cancel a ticket gift for the given ticket detail.
 */
package kr.or.norlario.portalapp.activity

import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.SharedPreferenceUtil

class CancelGiftConfirmListener(private val activity: TicketDetailActivity, private val info: Tickets.TicketDetail): TwoButtonDialog.ButtonClick {
    override fun onClickConfirm() {
        activity.showProgress()
        // The membership number is read from shared preferences, and every "T" is stripped from
        // the ticket id, so "T0042" is sent as "0042".
        activity.ticketViewModel.cancelGiftTicket(
            Gift.CancelTicketGift(
                SharedPreferenceUtil.getStringValue(activity, "membershipNo").toString(),
                info.ticketId.replace("T", "")
            )
        )
    }
}
