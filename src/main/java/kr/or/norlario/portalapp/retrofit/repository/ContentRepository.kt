/*
 * Turns the content API calls for the main article feed, the main event feed and short-video
 * upload into KblResult values, so callers get a result object instead of an exception. Each
 * method passes its arguments to ContentApiManager, wraps the response with the stored context in
 * KblResult.Success, and sends any Exception through handlerError. Only the upload reads state of
 * its own: it looks up the access token from TokenUtil on every call.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.ContentApiManager
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.retrofit.model.Event
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.util.handlerError
import kr.or.norlario.portalapp.util.TokenUtil
import okhttp3.MultipartBody
import retrofit2.Response

class ContentRepository(
    private val context: Context,
    private val contentApiManager: ContentApiManager
) {

    /**
     * Passes the per-section counts to the manager in the order they are declared; they are all
     * Int, so swapping two would still compile but request the wrong section sizes.
     */
    suspend fun mainArticleInfo(
        teamCode: String, highlightCnt: Int, photoCnt: Int, newsCnt: Int,
        noticeCnt: Int, reportCnt: Int, gameNoteCnt: Int, shortCnt: Int, liveCnt: Int
    ): KblResult<Contents.Article> {
        try {
            val response = contentApiManager.mainArticleInfo(
                teamCode,
                highlightCnt,
                photoCnt,
                newsCnt,
                noticeCnt,
                reportCnt,
                gameNoteCnt,
                shortCnt,
                liveCnt
            )
            return KblResult.Success(response, context)
        } catch (e: Exception) {
            return e.handlerError()
        }
    }

    suspend fun mainEventInfo(
        teamCode: String, pollCnt: Int, drawCnt: Int
    ): KblResult<Event.EventWrap> {
        try {
            val response: Event.EventWrap = contentApiManager.mainEventInfo(
                teamCode,
                pollCnt,
                drawCnt
            )
            return KblResult.Success(response, context)
        } catch (e: Exception) {
            return e.handlerError()
        }
    }

    suspend fun regShorts(
        teamCode: String,
        title: String,
        multipartBody: Array<MultipartBody.Part>
    ): KblResult<Response<Unit>> {
        // The token lookup is inside the try, so if reading the token throws, the caller also gets
        // the handlerError result.
        return try {
            val accessToken = TokenUtil.getAccessToken(context)
            val response = contentApiManager.regShorts(
                teamCode,
                accessToken,
                title,
                multipartBody
            )

            KblResult.Success(response, context)
        } catch (e: Exception) {
            e.handlerError()
        }
    }

}
