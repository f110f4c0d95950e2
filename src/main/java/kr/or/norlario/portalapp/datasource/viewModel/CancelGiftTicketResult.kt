package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.KblResult

/**
 * @summary 선물한 티켓에 대해 선물취소 요청하는 함수
 *
 * @property viewModel [TicketViewModel]
 * @property cancelTicketGift CancelTicketGift 데이터 클래스
 * @property invoke 선물 취소 요청하는 함수
 */
class CancelGiftTicketResult(
    private val viewModel: TicketViewModel,
    private val cancelTicketGift: Gift.CancelTicketGift
) {
    /**
     * Suspends, so call it from a coroutine. Each call repeats the cancel with the same request
     * captured at construction, with no guard against duplicates.
     */
    suspend operator fun invoke(): KblResult<Gift.CancelTicketGiftResult> {
        return viewModel.ticketModel.cancelTicketGift(cancelTicketGift)
    }
}
