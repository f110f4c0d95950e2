/*
 * Loads the user's coupon data through CrmTicketModel and publishes it to observers through
 * LiveData, sending failures to the inherited liveErrorResponse. retrieveMyCoupon starts a
 * coroutine in viewModelScope and runs the model call on the IO dispatcher. It then returns to the
 * main thread to publish the outcome.
 */
package kr.or.norlario.portalapp.datasource.viewModel.crm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.crm.CrmTicketModel
import kr.or.norlario.portalapp.retrofit.crm.model.Coupon
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult

class CrmTicketViewModel(
    private val crmTicketModel: CrmTicketModel
) : BaseViewModel() {
    companion object {
        val TAG: String = CrmTicketViewModel::class.java.simpleName
    }

    /**
     * Holds the latest successful coupon result. A failure leaves the previous value in place.
     */
    var liveCouponInfo = MutableLiveData<Coupon.RetrieveMyCouponResult>()

    fun retrieveMyCoupon(crmToken: String, team: Coupon.RetrieveMyCouponNoTeam) {
        viewModelScope.launch {
            // withContext moves the blocking call off the main thread and resumes on the scope's
            // main dispatcher, so setting LiveData values below is allowed.
            val result = withContext(Dispatchers.IO) {
                crmTicketModel.retrieveMyCoupon(crmToken, team)
            }

            // Only Success and GenericError reach observers. Any other result kind is dropped
            // silently.
            when (result) {
                is KblResult.Success -> {
                    liveCouponInfo.value = result.data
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
}
