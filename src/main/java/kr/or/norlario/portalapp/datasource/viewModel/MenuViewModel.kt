/*
 * Fetches menu data for a team code through MenuModel and publishes it to observers through
 * LiveData. Each public call launches a coroutine in viewModelScope and runs the model call on the
 * IO dispatcher. Back on the main context, it posts a success payload to its own LiveData, or a
 * GenericError to liveErrorResponse inherited from BaseViewModel. The two calls are independent
 * and need no order.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.MenuModel
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Menus

/**
 * 메뉴 관련 통신 ViewModel
 */
class MenuViewModel(private val menuModel: MenuModel) : BaseViewModel() {

    companion object {
        val TAG: String? = MenuViewModel::class.simpleName
    }

    /**
     * 메뉴 Version 결과(성공)
     */
    var liveMenuVersionInfo : MutableLiveData<Menus.MenuVersion> = MutableLiveData()

    /**
     * 메뉴 리스트 결과(성공)
     */
    var liveMenuInfo : MutableLiveData<Menus.WebMenus> = MutableLiveData()

    /**
     * 메뉴 버전 정보
     * @param teamCode
     */
    fun menuVersionInfo(teamCode: String) {
        viewModelScope.launch {
            // withContext suspends until the IO work finishes, then resumes on viewModelScope's
            // main dispatcher, because LiveData.value may only be set on the main thread.
            val result = withContext(Dispatchers.IO) {
                menuModel.menuVersionInfo(teamCode)
            }
            // Only Success and GenericError are acted on, and any other KblResult variant is
            // dropped without notifying observers.
            when (result) {
                is KblResult.Success -> liveMenuVersionInfo.value = result.data
                is KblResult.GenericError -> liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                else -> { }
            }
        }
    }

    /**
     * 메뉴 리스트 정보
     * @param teamCode
     */
    fun menuListInfo(teamCode: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                menuModel.menuListInfo(teamCode)
            }
            when (result) {
                is KblResult.Success -> liveMenuInfo.value = result.data
                is KblResult.GenericError -> liveErrorResponse.value = ErrorResponse(result.code, result.error?.message, result.error?.timeString, result.error?.code)
                else -> { }
            }
        }
    }


}
