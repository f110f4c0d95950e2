/*
 * Confirming the two-button dialog shows the progress indicator, then calls requestSmartTicketing
 * with the selected team code, stored access token and reservation id.
 */
package kr.or.norlario.portalapp.activity

import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil

class SmartTicketingConfirmListener(private val activity: TicketDetailActivity): TwoButtonDialog.ButtonClick{
    override fun onClickConfirm() {
        activity.showProgress()
        activity.ticketViewModel.requestSmartTicketing(
            TeamUtil.getSelectedTeamCode(activity),
            TokenUtil.getAccessToken(activity),
            activity.reserveInfo.reserveId
        )
    }
}
