/*
 * Exposes ticket, refund-account, gift and season-ticket server calls to the UI as LiveData. Each
 * public method launches a coroutine in viewModelScope and asks TicketModel for a KblResult. On
 * Success it writes the payload into the one LiveData paired with that method. A GenericError
 * becomes an ErrorResponse on the liveErrorResponse shared by every method, so an observer of that
 * field cannot tell which request failed. No method returns a value: callers observe the paired
 * field and read the outcome there, and nothing orders one call relative to another.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.TicketModel
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.model.Tickets
import retrofit2.Response
import java.util.ArrayList

/**
 * ticketModel is the only data source here; every method forwards the caller's arguments to it
 * unchanged and adds no validation or caching of its own.
 */
class TicketViewModel(
    internal val ticketModel: TicketModel
): BaseViewModel() {
    companion object {
        /**
         * Evaluates to "TicketViewModel"; KClass.simpleName is nullable, so TAG is typed String?.
         */
        val TAG = TicketViewModel::class.simpleName
    }

    /**
     * Each field below is written by exactly one request method, and only on Success.
     * MutableLiveData keeps its latest value, so an observer attached later still receives the
     * last result. The fields are var, so assigning a new instance would leave observers that are
     * already attached watching the old one.
     */
    var liveTicketInfo = MutableLiveData<ArrayList<Tickets.Tickets>>()
    var liveTicketDetailInfo = MutableLiveData<Tickets.TicketsReserveDetail>()
    var liveCompanionInfo = MutableLiveData<Tickets.DefaultResponse>()
    /**
     * The Response<Unit> fields hold the Retrofit Response itself rather than a parsed body, so
     * its status code and headers are all an observer has to go on; Unit carries no content.
     */
    var liveTicketingInfo = MutableLiveData<Response<Unit>>()
    var liveAllCancelTicketInfo = MutableLiveData<Response<Unit>>()
    var livePartiCancelTicketInfo = MutableLiveData<Response<Unit>>()
    var liveCancelCommissionInfo = MutableLiveData<Tickets.TicketCancelDetail>()
    var liveRegisterRefundAccountInfo = MutableLiveData<Response<Unit>>()
    var livePutRefundAccountInfo = MutableLiveData<Response<Unit>>()
    var liveRefundInfo = MutableLiveData<Members.RefundAccount>()
    /**
     * The gift fields hold typed result objects from the Gift model, one per gift operation,
     * rather than raw Responses.
     */
    var liveTicketGiftInfo = MutableLiveData<Gift.GiveTicketGiftResult>()
    var liveCancelTicketInfo = MutableLiveData<Gift.CancelTicketGiftResult>()
    var liveRegisterGiftInfo = MutableLiveData<Gift.RegisterGiftPinNumberResult>()
    var liveTicketCountResponse = MutableLiveData<Tickets.TicketCountResponse>()
    var liveGiftInfo = MutableLiveData<Gift.RetrieveGiftTicketListResult>()
    var liveCancelTicketFromReceiverInfo =  MutableLiveData<Gift.CancelTicketGiftFromReceiverResult>()
    var liveRegisterSeasonTicketInfo = MutableLiveData<Tickets.DefaultResponse>()
    var liveSeasonTicketList = MutableLiveData<Tickets.SeasonTicketListResponse>()
    var liveSeasonTicketDetail = MutableLiveData<Tickets.SeasonTicketDetailWrapResponse>()

    /**
     * The four filter arguments are nullable and passed through as they are; what a null means for
     * the list query is decided inside TicketModel, not here.
     */
    fun requestTicketInfo(teamCode: String, accessToken: String, productType: String?, reserveStateType: String?, startDt: String?, endDt: String?) {
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, so a reply that arrives after that point is never posted.
        viewModelScope.launch {
            // withContext moves only the model call onto the IO pool and then resumes on the main
            // thread. That is why the .value assignments below can set the LiveData directly
            // instead of using postValue.
            val result = withContext(Dispatchers.IO) { ticketModel.requestTicketList(teamCode, accessToken, productType, reserveStateType, startDt, endDt) }
            when (result) {
                is KblResult.Success -> {
                    liveTicketInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    // The result's own code is always kept, while message, timeString and code
                    // come from the optional error body. For example, a GenericError whose code is
                    // 400 and whose error is null yields ErrorResponse(400, null, null, null).
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                is KblResult.Error -> TODO()
                KblResult.NetworkError -> TODO()
            }
        }
    }

    fun requestTicketDetail(teamCode: String, accessToken: String, reserveId: String, productType: String?) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.ticketsInfoDetail(teamCode, accessToken, reserveId, productType) }
            // Only Success and GenericError are handled. The other KblResult cases fall into else
            // and post nothing, so no field changes for them and the screen gets no signal.
            when (result) {
                is KblResult.Success -> {
                    liveTicketDetailInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * type, name and mobile are forwarded without checks. The reply arrives on liveCompanionInfo
     * as a DefaultResponse, the same type that registerSeasonTicket uses on its own field.
     */
    fun requestUpdateCompanion(teamCode: String, accessToken: String, ticketNo: String, type: String, name: String, mobile: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.updateCompanion(teamCode, accessToken, ticketNo,type, name, mobile) }
            when (result) {
                is KblResult.Success -> {
                    liveCompanionInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * The result lands on liveTicketingInfo, not on a field named after this method, so that is
     * the field a screen must observe.
     */
    fun requestSmartTicketing(teamCode: String, accessToken: String, reserveId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.smartTicketing(teamCode, accessToken, reserveId) }
            when (result) {
                is KblResult.Success -> {
                    liveTicketingInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * reserveId may be null and is forwarded as it is. Unlike the partial cancel below, no ticket
     * ids are sent.
     */
    fun requestAllCancelTicket(teamCode: String, accessToken: String, reserveId: String?) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.allCancelTicket(teamCode, accessToken, reserveId) }
            when (result) {
                is KblResult.Success -> {
                    liveAllCancelTicketInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * ticketIds is a single String, not a list, so any joining of several ids must be done by the
     * caller before this call.
     */
    fun requestPartiCancelTicket(teamCode: String, accessToken: String, reserveId: String?, ticketIds: String?) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.partiCancelTicket(teamCode, accessToken, reserveId, ticketIds) }
            when (result) {
                is KblResult.Success -> {
                    livePartiCancelTicketInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * Takes the same reserveId and ticketIds as requestPartiCancelTicket, so a caller can query
     * cancellation details for exactly the selection it is about to cancel.
     */
    fun requestCancelCommission(teamCode: String, accessToken: String, reserveId: String?, ticketIds: String?) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.ticketsCancelCommission(teamCode, accessToken, reserveId, ticketIds) }
            when (result) {
                is KblResult.Success -> {
                    liveCancelCommissionInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * registerRefundAccount and putRefundAccount send the same RefundAccount type to different
     * model calls and report on separate fields, so a screen that uses both must observe both.
     */
    fun registerRefundAccount(teamCode: String, accessToken: String, refundAccount: Members.RefundAccount) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.registerRefundAccount(teamCode, accessToken, refundAccount) }
            when (result) {
                is KblResult.Success -> {
                    liveRegisterRefundAccountInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    fun putRefundAccount(teamCode: String, accessToken: String, refundAccount: Members.RefundAccount) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.putRefundAccount(teamCode, accessToken, refundAccount) }
            when (result) {
                is KblResult.Success -> {
                    livePutRefundAccountInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * Reads the stored account into liveRefundInfo, which has the same RefundAccount type that the
     * two methods above send.
     */
    fun refundAccountInfo(teamCode: String, accessToken: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.refundAccountInfo(teamCode, accessToken) }
            when (result) {
                is KblResult.Success -> {
                    liveRefundInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * Unlike the ticket calls above, the gift calls take one request object and no separate
     * teamCode or accessToken parameters.
     */
    fun giftTicket(giftTicketInfo: Gift.GiveTicketGift){
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.giftTicket(giftTicketInfo) }
            when (result) {
                is KblResult.Success -> {
                    liveTicketGiftInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * The result goes to liveCancelTicketInfo, whose name does not mention gifts, while
     * requestAllCancelTicket and requestPartiCancelTicket use their own fields.
     */
    fun cancelGiftTicket(cancelTicketGift: Gift.CancelTicketGift){
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.cancelTicketGift(cancelTicketGift) }
            when (result) {
                is KblResult.Success -> {
                    liveCancelTicketInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * Success posts a RegisterGiftPinNumberResult to liveRegisterGiftInfo. The pin travels inside
     * the request object and is not touched here.
     */
    fun registerGiftPinNumber(registerGiftPinNumber: Gift.RegisterGiftPinNumber){
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.registerGiftPinNumber(registerGiftPinNumber) }
            when (result) {
                is KblResult.Success -> {
                    liveRegisterGiftInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * Each call overwrites liveTicketCountResponse. If two calls overlap, whichever finishes last
     * decides the value observers see.
     */
    fun retrieveBadgeCount(ticketBadgeRequest : Tickets.TicketCountRequest){
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.retrieveBadgeCount(ticketBadgeRequest) }
            when (result) {
                is KblResult.Success -> {
                    liveTicketCountResponse.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * The whole gift list replaces the previous value in liveGiftInfo; nothing here merges results
     * across calls.
     */
    fun retrieveGiftTicketList(retrieveGiftTicketList: Gift.RetrieveGiftTicketList){
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ticketModel.retrieveGiftTicketList(retrieveGiftTicketList) }
            when (result) {
                is KblResult.Success -> {
                    liveGiftInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * cancelGiftTicket and this method post to different fields, liveCancelTicketInfo and
     * liveCancelTicketFromReceiverInfo, so each cancel path needs its own observer.
     */
    fun cancelTicketGiftFromReceiver(giveTicketGift: Gift.CancelTicketGiftFromReceiver){
        viewModelScope.launch {
            val result = with(Dispatchers.IO) { ticketModel.cancelTicketGiftFromReceiver(giveTicketGift) }
            when (result) {
                is KblResult.Success -> {
                    liveCancelTicketFromReceiverInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * Registration replies with a DefaultResponse on liveRegisterSeasonTicketInfo, kept apart from
     * liveCompanionInfo even though both fields carry that type.
     */
    fun registerSeasonTicket(seasonTicketRegRequest : Tickets.SeasonTicketRegRequest){
        viewModelScope.launch {
            val result = with(Dispatchers.IO) { ticketModel.registerSeasonTicket(seasonTicketRegRequest ) }
            when(result){
                is KblResult.Success -> {
                    liveRegisterSeasonTicketInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * The list result replaces the previous value in liveSeasonTicketList whole. Each call fully
     * overwrites what observers last saw.
     */
    fun retrieveSeasonTicketList(seasonTicketListRequest : Tickets.SeasonTicketListRequest){
        viewModelScope.launch {
            val result = with(Dispatchers.IO) { ticketModel.retrieveSeasonTicketList(seasonTicketListRequest) }
            when(result){
                is KblResult.Success -> {
                    liveSeasonTicketList.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * The detail arrives wrapped in SeasonTicketDetailWrapResponse and is posted without
     * unwrapping, so reading the inner detail is left to the observer.
     */
    fun seasonTicketDetail(seasonTicketDetailRequest: Tickets.SeasonTicketDetailRequest){
        viewModelScope.launch {
            val result = with(Dispatchers.IO) { ticketModel.seasonTicketDetail(seasonTicketDetailRequest) }
            when(result){
                is KblResult.Success -> {
                    liveSeasonTicketDetail.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }
}
