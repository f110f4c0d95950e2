/*
 * Declares one Retrofit POST that sends a RegisterDirectCertNo body and parses the result. It adds
 * no AppVersion, Device, TeamCode or Authorization headers.
 */
package kr.or.norlario.portalapp.retrofit.api

import kr.or.norlario.portalapp.retrofit.model.DirectCert

import retrofit2.http.Body
import retrofit2.http.POST

interface DirectCertApiService {

    @POST("DirectCert/RegisterDirectCertNo")
    suspend fun registerDirectCertNo(
        @Body registerDirectorCertNo: DirectCert.RegisterDirectCertNo
    ): DirectCert.RegisterDirectCertNoResult
}
