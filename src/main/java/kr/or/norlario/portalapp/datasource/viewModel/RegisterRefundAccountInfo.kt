package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members
import retrofit2.Response

/**
 * @summary 사용자의 환불계좌 정보를 등록하는 함수
 *
 * @property viewModel [TicketViewModel]
 * @property teamCode 구단 식별 코드
 * @property accessToken 클라이언트 접근 토큰
 * @property refundAccount RefundAccount 데이터 클래스
 * @property invoke 사용자의 환불계좌 정보를 등록하는 함수
 */
class RegisterRefundAccountInfo(
    private val viewModel: TicketViewModel,
    private val teamCode: String,
    private val accessToken: String,
    private val refundAccount: Members.RefundAccount
) {
    /**
     * Registers a new account, unlike PutRefundAccountInfo, which edits one already registered.
     * The body is Unit, so the outcome is read from the Response status.
     */
    suspend operator fun invoke(): KblResult<Response<Unit>> {
        return viewModel.ticketModel.registerRefundAccount(teamCode, accessToken, refundAccount)
    }
}
