/*
 * Shows the user's membership and ticket reservations inside the host TicketBoxActivity as a
 * pull-to-refresh list, with two tab views that switch between reserved and canceled entries.
 * onActivityCreated sets up the tabs and the list, then registers LiveData observers. onResume
 * checks the login state and then either fetches the list, asks for a token refresh, or shows an
 * expiry popup that closes the activity. Each ticket fetch goes through requestApi, which shows a
 * progress indicator that the list, token and error observers hide again. A refreshed token is
 * saved to shared preferences and then triggers another fetch.
 */
package kr.or.norlario.portalapp.fragment.ticket

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.MembershipTicketDetailActivity
import kr.or.norlario.portalapp.activity.TicketBoxActivity
import kr.or.norlario.portalapp.adapter.MembershipTicketAdapter
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.FragmentMembershipBinding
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
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MembershipFragment : BaseOtherFragment() {

    companion object {
        val TAG = MembershipFragment::class.simpleName

    }

    private lateinit var binding: FragmentMembershipBinding
    private lateinit var membershipAdapter: MembershipTicketAdapter
    private val ticketViewModel: TicketViewModel by lazy { getViewModel<TicketViewModel>() }
    private val authViewModel: AuthViewModel by lazy { getViewModel<AuthViewModel>() }
    /**
     * Assigned in onActivityCreated by casting the host activity, so the cast throws if another
     * activity type hosts this fragment.
     */
    lateinit var ticketBoxActivity: TicketBoxActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the container attaches the returned root itself.
        binding = FragmentMembershipBinding.bind(inflater.inflate(R.layout.fragment_membership, container, false))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be assigned before initLayout and init, because their listeners and observers all
        // read it.
        ticketBoxActivity = activity as TicketBoxActivity
        initLayout()
        init()
    }

    private fun initLayout() {
        binding.refreshView.setOnRefreshListener {
            // The spinner started here is stopped in the list observer after the fetch answers.
            binding.refreshView.isRefreshing = true
            requestApi()
        }

        // Default to the reservation tab when neither tab is selected yet
        if (!binding.reserveList.isSelected && !binding.cancelList.isSelected) {
            // On API 26 and above the selected tab also gets the bold font; older versions keep
            // the fonts from the layout.
            binding.reserveList.isSelected = true

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.reserveList.setTypeface(ticketBoxActivity.resources.getFont(R.font.noto_sans_bold), Typeface.NORMAL)
                binding.cancelList.setTypeface(ticketBoxActivity.resources.getFont(R.font.noto_sand_regular), Typeface.NORMAL)
            }
        }

        binding.reserveList.setOnClickListener {
            // Only a real tab change triggers a fetch; tapping the tab that is already selected
            // just applies the fonts again.
            if (!binding.reserveList.isSelected) {
                binding.reserveList.isSelected = true
                binding.cancelList.isSelected = false
                requestApi()
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.reserveList.setTypeface(ticketBoxActivity.resources.getFont(R.font.noto_sans_bold), Typeface.NORMAL)
                binding.cancelList.setTypeface(ticketBoxActivity.resources.getFont(R.font.noto_sand_regular), Typeface.NORMAL)
            }
        }

        binding.cancelList.setOnClickListener {
            if (!binding.cancelList.isSelected) {
                binding.cancelList.isSelected = true
                binding.reserveList.isSelected = false
                requestApi()
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.cancelList.setTypeface(ticketBoxActivity.resources.getFont(R.font.noto_sans_bold), Typeface.NORMAL)
                binding.reserveList.setTypeface(ticketBoxActivity.resources.getFont(R.font.noto_sand_regular), Typeface.NORMAL)
            }
        }
    }

    private fun init() {
        // The observers use viewLifecycleOwner, so they stop with the view and are registered
        // again on each onActivityCreated.
        initRecyclerView()

        callbackMembershipInfo()
        callbackToken()
        callbackError()
    }

    override fun onResume() {
        super.onResume()

        // isLogin reports the state as a string; any value other than these three does nothing
        // here.
        when (ticketBoxActivity.isLogin()) {
            "noLogin" -> {
                ActivityUtil.showOneButtonPopup(
                    ticketBoxActivity, getString(R.string.expired_token),
                    object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            ticketBoxActivity.finish()
                        }
                    })
            }

            "isLogin" -> {
                requestApi()
            }

            "relogin" -> {
                // The progress shown here is hidden by the token observer, which then fetches the
                // list, or by the auth error observer.
                showProgress(ticketBoxActivity)
                authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(requireContext()), requireContext())
            }
        }
    }

    private fun initRecyclerView() {
        membershipAdapter = MembershipTicketAdapter()
        binding.listLayout.adapter = membershipAdapter
        binding.listLayout.layoutManager = LinearLayoutManager(requireContext())
        membershipAdapter.setClickMembership(object : MembershipTicketAdapter.ClickMembership {
            override fun onClickMembership(reserveId: String) {
                // Taps that isPreventDoubleClickShot rejects are dropped, so rapid taps open the
                // detail screen only once.
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return
                val intent = Intent(ticketBoxActivity, MembershipTicketDetailActivity::class.java)
                intent.putExtra("reserveNo", reserveId)
                startActivity(intent)
            }
        })
    }

    private fun requestApi() {
        showProgress(ticketBoxActivity)
        // Only the cancel tab's selection is checked, so any state without it, such as before the
        // tabs are set up, is treated as RESERVED.
        val status = if (binding.cancelList.isSelected) "CANCELED" else "RESERVED"
        if (status == "RESERVED") {
            ZenrerixUtil.eventEnter("ticket/membership/list")
        } else {
            ZenrerixUtil.eventEnter("ticket/membership/cancelList")
        }

        // Asks for the three listed ticket types with the chosen status, over the range from
        // DateUtil.get7DaysAgo to DateUtil.getToday.
        ticketViewModel.requestTicketInfo(TeamUtil.getSelectedTeamCode(requireContext()),
            TokenUtil.getAccessToken(requireContext()),
            "MEMBERSHIP,GAME_T,SEASON_T",
            status,
            DateUtil.get7DaysAgo(),
            DateUtil.getToday())
    }

    private fun callbackMembershipInfo() {
        ticketViewModel.liveTicketInfo.observe(viewLifecycleOwner, { membershipList ->
            if (membershipList == null || membershipList.size == 0) {
                binding.refreshView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.refreshView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                membershipAdapter.updateList(membershipList)
            }
            // The refresh spinner is cleared in both cases, so a pull-to-refresh never keeps
            // spinning after a reply.
            binding.refreshView.isRefreshing = false

            hideProgress(ticketBoxActivity)
        })
    }

    private fun callbackToken() {
        authViewModel.liveCrmToken.observe(viewLifecycleOwner, { token ->
            hideProgress(ticketBoxActivity)
            // The new access token is saved before requestApi runs, so the fetch happens only
            // after the preference is written.
            SharedPreferenceUtil.setStringValue(requireContext(), "crmAccessToken", token.accessToken)
            requestApi()
        })
    }

    private fun callbackError() {
        ticketViewModel.liveErrorResponse.observe(viewLifecycleOwner, { errorResponse ->
            hideProgress(ticketBoxActivity)
            // A DATA_ERROR reply shows the empty state, the same as an empty list; any other
            // server code shows an error popup whose button closes the activity.
            if (errorResponse.serverCode != Config.ServerCode.DATA_ERROR) {
                ActivityUtil.showErrorPopup(ticketBoxActivity, errorResponse, object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        ticketBoxActivity.finish()
                    }
                })
            } else {
                binding.refreshView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            }
        })

        // Every auth error, including a failed token refresh, shows a popup that closes the
        // activity, because the list cannot be loaded without a valid token.
        authViewModel.liveErrorResponse.observe(viewLifecycleOwner, { errorResponse ->
            hideProgress(ticketBoxActivity)
            ActivityUtil.showErrorPopup(ticketBoxActivity, errorResponse, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    ticketBoxActivity.finish()
                }
            })
        })
    }
}
