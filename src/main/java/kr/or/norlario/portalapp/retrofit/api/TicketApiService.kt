/*
 * Declares the Retrofit endpoints for a member's ticket bookings, refund account, smart ticketing,
 * cancellations, gifts, companion updates and season tickets. Retrofit generates the
 * implementation, and each suspend method becomes one HTTP request resolved against the base URL
 * it is built with. Every method adds the same two fixed headers from ServerConstants.Header. The
 * members/ calls and updateCompanion also take team code, channel and authorization as per-call
 * headers. Methods that return a model throw an HttpException on a non-2xx status, while those
 * that return Response<Unit> hand the status back for the caller to check.
 */
package kr.or.norlario.portalapp.retrofit.api

import java.util.ArrayList

import kotlin.Unit

import kr.or.norlario.portalapp.retrofit.constant.QueryKey
import kr.or.norlario.portalapp.retrofit.constant.ServerConstants
import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.model.Tickets

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketApiService {

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * Retrofit leaves out any header or query argument passed as null, so a null date, state or
     * isTest value drops that filter or header instead of sending it empty. Because encoded =
     * true, query values are inserted exactly as given, and the caller must pre-encode characters
     * such as spaces or commas.
     */
    @GET("members/tickets")
    suspend fun ticketList(
        @Header(QueryKey.Header.KEY_TEAM_CODE)          teamCode: String?,
        @Header(QueryKey.Header.KEY_CHANNEL)            channel: String?,
        @Header(QueryKey.Header.KEY_AUTHORIZATION)      accessToken: String?,
        @Query(
            QueryKey.Tickets.KEY_PRODUCT_TYPE,
            encoded = true
        )        productType: String?,
        @Query(
            QueryKey.Tickets.KEY_RESERVE_STATE_TYPE,
            encoded = true
        )   reserveStateType: String?,
        @Query(
            QueryKey.Tickets.KEY_START_DATE,
            encoded = true
        )              startDt: String?,
        @Query(
            QueryKey.Tickets.KEY_END_DATE,
            encoded = true
        )                endDt: String?,
        @Header(QueryKey.Test.ISTEST)                   test: String?
    ): ArrayList<Tickets.Tickets>

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    @GET("members/tickets/{reserveId}")
    suspend fun ticketsInfoDetail(
        @Header(QueryKey.Header.KEY_TEAM_CODE)          teamCode: String?,
        @Header(QueryKey.Header.KEY_CHANNEL)            channel: String?,
        @Header(QueryKey.Header.KEY_AUTHORIZATION)      accessToken: String?,
        @Path(QueryKey.Tickets.KEY_RESERVE_ID)          reserveId: String?,
        @Query(
            QueryKey.Tickets.KEY_PRODUCT_TYPE,
            encoded = true
        )        productType: String?,
        @Header(QueryKey.Test.ISTEST)                   test: String?
    ): Tickets.TicketsReserveDetail

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * This call, registerRefundAccount and refundAccountInfo share the members/refund-account path
     * and differ only by HTTP method (PUT, POST, GET). A null body makes Retrofit throw before
     * sending.
     */
    @PUT("members/refund-account")
    suspend fun putRefundAccount(
        @Header(QueryKey.Header.KEY_TEAM_CODE)          teamCode: String?,
        @Header(QueryKey.Header.KEY_CHANNEL)            channel: String?,
        @Header(QueryKey.Header.KEY_AUTHORIZATION)      accessToken: String?,
        @Body                                           refundAccountData: Members.RefundAccount?
    ): Response<Unit>

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    @POST("members/refund-account")
    suspend fun registerRefundAccount(
        @Header(QueryKey.Header.KEY_TEAM_CODE)          teamCode: String?,
        @Header(QueryKey.Header.KEY_CHANNEL)            channel: String?,
        @Header(QueryKey.Header.KEY_AUTHORIZATION)      accessToken: String?,
        @Body                                           refundAccountData: Members.RefundAccount?
    ): Response<Unit>

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    @GET("members/refund-account")
    suspend fun refundAccountInfo(
        @Header(QueryKey.Header.KEY_TEAM_CODE)          teamCode: String?,
        @Header(QueryKey.Header.KEY_CHANNEL)            channel: String?,
        @Header(QueryKey.Header.KEY_AUTHORIZATION)      accessToken: String?
    ): Members.RefundAccount

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * This POST carries no body, and the reply is reduced to its status, so success has to be read
     * from isSuccessful rather than from an exception.
     */
    @POST("members/tickets/{reserveId}/ticketing")
    suspend fun smartTicketing(
        @Header(QueryKey.Header.KEY_TEAM_CODE)          teamCode: String?,
        @Header(QueryKey.Header.KEY_CHANNEL)            channel: String?,
        @Header(QueryKey.Header.KEY_AUTHORIZATION)      accessToken: String?,
        @Path(QueryKey.Tickets.KEY_RESERVE_ID)          reserveId: String?
    ): Response<Unit>

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * Targets the whole booking by reserveId alone, where partiCancelTicket adds a ticket segment.
     */
    @DELETE("members/tickets/{reserveId}")
    suspend fun allCancelTicket(
        @Header(QueryKey.Header.KEY_TEAM_CODE)          teamCode: String?,
        @Header(QueryKey.Header.KEY_CHANNEL)            chanel: String?,
        @Header(QueryKey.Header.KEY_AUTHORIZATION)      accessToken: String?,
        @Path(QueryKey.Tickets.KEY_RESERVE_ID)          reserveId: String?
    ): Response<Unit>

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * ticketIds is URL-encoded into a single path segment, so a slash inside it becomes %2F rather
     * than an extra segment.
     */
    @DELETE("members/tickets/{reserveId}/{ticketIds}")
    suspend fun partiCancelTicket(
        @Header(QueryKey.Header.KEY_TEAM_CODE)          teamCode: String?,
        @Header(QueryKey.Header.KEY_CHANNEL)            chanel: String?,
        @Header(QueryKey.Header.KEY_AUTHORIZATION)      accessToken: String?,
        @Path(QueryKey.Tickets.KEY_RESERVE_ID)          reserveId: String?,
        @Path(QueryKey.Tickets.KEY_TICKET_IDS)          ticketIds: String?
    ): Response<Unit>

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * Uses the same reserveId and ticketIds pair as partiCancelTicket, but as a GET that returns a
     * TicketCancelDetail and cancels nothing itself.
     */
    @GET("members/tickets/commissions/{reserveId}/{ticketIds}")
    suspend fun ticketsCancelCommission(
        @Header(QueryKey.Header.KEY_TEAM_CODE)          teamCode: String?,
        @Header(QueryKey.Header.KEY_CHANNEL)            channel: String?,
        @Header(QueryKey.Header.KEY_AUTHORIZATION)      accessToken: String?,
        @Path(QueryKey.Tickets.KEY_RESERVE_ID)          reserveId: String?,
        @Path(QueryKey.Tickets.KEY_TICKET_IDS)          ticketIds: String?
    ): Tickets.TicketCancelDetail

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * The Gift/ calls send only the two fixed headers, with no team, channel or authorization
     * header, so all call-specific data goes in the body; a null body makes Retrofit throw before
     * sending.
     */
    @POST("Gift/GiveTicketGift")
    suspend fun giftTicket(
        @Body giftTicketInfo: Gift.GiveTicketGift?
    ) : Gift.GiveTicketGiftResult
    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    @POST("Gift/CancelTicketGift")
    suspend fun cancelTicketGift(
        @Body cancelTicketGift: Gift.CancelTicketGift?
    ) : Gift.CancelTicketGiftResult

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    @POST("Gift/RegisterGiftPinNumber")
    suspend fun registerGiftPinNumber(
        @Body registerGiftPinNumber: Gift.RegisterGiftPinNumber?
    ): Gift.RegisterGiftPinNumberResult

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * Uses the same Gift/ pattern, with a request model and a matching result model for the
     * receiver-side cancel.
     */
    @POST("Gift/CancelTicketGiftFromReceiver")
    suspend fun cancelTicketGiftFromReceiver(
        @Body giveTicketGift: Gift.CancelTicketGiftFromReceiver?
    ) : Gift.CancelTicketGiftFromReceiverResult

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * The list lookup is made with a POST, and its filter travels in the body rather than as query
     * parameters.
     */
    @POST("Gift/RetrieveGiftTicketList")
    suspend fun retrieveGiftTicketList(
        @Body retrieveGiftTicketList: Gift.RetrieveGiftTicketList?
    ) : Gift.RetrieveGiftTicketListResult

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * This is the one Ticket/ call that also sends the per-call team, channel and authorization
     * headers; it replies with the shared Tickets.DefaultResponse.
     */
    @POST("Ticket/UpdateCompanion")
    suspend fun updateCompanion(
        @Header(QueryKey.Header.KEY_TEAM_CODE)          teamCode: String?,
        @Header(QueryKey.Header.KEY_CHANNEL)            channel: String?,
        @Header(QueryKey.Header.KEY_AUTHORIZATION)      accessToken: String?,
        @Body body: Tickets.Companion?
    ) : Tickets.DefaultResponse

    /*****************************************************************************************
     *  시즌권 API
     *****************************************************************************************/
    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * Like updateCompanion, this returns Tickets.DefaultResponse, but it sends no per-call
     * headers, only the request body.
     */
    @POST("Ticket/RegisterSeasonTicket")
    suspend fun registerSeasonTicket(
        @Body seasonTicketRegRequest: Tickets.SeasonTicketRegRequest?
    ): Tickets.DefaultResponse

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * The season ticket lookups below are all POSTs with a request model in the body, and each has
     * its own response type.
     */
    @POST("Ticket/RetrieveSeasonTicketList")
    suspend fun retrieveSeasonTicketList(
        @Body seasonTicketListRequest: Tickets.SeasonTicketListRequest?
    ): Tickets.SeasonTicketListResponse

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    @POST("Ticket/RetrieveSeasonTicketDetail")
    suspend fun seasonTicketDetail(
        @Body seasonTicketDetailRequest: Tickets.SeasonTicketDetailRequest?
    ): Tickets.SeasonTicketDetailWrapResponse

    @Headers(
        ServerConstants.Header.APP_VERSION,
        ServerConstants.Header.DEVICE_TYPE
    )
    /**
     * The badge count uses the same body-in, model-out POST pattern as the season ticket calls.
     */
    @POST("Ticket/RetrieveBadgeCount")
    suspend fun retrieveBadgeCount(
        @Body ticketBadgeCountRequest: Tickets.TicketCountRequest?
    ): Tickets.TicketCountResponse
}
