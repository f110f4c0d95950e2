/*
 * Requests main-screen article and event content by per-section counts, and uploads shorts as
 * multipart parts with a title and access token. Each call goes through ContentApiService at
 * BASE_URL_REAL with "APP" after the team code.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.ContentApiService
import okhttp3.MultipartBody

class ContentApiManager(applicationContext: Context) :
    RetrofitManager(
        applicationContext,
        Config.Url.BASE_URL_REAL
    ) {
    /**
     * The counts are passed by position in the same order as they are declared. Reordering the
     * parameters here or in ContentApiService would swap which section gets which count; for
     * example, highlightCnt goes third, after teamCode and "APP".
     */
    suspend fun mainArticleInfo(
        teamCode: String,
        highlightCnt: Int,
        photoCnt: Int,
        newsCnt: Int,
        noticeCnt: Int,
        reportCnt: Int,
        gameNoteCnt: Int,
        shortCnt: Int,
        liveCnt: Int,
    ) = createApi(ContentApiService::class.java).mainArticleInfo(
        teamCode,
        "APP",
        highlightCnt,
        photoCnt,
        newsCnt,
        noticeCnt,
        reportCnt,
        gameNoteCnt,
        shortCnt,
        liveCnt,
    )

    /**
     * The poll and draw counts pass through unchanged after teamCode and "APP".
     */
    suspend fun mainEventInfo(
        teamCode: String,
        pollCnt: Int,
        drawCnt: Int
    ) = createApi(ContentApiService::class.java).mainEventInfo(
        teamCode,
        "APP",
        pollCnt,
        drawCnt
    )
    
    //쇼츠 등록
    suspend fun regShorts(
        teamCode: String,
        accessToken:String,
        title:String,
        multipartBody: Array<MultipartBody.Part>,
    ) = createApi(ContentApiService::class.java).regShorts(
        teamCode,
        "APP",
        accessToken,
        title,
        multipartBody
    )
}
