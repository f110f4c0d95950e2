/*
 * Turns ticket, refund-account, gift and season-ticket requests into suspend calls on
 * TicketApiService, building the service with createApi in each method. Ten methods take teamCode
 * and accessToken and insert the literal "APP" after teamCode. The other nine take a single
 * request object from Gift or Tickets and forward only that. Nothing is checked or changed on the
 * way: every parameter is nullable and is passed through as given. Whatever the service returns
 * goes straight back to the caller.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context

import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.TicketApiService
import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.model.Tickets

/**
 * Two methods, ticketList and ticketsInfoDetail, also append Config.ticketTest, so that setting
 * reaches only those two requests. updateCompanion is the only method that builds a body itself,
 * packing ticketNo, type, name and mobile into a Tickets.Companion. partiCancelTicket and
 * ticketsCancelCommission take the same reserveId and ticketIds pair. Nothing here requires
 * calling one before the other. All requests target Config.Url.BASE_URL_REAL.
 */
class TicketApiManager(applicationContext: Context) : RetrofitManager(applicationContext, Config.Url.BASE_URL_REAL) {

    /**
     * 티켓 리스트 조회
     */
    suspend fun ticketList(teamCode:String?, accessToken:String?,
                        productType:String?, reserveStateType:String?, startDt:String?, endDt:String?) =
        createApi(TicketApiService::class.java).ticketList(teamCode, "APP", accessToken,
            productType, reserveStateType, startDt, endDt, Config.ticketTest)

    /**
     * 티켓 상세 조회
     */
    suspend fun ticketsInfoDetail(teamCode:String?, accessToken:String?, reserveId:String?, productType:String?) =
        createApi(TicketApiService::class.java).ticketsInfoDetail(teamCode, "APP", accessToken,
            reserveId, productType, Config.ticketTest)

    /**
     * 동반자 정보 업데이트
     */
    suspend fun updateCompanion(
        teamCode:String?, accessToken: String?, ticketNo: String?, type: String?, name: String?, mobile: String?) =
        createApi(TicketApiService::class.java).updateCompanion(teamCode, "APP", accessToken,
            Tickets.Companion(ticketNo, type, name, mobile))

    /**
     * 모바일 스마트 발권 전송
     */
    suspend fun smartTicketing(teamCode:String?, accessToken: String?, reserveId: String?) =
        createApi(TicketApiService::class.java).smartTicketing(teamCode, "APP", accessToken, reserveId)

    /**
     * 예매티켓 전체 취소 처리
     */
    suspend fun allCancelTicket(teamCode:String?, accessToken: String?, reserveId: String?) =
        createApi(TicketApiService::class.java).allCancelTicket(teamCode, "APP", accessToken, reserveId)

    /**
     * 예매티켓 부분 취소 처리
     */
    suspend fun partiCancelTicket(teamCode:String?, accessToken: String?, reserveId: String?, ticketIds: String?) =
        createApi(TicketApiService::class.java).partiCancelTicket(teamCode, "APP", accessToken, reserveId, ticketIds)

    /**
     * 예매티켓 취소 수수료 조회
     */
    suspend fun ticketsCancelCommission(teamCode:String?, accessToken: String?, reserveId: String?, ticketIds: String?) =
        createApi(TicketApiService::class.java).ticketsCancelCommission(teamCode, "APP", accessToken, reserveId, ticketIds)

    /**
     * 환불계좌 등록
     */
    suspend fun registerRefundAccount(teamCode:String?, accessToken:String?, refundAccount: Members.RefundAccount?) =
        createApi(TicketApiService::class.java).registerRefundAccount(teamCode, "APP", accessToken, refundAccount)

    /**
     * 환불계좌 변경
     */
    suspend fun putRefundAccount(teamCode:String?, accessToken:String?, refundAccount: Members.RefundAccount?) =
        createApi(TicketApiService::class.java).putRefundAccount(teamCode, "APP", accessToken, refundAccount)

    /**
     * 환불계좌 조회
     */
    suspend fun refundAccountInfo(teamCode:String?, accessToken: String?) =
        createApi(TicketApiService::class.java).refundAccountInfo(teamCode, "APP", accessToken)

    /**
     * 티켓 선물
     */
    suspend fun giftTicket(giftTicketInfo : Gift.GiveTicketGift?) =
        createApi(TicketApiService::class.java).giftTicket(giftTicketInfo)

    /**
     * 티켓 선물 취소
     */
    suspend fun cancelTicketGift(cancelTicketGift : Gift.CancelTicketGift?) =
        createApi(TicketApiService::class.java).cancelTicketGift(cancelTicketGift)

    /**
     * 기프트 핀 등록
     */
    suspend fun registerGiftPinNumber(registerGiftPinNumber : Gift.RegisterGiftPinNumber?) =
        createApi(TicketApiService::class.java).registerGiftPinNumber(registerGiftPinNumber)

    /**
     * 뱃지 카운트 조회
     */
    suspend fun retrieveBadgeCount(ticketBadgeRequest : Tickets.TicketCountRequest?) =
        createApi(TicketApiService::class.java).retrieveBadgeCount(ticketBadgeRequest)

    /**
     * 선물 티켓 리스트
     */
    suspend fun retrieveGiftTicketList(retrieveGiftTicketList : Gift.RetrieveGiftTicketList?) =
        createApi(TicketApiService::class.java).retrieveGiftTicketList(retrieveGiftTicketList)

    /**
     * 선물 받은 티켓 취소
     */
    suspend fun cancelTicketGiftFromReceiver(giveTicketGift : Gift.CancelTicketGiftFromReceiver?) =
        createApi(TicketApiService::class.java).cancelTicketGiftFromReceiver(giveTicketGift)

    /**
     * 시즌 티켓 등록
     */
    suspend fun registerSeasonTicket(seasonTicketRegRequest : Tickets.SeasonTicketRegRequest?) =
        createApi(TicketApiService::class.java).registerSeasonTicket(seasonTicketRegRequest)

    /**
     * 시즌 티켓 리스트 조회
     */
    suspend fun retrieveSeasonTicketList(seasonTicketListRequest : Tickets.SeasonTicketListRequest?) =
        createApi(TicketApiService::class.java).retrieveSeasonTicketList(seasonTicketListRequest)

    /**
     * 시즌 티켓 상세 조회
     */
    suspend fun seasonTicketDetail(seasonTicketDetailRequest : Tickets.SeasonTicketDetailRequest?) =
        createApi(TicketApiService::class.java).seasonTicketDetail(seasonTicketDetailRequest)


}
