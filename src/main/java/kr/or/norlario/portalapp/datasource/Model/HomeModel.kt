/*
 * Builds the home screen data for one team in a single suspend call. requestHomeInfo starts the
 * league, banner, popup banner, today's match, article and event requests at once inside a
 * coroutineScope, then awaits them all. Only when the recent league list succeeds and is non-empty
 * does it start a second round (team ranking, score ranking, favorite player), keyed by the glkey
 * of that list's last entry. Each successful result is copied into one ViewInfo.HomeInfo, and a
 * failed one leaves its field at the default. The other methods each forward one repository call.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Leagues
import kr.or.norlario.portalapp.retrofit.model.ViewInfo
import kr.or.norlario.portalapp.retrofit.repository.BannerRepository
import kr.or.norlario.portalapp.retrofit.repository.LeagueRepository
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil

class HomeModel(
    private val context: Context,
    private val leagueRepository: LeagueRepository,
    private val bannerRepository: BannerRepository,
    private val matchModel: MatchModel,
    private val videoModel: VideoModel,
    private val teamModel: TeamModel,
) {
    companion object {
        val TAG = HomeModel::class.simpleName
    }

    // 홈화면에 필요한 데이터 통합
    suspend fun requestHomeInfo(teamCode: String) = coroutineScope {
        //최신시즌 리그 정보
        val recentLeagueInfo = async { requestRecentLeagueInfo(teamCode, "1")  }
        //홈화면 배너
        val bannerInfo = async { requestBannerInfo(teamCode) }
        //홈화면 팝업 배너
        val popupBannerInfo = async { requestPopupBannerInfo(teamCode) }
        //금일 경기 일정
        val inputTcode = if (teamCode == "XX") "all" else teamCode

        // Today's date is passed as both bounds, so only one day is queried. For teamCode "XX" the
        // filter argument becomes "all", while the raw teamCode is still passed first.
        val todayMatchInfo = async { matchModel.requestMatchInfo(
            teamCode, DateUtil.getToday(), DateUtil.getToday(), inputTcode, null, "1", false) }

        val contentInfo = async { videoModel.requestArticleInfo(teamCode, 3, 5, 5, 5, 0, 1, 5, 5) }

        //GAME EVENT 현황
        val eventInfo = async { videoModel.requestMainEventInfo(teamCode, 3, 3) }

        // The awaits run one after another, but all requests were already started above, so the
        // total wait is about that of the slowest one. If any async throws, coroutineScope cancels
        // its siblings and rethrows here.
        val newRecentLeagueInfo = recentLeagueInfo.await()
        val newBannerInfo = bannerInfo.await()
        val newTodayMatchInfo = todayMatchInfo.await()
        val newContentInfo = contentInfo.await()
        val newEventInfo = eventInfo.await()
        val newPopupBannerInfo = popupBannerInfo.await()
        val data = ViewInfo.HomeInfo()

        // A failed or empty league result skips the ranking, record and favorite requests
        // entirely. The last list entry's glkey keys all three.
        if(newRecentLeagueInfo is KblResult.Success && newRecentLeagueInfo.data.isNotEmpty()) {
            //순위, 기록, 선수정보
            val rankingInfo = async { requestTeamRankInfo(teamCode, newRecentLeagueInfo.data.last().glkey) }
            val recordInfo = async { teamModel.playerRankForScore(newRecentLeagueInfo.data.last().glkey) }
            // Requires the "pcode" preference to hold an integer string; a missing or non-numeric
            // value skips the request and favoriteInfo keeps its default.
            val favoriteInfo = async { SharedPreferenceUtil.getStringValue(context, "pcode")?.toIntOrNull()?.let { teamModel.favoritePlayerInfo(newRecentLeagueInfo.data.last().glkey, it) } }
            // These three requests run concurrently with each other, but only after the first
            // round has been fully awaited.
            val rankData = recordInfo.await()
            val newRankingInfo = rankingInfo.await()
            val newFavoriteInfo = favoriteInfo.await()
            if(newRankingInfo is KblResult.Success)
                data.rankingInfo = newRankingInfo.data
            if(rankData is KblResult.Success)
                data.recordInfo = rankData.data
            if(newFavoriteInfo is KblResult.Success)
                data.favoriteInfo = newFavoriteInfo.data
        }
        // A failure in any request is dropped silently, and its HomeInfo field keeps its default
        // value.
        if(newBannerInfo is KblResult.Success)
            data.bannerInfo = newBannerInfo.data
        if(newTodayMatchInfo is KblResult.Success)
            data.todayMatchInfo = newTodayMatchInfo.data
        if(newContentInfo is KblResult.Success)
            data.contentInfo = newContentInfo.data
        if(newEventInfo is KblResult.Success)
            data.eventInfo = newEventInfo.data
        if(newPopupBannerInfo is KblResult.Success)
            data.popupBannerInfo = newPopupBannerInfo.data

        // Success is returned even when every request failed, so callers must check each field
        // rather than the result type.
        return@coroutineScope KblResult.Success(data, context)
    }

    suspend fun requestRecentLeagueInfo(teamCode: String, seasonGrade: String) : KblResult<List<Leagues.Leagues>> {
        return leagueRepository.leagueRecentInfo(teamCode, seasonGrade)
    }

    suspend fun requestTeamRankInfo(teamCode: String, glkey: String) : KblResult<List<Leagues.Ranking.Teams>> {
        return leagueRepository.teamRankInfo(teamCode, glkey)
    }

    suspend fun requestBannerInfo(teamCode: String): KblResult<Contents.BannerList> {
        // The banner type codes are a fixed comma-joined string sent with every request.
        return bannerRepository.bannerInfo(teamCode, "100,201,202,203,301,501")
    }

    suspend fun requestPopupBannerInfo(teamCode: String) : KblResult<ArrayList<Contents.PopupBannerInfo>> {
        return bannerRepository.popupBannerInfo(teamCode)
    }
}
