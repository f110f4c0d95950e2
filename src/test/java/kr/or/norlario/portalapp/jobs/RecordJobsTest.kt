/*
 * Tests the main screen's record tab: the team rankings, a team's detail screen with its records
 * and season schedule, and three web-backed record screens. recordTab launches the main screen,
 * switches to the record tab and waits for the rankings; pages opens one record screen and
 * collects the URL its web view loads for each tab. Standin sets server conditions beforehand:
 * recentDay for a time before any league has begun, and maint for a failed answer.
 */
package kr.or.norlario.portalapp.jobs

import kr.or.norlario.portalapp.AppTest
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.activity.PlayerRecordActivity
import kr.or.norlario.portalapp.activity.PlayerStaffActivity
import kr.or.norlario.portalapp.activity.TeamDetailActivity
import kr.or.norlario.portalapp.activity.TeamRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.Standin

/** Jobs 20-24: team rankings, a team's detail, and the team, player and staff record pages. */
class RecordJobsTest : AppTest() {

    private fun recordTab(): MainActivity = launchMain().also {
        click(it, R.id.recordButton)
        // Row 0 is the header, so more than one item means at least one team has arrived.
        waitUntil("the rankings") { (it.findViewById<RecyclerView>(R.id.rankList).adapter?.itemCount ?: 0) > 1 }
    }

    @Test
    fun rankingsListTheTeamsAndOpenTheRankPageAndATeamsDetail() {
        val main = recordTab()
        val ranks = main.findViewById<RecyclerView>(R.id.rankList)
        // One header row plus the teams from row 1 on.
        assertEquals(11, ranks.adapter!!.itemCount)
        // Row 1 is the first-ranked team, with its rank, name, wins and losses.
        assertEquals(listOf("1", "서울 천둥", "3", "0"), listOf(R.id.rank, R.id.teamName, R.id.winCount, R.id.loseCount).map { ranks.row(1).texts(it).single() })
        // The separate top-rank list starts with the same team.
        assertEquals("서울 천둥", main.findViewById<RecyclerView>(R.id.topRankList).row(0).texts(R.id.teamName).single())
        click(main, R.id.more)
        assertEquals("https://www.league.example/xx/game/team-rank", nextIntent().getStringExtra("loadUrl"))
        click(ranks.row(3))
        // A team row opens its detail with the team's code as the detailTeam extra.
        assertEquals("10", nextIntent().getStringExtra("detailTeam"))
    }

    @Test
    fun rankingsBeforeAnyLeagueHasBegunSayThereAreNone() {
        // Set before launch, so the rankings answer has no league that has begun.
        Standin.set("recentDay", "-1000")
        val main = launchMain()
        // The home feed's progress popup is closed first, so the later wait concerns only the
        // rankings request.
        waitUntil("the home feed") { latestDialog?.isShowing == false }
        click(main, R.id.recordButton)
        waitUntil("the empty rankings") { main.findViewById<View>(R.id.emptyLayout).isShown && latestDialog?.isShowing != true }
        // The empty view replaces the rankings layout.
        assertFalse(main.findViewById<View>(R.id.rankWrapLayout).isShown)
    }

    @Test
    fun teamDetailShowsItsRecordsAndItsSeasonSchedule() {
        val main = recordTab()
        click(main.findViewById<RecyclerView>(R.id.rankList).row(1))
        val detail = next() as TeamDetailActivity
        val list = detail.findViewById<RecyclerView>(R.id.recordList)
        // The records list is read once more than its first row has arrived.
        waitUntil("the team's records") { (list.adapter?.itemCount ?: 0) > 1 }
        assertEquals("서울 천둥 농구단", detail.findViewById<android.widget.TextView>(R.id.teamName).text.toString())
        // Row 0 holds the championship and league title counts.
        assertEquals(listOf("2", "3"), list.row(0).texts(R.id.championVictoryCount) + list.row(0).texts(R.id.leagueVictoryCount))
        assertTrue(list.row(1).texts(R.id.recordName).single().isNotEmpty())

        // The schedule tab reuses the same list.
        detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil("the schedule") { list.adapter!!.itemCount > 3 }
        // Pairs each row's status with its home and away team names.
        val rows = (0 until list.adapter!!.itemCount).map { list.row(it).texts(R.id.matchStatus).single() to list.row(it).texts(R.id.homeTeamName) + list.row(it).texts(R.id.awayTeamName) }
        assertTrue(rows.all { "서울 천둥" in it.second })
        // The first match whose status is match_status1 has not started, so its detail button only
        // shows a popup.
        click(list.row(rows.indexOfFirst { it.first == app.getString(R.string.match_status1) }).findViewById(R.id.matchDetailButton))
        assertEquals(app.getString(R.string.match_not_start), popup())
        // The first match whose status is match_status3 opens its record page in-app.
        click(list.row(rows.indexOfFirst { it.first == app.getString(R.string.match_status3) }).findViewById(R.id.matchDetailButton))
        assertTrue(nextIntent().getStringExtra("loadUrl")!!.startsWith("https://www.league.example/xx/game/record/G"))
        // The calendar button is on row 0 and the calendar appears at row 1.
        click(list.row(0).findViewById(R.id.calendarButton))
        assertTrue(list.row(1).findViewById<RecyclerView>(R.id.calendarView).marksToday())
    }

    @Test
    fun aFailedTeamDetailAnswerShowsTheMessageAndClosesTheScreen() {
        val main = recordTab()
        // Set only after the rankings loaded, so just the detail request fails.
        Standin.set("maint", "서비스 점검 중입니다.")
        click(main.findViewById<RecyclerView>(R.id.rankList).row(1))
        val detail = next()
        assertEquals("서비스 점검 중입니다.", answer())
        // Confirming the message closes the detail screen.
        click(latestDialog!!.findViewById(R.id.confirmButton))
        assertTrue(detail.isFinishing)
    }

    /** The page a record screen's web view loads first, then on each further tab. */
    private fun pages(button: Int, screen: Class<*>): List<String> {
        // Each call launches its own main screen and record tab.
        click(recordTab(), button)
        val page = next()
        assertEquals(screen, page.javaClass)
        val web = page.findViewById<WebView>(R.id.mWebView)
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        // The first URL is the one loaded on opening; tabs from 1 on are then selected in order,
        // taking the last loaded URL after each, and tab 0 is not selected again.
        return listOf(shadowOf(web).lastLoadedUrl) + (1 until tabs.tabCount).map { tabs.getTabAt(it)!!.select(); shadowOf(web).lastLoadedUrl }
    }

    @Test
    fun teamRecordsPageLoadsEachTabsPage() = assertEquals(
        listOf("archive-team", "compare-team", "compare-offence-defence").map { "https://www.league.example/xx/game/$it" },
        pages(R.id.teamRecord, TeamRecordActivity::class.java))

    @Test
    fun playerRecordsPageLoadsEachTabsPage() = assertEquals(
        listOf("player-rank-top5", "archive-player").map { "https://www.league.example/xx/game/$it" },
        pages(R.id.playerRecord, PlayerRecordActivity::class.java))

    @Test
    fun playersAndStaffPageLoadsTheMenusTabs() = assertEquals(
        listOf("players", "staff").map { "https://www.league.example/xx/team/$it" },
        pages(R.id.playerInfo, PlayerStaffActivity::class.java))
}
