/*
 * Shows the home screen for the selected team: a horizontal team picker above a vertical list of
 * sections built from a home-info response, with a realtime-match section refreshed by polling.
 * onResume requests home info, and its observer picks the section types, sorts them, hands them to
 * HomeAdapter and schedules a poll ten seconds out. Each poll message asks MatchViewModel for this
 * week's matches, and each answer or error schedules the next poll, so polling runs as a chain
 * until onPause removes the pending message. Taps that hit the "relogin" state store their target
 * in fields, request a token refresh, and the token observer opens that target and clears it.
 */
package kr.or.norlario.portalapp.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import java.lang.ref.WeakReference

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.adapter.HomeAdapter
import kr.or.norlario.portalapp.adapter.HomeTeamAdapter
import kr.or.norlario.portalapp.base.BaseFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.FragmentHomeBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.HomeViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MainViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MatchViewModel
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.retrofit.model.Event
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.LinkUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.logEvent

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() {

	private lateinit var mBinding: FragmentHomeBinding
	private lateinit var mHomeAdapter: HomeAdapter
	private lateinit var mHomeTeamAdapter: HomeTeamAdapter
	/**
	 * Read only by startPollingHomeGameScheduleDate as the base for the next poll time; while it
	 * is 0, that method sends the poll with no delay.
	 */
	private var mPollingRequestTime: Long = 0
	val mainViewModel by sharedViewModel<MainViewModel>()
	private val mHomeViewModel: HomeViewModel by viewModel()
	private val mMatchViewModel: MatchViewModel by viewModel()
	private val mAuthViewModel: AuthViewModel by viewModel()
	/**
	 * Holds the section type ids for HomeAdapter; it is cleared and rebuilt on every home-info
	 * answer.
	 */
	private lateinit var mHomeTypeList: ArrayList<Int>
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that builds the
	 * fragment, so poll messages are handled on that thread.
	 */
	private val mPollingHandler = PollingHandler(this)
	private lateinit var mMainActivity: MainActivity
	/**
	 * The pending target of a "relogin" tap, kept until the token observer uses it; mOpenUrl may
	 * also hold the marker "SHORTS" instead of a URL.
	 */
	private var mOpenUrl = ""
	private var mWebViewTitle = ""
	private var mSelectTeamName = ""

	companion object {
		var TAG = HomeFragment::class.simpleName
		const val POLLING_HOME_GAME_SCHEDULE = 1
		/**
		 * 10 * 1000 = 10000 ms between the end of one poll answer and the next request.
		 */
		const val POLLING_DELAY = 10 * 1000L
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		mBinding = FragmentHomeBinding.bind(inflater.inflate(R.layout.fragment_home, container, false))
		return mBinding.root
	}

	/**
	 * Casts the host to MainActivity, so any other host throws here; observers are registered with
	 * viewLifecycleOwner, which exists once onCreateView has returned.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		mMainActivity = activity as MainActivity
		initLayout()
		init()
	}

	private fun initLayout() {
		/** 새로고침 */
		mBinding.refreshView.setOnRefreshListener {
			// The spinner is turned off again by adapterUpdate on success or by the home-info
			// error observer.
			mBinding.refreshView.isRefreshing = true
			requestApi()
		}
	}

	private fun init() {
		mHomeTypeList = ArrayList()
		logEvent(requireContext(), "홈")
		/** 리사이클러뷰 설정 */
		initRecyclerView()

		/** Callback Data 처리 */
		callBackHomeInfo()		// 홈정보 api 처리 callback
		callbackRealtimeInfo()	// 실시간 경기 처리 callback
		callbackToken()
		callbackError()
	}

	/**
	 * The progress shown here is hidden by the home-info observer or its error observer.
	 */
	private fun requestApi() {
		showProgress(mMainActivity)
		// Any pending poll is dropped while home info is reloaded; its answer starts polling again.
		removePollingMsg()
		mHomeViewModel.requestHomeInfo(TeamUtil.getSelectedTeamCode(requireContext()))	// 홈 화면 api 호출
	}

	private fun initRecyclerView() {
		// 팀 목록
		mHomeTeamAdapter = HomeTeamAdapter()
		with(mBinding.teamList) {
			adapter = mHomeTeamAdapter
			layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
		}
		// The team list comes from MainActivity and is loaded once, when the view is set up.
		mHomeTeamAdapter.updateList(mMainActivity.getTeamList())
		mHomeTeamAdapter.setClickTeam(object : HomeTeamAdapter.ClickTeam {
			override fun onClick(teamCode: String, position: Int) {
				// Saves the tapped team code under "theme", redraws every team item, scrolls to
				// the tap, refreshes the bottom bar and then reloads home info.
				SharedPreferenceUtil.setStringValue(context, "theme", teamCode)
				mHomeTeamAdapter.notifyDataSetChanged()
				mBinding.teamList.layoutManager?.scrollToPosition(position)
				mMainActivity.updateBottomLayout()
				requestApi()
			}
		})

		// 홈 화면 정보 목록
		mHomeAdapter = HomeAdapter()
		with(mBinding.homeList) {
			adapter = mHomeAdapter
			layoutManager = LinearLayoutManager(requireContext())
		}
		mHomeAdapter.setClickRealtimeMatch(object : HomeAdapter.ClickRealTimeMatch {
			override fun onClickMore() {
				mMainActivity.clickBottomTab(Config.FragmentId.FRAGMENT_MATCH)
			}

			// type 0 is the main button (reserve before the game, live once started); any other
			// type opens match detail.
			override fun onClickButton(match: Match.Match, type: Int) {
				// 0 = 예매하기, 라이브보기  1: 경기상세
				if (type == 0) {
					if (match.isStarted == 0) {
						// isLogin returns one of three strings; any other value does nothing.
						when (mMainActivity.isLogin()) {
							"isLogin" -> {
								ZenrerixUtil.clickReserveButton(match.tnameH)
								mMainActivity.startContentWebView(mMainActivity, match.reserveUrl, "예매하기", false, false)
							}
							"noLogin" -> {
								ZenrerixUtil.clickReserveButton(match.tnameH)
								ActivityUtil.showLoginPopup(mMainActivity)
							}
							"relogin" -> {
								// Stores the team name, URL and title so the token observer can
								// open the reservation after the refresh.
								mSelectTeamName = match.tnameH
								mOpenUrl = match.reserveUrl
								mWebViewTitle = getString(R.string.reserve_title)
								showProgress(mMainActivity)
								mAuthViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(requireContext()), requireContext())
							} }
					} else {
						// A null liveUrl does nothing; a value starting with "http" (which also
						// covers "https") opens externally, while a relative path such as
						// "/live/1" is appended to the team link.
						match.liveUrl?.let { liveUrl ->
							// 전체 주소면 외부 브라우저로 열기
							if (liveUrl.startsWith("http")) {
								ActivityUtil.openExternalBrowser(mMainActivity, liveUrl)
							} else {
								mMainActivity.startContentWebView(mMainActivity,
									TeamUtil.getTeamLink(requireContext()) + liveUrl,
									getString(R.string.live_title), false, false)
							}
						}
					}
				} else {
					// URL is team link + MATCH_DETAIL_URL + gmkey, so a gmkey of "123" ends the
					// address with "123".
					mMainActivity.startContentWebView(mMainActivity,
						TeamUtil.getTeamLink(requireContext()) + Config.Url.MATCH_DETAIL_URL + match.gmkey,
						getString(R.string.match_detail_title), false, true)
				}
			}
		})

		// (실시간 라이브) 라이브 시청하기 버튼 클릭 Listener
		mHomeAdapter.setClickLiveButton(object : HomeAdapter.ClickLiveButton {
			override fun onClick(url: String?) {
				url?.let {
					ActivityUtil.openExternalBrowser(mMainActivity, url)
				}
			}
		})

		// 배너 Click Listener
		mHomeAdapter.setClickBanner(object : HomeAdapter.ClickBanner {
			override fun onClick(info: Contents.BannerInfo, type: String) {
				LinkUtil.startBannerInLink(requireContext(), info, mMainActivity)
			}
		})

		// 공지사항, 구단뉴스, 실시간라이브 click Listener
		mHomeAdapter.setClickNotice(object : HomeAdapter.ClickNotice {
			override fun onClick(url: String, type: String) {
				// Returns early when DoubleClickUtil reports the tap as a repeat, so one tap opens
				// one page.
				if (!DoubleClickUtil.isPreventDoubleClickShot()) return
				// Team "XX" keeps the notice title and every other team gets the news title; type
				// "live" overrides both.
				var title = getString(R.string.notice_title)
				if (TeamUtil.getSelectedTeamCode(requireContext()) != "XX") {
					title = getString(R.string.news_title)
				}
				if (type == "live") title = getString(R.string.live_title)
				mMainActivity.startContentWebView(mMainActivity, url, title, false, false)
			}
		})

		// 프리뷰/리뷰 click listener
		mHomeAdapter.setClickReport(object : HomeAdapter.ClickReport {
			override fun onClick(url: String) {
				if (!DoubleClickUtil.isPreventDoubleClickShot()) return
				mMainActivity.startContentWebView(mMainActivity, url, getString(R.string.report_title), false, false)
			}
		})

		// 현재 시즌 순위 listener
		mHomeAdapter.setClickRank(object : HomeAdapter.ClickRank {
			override fun onClick() {
				if (!DoubleClickUtil.isPreventDoubleClickShot()) return
				mMainActivity.startContentWebView(mMainActivity,
					TeamUtil.getTeamRankLink(mMainActivity), getString(R.string.home_title3), false, false)
			}
		})

		// 이벤트 listener
		mHomeAdapter.setClickEvent(object : HomeAdapter.ClickEvent {
			override fun onClick(eventDetail: Event.EventDetail) {
				if (!DoubleClickUtil.isPreventDoubleClickShot()) return
				when (mMainActivity.isLogin()) {
					"isLogin" -> { mMainActivity.startContentWebView(mMainActivity, eventDetail.detailUrl, getString(R.string.event_title1), false, false) }
					"noLogin" -> { ActivityUtil.showLoginPopup(mMainActivity) }
					"relogin" -> {
						mOpenUrl = eventDetail.detailUrl
						mWebViewTitle = getString(R.string.event_title1)
						showProgress(mMainActivity)
						mAuthViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(requireContext()), requireContext())
					} }
			}
		})

		// 경기 note listener
		mHomeAdapter.setClickGameNote(object : HomeAdapter.ClickGameNote {
			override fun onClick(url: String) {
				if (!DoubleClickUtil.isPreventDoubleClickShot()) return
				mMainActivity.startContentWebView(mMainActivity, url, getString(R.string.home_title7), false, false)
			}
		})

		// 영상 listener
		mHomeAdapter.setClickMovie(object : HomeAdapter.ClickMovie {
			override fun onClick(url: String) {
				if (!DoubleClickUtil.isPreventDoubleClickShot()) return
				mMainActivity.startContentWebView(mMainActivity, url, getString(R.string.home_title8), false, false)
			}
		})

		// 포토 listener
		mHomeAdapter.setClickPhoto(object : HomeAdapter.ClickPhoto {
			override fun onClick(url: String) {
				if (!DoubleClickUtil.isPreventDoubleClickShot()) return
				mMainActivity.startContentWebView(mMainActivity, url, getString(R.string.home_title9), false, false)
			}
		})

		// 쇼츠 listener
		mHomeAdapter.setClickShorts(object : HomeAdapter.ClickShorts {
			override fun onClick(url: String) {
				if (!DoubleClickUtil.isPreventDoubleClickShot()) return
				mMainActivity.startContentWebView(mMainActivity, url, getString(R.string.home_title12), false, false)
			}
		})

		// 쇼츠 등록하기 listener
		mHomeAdapter.setClickRegShorts(object : HomeAdapter.ClickRegShorts {
			override fun onClick() {
				when (mMainActivity.isLogin()) {
					"isLogin" -> { mMainActivity.showShortReg() }
					"noLogin" -> { ActivityUtil.showLoginPopup(mMainActivity) }
					"relogin" -> {
						// A marker rather than a URL: the token observer sees "SHORTS" and opens
						// shorts registration.
						mOpenUrl = "SHORTS"
						showProgress(mMainActivity)
						mAuthViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(requireContext()), requireContext())
					} }
			}
		})
	}

	private fun callBackHomeInfo() {
		// On each answer, builds the section list in full, from the realtime match plus every
		// block whose data is present and non-empty. Example: team "XX" with rankings, a top
		// banner and notices yields REALTIME_MATCH, RANK, TOP_BANNER, NOTICE before sorting.
		mHomeViewModel.liveHomeInfo.observe(viewLifecycleOwner) {
			// 홈 목록 update
			it.let { homeInfo ->
				mHomeAdapter.updateHomeInfo(homeInfo)
				// adapter에 들어갈 data 순번 정리
				mHomeTypeList.clear()
				mHomeTypeList.add(Config.HomeType.REALTIME_MATCH)
				// RANK is added only when rankingInfo is non-null and non-empty.
				if ((homeInfo.rankingInfo != null) && !homeInfo.rankingInfo.isNullOrEmpty()) { mHomeTypeList.add(Config.HomeType.RANK) }
				// Each banner slot gets its own section type, and only when its list is non-empty.
				homeInfo.bannerInfo?.let { bannerInfo ->
					bannerInfo.topBanner?.takeUnless { topBanner -> topBanner.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.TOP_BANNER) }
					bannerInfo.subBanner?.takeUnless { subBanner -> subBanner.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.BANNER) }
					bannerInfo.bottomBanner?.takeUnless { bottomBanner -> bottomBanner.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.BOTTOM_BANNER) }
					bannerInfo.renewalBanner?.takeUnless { renewalBanner -> renewalBanner.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.RENEWAL) }
				}	// 배너 정보 유무
				homeInfo.contentInfo?.let { contentInfo ->
					// KBL 선택한 경우 공지사항 / 팀 별로 뉴스 데이터 분기
					if (TeamUtil.getSelectedTeamCode(requireContext()) == "XX") {
						contentInfo.noticeContentList?.takeUnless { noticeList -> noticeList.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.NOTICE) }
					} else {
						contentInfo.newsContentList?.takeUnless { newsList -> newsList.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.NEWS) }
					}
					contentInfo.reportContentList?.takeUnless { reportList -> reportList.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.REPORT) }
					contentInfo.gameNoteContentList?.takeUnless { gameNoteList -> gameNoteList.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.GAMENOTE) }
					contentInfo.movieContentList?.takeUnless { movieList -> movieList.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.MOVIE) }
					contentInfo.photoContentList?.takeUnless { photoList -> photoList.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.PHOTO) }
					contentInfo.shortsContentList?.takeUnless { shortsList -> shortsList.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.SHORTS) }
					// The LIVE section is offered only for team "XX".
					if (TeamUtil.getSelectedTeamCode(mBinding.root.context) == "XX") {
						contentInfo.liveContentList?.takeUnless { liveList -> liveList.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.LIVE) }
					}
				}
				// EVENT and FAVORITE_INFO depend only on non-null, not on content.
				homeInfo.eventInfo?.let { mHomeTypeList.add(Config.HomeType.EVENT) }
				homeInfo.recordInfo?.takeUnless { recordInfo -> recordInfo.isNullOrEmpty() }?.let { mHomeTypeList.add(Config.HomeType.PLAYER_RECORD) }
				homeInfo.favoriteInfo?.let { mHomeTypeList.add(Config.HomeType.FAVORITE_INFO) }
				// The popup banner shows only when non-empty and when the stored
				// "todayPopupBanner" value differs from DateUtil.getToday(), so a matching stored
				// date suppresses it for that day.
				homeInfo.popupBannerInfo?.let { popupBannerInfo ->
					if (!popupBannerInfo.isNullOrEmpty() && (DateUtil.getToday() != SharedPreferenceUtil.getStringValue(context, "todayPopupBanner"))) {
						mMainActivity.setPopupBanner(popupBannerInfo)
					}
				}
				// 리스트 재구성
				adapterUpdate()
				// Starts the poll chain ten seconds after each home-info answer.
				addPollingMsg(POLLING_DELAY)
				hideProgress(mMainActivity)
			}
		}
	}

	private fun callbackError() {
		// 홈 정보 api error
		mHomeViewModel.liveErrorResponse.observe(viewLifecycleOwner) {
			ActivityUtil.showErrorPopup(mMainActivity, it, null)
			mBinding.refreshView.isRefreshing = false
			addPollingMsg(POLLING_DELAY)
			hideProgress(mMainActivity)
		}
		// 실시간 경기 정보 error
		mMatchViewModel.liveErrorResponse.observe(viewLifecycleOwner) {
			addPollingMsg(POLLING_DELAY)
		}
		// A failed token refresh logs the user out; the stored target fields are left as they are.
		mAuthViewModel.liveErrorResponse.observe(viewLifecycleOwner) {
			ActivityUtil.showErrorPopup(mMainActivity, it, null)
			mMainActivity.logout()
			hideProgress(mMainActivity)
		}
	}

	private fun adapterUpdate() {
		// Sorting ascending by id makes the Config.HomeType constant values, not the order of the
		// add calls, set the display order.
		mHomeTypeList.sort()
		mHomeAdapter.updateTypeList(mHomeTypeList)
		// Reads the adapter back from the list and sets it again after notifyDataSetChanged, so
		// RecyclerView drops its current item views and binds them all again.
		mHomeAdapter = mBinding.homeList.adapter as HomeAdapter
		mHomeAdapter.notifyDataSetChanged()
		mBinding.homeList.adapter = mHomeAdapter
		mBinding.refreshView.isRefreshing = false
	}

	private fun incomingHandleMessage(msg: Message) {
		// Only POLLING_HOME_GAME_SCHEDULE is handled; other message codes are ignored.
		when (msg.what) {
			POLLING_HOME_GAME_SCHEDULE -> requestMatchInfo()
		}
	}

	override fun onResume() {
		super.onResume()
		ZenrerixUtil.eventEnter("home")
		// The poll queued here is removed at once by requestApi, so polling restarts from the
		// home-info answer (or its error) ten seconds later.
		startPollingHomeGameScheduleDate()
		requestApi()
	}

	private fun requestMatchInfo() {
		// Requests the current Sunday-to-Saturday week. If an exception is thrown, it is swallowed
		// and no request goes out, so nothing reschedules the poll until another addPollingMsg
		// call.
		try {
			val startDate = DateUtil.getNowWeekSun()
			val endDate = DateUtil.getNowWeekSat()
			mMatchViewModel.requestMatchInfo(startDate, endDate, null, TeamUtil.getSelectedTeamCode(mMainActivity), false)
		} catch (e: Exception) { }
	}

	/**
	 * Delay is the time left until mPollingRequestTime + 10000. Example: a stamp of 1000 and a
	 * current time of 5000 give 11000 - 5000 = 6000 ms; if that point is already past, the delay
	 * is 0.
	 */
	private fun startPollingHomeGameScheduleDate() {
		var delay: Long = 0
		if (mPollingRequestTime != 0L) {
			val nextTime = mPollingRequestTime + POLLING_DELAY
			val nowTime = System.currentTimeMillis()
			if (nextTime > nowTime) {
				delay = nextTime-nowTime
			}
		}
		addPollingMsg(delay)
	}

	private fun addPollingMsg(pollingDelay: Long) {
		// Removing first keeps at most one poll message queued at a time.
		removePollingMsg()
		synchronized(mPollingHandler) {
			mPollingHandler.sendEmptyMessageDelayed(POLLING_HOME_GAME_SCHEDULE, pollingDelay)
		}
	}

	private fun removePollingMsg() {
		synchronized(mPollingHandler) {
			if (mPollingHandler.hasMessages(POLLING_HOME_GAME_SCHEDULE)) mPollingHandler.removeMessages(POLLING_HOME_GAME_SCHEDULE)
		}
	}

	private fun callbackRealtimeInfo() {
		// Each match answer updates the realtime section and schedules the next poll ten seconds
		// out, which keeps the chain going.
		mMatchViewModel.liveMatchInfo.observe(viewLifecycleOwner) {
			mHomeAdapter.updateRealtimeMatchInfo(it)
			addPollingMsg(POLLING_DELAY)
		}
	}

	private fun callbackToken() {
		// Both branches save the new accessToken under "crmAccessToken" before opening the stored
		// target.
		mAuthViewModel.liveCrmToken.observe(viewLifecycleOwner) {
			hideProgress(mMainActivity)
			if (mOpenUrl == "SHORTS") {
				SharedPreferenceUtil.setStringValue(requireContext(), "crmAccessToken", it.accessToken)
				mMainActivity.showShortReg()
			} else {
				SharedPreferenceUtil.setStringValue(requireContext(), "crmAccessToken", it.accessToken)
				// A reservation target is recognised by its title, and only then is the reserve
				// click logged with the stored team name.
				if (mWebViewTitle == getString(R.string.reserve_title)) {
					ZenrerixUtil.clickReserveButton(mSelectTeamName)
					mSelectTeamName = ""
				}
				mMainActivity.startContentWebView(mMainActivity, mOpenUrl, mWebViewTitle, false, false)
			}
			// Clearing the fields afterwards means a later token answer does not reopen the same
			// page.
			mOpenUrl = ""
			mWebViewTitle = ""
		}
	}

	override fun onPause() {
		super.onPause()
		// Removes only the queued poll; a request already sent can still answer.
		removePollingMsg()
	}

	/**
	 * Holds the fragment through a WeakReference, so a queued delayed message does not keep it
	 * alive; if it has been collected, the message is dropped.
	 */
	private class PollingHandler(homeFragment: HomeFragment) : Handler() {

		private val homeFragmentWeakReference = WeakReference(homeFragment)
		override fun handleMessage(msg: Message) {
			val homeFragment = homeFragmentWeakReference.get()
			homeFragment?.incomingHandleMessage(msg)
		}
	}
}
