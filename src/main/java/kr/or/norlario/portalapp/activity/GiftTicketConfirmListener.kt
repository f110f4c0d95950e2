/*
 * Confirming the two-button dialog shows the progress indicator, then asks the ticket view model
 * to send the given ticket as a gift.
 */
package kr.or.norlario.portalapp.activity

import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.SharedPreferenceUtil

class GiftTicketConfirmListener(private val activity: TicketDetailActivity, private val item: Tickets.TicketDetail): TwoButtonDialog.ButtonClick {
    override fun onClickConfirm() {
        activity.showProgress()
        // The sender's membership number comes from shared preferences, and every "T" is removed
        // from the ticket id, so "T0042" becomes "0042".
        activity.ticketViewModel.giftTicket(
            Gift.GiveTicketGift(
                SharedPreferenceUtil.getStringValue(activity, "membershipNo").toString(),
                item.ticketId.replace("T", "")
            )
        )
    }
}
