/*
 * Fetches terms and link lists through LinkModel and publishes them as LiveData for observers.
 * Each request method launches a coroutine in viewModelScope and runs the model call on the IO
 * dispatcher. It then posts a Success payload to that request's own LiveData, or turns a
 * GenericError into an ErrorResponse on the liveErrorResponse shared from BaseViewModel.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.LinkModel
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Links
import kr.or.norlario.portalapp.retrofit.model.Members

class LinkViewModel(private val linkModel: LinkModel) : BaseViewModel() {

    /**
     * Each LiveData keeps only the latest successful list; a failed request leaves the previous
     * value untouched.
     */
    var liveTermInfo = MutableLiveData<ArrayList<Members.Terms>>()
    var liveWebLinkInfo = MutableLiveData<ArrayList<Links.Link>>()
    var liveReserveLinkInfo = MutableLiveData<ArrayList<Links.Link>>()

    companion object {
        val TAG = LinkViewModel::class.simpleName
    }

    fun requestTermsInfoAll(searchOptions: String){
        viewModelScope.launch {
            // The LiveData assignment happens after withContext returns, back on viewModelScope's
            // main dispatcher, because setting value is only allowed on the main thread.
            val result = withContext(Dispatchers.IO){
                linkModel.getTermsInfoAll(searchOptions)
            }
            when(result){
                is KblResult.Success -> liveTermInfo.value=result.data
                is KblResult.GenericError -> liveErrorResponse.value=ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                else -> {}
            }
        }
    }

    fun requestWebLink(linkType: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                linkModel.getWebLink(linkType)
            }
            when (result) {
                is KblResult.Success -> liveWebLinkInfo.value = result.data
                is KblResult.GenericError -> liveErrorResponse.value=ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                else -> {}
            }
        }
    }

    fun getReserveLink(teamCode: String, linkType: String) {
        // Each call starts an independent coroutine, so overlapping calls may finish in any order
        // and the last to complete wins.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                linkModel.getReserveLink(teamCode, linkType)
            }
            when (result) {
                is KblResult.Success -> liveReserveLinkInfo.value = result.data
                is KblResult.GenericError -> liveErrorResponse.value=ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                else -> {}
            }
        }
    }
}
