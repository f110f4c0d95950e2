/*
 * Reads team, season and player-ranking data through TeamRepository. Only requestTeamList reads
 * the team code from TeamUtil through the held context. The other methods take their keys from the
 * caller and forward them unchanged.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Season
import kr.or.norlario.portalapp.retrofit.model.Team
import kr.or.norlario.portalapp.retrofit.repository.TeamRepository
import kr.or.norlario.portalapp.util.TeamUtil

class TeamModel(private val context: Context, private val teamRepository: TeamRepository) {
    /**
     * Takes no arguments, so the list always reflects whichever team TeamUtil reports as selected
     * at call time.
     */
    suspend fun requestTeamList(): KblResult<ArrayList<Team.TeamSimple>> {
        return teamRepository.teamList(TeamUtil.getSelectedTeamCode(context))
    }

    suspend fun seasonDuration(
        teamCode: String
    ): KblResult<Season.Duration> {
        return teamRepository.seasonDuration(teamCode)
    }

    suspend fun teamTopInfo(
            teamCode: String
    ): KblResult<Team.TeamDetailTop> {
        return teamRepository.teamTopInfo(teamCode)
    }

    suspend fun playerRankForTeam(
            teamCode: String,
            glkey: String
    ): KblResult<ArrayList<Team.PlayerRankList>> {
        return teamRepository.playerRankForTeam(teamCode, glkey)
    }

    /**
     * Unlike playerRankForTeam, this ranking is keyed only by glKey, with no team code.
     */
    suspend fun playerRankForScore(
            glKey: String
    ): KblResult<ArrayList<Team.PlayerRankList>> {
        return teamRepository.playerRankForScore(glKey)
    }

    /**
     * playerNo is an Int, while every other key in this class is a String.
     */
    suspend fun favoritePlayerInfo(
            glkey: String,
            playerNo: Int
    ): KblResult<Team.PlayerInfo> {
        return teamRepository.favoritePlayerInfo(glkey, playerNo)
    }

    companion object {
        val TAG: String = "TeamModel"
    }
}
