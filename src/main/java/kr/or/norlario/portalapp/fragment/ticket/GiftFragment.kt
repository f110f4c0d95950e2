/*
 * Shows the signed-in member's gift ticket list inside TicketBoxActivity and lets the member
 * register a gift PIN. Requests go out through TicketViewModel and AuthViewModel, and results come
 * back through LiveData observers that init() attaches to the view lifecycle. Each observer hides
 * the progress that was shown when its request started. onResume checks the activity's login state
 * and then loads the list, refreshes the token before loading, or closes the screen. The PIN can
 * come from the text field or from a value stored under "giftPin", which is cleared once it has
 * been offered.
 */
package kr.or.norlario.portalapp.fragment.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.GiftTicketDetailActivity
import kr.or.norlario.portalapp.activity.TicketBoxActivity
import kr.or.norlario.portalapp.adapter.GiftTicketAdapter
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.FragmentGiftTicketBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil

class GiftFragment : BaseOtherFragment() {
    lateinit var binding: FragmentGiftTicketBinding
    /**
     * Set in onActivityCreated by casting the host activity, so this fragment only works when
     * hosted by TicketBoxActivity; every popup and progress call below reads it.
     */
    lateinit var ticketBoxActivity: TicketBoxActivity
    private lateinit var giftTicketAdapter: GiftTicketAdapter
    val ticketViewModel: TicketViewModel by viewModel()
    private val authViewModel: AuthViewModel by viewModel()

    companion object {
        val TAG = GiftFragment::class.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGiftTicketBinding.bind(inflater.inflate(R.layout.fragment_gift_ticket, container, false))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigned before initLayout and init because the listeners and observers they attach all
        // use it.
        ticketBoxActivity = activity as TicketBoxActivity
        initLayout()
        init()
    }

    private fun initLayout() {
        binding.refreshView.setOnRefreshListener {
            binding.refreshView.isRefreshing = true
            requestApi()
        }

        binding.certificationButton.setOnClickListener {
            // When the double-click guard returns false, the tap is ignored, so a quick second tap
            // cannot open a second confirm popup.
            if (!DoubleClickUtil.isPreventDoubleClickShot()) { return@setOnClickListener }

            val pinNumber = binding.pinNumberEdit.text.toString().trim()
            // A blank or whitespace-only entry shows the PIN hint popup instead of calling the
            // server; the register request goes out only after the user confirms.
            if (pinNumber.isNotEmpty()) {
                ActivityUtil.showTwoButtonPopup(ticketBoxActivity, getString(R.string.popup_request_gift_register), object : TwoButtonDialog.ButtonClick {
                    override fun onClickConfirm() {
                        showProgress(ticketBoxActivity)
                        ticketViewModel.registerGiftPinNumber(
                            Gift.RegisterGiftPinNumber(
                            SharedPreferenceUtil.getStringValue(ticketBoxActivity, "membershipNo").toString(),
                            pinNumber))
                    }
                })
            } else {
                ActivityUtil.showOneButtonPopup(ticketBoxActivity, getString(R.string.pin_number_hint), null)
            }
        }
    }

    private fun init() {
        // Observers are attached here, before onResume issues any request, so the first results
        // are not missed; each one is bound to viewLifecycleOwner and stops when the view is
        // destroyed.
        initRecyclerView()
        callbackRegisterPin()
        callbackError()
        callbackGiftList()
        callbackToken()
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("ticket/gift/list")
        when (ticketBoxActivity.isLogin()) {
            "isLogin" -> {
                // The stored PIN is offered only when it is non-null and not empty. It is copied
                // into giftPin first because the store is cleared right after the popup opens,
                // whether or not the user confirms.
                if(SharedPreferenceUtil.getStringValue(requireContext(), "giftPin") != null && SharedPreferenceUtil.getStringValue(requireContext(), "giftPin") != "") {
                    val giftPin = SharedPreferenceUtil.getStringValue(requireContext(), "giftPin").toString()
                    ActivityUtil.showTwoButtonPopup(
                        ticketBoxActivity,
                        getString(R.string.popup_request_gift_register),
                        object : TwoButtonDialog.ButtonClick {
                            override fun onClickConfirm() {
                                showProgress(ticketBoxActivity)
                                ticketViewModel.registerGiftPinNumber(
                                    Gift.RegisterGiftPinNumber(
                                        SharedPreferenceUtil.getStringValue(
                                            ticketBoxActivity,
                                            "membershipNo"
                                        ).toString(), giftPin
                                    )
                                )
                            }
                        })
                    // Cleared straight away, so this PIN is offered only once, even if the user
                    // cancels the popup.
                    SharedPreferenceUtil.setStringValue(requireContext(), "giftPin", "")
                }
                // The list loads in the same pass, independent of the PIN popup's outcome.
                requestApi()
            }
            "relogin" -> {
                showProgress(ticketBoxActivity)
                // callbackToken stores the new token and then calls requestApi, so in this case
                // the list loads only after a successful refresh. A refresh failure reaches the
                // auth error observer, which closes the screen.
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
        }
    }

    private fun initRecyclerView() {
        giftTicketAdapter = GiftTicketAdapter()
        binding.giftList.adapter = giftTicketAdapter
        binding.giftList.layoutManager = LinearLayoutManager(requireContext())

        giftTicketAdapter.setClickItem(object : GiftTicketAdapter.ClickItem {
            // Opens the detail screen with the tapped ticket passed as the "giftTicketInfo" extra;
            // a tap rejected by the double-click guard does nothing.
            override fun onItemCLick(info: Gift.GiftTicket) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) { return }

                val intent = Intent(ticketBoxActivity, GiftTicketDetailActivity::class.java)
                intent.putExtra("giftTicketInfo", info)
                startActivity(intent)
            }
        })
    }

    /**
     * Shows progress and requests the list for the stored membership number. callbackGiftList then
     * hides the progress and stops the pull-to-refresh spinner, or callbackError handles a
     * failure.
     */
    fun requestApi() {
        showProgress(ticketBoxActivity)
        ticketViewModel.retrieveGiftTicketList(Gift.RetrieveGiftTicketList(SharedPreferenceUtil.getStringValue(context, "membershipNo").toString()))
    }

    // 선물내역 콜백
    private fun callbackGiftList() {
        ticketViewModel.liveGiftInfo.observe(viewLifecycleOwner, { liveModel ->
            hideProgress(ticketBoxActivity)
            binding.refreshView.isRefreshing = false
            // A missing or empty list swaps the list for the empty layout.
            if (liveModel.ticketList == null || liveModel.ticketList!!.isEmpty()) {
                binding.refreshView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.refreshView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                // The adapter receives a list only on this branch, so an empty result leaves the
                // previous items in the adapter behind the hidden list.
                giftTicketAdapter.updateList(liveModel.ticketList!!)
            }
        })
    }

    // 토큰 콜백
    private fun callbackToken() {
        authViewModel.liveCrmToken.observe(viewLifecycleOwner, { liveModel ->
            hideProgress(ticketBoxActivity)
            // The new token is stored under "crmAccessToken" before the list is requested.
            SharedPreferenceUtil.setStringValue(requireContext(), "crmAccessToken", liveModel.accessToken)

            requestApi()
        })
    }

    // 선물 PIN 등록 콜백
    private fun callbackRegisterPin() {
        ticketViewModel.liveRegisterGiftInfo.observe(viewLifecycleOwner, { liveModel ->
            when(liveModel.code) {
                // Code 0 means success. The progress stays up while the popup is open; its button
                // clears the PIN field and reloads the list, and the list observer then hides the
                // progress. Any other code shows the server's message and hides the progress at
                // once.
                0 -> {
                    ActivityUtil.showOneButtonPopup(ticketBoxActivity, getString(R.string.popup_success_gift_pin), object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            binding.pinNumberEdit.setText("")
                            requestApi()
                        }
                    })
                }
                else -> {
                    ActivityUtil.showOneButtonPopup(ticketBoxActivity, liveModel.message, null)
                    hideProgress(ticketBoxActivity)
                }
            }
        })
    }

    // 에러 콜백
    private fun callbackError() {
        ticketViewModel.liveErrorResponse.observe(viewLifecycleOwner, { errResponse ->
            hideProgress(ticketBoxActivity)
            when(errResponse.serverCode) {
                // A data error is shown as an empty list rather than a popup. Every other server
                // code shows the error popup, and dismissing it closes the screen.
                Config.ServerCode.DATA_ERROR -> {
                    binding.refreshView.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                }
                else -> {
                    ActivityUtil.showErrorPopup(ticketBoxActivity, errResponse, object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            ticketBoxActivity.finish()
                        }
                    })
                }
            }
        })

        // Any error from the auth view model, which includes the token refresh started in
        // onResume, shows the error popup and closes the screen when it is dismissed.
        authViewModel.liveErrorResponse.observe(viewLifecycleOwner, { error ->
            hideProgress(ticketBoxActivity)
            ActivityUtil.showErrorPopup(ticketBoxActivity, error, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    ticketBoxActivity.finish()
                }
            })
        })
    }
}
