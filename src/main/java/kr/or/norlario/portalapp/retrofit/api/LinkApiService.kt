/*
 * Declares Retrofit calls for web links and terms in which every parameter is nullable. A null
 * header or query value is left out of the request instead of being sent empty.
 */
package kr.or.norlario.portalapp.retrofit.api

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.Links
import kr.or.norlario.portalapp.retrofit.model.Members

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface LinkApiService {

    /**
     * linkTypes is marked encoded, so Retrofit sends the value as given and the caller must
     * percent-encode any reserved characters itself.
     */
    @GET("links")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun getWebLink(
        @Header("TeamCode") teamCode: String?,
        @Header("Channel") channel: String?,
        @Query("linkTypes", encoded = true) linkType: String?
    ): ArrayList<Links.Link>

    /**
     * Uses the same links endpoint as getWebLink but adds an Authorization header, which is
     * dropped when null.
     */
    @GET("links")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun getReserveLink(
        @Header("TeamCode") teamCode: String?,
        @Header("Channel") channel: String?,
        @Header("Authorization") accessToken: String?,
        @Query("linkTypes", encoded = true) linkTypes: String?
    ): ArrayList<Links.Link>

    /**
     * searchOptions is left out of the query entirely when null.
     */
    @GET("terms")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun getTermsInfoAll(
        @Header("TeamCode") teamCode: String?,
        @Header("Channel") channel: String?,
        @Query("searchOptions") searchOptions: String?
    ): ArrayList<Members.Terms>
}
