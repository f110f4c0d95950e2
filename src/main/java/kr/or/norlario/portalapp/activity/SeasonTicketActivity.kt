/*
 * Shows the details of one season ticket, whose number comes from the launching intent's
 * "seasonNo" extra. onCreate reads that extra, registers the LiveData observers and builds the
 * layout with the detail section hidden. onResume branches on the login state: it refreshes the
 * token first, requests the detail directly, or shows an expiry popup that closes the screen. A
 * successful detail response fills the views, reveals the section and keeps the detail so the QR
 * button can pass it to SeasonQrActivity. Errors from either view model show a popup that finishes
 * the activity.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivitySeasonTicketBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.logEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SeasonTicketActivity : BaseActivity() {

    private lateinit var binding: ActivitySeasonTicketBinding
    private val ticketViewModel: TicketViewModel by lazy { getViewModel() }
    private val authViewModel: AuthViewModel by lazy { getViewModel() }
    /**
     * Keeps its initial value when the intent has no "seasonNo" extra, and is sent as-is in the
     * detail request.
     */
    private var seasonTicketNo = ""
    /**
     * Set only by a successful detail response. While it is null, the QR button does nothing.
     */
    private var seasonTicketInfo : Tickets.SeasonTicketDetailResponse? = null


    /**
     * LifeCycle Start
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeasonTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getData must run before onResume so requestApi has the ticket number. init registers the
        // observers before any request can deliver a result.
        getData()
        init()
        initLayout()
    }

    override fun onResume() {
        super.onResume()

        ZenrerixUtil.eventEnter("ticket/season/detail")

        // onResume runs each time the screen returns to the foreground, so the detail is requested
        // again every time.
        when (isLogin()) {
            "relogin" -> {
                // On this path, the token observer in callbackApi hides the progress and issues
                // the detail request once the refresh succeeds.
                showProgress()
                authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(this@SeasonTicketActivity), this@SeasonTicketActivity)
            }
            "isLogin" -> {
                requestApi()
            }
            "noLogin" -> {
                ActivityUtil.showOneButtonPopup(this@SeasonTicketActivity, getString(R.string.expired_token), object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        finish()
                    }
                })
            }
        }
    }

    /**
     * LifeCycle End
     */

    private fun getData() {
        if (intent.hasExtra("seasonNo")) {
            seasonTicketNo = intent.getStringExtra("seasonNo").toString()
        }
    }

    private fun init() {
        logEvent(this, "시즌권상세")
        callbackApi()
        callbackError()
    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.season_ticket_detail_title)
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }

        // Stays hidden until a response with code 0 and a non-null detail arrives, so partial or
        // failed data is never shown.
        binding.seasonDetailLayout.visibility = View.GONE

        binding.qrButton.setOnClickListener {
            // Returns early when the utility reports a click that repeats too quickly.
            if(!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener

            seasonTicketInfo?.let{
                var intent = Intent(this, SeasonQrActivity::class.java)
                intent.putExtra("seasonInfo", seasonTicketInfo)
                startActivity(intent)
            }
        }
    }

    private fun requestApi() {
        showProgress()
        ticketViewModel.seasonTicketDetail(Tickets.SeasonTicketDetailRequest(seasonTicketNo))
    }

    private fun callbackApi() {
        ticketViewModel.liveSeasonTicketDetail.observe(this) { response ->
            if (response.code == 0) {
                response.seasonTicketDetail?.let { seasonTicketDetail ->
                    binding.gameName.text = seasonTicketDetail.seasonTicketName
                    binding.guideText.text = seasonTicketDetail.guideText
                    // Appends the season string resource directly after the season name, with no
                    // separator.
                    binding.leagueName.text = "${seasonTicketDetail.seasonName}${getString(R.string.season)}"
                    binding.userName.text = seasonTicketDetail.userName
                    binding.seatGrade.text = seasonTicketDetail.seatGrade
                    // Joins zone, line and seat number with single spaces, for example "A 3 12".
                    binding.seatInfo.text = "${seasonTicketDetail.zoneName} ${seasonTicketDetail.seatLine} ${seasonTicketDetail.seatNo}"
                    binding.timeAndStadium.text = seasonTicketDetail.stadiumName
                    Glide.with(this@SeasonTicketActivity)
                        .load(TeamUtil.getTeamLogo60(seasonTicketDetail.teamCode))
                        .into(binding.ticketTeamEmblem)

                    binding.seasonDetailLayout.visibility = View.VISIBLE
                    // Assigned after the views are filled, which enables the QR button.
                    seasonTicketInfo = seasonTicketDetail
                }
            }

            hideProgress()
        }

        // Completes the "relogin" path. It stores the new access token under "crmAccessToken",
        // then retries the detail request.
        authViewModel.liveCrmToken.observe(this@SeasonTicketActivity) { token ->
            hideProgress()

            SharedPreferenceUtil.setStringValue(this@SeasonTicketActivity, "crmAccessToken", token.accessToken)
            requestApi()
        }
    }

    private fun callbackError() {
        // Every failure ends the screen when the popup's button is pressed, so no retry happens
        // here.
        ticketViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this@SeasonTicketActivity, it, object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finish()
                }
            })
        }

        // CRM refresh 에러 처리
        authViewModel.liveErrorResponse.observe(this@SeasonTicketActivity) {
            hideProgress()
            ActivityUtil.showErrorPopup(this@SeasonTicketActivity, it, object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finish()
                }
            })
        }
    }
}
