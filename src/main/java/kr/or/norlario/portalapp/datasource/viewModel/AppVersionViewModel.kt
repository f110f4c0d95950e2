/*
 * Fetches app version information for a team code and publishes the outcome as LiveData. A Success
 * result goes to liveAppVersionInfo, a GenericError becomes an ErrorResponse on the inherited
 * liveErrorResponse, and any other result is ignored.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.AppVersionModel
import kr.or.norlario.portalapp.retrofit.model.AppVersion
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult

class AppVersionViewModel(private val appVersionModel: AppVersionModel ) : BaseViewModel() {
    companion object {
        val TAG = AppVersionViewModel::class.simpleName
    }

    var liveAppVersionInfo: MutableLiveData<AppVersion.AppVersion> = MutableLiveData()

    fun versionCheck(teamCode: String) {
        viewModelScope.launch {
            // withContext runs the model call on the IO dispatcher, then resumes on
            // viewModelScope's main dispatcher. That is why the value setters below run on the
            // main thread, as LiveData's setValue requires.
            when (val kblResult = withContext(Dispatchers.IO) {
                appVersionModel.versionCheck(teamCode)
            }) {
                is KblResult.Success -> {
                    liveAppVersionInfo.value = kblResult.data

                }
                is KblResult.GenericError -> {
                    // If error is null, only the result code is carried over, and message, time
                    // string and error code become null.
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
