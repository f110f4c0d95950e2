/*
 * Shows the logged-in member's season tickets in a pull-to-refresh list and lets the member
 * register a new season ticket by number. Once the host activity exists, the fragment wires the
 * refresh, register and list-item listeners, then subscribes to the ticket and auth view model
 * LiveData. onResume picks a path by login state: load the list, refresh the token first, or close
 * the screen. A successful registration or token refresh leads back into requestApi, so the list
 * reloads after either.
 */
package kr.or.norlario.portalapp.fragment.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.SeasonTicketActivity
import kr.or.norlario.portalapp.activity.TicketBoxActivity
import kr.or.norlario.portalapp.adapter.SeasonTicketAdapter
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.FragmentSeasonTicketBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SeasonTicketFragment: BaseOtherFragment() {
    companion object {
        val TAG: String? = SeasonTicketFragment::class.simpleName

    }

    lateinit var binding: FragmentSeasonTicketBinding
    /**
     * Assigned in onActivityCreated, and used by nearly every listener and observer for popups,
     * progress and finishing.
     */
    lateinit var ticketBoxActivity: TicketBoxActivity
    private lateinit var seasonTicketAdapter: SeasonTicketAdapter

    /**
     * Koin creates this view model lazily on first access.
     */
    private val ticketViewModel by viewModel<TicketViewModel>()
    private val authViewModel by viewModel<AuthViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot false because the fragment hands its root back
        // to the framework.
        binding = FragmentSeasonTicketBinding.bind(inflater.inflate(R.layout.fragment_season_ticket, container, false))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host is not a TicketBoxActivity, and it must run before
        // initLayout and init, whose callbacks read this field.
        ticketBoxActivity = activity as TicketBoxActivity
        initLayout()
        // Observers are registered here, before onResume can start the first request, so the first
        // response is not missed.
        init()
    }

    private fun initLayout() {
        binding.refreshView.setOnRefreshListener {
            binding.refreshView.isRefreshing = true
            requestApi()
        }

        binding.certificationButton.setOnClickListener {
            // Repeated taps are ignored while the double-click guard returns false.
            if (!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener
            // The input is trimmed, so whitespace-only input counts as empty and shows the hint
            // popup instead.
            val seasonTicketNumber = binding.seasonTicketNumberEdit.text.toString().trim()

            if (seasonTicketNumber.isNotEmpty()) {
                ActivityUtil.showTwoButtonPopup(
                    ticketBoxActivity,
                    getString(R.string.popup_request_season_register),
                    object : TwoButtonDialog.ButtonClick {
                        override fun onClickConfirm() {
                            showProgress(ticketBoxActivity)
                            // The result comes back through liveRegisterSeasonTicketInfo, observed
                            // in callbackApi.
                            ticketViewModel.registerSeasonTicket(
                                Tickets.SeasonTicketRegRequest(
                                    seasonNoEncrypt = seasonTicketNumber,
                                    membershipNo = "${SharedPreferenceUtil.getStringValue(ticketBoxActivity, "membershipNo")}"
                                )
                            )
                        }
                    }
                )
            } else {
                ActivityUtil.showOneButtonPopup(ticketBoxActivity, getString(R.string.season_number_hint), null)
            }
        }
    }

    private fun init() {
        initRecyclerView()
        callbackApi()
        callbackError()
    }

    override fun onResume() {
        super.onResume()
        // Records a screen-enter event on every resume, including returns from
        // SeasonTicketActivity.
        ZenrerixUtil.eventEnter("ticket/season/list")

        // The login state is a string. A value other than the three handled here starts no
        // request.
        when (ticketBoxActivity.isLogin()) {
            "relogin" -> {
                showProgress(ticketBoxActivity)
                // The list is not requested here. The liveCrmToken observer calls requestApi once
                // the new token is stored.
                authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(requireContext()), requireContext())
            }
            "isLogin" -> {
                requestApi()
            }
            "noLogin" -> {
                ActivityUtil.showOneButtonPopup(ticketBoxActivity, getString(R.string.expired_token), object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        // The member cannot stay on the screen without a valid login, so
                        // confirming the popup closes the activity.
                        ticketBoxActivity.finish()
                    }
                })
            }
        }
    }

    private fun initRecyclerView() {
        seasonTicketAdapter = SeasonTicketAdapter()
        binding.seasonTicketList.apply {
            adapter = seasonTicketAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        seasonTicketAdapter.setClickItem(object : SeasonTicketAdapter.ClickItem {
            override fun onItemClick(info: Tickets.SeasonTicketDetailResponse) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return

                val intent = Intent(ticketBoxActivity, SeasonTicketActivity::class.java)
                // The detail screen gets the ticket's seasonTicketNo under the key "seasonNo".
                intent.putExtra("seasonNo", info.seasonTicketNo)
                startActivity(intent)
            }
        })
    }

    private fun requestApi() {
        // Progress shown here is hidden by the list observer or by the ticket error observer.
        showProgress(ticketBoxActivity)
        ticketViewModel.retrieveSeasonTicketList(
            Tickets.SeasonTicketListRequest(membershipNo = "${SharedPreferenceUtil.getStringValue(context, "membershipNo")}")
        )
    }

    private fun callbackApi() {
        ticketViewModel.liveRegisterSeasonTicketInfo.observe(viewLifecycleOwner) {
            // Code 0 means success. Progress stays visible until confirming the popup clears the
            // input and requestApi reloads the list, whose observer then hides it.
            if (it.code == 0) {
                ActivityUtil.showOneButtonPopup(ticketBoxActivity, getString(R.string.popup_success_season_pin), object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        binding.seasonTicketNumberEdit.setText("")
                        requestApi()
                    }
                })
            } else {
                // On failure the server message is shown as-is and progress is hidden at once,
                // because no reload follows.
                ActivityUtil.showOneButtonPopup(ticketBoxActivity, it.message, null)
                hideProgress(ticketBoxActivity)
            }
        }

        ticketViewModel.liveSeasonTicketList.observe(viewLifecycleOwner) {
            // Both the progress dialog and the pull-to-refresh spinner are stopped on every list
            // response, empty or not.
            hideProgress(ticketBoxActivity)
            binding.refreshView.isRefreshing = false

            // A missing or empty list shows the empty layout.
            if (it.seasonTicketList.isNullOrEmpty()) {
                binding.refreshView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.refreshView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE

                // The adapter is only updated when the list has items.
                seasonTicketAdapter.updateList(it.seasonTicketList)
            }
        }

        authViewModel.liveCrmToken.observe(viewLifecycleOwner) {
            hideProgress(ticketBoxActivity)
            // The new access token is saved under "crmAccessToken" before requestApi runs.
            SharedPreferenceUtil.setStringValue(requireContext(), "crmAccessToken", it.accessToken)
            requestApi()
        }
    }

    private fun callbackError() {
        ticketViewModel.liveErrorResponse.observe(viewLifecycleOwner) {
            hideProgress(ticketBoxActivity)
            when(it.serverCode){
                // A data error is shown as the empty state, not as an error popup.
                Config.ServerCode.DATA_ERROR -> {
                    binding.refreshView.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                }
                else -> {
                    // Any other ticket error shows the error popup, and confirming it closes the
                    // activity.
                    ActivityUtil.showErrorPopup(ticketBoxActivity, it, object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            ticketBoxActivity.finish()
                        }
                    })
                }
            }
        }

        authViewModel.liveErrorResponse.observe(viewLifecycleOwner) {
            hideProgress(ticketBoxActivity)
            // Every auth error, such as a failed token refresh, ends in the error popup and closes
            // the activity.
            ActivityUtil.showErrorPopup(ticketBoxActivity, it, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    ticketBoxActivity.finish()
                }
            })
        }
    }
}
