/*
 * Sends a direct certification number registration through DirectCertApiManager and returns the
 * outcome as a KblResult: the response is wrapped in KblResult.Success with the stored context,
 * and any Exception is turned into a result by handlerError instead of being thrown.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.DirectCertApiManager
import kr.or.norlario.portalapp.retrofit.model.DirectCert
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.util.handlerError

class DirectCertRepository(
    private val context: Context,
    private val directCertApiManager: DirectCertApiManager
) {

    suspend fun registerDirectCertNo(registerDirectorCertNo: DirectCert.RegisterDirectCertNo): KblResult<DirectCert.RegisterDirectCertNoResult> {
        try {
            val response = directCertApiManager.registerDirectCertNo(registerDirectorCertNo)
            return KblResult.Success(response, context)
        } catch (e: Exception) {
            return e.handlerError()
        }
    }

}
