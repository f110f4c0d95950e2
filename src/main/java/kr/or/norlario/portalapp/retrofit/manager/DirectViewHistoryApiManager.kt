/*
 * Fetches a user's direct viewing history for one season, and the list of check-in seasons, from
 * DirectViewHistoryApiService at BASE_URL_REAL.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.DirectViewHistoryApiService

/**
 * Both methods pass the team code, "APP" and the access token in that order, and directViewHistory
 * adds the Int season code last.
 */
class DirectViewHistoryApiManager(applicationContext: Context) :
    RetrofitManager(applicationContext, Config.Url.BASE_URL_REAL){
    //다이렉트
    suspend fun directViewHistory(
        teamCode: String,
        accessToken: String,
        seasonCode: Int
    ) = createApi(DirectViewHistoryApiService::class.java).directViewHistory(
        teamCode,
        "APP",
        accessToken,
        seasonCode
    )

    //다이렉트 직관시즌
    suspend fun checkinSeasonList(
        teamCode: String,
        accessToken: String,
    ) = createApi(DirectViewHistoryApiService::class.java).checkinSeasonList(
        teamCode,
        "APP",
        accessToken,
    )
}
