/*
 * Hosts the main screen: a five-tab bottom bar that swaps fragments, a top bar whose buttons open
 * the ticket, shop, alarm, profile, history and team-change screens, and a sliding drawer that
 * serves either as the match filter picker or as the home popup banner. Push payloads and deep
 * links from the launch intent are routed by the value of isLogin(): "isLogin" handles them at
 * once, "noLogin" sends the user to login first, and "relogin" starts a token refresh. Work
 * waiting on login or refresh is kept in selectTopButton, receiverBundle, receiverFcmData and
 * pinNo. The token observer or the login result later replays it, and the error observer clears
 * it. The observers are registered in init, before any refresh request can be made, because the
 * refresh result only arrives through LiveData.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.aigestudio.wheelpicker.WheelPicker
import com.google.firebase.messaging.RemoteMessage
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.CrmEvent.CrmEventActivity
import kr.or.norlario.portalapp.activity.web.TicketingWebActivity
import kr.or.norlario.portalapp.adapter.HomePopupBannerAdapter
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ActivityMainBinding
import kr.or.norlario.portalapp.datasource.viewModel.AlarmViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MainViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.fragment.MatchFragment
import kr.or.norlario.portalapp.retrofit.model.Alarm
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.BackPressCloseManager
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.FragmentNavigationUtil
import kr.or.norlario.portalapp.util.LinkUtil
import kr.or.norlario.portalapp.util.PermissionUtil
import kr.or.norlario.portalapp.util.PushUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil
import kr.or.norlario.portalapp.view.MainTopView
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {
    /**
     * Created in onCreate; every view access below goes through it, so nothing may touch the views
     * before onCreate has run.
     */
    private lateinit var binding : ActivityMainBinding

    private lateinit var backPressCloseManager: BackPressCloseManager
    private lateinit var fragmentNavigationUtil: FragmentNavigationUtil

    /**
     * Public lateinit lists filled in initLayout. Reading them before onCreate finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var leagueList : ArrayList<String>
    /**
     * Built with a leading null, so it holds one more entry than the leagueKey resource array. For
     * example, three keys give four entries.
     */
    lateinit var leagueKey : ArrayList<String?>
    /**
     * Holds the display names shown in the team picker, in the order returned by
     * getTeamListWithSangmu.
     */
    lateinit var teamTextList : ArrayList<String>

    /**
     * Last positions reported by the league and team wheels, or set through updateLeagueIndex and
     * updateTeamIndex. The confirm button passes them to the match fragment.
     */
    private var selectedLeagueIdx = 0
    private var selectedTeamIdx = 0

    /**
     * Remembers which top button started a token refresh, so callbackToken can open that page once
     * the new token arrives. The show* methods reset it to an empty string.
     */
    private var selectTopButton = ""

    /**
     * True while the sliding drawer is expanded. onBackPressed checks it to close the drawer
     * instead of leaving the screen.
     */
    private var drawerOpen = false
    /**
     * Set on the first setPopupBanner call. Nothing in this class resets it, so later calls in the
     * same activity instance do nothing.
     */
    private var isPopupBannerOpen = false

    /**
     * Deep-link payloads waiting for a login or token refresh to finish. Each is consumed and set
     * back to null by callbackToken or the login result, or dropped by callbackError.
     */
    private var receiverFcmData : RemoteMessage? = null
    private var receiverBundle : Bundle? = null
    private var pinNo : String? = null
    private var errorTime : Long = 0

    /**
     * Koin-provided view models, created lazily on first access. The observers in init are the
     * first access.
     */
    private val alarmViewModel: AlarmViewModel by viewModel()
    private val ticketViewModel: TicketViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModel()

    /**
     * Request code matched in onRequestPermissionsResult to recognise the notification permission
     * answer.
     */
    private var REQUEST_PUSH_PERMISSION_CODE = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding is inflated before init, because init wires listeners onto its views.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters here. init creates fragmentNavigationUtil and registers the observers,
        // which setDeepLink relies on when it requests a refresh. initLayout then needs
        // fragmentNavigationUtil for clickBottomTab.
        init()
        setDeepLink()
        initLayout()
    }

    private fun init() {
        // Created here rather than as field initialisers, because both helpers need the activity
        // or its fragment manager to exist.
        backPressCloseManager = BackPressCloseManager(this)
        fragmentNavigationUtil = FragmentNavigationUtil(supportFragmentManager)

        binding.topView.setTopButtonTabListener(topButtonTabListener)

        // The runtime notification permission only exists from API 33 (TIRAMISU). On older devices
        // no request is made, and onRequestPermissionsResult is never reached for this code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtil.isGrantedPushPermission(this)) {
                requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), REQUEST_PUSH_PERMISSION_CODE)
            }
        }

        // Every bottom button goes through clickBottomTab, which updates the selected state and
        // the colours before it switches fragments.
        binding.matchButton.setOnClickListener {
            clickBottomTab(Config.FragmentId.FRAGMENT_MATCH)
        }

        binding.recordButton.setOnClickListener {
            clickBottomTab(Config.FragmentId.FRAGMENT_RECORD)
        }

        binding.homeButton.setOnClickListener {
            clickBottomTab(Config.FragmentId.FRAGMENT_HOME)
        }

        binding.videoButton.setOnClickListener {
            clickBottomTab(Config.FragmentId.FRAGMENT_VIDEO)
        }

        binding.moreButton.setOnClickListener {
            clickBottomTab(Config.FragmentId.FRAGMENT_MORE)
        }

        // Each callback only registers an observer. Nothing is fetched here; data arrives when the
        // view models are asked later, for example in onResume or setDeepLink.
        callbackBadgeCount()
        callbackPushContent()
        callbackToken()
        callbackError()
    }

    /**
     * Routes the launching intent. If it has an fcmDataBundle or fcmData extra, each one present
     * is handled in turn, so both run when both exist. Otherwise a "deepLink" extra is checked for
     * the ticket pin path.
     */
    private fun setDeepLink() {
        // The push path is checked first, so a "deepLink" extra is ignored whenever a push extra
        // exists.
        if (intent.hasExtra("fcmData") || intent.hasExtra("fcmDataBundle")) {
            if (intent.hasExtra("fcmDataBundle")) {
                val bundle = intent.getBundleExtra("fcmDataBundle")

                // For CRM bundles, the outLink type opens the OUT_LINK value in an external
                // browser with no login check. Other CRM bundles need login only when their
                // isLogin value is "true".
                if (bundle?.get("channel") == "CRM") {
                    if (bundle?.get("type") == "outLink") {
                        // The string template turns a missing OUT_LINK into the text "null", which
                        // is then passed to the browser helper.
                        val outLink = bundle.get("OUT_LINK")
                        ActivityUtil.openExternalBrowser(this@MainActivity, "${outLink}")
                    } else {
                        // The template turns a missing isLogin value into "null", so only an
                        // explicit "true" sends the bundle through the login check.
                        if ("${bundle?.get("isLogin")}" == "true") {
                            // The three branches are the only values handled. Any other value from
                            // isLogin() leaves the bundle unprocessed and not stored.
                            when (isLogin()) {
                                "relogin" -> {
                                    showProgress()
                                    // Stored before the refresh starts, so callbackToken can
                                    // replay it through PushUtil once the new token arrives.
                                    receiverBundle = bundle
                                    mainViewModel.requestRefreshToken(
                                        TeamUtil.getSelectedTeamCode(this),
                                        TokenUtil.getRefreshToken(this),
                                        this
                                    )
                                }
                                "isLogin" -> {
                                    PushUtil.checkPushDataBundle(this, bundle)
                                }
                                "noLogin" -> {
                                    // Kept until loginActivityResult returns. It is replayed only
                                    // on RESULT_OK and discarded on any other result.
                                    receiverBundle = bundle
                                    loginLaunch()
                                }
                            }
                        } else {
                            // CRM bundles that do not ask for login are handed to PushUtil at
                            // once, whatever the login state.
                            PushUtil.checkPushDataBundle(this, bundle)
                        }
                    }
                } else {
                    // Bundles from any other channel always go through the login check before
                    // being handled.
                    when (isLogin()) {
                        "relogin" -> {
                            showProgress()
                            receiverBundle = bundle
                            mainViewModel.requestRefreshToken(
                                TeamUtil.getSelectedTeamCode(this),
                                TokenUtil.getRefreshToken(this),
                                this
                            )
                        }
                        "isLogin" -> {
                            PushUtil.checkPushDataBundle(this, bundle)
                        }
                        "noLogin" -> {
                            receiverBundle = bundle
                            loginLaunch()
                        }
                    }
                }
            }

            if (intent.hasExtra("fcmData")) {
                // The RemoteMessage path mirrors the bundle path. Here, though, the out-link type
                // is matched as "OUT_LINK" and the URL is read from the "outLink" data key.
                val data = intent.getParcelableExtra<RemoteMessage>("fcmData")

                if (data?.data?.get("channel") == "CRM") {
                    if (data?.data?.get("type") == "OUT_LINK") {
                        // The !! holds because reaching this line needs data?.data?.get("channel")
                        // to equal "CRM", which cannot happen when data is null.
                        val outLink = data!!.data["outLink"]
                        ActivityUtil.openExternalBrowser(this@MainActivity, "${outLink}")
                    } else {
                        if ("${data?.data?.get("isLogin")}" == "true") {
                            when (isLogin()) {
                                "relogin" -> {
                                    showProgress()
                                    receiverFcmData = data
                                    mainViewModel.requestRefreshToken(
                                        TeamUtil.getSelectedTeamCode(this),
                                        TokenUtil.getRefreshToken(this),
                                        this
                                    )
                                }
                                "isLogin" -> {
                                    PushUtil.checkPushData(this, data)
                                }
                                "noLogin" -> {
                                    receiverFcmData = data
                                    loginLaunch()
                                }
                            }
                        } else {
                            PushUtil.checkPushData(this, data)
                        }
                    }
                } else {
                    when (isLogin()) {
                        "relogin" -> {
                            showProgress()
                            receiverFcmData = data
                            mainViewModel.requestRefreshToken(
                                TeamUtil.getSelectedTeamCode(this),
                                TokenUtil.getRefreshToken(this),
                                this
                            )
                        }
                        "isLogin" -> {
                            PushUtil.checkPushData(this, data)
                        }
                        "noLogin" -> {
                            receiverFcmData = data
                            loginLaunch()
                        }
                    }
                }
            }
        } else if (intent.hasExtra("deepLink")) {
            // The template turns a missing extra into "null", which is not empty and does not
            // contain the prefix, so it falls through with no effect.
            var link = "${intent.getStringExtra("deepLink")}"

            if (link != "") {
                // Only links with this prefix are handled. The pin is what remains after every
                // occurrence of the prefix is removed, for example "/link/t-gift/123" gives "123".
                if (link.contains("/link/t-gift/")) {
                    pinNo = link.replace("/link/t-gift/", "")

                    when (isLogin()) {
                        "relogin" -> {
                            // pinNo was already stored above, so callbackToken opens the ticket
                            // box with it after the refresh. loginActivityResult does the same
                            // after login.
                            showProgress()
                            mainViewModel.requestRefreshToken(
                                TeamUtil.getSelectedTeamCode(this),
                                TokenUtil.getRefreshToken(this),
                                this
                            )
                        }
                        "isLogin" -> {
                            showTicketBoxWithPinNo("${pinNo}")
                        }
                        "noLogin" -> {
                            loginLaunch()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the content web view for each alarm content result. The title is the video title only
     * for type "HIGHLIGHT" and stays empty for every other type.
     */
    private fun callbackPushContent() {
        alarmViewModel.liveAlarmContentInfo.observe(this, Observer {
            // Hides the progress indicator; this callback has no showProgress call, so one shown
            // elsewhere is cleared here.
            hideProgress()
            var title = ""

            when (it.type) {
                "HIGHLIGHT" -> {
                    title = getString(R.string.video_title)
                }
                else -> {}
            }
            startContentWebView(this, it.contentUrl, title, usingPopup = false, usingRefresh = false)
        })
    }

    /**
     * Shows the ticket count badge only when the response code is 0 and the count is non-zero. For
     * example, code 0 and count 3 shows "3"; count 0 or any other code hides it. A null response
     * leaves the badge as it was.
     */
    private fun callbackBadgeCount() {
        ticketViewModel.liveTicketCountResponse.observe(this, Observer {
            if(it!=null) {
                when (it.code) {
                    0 -> {
                        if (it.count != 0) {
                            binding.topView.ticketBadge.visibility = View.VISIBLE
                            binding.topView.ticketBadge.text = "${it.count}"
                        } else {
                            binding.topView.ticketBadge.visibility = View.GONE
                        }
                    }
                    else -> {
                        binding.topView.ticketBadge.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Runs after a successful token refresh. It saves the new CRM access token, then finishes
     * whatever started the refresh.
     */
    private fun callbackToken() {
        mainViewModel.liveCrmToken.observe(this, Observer {
            hideProgress()
            SharedPreferenceUtil.setStringValue(this, "crmAccessToken", it.accessToken)
            // A pending top button is handled first, and return@Observer skips the replay below. A
            // payload stored in the same round is then left waiting for a later emission.
            when (selectTopButton) {
                "TICKET" -> {
                    showTicketPage(TeamUtil.getSelectedTeamCode(this))
                    return@Observer
                }
                "SHOP" -> {
                    showShop()
                    return@Observer
                }
                "ALARM" -> {
                    showAlarmPage(0)
                    return@Observer
                }
                "PROFILE" -> {
                    showMyPage()
                    return@Observer
                }
                "VIEWHISTORY" -> {
                    showHistoryPage()
                    return@Observer
                }
                else -> {}
            }

            // Each pending payload is replayed once, then nulled, so a later token emission does
            // not open it again.
            if (receiverBundle != null) {
                PushUtil.checkPushDataBundle(this, receiverBundle!!)
                receiverBundle = null
            }
            if (receiverFcmData != null) {
                PushUtil.checkPushData(this, receiverFcmData!!)
                receiverFcmData = null
            }
            if (pinNo != null) {
                showTicketBoxWithPinNo("${pinNo}")
                pinNo = null
            }
        })
    }

    /**
     * A ticket error only hides the badge. A main view model error, which includes a failed token
     * refresh, shows a popup and discards every pending deep-link payload.
     */
    private fun callbackError() {
        ticketViewModel.liveErrorResponse.observe(this, Observer {
            binding.topView.ticketBadge.visibility = View.GONE
        })
        mainViewModel.liveErrorResponse.observe(this, Observer {
            hideProgress()
            ActivityUtil.showErrorPopup(this, it, null)

            receiverFcmData = null
            receiverBundle = null
            pinNo = null
        })
    }

    private fun initLayout() {
        // getSelectedPosition falls back to FRAGMENT_HOME when no bottom button is selected. On a
        // fresh start the home tab is therefore shown, and an already selected non-home tab is
        // left as it is.
        if (getSelectedPosition() == Config.FragmentId.FRAGMENT_HOME) {
            clickBottomTab(Config.FragmentId.FRAGMENT_HOME)
        }
        // Runs in every case, so the bottom bar colours match the theme even when no tab click
        // happened above.
        updateBottomLayout()

        val leagueArr = resources.getStringArray(R.array.leagueName)
        leagueList = ArrayList()

        leagueArr.forEach {
            leagueList.add(it)
        }

        val leagueKeyArr = resources.getStringArray(R.array.leagueKey)
        leagueKey = ArrayList()
        // The null goes in before the resource keys, which shifts every key one position later
        // than in the resource array.
        leagueKey.add(null)

        leagueKeyArr.forEach {
            leagueKey.add(it)
        }

        binding.drawerLayout.leagueTypePicker.data = leagueList

        // The year wheel runs from 1997 through next year, since the end is the current year plus
        // one.
        binding.drawerLayout.yearPicker.setYearStart(1997)
        binding.drawerLayout.yearPicker.setYearEnd(DateUtil.getNowDate("year") + 1)

        binding.drawerLayout.yearPicker.setOnItemSelectedListener(object :
            WheelPicker.OnItemSelectedListener {
            override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                // Writes the chosen value back into the picker's own selected year. The confirm
                // listener later reads selectedYear from the picker, not from this callback.
                binding.drawerLayout.yearPicker.selectedYear = "$data".toInt()
            }
        })

        binding.drawerLayout.monthPicker.setOnItemSelectedListener(object :
            WheelPicker.OnItemSelectedListener {
            override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                binding.drawerLayout.monthPicker.selectedMonth = "$data".toInt()
            }
        })

        teamTextList = ArrayList()
        getTeamListWithSangmu().forEach {
            teamTextList.add(it.tname)
        }

        binding.drawerLayout.teamPicker.data = teamTextList

        // Both wheels share one listener, which tells them apart by view id.
        binding.drawerLayout.leagueTypePicker.setOnItemSelectedListener(filterSelectedListener)
        binding.drawerLayout.teamPicker.setOnItemSelectedListener(filterSelectedListener)

        binding.drawerLayout.confirmButton.setOnClickListener(confirmButtonClickListener)
        binding.drawerLayout.cancelButton.setOnClickListener(cancelButtonClickListener)
        // Both popup buttons share one listener, which branches on the clicked view's id.
        binding.drawerLayout.todayNoMore.setOnClickListener(homePopupClickListener)
        binding.drawerLayout.closeButton.setOnClickListener(homePopupClickListener)
    }

    /**
     * Login goes through loginActivityResult so pending push and pin data can be replayed or
     * cleared when login returns.
     */
    fun loginLaunch() {
        val intent = Intent(this, LoginActivity::class.java)
        loginActivityResult.launch(intent)
    }

    fun logoutLaunch(intent: Intent) {
        logoutActivityResult.launch(intent)
    }

    /**
     * Sizes the banner pager as a square as wide as the screen, for example 1080 px wide gives
     * 1080 x 1080. It fills the adapter, routes taps to LinkUtil, and opens the drawer in banner
     * mode. It works only once per activity instance.
     */
    fun setPopupBanner(list: ArrayList<Contents.PopupBannerInfo>) {
        if (!isPopupBannerOpen) {
            isPopupBannerOpen = true

            // The !! chain throws if any link is null. It relies on the application context and
            // its display metrics being present.
            var measureWidth = applicationContext?.resources?.displayMetrics?.widthPixels!!

            var layoutParams = binding.drawerLayout.pagerLayout.layoutParams
            layoutParams.height = measureWidth
            layoutParams.width = measureWidth
            binding.drawerLayout.pagerLayout.layoutParams = layoutParams

            var popupBannerAdapter = HomePopupBannerAdapter()
            binding.drawerLayout.popupBannerPager.adapter = popupBannerAdapter
            // The adapter is set on the pager before its list is filled, so the pager shows the
            // items when the list update arrives.
            popupBannerAdapter.updateList(list)

            popupBannerAdapter.setClickItem(object : HomePopupBannerAdapter.ClickItem {
                override fun onClick(info: Contents.PopupBannerInfo) {
                    LinkUtil.startPopupBannerLink(this@MainActivity, info, this@MainActivity)
                }
            } )

            openDrawer("banner", "home")
        }
    }

    /**
     * pageType "match" shows the filter layout, and type then picks the league wheel, the team
     * wheel or, for any other type, the year/month date wheels. pageType "home" shows the banner
     * layout. Every call, whatever pageType is, expands the panel and locks it against touch.
     */
    fun openDrawer(type: String, pageType: String) {
        if (pageType == "match") {
            binding.drawerLayout.matchLayout.visibility = View.VISIBLE
            binding.drawerLayout.bannerLayout.visibility = View.GONE

            when (type) {
                "league" -> {
                    binding.drawerLayout.leagueTypePicker.visibility = View.VISIBLE
                    binding.drawerLayout.teamPicker.visibility = View.GONE
                    binding.drawerLayout.dateLayout.visibility = View.GONE
                    binding.drawerLayout.drawerTitle.text = getString(R.string.season_title)

                    try {
                        // Pre-selects the league index held by the most recently added fragment.
                        // If that fragment is not a MatchFragment, the cast throws and position 0
                        // is used.
                        binding.drawerLayout.leagueTypePicker.setSelectedItemPosition(
                            (supportFragmentManager.fragments.last() as MatchFragment).leagueIdx, false)
                    } catch (e: Exception) {
                        binding.drawerLayout.leagueTypePicker.setSelectedItemPosition(0, false)
                    }
                }
                "team" -> {
                    binding.drawerLayout.leagueTypePicker.visibility = View.GONE
                    binding.drawerLayout.teamPicker.visibility = View.VISIBLE
                    binding.drawerLayout.dateLayout.visibility = View.GONE
                    binding.drawerLayout.drawerTitle.text = getString(R.string.club_title)

                    binding.drawerLayout.teamPicker.setSelectedItemPosition(
                        (supportFragmentManager.fragments.last() as? MatchFragment)?.teamIdx ?: 0, false)
                }
                else -> {
                    binding.drawerLayout.leagueTypePicker.visibility = View.GONE
                    binding.drawerLayout.teamPicker.visibility = View.GONE
                    binding.drawerLayout.dateLayout.visibility = View.VISIBLE
                    binding.drawerLayout.drawerTitle.text = "날짜 선택"

                    try {
                        // getDate returns a string of the form year|month. Element 0 becomes the
                        // year, element 1 the month. A failed cast or parse falls back to the
                        // current year and month.
                        var date = (supportFragmentManager.fragments.last() as MatchFragment).getDate()
                        binding.drawerLayout.yearPicker.selectedYear = date.split("|")[0].toInt()
                        binding.drawerLayout.monthPicker.selectedMonth = date.split("|")[1].toInt()
                    } catch (e: Exception) {
                        binding.drawerLayout.yearPicker.selectedYear = DateUtil.getNowDate("year")
                        binding.drawerLayout.monthPicker.selectedMonth = DateUtil.getNowDate("month")
                    }
                }
            }
        } else {
            if (pageType == "home") {
                binding.drawerLayout.matchLayout.visibility = View.GONE
                binding.drawerLayout.bannerLayout.visibility = View.VISIBLE
            }
        }

        // Touch is disabled while expanded so the panel can only be closed by the buttons or back.
        // closeDrawer re-enables it.
        binding.drawer.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        binding.drawer.isTouchEnabled = false
        drawerOpen = true
    }

    private fun closeDrawer() {
        binding.drawer.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        binding.drawer.isTouchEnabled = true
        drawerOpen = false
    }

    /**
     * Back closes an open drawer first. Only when the drawer is closed does BackPressCloseManager
     * decide whether to leave.
     */
    override fun onBackPressed() {
        if (drawerOpen) {
            closeDrawer()
        } else {
            backPressCloseManager.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // The badge count and FCM token check run only for a stored, non-empty membership number.
        // Otherwise the badge is hidden.
        var membershipNo = SharedPreferenceUtil.getStringValue(this, "membershipNo")
        if (membershipNo != null && membershipNo != "") {
            // The access token is read through a string template, so a missing value is sent as
            // the text "null".
            ticketViewModel.retrieveBadgeCount(Tickets.TicketCountRequest(membershipNo, "APP", "${SharedPreferenceUtil.getStringValue(this, "accessToken")}"))
            checkFcmToken()
        } else {
            binding.topView.ticketBadge.visibility = View.GONE

        }

        //상단 팀 교체
        for (team in getTeamList()) {
            // Every team is compared with the favourite team code, with no early exit, and the top
            // view gets a label for each match. Codes "XX" and "64" use fixed labels instead of
            // the team name.
            if (team.tcode == TeamUtil.getFavoriteTeamCode(this)) {
                //커스텀 팀 명칭
                if (team.tcode == "XX") {
                    binding.topView.updateEmblemAndText("KBL")
                } else if (team.tcode == "64") {
                    binding.topView.updateEmblemAndText("한국가스공사")
                } else {
                    binding.topView.updateEmblemAndText(team.tname)
                }
            }
        }
    }
    /**
     * Handles top bar buttons. Taps rejected by the double-click guard are dropped before
     * selectTopButton is touched.
     */
    private val topButtonTabListener = object : MainTopView.TopButtonTabListener {
        override fun onClickTopButton(type: String) {
            if (!DoubleClickUtil.isPreventDoubleClickShot()) {
                return
            }

            // Recorded before branching, so that if a "relogin" branch starts a refresh,
            // callbackToken knows which page to open afterwards.
            selectTopButton = type

            when (type) {
                "TICKET" -> {
                    when (isLogin()) {
                        "relogin" -> {
                            showProgress()
                            mainViewModel.requestRefreshToken(
                                TeamUtil.getSelectedTeamCode(this@MainActivity),
                                TokenUtil.getRefreshToken(this@MainActivity),
                                this@MainActivity
                            )
                        }
                        "isLogin" -> {
                            showTicketPage(TeamUtil.getSelectedTeamCode(this@MainActivity))
                        }
                        "noLogin" -> {
                            // Logged-out users get a login popup here rather than loginLaunch, so
                            // nothing is stored for replay.
                            ActivityUtil.showLoginPopup(this@MainActivity)
                        }
                    }
                }
                "SHOP" -> {
                    showShop()
                }
                "ALARM" -> {
                    when (isLogin()) {
                        "relogin" -> {
                            showProgress()
                            mainViewModel.requestRefreshToken(
                                TeamUtil.getSelectedTeamCode(this@MainActivity),
                                TokenUtil.getRefreshToken(this@MainActivity),
                                this@MainActivity
                            )
                        }
                        "isLogin" -> {
                            showAlarmPage(0)
                        }
                        "noLogin" -> {
                            ActivityUtil.showLoginPopup(this@MainActivity)
                        }
                    }
                }
                "PROFILE" -> {
                    when (isLogin()) {
                        "relogin" -> {
                            showProgress()
                            mainViewModel.requestRefreshToken(
                                TeamUtil.getSelectedTeamCode(this@MainActivity),
                                TokenUtil.getRefreshToken(this@MainActivity),
                                this@MainActivity
                            )
                        }
                        "isLogin" -> {
                            showMyPage()
                        }
                        "noLogin" -> {
                            ActivityUtil.showLoginPopup(this@MainActivity)
                        }
                    }
                }
                "VIEWHISTORY" -> {
                    when (isLogin()) {
                        "relogin" -> {
                            showProgress()
                            mainViewModel.requestRefreshToken(
                                TeamUtil.getSelectedTeamCode(this@MainActivity),
                                TokenUtil.getRefreshToken(this@MainActivity),
                                this@MainActivity
                            )
                        }
                        "isLogin" -> {
                            showHistoryPage()
                        }
                        "noLogin" -> {
                            ActivityUtil.showLoginPopup(this@MainActivity)
                        }
                    }
                }
                "CHANGE" -> {
                    // The result of the team selection screen goes to teamSettingActivityResult.
                    val intent = Intent(this@MainActivity, TeamSelectActivity::class.java)
                    teamSettingActivityResult.launch(intent)
                }
            }
        }
    }

    fun showMyPage() {
        selectTopButton = ""
        // My page is launched through logoutActivityResult, so a RESULT_OK return switches to the
        // home tab.
        logoutLaunch(Intent(this, MyPageActivity::class.java))
    }

    fun showTicketPage(teamCode: String) {
        selectTopButton = ""
        val intent = Intent(this, TicketingWebActivity::class.java)
        intent.putExtra("reserveTeam", teamCode)
        startActivity(intent)
    }

    fun showTicketBoxWithIndex(index: Int) {
        val intent = Intent(this, TicketBoxActivity::class.java)
        intent.putExtra("selectIndex", index)
        intent.putExtra("reserveOption", "my")
        startActivity(intent)
    }

    fun showTicketBoxWithPinNo(pinNo: String) {
        val intent = Intent(this, TicketBoxActivity::class.java)
        // Always opens the ticket box at index 1 with the "my" option. An empty pin adds no
        // "pinNo" extra.
        intent.putExtra("selectIndex", 1)
        intent.putExtra("reserveOption", "my")

        if (pinNo != "") {
            intent.putExtra("pinNo", pinNo)
        }

        startActivity(intent)
    }

    fun showAlarmPage(index: Int) {
        selectTopButton = ""
        val intent = Intent(this@MainActivity, AlarmActivity::class.java)
        intent.putExtra("selectIndex", index)
        // Goes through alarmActivityResult, which can switch to the match tab with a chosen
        // schedule mode.
        alarmActivityResult.launch(intent)
    }

    fun showDirectView() {
        // Switches to the more tab first, so that tab is showing when the started activity is
        // closed.
        clickBottomTab(Config.FragmentId.FRAGMENT_MORE)
        startActivity(Intent(this, CheckWatchActivity::class.java))
    }

    fun showEventList(index: Int) {
        clickBottomTab(Config.FragmentId.FRAGMENT_MORE)
        val intent = Intent(this@MainActivity, CrmEventActivity::class.java)
        intent.putExtra("selectIndex", index)
        startActivity(intent)
    }

    fun showContentPage(url: String) {
        startContentWebView(this, url, getString(R.string.notice_title), false, false)
    }

    fun showSchedule(type: String) {
        // Stores true only for "SCHEDULE" and false for anything else. The match tab is then
        // opened.
        SharedPreferenceUtil.setBooleanValues(this, "gameSchedule", type == "SCHEDULE")
        clickBottomTab(Config.FragmentId.FRAGMENT_MATCH)
    }

    fun showShop() {
        // The URL is the stored shop URL with the stored access token appended directly. A missing
        // value appears as the text "null".
        ActivityUtil.openExternalBrowser(this, "${SharedPreferenceUtil.getStringValue(this, "shopUrl")}${SharedPreferenceUtil.getStringValue(this, "accessToken")}")
    }

    fun showEventDetail(index: Int, type: String, eventGuid: String) {
        clickBottomTab(Config.FragmentId.FRAGMENT_MORE)
        val intent = Intent(this@MainActivity, CrmEventActivity::class.java)
        intent.putExtra("selectIndex", index)
        intent.putExtra("eventType", type)
        intent.putExtra("eventGuid", eventGuid)
        startActivity(intent)
    }

    fun showShortReg() {
        startActivity(Intent(this, ShortRecordActivity::class.java))
    }

    fun showHistoryPage() {
        selectTopButton = ""
        startActivity(Intent(this, DirectHistoryActivity::class.java))
    }

    /**
     * Records the wheel position only. Nothing is applied until the confirm button is pressed.
     */
    private val filterSelectedListener = object : WheelPicker.OnItemSelectedListener {
        override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
            // The !! assumes the wheel always passes itself. Any picker whose id is not
            // leagueTypePicker is treated as the team wheel.
            if (picker!!.id == R.id.leagueTypePicker) {
                selectedLeagueIdx = position
            } else {
                selectedTeamIdx = position
            }
        }
    }

    private val confirmButtonClickListener = View.OnClickListener {
        if (!DoubleClickUtil.isPreventDoubleClickShot()) {
            return@OnClickListener
        }

        // The visible wheel, set by openDrawer, decides which update the most recently added
        // fragment receives. The checks run in order league, team, date.
        if (binding.drawerLayout.leagueTypePicker.visibility == View.VISIBLE) {
            try {
                (supportFragmentManager.fragments.last() as MatchFragment).updateLeagueInfo(selectedLeagueIdx)
            } catch (e: Exception) {

            }
        } else if (binding.drawerLayout.teamPicker.visibility == View.VISIBLE) {
            try {
                (supportFragmentManager.fragments.last() as MatchFragment).updateTeamInfo(selectedTeamIdx)
            } catch (e: Exception) {

            }
        } else if (binding.drawerLayout.dateLayout.visibility == View.VISIBLE) {
            try {
                val year = binding.drawerLayout.yearPicker.selectedYear
                val month = binding.drawerLayout.monthPicker.selectedMonth

                (supportFragmentManager.fragments.last() as MatchFragment).updateDate(year, month)
            } catch (e: Exception) {

            }
        }

        // The drawer closes after every confirm that passes the double-click guard, whether or not
        // the fragment update succeeded.
        closeDrawer()
    }

    private val cancelButtonClickListener = View.OnClickListener {
        if (!DoubleClickUtil.isPreventDoubleClickShot()) {
            return@OnClickListener
        }
        closeDrawer()
    }

    private val homePopupClickListener = View.OnClickListener {
        when (it?.id) {
            R.id.closeButton -> {
                closeDrawer()
            }
            R.id.todayNoMore -> {
                // Stores today's date under "todayPopupBanner" before closing. The close button
                // only closes.
                SharedPreferenceUtil.setStringValue(this, "todayPopupBanner", DateUtil.getToday())
                closeDrawer()
            }
        }
    }

     private val teamSettingActivityResult: ActivityResultLauncher<Intent> =
         registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    RESULT_OK -> {

                    }
                    else -> {

                    }
                }
            }

    /**
     * On RESULT_OK it switches to home and replays each pending payload. On any result, including
     * cancel, all three are then cleared, so an abandoned login drops them.
     */
    private val loginActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    clickBottomTab(Config.FragmentId.FRAGMENT_HOME)
                    if (receiverBundle != null) {
                        PushUtil.checkPushDataBundle(this, receiverBundle!!)
                    }
                    if (receiverFcmData != null) {
                        PushUtil.checkPushData(this, receiverFcmData!!)
                    }
                    if (pinNo != null) {
                        showTicketBoxWithPinNo("${pinNo}")
                    }
                }
                else -> {


                }
            }
            receiverBundle = null
            receiverFcmData = null
            pinNo = null
        }

    /**
     * A RESULT_OK return from the screen launched via logoutLaunch switches to the home tab. Other
     * results do nothing.
     */
    private val logoutActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    clickBottomTab(Config.FragmentId.FRAGMENT_HOME)
                }
                else -> {
                }
            }
        }

    private val alarmActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // A missing data intent or scheduleType extra compares unequal to "SCHEDULE"
                    // and stores false.
                    SharedPreferenceUtil.setBooleanValues(this, "gameSchedule", result.data?.getStringExtra("scheduleType") == "SCHEDULE")
                    clickBottomTab(Config.FragmentId.FRAGMENT_MATCH)
                }
                else -> {
                }
            }
        }

    /**
     * Reads which bottom button is selected, checking home, match, record, video, more in that
     * order. It returns FRAGMENT_HOME when none is selected.
     */
    fun getSelectedPosition(): Int {
        var index = Config.FragmentId.FRAGMENT_HOME

        if (binding.homeButton.isSelected) {
            index = Config.FragmentId.FRAGMENT_HOME
        } else if (binding.matchButton.isSelected) {
            index = Config.FragmentId.FRAGMENT_MATCH
        } else if (binding.recordButton.isSelected) {
            index = Config.FragmentId.FRAGMENT_RECORD
        } else if (binding.videoButton.isSelected) {
            index = Config.FragmentId.FRAGMENT_VIDEO
        } else if (binding.moreButton.isSelected) {
            index = Config.FragmentId.FRAGMENT_MORE
        }

        return index
    }

    /**
     * Selection and colours are updated before the fragment for that tab is shown in
     * fragmentLayout.
     */
    fun clickBottomTab(clickIndex: Int) {
        setSelectedBottomTabView(clickIndex)
        fragmentNavigationUtil.addFragmentToOtherTab(R.id.fragmentLayout, clickIndex)
    }

    /**
     * Clears all five buttons, then selects the one matching the index. An index matching no tab
     * leaves all of them unselected.
     */
    private fun setSelectedBottomTabView(selectedIndex: Int) {
        binding.homeButton.isSelected = false
        binding.matchButton.isSelected = false
        binding.recordButton.isSelected = false
        binding.videoButton.isSelected = false
        binding.moreButton.isSelected = false

        when (selectedIndex) {
            Config.FragmentId.FRAGMENT_MATCH -> {
                binding.matchButton.isSelected = true
            }
            Config.FragmentId.FRAGMENT_RECORD -> {
                binding.recordButton.isSelected = true
            }
            Config.FragmentId.FRAGMENT_HOME -> {
                binding.homeButton.isSelected = true
            }
            Config.FragmentId.FRAGMENT_VIDEO -> {
                binding.videoButton.isSelected = true
            }
            Config.FragmentId.FRAGMENT_MORE -> {
                binding.moreButton.isSelected = true
            }

        }
        updateBottomLayout()
    }

    /**
     * Tints each tab icon and label from the stored theme code and that view's own isSelected
     * state. The home image is swapped by theme code alone.
     */
    fun updateBottomLayout() {
        var code = SharedPreferenceUtil.getStringValue(this, "theme")

        binding.homeImg.setImageDrawable(resources.getDrawable(TeamUtil.getHomeIcon(code)))
        binding.matchImg.setColorFilter(
            resources.getColor(
                TeamUtil.getBottomColor(
                    code,
                    binding.matchImg.isSelected
                )
            )
        )
        binding.matchText.setTextColor(
            resources.getColor(
                TeamUtil.getBottomColor(
                    code,
                    binding.matchText.isSelected
                )
            )
        )
        binding.recordImg.setColorFilter(
            resources.getColor(
                TeamUtil.getBottomColor(
                    code,
                    binding.recordImg.isSelected
                )
            )
        )
        binding.recordText.setTextColor(
            resources.getColor(
                TeamUtil.getBottomColor(
                    code,
                    binding.recordText.isSelected
                )
            )
        )
        binding.mediaImg.setColorFilter(
            resources.getColor(
                TeamUtil.getBottomColor(
                    code,
                    binding.mediaImg.isSelected
                )
            )
        )
        binding.videoText.setTextColor(
            resources.getColor(
                TeamUtil.getBottomColor(
                    code,
                    binding.videoText.isSelected
                )
            )
        )
        binding.moreImg.setColorFilter(
            resources.getColor(
                TeamUtil.getBottomColor(
                    code,
                    binding.moreImg.isSelected
                )
            )
        )
        binding.moreText.setTextColor(
            resources.getColor(
                TeamUtil.getBottomColor(
                    code,
                    binding.moreText.isSelected
                )
            )
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the push permission code is handled. If the permission is still missing on API 33
        // or later, a toast tells the user push messages cannot be received.
        when (requestCode) {
            REQUEST_PUSH_PERMISSION_CODE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!PermissionUtil.isGrantedPushPermission(this)) {
                        showToast("푸시 알림 권한이 없어 푸시수신이 불가능합니다.")
                    }
                }
                return
            }
        }
    }

    fun alarmContents(type: String, teamCode: String) {
        // Requests alarm content. The result comes back through callbackPushContent, which opens
        // the web view.
        alarmViewModel.alarmContents(Alarm.AlarmContentsReqInfo(type, teamCode))
    }

    /**
     * Lets a fragment set the wheel indexes directly, so confirm uses them even if the wheel was
     * never scrolled.
     */
    fun updateLeagueIndex(index: Int) {
        selectedLeagueIdx = index
    }

    fun updateTeamIndex(index: Int) {
        selectedTeamIdx = index
    }
}
