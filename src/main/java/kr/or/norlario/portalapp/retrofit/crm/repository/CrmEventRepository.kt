package kr.or.norlario.portalapp.retrofit.crm.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.crm.manager.CrmEventApiManager
import kr.or.norlario.portalapp.retrofit.crm.model.Event
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.util.handlerError

/**
 * Every method wraps one manager call the same way. Success carries the response and the context,
 * and any Exception is mapped by handlerError, so nothing is thrown to the caller.
 */
class CrmEventRepository(
    private val context: Context,
    private val crmEventApiManager: CrmEventApiManager
) {
    /**
     * 이벤트 리스트
     * @param crmToken crm토큰
     * @param eventList 이벤트 리스트를 가져올 값을 담은 데이터 클래스 [Event.RetrieveEventList]
     */
    suspend fun retrieveEventList(
        crmToken: String,
        eventList: Event.RetrieveEventList
    ): KblResult<Event.RetrieveEventListResult> {
        // try is an expression here, so either branch's value is returned directly.
        return try {
            val result = crmEventApiManager.retrieveEventList(crmToken, eventList)
            KblResult.Success(result, context)
        } catch(exception: Exception) {
            // The catch covers every Exception subtype that the manager call can throw.
            exception.handlerError()
        }
    }

    /**
     * 참가하고 있는 이벤트 리스트
     * @param crmToken crm토큰
     * @param myEventList 참가하고 있는 이벤트 리스트를 가져올 값을 담은 데이터 클래스 [Event.RetrieveMyEventList]
     */
    suspend fun retrieveMyEventList(
        crmToken: String,
        myEventList: Event.RetrieveMyEventList
    ): KblResult<Event.RetrieveMyEventListResult> {
        return try {
            val result = crmEventApiManager.retrieveMyEventList(crmToken, myEventList)
            KblResult.Success(result, context)
        } catch(exception: Exception) {
            exception.handlerError()
        }
    }

    /**
     * 이벤트 상세
     * @param crmToken crm토큰
     * @param eventDetail 이벤트 상세정보를 가져올 값을 담은 데이터 클래스 [Event.RetrieveEventDetail]
     */
    suspend fun retrieveEventDetail(
        crmToken: String,
        eventDetail: Event.RetrieveEventDetail
    ): KblResult<Event.RetrieveEventDetailResult> {
        return try {
            val result = crmEventApiManager.retrieveEventDetail(crmToken, eventDetail)
            KblResult.Success(result, context)
        } catch(exception: Exception) {
            exception.handlerError()
        }
    }

    /**
     * 이벤트 응모
     * @param crmToken crm토큰
     * @param enterEvent 이벤트 응모를 위한 값들을 담은 데이터 클래스 [Event.EnterEvent]
     */
    suspend fun enterEvent(
        crmToken: String,
        enterEvent: Event.EnterEvent
    ): KblResult<Event.EnterEventResult> {
        return try {
            // An entry is sent exactly once with no retry here. After a failure the caller
            // receives the handlerError result and decides whether to resend.
            val result = crmEventApiManager.enterEvent(crmToken, enterEvent)
            KblResult.Success(result, context)
        } catch(exception: Exception) {
            exception.handlerError()
        }
    }

    /**
     * 룰렛 이벤트 응모
     * @param crmToken crm토큰
     * @param event 룰렛 이벤트 응모를 위한 값들을 담은 데이터 클래스 [Event.EnterRouletteEvent]
     */
    suspend fun enterRouletteEvent(
        crmToken: String,
        event: Event.EnterRouletteEvent
    ): KblResult<Event.EnterRouletteEventResult> {
        return try {
            // A roulette entry is also sent once. A failure comes back as the handlerError result
            // instead of an exception.
            val result = crmEventApiManager.enterRouletteEvent(crmToken, event)
            KblResult.Success(result, context)
        } catch(exception: Exception) {
            exception.handlerError()
        }
    }
}
