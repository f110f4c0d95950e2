/*
 * Shows the details of one ticket reservation, identified by the "reserveNo" intent extra, and
 * lets the user act on its tickets. Each onResume checks the login state, refreshing the token
 * first if needed, then asks TicketViewModel for the detail. The observers registered in init
 * receive each result and redraw through setTicketInfo. Most action results (smart ticketing, full
 * cancel, gift, gift cancel, companion edit) lead back to requestApi, so the screen reloads after
 * every change. The click handlers read shared state filled by earlier steps: reserveInfo from the
 * detail observer, ticketInfo from openDrawer, and receiptUrl and seatUrl from setTicketInfo.
 */
package kr.or.norlario.portalapp.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.adapter.QuestionAdapter
import kr.or.norlario.portalapp.adapter.TicketDetailAdapter
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.base.BaseWebClient
import kr.or.norlario.portalapp.base.KblAndroidBridge
import kr.or.norlario.portalapp.base.callback.CreateDynamicLinkCallback
import kr.or.norlario.portalapp.base.callback.WebViewCallback
import kr.or.norlario.portalapp.databinding.ActivityTicketDetailBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Tickets.TicketDetail
import kr.or.norlario.portalapp.retrofit.model.Tickets.TicketsReserveDetail
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DeepLinkUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.StringUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TicketUtil
import kr.or.norlario.portalapp.util.TokenUtil
import kr.or.norlario.portalapp.util.logEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements CreateDynamicLinkCallback so the share flow started in initRecyclerView reports back
 * to onLinkCreateSuccess or onLinkCreateFail on this activity.
 */
class TicketDetailActivity : BaseActivity(), CreateDynamicLinkCallback {
    /**
     * Internal rather than private, so code elsewhere in the module can reach it through an
     * instance of this activity.
     */
    internal val ticketViewModel: TicketViewModel by viewModel()
    private val authViewModel: AuthViewModel by viewModel()
    private lateinit var binding: ActivityTicketDetailBinding
    private lateinit var ticketDetailAdapter: TicketDetailAdapter
    private lateinit var questionAdapter: QuestionAdapter
    /**
     * Assigned only in openDrawer. The drawer's confirm, modify and delete branches read it, so it
     * must be set before those buttons act, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var ticketInfo: TicketDetail
    /**
     * Replaced on every detail emission. The QR and cancel handlers read it. Those controls only
     * appear once setTicketInfo has filled the list and shown ticketDetailLayout, which happens
     * right after this is assigned.
     */
    internal lateinit var reserveInfo: TicketsReserveDetail
    /**
     * Mirrors whether the sliding panel is expanded, so onBackPressed can close the panel instead
     * of leaving the screen.
     */
    private var drawerOpen = false
    /**
     * Stays empty when the extra is absent, and is sent to the detail request as is.
     */
    private var reserveNo = ""
    /**
     * Set by setTicketInfo only when a credit-card or cash receipt is possible. An empty value
     * makes the receipt button show a popup instead of a page.
     */
    private var receiptUrl = ""
    private var seatUrl = ""
    /**
     * Assigned to this activity in onCreate before any share click can happen, and handed to
     * DeepLinkUtil.createDynamicLink as the result listener.
     */
    lateinit var mDynamicLinkCallback: CreateDynamicLinkCallback

    /**
     * The binding must exist before init and initLayout touch views. No data request is made here,
     * because onResume, which always follows onCreate, issues it after the login check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTicketDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mDynamicLinkCallback = this
        getData()
        init()
        initLayout()
    }

    private fun getData() {
        if (intent.hasExtra("reserveNo")) {
            // getStringExtra returns a nullable String, so an extra stored with a null value
            // becomes the text "null" through toString.
            reserveNo = intent.getStringExtra("reserveNo").toString()
        }
    }

    /**
     * Runs once per activity instance. Every observer below is bound to this activity's lifecycle,
     * so results are only delivered while it is at least started.
     */
    private fun init() {
        // 티켓 상세
        logEvent(this, "티켓상세")

        initRecyclerView()
        callbackTicketDetail()
        callbackCompanionInfo()
        callbackTicketing()
        callBackAllCancelTicket()
        callbackGiftTicket()
        callbackCancelGift()
        callbackToken()
        callbackError()
    }

    /**
     * The reload happens on every resume, so returning from the cancel, QR or web screens
     * refreshes the reservation. A "relogin" state reaches requestApi only indirectly, through
     * callbackToken once the refreshed token arrives. Values other than the three handled ones do
     * nothing.
     */
    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("ticket/detail")
        when (isLogin()) {
            "relogin" -> {
                showProgress()
                authViewModel.requestRefreshToken(
                    TeamUtil.getSelectedTeamCode(this), this
                )
            }
            "isLogin" -> requestApi()
            "noLogin" -> {
                // With no valid login the screen cannot load, so the only way out of the popup
                // closes the activity.
                val message = getString(R.string.expired_token)
                ActivityUtil.showOneButtonPopup(this, message, object :
                    OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Most buttons share clickListener, which dispatches on view id. The detail layout starts
     * hidden and is only shown when setTicketInfo runs with the first result.
     */
    private fun initLayout() {
        with(binding) {
            toolbar.title.text = getString(R.string.reserve_detail_title)
            toolbar.backButton.setOnClickListener {
                finish()
            }
            ticketDetailLayout.visibility = View.GONE
            smartTicketingButton.setOnClickListener(clickListener)
            virtualAccountCancelButton.setOnClickListener(clickListener)
            allCancelButton.setOnClickListener(clickListener)
            receiptButton.setOnClickListener(clickListener)
            ticketDetailDrawerLayout.editConfirmButton.setOnClickListener(clickListener)
            ticketDetailDrawerLayout.editCancelButton.setOnClickListener(clickListener)
            ticketDetailDrawerLayout.agreeLayout.setOnClickListener(clickListener)
            ticketDetailDrawerLayout.modifyDeleteButton.setOnClickListener(clickListener)
            ticketDetailDrawerLayout.modifyConfirmButton.setOnClickListener(clickListener)
            // The clear icons empty the modify fields. The TextWatchers below then hide the icon
            // because the text is now empty.
            ticketDetailDrawerLayout.nameClear.setOnClickListener {
                ticketDetailDrawerLayout.modifyNameEdit.text.clear()
            }
            ticketDetailDrawerLayout.phoneNumberClear.setOnClickListener {
                ticketDetailDrawerLayout.modifyPhoneNumberEdit.text.clear()
            }
            // seatUrl is filled by setTicketInfo, so before the first load it is still the empty
            // default.
            binding.showSeatButton.setOnClickListener {
                startContentWebView(this@TicketDetailActivity, seatUrl, getString(R.string.view_my_seat), false, false)
            }
            // The clear icon is visible only while its field holds text. This also runs after
            // openDrawer prefills the field with setText.
            ticketDetailDrawerLayout.modifyNameEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        ticketDetailDrawerLayout.nameClear.visibility = View.VISIBLE
                    } else {
                        ticketDetailDrawerLayout.nameClear.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            ticketDetailDrawerLayout.modifyPhoneNumberEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        ticketDetailDrawerLayout.phoneNumberClear.visibility = View.VISIBLE
                    } else {
                        ticketDetailDrawerLayout.phoneNumberClear.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * Every adapter callback below first asks DoubleClickUtil and drops the tap when it returns
     * false. This keeps rapid repeated taps from opening several popups or screens.
     */
    private fun initRecyclerView() {
        ticketDetailAdapter = TicketDetailAdapter()
        binding.ticketListLayout.adapter = ticketDetailAdapter
        binding.ticketListLayout.layoutManager = LinearLayoutManager(this)
        ticketDetailAdapter.setClickCompanionButton(object : TicketDetailAdapter.ClickCompanionButton {
            override fun onClick(info: TicketDetail) {
                // A companion tap opens the drawer for that ticket. openDrawer chooses between the
                // add and modify layouts.
                if (!DoubleClickUtil.isPreventDoubleClickShot()) {
                    return
                }
                openDrawer(info)
            }
        })
        ticketDetailAdapter.setClickGiftButton(object : TicketDetailAdapter.ClickGiftButton {
            override fun onClick(item: TicketDetail) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) {
                    return
                }
                val message = getString(R.string.popup_request_gift)
                // The actual gift request is left to GiftTicketConfirmListener. Its result returns
                // through callbackGiftTicket.
                ActivityUtil.showTwoButtonPopup(this@TicketDetailActivity, message, GiftTicketConfirmListener(this@TicketDetailActivity, item))
            }
        })
        ticketDetailAdapter.setClickQrButton(object : TicketDetailAdapter.ClickQrButton {
            override fun onClick(ticketId: String) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) {
                    return
                }
                // Builds the list of tickets the QR screen pages through and the position of the
                // tapped one within it. A ticket is included if it allows a companion, or if it
                // allows gifting and is neither canceled nor entered. plus counts how many tickets
                // up to and including the current one were left out.
                val ticketDetailList = ArrayList<TicketDetail>()
                var currentPosition = 0
                // Throws if the reservation has no detail list.
                var list = reserveInfo.details!!
                var plus = 0
                list.forEachIndexed { index, ticketDetail ->
                    if (ticketDetail.possibleCompanion) {
                        ticketDetailList.add(ticketDetail)
                    } else {
                        if (ticketDetail.possibleGift) {
                            if (ticketDetail.isCanceled || ticketDetail.isEntered) {
                                plus -= 1
                            } else {
                                ticketDetailList.add(ticketDetail)
                            }
                        } else {
                            plus -= 1
                        }
                    }
                    if (ticketId == ticketDetail.ticketId) {
                        // For example, with tickets [A companion, B neither, C companion] and C
                        // tapped: A is added, B makes plus -1, C is added at index 2, so the
                        // position is 2 + (-1) = 1, which is C's place in [A, C]. If no ticketId
                        // matches, the position stays 0.
                        currentPosition = index + plus
                    }
                }
                // With nothing qualifying, no QR screen opens.
                if (ticketDetailList.isNotEmpty()) {
                    val intent = Intent(this@TicketDetailActivity, TicketQrActivity::class.java)
                    intent.putExtra("ticketDetail", ticketDetailList)
                    intent.putExtra("ticketDetailPosition", currentPosition)
                    startActivity(intent)
                }
            }
        })
        ticketDetailAdapter.setClickReserveCancelButton(object : TicketDetailAdapter.ClickReserveCancelButton {
            override fun onClick(info: TicketDetail) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) {
                    return
                }
                val intent = Intent(this@TicketDetailActivity, TicketCancelDetailActivity::class.java)
                intent.putExtra("reserveInfo", reserveInfo)
                // Every "T" in the ticket id is removed, so "T123" becomes "123". The id is passed
                // as a one-item list to mark a partial cancel of just this ticket.
                var cancelList = arrayListOf(info.ticketId.replace("T", ""))
                intent.putExtra("partialCancelTicketId", cancelList)
                startActivity(intent)
            }
        })
        ticketDetailAdapter.setClickGiftCancelButton(object : TicketDetailAdapter.ClickGiftCancelButton {
            override fun onClick(info: TicketDetail) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) {
                    return
                }
                val message = getString(R.string.popup_request_gift_send_cancel)
                // Confirmation goes through CancelGiftConfirmListener. The outcome arrives in
                // callbackCancelGift.
                ActivityUtil.showTwoButtonPopup(this@TicketDetailActivity, message, CancelGiftConfirmListener(this@TicketDetailActivity, info))
            }
        })
        ticketDetailAdapter.setClickShareButton(object : TicketDetailAdapter.ClickShareButton {
            override fun onClick(info: TicketDetail) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) {
                    return
                }
                // Null gift fields reach the link builder as the text "null" through toString. The
                // link result comes back asynchronously to onLinkCreateSuccess or
                // onLinkCreateFail. Exceptions thrown during the call are only printed.
                try {
                    DeepLinkUtil.createDynamicLink(
                        this@TicketDetailActivity, mDynamicLinkCallback, info.giftPinCode.toString(), info.giftMsg.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        questionAdapter = QuestionAdapter()
        binding.questionList.adapter = questionAdapter
        binding.questionList.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The progress shown here is hidden either at the end of setTicketInfo or by the error
     * observers in callbackError.
     */
    internal fun requestApi() {
        showProgress()
        ticketViewModel.requestTicketDetail(
            TeamUtil.getSelectedTeamCode(this), TokenUtil.getAccessToken(this), reserveNo, "TICKET"
        )
    }

    private fun callbackTicketDetail() {
        // The field is set before the redraw, so click handlers that run after the UI is updated
        // see the same data the UI shows.
        ticketViewModel.liveTicketDetailInfo.observe(this) {
            reserveInfo = it
            setTicketInfo(it)
        }
    }

    private fun callbackCompanionInfo() {
        // The emitted value is not inspected. Any companion update result closes the drawer and
        // reloads the reservation to show the change.
        ticketViewModel.liveCompanionInfo.observe(this) {
            closeDrawer()
            requestApi()
        }
    }

    private fun callbackTicketing() {
        ticketViewModel.liveTicketingInfo.observe(this) {
            hideProgress()
            // Success means HTTP 200 on the Retrofit response. The popup has no listener, so the
            // reload starts at once rather than after dismissal.
            if (it.code() == 200) {
                val message = getString(R.string.popup_complete_smart_ticketing)
                val content = getString(R.string.popup_covid_19_gift_ticket)
                ActivityUtil.showOneButtonPopupWithContent(this, message, content, null)
                requestApi()
            } else {
                val error = ServerUtil.getErrorMessage(it)
                // A null parsed error makes the !! throw. The catch then shows the generic
                // server-error text instead. Both popups reload the reservation when dismissed.
                try {
                    ActivityUtil.showOneButtonPopup(this, error!!.message, object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            requestApi()
                        }
                    })
                } catch (e: Exception) {
                    ActivityUtil.showOneButtonPopup(this,
                        getString(R.string.error_500_message),
                        object : OneButtonDialog.ButtonClick {
                            override fun onClick() {
                                requestApi()
                            }
                        }
                    )
                }
            }
        }
    }

    private fun callBackAllCancelTicket() {
        ticketViewModel.liveAllCancelTicketInfo.observe(this) {
            hideProgress()
            // Handled the same way as callbackTicketing: HTTP 200 shows a success popup and
            // reloads, otherwise the parsed or generic error is shown, with a reload on dismissal.
            if (it.code() == 200) {
                val message = getString(R.string.popup_success_cancel_ticket)
                ActivityUtil.showOneButtonPopup(this, message, null)
                requestApi()
            } else {
                val error = ServerUtil.getErrorMessage(it)
                try {
                    ActivityUtil.showOneButtonPopup(this, error!!.message, object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            requestApi()
                        }
                    })
                } catch (e: Exception) {
                    ActivityUtil.showOneButtonPopup(this,
                        getString(R.string.error_500_message),
                        object : OneButtonDialog.ButtonClick {
                            override fun onClick() {
                                requestApi()
                            }
                        }
                    )
                }
            }
        }
    }

    private fun callbackGiftTicket() {
        ticketViewModel.liveTicketGiftInfo.observe(this) {
            hideProgress()
            // Unlike the ticketing and cancel results, success here is a body code of 0, not an
            // HTTP status. Any other code shows the server's message and reloads on dismissal.
            if (it.code == 0) {
                showToast(getString(R.string.toast_give_ticket_gift_succeed))
                requestApi()
            } else {
                ActivityUtil.showOneButtonPopup(this, it.message, object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        requestApi()
                    }
                })
            }
        }
    }

    private fun callbackCancelGift() {
        ticketViewModel.liveCancelTicketInfo.observe(this) {
            hideProgress()
            // Uses the same body-code convention as callbackGiftTicket, where 0 means the gift
            // cancel succeeded.
            if (it.code == 0) {
                val message = getString(R.string.popup_request_gift_cancel_ok)
                ActivityUtil.showOneButtonPopup(this, message, null)
                requestApi()
            } else {
                ActivityUtil.showOneButtonPopup(this, it.message, object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        requestApi()
                    }
                })
            }
        }
    }

    private fun callbackToken() {
        authViewModel.liveCrmToken.observe(this) {
            hideProgress()
            // The new token is saved under "crmAccessToken" before requestApi runs. This completes
            // the "relogin" path begun in onResume.
            SharedPreferenceUtil.setStringValue(this, "crmAccessToken", it.accessToken)
            requestApi()
        }
    }

    private fun callbackError() {
        // A failure from either ViewModel ends the screen once the popup is confirmed, since the
        // detail could not be shown.
        ticketViewModel.liveErrorResponse.observe(this) {
            ActivityUtil.showErrorPopup(this, it, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
            hideProgress()
        }
        authViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this, it, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        }
    }

    /**
     * Fills every section from one reservation and decides which action buttons appear. Later
     * blocks can override earlier visibility choices. For example, the virtual-account block at
     * the end hides buttons that the ticketing block may have shown.
     */
    private fun setTicketInfo(info: TicketsReserveDetail) {
        with(binding) {
            ticketDetailLayout.visibility = View.VISIBLE

            seatUrl = info.ticketSeatUrl
            // Drops the first two characters of the date before appending the weekday. A null date
            // or time field throws here because of !!.
            gameDate.text = info.gameDate!!.substring(2) + " " + info.gameWeek!!
            timeAndStadium.text = info.gameTime!! + " " + info.gamePlace!!
            gameName.text = TicketUtil.convertGameNameToKblForm(info.gameName)
            leagueName.text = info.leagueName
            reserveNo.text = info.reserveId
            reserveDate.text = info.reserveDate
            reserveState.text = info.reserveState
            // Both counts are wrapped in the "total" and "page" strings, giving "<total>
            // <count><page>".
            reserveTicketCount.text = getString(R.string.total) + " " + info.ticketCount + getString(R.string.page)
            usableTicketCount.text = getString(R.string.total) + " " + info.availableTicketCount + getString(R.string.page)
            // 팀 로고
            Glide.with(binding.root.context).load(TeamUtil.getTeamLogo60(info.homeTeamCode)).into(ticketTeamEmblem)

            // Delivery details appear only for the "DELIVERY" method code.
            if (info.deliveryMethodCode == "DELIVERY") {
                deliveryInfo.visibility = View.VISIBLE
                deliveryZipCode.text = info.deliveryZipCode
                deliveryAddress.text = info.deliveryAddress
                deliveryAddressDetail.text = info.deliveryAddressDetail
            } else {
                deliveryInfo.visibility = View.GONE
            }
            // 사전질문
            if (info.surveyAnswerList != null) {
                info.surveyAnswerList?.let {
                    if (it.isNotEmpty()) {
                        questionAdapter.updateList(it)
                        questionList.visibility = View.VISIBLE
                    } else {
                        questionList.visibility = View.GONE
                    }
                }
            } else {
                questionList.visibility = View.GONE
            }

            // The enclosing information block is shown when at least one of its two sections above
            // has content.
            if (info.deliveryMethodCode == "DELIVERY" || info.surveyAnswerList?.isNotEmpty() == true) {
                informationInfo.visibility = View.VISIBLE
            } else {
                informationInfo.visibility = View.GONE
            }
            if (info.possibleCancel) {
                allCancelButton.visibility = View.VISIBLE
            } else {
                allCancelButton.visibility = View.GONE
            }
            // The receipt button follows a fixed priority: credit-card receipt, then cash receipt,
            // then a disabled button when a cash receipt is SUBMITTED on a reservation that is not
            // canceled. Only the first two set receiptUrl.
            if (info.possibleCreditCardReceipt == true) {
                receiptButton.visibility = View.VISIBLE
                receiptButton.text = getString(R.string.ticket_button_2)
                receiptButton.isEnabled = true
                receiptUrl = info.creditCardReceiptUrl.toString()
            } else if (info.possibleCashReceipt == true) {
                receiptButton.visibility = View.VISIBLE
                receiptButton.text = getString(R.string.ticket_button_3)
                receiptButton.isEnabled = true
                receiptUrl = info.cashReceiptUrl.toString()
            } else if (info.cashReceiptState == "SUBMITTED" && !info.isCanceled) {
                receiptButton.visibility = View.VISIBLE
                receiptButton.text = getString(R.string.ticket_button_4)
                receiptButton.isEnabled = false
            } else {
                receiptButton.visibility = View.GONE
            }
            // The first ticket stands in for the whole reservation here. An empty details list
            // throws IndexOutOfBoundsException, and a null list yields null.
            val details = info.details?.get(0)
            if (StringUtil.isNotNullOrEmpty(details?.ticketingMethod.toString())) { // 티켓 일부가 발권된 경우
                if (details?.ticketingMethod == getString(R.string.paper_ticket)) {
                    // 실물 티켓
                    smartTicketingButton.visibility = View.GONE
                    allCancelButton.visibility = View.GONE
                } else if (details?.ticketingMethod == getString(R.string.smart_ticket)) {
                    // 스마트 티켓
                    smartTicketingButton.visibility = View.GONE
                } else {
                    if (info.isCanceled) {
                        smartTicketingButton.visibility = View.GONE
                    } else {
                        smartTicketingButton.visibility = View.VISIBLE
                    }
                }
            } else if (StringUtil.isNotNullOrEmpty(info.ticketingMethod.toString())) { // 티켓 전부가 발권된 경우
                // Checked only when the first ticket carries no ticketing method. It applies the
                // same three-way rule to the reservation-level method.
                if (info.ticketingMethod == getString(R.string.paper_ticket)) {
                    smartTicketingButton.visibility = View.GONE
                    allCancelButton.visibility = View.GONE
                } else if (info.ticketingMethod == getString(R.string.smart_ticket)) {
                    smartTicketingButton.visibility = View.GONE
                } else {
                    if (info.isCanceled) {
                        smartTicketingButton.visibility = View.GONE
                    } else {
                        smartTicketingButton.visibility = View.VISIBLE
                    }
                }
            } else {
                // With neither level reporting a method, any ticket that has a method hides the
                // smart-ticketing button. A null details list throws inside the try and falls back
                // to showing it.
                if (info.isCanceled) {
                    smartTicketingButton.visibility = View.GONE
                } else {
                    try {
                        val list = info.details!!
                        val state = list.any {
                            StringUtil.isNotNullOrEmpty(it.ticketingMethod.toString())
                        }
                        smartTicketingButton.visibility = if (state) View.GONE else View.VISIBLE
                    } catch (e: Exception) {
                        smartTicketingButton.visibility = View.VISIBLE
                    }
                }
            }

            // 가상계좌
            if (info.reserveState == getString(R.string.ticket_box_status_title3)) {
                allCancelButton.visibility = View.GONE
                virtualAccountCancelButton.visibility = View.VISIBLE
                smartTicketingButton.visibility = View.GONE
                attentionLayout.visibility = View.VISIBLE
                attentionTitle.text = getString(R.string.reserve_caution_wait)
                attentionContent.text = info.precautions
                virtualAccountLayout.visibility = View.VISIBLE
                bankAccount.text = info.virtualAccountBank + "  " + info.virtualAccountNumber
                accountHolder.text = info.virtualAccountHolder.toString()
                amount.text = getString(R.string.reserve_ticket_amount_format, info.virtualAccountAmount)
            } else {
                virtualAccountCancelButton.visibility = View.GONE
                // In any other state the precautions are shown only if present, under the regular
                // caution title.
                if (StringUtil.isNotNullOrEmpty(info.precautions.toString())) {
                    attentionLayout.visibility = View.VISIBLE
                    attentionTitle.text = getString(R.string.reserve_caution)
                    attentionContent.text = info.precautions
                } else {
                    attentionLayout.visibility = View.GONE
                }
            }
            // The list is refreshed only after every header field is set. Progress is then hidden
            // for the requestApi call that led here.
            ticketDetailAdapter.updateList(info)
            hideProgress()
        }
    }

    /**
     * Shared by all buttons wired in initLayout and throttled by DoubleClickUtil like the adapter
     * callbacks.
     */
    private val clickListener = View.OnClickListener {
        if (!DoubleClickUtil.isPreventDoubleClickShot()) {
            return@OnClickListener
        }
        when (it.id) {
            R.id.allCancelButton, R.id.virtualAccountCancelButton -> {
                // In the same state that triggers the virtual-account layout, cancelling is
                // confirmed by popup through AllCancelConfirmListener. Otherwise the cancel detail
                // screen opens with the whole reservation and no partial ticket ids.
                if (reserveInfo.reserveState == getString(R.string.ticket_box_status_title3)) {
                    val message = getString(R.string.popup_request_cancel_ticket)
                    ActivityUtil.showTwoButtonPopup(this@TicketDetailActivity, message, AllCancelConfirmListener(this@TicketDetailActivity))
                } else {
                    val intent = Intent(this@TicketDetailActivity, TicketCancelDetailActivity::class.java)
                    intent.putExtra("reserveInfo", reserveInfo)
                    startActivity(intent)
                }
            }
            R.id.receiptButton -> {
                if (receiptUrl.isEmpty()) {
                    val message = "영수증 정보가 없습니다."
                    ActivityUtil.showOneButtonPopup(this@TicketDetailActivity, message, null)
                } else {
                    // A new WebView and Dialog are built on every tap. The dialog is handed to
                    // DialogWebViewCallback so the bridge can close it.
                    val receiptWebView = WebView(this@TicketDetailActivity)
                    receiptWebView.loadUrl(receiptUrl)
                    val receiptWebSettings = receiptWebView.settings
                    // The receipt page runs script and may load mixed content. It can close the
                    // dialog either through the "KblAndroid" bridge's exitCallback or through
                    // window.close(), which reaches onCloseWindow.
                    receiptWebSettings.javaScriptEnabled = true
                    receiptWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    val receiptDialog = Dialog(this@TicketDetailActivity)
                    receiptDialog.setContentView(receiptWebView)
                    receiptDialog.show()
                    receiptWebView.webViewClient = BaseWebClient()
                    receiptWebView.addJavascriptInterface(KblAndroidBridge(receiptWebView, this@TicketDetailActivity, DialogWebViewCallback(receiptDialog, this@TicketDetailActivity)), "KblAndroid")
                    receiptWebView.webChromeClient = object : WebChromeClient() {
                        override fun onCloseWindow(window: WebView?) {
                            super.onCloseWindow(window)
                            receiptDialog.dismiss()
                        }
                    }
                }
            }
            R.id.smartTicketingButton -> {
                val message = getString(R.string.popup_smart_ticketing_desc)
                ActivityUtil.showTwoButtonPopup(this@TicketDetailActivity, message, SmartTicketingConfirmListener(this@TicketDetailActivity))
            }
            // The checks run in order: name, phone, then consent. Only the first failure is
            // toasted. A new companion is sent with action "U" for ticketInfo's ticket, and the
            // result lands in callbackCompanionInfo.
            R.id.editConfirmButton -> {
                with(binding.ticketDetailDrawerLayout) {
                    if (nameEdit.text.toString().isEmpty()) {
                        showToast(getString(R.string.name_edit_alert))
                        return@OnClickListener
                    }
                    if (phoneNumberEdit.text.toString().isEmpty()) {
                        showToast(getString(R.string.phone_number_alert))
                        return@OnClickListener
                    }
                    if (!agreeLayout.isSelected) {
                        showToast(getString(R.string.personal_info_agree_alert))
                        return@OnClickListener
                    }
                }

                showProgress()
                ticketViewModel.requestUpdateCompanion(
                    TeamUtil.getSelectedTeamCode(this@TicketDetailActivity)
                    , TokenUtil.getAccessToken(this@TicketDetailActivity)
                    , ticketInfo.ticketId, "U"
                    , binding.ticketDetailDrawerLayout.nameEdit.text.toString()
                    , binding.ticketDetailDrawerLayout.phoneNumberEdit.text.toString()
                )

            }
            // Closes the drawer without sending anything. The add fields are cleared only the next
            // time openDrawer runs.
            R.id.editCancelButton -> {
                closeDrawer()
            }
            // Changes an existing companion with action "U", using the prefilled modify fields. No
            // consent check is made on this path.
            R.id.modifyConfirmButton -> {
                with(binding.ticketDetailDrawerLayout) {
                    if (modifyNameEdit.text.toString().isEmpty()) {
                        showToast(getString(R.string.name_edit_alert))
                        return@OnClickListener
                    }
                    if (modifyPhoneNumberEdit.text.toString().isEmpty()) {
                        showToast(getString(R.string.phone_number_alert))
                        return@OnClickListener
                    }
                }
                showProgress()
                ticketViewModel.requestUpdateCompanion(
                    TeamUtil.getSelectedTeamCode(this@TicketDetailActivity)
                    , TokenUtil.getAccessToken(this@TicketDetailActivity)
                    , ticketInfo.ticketId, "U"
                    , binding.ticketDetailDrawerLayout.modifyNameEdit.text.toString()
                    , binding.ticketDetailDrawerLayout.modifyPhoneNumberEdit.text.toString()
                )
            }
            // Deletion uses action "D" but still requires both modify fields to be non-empty and
            // sends their current values.
            R.id.modifyDeleteButton -> {
                with(binding.ticketDetailDrawerLayout) {
                    if (modifyNameEdit.text.toString().isEmpty()) {
                        showToast(getString(R.string.name_edit_alert))
                        return@OnClickListener
                    }
                    if (modifyPhoneNumberEdit.text.toString().isEmpty()) {
                        showToast(getString(R.string.phone_number_alert))
                        return@OnClickListener
                    }
                }
                showProgress()
                ticketViewModel.requestUpdateCompanion(
                    TeamUtil.getSelectedTeamCode(this@TicketDetailActivity)
                    , TokenUtil.getAccessToken(this@TicketDetailActivity)
                    , ticketInfo.ticketId, "D"
                    , binding.ticketDetailDrawerLayout.modifyNameEdit.text.toString()
                    , binding.ticketDetailDrawerLayout.modifyPhoneNumberEdit.text.toString()
                )
            }
            // Toggles the consent state that editConfirmButton checks before sending.
            R.id.agreeLayout -> {
                binding.ticketDetailDrawerLayout.agreeLayout.isSelected = !binding.ticketDetailDrawerLayout.agreeLayout.isSelected
            }
        }
    }

    /**
     * Expands the panel and disables dragging, so it closes only through closeDrawer. A ticket
     * without a companion name gets the empty add form with consent reset. Otherwise the modify
     * form is prefilled with the current companion.
     */
    fun openDrawer(info: TicketDetail) {
        binding.ticketDetailDrawer.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        binding.ticketDetailDrawer.isTouchEnabled = false
        drawerOpen = true
        ticketInfo = info
        if (info.companionName == null) {
            binding.ticketDetailDrawerLayout.companionEditLayout.visibility = View.VISIBLE
            binding.ticketDetailDrawerLayout.companionModifyLayout.visibility = View.GONE
            binding.ticketDetailDrawerLayout.nameEdit.text.clear()
            binding.ticketDetailDrawerLayout.phoneNumberEdit.text.clear()
            binding.ticketDetailDrawerLayout.agreeLayout.isSelected = false
        } else {
            binding.ticketDetailDrawerLayout.companionEditLayout.visibility = View.GONE
            binding.ticketDetailDrawerLayout.companionModifyLayout.visibility = View.VISIBLE
            binding.ticketDetailDrawerLayout.modifyNameEdit.setText(info.companionName)
            binding.ticketDetailDrawerLayout.modifyPhoneNumberEdit.setText(info.companionMobile)
        }
    }

    /**
     * Undoes openDrawer's panel state and touch lock. It is called from the cancel button, the
     * back key and every companion update result.
     */
    private fun closeDrawer() {
        binding.ticketDetailDrawer.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        binding.ticketDetailDrawer.isTouchEnabled = true
        drawerOpen = false
    }

    /**
     * While the panel is open, back only collapses it, so the user stays on the screen.
     */
    override fun onBackPressed() {
        if (drawerOpen) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every "URL" in the gift text is replaced with the created link before sharing, so "Open URL"
     * becomes "Open " followed by the link.
     */
    override fun onLinkCreateSuccess(
        createdLink: String, giftText: String
    ) {
        hideProgress()
        DeepLinkUtil.shareLink(this, giftText.replace("URL", createdLink))
    }

    /**
     * A failed link creation only informs the user. Nothing is shared or reloaded.
     */
    override fun onLinkCreateFail() {
        ActivityUtil.showOneButtonPopup(this, getString(R.string.dynamic_link_fail), null)
    }
}
