package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context

import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.TeamApiService

/**
 * 팀 api
 */
class TeamApiManager(applicationContext: Context) : RetrofitManager(applicationContext, Config.Url.BASE_URL_REAL) {

    /**
     * 선단 리스트
     */
    suspend fun teamList(teamCode:String) =
        createApi(TeamApiService::class.java).teamList(teamCode, "APP")

    /**
     * 시즌 정보
     */
    suspend fun seasonDuration(teamCode:String) =
        createApi(TeamApiService::class.java).seasonDuration(teamCode, "APP")

    /**
     * 선단 상단 정보
     */
    suspend fun teamTopInfo(teamCode:String) =
        createApi(TeamApiService::class.java).teamTopInfo(teamCode, "APP")

    /**
     * 선수별 팀순위 조회
     */
    suspend fun playerRankForTeam(teamCode:String, glkey : String) =
        createApi(TeamApiService::class.java).playerRankForTeam(teamCode, "APP", glkey)

    /**
     * 선수별 기록 순위 조회
     */
    suspend fun playerRankForScore(teamCode:String, glkey : String) =
        createApi(TeamApiService::class.java).playerRankForScore(teamCode, "APP", glkey)

    /**
     * 선수 정보 조회
     */
    suspend fun favoritePlayerInfo(teamCode:String, glkey : String, playerNo : Int) =
        createApi(TeamApiService::class.java).favoritePlayerInfo(teamCode, "APP", glkey, playerNo)
}
