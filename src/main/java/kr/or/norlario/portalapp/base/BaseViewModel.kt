/*
 * ViewModel base that gives each subclass a LiveData slot for server error responses and a shared
 * log tag.
 */
package kr.or.norlario.portalapp.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.or.norlario.portalapp.retrofit.model.ErrorResponse

/**
 * ViewModel Base class.
 */
open class BaseViewModel : ViewModel() {

    var liveErrorResponse: MutableLiveData<ErrorResponse> = MutableLiveData()

    companion object {
        val TAG = "BaseViewModel"
    }
}
