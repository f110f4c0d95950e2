/*
 * Pressing the single dialog button closes the ticket detail activity.
 */
package kr.or.norlario.portalapp.activity

import kr.or.norlario.portalapp.dialog.OneButtonDialog

class TicketingDialogClick2(private val activity: TicketDetailActivity) : OneButtonDialog.ButtonClick {
    override fun onClick() {
        activity.finish()
    }
}
