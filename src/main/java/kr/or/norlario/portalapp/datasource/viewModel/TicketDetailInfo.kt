/*
 * Adds a suspending TicketViewModel extension that fetches one reservation's detail through
 * ticketModel.ticketsInfoDetail.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Tickets

/**
 * reserveId and productType are forwarded in the same order the repository method takes them.
 */
internal suspend fun TicketViewModel.ticketDetailInfo(teamCode: String, accessToken: String, reserveId: String, productType: String): KblResult<Tickets.TicketsReserveDetail> {
    return ticketModel.ticketsInfoDetail(teamCode, accessToken, reserveId, productType)
}
