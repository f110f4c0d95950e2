/*
 * Bridges match screens to MatchModel. Each public method launches a coroutine in viewModelScope,
 * runs the model call on Dispatchers.IO, and then, back on the main thread, inspects the
 * KblResult. A Success payload goes to that method's own LiveData. A GenericError becomes an
 * ErrorResponse posted to the inherited liveErrorResponse. Only requestMatchInfo reshapes its
 * inputs, deriving a team-code list and a season value before calling the model.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.MatchModel
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.retrofit.model.UrlInfo
import retrofit2.Response

class MatchViewModel(private val matchModel: MatchModel) : BaseViewModel() {
    /**
     * Each LiveData belongs to one request method, so observers can tell which call produced a
     * result.
     */
    var liveMatchInfo = MutableLiveData<ArrayList<Match.Match>>()
    var liveDLeagueUrl = MutableLiveData<UrlInfo.DLeagueUrl>()
    var liveAddLikeMatch = MutableLiveData<Response<Unit>>()
    var liveDeleteLikeMatch = MutableLiveData<Response<Unit>>()

    /**
     * Observers get the match list through liveMatchInfo, or an error through liveErrorResponse.
     */
    fun requestMatchInfo(fromDate:String, toDate:String, seasonCategory : String?, teamCode:String, likeMatch:Boolean){
        viewModelScope.launch {
            val resultData = withContext(Dispatchers.IO){
                // Remains null when seasonCategory is null, so the model then receives no season
                // value.
                var sesason: String? = null

                var newTeamCode = teamCode
                // The code "XX" becomes "all"; no pairing branch matches "all", so it reaches the
                // model unchanged.
                if(teamCode.equals("XX")){
                    newTeamCode = "all"
                }
                if(seasonCategory != null){
                    when(seasonCategory) {
                        "D1", "D2" -> {
                            // Both "D1" and "D2" give season "2" and a paired code, so teamCode
                            // "16" with "D1" becomes "16,28".
                            sesason = "2"
                            // append the linked team code
                            if(newTeamCode.equals("16")) newTeamCode += ",28"
                            else if(newTeamCode.equals("75")) newTeamCode += ",29"
                            else if(newTeamCode.equals("60")) newTeamCode += ",24"
                            else if(newTeamCode.equals("64")) newTeamCode += ",68"
                            else if(newTeamCode.equals("55")) newTeamCode += ",19"
                            else if(newTeamCode.equals("35")) newTeamCode += ",26"
                            else if(newTeamCode.equals("50")) newTeamCode += ",36"
                            else if(newTeamCode.equals("10")) newTeamCode += ",31"
                        }
                        else -> {
                            // Any other non-null category gives season "1" and keeps the single
                            // team code.
                            sesason = "1"
                        }
                    }
                } else {
                    // With no category, pairing happens only when the two date strings differ; for
                    // example "75" over a range becomes "75,29", while equal dates keep "75".
                    if(!fromDate.equals(toDate)){
                        // append the linked team code
                        if(newTeamCode.equals("16")) newTeamCode += ",28"
                        else if(newTeamCode.equals("75")) newTeamCode += ",29"
                        else if(newTeamCode.equals("60")) newTeamCode += ",24"
                        else if(newTeamCode.equals("64")) newTeamCode += ",68"
                        else if(newTeamCode.equals("55")) newTeamCode += ",19"
                        else if(newTeamCode.equals("35")) newTeamCode += ",26"
                        else if(newTeamCode.equals("50")) newTeamCode += ",36"
                        else if(newTeamCode.equals("10")) newTeamCode += ",31"
                    }
                }
                // Both the caller's teamCode and the derived newTeamCode are passed, so the model
                // sees the raw and the expanded value.
                matchModel.requestMatchInfo(teamCode, fromDate, toDate, newTeamCode, seasonCategory, sesason, likeMatch)
            }
            // This runs after withContext returns, on viewModelScope's main dispatcher, so setting
            // LiveData.value directly is allowed here.
            when(resultData){
                is KblResult.Success -> {
                    liveMatchInfo.value = resultData.data
                }
                is KblResult.GenericError -> {
                    // The HTTP-level code is always copied; if the error body is null, its
                    // message, time and code fields become null.
                    liveErrorResponse.value = ErrorResponse(resultData.code, resultData.error?.message, resultData.error?.timeString, resultData.error?.code)
                }
                is KblResult.Error -> {
                    TODO()
                }
                KblResult.NetworkError -> {
                    TODO()
                }
            }
        }
    }

    /**
     * Fetches a URL for the given game key and publishes it to liveDLeagueUrl.
     */
    fun dLeagueUrl(gmKey:String){
        viewModelScope.launch {
            val resultData = withContext(Dispatchers.IO) {
                matchModel.dLeagueUrl(gmKey)
            }
            // Results other than Success and GenericError are dropped, so no observer is notified
            // of them.
            when(resultData){
                is KblResult.Success -> {
                    liveDLeagueUrl.value = resultData.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(resultData.code, resultData.error?.message, resultData.error?.timeString, resultData.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * Publishes the bodiless Response so observers can read its status after the like is added.
     */
    fun addLikeMatch(gmKey:String){
        viewModelScope.launch {
            val resultData = withContext(Dispatchers.IO) {
                matchModel.addLikeMatch(gmKey)
            }
            when(resultData){
                is KblResult.Success -> {
                    liveAddLikeMatch.value = resultData.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(resultData.code, resultData.error?.message, resultData.error?.timeString, resultData.error?.code)
                }
                else -> {}
            }
        }
    }

    /**
     * Mirrors addLikeMatch but reports through liveDeleteLikeMatch, keeping add and delete
     * outcomes apart.
     */
    fun deleteLikeMatch(gmKey:String){
        viewModelScope.launch {
            val resultData = withContext(Dispatchers.IO) {
                matchModel.deleteLikeMatch(gmKey)
            }
            when(resultData){
                is KblResult.Success -> {
                    liveDeleteLikeMatch.value = resultData.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(resultData.code, resultData.error?.message, resultData.error?.timeString, resultData.error?.code)
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * The class's simple name, available for use as a log tag.
         */
        val TAG = MatchViewModel::class.simpleName
    }
}
