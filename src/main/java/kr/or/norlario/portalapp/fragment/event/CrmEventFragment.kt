/*
 * Shows one of two CRM event lists in a single RecyclerView, chosen once from the "eventPageType"
 * argument: "all" shows the full event list, and any other value shows the user's participation
 * history. On every resume, the host activity's login state decides what happens next: refresh the
 * CRM token first, load the list directly, or show an expired-token popup that closes the
 * activity. CrmEventViewModel publishes the list results through LiveData. Their observers switch
 * between the list and the empty layout and clear both the progress and pull-to-refresh
 * indicators. A successful token refresh stores the new token and repeats the request, while
 * errors from either view model show a popup whose button finishes the activity.
 */
package kr.or.norlario.portalapp.fragment.event

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.CrmEvent.CrmEventActivity
import kr.or.norlario.portalapp.activity.CrmEvent.OptionEventActivity
import kr.or.norlario.portalapp.activity.CrmEvent.RouletteEventActivity
import kr.or.norlario.portalapp.activity.CrmEvent.TextEventActivity
import kr.or.norlario.portalapp.adapter.CrmEventAdapter
import kr.or.norlario.portalapp.adapter.CrmPartiEventAdapter
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.databinding.FragmentCrmEventBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmEventViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.crm.model.Event
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil

class CrmEventFragment: BaseOtherFragment() {
    companion object {
        val TAG: String? = CrmEventFragment::class.simpleName
    }

    /**
     * Assigned in onCreateView and read by every observer and listener afterwards.
     */
    private lateinit var binding: FragmentCrmEventBinding
    /**
     * Assigned in onActivityCreated by casting the host, so this fragment throws a
     * ClassCastException if attached to any other activity.
     */
    internal lateinit var crmEventActivity: CrmEventActivity
    /**
     * Only one of the two adapters is ever initialized, matching crmEventPageType, so touching the
     * other throws UninitializedPropertyAccessException.
     */
    private lateinit var crmEventAdapter: CrmEventAdapter  // 이벤트 리스트 어댑터
    private lateinit var crmPartiEventAdapter: CrmPartiEventAdapter  // 이벤트 참여내역 어댑터
    private val crmEventViewModel by viewModel<CrmEventViewModel>()  // 이벤트(전체, 이벤트 참여내역)
    private val authViewModel by viewModel<AuthViewModel>()  // 토큰 리프레쉬
    /**
     * Any value other than "all", including "null" from a missing argument, selects the
     * participation-history mode.
     */
    private var crmEventPageType: String = ""  // 전체 이벤트 참여내역 구분

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCrmEventBinding.bind(inflater.inflate(R.layout.fragment_crm_event, container, false))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        crmEventActivity = activity as CrmEventActivity

        // getData must run before init, because initRecyclerView and requestApi branch on
        // crmEventPageType.
        getData()
        initLayout()
        init()
    }

    private fun getData() {
        // toString on a null result yields the text "null", so missing arguments fall into the
        // history branch rather than failing.
        crmEventPageType = arguments?.getString("eventPageType").toString()
    }

    private fun initLayout() {
        binding.refreshView.setOnRefreshListener {
            // The refreshing flag is cleared only by the list observers once a response arrives.
            binding.refreshView.isRefreshing = true
            requestApi()
        }
    }

    private fun init() {
        // Observers are bound to viewLifecycleOwner here, before onResume issues the first
        // request, so its response is not missed.
        initRecyclerView()  // 초기 화면용 RecyclerView
        callbackCrmEventList()  // 이벤트 리스트 콜백 처리
        callbackPartiCrmEventList()  // 이벤트 참여내역 콜백 처리
        callbackToken()  // 토큰 리프레시 콜백 처리
        callbackError()  // 에러 콜백 처리
    }

    override fun onResume() {
        super.onResume()

        // 로그인 여부에 따른 처리
        when (crmEventActivity.isLogin()) {
            "relogin" -> {
                // This progress indicator is hidden by the token observer on success or by the
                // auth error observer on failure.
                showProgress(crmEventActivity)
                authViewModel.requestRefreshToken(
                    TeamUtil.getSelectedTeamCode(requireContext()),
                    requireContext()
                )
            }

            "isLogin" -> requestApi()  // 이벤트 API 호출
            "noLogin" -> {
                // Other return values of isLogin match no branch and leave the screen unchanged.
                ActivityUtil.showOneButtonPopup(
                    crmEventActivity,
                    getString(R.string.expired_token),
                    object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            crmEventActivity.finish()
                        }
                    }
                )
            }
        }
    }

    // 초기 화면용 RecyclerView
    private fun initRecyclerView() {
        // Builds the adapter and click handling for the full event list, whose items are
        // Event.EventData.
        if (crmEventPageType == "all") {
            crmEventAdapter = CrmEventAdapter()
            binding.eventList.adapter = crmEventAdapter
            binding.eventList.layoutManager = LinearLayoutManager(requireContext())

            // 아이템 클릭 리스너
            crmEventAdapter.setClickItem(object: CrmEventAdapter.ClickItem{
                override fun onClick(item: Event.EventData) {
                    // The click is dropped whenever DoubleClickUtil.isPreventDoubleClickShot()
                    // returns false, so rapid repeat taps do not open duplicate screens.
                    if (!DoubleClickUtil.isPreventDoubleClickShot()) return

                    // eventType selects the detail activity, and each receives the item's
                    // eventGuid under "eventGuid"; an unrecognized type opens nothing.
                    when (item.eventType) {
                        "ROULETTE" -> {
                            val intent = Intent(crmEventActivity, RouletteEventActivity::class.java)
                            intent.putExtra("eventGuid", item.eventGuid)
                            crmEventActivity.startActivity(intent)
                        }
                        "TEXT" -> {
                            val intent = Intent(crmEventActivity, TextEventActivity::class.java)
                            intent.putExtra("eventGuid", item.eventGuid)
                            crmEventActivity.startActivity(intent)
                        }
                        "OPTION" -> {
                            val intent = Intent(crmEventActivity, OptionEventActivity::class.java)
                            intent.putExtra("eventGuid", item.eventGuid)
                            crmEventActivity.startActivity(intent)
                        }
                    }
                }
            })
        } else {
            // The history branch uses Event.MyEventData items and has no double-click check.
            crmPartiEventAdapter = CrmPartiEventAdapter()
            binding.eventList.adapter = crmPartiEventAdapter
            binding.eventList.layoutManager = LinearLayoutManager(requireContext())

            // 아이템 클릭 리스너
            crmPartiEventAdapter.setClickItem(object: CrmPartiEventAdapter.ClickItem{
                override fun onClick(item: Event.MyEventData) {
                    // This uses the same type-to-activity mapping as the full list, so a new event
                    // type must be added in both places.
                    when (item.eventType) {
                        "ROULETTE" -> {
                            val intent = Intent(crmEventActivity, RouletteEventActivity::class.java)
                            intent.putExtra("eventGuid", item.eventGuid)
                            crmEventActivity.startActivity(intent)
                        }
                        "TEXT" -> {
                            val intent = Intent(crmEventActivity, TextEventActivity::class.java)
                            intent.putExtra("eventGuid", item.eventGuid)
                            crmEventActivity.startActivity(intent)
                        }
                        "OPTION" -> {
                            val intent = Intent(crmEventActivity, OptionEventActivity::class.java)
                            intent.putExtra("eventGuid", item.eventGuid)
                            crmEventActivity.startActivity(intent)
                        }
                    }
                }
            })
        }
    }

    // API 호출
    private fun requestApi() {
        // The progress indicator shown here is hidden by whichever list observer receives the
        // response.
        showProgress(crmEventActivity)

        if (crmEventPageType == "all") {
            // Both requests send "ALL" plus the stored membershipNo; a missing value is sent as
            // the text "null" because of toString.
            crmEventViewModel.retrieveEventList(
                TokenUtil.getCrmAccessToken(requireContext()),
                Event.RetrieveEventList(
                    "ALL",
                    SharedPreferenceUtil.getStringValue(requireContext(), "membershipNo").toString()
                )
            )
        } else {
            crmEventViewModel.retrieveMyEventList(
                TokenUtil.getCrmAccessToken(requireContext()),
                Event.RetrieveMyEventList(
                    "ALL",
                    SharedPreferenceUtil.getStringValue(requireContext(), "membershipNo").toString()
                )
            )
        }
    }

    // 이벤트 리스트 콜백 처리
    private fun callbackCrmEventList() {
        crmEventViewModel.liveEventList.observe(viewLifecycleOwner) {
            // A code of 0 is treated as success; otherwise the response message is shown in a
            // popup.
            if (it.code == 0 ) {
                // A null or empty list hides refreshView and shows emptyLayout, so pull-to-refresh
                // is unavailable until the screen resumes again.
                if (!it.eventList.isNullOrEmpty()) {
                    binding.refreshView.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE

                    crmEventAdapter.updateList(it.eventList)
                } else {
                    binding.refreshView.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            } else {
                // On failure the list stays visible with its previous contents, and message!!
                // throws if the server sent no message.
                binding.refreshView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE

                ActivityUtil.showOneButtonPopup(crmEventActivity, it.message!!, null)
            }

            // This runs on every outcome so neither the progress indicator nor the refresh spinner
            // stays on.
            hideProgress(crmEventActivity)
            binding.refreshView.isRefreshing = false
        }
    }

    // 이벤트 참여내역 콜백 처리
    private fun callbackPartiCrmEventList() {
        // Mirrors the event-list observer but feeds crmPartiEventAdapter, which exists only in
        // history mode.
        crmEventViewModel.liveMyEventList.observe(viewLifecycleOwner) {
            if (it.code == 0 ) {
                if (!it.eventList.isNullOrEmpty()) {
                    binding.refreshView.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE

                    // The list is pushed only on success with items; the adapter keeps its old
                    // contents otherwise.
                    crmPartiEventAdapter.updateList(it.eventList)
                } else {
                    binding.refreshView.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            } else {
                binding.refreshView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE

                ActivityUtil.showOneButtonPopup(crmEventActivity, it.message!!, null)
            }

            hideProgress(crmEventActivity)
            binding.refreshView.isRefreshing = false
        }
    }

    /**
     * Handles the "relogin" path started in onResume, turning a successful refresh into a normal
     * list load.
     */
    private fun callbackToken() {
        // CRM 토큰 리프레시
        authViewModel.liveCrmToken.observe(viewLifecycleOwner) { token ->
            hideProgress(crmEventActivity)

            // The new token is saved under "crmAccessToken" before requestApi fetches the token
            // again through TokenUtil.
            SharedPreferenceUtil.setStringValue(requireContext(), "crmAccessToken", token.accessToken)

            // 토큰 갱신 후 API 재시도
            requestApi()
        }
    }

    // 에러 처리
    private fun callbackError() {
        // CRM API 에러 처리
        crmEventViewModel.liveErrorResponse.observe(viewLifecycleOwner) {
            // Any CRM list error ends the screen once the popup button is pressed.
            ActivityUtil.showErrorPopup(crmEventActivity, it, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    crmEventActivity.finish()
                }
            })
        }

        // CRM 토큰 리프레시 에러 처리
        authViewModel.liveErrorResponse.observe(viewLifecycleOwner) { errorResponse ->
            hideProgress(crmEventActivity)
            // Token refresh failures likewise close the activity, after clearing the progress
            // shown for the refresh.
            ActivityUtil.showErrorPopup(crmEventActivity, errorResponse, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    crmEventActivity.finish()
                }
            })
        }
    }
}
