/*
 * Wraps the three alarm requests (list, detail and push setting) around CrmAlarmRepository. Each
 * call reads the CRM access token through TokenUtil with the held Context at the moment it runs,
 * so a token stored just before the call is used. It then returns the repository's KblResult
 * unchanged. All are suspend functions, so callers must run them from a coroutine.
 */
package kr.or.norlario.portalapp.datasource.Model.crm

import android.content.Context

import kr.or.norlario.portalapp.retrofit.crm.model.Alarm
import kr.or.norlario.portalapp.retrofit.crm.repository.CrmAlarmRepository
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.util.TokenUtil

/**
 * 알림메시지 조회 model.
 */
class CrmAlarmModel(private val context: Context
                    ,private val crmAlarmRepository: CrmAlarmRepository){
    //알림메시지 조회
    suspend fun alarmList(requestAlarm: Alarm.RequestAlarmList): KblResult<Alarm.ResultAlarmList>
        = this.crmAlarmRepository.alarmList(TokenUtil.getCrmAccessToken(context),requestAlarm)

    //알림메시지 상세 조회
    suspend fun alarmDetail(requestAlarmDetail: Alarm.RequestAlarmDetail): KblResult<Alarm.ResultAlarmDetail>
        = this.crmAlarmRepository.alarmDetail(TokenUtil.getCrmAccessToken(context),requestAlarmDetail)

    //푸시 설정
    suspend fun pushResult(requestPushResult: Alarm.RequestPushResult): KblResult<Alarm.ResultUpdatePushResult>
        = this.crmAlarmRepository.pushResult(TokenUtil.getCrmAccessToken(context),requestPushResult)

    /**
     * TAG holds the class's simple name as a nullable String, since KClass.simpleName can return
     * null.
     */
    companion object{
        val TAG = CrmAlarmModel::class.simpleName
    }
}
