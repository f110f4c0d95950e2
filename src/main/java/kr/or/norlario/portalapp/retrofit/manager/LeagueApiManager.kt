/*
 * Requests recent league schedule data by season grade and team standings by glkey from
 * LeagueApiService at BASE_URL_REAL.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.LeagueApiService

/**
 * teamRankInfo calls the service method named teamRank, so the manager method and service method
 * names differ.
 */
class LeagueApiManager(applicationContext: Context) :
    RetrofitManager(
        applicationContext,
        Config.Url.BASE_URL_REAL
    ) {
    // 경기대진표 조회
    suspend fun leagueRecentInfo(
        teamCode: String,
        seasonGrade: String,
    ) = createApi(LeagueApiService::class.java).leagueRecentInfo(teamCode, "APP", seasonGrade)

    // 팀 순위
    suspend fun teamRankInfo(
        teamCode: String,
        glkey: String,
    ) = createApi(LeagueApiService::class.java).teamRank(teamCode, "APP", glkey)
}
