/*
 * Fetches a team's viewing history for one season, and the list of check-in seasons. Each method
 * calls the model on Dispatchers.IO within viewModelScope and writes a Success to its own
 * LiveData. A GenericError from either call goes to the shared liveErrorResponse, with the
 * server-side error code included. An observer of that field alone can't tell which request
 * failed. Other result variants cause no update, and the two methods need no calling order.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.DirectViewHistoryModel
import kr.or.norlario.portalapp.retrofit.model.DirectHistory
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult

class DirectViewHistoryViewModel (
    private val directViewHistoryModel: DirectViewHistoryModel
): BaseViewModel() {

    companion object {
        val TAG: String? = DirectViewHistoryViewModel::class.simpleName
    }

    var liveHistoryInfo = MutableLiveData<DirectHistory.ViewHistory>()
    /**
     * This is set only on Success, so after an error it keeps its previous value, which is null
     * before the first successful load.
     */
    var liveCheckinSeasonInfo = MutableLiveData<ArrayList<DirectHistory.CheckinSeasonInfo>>()

    /**
     * Each call launches its own coroutine, so if two calls overlap, the one that finishes last
     * decides liveHistoryInfo.
     */
    fun directViewHistory(teamCode: String, seasonCode: Int) {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { directViewHistoryModel.directViewHistory(teamCode, seasonCode) }) {
                is KblResult.Success -> {
                    liveHistoryInfo.value = result.data
                }
                is KblResult.GenericError -> liveErrorResponse.value = ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode = result.error?.code)
                else -> {}
            }
        }
    }

    /**
     * This takes no parameters, so the model decides which seasons are returned.
     */
    fun checkinSeasonList() {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { directViewHistoryModel.checkinSeasonList() }) {
                is KblResult.Success -> {
                    liveCheckinSeasonInfo.value = result.data
                }
                is KblResult.GenericError -> liveErrorResponse.value = ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString, serverCode =result.error?.code)
                else -> {}
            }
        }
    }
}
