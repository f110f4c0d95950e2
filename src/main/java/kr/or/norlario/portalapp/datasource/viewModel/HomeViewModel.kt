/*
 * Loads home-screen data and league rankings through HomeModel and publishes each outcome to
 * LiveData for observers, with failures going to liveErrorResponse from BaseViewModel. Rankings
 * take two requests: requestRecentLeagueInfo fetches leagues off the main thread, and its success
 * path passes the chosen league's glkey to requestTeamRank, which fetches the teams. Each request
 * runs in viewModelScope, so it is cancelled with the ViewModel.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.HomeModel
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Leagues
import kr.or.norlario.portalapp.retrofit.model.ViewInfo

class HomeViewModel(
    private val homeModel: HomeModel,
) : BaseViewModel() {
    companion object {
        val TAG = HomeViewModel::class.simpleName
    }

    /**
     * Receives either the fetched teams or an empty list when the league request returned no
     * leagues.
     */
    var liveRankInfo = MutableLiveData<List<Leagues.Ranking.Teams>>()
    var liveBannerInfo = MutableLiveData<Contents.BannerList>()
    var liveHomeInfo = MutableLiveData<ViewInfo.HomeInfo>()

    fun requestHomeInfo(teamCode: String) {
        viewModelScope.launch {
            val result = homeModel.requestHomeInfo(teamCode)
            when (result) {
                is KblResult.Success -> {
                    liveHomeInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    // Only a non-null error body produces an ErrorResponse; a GenericError with a
                    // null error publishes nothing.
                    result.error?.let { error -> liveErrorResponse.value = ErrorResponse(result.code, error.message, error.timeString, error.code) }
                }
            }
        }
    }

    fun requestRecentLeagueInfo() {
        viewModelScope.launch {
            // The call runs on the IO dispatcher, but the when below resumes in viewModelScope, so
            // setting LiveData values directly stays on the main thread.
            val result = withContext(Dispatchers.IO) {
                homeModel.requestRecentLeagueInfo("XX", "1")
            }
            when (result) {
                is KblResult.Success -> {
                    // Ranking uses the last league in the returned list; with no league there is
                    // no ranking, which is reported as an empty one.
                    val league = result.data.lastOrNull()
                    if (league == null) liveRankInfo.value = emptyList() else requestTeamRank(league.glkey)
                }
                is KblResult.GenericError -> liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                else -> {}
            }
        }
    }

    /**
     * Launches a separate coroutine, so ranking results or errors arrive after
     * requestRecentLeagueInfo's coroutine has finished.
     */
    private fun requestTeamRank(glKey: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                homeModel.requestTeamRankInfo("XX", glKey)
            }
            when (result) {
                is KblResult.Success -> liveRankInfo.value = result.data
                is KblResult.GenericError -> liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                else -> {}
            }
        }
    }
}
