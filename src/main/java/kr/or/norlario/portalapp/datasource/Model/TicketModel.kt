/*
 * Forwards ticket reservation, cancellation, refund-account, gift, badge-count and season-ticket
 * calls to TicketRepository and returns its KblResult unchanged. The reservation, cancellation and
 * refund-account methods need both a team code and an access token from the caller, because this
 * class reads neither itself. The gift, badge and season-ticket methods each take a single request
 * object and send no separate team code or token. Calls that only report success return a bodiless
 * Response<Unit>.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.retrofit.repository.TicketRepository

import retrofit2.Response

class TicketModel(private val context: Context, private val ticketRepository: TicketRepository) {

    //회차별 조회
    suspend fun requestTicketList(
        teamCode: String,
        accessToken: String,
        productType: String?,
        reserveStateType: String?,
        startDt: String?,
        endDt: String?
    ): KblResult<ArrayList<Tickets.Tickets>> {
        return ticketRepository.ticketList(
            teamCode,
            accessToken,
            productType,
            reserveStateType,
            startDt,
            endDt
        )
    }

    //경기 별 티켓 조회
    suspend fun ticketsInfoDetail(
        teamCode: String,
        accessToken: String,
        reserveId: String,
        productType: String?
    ): KblResult<Tickets.TicketsReserveDetail> {
        return ticketRepository.ticketsInfoDetail(teamCode, accessToken, reserveId, productType)
    }

    //동행자 등록/수정
    suspend fun updateCompanion(
        teamCode: String,
        accessToken: String,
        ticketNo: String,
        type: String,
        name: String,
        mobile: String,
    ): KblResult<Tickets.DefaultResponse> {
        return ticketRepository.updateCompanion(teamCode, accessToken, ticketNo, type, name, mobile)
    }

    //스마트 발권
    suspend fun smartTicketing(
        teamCode: String,
        accessToken: String,
        reserveId: String
    ): KblResult<Response<Unit>> {
        return ticketRepository.smartTicketing(teamCode, accessToken, reserveId)
    }

    //전체 취소
    suspend fun allCancelTicket(
        teamCode: String, accessToken: String, reserveId: String?
    ): KblResult<Response<Unit>> {
        return ticketRepository.allCancelTicket(teamCode, accessToken, reserveId)
    }

    //일부 취소
    suspend fun partiCancelTicket(
        teamCode: String, accessToken: String, reserveId: String?, ticketIds: String?
    ): KblResult<Response<Unit>> {
        return ticketRepository.partiCancelTicket(teamCode, accessToken, reserveId, ticketIds)
    }

    //전체/일부 수수료 조회
    suspend fun ticketsCancelCommission(
        teamCode: String,
        accessToken: String,
        reserveId: String?,
        ticketIds: String?
    ): KblResult<Tickets.TicketCancelDetail> {
        return ticketRepository.ticketsCancelCommission(
            teamCode,
            accessToken,
            reserveId,
            ticketIds
        )
    }

    //환불계좌 입력/수정
    suspend fun registerRefundAccount(
        teamCode: String, accessToken: String, refundAccount: Members.RefundAccount
    ): KblResult<Response<Unit>> {
        return ticketRepository.registerRefundAccount(teamCode, accessToken, refundAccount)
    }

    suspend fun putRefundAccount(
        teamCode: String, accessToken: String, refundAccount: Members.RefundAccount
    ): KblResult<Response<Unit>> {
        return ticketRepository.putRefundAccount(teamCode, accessToken, refundAccount)
    }


    //환불계좌 정보 호출
    suspend fun refundAccountInfo(
        teamCode: String,
        accessToken: String
    ): KblResult<Members.RefundAccount> {
        return ticketRepository.refundAccountInfo(teamCode, accessToken)
    }


    //티켓 기프트(선물하기)
    suspend fun giftTicket(
        giftTicketInfo: Gift.GiveTicketGift
    ): KblResult<Gift.GiveTicketGiftResult> {
        return ticketRepository.giftTicket(giftTicketInfo)
    }

    //티켓 기프트(선물하기) 발신자 철회
    suspend fun cancelTicketGift(
        cancelTicketGift: Gift.CancelTicketGift
    ): KblResult<Gift.CancelTicketGiftResult> {
        return ticketRepository.cancelTicketGift(cancelTicketGift)
    }

    //기프트 단축번호 등록
    suspend fun registerGiftPinNumber(
        registerGiftPinNumber: Gift.RegisterGiftPinNumber
    ): KblResult<Gift.RegisterGiftPinNumberResult> {
        return ticketRepository.registerGiftPinNumber(registerGiftPinNumber)
    }

    //fcm 뱃지 카운트
    suspend fun retrieveBadgeCount(
        ticketBadgeRequest: Tickets.TicketCountRequest
    ): KblResult<Tickets.TicketCountResponse> {
        return ticketRepository.retrieveBadgeCount(ticketBadgeRequest)
    }

    //티켓 기프트(선물받기) 리스트 조회
    suspend fun retrieveGiftTicketList(
        retrieveGiftTicketList: Gift.RetrieveGiftTicketList
    ): KblResult<Gift.RetrieveGiftTicketListResult> {
        return ticketRepository.retrieveGiftTicketList(retrieveGiftTicketList)
    }

    //티켓 기프트(선물받기) 수신자 철회
    suspend fun cancelTicketGiftFromReceiver(
        giveTicketGift: Gift.CancelTicketGiftFromReceiver
    ): KblResult<Gift.CancelTicketGiftFromReceiverResult> {
        return ticketRepository.cancelTicketGiftFromReceiver(giveTicketGift)
    }


    //시즌권 등록
    suspend fun registerSeasonTicket(
        seasonTicketRegRequest: Tickets.SeasonTicketRegRequest
    ): KblResult<Tickets.DefaultResponse> {
        return ticketRepository.registerSeasonTicket(seasonTicketRegRequest)

    }
    //시즌권 목록 조회
    suspend fun retrieveSeasonTicketList(
            seasonTicketListRequest: Tickets.SeasonTicketListRequest
    ): KblResult<Tickets.SeasonTicketListResponse> {
        return ticketRepository.retrieveSeasonTicketList(seasonTicketListRequest)
    }

    //티켓별 경기 예매 티켓 정보
    suspend fun seasonTicketDetail(
            seasonTicketDetailRequest: Tickets.SeasonTicketDetailRequest
    ): KblResult<Tickets.SeasonTicketDetailWrapResponse> {
        return ticketRepository.seasonTicketDetail(seasonTicketDetailRequest)
    }


    companion object {
        val TAG: String = TicketModel::class.java.simpleName
    }
}
