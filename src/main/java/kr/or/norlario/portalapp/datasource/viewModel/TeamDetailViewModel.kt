/*
 * Loads a team's season duration, top summary and player rankings from TeamModel for a team detail
 * screen. Each public method launches a coroutine in viewModelScope, runs its TeamModel call on
 * Dispatchers.IO and then sets the result on the launching dispatcher. A Success publishes its
 * data to that method's own LiveData. A GenericError becomes an ErrorResponse on the
 * liveErrorResponse inherited from BaseViewModel, and any other result is ignored. The three
 * requests are independent and may be called in any order.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.TeamModel
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Season
import kr.or.norlario.portalapp.retrofit.model.Team

class TeamDetailViewModel(
    private val teamModel: TeamModel
) : BaseViewModel() {

    companion object {
        val TAG = TeamDetailViewModel::class.simpleName
    }

    /**
     * Observers attach to the current instance, so reassigning one of these vars leaves existing
     * observers on the old object.
     */
    var liveSeasonDuration = MutableLiveData<Season.Duration>()
    var liveTeamDetailTopInfo = MutableLiveData<Team.TeamDetailTop>()
    var livePlayerRankInfo = MutableLiveData<ArrayList<Team.PlayerRankList>>()

    fun requestSeasonDuration(teamCode: String) {
        viewModelScope.launch {
            // withContext hands back to the launching coroutine, so the LiveData assignments below
            // run after the IO work finishes, on that coroutine's dispatcher rather than on an IO
            // thread.
            when (val result = withContext(Dispatchers.IO) {
                teamModel.seasonDuration(teamCode)
            }) {
                is KblResult.Success -> {
                    liveSeasonDuration.value = result.data
                }

                is KblResult.GenericError -> {
                    // The code comes from the result itself, while the other fields come from
                    // result.error and are null when it is absent.
                    liveErrorResponse.value = ErrorResponse(
                        result.code,
                        result.error?.message,
                        result.error?.timeString,
                        result.error?.code
                    )
                }
                else -> {}
            }
        }
    }

    fun teamTopInfo(teamCode: String) {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                teamModel.teamTopInfo(teamCode)
            }) {
                is KblResult.Success -> {
                    liveTeamDetailTopInfo.value = result.data
                }

                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        result.code,
                        result.error?.message,
                        result.error?.timeString,
                        result.error?.code
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * glkey is passed to TeamModel unchanged alongside teamCode.
     */
    fun playerRankForTeam(teamCode: String, glkey: String) {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                teamModel.playerRankForTeam(teamCode, glkey)
            }) {
                is KblResult.Success -> {
                    livePlayerRankInfo.value = result.data
                }

                is KblResult.GenericError -> {
                    // All three requests write errors to this one shared LiveData, so when several
                    // fail, the one that completes last is the one observers keep.
                    liveErrorResponse.value = ErrorResponse(
                        result.code,
                        result.error?.message,
                        result.error?.timeString,
                        result.error?.code
                    )
                }
                else -> {}
            }
        }
    }
}
