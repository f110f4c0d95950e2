/*
 * Fetches match schedules, D-League URLs, and adds or removes liked matches through
 * MatchApiService at BASE_URL_REAL. matchInfo takes the team code from its caller. The other three
 * methods read the currently selected team from TeamUtil, so their requests follow the selection
 * at the moment of the call.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.MatchApiService
import kr.or.norlario.portalapp.util.TeamUtil

class MatchApiManager(applicationContext: Context) :
    RetrofitManager(
        applicationContext,
        Config.Url.BASE_URL_REAL
    ) {
    // 경기일정 조회
    suspend fun matchInfo(
        teamCode: String?,
        fromDate: String?,
        toDate: String?,
        tcodeList: String?,
        seasonCategory: String?,
        seasonGrade: String?,
        accessToken: String?,
        likeMatch: Boolean
    ) = createApi(MatchApiService::class.java).matchInfo(
        teamCode,
        "APP",
        fromDate,
        toDate,
        tcodeList,
        seasonCategory,
        seasonGrade,
        accessToken,
        likeMatch
    )


    /**
     * The team code is not a parameter here. It is read through TeamUtil.getSelectedTeamCode on
     * each call, using the context inherited from RetrofitManager.
     */
    suspend fun dLeagueUrl(
        gmKey: String?
    ) = createApi(MatchApiService::class.java).dLeagueUrl(
        teamCode = TeamUtil.getSelectedTeamCode(context),
        "APP",
        gmKey
    )

    /**
     * Like dLeagueUrl, this reads the selected team at call time and passes the access token
     * before gmKey.
     */
    suspend fun addLikeMatch(
        accessToken: String?,
        gmKey: String?
    ) = createApi(MatchApiService::class.java).addLikeMatch(
        TeamUtil.getSelectedTeamCode(context),
        "APP",
        accessToken,
        gmKey
    )

    /**
     * This mirrors addLikeMatch argument for argument and differs only in the service method it
     * calls.
     */
    suspend fun deleteLikeMatch(
        accessToken: String?,
        gmKey: String?
    ) = createApi(MatchApiService::class.java).deleteLikeMatch(
        TeamUtil.getSelectedTeamCode(context),
        "APP",
        accessToken,
        gmKey
    )
}
