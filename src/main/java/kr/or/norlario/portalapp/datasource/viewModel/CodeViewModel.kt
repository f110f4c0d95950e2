/*
 * Loads the bank code list for a team code and exposes it through LiveData. The CodeModel call
 * runs on the IO dispatcher inside viewModelScope, so it is cancelled when the ViewModel is
 * cleared. Success replaces liveBankCodeList, GenericError is mapped into liveErrorResponse, and
 * other results produce no update.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.CodeModel
import kr.or.norlario.portalapp.retrofit.model.Code
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult

class CodeViewModel(private val codeModel: CodeModel) : BaseViewModel() {
    companion object {
        val TAG = CodeViewModel::class.simpleName
    }

    var liveBankCodeList: MutableLiveData<ArrayList<Code.BankCode>> = MutableLiveData()

    fun requestBankCodeList(teamCode: String) {
        viewModelScope.launch {
            when (val kblResult = withContext(Dispatchers.IO) {
                // Only this call runs off the main thread; the branch below resumes on the scope's
                // main dispatcher.
                codeModel.requestBankCodeList(teamCode = teamCode)
            }) {
                is KblResult.Success -> {
                    liveBankCodeList.value = kblResult.data
                }
                is KblResult.GenericError -> {
                    // A failed request leaves liveBankCodeList at its previous value, so observers
                    // learn of the failure only through liveErrorResponse.
                    liveErrorResponse.value = ErrorResponse(
                        kblResult.code,
                        kblResult.error?.message,
                        kblResult.error?.timeString,
                        kblResult.error?.code
                    )

                }
                else -> {}
            }
        }

    }

}
