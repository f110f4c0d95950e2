/*
 * Registers a direct certification number and reports the outcome through LiveData.
 * registerDirectCertNo calls the model on Dispatchers.IO inside viewModelScope. It then publishes
 * a Success payload to liveDirectCertInfo, or turns a GenericError into an ErrorResponse on
 * liveErrorResponse, which comes from BaseViewModel. Any other result variant leaves both
 * unchanged.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.DirectCertModel
import kr.or.norlario.portalapp.retrofit.model.DirectCert
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult

class DirectCertViewModel (
    private val directCertModel: DirectCertModel
): BaseViewModel() {

    companion object {
        val TAG: String? = DirectCertViewModel::class.simpleName
    }

    var liveDirectCertInfo = MutableLiveData<DirectCert.RegisterDirectCertNoResult>()

    fun registerDirectCertNo(registerDirectorCertNo: DirectCert.RegisterDirectCertNo) {
        viewModelScope.launch() {
            // The blocking call runs on the IO dispatcher, and withContext returns the result to
            // viewModelScope's main dispatcher, where setting LiveData.value is allowed. The work
            // is cancelled if the ViewModel is cleared first.
            when (val result = withContext(Dispatchers.IO) { directCertModel.registerDirectCertNo(registerDirectorCertNo) }) {
                is KblResult.Success -> {
                    liveDirectCertInfo.value = result.data
                }
                is KblResult.GenericError -> liveErrorResponse.value = ErrorResponse(code = result.code, message = result.error?.message, timeString = result.error?.timeString)
                else -> {}
            }
        }
    }
}
