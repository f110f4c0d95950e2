/*
 * Shows a team's detail screen with two tabs, a team record list and a team match schedule, both
 * shown in the same RecyclerView, whose adapter is swapped on each tab change. Data loads per tab
 * through requestApi. The record tab requests top info, and its observer stores topInfo and then
 * requests the team's player ranks. The schedule tab requests the season duration, whose observer
 * requests the matches; these are filtered, added to matchList and calendarInfo, and scrolled to
 * today. The team comes from the "detailTeam" intent extra, and errors show a popup that closes
 * the screen.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.web.ContentWebActivity
import kr.or.norlario.portalapp.adapter.TeamDetailMatchAdapter
import kr.or.norlario.portalapp.adapter.TeamDetailRecordAdapter
import kr.or.norlario.portalapp.application.BaseApplication
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ActivityTeamDetailBinding
import kr.or.norlario.portalapp.datasource.viewModel.MatchViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TeamDetailViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Match.Match
import kr.or.norlario.portalapp.retrofit.model.Team.TeamDetailTop
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.view.CustomTabView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamDetailActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: ActivityTeamDetailBinding
    /**
     * Stays 0 when the platform dimension is not found; used as the top margin of topLayout in
     * initLayout.
     */
    private var statusBarHeight: Int = 0

    private lateinit var teamDetailRecordAdapter: TeamDetailRecordAdapter
    private lateinit var teamDetailMatchAdapter: TeamDetailMatchAdapter

    private val teamDetailViewModel : TeamDetailViewModel by viewModel()
    private val matchViewModel : MatchViewModel by viewModel()

    /**
     * A null value means the record tab has not loaded yet; callbackTeamPlayerRank dereferences it
     * with !!, so it must be set before player ranks arrive.
     */
    private var topInfo : TeamDetailTop? = null
    /**
     * An empty list means the schedule has not loaded; it is never cleared, so each match emission
     * appends to it.
     */
    private val matchList = ArrayList<Match>()
    /**
     * Keyed by gameDate, so when two matches share a date the one processed last wins.
     */
    private val calendarInfo = HashMap<String, Match>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so the inflated views use it.
        setTheme(R.style.AppTeamDetail)

        super.onCreate(savedInstanceState)
        binding = ActivityTeamDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Looks up the system status_bar_height dimension by name; the lookup returns 0 when it is
        // missing, which leaves statusBarHeight at 0.
        val resourceId =
            applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = applicationContext.resources.getDimensionPixelSize(resourceId)
        }

        // init adds the tabs before initLayout calls requestApi, which reads selectedTabPosition.
        init()
        initLayout()
    }

    private fun init() {
        val tabArray = arrayListOf(
            getString(R.string.team_detail_main_title1),
            getString(R.string.team_detail_main_title2)
        )
        for (title in tabArray) {
            val customView = CustomTabView(this)
            customView.setText(title)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(customView))
        }
        // The listener is attached after the tabs are added, so adding them does not call
        // onTabSelected and requestApi before the adapters and observers exist.
        binding.tabLayout.addOnTabSelectedListener(this)

        // 상단 색깔 배치
        binding.teamTopBg.setBackgroundColor(resources.getColor(TeamUtil.getTeamColor(intent.getStringExtra("detailTeam"))))
        // The same "detailTeam" extra selects the background color, the logo and the info text
        // color.
        Glide.with(this).load(TeamUtil.getTeamLogo72(intent.getStringExtra("detailTeam"))).into(binding.teamEmblem)
        binding.teamInfo.setTextColor(
            resources.getColor(
                TeamUtil.getTeamSubColor1(
                    intent.getStringExtra("detailTeam")
                )
            )
        )
    }

    private fun initLayout() {
        // 상단바 높이
        val topLayoutParams = binding.topLayout.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the top bar below the status bar by its measured height.
        topLayoutParams.topMargin = statusBarHeight
        binding.topLayout.layoutParams = topLayoutParams

        binding.backButton.setOnClickListener {
            finish()
        }

        // The adapters must exist before the observers use them, and all observers are registered
        // before requestApi so the first results are received.
        initRecyclerView()
        callbackDetailTopInfo()
        callbackSeasonDuration()
        callbackMatchInfo()
        callbackTeamPlayerRank()
        callbackError()

        requestApi()
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("record/teamDetail")
    }

    /**
     * 팀상세 데이터 요청
     */
    private fun requestApi() {
        // The progress dialog is shown first; a branch that already has cached data hides it again
        // right away, and the other branches leave hiding it to the result and error observers.
        showProgress()
        if (binding.tabLayout.selectedTabPosition == 0) {
            if (topInfo == null) {
                teamDetailViewModel.teamTopInfo(intent.getStringExtra("detailTeam").toString())
            } else {
                hideProgress()
            }
        } else {
            // For example, on returning to the schedule tab with matches already loaded, no
            // request is sent and the list only scrolls back to today.
            if (matchList.size == 0) {
                teamDetailViewModel.requestSeasonDuration(intent.getStringExtra("detailTeam").toString())
            } else {
                updateScroll()
                hideProgress()
            }
        }
    }

    /**
     * 리사이클러뷰 init
     */
    private fun initRecyclerView() {
        // 팀기록
        teamDetailRecordAdapter = TeamDetailRecordAdapter()
        binding.recordList.apply {
            layoutManager = LinearLayoutManager(this@TeamDetailActivity)
            adapter = teamDetailRecordAdapter
        }

        // 팀별 일정
        teamDetailMatchAdapter = TeamDetailMatchAdapter()
        teamDetailMatchAdapter.setClickMatchItem(object : TeamDetailMatchAdapter.ClickMatchItem {
            override fun onClick(match: Match) {
                // A match that has not started only shows a popup; no detail page is opened.
                if (match.isStarted == 0) {
                    val matchNoStartText = getString(R.string.match_not_start)
                    ActivityUtil.showOneButtonPopup(this@TeamDetailActivity, matchNoStartText, null)
                    return
                }
                Intent(this@TeamDetailActivity, ContentWebActivity::class.java).apply {
                    // The URL is the team link base, then the match detail path, then the match's
                    // gmkey.
                    putExtra("loadUrl", TeamUtil.getTeamLink(this@TeamDetailActivity) + Config.Url.MATCH_DETAIL_URL + match.gmkey)
                    putExtra("title", getString(R.string.match_detail_title))
                    startActivity(this)
                }
            }
        })
        teamDetailMatchAdapter.setClickBroadcastItem(object :
            TeamDetailMatchAdapter.ClickBroadcastItem {
            override fun onClick(url: String?) {
                // 외부 브라우저로 url open
                url?.let {
                    ActivityUtil.openExternalBrowser(this@TeamDetailActivity, it)
                }
            }

        })
    }

    /**
     * 탭 값 변경
     *
     * @param tab : TabLayout.Tab
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                binding.recordList.adapter = teamDetailRecordAdapter
            }
            else -> {
                binding.recordList.adapter = teamDetailMatchAdapter
            }
        }
        // Each tab change goes through requestApi, which reuses cached data when the tab has it.
        requestApi()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                binding.recordList.smoothScrollToPosition(0)
            }
            else -> {
                // When getIsList is true the list jumps to the top without animation; otherwise it
                // scrolls there smoothly.
                if (teamDetailMatchAdapter.getIsList()) {
                    binding.recordList.scrollToPosition(0)
                } else {
                    binding.recordList.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * 정규시즌 일정 콜백
     */
    fun callbackSeasonDuration() {
        // The season start and end dates become the range of the match request for this team, and
        // the adapter also keeps the whole duration.
        teamDetailViewModel.liveSeasonDuration.observe(this,  Observer {seasonDuration ->
            // 일정 콜백호출
            matchViewModel.requestMatchInfo(
                seasonDuration.startDate,
                seasonDuration.endDate,
                null,
                intent.getStringExtra("detailTeam").toString(),
                false
            )

            // 전체경기기간 저장
            teamDetailMatchAdapter.updateSeasonDuration(seasonDuration)
        })
    }

    /**
     * 팀별 일정
     */
    fun callbackMatchInfo() {
        matchViewModel.liveMatchInfo.observe(this, Observer {matches ->
            hideProgress()

            // reverse() turns the received list around in place before it is filtered.
            matches.reverse()
            var oldGameName = ""
            for (match in matches) {
                // Only matches with seasonGrade 1 are kept.
                if (1 != match.seasonGrade) continue

                val gameName = "${match.seasonName} ${match.seasonCategoryName}"
                // The label is set only on the first match of each run with the same season and
                // category; with three "S1 X" matches then two "S1 Y", the first and fourth get
                // usingGameName.
                if (oldGameName != gameName) {
                    oldGameName = gameName

                    match.usingGameName = gameName
                }

                matchList.add(match)
                calendarInfo[match.gameDate] = match
            }
            // The adapter gets the whole accumulated list and date map, not just this emission.
            teamDetailMatchAdapter.updateInfo(matchList, calendarInfo)

            updateScroll()
        })
    }

    /**
     * 팀선수 데이터 콜백
     */
    fun callbackTeamPlayerRank() {
        // Null emissions are ignored and do not hide the progress dialog.
        teamDetailViewModel.livePlayerRankInfo.observe(this, Observer {playerRankInfo ->
            playerRankInfo?.let { players ->
                hideProgress()

                // 팀기록 데이터 세팅
                teamDetailRecordAdapter.updateInfo(topInfo!!, players)
            }
        })
    }

    /**
     * 팀상세 상단 데이터 콜백
     */
    fun callbackDetailTopInfo() {
        teamDetailViewModel.liveTeamDetailTopInfo.observe(this, Observer { topInfo ->
            topInfo?.let { topTeam ->
                binding.teamName.text = topTeam.teamName
                // Fills the info string resource with wins, losses and win rate, in that order.
                binding.teamInfo.text = getString(R.string.team_detail_text, topTeam.win.toString(), topTeam.loss.toString(), topTeam.winRate.toString())
                binding.rankText.text = topTeam.rank.toString()
                binding.ptsText.text = topTeam.pts.toString()
                binding.fgText.text = topTeam.fg.toString()
                binding.fgPerText.text = topTeam.fgA.toString()

                // 팀기록 데이터 세팅
                this.topInfo = topTeam
                teamDetailViewModel.playerRankForTeam(
                    intent.getStringExtra("detailTeam").toString(),
                    topTeam.glkey
                )
            }
        })
    }

    /**
     * 에러 콜백
     */
    fun callbackError() {
        // 팀상세 에러 콜백
        teamDetailViewModel.liveErrorResponse.observe(this, Observer { errorResponse ->
            hideProgress()

            // An error from either view model hides the progress dialog and shows a popup whose
            // button closes the activity.
            ActivityUtil.showErrorPopup(this, errorResponse, object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finish()
                }
            })
        })

        // 일정 에러 콜백
        matchViewModel.liveErrorResponse.observe(this, Observer { errorResponse ->
            hideProgress()

            ActivityUtil.showErrorPopup(this, errorResponse, object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finish()
                }
            })
        })
    }

    /**
     * The progress dialog is driven through BaseApplication with a true/false flag, shared by both
     * tabs.
     */
    fun showProgress() {
        BaseApplication.showDialogProgressbar(this, true)
    }

    fun hideProgress() {
        BaseApplication.showDialogProgressbar(this, false)
    }

    /**
     * Walks the adapter's matches in order and skips any whose gameDate compares after
     * DateUtil.getToday(); it scrolls to the first one dated today or earlier, placing it at the
     * top. index is incremented before the check, so it scrolls to index - 1: if the first two
     * matches are later than today and the third is not, it scrolls to position 2. When no match
     * qualifies, nothing scrolls. getMatchInfo() is dereferenced with !!, so the adapter must
     * already hold match info.
     */
    fun updateScroll() {
        // 오늘 경기있는 날로 포지션 맞추자
        var index = 0
        for (match in teamDetailMatchAdapter.getMatchInfo()!!) {
            ++index
            if (match.gameDate.compareTo(DateUtil.getToday()) > 0) continue

            (binding.recordList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index - 1, 0)

            break
        }
    }

}
