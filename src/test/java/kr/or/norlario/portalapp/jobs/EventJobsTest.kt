/*
 * Covers the fan event screens: the event list with its running events and my-entries tab, and the
 * roulette, option and text events. It also covers the checks an entry must pass. eventList()
 * opens the list from the more tab. event() opens an event the way a push does, with the list
 * underneath and the event on top, and waits until its title has loaded. Entering an event can
 * raise the marketing consent popup, which agreeToMarketingAfterReadingItsTerms() works through.
 * The tests then read the member and entries records through Standin to see what was saved.
 */
package kr.or.norlario.portalapp.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.CrmEvent.CrmEventActivity
import kr.or.norlario.portalapp.activity.CrmEvent.OptionEventActivity
import kr.or.norlario.portalapp.activity.CrmEvent.RouletteEventActivity
import kr.or.norlario.portalapp.activity.CrmEvent.TextEventActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.Standin

class EventJobsTest : UserJobsHost() {
    /** More tab → events: the running events, then my entries; a row opens its event. */
    private fun eventList(): Activity {
        val main = main()
        press(main, R.id.moreButton)
        press(main, R.id.eventButton)
        // next() must return the event list screen itself; the callers use it to tap its rows.
        return next().also { assertTrue(it is CrmEventActivity) }
    }

    @Test
    fun eventListShowsEventsAndMyEntries() {
        login()
        val events = eventList()
        see(events, "[선택형] 오늘의 승부 예측")
        // The 참여 이벤트 tab lists the member's own entries, such as 응원 문구 공모 and 2라운드 MVP 맞히기. The
        // text event's row opens TextEventActivity.
        tap(events, "참여 이벤트")
        see(events, "응원 문구 공모")
        assertTrue(shown(events).contains("2라운드 MVP 맞히기"))
        tap(events, "응원 문구 공모")
        assertTrue(next() is TextEventActivity)
    }

    @Test
    fun rouletteAsksMarketingConsentShowsItsTermsAndSpinsToAPrize() {
        // Signs in as tester02, the member whose marketingAgree flag and entries are checked at
        // the end.
        login("tester02", "Test5678!")
        val events = eventList()
        see(events, "오늘의 승부 예측")
        // The roulette row is further down the list, so it is scrolled to position 4 to have the
        // row laid out before its title is looked for.
        events.findViewById<RecyclerView>(R.id.eventList).scrollToPosition(4)
        see(events, "개막 기념 행운의 룰렛")
        tap(events, "개막 기념 행운의 룰렛")
        val roulette = next() as RouletteEventActivity
        see(roulette, "개막 기념 행운의 룰렛")
        // The start button is polled in 100 ms steps because it only shows once the wheel is
        // ready.
        waitUntil("the wheel") { pass(100); roulette.findViewById<View>(R.id.btnRouletteStart).isShown }
        press(roulette, R.id.btnRouletteStart)
        // Starting the spin asks for marketing consent first. Once that is agreed, the prize 사인볼
        // shows, and the member record and entry E-ROUL-01 must be saved.
        agreeToMarketingAfterReadingItsTerms()
        see(roulette, "사인볼")
        assertTrue(Standin.get("member", "tester02").contains("\"marketingAgree\":true"))
        assertTrue(Standin.get("entries", null).contains("E-ROUL-01"))
    }

    @Test
    fun optionEventWinsItsPrizeAndTextEventFails() {
        login("tester02", "Test5678!")
        val events = eventList()
        see(events, "오늘의 승부 예측")
        tap(events, "오늘의 승부 예측")
        val option = next() as OptionEventActivity
        see(option, "55. 서울 별빛")
        tap(option, "55. 서울 별빛")
        press(option, R.id.btnEventEnter)
        agreeToMarketingAfterReadingItsTerms()
        // Picking 55. 서울 별빛 and entering must end in the winning popup naming the prize 유니폼.
        waitUntil("the win popup") { pass(100); dialogText().contains("유니폼") }
        assertTrue(dialogText().contains("축하합니다! 당첨되었습니다."))
        option.finish()
        // With the option event closed, the list underneath is scrolled to position 3 for the quiz
        // 천둥 퀴즈. The answer 7 is accepted as an entry but loses, and E-TXT-01 must still be
        // recorded.
        events.findViewById<RecyclerView>(R.id.eventList).scrollToPosition(3)
        see(events, "천둥 퀴즈")
        tap(events, "천둥 퀴즈")
        val text = next() as TextEventActivity
        see(text, "등번호는?")
        type(text, R.id.editEventAnswer, "7")
        press(text, R.id.btnEventEnter)
        waitUntil("the fail popup") { pass(100); dialogText().contains("아쉽지만 당첨되지 않았습니다.") }
        assertTrue(Standin.get("entries", null).contains("\"E-TXT-01\""))
    }

    /** In the marketing consent popup on top: opens its terms, which are the marketing terms, closes them and agrees. */
    private fun agreeToMarketingAfterReadingItsTerms() {
        // The consent popup is held on to because the terms popup replaces latestDialog. Its
        // confirm button is clicked only after the terms have been checked and closed.
        val consent = latestDialog!!
        click(consent.findViewById(R.id.viewAgree))
        waitUntil("the terms") { latestDialog != consent }
        assertEquals("마케팅 정보 수신 동의 (선택)", latestDialog!!.findViewById<TextView>(R.id.titleView).text)
        click(latestDialog!!.findViewById(R.id.confirmButton))
        click(consent.findViewById(R.id.confirmButton))
    }

    /** Opens an event as a push or the alarm box does: the list, then the event on top. */
    private fun event(type: String, guid: String): Activity {
        // eventType and eventGuid are the extras that make the list open one event on top. An
        // empty tvEventTitle means the event hasn't loaded yet.
        start(CrmEventActivity::class.java, Intent(app, CrmEventActivity::class.java).putExtra("eventType", type).putExtra("eventGuid", guid))
        return next().also { a -> waitUntil("the event") { pass(100); a.findViewById<TextView>(R.id.tvEventTitle).text.isNotEmpty() } }
    }

    /**
     * Shorthand: pressing view id on a must raise the popup reading text.
     */
    private fun expectPopup(text: String, a: Activity, id: Int) = expectPopup(text) { press(a, id) }

    @Test
    fun entryIsCheckedForStatusAnswerEligibilityAndResult() {
        login()
        // Each line checks one refusal. E-OPT-03 is not open yet. E-TXT-01 first gets an empty
        // answer and then the wrong answer 9. E-ROUL-02 is unsupported. E-OPT-02's confirm shows
        // its prize 응원 타월, and E-TXT-02 was already entered.
        expectPopup("준비 중인 이벤트입니다.", event("OPTION", "E-OPT-03"), R.id.btnEventEnter)
        val quiz = event("TEXT", "E-TXT-01")
        expectPopup("정답을 입력해 주세요.", quiz, R.id.btnEventEnter)
        type(quiz, R.id.editEventAnswer, "9")
        expectPopup("정답이 아닙니다.", quiz, R.id.btnEventEnter)
        val checkin = event("ROULETTE", "E-ROUL-02")
        waitUntil("the wheel") { pass(100); checkin.findViewById<View>(R.id.btnRouletteStart).isShown }
        expectPopup("지원하지 않는 이벤트입니다.", checkin, R.id.btnRouletteStart)
        expectPopup("응원 타월", event("OPTION", "E-OPT-02"), R.id.btnEventConfirm)
        expectPopup("이미 참여한 이벤트입니다.", event("TEXT", "E-TXT-02"), R.id.btnEventEntered)
    }
}
