/*
 * Shows a season ticket's QR code in a popup window at full brightness, with capture of the window
 * blocked. onCreate reads the "seasonInfo" parcelable extra first, so initLayout can fill in the
 * ticket name, QR image, number and seat line. If the extra is missing, seasonInfo stays null and
 * the layout keeps its own defaults. Each onResume also logs a screen-enter event.
 */
package kr.or.norlario.portalapp.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivitySeasonQrBinding
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.Util

/**
 * 정기입장권 QR 팝업
 */
class SeasonQrActivity : BaseActivity() {

    private lateinit var binding: ActivitySeasonQrBinding
    private var seasonInfo: Tickets.SeasonTicketDetailResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeasonQrBinding.inflate(layoutInflater)
        val v: View = binding.root
        setContentView(v)

        // 화면 밝기 수정
        val layoutParams = window.attributes
        // 1.0f sets full brightness for this window only; the setting ends when the window goes
        // away.
        layoutParams.screenBrightness = 1.0f
        window.attributes = layoutParams

        // 앱 창 가리기
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        getData()
        init()
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background logs the event again.
        ZenrerixUtil.eventEnter("ticket/season/qr")
    }

    private fun init() {

    }

    private fun getData() {
        if(intent.hasExtra("seasonInfo")) {
            seasonInfo = intent.getParcelableExtra("seasonInfo")
        }
    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.qr_title)
        // The back arrow is hidden; the extend button with the delete icon is the only toolbar
        // control, and it finishes the popup.
        binding.toolbar.backButton.visibility = View.GONE
        binding.toolbar.extendButton.visibility = View.VISIBLE

        Glide.with(this)
            .load(R.drawable.ic_delete)
            .into(binding.toolbar.extendButton)
        binding.toolbar.extendButton.setOnClickListener { finish() }

        // Inside run, this is the ticket, so the ticket's fields are read directly, and the
        // activity must be named as this@SeasonQrActivity.
        seasonInfo?.run {
            binding.seasonTicketName.text = seasonTicketName

            // QR 생성
            val qrBitmap = Util.encodeAsBitmap(seasonTicketNo, 238)
            Glide.with(this@SeasonQrActivity).load(qrBitmap).into(binding.qrImg)
            binding.qrImg.invalidate()
            (binding.qrImg.parent as LinearLayout).invalidate()
            binding.seasonNo.text = seasonTicketNo
            // The four fields are joined with single spaces, for example "R A 3 12"; a null field
            // would appear as the text "null".
            binding.seatInfo.text = "$seatGrade $zoneName $seatLine $seatNo"
        }
    }
}
