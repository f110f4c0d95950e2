/*
 * Drives the main screen: the bottom tabs, back twice to leave, the ticket badge, the cheer team
 * name and the shop link. The tab test presses each tab in turn. Each press must put that tab's
 * fragment into fragmentLayout and leave only that tab selected. Signed in, the badge and team
 * name come from the member's data, and the shop opens in the browser with the stored access token
 * appended.
 */
package kr.or.norlario.portalapp.jobs

import kr.or.norlario.portalapp.AppTest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.fragment.HomeFragment
import kr.or.norlario.portalapp.fragment.MatchFragment
import kr.or.norlario.portalapp.fragment.MoreFragment
import kr.or.norlario.portalapp.fragment.RecordFragment
import kr.or.norlario.portalapp.fragment.VideoFragment
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Jobs 10-12: the main screen's bottom tabs and back-to-exit, the ticket badge, the shop. */
class MainJobsTest : AppTest() {

    @Test
    fun bottomTabsShowTheirScreensAndBackTwiceLeaves() {
        val main = launchMain()
        val tabs = listOf(R.id.matchButton to MatchFragment::class, R.id.recordButton to RecordFragment::class,
            R.id.videoButton to VideoFragment::class, R.id.moreButton to MoreFragment::class, R.id.homeButton to HomeFragment::class)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is HomeFragment)
        // The popup banner is closed once the home list has items, so that it doesn't cover the
        // tabs. Signed out, the team name reads KBL.
        waitUntil("the home's popup banner") { (main.findViewById<RecyclerView>(R.id.homeList).adapter?.itemCount ?: 0) > 0 }
        click(main, R.id.closeButton)
        assertEquals("KBL", main.findViewById<TextView>(R.id.cheerTeamName).text.toString())
        for ((id, screen) in tabs) {
            click(main, id)
            assertTrue(screen.isInstance(main.supportFragmentManager.findFragmentById(R.id.fragmentLayout)))
            // Filtering all the tab ids by isSelected must leave only the pressed one; a second
            // selected tab would make the list longer.
            assertEquals(listOf(id), tabs.map { it.first }.filter { main.findViewById<View>(it).isSelected })
        }
        // The first back only shows the toast and keeps the screen; the second finishes it.
        main.onBackPressed()
        assertEquals(main.getString(R.string.back_press_dialog), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun loggedInMainShowsTheTicketBadgeAndTheMembersTeam() {
        login()
        val main = launchMain()
        val badge = main.findViewById<TextView>(R.id.ticketBadge)
        // The badge stays hidden until the count has loaded, and the count must read 10.
        waitUntil("the badge") { badge.visibility == View.VISIBLE }
        assertEquals("10", badge.text.toString())
        assertEquals("서울 천둥", main.findViewById<TextView>(R.id.cheerTeamName).text.toString())
    }

    @Test
    fun shopOpensInTheBrowserWithTheAccessToken() {
        login()
        val main = launchMain()
        click(main, R.id.shopButton)
        val intent = nextIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The address is the store page with ?token= and the accessToken saved by login.
        assertEquals("https://www.league.example/store?token=" + SharedPreferenceUtil.getStringValue(app, "accessToken"), intent.dataString)
    }
}
