/*
 * Fetches CRM event lists and details and submits event and roulette entries for the UI. Each
 * public method launches a coroutine in viewModelScope and runs the matching CrmEventModel call on
 * the IO dispatcher. It then publishes a success payload to that method's own LiveData.
 * GenericError results go to the liveErrorResponse shared through BaseViewModel, so every request
 * reports failures to one observer. Calls are independent and need no order.
 */
package kr.or.norlario.portalapp.datasource.viewModel.crm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.crm.CrmEventModel
import kr.or.norlario.portalapp.retrofit.crm.model.Event
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult

class CrmEventViewModel(private val crmEventModel: CrmEventModel): BaseViewModel() {
  companion object {
    val TAG: String? = CrmEventViewModel::class.simpleName
  }

  /**
   * Each LiveData holds only the latest successful result; a new success replaces it, and a
   * failure leaves the previous value in place.
   */
  var liveEventList     = MutableLiveData<Event.RetrieveEventListResult>()
  var liveEventInfo = MutableLiveData<Event.RetrieveEventDetailResult>()
  var liveEnterEventInfo = MutableLiveData<Event.EnterEventResult>()
  var liveMyEventList     = MutableLiveData<Event.RetrieveMyEventListResult>()
  var liveEnterRouletteEventInfo = MutableLiveData<Event.EnterRouletteEventResult>()



  fun retrieveEventList(crmToken: String, eventList: Event.RetrieveEventList) {
    viewModelScope.launch {
      // withContext suspends until the IO work returns, so the when block runs back on
      // viewModelScope's main dispatcher, where assigning value directly is allowed.
      when (val result = withContext(Dispatchers.IO) { crmEventModel.retrieveEventList(crmToken, eventList) }) {
        is KblResult.Success -> liveEventList.value = result.data
        is KblResult.NetworkError -> TODO()
        is KblResult.Error -> TODO()
        is KblResult.GenericError -> {
          // The error body may be null, so message, timeString and code can each be null while
          // result.code is kept; a GenericError with code 401 and no body yields
          // ErrorResponse(401, null, null, null).
          liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
        }
      }
    }
  }


  /**
   * NetworkError and Error outcomes fall to the empty else branch, so they publish nothing and
   * observers see no change.
   */
  fun retrieveMyEventList(crmToken: String, myEventList: Event.RetrieveMyEventList) {
    viewModelScope.launch {
      when (val result = withContext(Dispatchers.IO) { crmEventModel.retrieveMyEventList(crmToken, myEventList) }) {
        is KblResult.Success -> liveMyEventList.value = result.data
        is KblResult.GenericError -> {
          liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
        }
          else -> {}
      }
    }
  }


  fun retrieveEventDetail(crmToken: String, eventDetail: Event.RetrieveEventDetail) {
    viewModelScope.launch {
      when (val result = withContext(Dispatchers.IO) { crmEventModel.retrieveEventDetail(crmToken, eventDetail) }) {
        is KblResult.Success -> liveEventInfo.value = result.data
        is KblResult.GenericError -> {
          liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
        }
          else -> {}
      }
    }
  }




  /**
   * Each call launches its own coroutine, so two quick calls send two requests, and whichever
   * finishes last sets liveEnterEventInfo.
   */
  fun enterEvent(crmToken: String, enterEvent: Event.EnterEvent) {
    viewModelScope.launch {
      when (val result = withContext(Dispatchers.IO) { crmEventModel.enterEvent(crmToken, enterEvent) }) {
        is KblResult.Success -> liveEnterEventInfo.value = result.data
        is KblResult.GenericError -> {
          liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
        }
          else -> {}
      }
    }
  }




  /**
   * Uses the same flow as enterEvent, but publishes the roulette result to
   * liveEnterRouletteEventInfo.
   */
  fun enterRouletteEvent(crmToken: String, enterRouletteEvent: Event.EnterRouletteEvent) {
    viewModelScope.launch {
      when (val result = withContext(Dispatchers.IO) { crmEventModel.enterRouletteEvent(crmToken, enterRouletteEvent) }) {
        is KblResult.Success -> liveEnterRouletteEventInfo.value = result.data
        is KblResult.GenericError -> {
          liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
        }
          else -> {}
      }
    }
  }



}
