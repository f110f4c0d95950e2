/*
 * Declares two unauthenticated Retrofit calls for a team's banners and popup notices, each sending
 * the fixed AppVersion and Device headers.
 */
package kr.or.norlario.portalapp.retrofit.api

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.Contents

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface BannerApiService {

    /**
     * bannerTypeCodeList goes out as one query value, so any joining of several codes must already
     * be done by the caller.
     */
    @GET("banners")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun bannerInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Query("bannerTypeCodeList") bannerTypeCodeList: String
    ): Contents.BannerList

    @GET("notices")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun popupBannerInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String
    ): kotlin.collections.ArrayList<Contents.PopupBannerInfo>

}
