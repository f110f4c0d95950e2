/*
 * Sends alarm requests to the BASE_URL_REAL server through an AlarmApiService obtained from
 * createApi on each call. Each request carries the team code, the literal "APP" and the access
 * token, and the service result is returned unchanged.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.AlarmApiService
import kr.or.norlario.portalapp.retrofit.model.Alarm

class AlarmApiManager(applicationContext: Context) :
    RetrofitManager(
        applicationContext,
        Config.Url.BASE_URL_REAL
    ) {
    suspend fun alarmList(
        teamcode: String,
        accessToken: String
    ) = createApi(AlarmApiService::class.java).alarmList(
        teamcode,
        "APP",
        accessToken
    )

    /**
     * The request object is not sent whole: only its type and teamCode fields are passed, after
     * the separate teamcode argument.
     */
    suspend fun alarmContents(
        teamcode: String,
        accessToken: String,
        alarmContentsReqInfo: Alarm.AlarmContentsReqInfo
    ) = createApi(AlarmApiService::class.java).alarmContents(
        teamcode,
        "APP",
        accessToken,
        alarmContentsReqInfo.type,
        alarmContentsReqInfo.teamCode
    )
}
