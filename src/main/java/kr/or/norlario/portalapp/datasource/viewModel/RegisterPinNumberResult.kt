package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.KblResult

/**
 * @summary 선물받은 핀번호를 등록하는 함수
 *
 *
 * @property viewModel [TicketViewModel]
 * @property registerGiftPinNumber RegisterGiftPinNumber 데이터 클래스
 * @property invoke 선물받은 핀번호를 등록하는 함수
 */
class RegisterPinNumberResult(
    private val viewModel: TicketViewModel,
    private val registerGiftPinNumber: Gift.RegisterGiftPinNumber
) {
    /**
     * Suspends and forwards the captured pin request unchanged. No pin format is checked here;
     * that is left to the caller or ticketModel.
     */
    suspend operator fun invoke(): KblResult<Gift.RegisterGiftPinNumberResult> {
        return viewModel.ticketModel.registerGiftPinNumber(registerGiftPinNumber)
    }
}
