/*
 * Shows the user's ticket reservations for one of four tabs (reserved, used, waiting for deposit,
 * canceled) in a refreshable list. When the activity is created, it wires up the tab buttons,
 * pull-to-refresh and the list, and subscribes to LiveData from TicketViewModel and AuthViewModel.
 * On each resume it checks the login state of the hosting TicketBoxActivity. Depending on that
 * state it requests the list, refreshes the token first, or shows an expiry popup that closes the
 * activity. The selected tab lives only in the buttons' isSelected flags, which requestApi and
 * getReserveType read to pick the analytics event and the type sent to the server. Each request
 * shows a progress indicator that one of the observers hides.
 */
package kr.or.norlario.portalapp.fragment.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.androidx.viewmodel.ext.android.getViewModel

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.TicketBoxActivity
import kr.or.norlario.portalapp.activity.TicketDetailActivity
import kr.or.norlario.portalapp.adapter.ReserveTicketAdapter
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.FragmentReserveBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil

class ReserveFragment : BaseOtherFragment() {

    companion object {
        val TAG: String? = ReserveFragment::class.simpleName
    }

    private lateinit var binding: FragmentReserveBinding
    private lateinit var reserveTicketAdapter: ReserveTicketAdapter
    private val ticketViewModel: TicketViewModel by lazy { getViewModel() }
    private val authViewModel: AuthViewModel by lazy { getViewModel() }
    lateinit var ticketBoxActivity: TicketBoxActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReserveBinding.bind(inflater.inflate(R.layout.fragment_reserve, container, false))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The fragment must be hosted by TicketBoxActivity; any other host makes this cast throw
        // ClassCastException.
        ticketBoxActivity = activity as TicketBoxActivity

        // This runs before onResume, so the observers registered in init are in place before
        // onResume issues the first request.
        initLayout()
        init()
    }

    /**
     * Init Layout
     */
    private fun initLayout() {
        // The first tab starts selected, so the first request asks for RESERVED tickets.
        binding.reserveOk.isSelected = true
        binding.reserveOk.setOnClickListener(buttonClickListener)
        binding.useOk.setOnClickListener(buttonClickListener)
        binding.depositWait.setOnClickListener(buttonClickListener)
        binding.cancel.setOnClickListener(buttonClickListener)

        // The reserve button shows only when the activity's reserveOption is exactly "reserve";
        // its click just finishes the activity.
        if (ticketBoxActivity.reserveOption == "reserve") {
            binding.reserveButton.visibility = View.VISIBLE
        } else {
            binding.reserveButton.visibility = View.GONE
        }

        binding.refreshView.setOnRefreshListener {
            // This spinner flag is cleared in the list observer once a response arrives.
            binding.refreshView.isRefreshing = true
            requestApi()
        }

        binding.reserveButton.setOnClickListener {
            // Clicks that DoubleClickUtil rejects are ignored entirely.
            if (!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener

            ticketBoxActivity.finish()
        }
    }

    /**
     * ButtonClickListener
     */
    private val buttonClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            if (!DoubleClickUtil.isPreventDoubleClickShot()) return

            // Clearing all four keeps exactly one tab selected. Otherwise getReserveType's
            // if-chain would pick the first selected one; for example, useOk plus cancel would
            // return USED.
            resetButton()
            // An id matching no branch leaves every tab unselected, so the request falls through
            // to CANCELED.
            when (view!!.id) {
                R.id.reserveOk -> {
                    binding.reserveOk.isSelected = true
                }

                R.id.useOk -> {
                    binding.useOk.isSelected = true
                }

                R.id.depositWait -> {
                    binding.depositWait.isSelected = true
                }

                R.id.cancel -> {
                    binding.cancel.isSelected = true
                }
            }

            requestApi()
        }
    }

    /**
     * Init
     */
    private fun init() {
        initRecyclerView()

        // The observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        callbackReserveList()
        callbackToken()
        callbackError()
    }

    /**
     * RecyclerView 초기화
     */
    private fun initRecyclerView() {
        reserveTicketAdapter = ReserveTicketAdapter()
        binding.listLayout.adapter = reserveTicketAdapter
        binding.listLayout.layoutManager = LinearLayoutManager(requireContext())
        reserveTicketAdapter.setClickTicket(object : ReserveTicketAdapter.ClickTicket {
            override fun onClickTicket(reserveId: String) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return
                val intent = Intent(ticketBoxActivity, TicketDetailActivity::class.java)
                // Passes the reservation id under the key "reserveNo" for TicketDetailActivity to
                // read.
                intent.putExtra("reserveNo", reserveId)
                startActivity(intent)
            }
        })
    }

    /**
     * [onResume]
     */
    override fun onResume() {
        super.onResume()

        // Any value other than the three listed does nothing, leaving the list unloaded on this
        // resume.
        when (ticketBoxActivity.isLogin()) {
            "isLogin" -> {
                requestApi()
            }
            "relogin" -> {
                showProgress(ticketBoxActivity)
                // The token response is handled in callbackToken, which stores the new token and
                // then calls requestApi.
                authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(requireContext()), requireContext())
            }
            "noLogin" -> {
                ActivityUtil.showOneButtonPopup(
                    ticketBoxActivity,
                    getString(R.string.expired_token),
                    object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            ticketBoxActivity.finish()
                        }
                    })
            }

            else -> {

            }
        }
    }

    /**
     * Request
     */
    private fun requestApi() {
        showProgress(ticketBoxActivity)

        // This checks the flags in the same priority order as getReserveType, so the event name
        // and the requested type always match, with cancel as the fallback.
        if (binding.reserveOk.isSelected) {
            // 예매완료 조회
            ZenrerixUtil.eventEnter("ticket/reserve/reserve")
        } else if (binding.useOk.isSelected) {
            // 사용완료 조회
            ZenrerixUtil.eventEnter("ticket/reserve/using")
        } else if (binding.depositWait.isSelected) {
            // 입금대기 조회
            ZenrerixUtil.eventEnter("ticket/reserve/waiting")
        } else {
            // 취소 조회
            ZenrerixUtil.eventEnter("ticket/reserve/cancel")
        }

        // 나의 예매내역 호출
        ticketViewModel.requestTicketInfo(
            TeamUtil.getSelectedTeamCode(requireContext()), // TeamCode
            TokenUtil.getAccessToken(requireContext()), // Token
            "TICKET",
            getReserveType(),
            DateUtil.get7DaysAgo(), // StartDate
            DateUtil.getToday() // EndDate
        )
    }

    /**
     * 예매내역 응답
     */
    private fun callbackReserveList() {
        ticketViewModel.liveTicketInfo.observe(viewLifecycleOwner, {

            // The empty message is chosen from the tab selected when the response arrives, not
            // when the request was made.
            if (it == null || it.isEmpty()) {
                binding.refreshView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE

                when (getReserveType()) {
                    "USED" -> binding.noTicketText.text = getString(R.string.no_use_list)
                    "RESERVED" -> binding.noTicketText.text = getString(R.string.no_reserve_list)
                    "CANCELED" -> binding.noTicketText.text = getString(R.string.no_cancel_list)
                    "WAITING" -> binding.noTicketText.text = getString(R.string.no_waiting_list)
                }
            } else {
                binding.refreshView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE

                reserveTicketAdapter.updateList(it)
            }

            // Progress and the refresh spinner are cleared in both the empty and the filled
            // branch.
            hideProgress(ticketBoxActivity)
            binding.refreshView.isRefreshing = false

        })
    }

    /**
     * 토큰 갱신 응답
     */
    private fun callbackToken() {
        authViewModel.liveCrmToken.observe(viewLifecycleOwner, {

            hideProgress(ticketBoxActivity)

            // Saves the refreshed token under "crmAccessToken" before retrying the list request.
            SharedPreferenceUtil.setStringValue(requireContext(), "crmAccessToken", it.accessToken)
            requestApi()
        })
    }

    /**
     * ERROR 응답
     */
    private fun callbackError() {
        ticketViewModel.liveErrorResponse.observe(viewLifecycleOwner, {

            hideProgress(ticketBoxActivity)

            // A DATA_ERROR response is shown as an empty list without a popup, and noTicketText
            // keeps whatever text it was last given.
            if (it.serverCode == Config.ServerCode.DATA_ERROR) {
                binding.refreshView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                ActivityUtil.showErrorPopup(
                    ticketBoxActivity,
                    it,
                    object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            ticketBoxActivity.finish()
                        }
                    })
            }
        })

        // Errors from the auth view model, such as a failed token refresh, always show a popup
        // whose button closes the activity.
        authViewModel.liveErrorResponse.observe(viewLifecycleOwner, {

            hideProgress(ticketBoxActivity)

            ActivityUtil.showErrorPopup(
                ticketBoxActivity,
                it,
                object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        ticketBoxActivity.finish()
                    }
                })
        })
    }

    /**
     * 예매구분값 가져오기
     *
     * @return String
     */
    private fun getReserveType(): String {
        // The first selected flag wins, in the order reserveOk, useOk, depositWait. For example,
        // with only depositWait selected the result is WAITING, and with none selected it is
        // CANCELED.
        val reserveType = if (binding.reserveOk.isSelected) {
            "RESERVED"
        } else if (binding.useOk.isSelected) {
            "USED"
        } else if (binding.depositWait.isSelected) {
            "WAITING"
        } else {
            "CANCELED"
        }
        return reserveType
    }

    /**
     * Reset Button
     */
    private fun resetButton() {
        // Used before each tab click so the newly clicked button becomes the only selected one.
        binding.reserveOk.isSelected = false
        binding.useOk.isSelected = false
        binding.depositWait.isSelected = false
        binding.cancel.isSelected = false
    }
}
