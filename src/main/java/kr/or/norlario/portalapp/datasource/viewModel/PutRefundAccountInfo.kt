package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members
import retrofit2.Response

/**
 * @summary 기존 등록된 환불계좌 정보를 수정하는 함수
 *
 * @property viewModel [TicketViewModel]
 * @property teamCode 구단 식별 코드
 * @property accessToken 클라이언트 접근 토큰
 * @property refundAccount RefundAccount 데이터 클래스
 * @property invoke 기 등록된 환불계좌 정보를 수정하는 함수
 */
class PutRefundAccountInfo(
    private val viewModel: TicketViewModel,
    private val teamCode: String,
    private val accessToken: String,
    private val refundAccount: Members.RefundAccount
) {
    /**
     * The token is fixed at construction, so a refreshed token needs a new instance. The body is
     * Unit, so only the Response status and headers show the outcome.
     */
    suspend operator fun invoke(): KblResult<Response<Unit>> {
        return viewModel.ticketModel.putRefundAccount(teamCode, accessToken, refundAccount)
    }
}
