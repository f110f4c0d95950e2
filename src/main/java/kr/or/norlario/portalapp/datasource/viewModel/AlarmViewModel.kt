/*
 * Runs alarm requests through AlarmModel in viewModelScope, with each network call on the IO
 * dispatcher. Results are published back on the launching dispatcher. Success data goes to the
 * matching LiveData field, while a GenericError becomes an ErrorResponse in the shared
 * liveErrorResponse from BaseViewModel. Every other result kind is dropped silently. Each call
 * launches its own coroutine, so overlapping calls may finish in any order and the last to finish
 * sets the value.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.AlarmModel
import kr.or.norlario.portalapp.retrofit.model.Alarm
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult

class AlarmViewModel(private val alarmModel : AlarmModel) : BaseViewModel(){

    var liveAlarmList: MutableLiveData<ArrayList<Alarm.AlarmInfo>> = MutableLiveData()


    var liveAlarmContentInfo: MutableLiveData<Alarm.AlarmContentsResInfo> = MutableLiveData()

    /**
     * Needs no input, and observers see a new list only on Success.
     */
    fun requestAlarmList(){
        viewModelScope.launch {
            // The IO dispatcher keeps the blocking model call off the main thread. When
            // withContext returns, execution resumes where the LiveData value can be set directly.
            val alarmList = withContext(Dispatchers.IO){
                alarmModel.alarmList()
            }
            when(alarmList){
                is KblResult.Success -> liveAlarmList.value = alarmList.data
                is KblResult.GenericError -> {
                    // The error body may be null, so message, timeString and serverCode can all be
                    // null while code is still set.
                    liveErrorResponse.value = ErrorResponse(
                        code = alarmList.code,
                        message = alarmList.error?.message,
                        timeString =  alarmList.error?.timeString,
                        serverCode =  alarmList.error?.code)

                }
                else -> {

                }
            }
        }
    }

    fun alarmContents(alarmContentsReqInfo: Alarm.AlarmContentsReqInfo){
        viewModelScope.launch {
            val alarmContentsInfo = withContext(Dispatchers.IO){
                alarmModel.alarmContents(alarmContentsReqInfo)
            }
            // The same result handling as the list request, but it fills the contents LiveData
            // instead.
            when(alarmContentsInfo){
                is KblResult.Success -> liveAlarmContentInfo.value = alarmContentsInfo.data
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        code = alarmContentsInfo.code,
                        message = alarmContentsInfo.error?.message,
                        timeString =  alarmContentsInfo.error?.timeString,
                        serverCode =  alarmContentsInfo.error?.code)

                }
                else -> {

                }
            }
        }
    }

    /**
     * TAG is the nullable simple class name.
     */
    companion object {
        val TAG = AlarmViewModel::class.simpleName
    }
}
