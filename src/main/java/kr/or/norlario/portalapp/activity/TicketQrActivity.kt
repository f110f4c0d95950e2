/*
 * Shows ticket QR codes on a full-brightness, screenshot-blocked screen, either as a swipeable
 * pager over a list of ticket details or as one gift ticket's QR code. onCreate reads the intent
 * extras, builds the pager adapter, and then fills the layout. initLayout pushes the list into the
 * adapter that initRecyclerView creates, so that order must hold. If both extras arrive, both
 * branches of initLayout run, and the gift branch runs last and hides the pager.
 */
package kr.or.norlario.portalapp.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.adapter.TicketQrAdapter
import kr.or.norlario.portalapp.adapter.TicketQrAdapter.ClickArrow
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityTicketQrBinding
import kr.or.norlario.portalapp.retrofit.model.Gift.GiftTicket
import kr.or.norlario.portalapp.retrofit.model.Tickets.TicketDetail
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.StringUtil
import kr.or.norlario.portalapp.util.Util

class TicketQrActivity : BaseActivity() {
    private lateinit var binding: ActivityTicketQrBinding
    private lateinit var qrAdapter: TicketQrAdapter
    private var ticket: ArrayList<TicketDetail>? = null
    private var giftTicketDetail: GiftTicket? = null
    private var startPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val layoutParams : WindowManager.LayoutParams = window.attributes
        // Full brightness applies to this window only while it is shown, and FLAG_SECURE keeps its
        // contents out of screenshots and screen recordings.
        layoutParams.screenBrightness = 1.0f
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // getData must run before initLayout, which decides what to show from the fields it sets,
        // and init must run before initLayout, which uses qrAdapter.
        getData()
        init()
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        // The gift event path is reported whenever the ticketDetail extra is absent, even if no
        // gift extra was sent either.
        if (this.intent.hasExtra("ticketDetail")){
            ZenrerixUtil.eventEnter("ticket/qr")
        } else{
            ZenrerixUtil.eventEnter("ticket/gift/qr")
        }
    }

    private fun getData() {
        if (this.intent.hasExtra("ticketDetail")){
            ticket = intent.getParcelableArrayListExtra<TicketDetail>("ticketDetail")
        }
        if (this.intent.hasExtra("giftTicketDetail")){
            giftTicketDetail = intent.getParcelableExtra<GiftTicket>("giftTicketDetail")
        }
        // Without this extra the pager opens on page 0.
        if (this.intent.hasExtra("ticketDetailPosition")){
            startPosition = intent.getIntExtra("ticketDetailPosition", 0)
        }
    }

    private fun init() {
        initRecyclerView()
    }

    private fun initRecyclerView(){
        qrAdapter = TicketQrAdapter()
        binding.qrPager.adapter = qrAdapter
        // An arrow tap on an adapter page moves the pager one page back or forward from the
        // position the adapter passes in.
        qrAdapter.setClickArrow(object : ClickArrow{
            override fun onClick(position: Int, isLeft: Boolean) {
                if (isLeft){
                    binding.qrPager.setCurrentItem(position -1)
                } else{
                    binding.qrPager.setCurrentItem(position +1)
                }
            }

        })
    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.qr_title)
        binding.toolbar.backButton.visibility = View.GONE
        binding.toolbar.extendButton.visibility = View.VISIBLE
        Glide.with(this).load(R.drawable.ic_delete).into(binding.toolbar.extendButton)
        binding.toolbar.extendButton.setOnClickListener { _ -> finish() }
        // A null or empty list leaves the pager and visitor views in whatever state the layout
        // inflated them.
        if (ticket != null && ticket!!.isNotEmpty()){
            binding.qrPager.visibility = View.VISIBLE
            binding.visitorLayout.visibility = View.VISIBLE
            binding.giftQrLayout.visibility = View.GONE
            // A ticket counts as complete unless it allows a companion and neither companion field is filled
            var successPage = 0
            // For example, with 3 tickets where one allows a companion and has both companion
            // fields empty, successPage is 2, so the red not-entered status shows with "2" and "/
            // 3".
            ticket!!.forEach {
                if (!it.possibleCompanion
                    || StringUtil.isNotNullOrEmpty("${it.companionName}")
                    || StringUtil.isNotNullOrEmpty("${it.companionMobile}")) {
                    successPage += 1
                }
            }
            if (successPage == ticket!!.size){
                binding.companionInfoText.text = getString(R.string.visitors_status_entered)
                binding.companionInfoText.setTextColor(resources.getColor(R.color.qr_blue))
                Glide.with(this).load(R.drawable.ic_check_blue_14).into(binding.qrTopIc)
            } else{
                binding.companionInfoText.text = getString(R.string.visitors_status_not_entered)
                binding.companionInfoText.setTextColor(resources.getColor(R.color.timer_red))
                Glide.with(this).load(R.drawable.ic_info_red_14).into(binding.qrTopIc)
            }
            binding.successPage.text = "$successPage"
            binding.totalPage.text = "/ ${ticket!!.size}"
            qrAdapter.updateList(ticket!!)
            // This runs after updateList so the target page exists, and false jumps there without
            // a scroll animation.
            binding.qrPager.setCurrentItem(startPosition, false)
        }
        if (giftTicketDetail != null){
            binding.qrPager.visibility = View.GONE
            binding.visitorLayout.visibility = View.GONE
            binding.giftQrLayout.visibility = View.VISIBLE
            // The QR content is "T" followed by the gift ticket number, so number 123 gives
            // "T123", and the same text is shown as the ticket number.
            val qrValue = "T${giftTicketDetail!!.no}"
            binding.ticketNo.text = qrValue
            binding.seatInfo.text = giftTicketDetail!!.seat
            binding.ticketKind.text = giftTicketDetail!!.ticketType
            // The bitmap is built locally from the QR text and handed to Glide as an already-made
            // image.
            val qr = Util.encodeAsBitmap(qrValue, 238)
            Glide.with(this).load(qr).into(binding.qrImg)
            // Gift tickets never show the check-in button.
            binding.checkInButton.visibility = View.GONE
        }
    }
}
