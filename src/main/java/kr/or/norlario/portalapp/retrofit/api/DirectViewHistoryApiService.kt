/*
 * Declares two authenticated Retrofit calls: one lists check-in seasons, and the other returns the
 * check-in history for one season.
 */
package kr.or.norlario.portalapp.retrofit.api

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.DirectHistory

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Both calls throw on a non-2xx reply, so an expired token surfaces as an exception rather than an
 * empty result. seasonCode is a non-null Int and is always sent.
 */
interface DirectViewHistoryApiService {
    /*
    * 시즌 정보
    * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @GET("checkinSeasonList")
    suspend fun checkinSeasonList(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String,
    ): ArrayList<DirectHistory.CheckinSeasonInfo>

    /*
   * 직관 인증 내역
   * */
    @Headers("AppVersion: 4003300", "Device: ANDROID")
    @GET("checkinHistory")
    suspend fun directViewHistory(
        @Header("TeamCode") teamCode: String,
        @Header("Channel") channel: String,
        @Header("Authorization") accessToken: String,
        @Query("seasonCode") seasonCode: Int
    ): DirectHistory.ViewHistory
}
