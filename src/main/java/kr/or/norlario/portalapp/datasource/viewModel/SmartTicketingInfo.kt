/*
 * Adds a suspending TicketViewModel extension that passes the team code, token and reservation id
 * to ticketModel.smartTicketing.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.KblResult
import retrofit2.Response

/**
 * Response<Unit> carries no body data, only the HTTP status and headers.
 */
internal suspend fun TicketViewModel.smartTicketingInfo(teamCode: String, accessToken: String, reserveId: String): KblResult<Response<Unit>> {
    return ticketModel.smartTicketing(teamCode, accessToken, reserveId)
}
