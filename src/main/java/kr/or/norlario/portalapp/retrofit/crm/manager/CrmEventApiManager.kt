/*
 * Wraps CrmEventApiService for event listing, the user's results, detail, regular entry and
 * roulette entry. Each suspend method asks createApi for the service and passes the token and
 * request straight through. It returns the server's result object as-is. Failures are not caught,
 * so HttpException or I/O errors propagate to the caller's coroutine.
 */
package kr.or.norlario.portalapp.retrofit.crm.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.crm.api.CrmEventApiService
import kr.or.norlario.portalapp.retrofit.crm.model.Event

class CrmEventApiManager(
    applicationContext: Context
) : RetrofitManager(applicationContext, Config.Url.BASE_URL_REAL) {

    suspend fun retrieveEventList(
        crmToken: String,
        eventList: Event.RetrieveEventList
    ): Event.RetrieveEventListResult {
        return createApi(CrmEventApiService::class.java).retrieveEventList(crmToken, eventList)
    }

    suspend fun retrieveMyEventList(
        crmToken: String,
        myEventList: Event.RetrieveMyEventList
    ): Event.RetrieveMyEventListResult {
        // This forwards to the service method that posts to Event/RetrieveMyEventResult, even
        // though the wrapper is named retrieveMyEventList.
        return createApi(CrmEventApiService::class.java).retrieveMyEventList(
            crmToken, myEventList
        )
    }

    suspend fun retrieveEventDetail(
        crmToken: String,
        eventDetail: Event.RetrieveEventDetail
    ): Event.RetrieveEventDetailResult {
        return createApi(CrmEventApiService::class.java).retrieveEventDetail(
            crmToken, eventDetail
        )
    }

    suspend fun enterEvent(
        crmToken: String,
        enterEvent: Event.EnterEvent
    ): Event.EnterEventResult {
        return createApi(CrmEventApiService::class.java).enterEvent(
            crmToken, enterEvent
        )
    }

    suspend fun enterRouletteEvent(
        crmToken: String,
        enterRouletteEvent: Event.EnterRouletteEvent
    ): Event.EnterRouletteEventResult {
        return createApi(CrmEventApiService::class.java).enterRouletteEvent(
            crmToken, enterRouletteEvent
        )
    }
}
