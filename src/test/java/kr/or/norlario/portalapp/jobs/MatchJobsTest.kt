/*
 * Drives the main screen's match tab and checks the schedule list it shows, liking a match, and
 * where each match row's buttons lead. matchTab launches the main screen, switches to the match
 * tab and sets the shared main and list fields, so every test calls it first; column, match and
 * pick all read that list. Positions 0 to 2 of the adapter hold the filter row, the month row and
 * the row with the list/calendar buttons and the like switch, so match rows begin at position 3.
 * Filtering, month arrows and the like switch reload the list, and loaded waits for the progress
 * popup to close before rows are read again.
 */
package kr.or.norlario.portalapp.jobs

import kr.or.norlario.portalapp.AppTest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.Standin

/** Jobs 17-19: schedule and results, liking a match, and a match's detail, reserve and live links. */
class MatchJobsTest : AppTest() {

    /**
     * Set by matchTab; reading it before matchTab has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    private lateinit var list: RecyclerView

    private fun matchTab() {
        main = launchMain()
        click(main, R.id.matchButton)
        list = main.findViewById(R.id.scheduleList)
        // More than four items means the three header rows plus at least two match rows.
        waitUntil("the month's matches") { (list.adapter?.itemCount ?: 0) > 4 }
    }

    /** The texts of [id] on every match row, in order (none when the month has no match). */
    private fun column(id: Int) = (3 until list.adapter!!.itemCount).mapNotNull { list.row(it).texts(id).singleOrNull() }

    /** The match row of [home]'s game today. */
    private fun match(home: String): View {
        // The "yy.MM.dd" pattern gives two-digit year, month and day, so a row belongs to today
        // only if its gameDate text starts with it.
        val day = SimpleDateFormat("yy.MM.dd").format(Date())
        // The sequence stops binding rows at the first match; first throws NoSuchElementException
        // when no row is the team's home game today, which fails the test there.
        return (3 until list.adapter!!.itemCount).asSequence().map { list.row(it) }
            .first { home in it.texts(R.id.homeTeamName) && it.texts(R.id.gameDate).single().startsWith(day) }
    }

    /** A finger's tap at ([x], [y]) on [view], then the frames it animates. */
    private fun tap(view: View, x: Float, y: Float) {
        // Both events share one down time, and the UP comes 50 ms after the DOWN, so the pair
        // reads as a short tap at one point.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        view.frames()
    }

    /** Waits for the list's answer: the progress popup shown while it loads has gone. */
    private fun loaded() = waitUntil("the list") { latestDialog?.isShowing != true }

    /** Opens a filter of the top row, taps [item] on its wheel as a user does, and confirms. */
    private fun pick(filter: Int, picker: Int, item: Int) {
        // The month filter is opened by clicking the parent of the month text on row 1; team and
        // league filters sit on row 0 and are clicked directly.
        click(list.row(if (filter == R.id.monthText) 1 else 0).findViewById<View>(filter).let { if (filter == R.id.monthText) it.parent as View else it })
        // Lets the drawer that holds the wheels animate open before the wheel's position and size
        // are read.
        main.findViewById<View>(R.id.drawer).frames()
        val wheel = main.findViewById<WheelPicker>(picker)
        // Each tap lands above or below the wheel's centre by one fifth of its height per item
        // still to go, capped at two items. Going from 0 to 4 taps 2/5 of the height below the
        // centre, then taps again from the new position until the two are equal.
        while (wheel.currentItemPosition != item)
            tap(wheel, wheel.width / 2f, wheel.height / 2f + (item - wheel.currentItemPosition).coerceIn(-2, 2) * wheel.height / 5f)
        click(main, R.id.confirmButton)
        loaded()
    }

    /**
     * Pair of (year, month 1..12); Calendar.MONTH counts from 0, hence the +1.
     */
    private val month = Calendar.getInstance().let { it.get(Calendar.YEAR) to it.get(Calendar.MONTH) + 1 }

    @Test
    fun scheduleShowsTheMonthAsListOrCalendarWithItsHeaderPinnedAndArrowsToOtherMonths() {
        matchTab()
        // With no filter picked, row 0 shows the default league and team texts.
        assertEquals(listOf("전체", "KBL 통합"), list.row(0).texts(R.id.matchText) + list.row(0).texts(R.id.teamText))
        // The month is shown zero-padded, so March gives "03" beside the four-digit year.
        assertEquals(listOf("%02d".format(month.second), "${month.first}"), list.row(1).texts(R.id.monthText) + list.row(1).texts(R.id.yearText))
        val dates = column(R.id.gameDate)
        // Every date must carry this month's prefix, e.g. year 2025 and month 3 give "25.03.".
        assertTrue(dates.isNotEmpty() && dates.all { it.startsWith("%02d.%02d.".format(month.first % 100, month.second)) })
        // The fields are fixed-width and zero-padded, so string order here is date order.
        assertEquals(dates.sorted(), dates)
        // The pinned header is the last attached child that has month text; its top plus its
        // translation must be 0, i.e. drawn at the list's top edge.
        val pinned = (0 until list.childCount).map { list.getChildAt(it) }.last { it.texts(R.id.monthText).isNotEmpty() }
        assertEquals(0, pinned.top + pinned.translationY.toInt())

        click(list.row(2).findViewById(R.id.calendarButton))
        // In calendar mode the list holds the three header rows plus one calendar row.
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(list.row(3).findViewById<RecyclerView>(R.id.calendarView).marksToday())
        click(list.row(2).findViewById(R.id.listButton))

        click(list.row(1).findViewById(R.id.rightArrow))
        loaded()
        // December wraps to January of the next year, e.g. (2025, 12) becomes (2026, 1).
        val next = if (month.second == 12) month.first + 1 to 1 else month.first to month.second + 1
        assertEquals(listOf("%02d".format(next.second)), list.row(1).texts(R.id.monthText))
        assertTrue(column(R.id.gameDate).all { it.startsWith("%02d.%02d.".format(next.first % 100, next.second)) })
    }

    @Test
    fun teamLeagueAndDatePickersFilterTheSchedule() {
        matchTab()
        pick(R.id.teamLayout, R.id.teamPicker, 4)
        assertEquals(listOf("서울 천둥"), list.row(0).texts(R.id.teamText))
        // Each listed match has the picked team as home or away side.
        assertTrue(column(R.id.homeTeamName).zip(column(R.id.awayTeamName)).all { "서울 천둥" in it.toList() })

        // Team is set back to wheel item 0 first, so the league check is not narrowed by the team
        // filter.
        pick(R.id.teamLayout, R.id.teamPicker, 0)
        pick(R.id.matchLayout, R.id.leagueTypePicker, 2)
        assertEquals(listOf("D리그"), list.row(0).texts(R.id.matchText))
        assertTrue((3 until list.adapter!!.itemCount).all { list.row(it).findViewById<View>(R.id.dLeagueLayout).isShown })

        // The month wheel is zero-based, so (month + 10) % 12 is two months back: in March it is
        // index 1, shown as "02"; in January it is index 11, shown as "12".
        pick(R.id.monthText, R.id.monthPicker, (month.second + 10) % 12)
        assertEquals(listOf("%02d".format((month.second + 10) % 12 + 1)), list.row(1).texts(R.id.monthText))
    }

    @Test
    fun likingAMatchNeedsLoginThenMarksItOnTheServerAndFiltersMyMatches() {
        matchTab()
        // Row 3 is the first match row; while logged out its like button only shows the login
        // popup.
        click(list.row(3).findViewById(R.id.matchLikeButton))
        assertEquals(app.getString(R.string.popup_need_login), popup())

        login()
        // Relaunches the main screen so the match tab loads as the logged-in member.
        matchTab()
        val liked = list.row(3).texts(R.id.gameDate)
        val marked = bookmarks()
        // The number of match rows before the like filter is turned on.
        val count = list.adapter!!.itemCount - 3
        click(list.row(3).findViewById(R.id.matchLikeButton))
        // The button turns selected only once the like has been answered.
        waitUntil("the like") { list.row(3).findViewById<View>(R.id.matchLikeButton).isSelected }
        assertEquals(app.getString(R.string.add_like_match), ShadowToast.getTextOfLatestToast())
        assertEquals(marked + 1, bookmarks())
        // The like switch is on row 2 and is tapped at its centre.
        list.row(2).findViewById<View>(R.id.likeMatchSwitch).let { tap(it, it.width / 2f, it.height / 2f) }
        loaded()
        // After switching to liked matches only, the liked game is still there and the list is
        // shorter, so unliked matches were dropped.
        assertTrue(liked.single() in column(R.id.gameDate))
        assertTrue(column(R.id.gameDate).size < count)

        click(list.row(3).findViewById(R.id.matchLikeButton))
        waitUntil("the unlike") { !list.row(3).findViewById<View>(R.id.matchLikeButton).isSelected }
        assertEquals(app.getString(R.string.delete_like_match), ShadowToast.getTextOfLatestToast())
        assertEquals(marked, bookmarks())
    }

    /**
     * Counts the non-blank comma-separated entries inside the member's "bookmarks" array: "[]"
     * splits to one blank part and gives 0, "[1,2]" gives 2.
     */
    private fun bookmarks() = Regex("\"bookmarks\":\\[([^]]*)]").find(Standin.get("member", "tester01"))!!
        .groupValues[1].split(",").count { it.isNotBlank() }

    @Test
    fun matchRowsOpenTheDetailReservationLiveAndDLeaguePages() {
        matchTab()
        // Logged out, this match's broadcast button asks to log in, while another team's opens the
        // live page without a login.
        click(match("서울 별빛").findViewById(R.id.broadcastButton))
        assertEquals(app.getString(R.string.popup_need_login), popup())
        click(match("서울 천둥").findViewById(R.id.matchDetailButton))
        // The detail page is opened in-app, passed as the loadUrl extra.
        assertEquals("https://www.league.example/xx/game/record/G015", nextIntent().getStringExtra("loadUrl"))
        click(match("서울 천둥").findViewById(R.id.broadcastButton))
        // The live page is passed as the intent's data, not as loadUrl.
        assertEquals("https://www.league.example/35/live/G015", nextIntent().dataString)

        login()
        matchTab()
        click(match("서울 별빛").findViewById(R.id.broadcastButton))
        // After login the same button opens the reservation page in-app.
        assertEquals("https://www.league.example/55/ticket/reserve/G016", nextIntent().getStringExtra("loadUrl"))
        // Switches the league filter to the D-league, whose rows link to their own record pages.
        pick(R.id.matchLayout, R.id.leagueTypePicker, 2)
        click(match("수원 파도").findViewById(R.id.broadcastButton))
        // A D-league record is opened with ACTION_VIEW and the page as data.
        assertEquals(Intent.ACTION_VIEW to "https://www.league.example/dleague/record/D002", nextIntent().let { it.action to it.dataString })
    }

    @Test
    fun aFailedScheduleAnswerShowsTheServersMessage() {
        main = launchMain()
        // The failure is set after the launch and before the tab click, so only the schedule
        // request is answered with it.
        Standin.set("maint", "서비스 점검 중입니다.")
        click(main, R.id.matchButton)
        assertEquals("서비스 점검 중입니다.", answer())
    }
}
