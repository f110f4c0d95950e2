package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.KblResult
import retrofit2.Response

/**
 * @summary 예매한 티켓 전체 취소를 요청하는 함수
 *
 *
 * @property viewModel [TicketViewModel]
 * @property teamCode 구단 식별 코드
 * @property accessToken 클라이언트 접근 토큰
 * @property reserveId 예매 식별 번호
 * @property invoke 예매한 티켓 전체 취소를 요청하는 함수
 */
class AllCancelInfo(
    private val viewModel: TicketViewModel,
    private val teamCode: String,
    private val accessToken: String,
    private val reserveId: String
) {
    /**
     * Cancels the whole reservation by reserveId. No ticket list is passed, unlike
     * CancelCommission, and the token is fixed at construction.
     */
    suspend operator fun invoke(): KblResult<Response<Unit>> {
        return viewModel.ticketModel.allCancelTicket(teamCode, accessToken, reserveId)
    }
}
