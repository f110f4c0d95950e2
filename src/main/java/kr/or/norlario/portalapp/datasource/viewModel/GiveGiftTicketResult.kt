package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.KblResult

/**
 * @summary 티켓을 선물하는 함수
 *
 *
 * @property viewModel [TicketViewModel]
 * @property giftTicketInfo GiveTicketGift 데이터 클래스
 * @property invoke 티켓을 선물하는 함수
 */
class GiveGiftTicketResult(
    private val viewModel: TicketViewModel,
    private val giftTicketInfo: Gift.GiveTicketGift
) {
    /**
     * Suspends. Every call passes the same captured gift request again, and nothing here stops a
     * repeated call.
     */
    suspend operator fun invoke(): KblResult<Gift.GiveTicketGiftResult> {
        return viewModel.ticketModel.giftTicket(giftTicketInfo)
    }
}
