package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Tickets

/**
 * @summary 예약 주문 티켓의 취소 수수료를 요청하는 함수
 *
 * @property viewModel 티켓 정보와 관련된 기능을 수행하는 데이터를 [invoke] 함수에 전달해주기위해 요청
 * @property teamCode 구단 식별 코드
 * @property accessToken 클라이언트 접근 토큰
 * @property reserveId 예매 식별 번호
 * @property ticketIds 취소할 티켓 식별 번호
 * @property invoke 예약한 티켓의 취소 수수료를 요청하는 함수
 */
class CancelCommission(
    private val viewModel: TicketViewModel,
    private val teamCode: String,
    private val accessToken: String,
    private val reserveId: String,
    private val ticketIds: String
) {
    /**
     * ticketIds is a single String passed through unchanged, so the caller must join several IDs
     * itself. The argument order matches ticketModel: teamCode, accessToken, reserveId, ticketIds.
     */
    suspend operator fun invoke(): KblResult<Tickets.TicketCancelDetail> {
        return viewModel.ticketModel.ticketsCancelCommission(teamCode,accessToken,reserveId, ticketIds)
    }
}
