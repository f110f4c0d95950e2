/*
 * Declares one unauthenticated Retrofit call that returns the bank code list for a team and
 * channel. It throws on a non-2xx reply rather than returning an empty list.
 */
package kr.or.norlario.portalapp.retrofit.api

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.Code

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface CodeApiService {
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @GET("codes/banks")
    suspend fun bankCodeList(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
    ): ArrayList<Code.BankCode>
}
