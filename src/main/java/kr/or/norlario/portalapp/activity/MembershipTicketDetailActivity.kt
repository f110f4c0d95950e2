/*
 * Shows one membership, game or season ticket reservation, picked by a reserve number from the
 * launching intent, and lets the user cancel it or open its payment receipt. On each resume a
 * login-state string picks the next step: a valid login requests the detail, an expired one
 * refreshes the token first and the token observer then repeats the request, and no login closes
 * the screen after a popup. Observers on both view models are registered once in onCreate, so
 * later responses, cancel results and errors all arrive through them. setTicketInfo rebuilds every
 * section from the latest detail and fills receiptUrl, which the click listener reads.
 */
package kr.or.norlario.portalapp.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.adapter.MembershipSeatInfoAdapter
import kr.or.norlario.portalapp.adapter.QuestionAdapter
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebClient
import kr.or.norlario.portalapp.databinding.ActivityMembershipTicketDetailBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.StringUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TicketUtil
import kr.or.norlario.portalapp.util.TokenUtil
import kr.or.norlario.portalapp.util.logEvent

/**
 * Holds two view models: TicketViewModel supplies the detail, cancel and ticket-error streams, and
 * AuthViewModel supplies the token refresh and its errors.
 */
class MembershipTicketDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityMembershipTicketDetailBinding
    private lateinit var questionAdapter: QuestionAdapter
    private lateinit var seatInfoAdapter: MembershipSeatInfoAdapter
    private var ticketInfo: Tickets.TicketDetail? = null
    private val authViewModel by viewModel<AuthViewModel>()
    internal val ticketViewModel by viewModel<TicketViewModel>()

    /**
     * Assigned only by the detail observer; setTicketInfo and the cancel confirmation read it, so
     * both depend on a detail response having arrived first.
     */
    lateinit var reserveInfo: Tickets.TicketsReserveDetail
    /**
     * Stays empty when the intent carries no "reserveNo" extra, and is then sent to the detail
     * request as it is.
     */
    private var reserveNo: String = ""
    /**
     * An empty value means no receipt can be opened; only the credit-card and cash-receipt
     * branches of setTicketInfo assign it.
     */
    private var receiptUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMembershipTicketDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before onResume, because requestApi sends reserveNo.
        getData()
        // Registers the observers with this activity as owner, so they outlive each
        // resume-triggered request and are not added again.
        init()
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("ticket/membership/detail")
        // Only the three listed strings lead to an action; any other value leaves the screen
        // without a request.
        when (isLogin()) {
            "noLogin" -> {
                ActivityUtil.showOneButtonPopup(
                    this,
                    getString(R.string.expired_token),
                    object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            finish()
                        }
                    })
            }

            "isLogin" -> {
                requestApi()
            }

            "relogin" -> {
                // Progress stays visible until callbackToken hides it and calls requestApi, or
                // until the auth error observer hides it and closes the screen.
                showProgress()
                authViewModel.requestRefreshToken(
                    TeamUtil.getSelectedTeamCode(this),
                    this
                )
            }
        }
    }

    private fun getData() {
        if (intent.hasExtra("reserveNo")) {
            // The value is read only when the extra exists; if that extra holds no String,
            // toString() stores the text "null".
            reserveNo = intent.getStringExtra("reserveNo").toString()
        }
    }

    private fun init() {
        logEvent(this, "멤버십 상세")
        callbackTicketDetail()
        callBackAllCancelTicket()
        callbackToken()
        callbackError()
        initRecyclerView()
    }

    /**
     * Runs inside onCreate, and LiveData delivers values only once its owner has started, so both
     * adapters exist before setTicketInfo uses them.
     */
    private fun initRecyclerView() {
        questionAdapter = QuestionAdapter()
        binding.questionList.adapter = questionAdapter
        binding.questionList.layoutManager = LinearLayoutManager(this)

        seatInfoAdapter = MembershipSeatInfoAdapter()
        binding.seatInfos.adapter = seatInfoAdapter
        binding.seatInfos.layoutManager = LinearLayoutManager(this)
    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.reserve_detail_title)
        binding.toolbar.backButton.setOnClickListener { finish() }
        binding.allCancelButton.setOnClickListener(clickListener)
        binding.receiptButton.setOnClickListener(clickListener)
    }

    private fun requestApi() {
        showProgress()
        // The last argument is a comma-separated list of product types: MEMBERSHIP, GAME_T and
        // SEASON_T. The progress shown here is hidden by setTicketInfo or by an error observer.
        ticketViewModel.requestTicketDetail(
            TeamUtil.getSelectedTeamCode(this),
            TokenUtil.getAccessToken(this),
            reserveNo,
            "MEMBERSHIP,GAME_T,SEASON_T"
        )
    }

    private fun callbackTicketDetail() {
        // Each new detail replaces reserveInfo and redraws the whole screen, including the refresh
        // after a successful cancel.
        ticketViewModel.liveTicketDetailInfo.observe(this) {
            reserveInfo = it
            setTicketInfo()
        }
    }

    private fun setTicketInfo() {
        with(binding)
        {
            ticketDetailLayout.visibility = View.VISIBLE

            // 좌석정보 노출 여부 확인
            if (reserveInfo.productType == "SEASON_T") {
                // For season tickets the seat list is required; a null seasonSeatInfo makes the !!
                // throw.
                seasonSeatInfoLayout.visibility = View.VISIBLE
                val seatInfoListResponse = reserveInfo.seasonSeatInfo
                seatInfoAdapter.updateList(seatInfoListResponse!!)
            } else {
                seasonSeatInfoLayout.visibility = View.GONE
            }

            Glide.with(root.context)
                .load(TeamUtil.getTeamLogo60(reserveInfo.homeTeamCode))
                .into(ticketTeamEmblem)
            // The server's possibleCancel flag alone decides whether the cancel button is offered.
            if (reserveInfo.possibleCancel) {
                allCancelButton.visibility = View.VISIBLE
            } else
                allCancelButton.visibility = View.GONE

            if (reserveInfo.deliveryMethodCode == "DELIVERY") {
                deliveryInfo.visibility = View.VISIBLE
                deliveryZipCode.text = reserveInfo.deliveryZipCode
                deliveryAddress.text = reserveInfo.deliveryAddress
                deliveryAddressDetail.text = reserveInfo.deliveryAddressDetail
            } else {
                deliveryInfo.visibility = View.GONE
            }

            // A null list and an empty list both hide the question list; the adapter is only
            // updated when at least one answer exists.
            if (reserveInfo.surveyAnswerList != null) {
                //설문 내역 어댑터에 뿌리기
                val surveyAnswerList = reserveInfo.surveyAnswerList
                surveyAnswerList?.let {
                    if (surveyAnswerList.isNotEmpty()) {
                        questionAdapter.updateList(surveyAnswerList)
                        questionList.visibility = View.VISIBLE
                    } else {
                        questionList.visibility = View.GONE
                    }
                }
            } else {
                questionList.visibility = View.GONE
            }

            //배송 정보 및 설문 내역
            if (reserveInfo.deliveryMethodCode == "DELIVERY" || reserveInfo.surveyAnswerList?.isNotEmpty() == true) {
                // The parent section is shown when either part has content. For example, pickup
                // with an empty survey hides it, and pickup with one answer shows it.
                informationInfo.visibility = View.VISIBLE
            } else {
                informationInfo.visibility = View.GONE
            }

            //증빙정보 확인
            if (reserveInfo.possibleCreditCardReceipt == true) {
                // The checks run in order: a credit-card receipt wins over a cash receipt, and a
                // cash receipt wins over the pending "SUBMITTED" state. A reservation with both
                // receipt flags true therefore shows only the credit-card button.
                receiptButton.visibility = View.VISIBLE
                receiptButton.text = getString(R.string.ticket_button_2)
                receiptButton.isEnabled = true
                receiptUrl = reserveInfo.creditCardReceiptUrl.toString()
            } else if (reserveInfo.possibleCashReceipt == true) {
                receiptButton.visibility = View.VISIBLE
                receiptButton.text = getString(R.string.ticket_button_3)
                receiptButton.isEnabled = true
                receiptUrl = reserveInfo.cashReceiptUrl.toString()
            } else if (reserveInfo.cashReceiptState == "SUBMITTED" && !reserveInfo.isCanceled) {
                // This shows a disabled button for a submitted cash receipt on a reservation that
                // is not cancelled; receiptUrl is left unchanged here.
                receiptButton.visibility = View.VISIBLE
                receiptButton.text = getString(R.string.ticket_button_4)
                receiptButton.isEnabled = false
            } else
                receiptButton.visibility = View.GONE

            // 주의사항
            if (reserveInfo.reserveState == getString(R.string.ticket_box_status_title3)) {
                // The state text is compared with a localized string resource, so this branch
                // needs the server's reserveState to match that resource's text. This is the
                // awaiting-deposit case, which also shows the virtual account to pay into.
                attentionLayout.visibility = View.VISIBLE
                binding.attentionTitle.text = getString(R.string.reserve_caution_wait)
                binding.attentionContent.text = reserveInfo.precautions
                //가상계좌 정보
                virtualAccountLayout.visibility = View.VISIBLE
                // The bank name and account number are joined with one space into a single line.
                bankAccount.text =
                    reserveInfo.virtualAccountBank + " " + reserveInfo.virtualAccountNumber
                accountHolder.text = reserveInfo.virtualAccountHolder.toString()
                amount.text = getString(
                    R.string.reserve_ticket_amount_format,
                    reserveInfo.virtualAccountAmount
                )
            } else if (StringUtil.isNotNullOrEmpty(reserveInfo.precautions.toString())) {
                // When the reservation is not awaiting deposit, this section appears only if
                // precautions text exists.
                attentionLayout.visibility = View.VISIBLE
                binding.attentionTitle.text = getString(R.string.reserve_caution)
                binding.attentionContent.text = reserveInfo.precautions
            } else {
                attentionLayout.visibility = View.GONE
            }

            //텍스트 데이터
            gameName.text = TicketUtil.convertGameNameToKblForm(reserveInfo.gameName)
            leagueName.text = reserveInfo.leagueName
            // Inside with(binding), reserveNo refers to the binding's view, not to the activity's
            // reserveNo field.
            reserveNo.text = reserveInfo.reserveId
            reserveDate.text = reserveInfo.reserveDate
            reserveState.text = reserveInfo.reserveState
            // The count is built as total text, a space, the number and the page suffix. For
            // example, ticketCount 3 gives the total string, " 3", then the page string.
            reserveTicketCount.text = getString(R.string.total) + " " +
                    "${reserveInfo.ticketCount}" +
                    getString(
                        R.string.page
                    )
            usableTicketCount.text = getString(R.string.total) + " " +
                    "${reserveInfo.availableTicketCount}" +
                    getString(
                        R.string.page
                    )

            // This ends the progress that requestApi started, once all fields are filled.
            hideProgress()
        }
    }

    /**
     * 토큰 가져오기 callback
     */
    private fun callbackToken() {
        // The refreshed token is saved under "crmAccessToken" before the detail request is
        // repeated, so requestApi and later calls find it.
        authViewModel.liveCrmToken.observe(this) {
            hideProgress()

            //value, 호출된 토큰을 sharedPreference에 저장
            SharedPreferenceUtil.setStringValue(this, "crmAccessToken", it.accessToken)
            requestApi()
        }
    }

    private fun callBackAllCancelTicket() {
        ticketViewModel.liveAllCancelTicketInfo.observe(this) {
            hideProgress()
            // Only HTTP 200 counts as success; the detail is then requested again, so the new
            // state and buttons are redrawn.
            if (it.code() == 200) {
                ActivityUtil.showOneButtonPopup(
                    this,
                    getString(R.string.popup_success_cancel_ticket),
                    null
                )
                requestApi()
            } else {
                // If the error body cannot be parsed, the !! throws and the catch shows the
                // generic server-error message instead.
                val errorResponse = ServerUtil.getErrorMessage(it)
                try {
                    ActivityUtil.showOneButtonPopup(
                        this,
                        errorResponse!!.message,
                        null
                    )
                } catch (exception: Exception) {
                    ActivityUtil.showOneButtonPopup(
                        this,
                        getString(R.string.error_500_message),
                        null
                    )
                }
            }
        }
    }

    /**
     * A ticket error only shows a popup and keeps the screen open. An auth error, such as a failed
     * token refresh, closes the screen once its popup is confirmed.
     */
    private fun callbackError() {
        ticketViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(
                this, it,
                object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                    }
                }
            )
        }
        authViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this, it,
                object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        finish()
                    }
                })
        }
    }

    private val clickListener = View.OnClickListener {
        // When the double-click check returns false, the tap is ignored, so a quick second tap
        // cannot open a second popup or send a second request.
        if (!DoubleClickUtil.isPreventDoubleClickShot()) {
            return@OnClickListener
        }
        when (it.id) {
            R.id.allCancelButton -> {
                ActivityUtil.showTwoButtonPopup(this,
                    getString(R.string.popup_request_cancel_ticket),
                    object : TwoButtonDialog.ButtonClick {
                        override fun onClickConfirm() {
                            // A reservation awaiting deposit is cancelled here with one API call,
                            // and its result arrives in callBackAllCancelTicket. Any other state
                            // opens TicketCancelDetailActivity, passing the whole reserveInfo as
                            // the "reserveInfo" extra.
                            if (reserveInfo.reserveState == getString(R.string.ticket_box_status_title3)) {
                                showProgress()
                                ticketViewModel.requestAllCancelTicket(
                                    TeamUtil.getSelectedTeamCode(this@MembershipTicketDetailActivity),
                                    TokenUtil.getAccessToken(this@MembershipTicketDetailActivity),
                                    reserveInfo.reserveId
                                )
                            } else {
                                val intent = Intent(
                                    this@MembershipTicketDetailActivity,
                                    TicketCancelDetailActivity::class.java
                                )
                                intent.putExtra("reserveInfo", reserveInfo)
                                startActivity(intent)
                            }
                        }
                    })
            }

            R.id.receiptButton -> {
                // receiptUrl is empty when no receipt branch of setTicketInfo has assigned it.
                if (receiptUrl.isEmpty()) {
                    ActivityUtil.showOneButtonPopup(
                        this, "영수증 정보가 없습니다.", null
                    )
                } else {
                    // A new WebView and Dialog are made on each tap, and the page is shown inside
                    // the dialog.
                    val receiptWebView = WebView(this@MembershipTicketDetailActivity)
                    receiptWebView.loadUrl(receiptUrl)
                    receiptWebView.settings.javaScriptEnabled = true
                    val dialog = Dialog(this@MembershipTicketDetailActivity)
                    dialog.setContentView(receiptWebView)
                    dialog.show()
                    receiptWebView.webViewClient = BaseWebClient()
                    // When the receipt page closes its own window, the dialog is dismissed.
                    receiptWebView.webChromeClient = object : WebChromeClient() {
                        override fun onCloseWindow(window: WebView) {
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
