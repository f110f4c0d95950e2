/*
 * Adds a suspending TicketViewModel extension that sends a companion update for one ticket to
 * ticketModel.updateCompanion.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Tickets

/**
 * All six strings pass through in order, and the KblResult comes back unchanged.
 */
internal suspend fun TicketViewModel.companionInfo(teamCode: String, accessToken: String, ticketNo: String, type: String, name: String, mobile: String): KblResult<Tickets.DefaultResponse> {
    return ticketModel.updateCompanion(teamCode, accessToken, ticketNo, type, name, mobile)
}
