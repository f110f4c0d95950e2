/*
 * Fetches direct view history and the check-in season list through DirectViewHistoryApiManager and
 * returns them as KblResult values. Both methods take the access token from the caller. Any
 * Exception becomes a handlerError result.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import java.util.ArrayList
import kr.or.norlario.portalapp.retrofit.manager.DirectViewHistoryApiManager
import kr.or.norlario.portalapp.retrofit.model.DirectHistory
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.util.handlerError
import kr.or.norlario.portalapp.util.TeamUtil

class DirectViewHistoryRepository(
    private val context: Context,
    private val directViewHistoryApiManager: DirectViewHistoryApiManager
) {

    suspend fun directViewHistory(
        teamCode: String,
        accessToken: String,
        seasonCode: Int
    ): KblResult<DirectHistory.ViewHistory> {
        try {
            val response: DirectHistory.ViewHistory =
                directViewHistoryApiManager.directViewHistory(teamCode, accessToken, seasonCode)
            return KblResult.Success(response, context)
        } catch (e: Exception) {
            return e.handlerError()
        }
    }

    suspend fun checkinSeasonList(
        accessToken: String
    ): KblResult<ArrayList<DirectHistory.CheckinSeasonInfo>> {
        try {
            // The team code is not a parameter here but is read from TeamUtil on each call, so the
            // list follows whichever team is selected at that moment. A throw from this lookup
            // also becomes an error result.
            val teamCode = TeamUtil.getSelectedTeamCode(context)
            val response: ArrayList<DirectHistory.CheckinSeasonInfo> =
                directViewHistoryApiManager.checkinSeasonList(teamCode, accessToken)

            return KblResult.Success(response, context)
        } catch (e: Exception) {
            return e.handlerError()
        }
    }
}
