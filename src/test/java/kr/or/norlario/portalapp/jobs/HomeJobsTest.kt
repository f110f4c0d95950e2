/*
 * Adds Robolectric helpers for the UI tests and HomeJobsTest, which drives the home screen. idle()
 * and frames() advance the main looper so that layout, delayed tasks and scrollers run. row(),
 * texts() and withText() find rows and read their texts. home() launches the main screen and waits
 * for the feed. section() then picks a feed row by its view type. The tests check where each tap
 * leads, through the loadUrl extra or the data of the next started intent. They also cover the
 * live-score refresh, the popup banner being dismissed for the day, and team changes saved under
 * the theme preference.
 */
package kr.or.norlario.portalapp.jobs

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.arindicatorview.ARIndicatorView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.time.Duration
import kr.or.norlario.portalapp.AppTest
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.CrmEvent.CrmEventActivity
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.activity.SplashActivity
import kr.or.norlario.portalapp.activity.TeamSelectActivity
import kr.or.norlario.portalapp.activity.web.TicketingWebActivity
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Lets [ms] of app time pass on the main looper (layout, delayed tasks). */
fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Draws frames of this view for [ms], as the screen would, so its scroller and animations run. */
fun View.frames(ms: Int = 600) = repeat(ms / 20) { idle(20); computeScroll() }

/** The row at [position], scrolled into view as a swipe would. */
fun RecyclerView.row(position: Int): View {
    // scrollToPosition only asks for a scroll. The idle lets layout bind the row, and a row that
    // still has no holder fails with its position.
    scrollToPosition(position)
    idle()
    return findViewHolderForAdapterPosition(position)?.itemView ?: error("no row $position")
}

/** The texts of every text view with [id] under this view, in layout order. */
fun View.texts(id: Int): List<String> =
    if (this.id == id && this is TextView) listOf(text.toString())
    else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts(id) } else emptyList()

/** The view under this one with [id] whose text view [textId] reads [text]. */
fun View.withText(textId: Int, text: String): View =
    (this as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { text in it.texts(textId) } }

/** Whether a month grid marks today's cell, as the match and team calendars do. */
fun RecyclerView.marksToday(): Boolean {
    // Today's day of the month as text, for example "5" on the 5th. single() needs exactly one
    // cell whose only dateText reads that, and throws on none or several. That cell's dateBg must
    // then be shown.
    val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH).toString()
    return (0 until childCount).map { getChildAt(it) }.single { it.texts(R.id.dateText) == listOf(today) }.findViewById<View>(R.id.dateBg).isShown
}

/** The title of the popup that answers a request, once the progress popup has made way for it. */
fun AppTest.answer(): String {
    // The wait ends only when the newest dialog has a shown title view, so a dialog without one,
    // such as the progress popup, keeps it waiting.
    waitUntil("the answer's popup") { latestDialog?.findViewById<View>(R.id.title)?.isShown == true }
    return popup()
}

/** The app from its launcher to the main screen, the notification permission granted earlier. */
fun AppTest.launchMain(): MainActivity {
    // The permission is granted on the application shadow before launch(), so launching doesn't
    // meet a notification permission request.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    return launch()
}

/** Jobs 13-16: the home feed, its live scores, its popup banner and the team strip. */
class HomeJobsTest : AppTest() {

    private fun home(): Pair<MainActivity, RecyclerView> {
        val main = launchMain()
        val list = main.findViewById<RecyclerView>(R.id.homeList)
        // The feed comes from several server sections, so more than 10 items is taken as loaded.
        // The idle afterwards lets the rows lay out.
        waitUntil("the home feed") { (list.adapter?.itemCount ?: 0) > 10 }
        idle()
        return main to list
    }

    /** The row of home section [type] (HomeAdapter's section ids). */
    private fun RecyclerView.section(type: Int) = row((0 until adapter!!.itemCount).first { adapter!!.getItemViewType(it) == type })

    /**
     * The page a tap opened, read from the loadUrl extra of the next started intent. It is null if
     * there is none, so callers assert on it with !!.
     */
    private fun openedUrl() = nextIntent().getStringExtra("loadUrl")

    @Test
    fun homeFeedShowsTheServersSectionsAndOpensTheirPages() {
        val (_, home) = home()
        // View types as used here: 0 top banners, 1 today's matches, 2 events, 3 sub banners, 4
        // teams, 5 notices, 8 to 10 articles and video, 13 and 14 players. Moving the top pager to
        // page 1 must move its 3-dot indicator to 1.
        val top = home.section(0)
        assertTrue(top.texts(R.id.topBannerTitle).containsAll(listOf("시즌 개막", "천둥 홈경기 예매")))
        val dots = top.findViewById<ARIndicatorView>(R.id.indicator)
        assertEquals(3, dots.numberOfIndicators)
        top.findViewById<ViewPager>(R.id.topBannerPager).currentItem = 1
        assertEquals(1, dots.selectedPosition)
        assertEquals(listOf("경기종료", "경기중", "경기전"), home.section(1).texts(R.id.matchStatus))
        assertTrue("이달의 선수 투표" in home.section(2).texts(R.id.eventTitle))
        assertEquals("서울 천둥", home.section(4).texts(R.id.teamName).first())
        assertTrue("경기 일정 변경 안내" in home.section(5).texts(R.id.title))
        assertTrue("2라운드 게임노트" in home.section(8).texts(R.id.title))
        assertTrue("한도윤 버저비터" in home.section(9).texts(R.id.title))
        assertEquals("오늘의 명장면 모음", home.section(10).texts(R.id.title).single())
        assertEquals("문승현", home.section(13).texts(R.id.name).first())
        assertEquals("한도윤", home.section(14).texts(R.id.name).single())

        // A notice opens a page under the notice path, the 시즌 개막 banner opens its exact address,
        // and the play button opens a video page.
        click(home.section(5).findViewById<View>(R.id.noticePager).withText(R.id.title, "경기 일정 변경 안내"))
        assertTrue(openedUrl()!!.startsWith("https://www.league.example/xx/media/notice/"))
        click(home.section(0).findViewById<View>(R.id.topBannerPager).withText(R.id.topBannerTitle, "시즌 개막"))
        assertEquals("https://www.league.example/xx/season/open", openedUrl())
        click(home.section(10).findViewById(R.id.playButton))
        assertTrue(openedUrl()!!.startsWith("https://www.league.example/xx/media/video/"))
    }

    @Test
    fun loginGatedHomeTapsAskForLoginThenOpenTicketingEventsAndTheBrowser() {
        // Signed out, both the event row and the roulette banner on page 2 raise the need-login
        // popup. The first popup is dismissed so that the second check reads a new one.
        val (_, out) = home()
        click(out.section(2).findViewById<View>(R.id.eventList).withText(R.id.eventTitle, "이달의 선수 투표"))
        assertEquals(app.getString(R.string.popup_need_login), popup())
        latestDialog!!.dismiss()
        out.section(0).findViewById<ViewPager>(R.id.topBannerPager).currentItem = 2
        click(out.section(0).findViewById<View>(R.id.topBannerPager).withText(R.id.topBannerTitle, "행운의 룰렛"))
        assertEquals(app.getString(R.string.popup_need_login), popup())

        login()
        val (_, home) = home()
        val banners = home.section(0).findViewById<ViewPager>(R.id.topBannerPager)
        // Signed in, the banners lead to the ticketing web screen and to the event screen. The
        // poll opens with a numeric id.
        click(banners.withText(R.id.topBannerTitle, "천둥 홈경기 예매"))
        assertEquals(TicketingWebActivity::class.java.name, nextIntent().component!!.className)
        banners.currentItem = 2
        click(banners.withText(R.id.topBannerTitle, "행운의 룰렛"))
        assertEquals(CrmEventActivity::class.java.name, nextIntent().component!!.className)
        click(home.section(2).findViewById<View>(R.id.eventList).withText(R.id.eventTitle, "이달의 선수 투표"))
        assertTrue(openedUrl()!!.matches(Regex("https://www.league.example/xx/fan/poll/\\d+")))
        val sub = home.section(3).findViewById<ViewPager>(R.id.bannerPager)
        sub.currentItem = 1
        // The sub banner is found by the page number 2 it shows, not by child order. It opens the
        // store through ACTION_VIEW, outside the app.
        click(sub.getChildAt((0 until sub.childCount).first { sub.getChildAt(it).texts(R.id.nowPage) == listOf("2") }))
        assertEquals(Intent.ACTION_VIEW to "https://www.league.example/store", nextIntent().let { it.action to it.dataString })
    }

    @Test
    fun todaysMatchesReserveWatchAndRefreshEveryTenSeconds() {
        login()
        val (main, home) = home()
        val pager = home.section(1).findViewById<ViewPager>(R.id.realTimeMatchPager)
        // On an upcoming game the left button reserves through loadUrl. On live games it opens the
        // live page as intent data, and the right button opens the game record. more switches to
        // the match tab.
        click(pager.withText(R.id.homeTeamName, "서울 별빛").findViewById(R.id.leftButton))
        assertEquals("https://www.league.example/55/ticket/reserve/G016", openedUrl())
        pager.currentItem = 1
        click(pager.withText(R.id.homeTeamName, "서울 천둥").findViewById(R.id.leftButton))
        assertEquals("https://www.league.example/35/live/G015", nextIntent().dataString)
        click(pager.withText(R.id.homeTeamName, "울산 고래").findViewById(R.id.leftButton))
        assertEquals("https://www.league.example/10/live/G014", nextIntent().dataString)
        click(pager.withText(R.id.homeTeamName, "서울 천둥").findViewById(R.id.rightButton))
        assertEquals("https://www.league.example/xx/game/record/G015", openedUrl())
        click(home.section(1).findViewById(R.id.more))
        assertTrue(main.findViewById<View>(R.id.matchButton).isSelected)

        val (_, again) = home()
        val today = again.section(1).findViewById<ViewPager>(R.id.realTimeMatchPager).adapter!!
        assertEquals(3, today.count)
        // A new home starts with 3 of today's matches. After 10 s of app time the list has to grow
        // past 3, which shows the scores were fetched again.
        idle(10_000)
        waitUntil("the scores to be polled") { today.count > 3 }
    }

    @Test
    fun popupBannerOpensItsLinkAndStaysAwayForTheDayAfterNotToday() {
        val (main, _) = home()
        // The panel's frames are drawn so its slide finishes before its state is read. It starts
        // expanded with 3 pages, and page 1 opens notice 1.
        val panel = main.findViewById<SlidingUpPanelLayout>(R.id.drawer).apply { frames() }
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.panelState)
        val pages = main.findViewById<ViewPager>(R.id.popupBannerPager)
        assertEquals(3, pages.adapter!!.count)
        click(pages.withText(R.id.nowPage, "1"))
        assertEquals("https://www.league.example/xx/notice/1", openedUrl())
        // 오늘 그만 보기 collapses the panel and saves today's date under todayPopupBanner. A home
        // launched afterwards keeps the panel collapsed.
        click(main, R.id.todayNoMore)
        panel.frames()
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.panelState)
        assertEquals(DateUtil.getToday(), SharedPreferenceUtil.getStringValue(app, "todayPopupBanner"))
        val (next, _) = home()
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, next.findViewById<SlidingUpPanelLayout>(R.id.drawer).apply { frames() }.panelState)
    }

    @Test
    fun teamStripSwitchesTheHomeToThatTeam() {
        val (main, home) = home()
        val strip = main.findViewById<RecyclerView>(R.id.teamList)
        click(strip.withText(R.id.teamName, "서울 천둥"))
        // View type 6 appears only once the chosen team's feed has arrived. The team's id 35 must
        // be saved as the theme and its strip item marked.
        waitUntil("the team's feed") { (0 until home.adapter!!.itemCount).any { home.adapter!!.getItemViewType(it) == 6 } }
        assertEquals("35", SharedPreferenceUtil.getStringValue(app, "theme"))
        assertEquals(View.VISIBLE, strip.withText(R.id.teamName, "서울 천둥").findViewById<View>(R.id.selectPoint).visibility)
        assertEquals(app.getString(R.string.home_title6), home.section(6).texts(R.id.noticeTitle).single())
        assertTrue("서울 천둥 주장 인터뷰" in home.section(6).texts(R.id.title))
    }

    @Test
    fun teamSelectScreenSavesTheThemeAndRestartsTheApp() {
        launchMain()
        // The selection screen lists 10 teams. Choosing one saves theme 35, and confirming the
        // success popup restarts from the splash screen.
        val select = start(TeamSelectActivity::class.java)
        val list = select.findViewById<RecyclerView>(R.id.selectedTeamList)
        idle()
        assertEquals(10, list.adapter!!.itemCount)
        click(list.withText(R.id.teamNameKr, "서울 천둥 농구단"))
        assertEquals(app.getString(R.string.success_modify_theme), popup())
        click(latestDialog!!.findViewById(R.id.confirmButton))
        assertEquals(SplashActivity::class.java.name, nextIntent().component!!.className)
        assertEquals("35", SharedPreferenceUtil.getStringValue(app, "theme"))
    }
}
