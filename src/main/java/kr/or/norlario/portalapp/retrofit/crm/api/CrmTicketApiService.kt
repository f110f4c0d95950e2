/*
 * Declares one Retrofit suspend POST that sends a coupon query to Coupon/RetrieveMyCoupon, with
 * the caller's token as the Authorization header.
 */
package kr.or.norlario.portalapp.retrofit.crm.api

import kr.or.norlario.portalapp.retrofit.crm.model.Coupon
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CrmTicketApiService {
    @POST("Coupon/RetrieveMyCoupon")
    suspend fun retrieveMyCoupon(
        @Header("Authorization") crmToken: String,
        @Body retrieveMyCoupon: Coupon.RetrieveMyCouponNoTeam
    ): Coupon.RetrieveMyCouponResult
}
