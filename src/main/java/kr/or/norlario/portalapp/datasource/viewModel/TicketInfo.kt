/*
 * Adds a suspending TicketViewModel extension that requests a ticket list through
 * ticketModel.requestTicketList.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Tickets

/**
 * All six strings, including the startDt to endDt range, pass through unchanged with no format
 * check here, and the list comes back as a java.util.ArrayList.
 */
internal suspend fun TicketViewModel.ticketInfo(
    teamCode: String,
    accessToken: String,
    productType: String,
    reserveStateType: String,
    startDt: String,
    endDt: String
): KblResult<ArrayList<Tickets.Tickets>> {
    return ticketModel.requestTicketList(teamCode, accessToken, productType, reserveStateType, startDt, endDt)
}
