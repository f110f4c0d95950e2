/*
 * Models for the ticket screens and their calls: a reservation list, one reservation's full detail
 * with its seats and survey answers, the cancel fee, companions, the ticket count, and
 * season-ticket registration, list and detail. The @Parcelize classes travel between screens in
 * Intents or Bundles, and TicketDetail is also Serializable. The wrapped responses carry a numeric
 * code and an optional message beside their payload. SeasonTicketListResponse and
 * SeasonTicketDetailWrapResponse both hold SeasonTicketDetailResponse, so a list item and a detail
 * share one shape.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Groups the ticket models as nested classes, so callers name them as Tickets.Tickets,
 * Tickets.TicketDetail and so on.
 */
object Tickets {

    /**
     * productType is TICKET, GAME_T, SEASON_T or MEMBERSHIP.
     */
    data class Tickets(
        var reserveId: String,
        var productType: String,
        var gameDate: String,
        var gameWeek: String,
        var gameTime: String,
        var gamePlace: String,
        var gameName: String,
        var leagueName: String,
        var ticketCount: Int,
        var homeTeamCode: String
    )

    /**
     * Passed to the cancel screen as the extra reserveInfo, so it is Parcelable only (Serializable
     * too would make putExtra ambiguous).
     */
    @Parcelize
    data class TicketsReserveDetail(
        var reserveId: String,
        var productType: String,
        var gameDate: String,
        var gameWeek: String,
        var gameTime: String,
        var gamePlace: String,
        var gameName: String,
        var leagueName: String,
        var ticketCount: Int,
        var homeTeamCode: String,
        var reserveDate: String,
        var reserveState: String,
        var availableTicketCount: Int,
        var deliveryMethodCode: String,
        var deliveryZipCode: String,
        var deliveryAddress: String,
        var deliveryAddressDetail: String,
        var surveyAnswerList: ArrayList<QuestionInfo>?,
        var possibleCancel: Boolean,
        var possiblePartialCancel: Boolean,
        var isCanceled: Boolean,
        var possibleCreditCardReceipt: Boolean,
        var creditCardReceiptUrl: String,
        var possibleCashReceipt: Boolean,
        var cashReceiptUrl: String,
        var cashReceiptState: String,
        var ticketingMethod: String?,
        var precautions: String?,
        var virtualAccountBank: String,
        var virtualAccountNumber: String,
        var virtualAccountHolder: String,
        var virtualAccountAmount: Int,
        var paymentDate: String,
        var paymentMethod: String,
        var purchaseAmount: Int,
        var commission: Int,
        var mobileCommission: Int,
        var pointUseAmount: Int,
        var dcAmount: Int,
        var amount: Int,
        var cancelCommission: Int,
        var refundAmount: Int,
        var seasonSeatInfo: ArrayList<String>?,
        var ticketSeatUrl: String,
        var details: ArrayList<TicketDetail>
    ) : Parcelable

    /**
     * ticketId holds digits only; the QR code prefixes "T". Parcelable and Serializable, as the QR
     * screen gets the list both ways.
     */
    @Parcelize
    data class TicketDetail(
        var ticketId: String,
        var seatName: String,
        var ticketKind: String,
        var ticketPrice: Int,
        var ticketCommission: Int,
        var ticketingMethod: String?,
        var isCanceled: Boolean,
        var isEntered: Boolean,
        var isExpired: Boolean,
        var possibleGift: Boolean,
        var possibleCompanion: Boolean,
        var companionName: String?,
        var companionMobile: String?,
        var giftReceiptDate: String?,
        var giftPinCode: String?,
        var giftPinExpiredTime: String?,
        var giftMsg: String?,
        var ticketSeatUrl: String
    ) : Parcelable, Serializable

    @Parcelize
    data class QuestionInfo(
        var surveyQuestionTypeCode: String,
        var surveyQuestionTitle: String,
        var surveyOptionTitle: String,
        var surveyAnswerText: String,
        var quantity: Int
    ) : Parcelable

    /**
     * Carries only the cancel fee, with the same name and type as
     * TicketsReserveDetail.cancelCommission.
     */
    data class TicketCancelDetail(
        var cancelCommission: Int
    )

    /**
     * A companion of one ticket: type "U" registers or edits, "D" deletes.
     */
    data class Companion(
        var ticketNo: String?,
        var type: String?,
        var name: String?,
        var mobile: String?
    )

    /**
     * The reply of a call that returns only a status: a code and an optional message.
     */
    data class DefaultResponse(
        var code: Int,
        var message: String?
    )

    /**
     * The body for the ticket count. accessToken travels in the body beside the membership number
     * and the channel.
     */
    data class TicketCountRequest(
        var membershipNo: String,
        var channel: String,
        var accessToken: String
    )

    /**
     * count is an Int, so a key missing from the reply reads as 0 rather than null.
     */
    data class TicketCountResponse(
        var code: Int,
        var count: Int
    )

    /**
     * Registers a season ticket for a member by its encrypted number.
     */
    data class SeasonTicketRegRequest(
        var seasonNoEncrypt: String,
        var membershipNo: String
    )

    /**
     * Asks for every season ticket of one member.
     */
    data class SeasonTicketListRequest(
        var membershipNo: String
    )

    /**
     * Asks for one season ticket by its number.
     */
    data class SeasonTicketDetailRequest(
        var seasonTicketNo: String
    )

    /**
     * Each list entry has the same shape that the detail call wraps.
     */
    data class SeasonTicketListResponse(
        var code: Int,
        var message: String?,
        var seasonTicketList: ArrayList<SeasonTicketDetailResponse>
    )

    /**
     * Wraps one SeasonTicketDetailResponse with the usual code and message.
     */
    data class SeasonTicketDetailWrapResponse(
        var code: Int,
        var message: String?,
        var seasonTicketDetail: SeasonTicketDetailResponse
    )

    /**
     * seasonTicketNo is the content of the season ticket's QR code.
     */
    @Parcelize
    data class SeasonTicketDetailResponse(
        var seasonTicketNo: String,
        var seasonTicketName: String,
        var guideText: String,
        var seasonName: String,
        var userName: String,
        var seatGrade: String,
        var zoneName: String,
        var seatLine: String,
        var seatNo: String,
        var stadiumName: String,
        var teamCode: String
    ) : Parcelable
}
