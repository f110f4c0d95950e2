/*
 * Declares two unauthenticated Retrofit calls: one fetches the web menu set, and the other fetches
 * only its version.
 */
package kr.or.norlario.portalapp.retrofit.api

import kr.or.norlario.portalapp.retrofit.model.Menus

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface MenuApiService {

    @GET("menus/webmenus")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun menuListInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
    ): Menus.WebMenus

    /**
     * menuVersionInfo returns only Menus.MenuVersion, so a version can be compared without loading
     * the full list through menuListInfo.
     */
    @GET("menus/webmenus/version")
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    suspend fun menuVersionInfo(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String
    ): Menus.MenuVersion
}
