/*
 * Retrieves recent league entries and team rankings through LeagueApiManager and returns them as
 * KblResult values. Each method passes its team code and its second string (seasonGrade or glkey)
 * straight through. It wraps the returned list in KblResult.Success with the stored context and
 * turns any Exception into a handlerError result, so callers check the result instead of catching.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.LeagueApiManager
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Leagues
import kr.or.norlario.portalapp.retrofit.util.handlerError

class LeagueRepository(
    private val context: Context,
    private val leagueApiManager: LeagueApiManager
) {
    suspend fun leagueRecentInfo(
        teamCode: String,
        seasonGrade: String
    ): KblResult<List<Leagues.Leagues>> {
        try {
            val response = leagueApiManager.leagueRecentInfo(
                teamCode,
                seasonGrade
            )
            return KblResult.Success(response, context)
        } catch (e: Exception) {
            return e.handlerError()
        }
    }

    suspend fun teamRankInfo(
        teamCode: String,
        glkey: String
    ): KblResult<List<Leagues.Ranking.Teams>> {
        try {
            val response = leagueApiManager.teamRankInfo(teamCode, glkey)
            return KblResult.Success(response, context)
        } catch (e: Exception) {
            return e.handlerError()
        }
    }
}
