/*
 * Passes match, league-URL and liked-match requests straight to MatchRepository and returns its
 * KblResult unchanged. Every method takes all its values from the caller, including the team code.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.retrofit.model.UrlInfo
import kr.or.norlario.portalapp.retrofit.repository.MatchRepository

import retrofit2.Response

class MatchModel(private val context: Context, private val matchRepository: MatchRepository) {

    /**
     * Arguments reach matchInfo in the order they arrive. seasonCategory and seasonGrade may be
     * null and are forwarded as null.
     */
    suspend fun requestMatchInfo(
        teamCode: String,
        fromDate: String, toDate: String, tcodeList: String,
        seasonCategory: String?, seasonGrade: String?, likeMatch: Boolean
    ): KblResult<ArrayList<Match.Match>> {
        return matchRepository.matchInfo(
            teamCode,
            fromDate,
            toDate,
            tcodeList,
            seasonCategory,
            seasonGrade,
            likeMatch
        )
    }

    suspend fun dLeagueUrl(gmKey: String): KblResult<UrlInfo.DLeagueUrl> {
        return matchRepository.dLeagueUrl(gmKey)
    }

    /**
     * addLikeMatch and deleteLikeMatch are keyed by the same gmKey. Each result wraps a Retrofit
     * Response whose body type is Unit.
     */
    suspend fun addLikeMatch(
        gmKey: String
    ): KblResult<Response<Unit>>{
        return matchRepository.addLikeMatch(gmKey)
    }

    suspend fun deleteLikeMatch(
        gmKey: String
    ): KblResult<Response<Unit>> {
        return matchRepository.deleteLikeMatch(gmKey)
    }

    companion object {
        val TAG: String = MatchModel::class.java.simpleName
    }
}
