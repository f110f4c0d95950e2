/*
 * Forwards five event calls (list, my list, detail, entry and roulette entry) to
 * CrmEventRepository. It returns each KblResult as the repository gives it, with no mapping or
 * error handling here. Unlike the alarm model, the CRM token is passed in by the caller on every
 * call instead of being looked up from the stored Context. This puts the job of getting a current
 * token on the caller.
 */
package kr.or.norlario.portalapp.datasource.Model.crm

import android.content.Context

import kr.or.norlario.portalapp.retrofit.crm.model.Event
import kr.or.norlario.portalapp.retrofit.crm.repository.CrmEventRepository
import kr.or.norlario.portalapp.retrofit.model.KblResult

/**
 * 이벤트 참여 API class
 */
class CrmEventModel(private val context: Context  //context
                    ,private val crmEventRepository: CrmEventRepository) { //이벤트 관련 Data Request class

    //이벤트 목록 조회
    suspend fun retrieveEventList(crmToken: String, eventList: Event.RetrieveEventList): KblResult<Event.RetrieveEventListResult>
        = this.crmEventRepository.retrieveEventList(crmToken, eventList)

    //나의 이벤트 목록 조회
    suspend fun retrieveMyEventList(crmToken: String, myEventList: Event.RetrieveMyEventList): KblResult<Event.RetrieveMyEventListResult>
         = this.crmEventRepository.retrieveMyEventList(crmToken, myEventList)

    //이벤트 상세 보기
    suspend fun retrieveEventDetail(crmToken: String, eventDetail: Event.RetrieveEventDetail): KblResult<Event.RetrieveEventDetailResult>
        = this.crmEventRepository.retrieveEventDetail(crmToken, eventDetail)

    //이벤트 참여
    suspend fun enterEvent(crmToken: String, enterEvent: Event.EnterEvent): KblResult<Event.EnterEventResult>
            = this.crmEventRepository.enterEvent(crmToken, enterEvent)

    //룰렛 이벤트 참여
    suspend fun enterRouletteEvent(crmToken: String, enterRouletteEvent: Event.EnterRouletteEvent): KblResult<Event.EnterRouletteEventResult>
            = this.crmEventRepository.enterRouletteEvent(crmToken, enterRouletteEvent)

    /**
     * TAG is the nullable simple class name from KClass.simpleName, used as a log tag.
     */
    companion object{
        /**
         * this Service class Name.
         */
        val TAG = CrmEventModel::class.simpleName

    }


}
