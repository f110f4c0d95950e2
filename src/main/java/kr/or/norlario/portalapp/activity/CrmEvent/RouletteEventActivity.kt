/*
 * Runs a roulette-style event screen. It reads an event id from the intent, checks login state,
 * fetches event details through CrmEventViewModel and binds the wheel, contents image, dates and
 * title in setData. The start button starts the wheel spinning and sends the entry request at the
 * same time. The wheel keeps looping while repeatMode is true. The entry response clears
 * repeatMode and stores the landing angle in endDegrees, after which a decelerating final spin
 * plays and the details are fetched again. On that second fetch, setData shows the win or no-win
 * result. Every server reply arrives through LiveData observers registered in initLayout, so those
 * observers must exist before any request is sent.
 */
package kr.or.norlario.portalapp.activity.CrmEvent

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityEventRouletteBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmEventViewModel
import kr.or.norlario.portalapp.dialog.AgreeDialog
import kr.or.norlario.portalapp.dialog.MarketingAgreeDialog
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.crm.model.Event
import kr.or.norlario.portalapp.retrofit.model.ErrorMessage
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.DialogUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.StringUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class RouletteEventActivity : BaseActivity() {
    private lateinit var binding: ActivityEventRouletteBinding
    /**
     * Holds the last successful roulette entry result; it is written in callbackEventEnter and not
     * read anywhere in this class.
     */
    var rouletteResultData: Event.EnterRouletteEventData? = null
    private var eventDetailData: Event.EventDetailData? = null
    /**
     * Built once in initLayout and restarted on every loop cycle, so the looping listener stays
     * attached to the same instance.
     */
    private var rotateAnim: AnimationSet? = null
    /**
     * Rebuilt each time the wheel stops, because its end angle depends on the endDegrees value
     * current at that moment.
     */
    private var rotateEndAnim: AnimationSet? = null
    /**
     * Landing angle from the entry response; it stays 0, or keeps an earlier value, when the
     * response has no angle or fails, so the final spin then uses that old value.
     */
    private var endDegrees = 0F
    private var eventGuid: String? = null
    /**
     * While true, each finished spin cycle restarts rotateAnim; the entry response or a CRM error
     * sets it false, which lets the stop animation run.
     */
    private var repeatMode = true

    private val crmEventViewModel: CrmEventViewModel by viewModel()

    internal val authViewModel: AuthViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventRouletteBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Order matters: initData sets eventGuid before any request, and initLayout creates
        // rotateAnim and registers all observers before initListener attaches the animation
        // listener and before the login branch below sends a request.
        initData()
        initLayout()
        initListener()

        // Only these three results are handled; any other value from isLogin leaves the screen
        // without data. eventGuid.toString() sends the text "null" when no id was passed.
        when(isLogin()){
            "isLogin" -> requestEventDetail(eventGuid.toString())
            "relogin" -> {
                // The refreshed token comes back through callbackToken, which stores it and then
                // requests the event detail.
                showProgress()
                authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(this), this)
            }
            "noLogin" -> {
                // With no valid login, the only way out of the popup is closing the screen.
                ActivityUtil.showOneButtonPopup(this, getString(R.string.expired_token), object : OneButtonDialog.ButtonClick{
                    override fun onClick() {
                        finish()
                    }

                })
            }
        }

    }

    /**
     * 액티비티 파라메터 정보 받아서 처리
     */
    private fun initData() {
        //이벤트 구분자
        if(intent.hasExtra("eventGuid")){
            // eventGuid stays null when the extra is missing, and getStringExtra can still return
            // null even when it is present.
            eventGuid = intent.getStringExtra("eventGuid")
        }

    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.event_title)
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }

        // Must run before initListener, otherwise rotateAnim is null and the safe call there
        // attaches no loop listener.
        rotateAnim = createRotateAnim()
        callbackEventDetail()
        callbackEventEnter()
        callbackToken()
        callBackTermDetail()
        callbackMarketingAgree()
        callbackError()
    }

    private fun initListener(){
        // This listener is what drives the loop-and-stop sequence; without it the wheel would play
        // rotateAnim once and stop at its fill state.
        rotateAnim?.setAnimationListener(animationListener)
        binding.btnRouletteStart.setOnClickListener(onClickListener)
        binding.imgRoulettePin.setOnClickListener(onClickListener)
    }

    private val onClickListener = object : View.OnClickListener{
        override fun onClick(v: View?) {
            when(v?.id){
                //핀클릭만 막음
                R.id.imgRoulettePin ->{ }

                //참여하기
                R.id.btnRouletteStart -> {
                    // Nothing happens on click until the event detail has loaded, because
                    // eventDetailData is null before then.
                    eventDetailData?.let { data ->
                        //일정표시
                        if( data.eventStatus == "준비중"){
                            ActivityUtil.showOneButtonPopup(this@RouletteEventActivity, getString(R.string.alert_event_ready), null)
                        }else if(data.eventStatus == "집계중"){
                            ActivityUtil.showOneButtonPopup(this@RouletteEventActivity, getString(R.string.alert_event_counting), null)
                        }else if(data.eventStatus == "종료"){
                            ActivityUtil.showOneButtonPopup(this@RouletteEventActivity, getString(R.string.alert_event_end), null)
                        }

                        //이벤트 참여 여부 먼저 체크
                        else if(data.isParticipate){
                            ActivityUtil.showOneButtonPopup(this@RouletteEventActivity, getString(R.string.alert_event_already_entered), null)
                        }else if(data.isPossibleParticipation){     //참여가능유무체크
                            // The wheel spins and the entry request goes out together, so the spin
                            // covers the network wait. Without marketing consent the dialog is
                            // shown instead, and callbackMarketingAgree starts the same sequence
                            // once consent succeeds.
                            if(data.isMarketingAgree){
                                binding.btnRouletteStart.visibility = View.INVISIBLE
                                binding.imgRoulette.startAnimation(rotateAnim)
                                requestEnterRouletteEvent(eventGuid.toString())
                            }else{
                                val dialog = MarketingAgreeDialog(this@RouletteEventActivity)
                                dialog.setCancelable(false)
                                dialog.setButtonClick(object : MarketingAgreeDialog.ButtonClick{
                                    override fun confirmClick() {
                                        // The response is delivered to callbackMarketingAgree; its
                                        // error goes to the authViewModel error observer.
                                        authViewModel.agreeMarketing(TokenUtil.getAccessToken(this@RouletteEventActivity))
                                    }

                                    // 마케팅 수신 동의 약관(3)
                                    override fun showViewClick() {
                                        // The terms text comes back through callBackTermDetail,
                                        // which opens it in an AgreeDialog.
                                        authViewModel.termsDetail("3")
                                    }

                                    override fun cancelClick() {}
                                })
                                dialog.show()
                                DialogUtil.setDialogSize(windowManager.defaultDisplay, dialog)
                            }

                        }else{
                            ActivityUtil.showOneButtonPopup(this@RouletteEventActivity, getString(R.string.alert_event_not_supported), null)
                        }
                    }

                }
            }
        }
    }

    private val animationListener = object : Animation.AnimationListener{
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            // Restarting from the end callback means a stop request only takes effect once the
            // current full cycle finishes.
            if(repeatMode){
                binding.imgRoulette.startAnimation(rotateAnim)
            }else{
                // Example: endDegrees 90 gives a final rotation from 0 to 630 degrees, so the
                // wheel rests at 270, which is -90 modulo 360.
                rotateEndAnim = createRotateEndAnim(endDegrees)
                rotateEndAnim?.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Fetching again lets setData see isDrawLots and isParticipate and show
                        // the prize or the no-win text.
                        requestEventDetail(eventGuid.toString())
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                binding.imgRoulette.startAnimation(rotateEndAnim)
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    override fun finish() {
        super.finish()
        // Applies to every close path here, including the back button and the popups that call
        // finish.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    private fun createRotateAnim(): AnimationSet{
        val rotate = AnimationSet(true)
        //속도 변화
        rotate.interpolator = LinearInterpolator()
        //애니메이션 종료상태 유지
        rotate.fillAfter = true
        rotate.isFillEnabled = true
        // Rotates around the view centre. The linear interpolator keeps the speed even, so
        // consecutive cycles join without slowing down.
        val rotateAnimation = RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        rotateAnimation.duration = 400L
        rotateAnimation.fillAfter = true
        // The repeat count makes each cycle several turns long before onAnimationEnd restarts it.
        rotateAnimation.repeatCount = 6
        rotate.addAnimation(rotateAnimation)
        return rotate
    }

    private fun createRotateEndAnim(toDegrees: Float): AnimationSet{
        val rotateEnd = AnimationSet(true)
        rotateEnd.interpolator = DecelerateInterpolator()
        //애니메이션 종료상태 유지
        rotateEnd.fillAfter = true
        rotateEnd.isFillEnabled = true
        // Adds two full turns after the negated target angle. For example, toDegrees 30 spins from
        // 0 to 690 degrees and lands on -30 modulo 360.
        val rotateAnimation = RotateAnimation(0.0F, toDegrees*-1.0F+360F+360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        rotateAnimation.duration = 700L
        rotateAnimation.fillAfter = true

        rotateEnd.addAnimation(rotateAnimation)
        return rotateEnd
    }

    /**
     * 화면 데이터 바인딩
     */
    private fun setData(){
        // Does nothing if no detail has been stored yet.
        eventDetailData?.let { eventDetailData ->
            Glide.with(this)
                .load(eventDetailData.rouletteUrl)
                .fitCenter()
                .listener(object : RequestListener<Drawable>{
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // When the wheel image fails to load, the pin, button and label are hidden
                        // so no spin can start without a visible wheel. Returning false lets Glide
                        // carry on with its normal failure handling.
                        binding.imgRoulettePin.visibility = View.GONE
                        binding.btnRouletteStart.visibility = View.GONE
                        binding.tvRouletteStart.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The controls appear only after the wheel image is ready. This callback
                        // runs asynchronously, after the rest of setData has already run.
                        binding.imgRoulettePin.visibility = View.VISIBLE
                        binding.btnRouletteStart.visibility = View.VISIBLE
                        binding.tvRouletteStart.visibility = View.VISIBLE
                        return false
                    }

                })
                .into(binding.imgRoulette)

            // This listener only returns false, so Glide handles both outcomes on its own.
            Glide.with(this)
                .load(eventDetailData.contentsUrl)
                .fitCenter()
                .listener(object : RequestListener<Drawable>{
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                })
                .into(binding.imgEvent)

            //이벤트진행기간 표시
            binding.tvEventTime.text = String.format(
                getString(R.string.event_date_format), DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy.MM.dd", eventDetailData.eventStartDate.toString()),
                DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy.MM.dd", eventDetailData.eventEndDate.toString())
            )

            //이벤트명 표시
            binding.tvEventTitle.text = String.format(getString(R.string.event_foreword_format), getString(R.string.event_type_roulette), eventDetailData.eventName.toString())

            //응모 작업후 바로 응모 결과 처리
            if(eventDetailData.isDrawLots && eventDetailData.isParticipate){
                // Removing the listener stops the result image in this button from starting
                // another entry.
                binding.btnRouletteStart.setOnClickListener(null)
                //당첨경품
                if(eventDetailData.isWin && StringUtil.isNotNullOrEmpty(eventDetailData.winnerRanking.toString()) && eventDetailData.eventGiftList != null){
                    eventDetailData.eventGiftList!!.forEach { data ->
                        if(data.ranking.toString() == eventDetailData.winnerRanking.toString()){
                            if(StringUtil.isNotNullOrEmpty(eventDetailData.inputAnswer)){
                                // The animation is cleared first because the fill-after state of
                                // the stop animation would otherwise override the rotation set
                                // next.
                                binding.imgRoulette.clearAnimation()
                                // Example: an inputAnswer of "45" shows the wheel turned to -45
                                // degrees, the same resting angle the stop animation produces for
                                // angle 45.
                                binding.imgRoulette.rotation = eventDetailData.inputAnswer!!.toFloat()*(-1.0F)
                            }
                            Glide.with(this)
                                .load(data.imageUrl.toString())
                                .fitCenter()
                                .into(binding.btnRouletteStart)
                            binding.tvRouletteStart.text = String.format(getString(R.string.des_winning_format), data.label)
                            // Leaves setData once the prize is shown. If no gift ranking matches,
                            // the label and button keep their earlier content.
                            return
                        }
                    }
                //낙첨
                }else{
                    binding.btnRouletteStart.visibility = View.GONE
                    binding.tvRouletteStart.text = getString(R.string.alert_event_enter_success_but_not_win_desc1)
                }
            }else{
                // Restores the start image and click listener, which an earlier result binding may
                // have replaced or removed.
                binding.btnRouletteStart.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_roulette_start))
                binding.btnRouletteStart.setOnClickListener(onClickListener)
                binding.tvRouletteStart.text = getString(R.string.des_press_start_btn)
            }



        }
    }

    private fun requestEventDetail(eventGuid: String) {
        showProgress()
        // A missing membership number is sent as the text "null".
        val selectedMember: String? = SharedPreferenceUtil.getStringValue(this, "membershipNo")
        val data: Event.RetrieveEventDetail = Event.RetrieveEventDetail(eventGuid, selectedMember.toString())
        // The reply arrives at callbackEventDetail through liveEventInfo; failures go to
        // callbackError.
        crmEventViewModel.retrieveEventDetail(TokenUtil.getCrmAccessToken(this), data)
    }

    private fun requestEnterRouletteEvent(eventGuid: String) {
        // Reset on every entry so the wheel keeps looping until this request's response clears it.
        repeatMode = true
        val selectedMember: String? = SharedPreferenceUtil.getStringValue(this, "membershipNo")
        val data: Event.EnterRouletteEvent = Event.EnterRouletteEvent(selectedMember.toString(),
            eventGuid)

        // The reply is handled in callbackEventEnter.
        crmEventViewModel.enterRouletteEvent(TokenUtil.getCrmAccessToken(this), data)
    }

    private fun callbackEventDetail(){
        crmEventViewModel.liveEventInfo.observe(this){ result ->
            hideProgress()
            // Code 0 means success. On any other code, message!! throws if the server sends no
            // message.
            if(result.code == 0){
                eventDetailData = result.eventDetail
                setData()
            }else{
                ActivityUtil.showOneButtonPopup(this, result.message!!, null)
            }
        }
    }

    private fun callbackEventEnter(){
        crmEventViewModel.liveEnterRouletteEventInfo.observe(this){ result ->
            hideProgress()
            // Cleared on success and on failure alike, so the wheel always stops after the current
            // cycle. On failure it lands at the previous endDegrees.
            repeatMode = false
            if(result.code == 0){
                result.result?.let { data ->
                    rouletteResultData = data
                    if(StringUtil.isNotNullOrEmpty(data.angle)){
                        endDegrees = data.angle!!.toFloat()
                    }
                }
            }else{
                ActivityUtil.showOneButtonPopup(this, result.message!!, null)
            }
        }
    }

    private fun callbackToken() {
        authViewModel.liveCrmToken.observe(this){ token ->
            hideProgress()
            // The CRM token is stored before the retry, because requestEventDetail reads it back
            // through TokenUtil.
            SharedPreferenceUtil.setStringValue(this, "crmAccessToken", token.accessToken)
            requestEventDetail(eventGuid.toString())
        }
    }

    private fun callbackError() {
        crmEventViewModel.liveErrorResponse.observe(this){ error ->
            hideProgress()
            ActivityUtil.showErrorPopup(this, error, object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finish()
                }
            })

            // A CRM error also stops the spin loop. Auth errors below do not change repeatMode.
            repeatMode = false
        }

        authViewModel.liveErrorResponse.observe(this){ error ->
            hideProgress()
            ActivityUtil.showErrorPopup(this, error, object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finish()
                }
            })
        }
    }

    //약관상세조회결과
    private fun callBackTermDetail(){
        authViewModel.liveTermDetail.observe(this){ list ->
            if(list.size != 0){
                val terms: Members.Terms = list[0]
                val dialog = AgreeDialog(this, terms.title, terms.contents)
                dialog.setCancelable(false)
                dialog.setButtonClick(object : AgreeDialog.ButtonClick{
                    override fun confirmClick() {
                    }
                })
                dialog.show()
                DialogUtil.setDialogSize(windowManager.defaultDisplay, dialog)
            }
        }
    }

    private fun callbackMarketingAgree(){
        authViewModel.liveAgreeMarketing.observe(this){ result ->
            val code: Int = result.code()
            // HTTP 200 starts the same spin-and-enter sequence as the consented path in the click
            // listener.
            if(code == 200){
                binding.btnRouletteStart.visibility = View.INVISIBLE
                binding.imgRoulette.startAnimation(rotateAnim)
                requestEnterRouletteEvent(eventGuid.toString())
            }else{
                val error: ErrorMessage.Error? = ServerUtil.getErrorMessage(result)
                // If the parsed error or its message is missing, the exception from !! is caught
                // and a generic server error text is shown instead.
                try {
                    ActivityUtil.showOneButtonPopup(this, error!!.message, null)
                }catch (e: Exception){
                    ActivityUtil.showOneButtonPopup(this, getString(R.string.error_500_message), null)
                }
            }
        }
    }
}
