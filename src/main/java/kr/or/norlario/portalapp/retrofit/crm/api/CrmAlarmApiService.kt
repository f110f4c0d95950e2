/*
 * Declares the Retrofit calls for alarms. Each suspend function POSTs its request object as the
 * body and sends the caller's token unchanged as the Authorization header. It returns the decoded
 * response, and a non-2xx status raises HttpException.
 */
package kr.or.norlario.portalapp.retrofit.crm.api

import kr.or.norlario.portalapp.retrofit.crm.model.Alarm
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CrmAlarmApiService {
    @POST("Alarm/RetrieveAlarmList")
    suspend fun alarmList(
        @Header("Authorization") crmToken: String,
        @Body requestAlarm: Alarm.RequestAlarmList
    ): Alarm.ResultAlarmList

    @POST("Alarm/RetrieveAlarmDetail")
    suspend fun alarmDetail(
        @Header("Authorization") crmToken: String,
        @Body requestAlarm: Alarm.RequestAlarmDetail
    ): Alarm.ResultAlarmDetail

    /**
     * Sends a push-handling result back to the server. It shares the same token and header
     * convention as the two retrieval calls.
     */
    @POST("Alarm/UpdatePushResult")
    suspend fun pushResult(
        @Header("Authorization") crmToken: String,
        @Body requestPushResult: Alarm.RequestPushResult
    ): Alarm.ResultUpdatePushResult
}
