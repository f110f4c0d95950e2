/*
 * Loads the team list off the main thread through TeamModel and publishes the outcome: a success
 * fills liveTeamList, a generic error fills the inherited liveErrorResponse, and any other result
 * kind is dropped.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.TeamModel
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Team
import java.util.ArrayList

/**
 * 팀 관련 뷰 모델
 */
class TeamViewModel(private val teamModel: TeamModel) : BaseViewModel() {
    companion object {
        val TAG = TeamViewModel::class.simpleName
    }

    // observe 할 라이브 데이터
    var liveTeamList: MutableLiveData<ArrayList<Team.TeamSimple>> =
        MutableLiveData<ArrayList<Team.TeamSimple>>()

    /**
     * 팀 목록
     */
    fun requestTeamList() {
        viewModelScope.launch {
            // The model call runs on the IO dispatcher, and the coroutine then resumes on
            // viewModelScope's main dispatcher, so the LiveData writes below can set value
            // directly.
            val result = withContext(Dispatchers.IO) {
                teamModel.requestTeamList()
            }

            when (result) {
                is KblResult.Success -> {
                    liveTeamList.value = result.data
                }

                is KblResult.GenericError -> {
                    // When result.error is null, the message, time and error code become null, but
                    // result.code is still passed on.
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
