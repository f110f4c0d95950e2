/*
 * Sends a direct certificate number registration to DirectCertApiService at BASE_URL_REAL.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.DirectCertApiService
import kr.or.norlario.portalapp.retrofit.model.DirectCert

class DirectCertApiManager(applicationContext: Context) :
    RetrofitManager(
        applicationContext,
        Config.Url.BASE_URL_REAL
    ) {

    /**
     * Unlike the other managers, this adds no team code or "APP". The request object is the only
     * argument.
     */
    suspend fun registerDirectCertNo(
        registerDirectorCertNo: DirectCert.RegisterDirectCertNo
    ) = createApi(DirectCertApiService::class.java).registerDirectCertNo(registerDirectorCertNo)
}
