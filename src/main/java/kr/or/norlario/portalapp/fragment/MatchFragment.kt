/*
 * Shows a month of match schedules for a selected team and league in a sticky-header list, and
 * handles taps for match details, live broadcasts, ticket reservations and liking matches. The
 * month and the list mode come from MatchAdapter, the team and league come from the indexes kept
 * here, and requestMatchInfo sends all of them to MatchViewModel, whose LiveData results are
 * observed to refill the adapter. Actions that need a login refresh the token through
 * AuthViewModel when the login state is "relogin". The pending action is kept in the retry fields
 * and replayed once the token callback fires. Setup must run after the activity exists, because
 * every step reads MainActivity.
 */
package kr.or.norlario.portalapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brandongogetap.stickyheaders.StickyLayoutManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.adapter.MatchAdapter
import kr.or.norlario.portalapp.base.BaseFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.FragmentMatchBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MainViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MatchViewModel
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.logEvent
import kr.or.norlario.portalapp.view.StickyHeader.StickyHeaderItem
import kr.or.norlario.portalapp.view.StickyHeader.StickyItem

class MatchFragment: BaseFragment() {

    private lateinit var binding: FragmentMatchBinding
    private lateinit var mainActivity: MainActivity
    private lateinit var matchAdapter: MatchAdapter

    /**
     * Index into mainActivity.getTeamListWithSangmu(); it is set by initLayout and updateTeamInfo
     * and read by requestMatchInfo and the list title.
     */
    var teamIdx = 0
    /**
     * Index into both mainActivity.leagueKey and mainActivity.leagueList, so those two lists must
     * stay aligned.
     */
    var leagueIdx = 0

    val mainViewModel: MainViewModel by sharedViewModel()
    private val matchViewModel: MatchViewModel by viewModel()
    private val authViewModel: AuthViewModel by viewModel()

    /**
     * Retry state for an action interrupted by a token refresh. reTryType is "like" or "reserve"
     * while a refresh is pending and "" otherwise, and callbackToken clears all of these fields
     * after replaying.
     */
    var selectGmKey = ""
    var bookmarkType = -1
    var reTryType = ""
    var reserveUrl = ""
    var reTryTeamName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMatchBinding.bind(inflater.inflate(R.layout.fragment_match, container, false))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws if the host is not MainActivity, and every later step relies on this
        // field.
        mainActivity = activity as MainActivity
        // initLayout must run before init so that teamIdx is resolved before the first request
        // reads it.
        initLayout()
        init()
    }

    private fun initLayout() {
        // Finds the position of the saved team code in the team list. If several entries match,
        // the last one wins; if none match, teamIdx keeps its previous value.
        var teamIndex = 0

        mainActivity.getTeamListWithSangmu().forEach {
            if(TeamUtil.getSelectedTeamCode(this.requireContext()) == it.tcode) {
                teamIdx = teamIndex
                mainActivity.updateTeamIndex(teamIndex)
            }

            teamIndex++
        }
    }

    private fun init() {
        // Each setup starts from the first league and pushes that choice back to the activity.
        leagueIdx = 0
        mainActivity.updateLeagueIndex(leagueIdx)

        logEvent(this.requireContext(), "일정결과")

        // The adapter must exist before requestApi, because the request reads the selected year,
        // month and like filter from it.
        initRecyclerView()
        requestApi()
        callBackMatchInfo()
        callBackDLeagueUrl()
        callBackAddLike()
        callBackDeleteLike()
        callbackToken()
        callbackError()
    }

    private fun initRecyclerView() {
        // The stored "gameSchedule" flag picks the adapter's mode and is then forced to true, so
        // later openings always start with true.
        val isList = SharedPreferenceUtil.getBooleanValues(this@MatchFragment.requireContext(), "gameSchedule")
        matchAdapter = MatchAdapter(isList)

        SharedPreferenceUtil.setBooleanValues(this@MatchFragment.requireContext(), "gameSchedule", true)

        binding.scheduleList.apply {
            this.adapter = matchAdapter
            // StickyLayoutManager takes the adapter so it can find which rows act as sticky
            // headers.
            this.layoutManager = StickyLayoutManager(this@MatchFragment.requireContext(), matchAdapter)
        }

        matchAdapter.setClickButton(buttonClickListener)
        matchAdapter.setClickFilter(filterClickListener)
        matchAdapter.setClickMatchItem(matchClickListener)
        matchAdapter.setClickBroadcastItem(broadcastClickListener)
        matchAdapter.setClickDLeagueBroadcastItem(dLeagueBroadcastClickListener)
        matchAdapter.setClickLikeButton(likeButtonClickListener)
    }

    private val buttonClickListener = object : MatchAdapter.ClickButton {
        override fun onClickButton() {
            requestMatchInfo()
        }
    }

    private val filterClickListener = object : MatchAdapter.ClickFilter {
        override fun onClickFilter(type: String) {
            mainActivity.openDrawer(type, "match")
        }
    }

    private val matchClickListener = object : MatchAdapter.ClickMatchItem {
        override fun onClick(match: Match.Match) {
            mainActivity.startContentWebView(
                mainActivity,
                TeamUtil.getTeamLink(this@MatchFragment.requireContext()) + Config.Url.MATCH_DETAIL_URL + match.gmkey,
                getString(R.string.match_detail_title),
                usingPopup = false,
                usingRefresh = true
            )
        }
    }

    private val broadcastClickListener = object : MatchAdapter.ClickBroadcastItem {
        override fun onClick(match: Match.Match) {
            // An isStarted value of 0 goes down the reservation path. Any other value opens the
            // live stream instead, which needs a non-null liveUrl.
            if(match.isStarted == 0) {
                when(mainActivity.isLogin()) {
                    "isLogin" -> {
                        ZenrerixUtil.clickReserveButton(match.tnameH)
                        mainActivity.startContentWebView(
                            mainActivity,
                            match.reserveUrl,
                            getString(R.string.reserve_title),
                            usingPopup = false,
                            usingRefresh = false
                        )
                    }
                    "noLogin" -> {
                        ZenrerixUtil.clickReserveButton(match.tnameH)
                        ActivityUtil.showLoginPopup(mainActivity)
                    }
                    "relogin" -> {
                        showProgress(mainActivity)

                        reTryTeamName = match.tnameH
                        reTryType = "reserve"
                        reserveUrl = match.reserveUrl
                        val teamCode = TeamUtil.getSelectedTeamCode(this@MatchFragment.requireContext())
                        authViewModel.requestRefreshToken(teamCode, this@MatchFragment.requireContext())
                    }
                }
            } else {
                val liveUrl = match.liveUrl

                if(liveUrl != null) {
                    // Absolute URLs open in the external browser, while relative paths are joined
                    // to the selected team's site and shown in the in-app web view.
                    if(liveUrl.startsWith("http")) {
                        ActivityUtil.openExternalBrowser(mainActivity, liveUrl)
                    } else {
                        mainActivity.startContentWebView(
                            mainActivity,
                            TeamUtil.getTeamLink(this@MatchFragment.requireContext()) + liveUrl,
                            getString(R.string.live_title),
                            usingPopup = false,
                            usingRefresh = false
                        )
                    }
                }
            }
        }
    }

    private val dLeagueBroadcastClickListener = object : MatchAdapter.ClickDLeagueBroadcastItem {
        override fun onClick(gmKey: String?) {
            if(gmKey != null) {
                matchViewModel.dLeagueUrl(gmKey)
            }
        }
    }

    private val likeButtonClickListener = object : MatchAdapter.ClickLikeButton {
        override fun onClick(gmKey: String, bookmarkFlag: Int) {
            when(mainActivity.isLogin()) {
                "isLogin" -> {
                    // A flag of 1 means the match is already liked, so the tap removes the like;
                    // any other value adds it.
                    if(bookmarkFlag == 1) {
                        matchViewModel.deleteLikeMatch(gmKey)
                    } else {
                        matchViewModel.addLikeMatch(gmKey)
                    }
                }
                "noLogin" -> {
                    ActivityUtil.showLoginPopup(mainActivity)
                }
                "relogin" -> {
                    showProgress(mainActivity)

                    reTryType = "like"
                    selectGmKey = gmKey
                    bookmarkType = bookmarkFlag

                    val teamCode = TeamUtil.getSelectedTeamCode(this@MatchFragment.requireContext())
                    authViewModel.requestRefreshToken(teamCode, this@MatchFragment.requireContext())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("schedule")
    }

    private fun requestApi() {
        requestMatchInfo()
    }

    private fun requestMatchInfo() {
        showProgress(mainActivity)

        val startYear = matchAdapter.getSelectedYear()
        // The month is zero-padded and the range runs from day "01" to the last day given by
        // DateUtil. For month 3, start is the year followed by "0301".
        val startMonth = "%02d".format(matchAdapter.getSelectedMonth())
        val startDay = "01"
        val start = startYear.toString() + startMonth + startDay

        val endYear = matchAdapter.getSelectedYear()
        val endMonth = "%02d".format(matchAdapter.getSelectedMonth())
        val endDay = DateUtil.getLastDay(matchAdapter.getSelectedYear(), matchAdapter.getSelectedMonth(), 1)
        val end = endYear.toString() + endMonth + endDay

        val isMyMatch = matchAdapter.getIsMatchLike()

        val lKey = mainActivity.leagueKey[leagueIdx]
        val tCode = mainActivity.getTeamListWithSangmu()[teamIdx].tcode

        // The result arrives through liveMatchInfo, or through liveErrorResponse on failure; both
        // observers hide the progress shown above.
        matchViewModel.requestMatchInfo(start, end, lKey, tCode, isMyMatch)
    }

    private fun callBackMatchInfo() {
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        matchViewModel.liveMatchInfo.observe(viewLifecycleOwner, { matchList ->
            val typeList = arrayListOf<StickyItem>()
            typeList.add(StickyItem())
            typeList.add(StickyHeaderItem())
            typeList.add(StickyItem())
            for(i in 0..matchList.size) {
                typeList.add(StickyItem())
            }

            matchAdapter.updateTypeList(typeList)
            matchAdapter.updateList(matchList, mainActivity.leagueList[leagueIdx], mainActivity.getTeamListWithSangmu()[teamIdx].tname)

            // Auto-scrolling only happens when the adapter reports list mode.
            if(matchAdapter.getIsList()) {
                try {
                    // Scroll to the first match played today or later; if none, to the end of the list
                    var scrolled = false
                    for((index, matchItem) in matchList.withIndex()) {
                        if(matchItem.gameDate == DateUtil.getToday() || matchItem.gameDate >= DateUtil.getToday()) {
                            // A first upcoming match at index 0 scrolls to the very top. Later
                            // indexes scroll to adapter position index + 2, 80dp below the top
                            // edge, which leaves room above that row.
                            if(index == 0) {
                                (binding.scheduleList.layoutManager!! as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                            } else {
                                (binding.scheduleList.layoutManager!! as LinearLayoutManager).scrollToPositionWithOffset(index + 2, SizeUtil.dpToPx(this@MatchFragment.requireContext(), 80f).toInt())
                            }

                            scrolled = true
                            break
                        }
                    }

                    // When every match is before today, the list scrolls to position size + 1,
                    // near the end of the list.
                    if(!scrolled) {
                        (binding.scheduleList.layoutManager!! as LinearLayoutManager).scrollToPositionWithOffset(matchList.size + 1, 0)
                    }
                } catch (e: Exception) { }
            }

            hideProgress(mainActivity)
        })
    }

    private fun callBackDLeagueUrl() {
        // Opens the broadcast URL fetched for a D-League match in the same way as the broadcast
        // tap: absolute URLs go to the browser, relative ones go to the team site. A null response
        // or a null url does nothing.
        matchViewModel.liveDLeagueUrl.observe(viewLifecycleOwner, {url ->
            if(url != null && url.url != null) {
                val liveUrl = url.url!!

                if(liveUrl.startsWith("http")) {
                    ActivityUtil.openExternalBrowser(mainActivity, liveUrl)
                } else {
                    mainActivity.startContentWebView(
                        mainActivity,
                        TeamUtil.getTeamLink(this@MatchFragment.requireContext()) + liveUrl,
                        getString(R.string.live_title),
                        usingPopup = false,
                        usingRefresh = false
                    )
                }
            }
        })
    }

    private fun callBackAddLike() {
        matchViewModel.liveAddLikeMatch.observe(viewLifecycleOwner, {addResponse ->
            if(addResponse != null && addResponse.code() == 200) {
                // The response carries no game key, so it is read from the last path segment of
                // the request URL: a URL ending in "/G123" gives "G123".
                val url = addResponse.raw().request.url.toString()
                val gmKey = url.substring(url.lastIndexOf("/") + 1)


                // Only the affected row's bookmark state changes, with no refetch of the month.
                matchAdapter.updateBookmarkInfo(gmKey, true)
                mainActivity.showToast(getString(R.string.add_like_match))
            }
        })
    }

    private fun callBackDeleteLike() {
        matchViewModel.liveDeleteLikeMatch.observe(viewLifecycleOwner, {delResponse ->
            if(delResponse != null && delResponse.code() == 200) {
                val url = delResponse.raw().request.url.toString()
                val gmKey = url.substring(url.lastIndexOf("/") + 1)

                matchAdapter.updateBookmarkInfo(gmKey, false)
                mainActivity.showToast(getString(R.string.delete_like_match))
            }
        })
    }

    private fun callbackToken() {
        // Runs each time a refreshed token arrives and replays whichever action was pending.
        // reTryType is cleared at the end in every case, so a later refresh replays nothing.
        authViewModel.liveCrmToken.observe(viewLifecycleOwner, { refreshToken ->
            hideProgress(mainActivity)

            if(reTryType == "like") {
                // An empty selectGmKey means no like is pending, so nothing is sent.
                if(selectGmKey != "") {
                    if(bookmarkType == 1) {
                        matchViewModel.deleteLikeMatch(selectGmKey)
                    } else {
                        matchViewModel.addLikeMatch(selectGmKey)
                    }

                    selectGmKey = ""
                    bookmarkType = -1
                }
            } else if(reTryType == "reserve") {
                ZenrerixUtil.clickReserveButton(reTryTeamName)
                mainActivity.startContentWebView(
                    mainActivity,
                    reserveUrl,
                    "예매하기",
                    usingPopup = false,
                    usingRefresh = false
                )

                reserveUrl = ""
                reTryTeamName = ""
            }

            reTryType = ""
        })
    }

    private fun callbackError() {
        // Both error streams show the popup and hide the progress, so a failed refresh or request
        // does not leave the spinner visible.
        matchViewModel.liveErrorResponse.observe(viewLifecycleOwner, { response ->
            ActivityUtil.showErrorPopup(mainActivity, response, null)

            hideProgress(mainActivity)
        })

        authViewModel.liveErrorResponse.observe(viewLifecycleOwner, { response ->
            ActivityUtil.showErrorPopup(mainActivity, response, null)

            hideProgress(mainActivity)
        })
    }

    /**
     * Called from outside to switch league; the stored index is updated before the refetch reads
     * it.
     */
    fun updateLeagueInfo(leagueIdx: Int) {
        this.leagueIdx = leagueIdx
        requestMatchInfo()
    }


    fun updateTeamInfo(teamIdx: Int) {
        this.teamIdx = teamIdx
        requestMatchInfo()
    }

    /**
     * The adapter holds the selected month, so it is updated before requestMatchInfo reads it
     * back.
     */
    fun updateDate(year: Int, month: Int) {
        matchAdapter.setDate(year, month)
        requestMatchInfo()
    }

    /**
     * Returns the year and month joined by "|" with no padding, so month 3 gives "<year>|3".
     */
    fun getDate(): String = "${matchAdapter.getSelectedYear()}|${matchAdapter.getSelectedMonth()}"

    companion object {
        val TAG: String? = MatchFragment::class.simpleName
    }
}
