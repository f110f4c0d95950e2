/*
 * Wraps the CRM coupon lookup so callers get a KblResult instead of an exception. A successful
 * manager response is wrapped as Success together with the context, and any thrown exception goes
 * to handlerError.
 */
package kr.or.norlario.portalapp.retrofit.crm.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.crm.manager.CrmTicketApiManager
import kr.or.norlario.portalapp.retrofit.crm.model.Coupon
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.util.handlerError

class CrmTicketRepository(
    private val context: Context,
    private val crmTicketApiManager: CrmTicketApiManager
) {
    // 티켓 조회
    suspend fun retrieveMyCoupon(
        crmToken: String,
        team: Coupon.RetrieveMyCouponNoTeam
    ): KblResult<Coupon.RetrieveMyCouponResult> {
        try {
            var response = crmTicketApiManager.retrieveMyCoupon(crmToken, team)
            return KblResult.Success(response, context)
        } catch (e: Exception) {
            // Every Exception is caught here, including network and parsing failures, and
            // handlerError decides which KblResult it becomes.
            return handlerError(e)
        }
    }
}
