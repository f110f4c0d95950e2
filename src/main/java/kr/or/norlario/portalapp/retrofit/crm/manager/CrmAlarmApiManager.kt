/*
 * Wraps CrmAlarmApiService so callers get alarm list, detail and push-result calls without
 * touching Retrofit directly. The manager is built on RetrofitManager with the CRM base URL. Each
 * method gets the service from createApi and forwards its arguments unchanged. No exception is
 * caught here, so HTTP or network failures reach the calling coroutine.
 */
package kr.or.norlario.portalapp.retrofit.crm.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.crm.api.CrmAlarmApiService
import kr.or.norlario.portalapp.retrofit.crm.model.Alarm

class CrmAlarmApiManager(
    applicationContext: Context
) : RetrofitManager(applicationContext, Config.Url.BASE_URL_CRM) {

    suspend fun alarmList(
        crmToken: String,
        requestAlarm: Alarm.RequestAlarmList
    ): Alarm.ResultAlarmList {
        // The relative path Alarm/RetrieveAlarmList resolves against BASE_URL_CRM, which is passed
        // to the superclass.
        return createApi(CrmAlarmApiService::class.java).alarmList(crmToken, requestAlarm)
    }

    suspend fun alarmDetail(
        crmToken: String,
        requestAlarmDetail: Alarm.RequestAlarmDetail
    ): Alarm.ResultAlarmDetail {
        return createApi(CrmAlarmApiService::class.java).alarmDetail(
            crmToken, requestAlarmDetail
        )
    }

    suspend fun pushResult(
        crmToken: String,
        requestPushResult: Alarm.RequestPushResult
    ): Alarm.ResultUpdatePushResult {
        return createApi(CrmAlarmApiService::class.java).pushResult(
            crmToken, requestPushResult
        )
    }
}
