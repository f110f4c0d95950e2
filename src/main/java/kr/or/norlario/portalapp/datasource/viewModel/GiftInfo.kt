/*
 * Adds a suspending TicketViewModel extension that hands a gift ticket list request to ticketModel
 * and returns its KblResult as is.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.KblResult

internal suspend fun TicketViewModel.giftInfo(retrieveGiftTicketList: Gift.RetrieveGiftTicketList): KblResult<Gift.RetrieveGiftTicketListResult> {
    return ticketModel.retrieveGiftTicketList(retrieveGiftTicketList)
}
