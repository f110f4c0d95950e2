/*
 * Shows the signed-in member's coupons in a pull-to-refresh list, or an empty-state layout when
 * there are none. Each resume checks the login state. A valid session fetches coupons, a session
 * that needs a new token refreshes it first, and no session shows a popup that closes the host
 * activity. Results arrive through LiveData observers registered once per view. The coupon
 * observer fills the adapter or switches to the empty layout, the token observer saves the new
 * token and repeats the fetch, and the error observers show the empty layout or an error popup.
 */
package kr.or.norlario.portalapp.fragment.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.TicketBoxActivity
import kr.or.norlario.portalapp.adapter.CouponAdapter
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.FragmentCouponBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmTicketViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.crm.model.Coupon
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponFragment : BaseOtherFragment() {

    companion object {
        val TAG = CouponFragment::class.simpleName
    }

    private lateinit var binding: FragmentCouponBinding

    private val crmTicketViewModel: CrmTicketViewModel by viewModel()
    private val authViewModel: AuthViewModel by viewModel()

    /**
     * Assigned in onActivityCreated and used by onResume and every observer for progress, popups
     * and finish, so it must be set before any of them run.
     */
    lateinit var ticketBoxActivity: TicketBoxActivity

    private lateinit var couponAdapter: CouponAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_coupon, container, false)

        binding = FragmentCouponBinding.bind(view)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws if the fragment is hosted by any activity other than TicketBoxActivity.
        ticketBoxActivity = activity as TicketBoxActivity

        // The adapter must exist before the coupon observer can call updateList. The observers use
        // viewLifecycleOwner, so they stop when the view is destroyed.
        initLayout()
        init()
    }

    private fun initLayout() {
        binding.refreshView.setOnRefreshListener {
            // The coupon observer sets this back to false when the response arrives.
            binding.refreshView.isRefreshing = true
            requestApi()
        }
    }

    private fun init() {
        initRecyclerView()
        callbackCouponList()
        callbackToken()
        callbackError()
    }

    private fun initRecyclerView() {
        couponAdapter = CouponAdapter()
        binding.couponList.adapter = couponAdapter
        binding.couponList.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("ticket/coupon")

        // Only these three strings are handled, and any other value does nothing on resume.
        when (ticketBoxActivity.isLogin()) {
            // 로그인 됨 + 토큰 문제 없음
            "isLogin" -> {
                requestApi()
            }

            // 로그인 됨 + 토큰 재발급 받아야 함
            "relogin" -> {
                showProgress(ticketBoxActivity)
                // A new token is handled by callbackToken, which repeats the coupon request. A
                // failure goes to the auth error observer, which closes the screen.
                authViewModel.requestRefreshToken(
                    TeamUtil.getSelectedTeamCode(requireContext()),
                    requireContext()
                )
            }

            // 로그인 안됨
            "noLogin" -> {
                ActivityUtil.showOneButtonPopup(ticketBoxActivity, getString(R.string.expired_token), object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        ticketBoxActivity.finish()
                    }
                })
            }
        }
    }

    /**
     * Every call shows the progress indicator. Whichever observer answers hides it: the coupon
     * observer or the coupon error observer.
     */
    private fun requestApi() {
        showProgress(ticketBoxActivity)
        crmTicketViewModel.retrieveMyCoupon(
            TokenUtil.getCrmAccessToken(requireContext()),
            Coupon.RetrieveMyCouponNoTeam(
                SharedPreferenceUtil.getStringValue(context, "membershipNo").toString(),
                0
            )
        )
    }

    private fun callbackCouponList() {
        crmTicketViewModel.liveCouponInfo.observe(viewLifecycleOwner) {
            hideProgress(ticketBoxActivity)
            binding.refreshView.isRefreshing = false

            // Only code 0 counts as success. Any other code shows the server message and leaves
            // the current list and visibility as they were.
            if (it.code == 0) {
                if (it.couponList.isEmpty()) {
                    // The list view is hidden and the empty layout shown, and the adapter keeps
                    // its previous items.
                    binding.refreshView.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.refreshView.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    couponAdapter.updateList(it.couponList)
                }
            } else {
                ActivityUtil.showOneButtonPopup(ticketBoxActivity, it.message, null)
            }
        }
    }

    private fun callbackToken() {
        authViewModel.liveCrmToken.observe(viewLifecycleOwner) {
            hideProgress(ticketBoxActivity)
            // The token is stored before requestApi runs, so the repeated fetch happens only after
            // a token arrives.
            SharedPreferenceUtil.setStringValue(requireContext(), "crmAccessToken", it.accessToken)
            requestApi()
        }
    }

    private fun callbackError() {

        crmTicketViewModel.liveErrorResponse.observe(viewLifecycleOwner) {
            hideProgress(ticketBoxActivity)
            when (it.serverCode) {
                // A data error from this request counts as "no coupons": it shows the empty layout
                // with no popup.
                Config.ServerCode.DATA_ERROR -> { //crm에서 -3000을 받을 때
                    binding.refreshView.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                }
                else -> {
                    // Any other coupon error shows a popup, and dismissing it closes the host
                    // activity.
                    ActivityUtil.showErrorPopup(ticketBoxActivity, it, object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            ticketBoxActivity.finish()
                        }
                    })
                }
            }
        }

        // A failed token refresh also ends the screen, because without a new token the coupon
        // request is never made.
        authViewModel.liveErrorResponse.observe(viewLifecycleOwner) {
            hideProgress(ticketBoxActivity)
            ActivityUtil.showErrorPopup(ticketBoxActivity, it, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    ticketBoxActivity.finish()
                }
            })
        }
    }
}
