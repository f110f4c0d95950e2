/*
 * Declares the Retrofit calls for events: listing, the user's own results, detail, and two kinds
 * of entry. Every call is a suspend POST that takes the token verbatim as the Authorization header
 * and a request object as the body. It returns the decoded result type paired with that request,
 * and a non-2xx status raises HttpException.
 */
package kr.or.norlario.portalapp.retrofit.crm.api

import kr.or.norlario.portalapp.retrofit.crm.model.Event
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CrmEventApiService {
    @POST("Event/RetrieveEventList")
    suspend fun retrieveEventList(
        @Header("Authorization") crmToken: String,
        @Body eventList: Event.RetrieveEventList
    ): Event.RetrieveEventListResult

    /**
     * The method name says MyEventList, but the path posted to is RetrieveMyEventResult. The path
     * is what the server receives.
     */
    @POST("Event/RetrieveMyEventResult")
    suspend fun retrieveMyEventList(
        @Header("Authorization") crmToken: String,
        @Body myEventList: Event.RetrieveMyEventList
    ): Event.RetrieveMyEventListResult

    @POST("Event/RetrieveEventDetail")
    suspend fun retrieveEventDetail(
        @Header("Authorization") crmToken: String,
        @Body eventDetail: Event.RetrieveEventDetail
    ): Event.RetrieveEventDetailResult

    @POST("Event/EnterEvent")
    suspend fun enterEvent(
        @Header("Authorization") crmToken: String,
        @Body enterEvent: Event.EnterEvent
    ): Event.EnterEventResult

    /**
     * Roulette entry has its own endpoint and request/result types, separate from enterEvent.
     */
    @POST("Event/EnterRouletteEvent")
    suspend fun enterRouletteEvent(
        @Header("Authorization") crmToken: String,
        @Body enterRouletteEvent: Event.EnterRouletteEvent
    ): Event.EnterRouletteEventResult
}
