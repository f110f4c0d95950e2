/*
 * Runs three alarm requests (list, detail and push-result update) through CrmAlarmModel on the IO
 * dispatcher and publishes each outcome as LiveData. Each call launches in viewModelScope, so
 * pending work is cancelled when the ViewModel is cleared. Successes go to that request's own
 * LiveData, while GenericError results all share liveErrorResponse from BaseViewModel. The calls
 * need no fixed order.
 */
package kr.or.norlario.portalapp.datasource.viewModel.crm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.crm.CrmAlarmModel
import kr.or.norlario.portalapp.retrofit.crm.model.Alarm
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult

class CrmAlarmViewModel (  private val crmAlarmModel: CrmAlarmModel ) : BaseViewModel(){


    /**
     * Each successful list call replaces this value, so observers see only the latest result. The
     * same holds for the two fields below.
     */
    var liveCrmEventList = MutableLiveData<Alarm.ResultAlarmList>()
    var liveCrmEventDetail = MutableLiveData<Alarm.ResultAlarmDetail>()
    var liveCrmPushResult = MutableLiveData<Alarm.ResultUpdatePushResult>()

    /**
     * 알림 이벤트 목록 요청
     */
    fun alarmList(requestAlarm: Alarm.RequestAlarmList) {
        viewModelScope.launch {
            // withContext resumes on the main thread, which is why setting value directly is
            // allowed. Any KblResult other than Success or GenericError hits the else branch and
            // posts nothing.
            when(val result = withContext(Dispatchers.IO){ crmAlarmModel.alarmList(requestAlarm) } ) {
                is KblResult.Success -> liveCrmEventList.value = result.data
                is KblResult.GenericError -> {
                    // If result.error is null, message, timeString and the inner code become null
                    // while result.code is kept.
                    liveErrorResponse.value =
                        ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * 알림 이벤트 상세
     */
    fun alarmDetail(requestAlarmDetail: Alarm.RequestAlarmDetail) {
        viewModelScope.launch {
            when(val result = withContext(Dispatchers.IO){ crmAlarmModel.alarmDetail(requestAlarmDetail) } ) {
                is KblResult.Success -> liveCrmEventDetail.value = result.data
                is KblResult.GenericError -> {
                    liveErrorResponse.value =
                        ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }


    /**
     * 결과 업데이트
     */
    fun pushResult(requestPushResult: Alarm.RequestPushResult) {
        viewModelScope.launch{
            // Same flow as alarmList, with the update response posted to liveCrmPushResult.
            when(val result = withContext(Dispatchers.IO){ crmAlarmModel.pushResult(requestPushResult) } ) {
                is KblResult.Success -> liveCrmPushResult.value = result.data
                is KblResult.GenericError -> {
                    liveErrorResponse.value =
                        ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                }
                else -> {}
            }
        }
    }


    companion object{
        /**
         * simpleName is nullable, so TAG is a String?.
         */
        val TAG = CrmAlarmViewModel::class.simpleName

    }
}
