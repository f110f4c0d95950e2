/*
 * Forwards content requests to ContentRepository and returns its KblResult unaltered. The article
 * and event feeds take per-category counts chosen by the caller. The upload sends a title with
 * multipart parts.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context

import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.retrofit.model.Event
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.repository.ContentRepository

import okhttp3.MultipartBody

import retrofit2.Response

class VideoModel(private val context: Context, private val contentRepository: ContentRepository) {

    /**
     * The eight counts go to mainArticleInfo in this exact order. Swapping two Int arguments would
     * still compile but would request the wrong categories.
     */
    suspend fun requestArticleInfo(
        teamCode: String,
        highlightCnt: Int,
        photoCnt: Int,
        newsCnt: Int,
        noticeCnt: Int,
        reportCnt: Int,
        gameNoteCnt: Int,
        shortCnt: Int,
        liveCnt: Int
    ): KblResult<Contents.Article> {
        return contentRepository.mainArticleInfo(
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
    }

    suspend fun requestMainEventInfo(
        teamCode: String,
        pollCnt: Int,
        drawCnt: Int
    ): KblResult<Event.EventWrap> {
        return contentRepository.mainEventInfo(teamCode, pollCnt, drawCnt)
    }

    /**
     * The parts in multipartBody are sent with the title in a single upload, and the reply is a
     * bodiless Response<Unit>.
     */
    suspend fun regShorts(
        teamCode: String,
        title: String,
        multipartBody: Array<MultipartBody.Part>
    ): KblResult<Response<Unit>> {
        return contentRepository.regShorts(teamCode, title, multipartBody)
    }

    companion object {
        val TAG: String = VideoModel::class.java.simpleName
    }
}
