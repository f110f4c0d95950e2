/*
 * Declares two unauthenticated Retrofit calls. One returns recent leagues filtered by season
 * grade, and the other returns the team ranking of one league identified by glkey.
 */
package kr.or.norlario.portalapp.retrofit.api

import kr.or.norlario.portalapp.retrofit.model.Leagues

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface LeagueApiService {

    @GET("leagues/recent")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun leagueRecentInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Query("seasonGrade") seasonGrade: String,
    ) : List<Leagues.Leagues>

    /**
     * glkey fills a path segment and Retrofit URL-encodes it, so a value containing a slash is
     * sent escaped rather than splitting the path.
     */
    @GET("leagues/{glkey}/rank/teams")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun teamRank(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Path("glkey") glkey: String
    ) : List<Leagues.Ranking.Teams>

}
