/*
 * Wraps TeamApiManager calls for team lists, season duration, team header info, player rankings
 * and a favorite player's info in a KblResult. Each method follows one pattern: it calls the
 * manager, wraps the value in KblResult.Success together with the context, and on any Exception
 * returns whatever handlerError builds from it. Callers therefore receive a result rather than a
 * thrown Exception. Two methods take no team code from the caller and instead read the selected
 * team through TeamUtil using the same context.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.manager.TeamApiManager
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Season
import kr.or.norlario.portalapp.retrofit.model.Team
import kr.or.norlario.portalapp.retrofit.util.handlerError
import kr.or.norlario.portalapp.util.TeamUtil

class TeamRepository(private val context: Context,
                     private val teamApiManager: TeamApiManager
) {
    suspend fun teamList(teamCode: String): KblResult<ArrayList<Team.TeamSimple>> {
        return try {
            val list = teamApiManager.teamList(teamCode)
            KblResult.Success(list, context)
        } catch(e: Exception){
            handlerError(e)
        }
    }

    suspend fun seasonDuration(teamCode: String): KblResult<Season.Duration> {
        return try {
            val info = teamApiManager.seasonDuration(teamCode)
            KblResult.Success(info, context)
        } catch(e: Exception){
            handlerError(e)
        }
    }

    suspend fun teamTopInfo(teamCode: String): KblResult<Team.TeamDetailTop> {
        return try {
            val info = teamApiManager.teamTopInfo(teamCode)
            KblResult.Success(info, context)
        } catch(e: Exception){
            handlerError(e)
        }
    }

    /**
     * Unlike playerRankForScore, the team here is chosen by the caller, while glkey is passed to
     * the manager unchanged.
     */
    suspend fun playerRankForTeam(teamCode: String,
                                  glkey: String): KblResult<ArrayList<Team.PlayerRankList>> {
        return try {
            val list = teamApiManager.playerRankForTeam(teamCode, glkey)
            KblResult.Success(list, context)
        } catch(e: Exception){
            handlerError(e)
        }
    }

    suspend fun playerRankForScore(glkey: String): KblResult<ArrayList<Team.PlayerRankList>> {
        return try {
            // The selected team code is read inside the try, so a failure while reading it also
            // becomes a handlerError result instead of escaping.
            val teamCode = TeamUtil.getSelectedTeamCode(context)
            val list = teamApiManager.playerRankForScore(teamCode, glkey)
            KblResult.Success(list, context)
        } catch(e: Exception){
            handlerError(e)
        }
    }

    suspend fun favoritePlayerInfo(glkey: String,
                                   playerNo: Int): KblResult<Team.PlayerInfo> {
        return try {
            // As in playerRankForScore, the team comes from the stored selection, and playerNo
            // picks the player within that team's data.
            val teamCode = TeamUtil.getSelectedTeamCode(context)
            val info = teamApiManager.favoritePlayerInfo(teamCode, glkey, playerNo)
            KblResult.Success(info, context)
        } catch(e: Exception){
            handlerError(e)
        }
    }

}
