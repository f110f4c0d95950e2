/*
 * Declares one unauthenticated Retrofit call that fetches app version data for a team and channel.
 * The fixed AppVersion and Device headers are added to the request.
 */
package kr.or.norlario.portalapp.retrofit.api

import kr.or.norlario.portalapp.retrofit.model.AppVersion

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface AppVersionApiService {

    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @GET("versions/app")
    suspend fun versionCheck(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
    ) : AppVersion.AppVersion
}
