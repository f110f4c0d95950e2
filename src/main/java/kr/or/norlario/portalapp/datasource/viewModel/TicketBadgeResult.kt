/*
 * Adds a suspending TicketViewModel extension that sends one TicketCountRequest to
 * ticketModel.retrieveBadgeCount and returns the KblResult unchanged.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Tickets

internal suspend fun TicketViewModel.ticketBadgeResult(
    ticketBadgeRequest: Tickets.TicketCountRequest
): KblResult<Tickets.TicketCountResponse> {
    return ticketModel.retrieveBadgeCount(ticketBadgeRequest)
}
