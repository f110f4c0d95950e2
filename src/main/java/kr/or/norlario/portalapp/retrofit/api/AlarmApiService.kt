/*
 * Declares the Retrofit calls for listing push alarms and fetching one alarm's contents. Both
 * suspend until the JSON body is converted, and both throw on a non-2xx reply.
 */
package kr.or.norlario.portalapp.retrofit.api

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.Alarm

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * alarmContents sends the team code twice, as the TeamCode header and as the teamCode query. The
 * two are passed as separate arguments, so the caller must fill both.
 */
interface AlarmApiService {
    /*
    * 알림 리스트
    * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @GET("pushalarm/list")
    suspend fun alarmList(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String,
    ): ArrayList<Alarm.AlarmInfo>

    /*
   * 알림 상세
   * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @GET("pushalarm/contents")
    suspend fun alarmContents(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String,
        @Query("type") type: String,
        @Query("teamCode") teamCodeQuery: String
    ): Alarm.AlarmContentsResInfo

}
