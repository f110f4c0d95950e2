package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members

/**
 * @summary 기존 등록된 환불계좌 정보를 요청하는 함수
 *
 * @property viewModel [TicketViewModel]
 * @property teamCode 구단 식별 코드
 * @property accessToken 클라이언트 접근 토큰
 * @property invoke 기존 등록된 환불계좌 정보를 요청하는 함수
 */
class RefundAccountInfo(
    private val viewModel: TicketViewModel,
    private val teamCode: String,
    private val accessToken: String
) {
    /**
     * Returns the account already registered for this teamCode. Both strings are passed on
     * unchecked, so empty values reach ticketModel as they are.
     */
    suspend operator fun invoke(): KblResult<Members.RefundAccount> {
        return viewModel.ticketModel.refundAccountInfo(teamCode, accessToken)
    }
}
