/*
 * Builds the "more" tab of the host MainActivity: the team name, fixed league web links, ticket
 * box shortcuts, QR, event, settings, terms pages, a horizontal SNS link list and a team menu list
 * read from TeamUtil. Every click first passes DoubleClickUtil, and actions that need a login ask
 * mainActivity.isLogin(), which is matched against "relogin", "isLogin" and "noLogin". On
 * "relogin" the pending action is parked in selectedTitle and a token refresh is requested from
 * authViewModel. The liveCrmToken observer in callbackToken then reads selectedTitle to finish
 * that action. onActivityCreated must run initLayout before init, because the menu adapter is
 * filled from menuList, which initLayout loads.
 */
package kr.or.norlario.portalapp.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.AppScrollTitleActivity
import kr.or.norlario.portalapp.activity.CheckWatchActivity
import kr.or.norlario.portalapp.activity.CrmEvent.CrmEventActivity
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.activity.SettingActivity
import kr.or.norlario.portalapp.adapter.MoreAdapter
import kr.or.norlario.portalapp.adapter.SnsAdapter
import kr.or.norlario.portalapp.base.BaseFragment
import kr.or.norlario.portalapp.databinding.FragmentMoreBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MainViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MoreViewModel
import kr.or.norlario.portalapp.retrofit.model.UrlInfo
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.logEvent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseFragment() {

    companion object {
        val TAG = MoreFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentMoreBinding

    private lateinit var mainActivity: MainActivity
    private lateinit var snsAdapter: SnsAdapter
    private lateinit var moreAdapter: MoreAdapter

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the activity and its other
     * fragments get the same instance; the two below are scoped to this fragment.
     */
    val mainViewModel: MainViewModel by sharedViewModel<MainViewModel>()
    private val moreViewModel: MoreViewModel by viewModel<MoreViewModel>()

    private val authViewModel: AuthViewModel by viewModel<AuthViewModel>()

    /**
     * Holds the action waiting on a token refresh: "event", "qr", or a menu item name. It is set
     * before the login check and reset to "" once the action runs or the login popup is shown, so
     * the token observer resumes only an action that is still pending.
     */
    private var selectedTitle: String = ""

    /**
     * selectMenuInfo matches a clicked title against each entry's name in this list.
     */
    private var menuList: ArrayList<UrlInfo.MenuInfo> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated first and then bound, so the returned root is the inflated view
        // itself.
        val view = inflater.inflate(R.layout.fragment_more, container, false)
        binding = FragmentMoreBinding.bind(view)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException unless the host is MainActivity; every handler below
        // calls into it.
        mainActivity = activity as MainActivity

        // Order matters: initLayout fills menuList, which initRecyclerView inside init hands to
        // the menu adapter. init also calls initLayout again, so the team name, menu list and
        // listeners are all set twice.
        initLayout()
        init()
    }

    override fun onResume() {
        super.onResume()

        // Reported on every resume, so returning from an opened activity also counts as an entry.
        ZenrerixUtil.eventEnter("more")
    }

    private fun initLayout() {
        // Scans every team and sets the label for a team whose tcode equals the stored team code.
        // With no match the label keeps its layout text, and with several matches the last one
        // wins.
        for (team in mainActivity.getTeamList()) {
            if (team.tcode == TeamUtil.getSelectedTeamCode(requireContext())) {
                binding.moreTeamName.text = team.tname
            }
        }

        // The !! throws NullPointerException here if TeamUtil returns no menu list.
        menuList = TeamUtil.getMoreMenuListTeam(requireContext())!!

        binding.pollsButton.setOnClickListener {
            // Every handler is gated by this check, so rapid repeat taps are dropped instead of
            // opening duplicate screens.
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                mainActivity.startContentWebView(mainActivity, "https://portal.example/fan/poll", "League Polls", usingPopup = false, usingRefresh = false)
            }
        }
        binding.challengeButton.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                mainActivity.startContentWebView(mainActivity, "https://portal.example/fan/challenge", "League Challenge", usingPopup = false, usingRefresh = false)
            }
        }
        binding.drawButton.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                mainActivity.startContentWebView(mainActivity, "https://portal.example/fan/draw", "League Draw", usingPopup = false, usingRefresh = false)
            }
        }
        binding.eventButton.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                // Set before the login check so that, on "relogin", the token observer knows to
                // call openEvent after the refresh. An isLogin value outside the three cases
                // matches no branch, so the tap does nothing.
                selectedTitle = "event"
                when (mainActivity.isLogin()) {
                    "relogin" -> {
                        // Progress stays visible until callbackToken or callbackError hides it.
                        showProgress(mainActivity)
                        authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(requireContext()), requireContext())
                    }
                    "isLogin" -> {
                        openEvent()
                    }
                    "noLogin" -> {
                        // Cleared so a later token emission does not open the event on its own.
                        selectedTitle = ""
                        ActivityUtil.showLoginPopup(mainActivity)
                    }
                }
            }
        }

        binding.ticketListLayout.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                // Each of these five layouts passes its own index, 0 through 4, to
                // showTicketBoxWithIndex.
                mainActivity.showTicketBoxWithIndex(0)
            }
        }

        binding.giftBoxLayout.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                mainActivity.showTicketBoxWithIndex(1)
            }
        }

        binding.couponBoxLayout.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                mainActivity.showTicketBoxWithIndex(2)
            }
        }

        binding.membershipLayout.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                mainActivity.showTicketBoxWithIndex(3)
            }
        }

        binding.seasonLayout.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                mainActivity.showTicketBoxWithIndex(4)
            }
        }

        // QR Check Layout
        binding.kblQrLayout.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                selectedTitle = "qr"
                when (mainActivity.isLogin()) {
                    "relogin" -> {
                        showProgress(mainActivity)
                        authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(requireContext()), requireContext())
                    }
                    "isLogin" -> {
                        // Cleared here, and again inside openQr.
                        selectedTitle = ""
                        openQr()
                    }
                    "noLogin" -> {
                        selectedTitle = ""
                        ActivityUtil.showLoginPopup(mainActivity)
                    }
                }
            }
        }

        // Setting Layout
        binding.settingLayout.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                // Not gated by a login check; openSetting hands its intent to
                // mainActivity.logoutLaunch.
                openSetting()
            }
        }

        // Use agreement Layout
        binding.useAgreeLayout.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                openUseAgree()
            }
        }

        // Privacy Layout
        binding.indiInfoLayout.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                openPrivacy()
            }
        }
    }

    private fun init() {
        // Analytics event logged on each init with the screen's label.
        logEvent(requireContext(), "더보기")

        initRecyclerView()
        initLayout()
        callbackToken()
        callbackError()
    }

    private fun initRecyclerView() {
        snsAdapter = SnsAdapter()
        binding.snsList.adapter = snsAdapter
        // Horizontal list. Each tap opens the tapped URL in an external browser after the
        // double-click check.
        binding.snsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        snsAdapter.setClickItem(object : SnsAdapter.ClickItem{
            override fun onClick(url: String) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return

                ActivityUtil.openExternalBrowser(requireContext(), url)
            }
        })
        // The !! throws if TeamUtil returns no SNS list.
        snsAdapter.updateList(TeamUtil.getSnsList(requireContext())!!)

        moreAdapter = MoreAdapter()
        binding.moreList.adapter = moreAdapter
        binding.moreList.layoutManager = LinearLayoutManager(requireContext())
        // Filled from menuList as loaded by the earlier initLayout call; an empty list shows no
        // rows.
        moreAdapter.updateList(menuList)
        moreAdapter.setClickButton(object: MoreAdapter.ClickButton{
            override fun onClickButton(title: String) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return

                // The adapter reports the row title. It is stored first so that a refresh can
                // resume this item through callbackToken.
                selectedTitle = title

                // If no entry has this name, nothing happens and selectedTitle keeps the title.
                selectMenuInfo()?.run {
                    // type chooses the action: "web" opens a page, "appWithWeb" opens
                    // AppScrollTitleActivity titled with the item name, and "ready" shows the
                    // prepare popup. Any other type is ignored.
                    when (type) {
                        "web" -> {
                            // login!! throws if the entry leaves login null. A true value puts the
                            // item behind the isLogin check.
                            if (login!!) {
                                when (mainActivity.isLogin()) {
                                    "relogin" -> {
                                        showProgress(mainActivity)
                                        authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(requireContext()), requireContext())
                                    }
                                    "isLogin" -> {
                                        selectedTitle = ""
                                        // The page is built as the team link followed by the
                                        // entry's url. For example, link "A" and url "/b" give
                                        // "A/b".
                                        mainActivity.startContentWebView(
                                            mainActivity,
                                            TeamUtil.getTeamLink(requireContext())+url,
                                            name,
                                            usingPopup = false,
                                            usingRefresh = false)
                                    }
                                    "noLogin" -> {
                                        selectedTitle = ""
                                        ActivityUtil.showLoginPopup(mainActivity)
                                    }
                                }
                            }
                            else {
                                // outlink true opens the system browser; false or null keeps the
                                // page in the app's web view.
                                if (outlink == true) {
                                    // With accessToken set, the stored "accessToken" preference
                                    // value is appended directly to url with no separator. A null
                                    // url becomes the text "null" before the token, because
                                    // Kotlin's String?.plus prints null.
                                    if (accessToken) {
                                        ActivityUtil.openExternalBrowser(requireContext(), url+ SharedPreferenceUtil.getStringValue(requireContext(), "accessToken"))
                                    }
                                    else {
                                        // url!! throws if url is null, while the in-app branch
                                        // below falls back to "".
                                        ActivityUtil.openExternalBrowser(requireContext(), url!!)
                                    }
                                }
                                else {
                                    if (accessToken) {
                                        mainActivity.startContentWebView(
                                            mainActivity,
                                            url+ SharedPreferenceUtil.getStringValue(requireContext(), "accessToken"),
                                            name,
                                            usingPopup = false,
                                            usingRefresh = false)
                                    }
                                    else {
                                        mainActivity.startContentWebView(
                                            mainActivity,
                                            url ?: "",
                                            name,
                                            usingPopup = false,
                                            usingRefresh = false)
                                    }
                                }
                            } // end if (login) {...} else {...}
                        }
                        "appWithWeb" -> {
                            // This uses the same login gate as "web". Once logged in, the activity
                            // receives only the item name, as its "title" extra.
                            if (login!!) {
                                when (mainActivity.isLogin()) {
                                    "relogin" -> {
                                        showProgress(mainActivity)
                                        authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(requireContext()), requireContext())
                                    }
                                    "isLogin" -> {
                                        selectedTitle = ""
                                        val intent = Intent(mainActivity, AppScrollTitleActivity::class.java)
                                        intent.putExtra("title", this.name)
                                        startActivity(intent)
                                    }
                                    "noLogin" -> {
                                        selectedTitle = ""
                                        ActivityUtil.showLoginPopup(mainActivity)
                                    }
                                }
                            }
                            else {
                                // Items without the login flag open immediately.
                                selectedTitle = ""
                                val intent = Intent(mainActivity, AppScrollTitleActivity::class.java)
                                intent.putExtra("title", this.name)
                                startActivity(intent)
                            }
                        }
                        "ready" -> {
                            ActivityUtil.showPreparePopup(mainActivity)
                        }
                    } // end when
                }
            }
        })
    }

    private fun selectMenuInfo(): UrlInfo.MenuInfo? {
        // A linear search that returns the first entry whose name equals selectedTitle, or null
        // when none does. When names are duplicated, later entries are never reached.
        var result: UrlInfo.MenuInfo? = null
        loop@for (entry in menuList) {
            if (selectedTitle == entry.name) {
                result = entry
                break@loop
            }
        }
        return result
    }

    // Login token
    private fun callbackToken() {
        // Observed with viewLifecycleOwner, so the observer is dropped along with the view. Each
        // emitted token hides the progress and is saved as "crmAccessToken" before the pending
        // action resumes.
        authViewModel.liveCrmToken.observe(viewLifecycleOwner, Observer {
            hideProgress(mainActivity)
            SharedPreferenceUtil.setStringValue(requireContext(), "crmAccessToken", it.accessToken)

            // The fixed actions are checked first and return early; any other title is looked up
            // as a menu entry.
            when (selectedTitle) {
                "qr" -> {
                    openQr()
                    return@Observer
                }
                "event" -> {
                    openEvent()
                    return@Observer
                }
                "setting" -> {
                    openSetting()
                    return@Observer
                }
            }

            // selectedTitle is cleared before dispatch, so this item is not run again from the
            // same title. No login check is made here. "web" items open url as it stands, with the
            // token suffix when accessToken is set, and without the team link prefix used on the
            // click path.
            selectMenuInfo()?.run {
                selectedTitle = ""
                when (type) {
                    "web" -> {
                        if (outlink == true) {
                            if (accessToken) {
                                ActivityUtil.openExternalBrowser(requireContext(), url+ SharedPreferenceUtil.getStringValue(requireContext(), "accessToken"))
                            }
                            else {
                                ActivityUtil.openExternalBrowser(requireContext(), url!!)
                            }
                        }
                        else {
                            if (accessToken) {
                                mainActivity.startContentWebView(
                                    mainActivity,
                                    url+ SharedPreferenceUtil.getStringValue(requireContext(), "accessToken"),
                                    name,
                                    usingPopup = false,
                                    usingRefresh = false)
                            }
                            else {
                                mainActivity.startContentWebView(
                                    mainActivity,
                                    url ?: "",
                                    name,
                                    usingPopup = false,
                                    usingRefresh = false)
                            }
                        }
                    }
                    "appWithWeb" -> {
                        val intent = Intent(mainActivity, AppScrollTitleActivity::class.java)
                        intent.putExtra("title", this.name)
                        startActivity(intent)
                    }
                    "ready" -> {
                        ActivityUtil.showPreparePopup(mainActivity)
                    }
                }
            }

        })
    }

    private fun callbackError() {
        // Hides the progress and shows the error. selectedTitle is left as it was, so a later
        // token emission still runs the parked action.
        authViewModel.liveErrorResponse.observe(viewLifecycleOwner, Observer {
            hideProgress(mainActivity)
            ActivityUtil.showErrorPopup(mainActivity, it, null)
        })
    }

    private fun openEvent() {
        selectedTitle = ""
        // Clears the pending title before starting CrmEventActivity, so neither the direct path
        // nor the refresh path leaves the event queued.
        startActivity(Intent(activity, CrmEventActivity::class.java))
    }

    private fun openSetting() {
        val settingIntent = Intent(activity, SettingActivity::class.java)
        // selectedTitle is not touched here, and the intent is passed to mainActivity.logoutLaunch
        // rather than started directly.
        mainActivity.logoutLaunch(settingIntent)
    }

    private fun openQr() {
        selectedTitle = ""
        startActivity(Intent(activity, CheckWatchActivity::class.java))
    }

    private fun openUseAgree() {
        // Terms pages use fixed URLs, take their titles from string resources, and open in the
        // in-app web view without popup or refresh.
        mainActivity.startContentWebView(mainActivity, "https://portal.example/terms/usage", getString(R.string.more_sub_title_4_1), usingPopup = false, usingRefresh = false)
    }

    private fun openPrivacy() {
        mainActivity.startContentWebView(mainActivity, "https://portal.example/terms/privacy", getString(R.string.more_sub_title_4_2), usingPopup = false, usingRefresh = false)
    }

}
