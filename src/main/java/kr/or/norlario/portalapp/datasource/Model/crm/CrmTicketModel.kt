/*
 * Passes the caller-supplied CRM token and the my-coupon request straight to CrmTicketRepository
 * and returns its KblResult unchanged.
 */
package kr.or.norlario.portalapp.datasource.Model.crm

import android.content.Context

import kr.or.norlario.portalapp.retrofit.crm.model.Coupon
import kr.or.norlario.portalapp.retrofit.crm.repository.CrmTicketRepository
import kr.or.norlario.portalapp.retrofit.model.KblResult

/**
 * 티켓(쿠폰) 관련 API class
 */
class CrmTicketModel(private val context: Context
                     ,private val crmTicketRepository: CrmTicketRepository){

    //나의 쿠폰 목록 조회
    suspend fun retrieveMyCoupon(crmToken: String, retrieveMyCoupon: Coupon.RetrieveMyCouponNoTeam): KblResult<Coupon.RetrieveMyCouponResult>
        = this.crmTicketRepository.retrieveMyCoupon(crmToken, retrieveMyCoupon)

    /**
     * Here TAG holds the Java Class object, not a String, so using it as text gives the Class's
     * toString form.
     */
    companion object{
        /**
         * this Service class.
         */
        val TAG = CrmTicketModel::class.java

    }

}
