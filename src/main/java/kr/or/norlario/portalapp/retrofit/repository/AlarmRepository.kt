/*
 * Fetches the alarm list and one alarm's contents for the currently selected team. Each method
 * reads the team code and access token from the stored context, passes them to the API manager,
 * and wraps the reply in KblResult.Success. Any exception becomes the handlerError result instead
 * of propagating.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.AlarmApiManager
import kr.or.norlario.portalapp.retrofit.model.Alarm
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.util.handlerError
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil

class AlarmRepository(private val context: Context, private val alarmApiManager: AlarmApiManager) {

    /**
     * The team code and token are looked up on every call, not once at construction.
     */
    suspend fun alarmList(): KblResult<ArrayList<Alarm.AlarmInfo>> {
        return try {
            // These lookups sit inside the try, so a failure while reading them is also returned
            // through handlerError rather than thrown.
            val teamCode = TeamUtil.getSelectedTeamCode(context)
            val accessToken = TokenUtil.getAccessToken(context)
            val result = alarmApiManager.alarmList(teamCode, accessToken)
            KblResult.Success(result, context = context)
        }catch (e: Exception) {
            e.handlerError()
        }
    }

    suspend fun alarmContents(
        alarmContentsReqInfo: Alarm.AlarmContentsReqInfo
    ): KblResult<Alarm.AlarmContentsResInfo> {
        return try {
            val teamCode = TeamUtil.getSelectedTeamCode(context)
            val accessToken = TokenUtil.getAccessToken(context)
            val result = alarmApiManager.alarmContents(teamCode, accessToken, alarmContentsReqInfo)
            KblResult.Success(result, context = context)
        }catch (e: Exception) {
            e.handlerError()
        }
    }

}
