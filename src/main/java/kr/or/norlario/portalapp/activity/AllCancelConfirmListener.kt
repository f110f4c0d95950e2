/*
 * Confirming the two-button dialog shows the progress indicator, then asks the ticket view model
 * to cancel all tickets of the activity's reservation, using the selected team code and stored
 * access token.
 */
package kr.or.norlario.portalapp.activity

import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil

class AllCancelConfirmListener(private val activity: TicketDetailActivity): TwoButtonDialog.ButtonClick {
    override fun onClickConfirm() {
        activity.showProgress()
        activity.ticketViewModel.requestAllCancelTicket(
            TeamUtil.getSelectedTeamCode(activity),
            TokenUtil.getAccessToken(activity),
            activity.reserveInfo.reserveId
        )
    }
}
