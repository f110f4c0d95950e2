/*
 * Shows a reservation's cancellation summary and sends a full or partial cancel request for it.
 * onCreate reads the reservation and an optional list of ticket ids from the intent, registers
 * LiveData observers, wires the cancel button, and then starts the network requests. The observers
 * feed their results back into setData, which fills every amount and label on the screen.
 * reserveInfo, partialCancelTicketIdList, partialCancelCommission and refundAccount are shared
 * between these steps. getData must run before initData because initData branches on the id list,
 * and the observers are registered before any request is fired.
 */
package kr.or.norlario.portalapp.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.adapter.CancelSeatAdapter
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityTicketCancelDetailBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.CodeViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Code
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TicketUtil
import kr.or.norlario.portalapp.util.TokenUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class TicketCancelDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityTicketCancelDetailBinding

    /**
     * Parsed from the "reserveInfo" extra. Several lines use details!! on it, so a reservation
     * without details throws.
     */
    internal var reserveInfo: Tickets.TicketsReserveDetail? = null

    private lateinit var cancelSeatAdapter: CancelSeatAdapter
    internal val ticketViewModel: TicketViewModel by viewModel()
    private val codeViewModel: CodeViewModel by viewModel()
    private val authViewModel: AuthViewModel by viewModel()

    /**
     * Kept index-aligned with bankNameList. Both lists are rebuilt on every bank-code emission.
     */
    private var bankDataList = arrayListOf<Code.BankCode>()
    private var bankNameList = arrayListOf<String>()
    /**
     * Seat names shown in the list: every seat of the reservation, or only the seats whose ids are
     * in the partial-cancel list.
     */
    private var reserveSeatList = arrayListOf<String>()
    /**
     * Set only by callbackAccount. While it is null, a bank-transfer cancellation is refused at
     * the button.
     */
    private var refundAccount: Members.RefundAccount? = null

    /**
     * The partial ids joined with the default ", " separator, e.g. ["101","102"] gives "101, 102".
     * It stays null for a full cancel, so the cancel request then sends "".
     */
    internal var partialCancelTicketIds: String? = null

    /**
     * Starts empty, so a missing extra means a full cancel. It becomes null if the extra exists
     * but holds no string list.
     */
    private var partialCancelTicketIdList: ArrayList<String>? = arrayListOf()
    /**
     * Server-computed cancel fee for the selected tickets. It stays 0 until the commission
     * response arrives.
     */
    private var partialCancelCommission = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketCancelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getData()
        init()
        initLayout()
        initData()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        ZenrerixUtil.eventEnter("ticket/cancelDetail")
    }

    /**
     * Fills reserveInfo, reserveSeatList and the partial-cancel fields from the intent. It touches
     * no views, so it can run before the layout is set up.
     */
    private fun getData() {
        if (intent.hasExtra("reserveInfo")) {
            reserveInfo = intent.getParcelableExtra("reserveInfo")
            reserveInfo?.let { info ->
                info.details!!.forEach {
                    reserveSeatList.add("${it.seatName}")
                }
            }
        }

        if (intent.hasExtra("partialCancelTicketId")) {
            partialCancelTicketIdList = intent.getStringArrayListExtra("partialCancelTicketId")
            partialCancelTicketIdList?.let {
                partialCancelTicketIds = it.joinToString()

                // Replaces the full seat list with the selected seats, in the order of the id
                // list. An id that matches no seat adds nothing.
                reserveSeatList.clear()
                it.forEach { ticketId ->
                    reserveInfo?.let { info ->
                        for (seatInfo in info.details!!) {
                            // Ids in details carry "T" characters that the intent ids lack, e.g.
                            // "T101" becomes "101". replace strips every "T", not just a leading
                            // one.
                            if (ticketId == seatInfo.ticketId.replace("T", "")) {
                                reserveSeatList.add("${seatInfo.seatName}")
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers all observers before initData fires requests, so no response is missed.
     */
    private fun init() {
        initRecyclerView()
        callBackCancelCommission()
        callbackBankCode()
        callbackAccount()
        callbackTicketCancel()
        callbackToken()
        callbackError()
    }

    private fun initRecyclerView() {
        cancelSeatAdapter = CancelSeatAdapter()

        binding.selectedSeatList.run {
            adapter = cancelSeatAdapter
            layoutManager = LinearLayoutManager(this@TicketCancelDetailActivity)
        }
    }

    /**
     * isLogin() yields one of three strings. On "relogin" the token is refreshed and callbackToken
     * stores the result. On "noLogin" the popup closes the screen.
     */
    override fun onResume() {
        super.onResume()
        when (isLogin()) {
            "isLogin" -> {
            }
            "relogin" -> {
                showProgress()
                authViewModel.requestRefreshToken(
                    TeamUtil.getSelectedTeamCode(
                        this
                    ), this
                )
            }
            "noLogin" -> ActivityUtil.showOneButtonPopup(
                this, getString(R.string.expired_token),
                OneButtonDialog.ButtonClick { finish() })
        }
    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.cancel_reserve)
        binding.toolbar.backButton.setOnClickListener { finish() }

        binding.cancelButton.setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener {
        // When the util returns false the tap is ignored as a repeat.
        if (!DoubleClickUtil.isPreventDoubleClickShot())
            return@OnClickListener

        when (it?.id) {
            R.id.cancelButton -> {
                // Bank-transfer payments need a refund account. If none was loaded, including when
                // the account response has not yet arrived, the user is told to register one and
                // the screen closes.
                if (reserveInfo?.paymentMethod == getString(R.string.com_bank_transfer) && refundAccount == null) {
                    val message =
                        "환불 계좌정보가 존재하지 않습니다.\n회원정보로 이동하여 환불 계좌를 등록한 후 이용해주세요."
                    ActivityUtil.showOneButtonPopup(this, message,
                        OneButtonDialog.ButtonClick { finish() })
                } else {
                    val message = getString(R.string.popup_request_cancel_ticket)
                    ActivityUtil.showOneButtonPopup(this, message,
                        OneButtonDialog.ButtonClick {
                            showProgress()
                            // Runs only after the user confirms the popup. The same request serves
                            // both modes, with missing ids or reservation id sent as "". The reply
                            // arrives in callbackTicketCancel.
                            ticketViewModel.requestPartiCancelTicket(
                                TeamUtil.getSelectedTeamCode(this),
                                TokenUtil.getAccessToken(this),
                                reserveInfo?.reserveId ?: "", partialCancelTicketIds ?: ""
                            )
                        })
                }
            }
        }
    }

    /**
     * Chooses which requests to start; setData runs only once their data is in. A partial cancel
     * asks for the commission, and also the refund account if paid by bank transfer, then returns.
     * A full bank-transfer cancel loads bank codes and the account. Any other full cancel renders
     * at once.
     */
    private fun initData() {

        partialCancelTicketIdList?.let {
            if (it.isNotEmpty()) {
                //부분취소일경우
                ticketViewModel.requestCancelCommission(TeamUtil.getSelectedTeamCode(this),
                    TokenUtil.getAccessToken(this),
                    reserveInfo?.reserveId,
                    partialCancelTicketIds
                )
                if (reserveInfo?.paymentMethod == getString(R.string.com_bank_transfer)) {
                    ticketViewModel.refundAccountInfo(
                        TeamUtil.getSelectedTeamCode(this),
                        TokenUtil.getAccessToken(this)
                    )
                }
                return
            }
        }

        if (reserveInfo?.paymentMethod == getString(R.string.com_bank_transfer)) {
            // With no stored access token, a bank-transfer cancel closes the screen instead of
            // loading the account.
            if (SharedPreferenceUtil.getStringValue(this, "accessToken").isNullOrEmpty()) {
                finish()
            } else {
                codeViewModel.requestBankCodeList(
                    TeamUtil.getSelectedTeamCode(this)
                )
                ticketViewModel.refundAccountInfo(TeamUtil.getSelectedTeamCode(this),
                    TokenUtil.getAccessToken(this))
            }

        } else {
            setData()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        reserveInfo?.let {
            // Only product type "TICKET", compared case-insensitively, shows the game header; any
            // other type hides it.
            when (it.productType.uppercase(Locale.getDefault())) {
                "TICKET" -> {
                    binding.ticketTopLayout.visibility = View.VISIBLE
                    // substring(2) drops the first two characters of gameDate. A shorter string
                    // throws.
                    binding.gameDate.text =
                        it.gameDate!!.substring(2) + " " + it.gameWeek!! + " " + it.gameTime!! + " "
                    binding.timeAndStadium.text = it.gamePlace!!
                    Glide.with(binding.root.context).load(TeamUtil.getTeamLogo60(it.homeTeamCode))
                        .into(binding.ticketTeamEmblem)
                }
                else -> {
                    binding.ticketTopLayout.visibility = View.GONE
                }
            }

            binding.gameName.text = TicketUtil.convertGameNameToKblForm(it.gameName)
            binding.leagueName.text = it.leagueName
            binding.reserveNo.text = it.reserveId
            binding.reserveDate.text = it.reserveDate

            if (!partialCancelTicketIdList.isNullOrEmpty()) {
                binding.seatCount.text =
                    getString(R.string.total) + " " + partialCancelTicketIdList?.size + getString(
                        R.string.page
                    )
            } else {
                binding.seatCount.text =
                    getString(R.string.total) + " " + it.ticketCount + getString(R.string.page)
            }
            binding.payDate.text =
                DateUtil.convertDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy.MM.dd HH:mm",
                    "${it.paymentDate}")
            binding.payMethod.text = it.paymentMethod
            cancelSeatAdapter.updateList(reserveSeatList)

            //부분취소일때 취소할 티켓 금액 합산
            var total = 0
            if (!partialCancelTicketIdList.isNullOrEmpty()) {
                partialCancelTicketIdList?.forEach { cancelTicket ->
                    reserveInfo?.details?.let { details ->
                        for (seatInfo in details) {
                            if (cancelTicket == seatInfo.ticketId.replace("T", "")) {
                                total += seatInfo.ticketPrice
                                break
                            }
                        }
                    }
                }
                binding.ticketPrice.text =
                    getString(R.string.reserve_ticket_amount_format, total)
            } else {
                binding.ticketPrice.text =
                    getString(R.string.reserve_ticket_amount_format, it.purchaseAmount)
            }

            var totalCommission = 0

            //부분취소일때 취소할 티켓 예매수수료 합산
            if (!partialCancelTicketIdList.isNullOrEmpty()) {
                totalCommission = 0
                partialCancelTicketIdList?.forEach { cancelTicket ->
                    reserveInfo?.details?.let { details ->
                        for (seatInfo in details) {
                            if (cancelTicket == seatInfo.ticketId.replace("T", "")) {
                                totalCommission += seatInfo.ticketCommission
                                break
                            }
                        }
                    }
                }
                // The "(+)" prefix appears only for a positive amount; zero or negative values are
                // shown bare.
                if (totalCommission > 0) {
                    binding.reserveCommission.text = "(+) " +
                            getString(R.string.reserve_ticket_amount_format, totalCommission)
                } else {
                    binding.reserveCommission.text =
                        getString(R.string.reserve_ticket_amount_format, totalCommission)
                }

            } else {
                if (it.commission > 0) {
                    binding.reserveCommission.text = "(+) " +
                            getString(R.string.reserve_ticket_amount_format, it.commission)
                } else {
                    binding.reserveCommission.text =
                        getString(R.string.reserve_ticket_amount_format, it.commission)
                }
            }

            // Phone fee, points and discount always come from the whole reservation, even in
            // partial mode, and do not enter the partial total below.
            if (it.mobileCommission > 0) {
                binding.phoneCommission.text = "(+) " +
                        getString(R.string.reserve_ticket_amount_format, it.mobileCommission)
            } else {
                binding.phoneCommission.text =
                    getString(R.string.reserve_ticket_amount_format, it.mobileCommission)
            }
            if (it.pointUseAmount > 0) {
                binding.usingPointPrice.text = "(-) " +
                        getString(R.string.reserve_ticket_amount_format, it.pointUseAmount)
            } else {
                binding.usingPointPrice.text =
                    getString(R.string.reserve_ticket_amount_format, it.pointUseAmount)
            }
            if (it.dcAmount > 0) {
                binding.discount.text = "(-) " +
                        getString(R.string.reserve_ticket_amount_format, it.dcAmount)
            } else {
                binding.discount.text =
                    getString(R.string.reserve_ticket_amount_format, it.dcAmount)
            }

            //총결제금액
            var totalAmount = 0
            if (!partialCancelTicketIdList.isNullOrEmpty()) {
                // Partial total is ticket prices plus their booking fees, e.g. 22000 + 2000 =
                // 24000.
                totalAmount = total + totalCommission
                binding.totalPayPrice.text =
                    getString(R.string.reserve_ticket_amount_format, totalAmount)
            } else {
                binding.totalPayPrice.text =
                    getString(R.string.reserve_ticket_amount_format, it.amount)
            }

            //취소수수료
            val cancelCommission = if (partialCancelTicketIdList.isNullOrEmpty()) {
                it.cancelCommission
            } else {
                // In partial mode the fee comes from the commission response, otherwise from the
                // reservation.
                partialCancelCommission
            }
            if (!partialCancelTicketIdList.isNullOrEmpty()) {
                if (partialCancelCommission > 0) {
                    binding.cancelCommission.text = "(-) " +
                            getString(R.string.reserve_ticket_amount_format, partialCancelCommission)
                } else {
                    binding.cancelCommission.text =
                        getString(R.string.reserve_ticket_amount_format, partialCancelCommission)
                }
            } else {
                if (cancelCommission > 0) {
                    binding.cancelCommission.text = "(-) " +
                            getString(R.string.reserve_ticket_amount_format, cancelCommission)
                } else {
                    binding.cancelCommission.text =
                        getString(R.string.reserve_ticket_amount_format, cancelCommission)
                }
            }
            //환불예정금액
            if (!partialCancelTicketIdList.isNullOrEmpty()) {
                // Partial refund is the total minus the server fee, e.g. 24000 − 3000 = 21000.
                // Both refund views show the same value.
                binding.totalReturnPrice.text = getString(
                    R.string.reserve_ticket_amount_format,
                    totalAmount - partialCancelCommission
                )
                binding.cancelResultAmount.text = getString(
                    R.string.reserve_ticket_amount_format,
                    totalAmount - partialCancelCommission
                )
            } else {
                binding.totalReturnPrice.text =
                    getString(R.string.reserve_ticket_amount_format, it.refundAmount)
                binding.cancelResultAmount.text =
                    getString(R.string.reserve_ticket_amount_format, it.refundAmount)
            }

            // The account block appears only for bank transfer. The seat block swaps to a middle
            // or bottom background so the card shape still closes.
            if (it.paymentMethod == getString(R.string.com_bank_transfer)) {
                binding.accountLayout.visibility = View.VISIBLE
                binding.seatLayout.setBackgroundResource(R.drawable.ticket_bg_middle)
            } else {
                binding.accountLayout.visibility = View.GONE
                binding.seatLayout.setBackgroundResource(R.drawable.ticket_bg_bottom)
            }
        }
    }

    private fun callBackCancelCommission() {
        // A null response is ignored. Otherwise the fee is stored before setData so the refund
        // uses it.
        ticketViewModel.liveCancelCommissionInfo.observe(this) {
            it?.let {
                partialCancelCommission = it.cancelCommission
                setData()
            }
        }
    }

    private fun callbackBankCode() {
        // Clears both lists first, so a null emission leaves them empty rather than stale.
        codeViewModel.liveBankCodeList.observe(this) {
            bankDataList = arrayListOf()
            bankNameList = arrayListOf()

            it?.let {
                bankDataList.addAll(it)

                bankDataList.forEach { data ->
                    bankNameList.add(data.bank)
                }
            }
        }
    }

    private fun callbackAccount() {
        // A null account leaves refundAccount unset but still continues. Partial mode then asks
        // for the commission, whose response renders the screen; full mode renders directly.
        ticketViewModel.liveRefundInfo.observe(this) {
            it?.let { account ->
                binding.bank.text = account.bank
                binding.account.text = account.accountNumber
                binding.accountHolder.text = account.accountHolder
                refundAccount = account
            }

            if (!partialCancelTicketIdList.isNullOrEmpty()) {
                ticketViewModel.requestCancelCommission(TeamUtil.getSelectedTeamCode(this),
                    TokenUtil.getAccessToken(this),
                    reserveInfo?.reserveId,
                    partialCancelTicketIds
                )
            } else {
                setData()
            }
        }
    }

    private fun callbackTicketCancel() {
        // Only HTTP 200 counts as success, and closing its popup ends the screen.
        ticketViewModel.livePartiCancelTicketInfo.observe(this) { response ->
            hideProgress()
            if (response.code() == 200) {
                ActivityUtil.showOneButtonPopup(this,
                    getString(R.string.popup_success_cancel_ticket),
                    OneButtonDialog.ButtonClick {
                        finish()
                    })
            } else {
                val errorResponse = ServerUtil.getErrorMessage(response)
                try {
                    // If the error body yields no message, the !! throws and the generic
                    // server-error text is shown instead.
                    ActivityUtil.showOneButtonPopup(this, errorResponse!!.message, null)
                } catch (t: Exception) {
                    ActivityUtil.showOneButtonPopup(
                        this,
                        getString(R.string.error_500_message),
                        null
                    )
                }
            }
        }
    }

    private fun callbackToken() {
        // Completes the "relogin" path from onResume by storing the refreshed token under
        // "crmAccessToken".
        authViewModel.liveCrmToken.observe(this) {
            hideProgress()
            SharedPreferenceUtil.setStringValue(this, "crmAccessToken", it.accessToken)
        }
    }

    /**
     * Errors from any of the three view models clear the progress indicator, and closing the popup
     * ends the screen.
     */
    private fun callbackError() {
        ticketViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this, it, OneButtonDialog.ButtonClick { finish() })
        }
        codeViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this, it, OneButtonDialog.ButtonClick { finish() })
        }
        authViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this, it, OneButtonDialog.ButtonClick { finish() })
        }
    }

    //은행명으로 은행코드찾기
    private fun findBankCode(bankName: String?): String {
        if (bankName.isNullOrEmpty() || bankName.isNotEmpty())
            bankDataList.forEach {
                // Returns the code of the first bank whose name matches exactly.
                if (bankName == it.bank) {
                    return it.bankCode
                }
            }

        // Reached when no bank name matches, including a null name or an empty list.
        return ""
    }
}
