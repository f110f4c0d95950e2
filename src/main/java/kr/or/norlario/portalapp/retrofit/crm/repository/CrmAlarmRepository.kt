package kr.or.norlario.portalapp.retrofit.crm.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.crm.manager.CrmAlarmApiManager
import kr.or.norlario.portalapp.retrofit.crm.model.Alarm
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.util.handlerError

/**
 * Every method sends one request and returns a KblResult, so callers check the result instead of
 * catching exceptions.
 */
class CrmAlarmRepository(
    private val context: Context,
    private val crmAlarmApiManager: CrmAlarmApiManager
) {
    /**
     * 알림 리스트
     * @param crmToken crm토큰
     * @param requestAlarm 알림 리스트를 가져올 값을 담은 데이터 클래스 [Alarm.RequestAlarmList]
     */
    suspend fun alarmList(crmToken: String, requestAlarm: Alarm.RequestAlarmList): KblResult<Alarm.ResultAlarmList> {
        // try is used as an expression. Either the Success value or whatever handlerError returns
        // becomes the return value.
        return try {
            val result = crmAlarmApiManager.alarmList(crmToken, requestAlarm)
            // Success is given both the response and the repository's context.
            KblResult.Success(result, context)
        } catch(exception: Exception) {
            // Any Exception thrown by the manager call is handed to handlerError rather than
            // propagated.
            exception.handlerError()
        }
    }

    /**
     * 알림 상세
     * @param crmToken crm토큰
     * @param requestAlarmDetail 알림 상세을 가져올 값을 담은 데이터 클래스 [Alarm.RequestAlarmDetail]
     */
    suspend fun alarmDetail(
        crmToken: String,
        requestAlarmDetail: Alarm.RequestAlarmDetail
    ): KblResult<Alarm.ResultAlarmDetail> {
        return try {
            val result = crmAlarmApiManager.alarmDetail(crmToken, requestAlarmDetail)
            KblResult.Success(result, context)
        } catch(exception: Exception) {
            exception.handlerError()
        }
    }

    /**
     * Push 수신 결과 업데이트
     * @param crmToken crm토큰
     * @param requestPushResult Push 수신 결과 업데이트할 값을 담은 데이터 클래스 [Alarm.RequestPushResult]
     */
    suspend fun pushResult(
        crmToken: String,
        requestPushResult: Alarm.RequestPushResult
    ): KblResult<Alarm.ResultUpdatePushResult> {
        return try {
            // A failed push result update is not retried here. The caller gets the handlerError
            // result.
            val result = crmAlarmApiManager.pushResult(crmToken, requestPushResult)
            KblResult.Success(result, context)
        } catch(exception: Exception) {
            exception.handlerError()
        }
    }
}
