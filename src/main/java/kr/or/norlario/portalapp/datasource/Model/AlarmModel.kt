/*
 * Thin suspend wrapper forwarding alarm list and alarm detail requests to AlarmRepository,
 * returning its results unchanged.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context
import kr.or.norlario.portalapp.retrofit.model.Alarm
import kr.or.norlario.portalapp.retrofit.repository.AlarmRepository

class AlarmModel(
    private val context: Context,
    private var alarmRepository: AlarmRepository
) {
    companion object {
        /**
         * Class simple name, usable as a log tag.
         */
        val TAG = AlarmModel::class.simpleName
    }

    // 알림 목록 호출
    suspend fun alarmList() = alarmRepository.alarmList()

    // 알림 상세 호출
    suspend fun alarmContents(alarmContentsReqInfo: Alarm.AlarmContentsReqInfo) =
        alarmRepository.alarmContents(alarmContentsReqInfo)

}
