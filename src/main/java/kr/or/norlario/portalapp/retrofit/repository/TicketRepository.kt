/*
 * Turns the ticket, refund-account, gift and season-ticket calls of TicketApiManager into
 * KblResult values for coroutine callers. Every method passes its arguments unchanged to the
 * manager method of the same name. A returned value is wrapped in KblResult.Success together with
 * the stored Context. Any thrown Exception is replaced by whatever handlerError builds from it, so
 * exceptions from the manager never escape these methods. The class keeps no state beyond its two
 * constructor references, and no method needs another to be called first.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.TicketApiManager
import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.retrofit.util.handlerError
import retrofit2.Response

/**
 * The context is used only as the second argument to KblResult.Success. All network work goes
 * through ticketApiManager.
 */
class TicketRepository(private val context: Context, private val ticketApiManager: TicketApiManager) {

    /**
     * The nullable filters are not checked or defaulted here, so a null teamCode, accessToken or
     * date reaches the manager as it is.
     */
    suspend fun ticketList(teamCode:String?, accessToken:String?, productType:String?, reserveStateType:String?, startDt:String?, endDt:String?): KblResult<ArrayList<Tickets.Tickets>> {

        // The try is an expression: the value of either branch becomes the method's result, so
        // handlerError has to produce a KblResult that fits this method's return type.
        return try {
            val response = ticketApiManager.ticketList(teamCode, accessToken, productType, reserveStateType, startDt, endDt)
            // The Context goes into the result, not into the request, so the manager call never
            // sees it.
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun ticketsInfoDetail(teamCode:String?, accessToken:String?, reserveId:String?, productType:String?): KblResult<Tickets.TicketsReserveDetail> {

        return try {
            // reserveId and productType together select the reservation, and both are forwarded
            // even when null.
            val response = ticketApiManager.ticketsInfoDetail(teamCode, accessToken, reserveId, productType)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun updateCompanion(teamCode:String?, accessToken:String?, ticketNo:String?, type:String?, name:String?, mobile:String?): KblResult<Tickets.DefaultResponse> {

        return try {
            // The companion's type, name and mobile are forwarded as separate strings, and mobile
            // is not reformatted here.
            val response = ticketApiManager.updateCompanion(teamCode, accessToken, ticketNo, type, name, mobile)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * The result wraps the whole Retrofit Response<Unit> rather than a body. The repository never
     * looks at its status, so Success here only means the manager returned without throwing, and
     * the caller must check the Response.
     */
    suspend fun smartTicketing(teamCode:String?, accessToken:String?, reserveId:String?): KblResult<Response<Unit>> {

        return try {
            val response = ticketApiManager.smartTicketing(teamCode, accessToken, reserveId)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * Like smartTicketing, this returns the raw Response, so the caller has to judge whether the
     * cancel succeeded.
     */
    suspend fun allCancelTicket(teamCode:String?, accessToken:String?, reserveId:String?): KblResult<Response<Unit>> {

        return try {
            val response = ticketApiManager.allCancelTicket(teamCode, accessToken, reserveId)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * ticketIds is a single string, so any joining of several ids must be done by the caller
     * before this call.
     */
    suspend fun partiCancelTicket(teamCode:String?, accessToken:String?, reserveId:String?, ticketIds:String?): KblResult<Response<Unit>> {

        return try {
            val response = ticketApiManager.partiCancelTicket(teamCode, accessToken, reserveId, ticketIds)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * This takes the same reserveId and ticketIds pair as partiCancelTicket, but yields a parsed
     * TicketCancelDetail instead of a raw Response.
     */
    suspend fun ticketsCancelCommission(teamCode:String?, accessToken:String?, reserveId:String?, ticketIds:String?): KblResult<Tickets.TicketCancelDetail> {

        return try {
            val response = ticketApiManager.ticketsCancelCommission(teamCode, accessToken, reserveId, ticketIds)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * registerRefundAccount and putRefundAccount take the same RefundAccount object and differ
     * only in which manager method they call.
     */
    suspend fun registerRefundAccount(teamCode:String?, accessToken:String?, refundAccount: Members.RefundAccount?): KblResult<Response<Unit>> {

        return try {
            val response = ticketApiManager.registerRefundAccount(teamCode, accessToken, refundAccount)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun putRefundAccount(teamCode:String?, accessToken:String?, refundAccount: Members.RefundAccount?): KblResult<Response<Unit>> {

        return try {
            val response = ticketApiManager.putRefundAccount(teamCode, accessToken, refundAccount)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * This returns the same Members.RefundAccount type that the two methods above send.
     */
    suspend fun refundAccountInfo(teamCode:String?, accessToken:String?): KblResult<Members.RefundAccount> {

        return try {
            val response = ticketApiManager.refundAccountInfo(teamCode, accessToken)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * From here on, each method takes a single request object and no teamCode or accessToken
     * arguments. Any credentials must already be inside that object or be added by the manager.
     */
    suspend fun giftTicket(giftTicketInfo: Gift.GiveTicketGift?): KblResult<Gift.GiveTicketGiftResult> {

        return try {
            val response = ticketApiManager.giftTicket(giftTicketInfo)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * The gift to cancel is identified only by what the CancelTicketGift object holds, and a null
     * object is forwarded without a check.
     */
    suspend fun cancelTicketGift(gift: Gift.CancelTicketGift?): KblResult<Gift.CancelTicketGiftResult> {

        return try {
            val response = ticketApiManager.cancelTicketGift(gift)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun registerGiftPinNumber(number: Gift.RegisterGiftPinNumber?): KblResult<Gift.RegisterGiftPinNumberResult> {

        return try {
            val response = ticketApiManager.registerGiftPinNumber(number)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * The badge count comes back as a TicketCountResponse. A failure yields handlerError's value,
     * not a zero count.
     */
    suspend fun retrieveBadgeCount(ticketBadgeRequest: Tickets.TicketCountRequest?): KblResult<Tickets.TicketCountResponse> {

        return try {
            val response = ticketApiManager.retrieveBadgeCount(ticketBadgeRequest)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun retrieveGiftTicketList(list: Gift.RetrieveGiftTicketList?): KblResult<Gift.RetrieveGiftTicketListResult> {

        return try {
            val response = ticketApiManager.retrieveGiftTicketList(list)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * This is the receiver-side counterpart of cancelTicketGift and has its own request and result
     * types.
     */
    suspend fun cancelTicketGiftFromReceiver(giveTicketGift: Gift.CancelTicketGiftFromReceiver?): KblResult<Gift.CancelTicketGiftFromReceiverResult> {

        return try {
            val response = ticketApiManager.cancelTicketGiftFromReceiver(giveTicketGift)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * Registering a season ticket yields the same DefaultResponse type as updateCompanion.
     */
    suspend fun registerSeasonTicket(seasonTicketRegRequest: Tickets.SeasonTicketRegRequest?): KblResult<Tickets.DefaultResponse> {

        return try {
            val response = ticketApiManager.registerSeasonTicket(seasonTicketRegRequest)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun retrieveSeasonTicketList(seasonTicketListRequest: Tickets.SeasonTicketListRequest?): KblResult<Tickets.SeasonTicketListResponse> {

        return try {
            val response = ticketApiManager.retrieveSeasonTicketList(seasonTicketListRequest)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    /**
     * The detail is returned in its wrapper type, so callers unwrap SeasonTicketDetailWrapResponse
     * themselves.
     */
    suspend fun seasonTicketDetail(seasonTicketDetailRequest: Tickets.SeasonTicketDetailRequest?): KblResult<Tickets.SeasonTicketDetailWrapResponse> {

        return try {
            val response = ticketApiManager.seasonTicketDetail(seasonTicketDetailRequest)
            KblResult.Success(response, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }
}
