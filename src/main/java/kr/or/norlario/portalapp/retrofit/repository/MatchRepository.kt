/*
 * Wraps MatchApiManager calls in the same way as the link repository: a result goes into
 * KblResult.Success with the Context, and any Exception goes to handlerError, including one thrown
 * while reading the token. Each call handles the token differently. matchInfo sends a token only
 * when the stored "accessToken" preference is non-empty and sends null otherwise. addLikeMatch and
 * deleteLikeMatch always ask TokenUtil for the token.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.MatchApiManager
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.retrofit.model.UrlInfo
import kr.or.norlario.portalapp.retrofit.util.handlerError
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TokenUtil
import retrofit2.Response

class MatchRepository(private val context: Context, private val matchApiManager: MatchApiManager) {

    suspend fun matchInfo(teamCode: String?, fromDate: String?, toDate: String?, tcodeList: String?, seasonCategory: String?, seasonGrade: String?, likeMatch: Boolean): KblResult<ArrayList<Match.Match>> {
        return try {
            // Only send a token when one has been stored
            val checkToken = if(SharedPreferenceUtil.getStringValue(context, "accessToken").toString() == "") {
                null
            } else {
                TokenUtil.getAccessToken(context)
            }

            // A null checkToken means the match list is requested without a token; likeMatch is
            // passed through unchanged.
            KblResult.Success(matchApiManager.matchInfo(teamCode, fromDate, toDate, tcodeList, seasonCategory, seasonGrade, checkToken, likeMatch), context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun dLeagueUrl(gmKey: String?): KblResult<UrlInfo.DLeagueUrl> {
        return try {
            KblResult.Success(matchApiManager.dLeagueUrl(gmKey), context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun addLikeMatch(gmKey: String?): KblResult<Response<Unit>> {
        return try {
            val accessToken = TokenUtil.getAccessToken(context)
            // Success here means only that no exception was thrown. The wrapped Response still
            // carries the HTTP status, which this method does not check.
            KblResult.Success(matchApiManager.addLikeMatch(accessToken, gmKey), context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun deleteLikeMatch(gmKey: String?): KblResult<Response<Unit>> {
        return try {
            val accessToken = TokenUtil.getAccessToken(context)
            KblResult.Success(matchApiManager.deleteLikeMatch(accessToken, gmKey), context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }
}
