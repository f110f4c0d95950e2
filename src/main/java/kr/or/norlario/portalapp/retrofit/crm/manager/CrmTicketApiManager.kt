/*
 * Wraps CrmTicketApiService's single coupon query. It resolves against BASE_URL_REAL and forwards
 * the token and request unchanged through createApi.
 */
package kr.or.norlario.portalapp.retrofit.crm.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.crm.api.CrmTicketApiService
import kr.or.norlario.portalapp.retrofit.crm.model.Coupon

class CrmTicketApiManager(
    applicationContext: Context
) : RetrofitManager(applicationContext, Config.Url.BASE_URL_REAL) {

    suspend fun retrieveMyCoupon(
        crmToken: String,
        retrieveMyCoupon: Coupon.RetrieveMyCouponNoTeam
    ): Coupon.RetrieveMyCouponResult {
        // Exceptions from Retrofit are not handled here and propagate to the caller's coroutine.
        return createApi(CrmTicketApiService::class.java).retrieveMyCoupon(
            crmToken, retrieveMyCoupon
        )
    }
}
