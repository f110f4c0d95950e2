/*
 * Declares unauthenticated Retrofit calls for team, player and season data used on the main and
 * team pages. Each call sends TeamCode and Channel with the fixed AppVersion and Device headers.
 * Each throws on a non-2xx reply rather than returning an empty value.
 */
package kr.or.norlario.portalapp.retrofit.api

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.Season
import kr.or.norlario.portalapp.retrofit.model.Team

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * favoritePlayerInfo takes the league key as a path segment and the player as an Int playerNo
 * query, which is always sent because it is non-null.
 */
interface TeamApiService {
    /*
   * 메인 - 즐겨찾는 선수 정보
   * */
    @GET("main/{glkey}/favoritePlayer")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun favoritePlayerInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Path("glkey") glkey: String,
        @Query("playerNo") playerNo: Int
    ): Team.PlayerInfo

    /**
     * playerRankForScore and playerRankForTeam parse the same PlayerRankList type but call
     * different paths, main/ versus teams/. Swapping one for the other changes which server list
     * comes back, even with the same glkey.
     */
    @GET("main/{glkey}/rank/top-partplayers")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun playerRankForScore(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Path("glkey") glkey: String
    ): kotlin.collections.ArrayList<Team.PlayerRankList>

    /*
    * 팀 - 선수 순위
    * */
    @GET("teams/{glkey}/rank/top-partplayers")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun playerRankForTeam(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Path("glkey") glkey: String
    ): kotlin.collections.ArrayList<Team.PlayerRankList>


    /*
    * 팀 소속 리스트 조회
    * */
    @GET("teams/lastSeason")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun teamList(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String
    ): ArrayList<Team.TeamSimple>

    /*
    * 현재 경기 시즌 정보
    * */
    @GET("seasons/currentSeasonDate")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun seasonDuration(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
    ): Season.Duration

    /*
    * 팀 상세 상단 정보
    * */
    @GET("teams/details/top")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun teamTopInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String
    ): Team.TeamDetailTop

}
