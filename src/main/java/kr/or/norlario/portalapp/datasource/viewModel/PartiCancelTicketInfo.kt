/*
 * Adds a suspending TicketViewModel extension that sends a cancel of tickets within one
 * reservation to ticketModel.partiCancelTicket.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.KblResult
import retrofit2.Response

/**
 * ticketIds arrives as a single String and is passed on without being parsed here.
 */
internal suspend fun TicketViewModel.partiCancelTicketInfo(teamCode: String, accessToken: String, reserveId: String, ticketIds: String): KblResult<Response<Unit>> {
    return ticketModel.partiCancelTicket(teamCode, accessToken, reserveId, ticketIds)
}
