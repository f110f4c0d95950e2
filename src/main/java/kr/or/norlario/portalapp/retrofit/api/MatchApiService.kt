/*
 * Declares the Retrofit calls for the match schedule, a D-LEAGUE URL lookup, and adding or
 * removing a match bookmark. The schedule call works with or without a token. The bookmark calls
 * send the token in the Authorization header and return the raw Response, so the caller checks the
 * status itself.
 */
package kr.or.norlario.portalapp.retrofit.api

import java.util.ArrayList

import kotlin.Unit

import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.retrofit.model.UrlInfo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * In matchInfo each nullable query or header that is left null is omitted, but favStat is a
 * Boolean and is always sent as true or false. Every gmKey path value must be non-null, including
 * reserveId in dLeagueUrl, because Retrofit throws IllegalArgumentException for a null path
 * argument before any request is made.
 */
interface MatchApiService {
    /*
    * 경기 일정 가져오기
    * */
    @GET("matches")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun matchInfo(
        @Header("TeamCode") teamCode: String?,
        @Header("Channel") channel: String,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("tcodeList") tcodeList: String?,
        @Query("seasonCategory") seasonCategory: String?,
        @Query("seasonGrade") seasonGreade: String?,
        @Header("Authorization") accessToken: String?,
        @Query("favStat") likeMatch: Boolean,
    ): ArrayList<Match.Match>

    /*
    * D-LEAGUE URL 가져오기
    * */
    @GET("match/dleague/url/{gmKey}")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun dLeagueUrl(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Path("gmKey") reserveId: String?
    ): UrlInfo.DLeagueUrl

    /*
    * 좋아하는 경기 추가
    * */
    @POST("matches/bookmark/add/{gmKey}")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun addLikeMatch(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String?,
        @Path("gmKey") gmKey: String?
    ):Response<Unit>

    /*
    * 좋아하는 경기 삭제
    * */
    @POST("matches/bookmark/del/{gmKey}")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun deleteLikeMatch(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String?,
        @Path("gmKey") gmKey: String?
    ):Response<Unit>



}
