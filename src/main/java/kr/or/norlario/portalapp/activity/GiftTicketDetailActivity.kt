/*
 * Shows the details of a gift ticket received in the launching intent: its date, time, stadium,
 * names, team logo, number, seat and a bolded sender line. From here the user can open the QR
 * screen, view the seat in a web page, or cancel the received gift after confirming. The cancel
 * request goes through TicketViewModel. Its success, failure and error results come back through
 * LiveData observers registered during creation. getData must run before initLayout, because
 * initLayout only fills the views when giftInfo is non-null.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityGiftTicketDetailBinding
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TicketUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class GiftTicketDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityGiftTicketDetailBinding

    /**
     * Stays null when the intent has no "giftTicketInfo" extra; in that case the text views and
     * logo are left as the layout defines them.
     */
    private var giftInfo: Gift.GiftTicket? = null

    private val ticketViewModel : TicketViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftTicketDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getData()
        init()
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the QR or seat screen reports the screen path
        // again.
        ZenrerixUtil.eventEnter("ticket/gift/detail")
    }

    private fun getData(){
        if(intent.hasExtra("giftTicketInfo")){
            giftInfo = intent.getParcelableExtra("giftTicketInfo")
        }
    }

    private fun init(){
        binding.toolbar.title.text = getString(R.string.gift_ticket_detail)
        binding.toolbar.backButton.setOnClickListener { finish() }

        // Both observers are bound to this activity's lifecycle once in onCreate, before any
        // cancel click can start a request.
        callbackCancelReceiver()
        callbackError()
    }

    private fun initLayout(){
        giftInfo?.let { gift ->
            binding.gameDate.text = DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "yy.MM.dd EE", gift.gameDate)
            binding.timeAndStadium.text = DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", gift.gameDate) + " " +
                    gift.stadium
            binding.gameName.text = TicketUtil.convertGameNameToKblForm(gift.gameName)
            binding.leagueName.text = gift.seasonName

            Glide.with(this).load(TeamUtil.getTeamLogo60(gift.homeTeamCode)).apply { into(binding.ticketTeamEmblem) }

            binding.ticketNo.text = gift.no
            binding.seatName.text = gift.seat


            val senderName = getString(R.string.sender_message, gift.giftSender)
            val ss = SpannableString(senderName)
            // indexOf takes the first match of the sender inside the formatted message; for a
            // sender of length 3 found at index 5, the bold span covers indexes 5 to 8.
            val start = senderName.indexOf(gift.giftSender)
            val end = start + gift.giftSender.length
            ss.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // span 설정
            binding.senderName.text = ss
        }

        binding.qrTicketButton.setOnClickListener {
            val intent = Intent(this, TicketQrActivity::class.java)
            // Forwards the whole gift under a different key, "giftTicketDetail".
            intent.putExtra("giftTicketDetail", giftInfo)
            startActivity(intent)
        }

        binding.receiveCancelButton.setOnClickListener {
            ActivityUtil.showTwoButtonPopup(this, getString(R.string.popup_request_gift_cancel),
                object : TwoButtonDialog.ButtonClick{
                    override fun onClickConfirm() {
                        // The progress indicator is hidden only by the failure or error observer;
                        // on success it remains until the popup's button finishes the screen.
                        showProgress()
                        ticketViewModel.cancelTicketGiftFromReceiver(
                            Gift.CancelTicketGiftFromReceiver(
                                SharedPreferenceUtil.getStringValue(this@GiftTicketDetailActivity, "membershipNo").toString(),
                                giftInfo!!.no
                            )
                        )
                    }
                })
        }

        binding.showSeatButton.setOnClickListener {
            giftInfo?.let {
                startContentWebView(this, it.ticketSeatUrl, getString(R.string.view_my_seat), false, false)
            }
        }
    }

    private fun callbackCancelReceiver(){
        ticketViewModel.liveCancelTicketFromReceiverInfo.observe(this){
            // A code of 0 is treated as success; any other code shows the server's message and
            // lets the user stay and retry.
            if(it.code == 0){
                ActivityUtil.showOneButtonPopup(this, getString(R.string.popup_receiver_cancel_success),
                    object : OneButtonDialog.ButtonClick{
                        override fun onClick() {
                            finish()
                        }
                    })
            }else{
                ActivityUtil.showOneButtonPopup(this, it.message, null)
                hideProgress()
            }
        }
    }

    private fun callbackError(){
        ticketViewModel.liveErrorResponse.observe(this){
            // Any error response ends the screen once the popup is dismissed, unlike a non-zero
            // result code.
            hideProgress()
            ActivityUtil.showErrorPopup(this, it, object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finish()
                }
            })
        }
    }
}
