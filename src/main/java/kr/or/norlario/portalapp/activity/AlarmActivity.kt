/*
 * Shows alarms in two tabs: one loaded through crmAlarmViewModel and one through alarmViewModel. A
 * tapped alarm opens the screen its type names. onCreate registers every observer through init,
 * then initLayout picks the starting tab, and onResume checks login state to load the active tab,
 * refresh the token first, or show a popup that closes the screen. Each request calls
 * showProgress, and each observer, including the three error observers, calls hideProgress. The
 * token observer resumes whatever waited on a refresh: the clicked alarm held in selectedItem, or
 * a reload of the current tab.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.CrmEvent.CrmEventActivity
import kr.or.norlario.portalapp.activity.web.ContentWebActivity
import kr.or.norlario.portalapp.activity.web.TicketingWebActivity
import kr.or.norlario.portalapp.adapter.AlarmAdapter
import kr.or.norlario.portalapp.adapter.CrmAlarmAdapter
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityAlarmBinding
import kr.or.norlario.portalapp.datasource.viewModel.AlarmViewModel
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmAlarmViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.crm.model.Alarm
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The active tab exists only as the isSelected flags of crmAlarmList and matchAlarmList.
 * requestApi reads crmAlarmList's flag to choose what to load, so the click handlers always set
 * the two flags opposite to each other.
 */
class AlarmActivity : BaseActivity() {

    private lateinit var binding: ActivityAlarmBinding
    /**
     * The view models are resolved lazily through Koin, but init touches all three in onCreate
     * when it attaches observers, so they exist from then on.
     */
    private val crmAlarmViewModel by lazy { getViewModel<CrmAlarmViewModel>() }
    private val authViewModel by lazy { getViewModel<AuthViewModel>() }
    private val alarmViewModel by lazy { getViewModel<AlarmViewModel>() }

    private lateinit var crmAlarmAdapter: CrmAlarmAdapter
    private lateinit var alarmAdapter: AlarmAdapter
    /**
     * Holds a CRM alarm whose navigation is deferred until a token refresh answers. It is null at
     * all other times.
     */
    private var selectedItem: Alarm.Alarm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are attached here, before onResume can send the first request.
        init()
        initLayout()
    }

    private fun init() {
        binding.toolbar.title.text = getString(R.string.alarm_title)
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        initRecyclerView()
        crmAlarmCallback()
        alarmCallback()
        alarmContentCallback()
        tokenCallback()
        callbackError()
    }

    override fun onResume() {
        super.onResume()
        // Only these three results are handled. Any other value neither loads data nor shows a
        // popup.
        when(isLogin()) {
            "relogin" -> {
                showProgress()
                // No list request is made here. When the refresh succeeds, tokenCallback finds
                // selectedItem null and calls requestApi after storing the new token.
                authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(this), this)
            }
            "noLogin" -> {
                val errorMsg = getString(R.string.expired_token)
                ActivityUtil.showOneButtonPopup(this, errorMsg, object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        finish()
                    }
                })
            }
            "isLogin" -> {
                requestApi()
            }
        }
    }

    private fun initRecyclerView() {
        crmAlarmAdapter = CrmAlarmAdapter()
        alarmAdapter = AlarmAdapter()

        // Both adapters share this one RecyclerView. Each observer installs its own adapter when
        // its data arrives, so the list shows whichever tab answered last.
        binding.alarmList.layoutManager = LinearLayoutManager(this)

        // The login check is repeated on click because the token may have expired after the list
        // loaded. In the relogin case the item is kept and navigation moves to tokenCallback.
        crmAlarmAdapter.setClickItem(object: CrmAlarmAdapter.ClickItem {
            override fun onClick(item: Alarm.Alarm) {
                when(isLogin()) {
                    "relogin" -> {
                        showProgress()
                        selectedItem = item
                        authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(this@AlarmActivity), this@AlarmActivity)
                    }
                    "noLogin" -> {
                        val errorMsg = getString(R.string.expired_token)
                        ActivityUtil.showOneButtonPopup(this@AlarmActivity, errorMsg, object : OneButtonDialog.ButtonClick {
                            override fun onClick() {
                                finish()
                            }
                        })
                    }
                    "isLogin" -> {
                        // Passes the fields of item.message.data in the parameter order
                        // movePushActivity declares.
                        movePushActivity(
                            item.message.data.channel, item.message.data.type, item.message.data.isLogin,
                            item.message.data.reserveNo, item.message.data.eventType, item.message.data.eventGuid,
                            item.message.data.teamCode, item.message.data.noticeNo, item.message.data.alarmGuid,
                            item.message.data.outLink, item.message.data.subType)
                    }
                }
            }
        })

        // Tapping a game alarm ignores info and always opens CrmEventActivity with no extras.
        alarmAdapter.setClickItem(object: AlarmAdapter.ClickItem {
            override fun onClick(info: kr.or.norlario.portalapp.retrofit.model.Alarm.AlarmInfo) {
                val intent = Intent(this@AlarmActivity, CrmEventActivity::class.java)
                startActivity(intent)
            }
        })

    }

    private fun initLayout() {
        // A selectIndex extra of 0 selects the CRM tab, and any other value, such as 1, selects
        // the match tab. With no extra, the CRM tab is chosen only if the layout left neither tab
        // selected.
        val isSelectIndex = intent.hasExtra("selectIndex")
        if (isSelectIndex) {
            val selectIndex = intent.getIntExtra("selectIndex", 0)
            if (selectIndex == 0) {
                binding.crmAlarmList.isSelected = true
                binding.matchAlarmList.isSelected = false
            } else {
                binding.crmAlarmList.isSelected = false
                binding.matchAlarmList.isSelected = true
            }
        } else {
            if (!binding.crmAlarmList.isSelected && !binding.matchAlarmList.isSelected) {
                binding.crmAlarmList.isSelected = true
            }
        }

        binding.crmAlarmList.setOnClickListener {
            // Tapping the tab that is already active does nothing, so it sends no duplicate
            // request.
            if (!binding.crmAlarmList.isSelected) {
                binding.crmAlarmList.isSelected = true
                binding.matchAlarmList.isSelected = false
                requestApi()
            }
        }

        binding.matchAlarmList.setOnClickListener {
            if (!binding.matchAlarmList.isSelected) {
                binding.crmAlarmList.isSelected = false
                binding.matchAlarmList.isSelected = true
                requestApi()
            }
        }
    }

    private fun requestApi() {
        showProgress()
        // The CRM tab sends the stored membershipNo. The other tab's request takes no arguments
        // here.
        if (binding.crmAlarmList.isSelected) {
            val request = Alarm.RequestAlarmList(SharedPreferenceUtil.getStringValue(this, "membershipNo").toString())
            crmAlarmViewModel.alarmList(request)
            // Each branch passes a label for its tab to eventEnter.
            ZenrerixUtil.eventEnter("alarm/normal")
        } else {
            alarmViewModel.requestAlarmList()
            ZenrerixUtil.eventEnter("alarm/game")
        }
    }

    private fun crmAlarmCallback() {
        crmAlarmViewModel.liveCrmEventList.observe(this) {
            hideProgress()
            // The adapter is swapped before the code check. When code is not 0, only progress is
            // hidden and the visibility of the list and empty layout is left as it was.
            binding.alarmList.adapter = crmAlarmAdapter

            if (it.code == 0) {
                // This checks the list before filtering. If every item is one of the excluded
                // types, the empty layout is shown after filtering.
                if (it.alarmList.isNotEmpty()) {

                    // These alarm types are left out of the list
                    val filterList = ArrayList<Alarm.Alarm>()
                    // For example, a response with a GIFT_LIST alarm and a NOTICE alarm leaves
                    // only the NOTICE alarm in filterList, so the list is shown.
                    for (item in it.alarmList) {
                        when (item.message.data.type) {
                            "USER_INFO",
                            "GIFT_LIST",
                            "COUPON_LIST",
                            "TICKET_RESERVE_DETAIL" -> {
                            }
                            else -> {
                                filterList.add(item)
                            }
                        }
                    }

                    crmAlarmAdapter.updateList(filterList)
                    binding.alarmList.visibility = if (filterList.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.emptyLayout.visibility = if (filterList.isNotEmpty()) View.GONE else View.VISIBLE
                } else {
                    binding.alarmList.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            }
        }
    }
    private fun alarmCallback() {
        alarmViewModel.liveAlarmList.observe(this) {
            hideProgress()
            binding.alarmList.adapter = alarmAdapter

            when {
                // A null result and an empty result both show the empty layout. updateList runs
                // only for a non-empty result, so the adapter's earlier items stay behind the
                // hidden list.
                it == null -> {
                    binding.alarmList.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                }
                it.size == 0 -> {
                    binding.alarmList.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                }
                else -> {
                    binding.alarmList.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    alarmAdapter.updateList(it)
                }
            }
        }
    }

    private fun alarmContentCallback() {
        alarmViewModel.liveAlarmContentInfo.observe(this) {
            hideProgress()
            // The title stays empty unless the content type is HIGHLIGHT.
            var title = ""
            if (it.type == "HIGHLIGHT")
                title = getString(R.string.video_title)
            startContentWebView(this, it.contentUrl, title, false, false)
        }
    }

    private fun tokenCallback() {
        authViewModel.liveCrmToken.observe(this) {
            hideProgress()
            // The new token is saved before either the deferred navigation or the reload starts.
            SharedPreferenceUtil.setStringValue(this, "crmAccessToken", it.accessToken)
            // selectedItem is set only when a click needed a token refresh. A refresh started from
            // onResume leaves it null, so the token is stored and the current tab is loaded.
            if (selectedItem != null) {
                movePushActivity(
                    selectedItem!!.message.data.channel, selectedItem!!.message.data.type, selectedItem!!.message.data.isLogin,
                    selectedItem!!.message.data.reserveNo, selectedItem!!.message.data.eventType, selectedItem!!.message.data.eventGuid,
                    selectedItem!!.message.data.teamCode, selectedItem!!.message.data.noticeNo, selectedItem!!.message.data.alarmGuid,
                    selectedItem!!.message.data.outLink, selectedItem!!.message.data.subType)
                // Clearing the item makes a later refresh from onResume reload the tab instead of
                // opening the same alarm again.
                selectedItem = null
            } else {
                requestApi()
            }
        }
    }

    private fun callbackError() {
        // All three error streams behave the same. Progress is hidden, and the popup's button
        // closes the activity, so a failed list, content or token request ends this screen.
        crmAlarmViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this@AlarmActivity, it, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        }
        authViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this@AlarmActivity, it, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        }
        alarmViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this@AlarmActivity, it, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        }
    }

    /**
     * Takes the alarm fields as Any? and matches channel and type against string constants. A
     * channel other than CRM, or an unlisted type, does nothing. For example, CRM with
     * EVENT_PARTI_DETAIL plus eventType and eventGuid opens CrmEventActivity with selectIndex 1
     * and both ids.
     */
    private fun movePushActivity(
        channel: Any?, type: Any?, isLogin: Any?, reserveNo: Any?, eventType: Any?, eventGuid: Any?, teamCode: Any?,
        noticeNo: Any?, alarmGuid: Any?, outLink: Any?, subType: Any?
    ) {
        if (channel == "CRM") {
            when (type) {
                "MYPAGE" -> {
                    val intent = Intent(this, MyPageActivity::class.java)
                    startActivity(intent)
                }
                "DIRECT_CERT" -> {
                    val intent = Intent(this, CheckWatchActivity::class.java)
                    startActivity(intent)
                }
                "EVENT_LIST" -> {
                    val intent = Intent(this, CrmEventActivity::class.java)
                    startActivity(intent)
                }
                "EVENT_DETAIL" -> {
                    // Both ids are needed. If either is missing, the event screen opens without
                    // them.
                    if (eventType != null && eventGuid != null) {
                        val intent = Intent(this, CrmEventActivity::class.java)
                        intent.putExtra("eventType", eventType as String)
                        intent.putExtra("eventGuid", eventGuid as String)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, CrmEventActivity::class.java)
                        startActivity(intent)
                    }
                }
                "EVENT_PARTI_LIST" -> {
                    // selectIndex 1 is sent to CrmEventActivity in both participation branches,
                    // alongside the event ids when they are present.
                    val intent = Intent(this, CrmEventActivity::class.java)
                    intent.putExtra("selectIndex", 1)
                    startActivity(intent)
                }
                "EVENT_PARTI_DETAIL" -> {
                    if (eventType != null && eventGuid != null) {
                        val intent = Intent(this, CrmEventActivity::class.java)
                        intent.putExtra("selectIndex", 1)
                        intent.putExtra("eventType", eventType as String)
                        intent.putExtra("eventGuid", eventGuid as String)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, CrmEventActivity::class.java)
                        intent.putExtra("selectIndex", 1)
                        startActivity(intent)
                    }
                }
                "RESERVE" -> {
                    val intent = Intent(this, TicketingWebActivity::class.java)
                    intent.putExtra("reserveTeam", teamCode.toString())
                    startActivity(intent)
                    // Closes the alarm screen after opening its target. The other pages leave it
                    // on the back stack.
                    finish()
                }
                "NOTICE" -> {
                    // The URL is the team link, then /media/notice, then the notice number. A team
                    // link B and noticeNo 12 give B/media/notice/12.
                    val teamUrl = TeamUtil.getTeamLink(this, teamCode.toString())
                    var url = "$teamUrl/media/notice"
                    url += "/${noticeNo}"
                    val intent = Intent(this, ContentWebActivity::class.java)
                    intent.putExtra("loadUrl", url)
                    intent.putExtra("title", getString(R.string.notice_title))
                    startActivity(intent)
                }
                "ALARM_LIST", "ALARM_DETAIL" -> {
                    // Opens another AlarmActivity above this one with no extras, so it starts on
                    // the CRM tab unless its layout selects a tab.
                    val intent = Intent(this, AlarmActivity::class.java)
                    startActivity(intent)
                }
                "GAME_SCHEDULE" -> {
                    val intent = Intent()
                    // subType is passed only when it is a String; otherwise the extra is null.
                    intent.putExtra("scheduleType", subType as? String)
                    // The caller receives the result when this activity finishes.
                    setResult(RESULT_OK, intent)
                    finish()
                }
                "MALL" -> {
                    val teamShopUrl = SharedPreferenceUtil.getStringValue(this, "shopUrl")
                    val accessToken = SharedPreferenceUtil.getStringValue(this, "accessToken")
                    // The stored access token is appended directly to the shop URL, with no
                    // separator added here.
                    ActivityUtil.openExternalBrowser(this, "$teamShopUrl${accessToken}")
                }
                "KBL_POLLS" -> {
                    // These three types open fixed pages in the in-app web view, each with its own
                    // title and both flags false.
                    startContentWebView(this, "https://norlario.or.kr/fan/kblpoll", "KBL Polls", false, false)
                }
                "KBL_DRAW" -> {
                    startContentWebView(this, "https://norlario.or.kr/fan/kbldraw", "KBL Draw", false, false)
                }
                "KBL_CHALLENGE" -> {
                    startContentWebView(this, "https://norlario.or.kr/fan/kblchallenge", "KBL Challenge", false, false)
                }
                "DIRECT_VIEW_HISTORY" -> {
                    val intent = Intent(this, DirectHistoryActivity::class.java)
                    startActivity(intent)
                }
                "OUT_LINK" -> {
                    // outLink is converted with toString before it is handed to the external
                    // browser.
                    ActivityUtil.openExternalBrowser(this, outLink.toString())
                }
                "NEW_CONTENTS", "RECOMMENDED_CONTENTS" -> {
                    // Requests the content for this type and team. The reply reaches
                    // alarmContentCallback, which hides progress and opens the content URL in the
                    // web view, while failures reach alarmViewModel's error observer.
                    val request = kr.or.norlario.portalapp.retrofit.model.Alarm.AlarmContentsReqInfo(type.toString(), teamCode.toString())
                    alarmViewModel.alarmContents(request)
                }
            }
        }
    }
}
