/*
 * Declares the Retrofit calls that load the main screen's articles and events and that upload a
 * Shorts post. The loading calls take no token. The upload is a multipart POST that also carries
 * an Authorization header.
 */
package kr.or.norlario.portalapp.retrofit.api

import kotlin.Unit

import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.retrofit.model.Event

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * In regShorts the title travels as a URL query, not as a form part. Each MultipartBody.Part in
 * the array is added to the body as the caller built it, so part names and file names must already
 * be set on it.
 */
interface ContentApiService {

    /**
     * All eight counts are non-null Ints, so every one of them is always sent as a query value.
     */
    @GET("contents/mainarticle")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun mainArticleInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Query("highlightCnt") highlightCnt: Int,
        @Query("photoCnt") photoCnt: Int,
        @Query("newsCnt") newsCnt: Int,
        @Query("noticeCnt") noticeCnt: Int,
        @Query("reportCnt") reportCnt: Int,
        @Query("gameNoteCnt") gameNoteCnt: Int,
        @Query("shortsCnt") shortsCnt: Int,
        @Query("liveCnt") liveCnt: Int
    ): Contents.Article

    /**
     * Like mainArticleInfo, both counts are always sent, and the reply is parsed as
     * Event.EventWrap.
     */
    @GET("contents/mainEvent")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun mainEventInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Query("pollCnt") pollCnt: Int,
        @Query("drawCnt") drawCnt: Int
    ) : Event.EventWrap

    /*
    * Shorts 등록
    * */
    @Multipart
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @POST("articles/shorts/checkin")
    suspend fun regShorts(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String,
        @Query("artcTitle") artcTitle: String,
        @Part multipartBody: Array<MultipartBody.Part>
    ): Response<Unit>

}
