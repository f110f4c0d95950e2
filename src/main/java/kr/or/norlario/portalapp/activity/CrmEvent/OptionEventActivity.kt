/*
 * Shows a multiple-choice ("OPTION") event screen and lets a signed-in member submit one answer.
 * onCreate reads the event GUID from the intent. initLayout then registers LiveData observers on
 * the CRM event and auth view models and starts the first detail request, refreshing the token
 * first if needed. Each successful detail response replaces the stored event data, and setData
 * rebuilds the image, texts, radio buttons and button visibility from it. An entry goes from the
 * enter button, through an optional marketing-consent step, to requestEnterEvent; its success
 * triggers a fresh detail request whose observer then reports the outcome.
 */
package kr.or.norlario.portalapp.activity.CrmEvent

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityEventOptionBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmEventViewModel
import kr.or.norlario.portalapp.dialog.AgreeDialog
import kr.or.norlario.portalapp.dialog.MarketingAgreeDialog
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.crm.model.Event.EnterEvent
import kr.or.norlario.portalapp.retrofit.crm.model.Event.EventDetailData
import kr.or.norlario.portalapp.retrofit.crm.model.Event.OptionData
import kr.or.norlario.portalapp.retrofit.crm.model.Event.RetrieveEventDetail
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.DialogUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The screen state lives in the mutable fields below and is read by the observers and the shared
 * click listener; every handler that reads eventDetailData does nothing until the first successful
 * detail response has set it.
 */
@Suppress("OVERRIDE_DEPRECATION", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "ClassName")
class OptionEventActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other method runs; reading it earlier would throw because it
     * is lateinit.
     */
    private lateinit var binding: ActivityEventOptionBinding

    /**
     * Holds the latest successful detail response and is replaced on each one; it stays null until
     * the first arrives.
     */
    private var eventDetailData: EventDetailData?=null
    /**
     * The position of each option in this list is also the id of its radio button, and the
     * checked-change listener uses that id to look the option back up.
     */
    private var eventOptionDataList = arrayListOf<OptionData>()
    /**
     * Set either by the user checking a radio button or by setData restoring the answer already
     * stored on the server (inputAnswer); its value is sent as the entry answer and, after an
     * entry, compared with correctAnswer.
     */
    private var selectedEventOptionData: OptionData?=null

    /**
     * Stays null when the intent has no "eventGuid" extra; every request passes its toString()
     * form.
     */
    var eventGuid:String? = null

    /**
     * This code only ever sets it to true, after a successful entry response; while it is true,
     * each detail response also shows a result popup.
     */
    private var isClickedEventEnter:Boolean = false

    /**
     * Both view models are injected through Koin, and their LiveData is observed with this
     * activity as the lifecycle owner.
     */
    private val crmEventViewModel: CrmEventViewModel by viewModel()

    val authViewModel:AuthViewModel by viewModel()

    /**
     * initData must run before initLayout because initLayout may send the detail request right
     * away using eventGuid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initLayout()
        initListener()
    }

    private fun initData() {
        // Without the extra, eventGuid keeps its null default.
        if(intent.hasExtra("eventGuid")) {
            eventGuid = intent.getStringExtra("eventGuid")
        }
    }

    /**
     * Every observer is registered before the login check decides which request, if any, to send
     * first.
     */
    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.event_title)

        callbackEventDetail()
        callBackEventEnter()

        callbackToken()
        callBackTermDetail()
        callbackMarketingAgree()

        callbackError()

        // isLogin() returns a string key, and only these three values are handled; any other value
        // sends no request, and the screen stays empty.
        when(isLogin()) {
            "isLogin" -> {
                // 로그인 상태
                requestApi(eventGuid.toString())
            }
            "relogin" -> {
                // 재로그인 시도
                showProgress()
                // The refreshed token arrives through callbackToken, which hides the progress and
                // then requests the detail; a failure reaches authViewModel.liveErrorResponse,
                // which also hides the progress.
                authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(this),this)
            }
            "noLogin" -> {
                // 로그인 에러 처리
                val msg = getString(R.string.expired_token)
                // The screen can't work without a valid token, so confirming the popup closes the
                // activity.
                ActivityUtil.showOneButtonPopup(this,msg, object : OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        finish()
                    }
                })
            }
        }
    }

    private fun initListener() {
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }

        // All three buttons share one listener, which tells them apart by view id; setData decides
        // which of them are visible.
        binding.btnEventEnter.setOnClickListener(clickListener)
        binding.btnEventConfirm.setOnClickListener(clickListener)
        binding.btnEventEntered.setOnClickListener(clickListener)
    }

    /**
     * The request carries the event GUID and the membership number read from shared preferences,
     * and its response is handled in callbackEventDetail through liveEventInfo.
     */
    fun requestApi(eventGuid: String) {
        val param = RetrieveEventDetail(eventGuid,SharedPreferenceUtil.getStringValue(this,"membershipNo").toString())

        crmEventViewModel.retrieveEventDetail(
            TokenUtil.getCrmAccessToken(this),
            param
        )
    }

    private fun callBackEventEnter() {
        // A success response (code 0) only sets the flag and asks for the detail again, so the
        // result popup is built from the server's updated participation and win fields.
        crmEventViewModel.liveEnterEventInfo.observe(this) { item ->
            if(item.code == 0) {
                isClickedEventEnter = true
                requestApi(eventGuid.toString())
            } else {
                // On a non-zero code the server message is shown and the flag is left unchanged,
                // so no result popup follows.
                ActivityUtil.showOneButtonPopup(this,item.message,null)
            }
        }
    }

    /**
     * The EnterEvent arguments are in this order: membership number, event GUID, event type,
     * answer value. This screen always passes "OPTION" and the selected option's value.
     */
    private fun requestEnterEvent(eventGuid:String, eventType:String, enterValue:String) {
        val param = EnterEvent(SharedPreferenceUtil.getStringValue(this,"membershipNo").toString(),eventGuid,eventType,enterValue)

        crmEventViewModel.enterEvent(
            TokenUtil.getCrmAccessToken(this),
            param
        )
    }

    private fun callbackEventDetail() {
        // Only code 0 counts as success. Any other code just shows the server message and leaves
        // the current data and UI as they are.
        crmEventViewModel.liveEventInfo.observe(this) { item ->
            if(item.code == 0) {

                eventDetailData = item.eventDetail

                // The list is reset before copying so that a response without an optionList leaves
                // no options from the previous response behind.
                eventOptionDataList = arrayListOf()
                eventDetailData?.let { eventDetailData ->
                    eventDetailData.optionList?.let { optionList ->
                        eventOptionDataList = optionList
                    }
                }

                setData()

                if(isClickedEventEnter) {
                    eventDetailData?.let { eventDetailData ->
                        // 추첨인 경우 -> 정답체크
                        if (eventDetailData.isDrawLots) {
                            // Both sides are compared as strings. For example, correctAnswer "2"
                            // and a selected option whose value prints as "2" count as correct and
                            // go on to the win check.
                            if (eventDetailData.correctAnswer == selectedEventOptionData?.value.toString()) {
                                // 정답 입니다.
                                if (eventDetailData.isWin && eventDetailData.winnerRanking.toString().isNotEmpty() && eventDetailData.eventGiftList != null) {
                                    // 당첨입니다
                                    for (data in eventDetailData.eventGiftList!!) {
                                        // The rankings are compared as strings. For example,
                                        // winnerRanking 1 matches the gift whose ranking is 1, and
                                        // that gift's label is shown; if no gift matches, no popup
                                        // appears at all.
                                        if (data.ranking.toString() == eventDetailData.winnerRanking.toString()) {
                                            // 조건에 맞는 상품정보를 넣어준다.
                                            ActivityUtil.showWinPopup(this,data.label.toString(),null)

                                            // Stops after the first matching gift, so only one win
                                            // popup is shown.
                                            break
                                        }
                                    }
                                } else {
                                    // 낙첨입니다.
                                    ActivityUtil.showFailPopup(this,null)
                                }
                            } else {
                                // 오답입니다.
                                val msg = getString(R.string.alert_event_not_correct_answer)
                                // A draw-lots entry whose answer differs from correctAnswer gets
                                // this message and skips the win check entirely.
                                ActivityUtil.showOneButtonPopup(this,msg,null)
                            }
                        } else {
                            // 참여완료
                            val msg = getString(R.string.alert_event_enter_success)
                            // An event that is not a draw has no answer check after an entry, only
                            // this completion message.
                            ActivityUtil.showOneButtonPopup(this,msg,null)
                        }
                    }
                }
            } else {
                // On a non-zero code the server message is required here; a null message would
                // throw at !!.
                val msg = item.message!!
                ActivityUtil.showOneButtonPopup(this,msg,null)
            }
        }
    }

    /**
     * Rebuilds the whole UI from eventDetailData and does nothing while it is null. The option
     * buttons are recreated on every call.
     */
    private fun setData() {
        eventDetailData?.let { eventDetailData ->
            Glide.with(this)
                .load(eventDetailData.contentsUrl)
                .fitCenter()
                .listener(
                    object : RequestListener<Drawable> {
                        // Returning false lets Glide carry on with its default failure handling
                        // for the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        // Returning false lets Glide put the loaded drawable into imgEvent as
                        // usual.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }
                )
                .into(binding.imgEvent)

            // Both server timestamps are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss'Z' and
            // reformatted as yyyy.MM.dd, then placed into the date-range format string.
            var eventDate = String.format(getString(R.string.event_date_format), DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'","yyyy.MM.dd",eventDetailData.eventStartDate.toString()),DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'","yyyy.MM.dd",eventDetailData.eventEndDate.toString()))
            binding.tvEventTime.text = eventDate

            // The title string combines the option event type label with the event name.
            var foreword = String.format(getString(R.string.event_foreword_format),getString(R.string.event_type_option),eventDetailData.eventName.toString())
            binding.tvEventTitle.text = foreword

            var question = String.format(getString(R.string.event_question_format),eventDetailData.question.toString())
            binding.tvEventQuestion.text = question

            // The buttons are collected first, adjusted according to the event state, and only
            // then added to the RadioGroup all at once.
            val btnList = arrayListOf<RadioButton>()

            for((index, item) in eventOptionDataList.withIndex()) {
                val rb = RadioButton(this)

                val rprms:LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                rb.layoutParams = rprms
                rb.setPadding(10,0,0,0)
                rb.id = index
                // The label reads "value. label"; for example, value 1 with label "Red" becomes
                // "1. Red".
                rb.text = "${item.value.toString()}. ${item.label.toString()}"
                rb.textSize = 14f
                rb.setTextColor(ContextCompat.getColor(this, R.color.general_main_txt_b))
                rb.setBackgroundColor(ContextCompat.getColor(this, R.color.trans))

                btnList.add(rb)
            }

            // In a draw-lots event every option is always disabled, and only the result-confirm
            // button is shown.
            if(eventDetailData.isDrawLots) {
                // 추첨인 경우 -> 이미 참여완료했다면 본인이 선택한 답안과 실제답안 표시해줘야함

                // 선택 가능 비활성
                if(eventDetailData.eventStatus == "종료") {
                    // 정답 공개로 정답 선택되있게 표시해줘야함
                    for((index, item) in eventOptionDataList.withIndex()) {
                        // A non-empty inputAnswer means the member has already answered, so their
                        // option is restored.
                        if(eventDetailData.inputAnswer.toString().isNotEmpty()) {
                            // 설문에 참여했다면 선택한 항목 노출
                            if(item.value.toString() == eventDetailData.inputAnswer.toString()) {
                                // A correct stored answer keeps its normal label; a wrong one gets
                                // the wrong-answer suffix added to its label.
                                if(eventDetailData.inputAnswer.toString() == eventDetailData.correctAnswer.toString()) {
                                    // 정답이랑 선택한 항목이 같음. 별도 처리 필요없음
                                } else {
                                    // 선택한 항목 텍스트 + [오답]표시하기
                                    btnList[index].text = "${item.value.toString()}. ${item.label.toString()} (오답)"
                                }

                                // Checking the button and setting selectedEventOptionData together
                                // keeps the UI and the post-entry answer check in agreement.
                                btnList[index].isChecked = true
                                selectedEventOptionData = item
                            }
                        }

                        // The correct option is highlighted only when the status is "종료", which
                        // the existing comment ties to the answer being revealed.
                        if(item.value.toString() == eventDetailData.correctAnswer.toString()) {
                            btnList[index].setTextColor(ContextCompat.getColor(this, R.color.color_point_kbl))
                        }
                        btnList[index].isEnabled = false
                    }
                } else {
                    // Before the "종료" status, a draw-lots event restores and disables the member's
                    // answer but does not highlight the correct option.
                    for((index, item) in eventOptionDataList.withIndex()) {
                        if(eventDetailData.inputAnswer.toString().isNotEmpty()) {
                            // 설문에 참여했다면 선택한 항목 노출
                            if(item.value.toString() == eventDetailData.inputAnswer.toString()) {
                                if(eventDetailData.inputAnswer.toString() == eventDetailData.correctAnswer.toString()) {
                                    // 정답이랑 선택한 항목이 같음. 별도 처리 필요없음
                                } else {
                                    // 선택한 항목 텍스트 표시하기
                                    btnList[index].text = "${item.value.toString()}. ${item.label.toString()}"
                                }

                                btnList[index].isChecked = true
                                selectedEventOptionData = item
                            }
                        }

                        btnList[index].isEnabled = false
                    }
                }

                // Only the confirm button stays visible in a draw-lots event; its handler reads
                // the win fields already stored on the server.
                binding.btnEventEnter.visibility = View.GONE
                binding.btnEventConfirm.visibility = View.VISIBLE
                binding.btnEventEntered.visibility = View.GONE
            } else {
                // Events that are not draws never show the confirm button; the enter or entered
                // button is chosen from isParticipate.
                binding.btnEventConfirm.visibility = View.GONE

                if(eventDetailData.isParticipate) {
                    // 선착순인 경우 -> 이미 참여완료했다면 참여버튼 참여완료 라벨로 변경 노출하고 선택한 항목만 표시해줘야함

                    // 선택 가능 비활성
                    binding.btnEventEnter.visibility = View.GONE
                    // A member who has already entered sees the entered button, whose click only
                    // shows the "already entered" alert.
                    binding.btnEventEntered.visibility = View.VISIBLE

                    if(eventDetailData.eventStatus == "종료") {
                        // 정답 공개로 정답 선택되있게 표시해줘야함
                        for((index, item) in eventOptionDataList.withIndex()) {
                            if(eventDetailData.inputAnswer.toString().isNotEmpty()) {
                                // 설문에 참여했다면 선택한 항목 노출
                                if(item.value.toString() == eventDetailData.inputAnswer.toString()) {
                                    // A wrong stored answer also gets the gray radio drawable,
                                    // which marks it as different from the correct one.
                                    if(eventDetailData.inputAnswer.toString() == eventDetailData.correctAnswer.toString()) {
                                        // 정답이랑 선택한 항목이 같음. 별도 처리 필요없음
                                    } else {
                                        // 선택한 항목 텍스트 + [오답]표시하기
                                        btnList[index].text = "${item.value.toString()}. ${item.label.toString()} (오답)"
                                        btnList[index].setButtonDrawable(R.drawable.sel_rb_event_option_gray)
                                    }

                                    btnList[index].isChecked = true
                                    selectedEventOptionData = item
                                }
                            }

                            // As in the draw-lots branch, the correct option is highlighted only
                            // in the "종료" status.
                            if(item.value.toString() == eventDetailData.correctAnswer.toString()) {
                                btnList[index].setTextColor(ContextCompat.getColor(this, R.color.color_point_kbl))
                            }
                            btnList[index].isEnabled = false
                        }
                    } else {
                        // Before the "종료" status, the member's choice is restored and disabled,
                        // and a wrong choice gets the gray drawable but no suffix.
                        for((index, item) in eventOptionDataList.withIndex()) {
                            if(eventDetailData.inputAnswer.toString().isNotEmpty()) {
                                // 설문에 참여했다면 선택한 항목 노출
                                if(item.value.toString() == eventDetailData.inputAnswer.toString()) {
                                    if(eventDetailData.inputAnswer.toString() == eventDetailData.correctAnswer.toString()) {
                                        // 정답이랑 선택한 항목이 같음. 별도 처리 필요없음
                                    } else {
                                        // 선택한 항목 텍스트 표시하기
                                        btnList[index].text = "${item.value.toString()}. ${item.label.toString()}"
                                        btnList[index].setButtonDrawable(R.drawable.sel_rb_event_option_gray)
                                    }

                                    btnList[index].isChecked = true
                                    selectedEventOptionData = item
                                }
                            }

                            btnList[index].isEnabled = false
                        }
                    }
                } else {
                    // 선착순인 경우 -> 미참여했다면 참여버튼 보여야됨
                    binding.btnEventEnter.visibility = View.VISIBLE
                    // A member who has not entered sees the enter button; whether an entry is
                    // actually allowed is checked again in the click listener.
                    binding.btnEventEntered.visibility = View.GONE

                    // Once the status is "종료", nothing is checked, the correct option is
                    // highlighted, and every option is locked.
                    if (eventDetailData.eventStatus == "종료") {
                        // 정답 공개로 정답 선택되있게 표시해줘야함
                        for ((index, item) in eventOptionDataList.withIndex()) {
                            if (item.value.toString() == eventDetailData.correctAnswer.toString()) {
                                btnList[index].setTextColor(ContextCompat.getColor(this, R.color.color_point_kbl))
                            }

                            btnList[index].isEnabled = false
                        }
                    } else {
                        // 선착순 이벤트 - 종료 아닌 경우 선택만 할 수 있고 텍스트 변경은 없음
                        if(eventDetailData.eventStatus == "집계중") {
                            // In the "집계중" status the options are locked; in any other status they
                            // stay enabled so the member can pick one.
                            for ((index, item) in eventOptionDataList.withIndex()) {
                                btnList[index].isEnabled = false
                            }
                        }
                    }
                }
            }

            // The old buttons are cleared first so that a second detail response, such as the one
            // after an entry, does not add a duplicate set.
            binding.rgEventAnswer.removeAllViews()
            for(btn in btnList) {
                binding.rgEventAnswer.addView(btn)
            }

            // The checked id is used directly as the list index; for example, tapping the third
            // button gives checkedId 2, which maps to eventOptionDataList[2].
            binding.rgEventAnswer.setOnCheckedChangeListener { group, checkedId ->
                selectedEventOptionData = eventOptionDataList[checkedId]
            }
        }
    }

    /**
     * @see    : CRM 토큰 콜백 처리
    **/
    private fun callbackToken() {
        // This observer is reached after the refresh started in the "relogin" branch and stores
        // the new CRM token before the detail request is sent.
        authViewModel.liveCrmToken.observe(this) { crmToken ->
            hideProgress()

            SharedPreferenceUtil.setStringValue(this,"crmAccessToken", crmToken.accessToken)

            requestApi(eventGuid.toString())
        }
    }

    /**
     * @see    : CRM 동의서 콜백 처리
    **/
    private fun callBackTermDetail() {
        // Only the first term in the list is shown, and an empty list opens nothing. This is
        // reached from the marketing dialog's view button.
        authViewModel.liveTermDetail.observe(this) { termDetailList ->
            // 동의서 보여주기
            if (termDetailList.size != 0 ) {
                val termDetail = termDetailList[0]

                val agreeDialog = AgreeDialog(this, termDetail.title, termDetail.contents)
                // The dialog can't be dismissed by back or an outside tap, and its confirm
                // callback does nothing in this activity.
                agreeDialog.setCancelable(false)
                agreeDialog.setButtonClick(object : AgreeDialog.ButtonClick {
                    override fun confirmClick() {
                    }
                })
                agreeDialog.show()

                // Dialog 사이즈 조절 하기
                val display = windowManager.defaultDisplay
                // The size is adjusted after show(), using the current default display.
                DialogUtil.setDialogSize(display, agreeDialog)
            }

        }
    }

    /**
     * @see    : 마케팅 정보 수신동의 여부 콜백 처리
     **/
    private fun callbackMarketingAgree() {
        // HTTP 200 means the consent was recorded, so the entry is submitted at once with the
        // current selection.
        authViewModel.liveAgreeMarketing.observe(this) { response ->
            if(response.code() == 200) {
                requestEnterEvent(eventGuid.toString(), "OPTION", selectedEventOptionData?.value.toString())
            } else {
                val errorData = ServerUtil.getErrorMessage(response)

                try {
                    // If the error body can't be parsed, errorData is null and !! throws. The
                    // catch then shows the generic server-error message instead.
                    ActivityUtil.showOneButtonPopup(this,errorData!!.message,null)
                } catch (e:Exception) {
                    ActivityUtil.showOneButtonPopup(this,getString(R.string.error_500_message),null)
                }
            }
        }
    }

    /**
     * @see    : 에러 콜백 처리
    **/
    private fun callbackError() {
        // Errors from either view model hide the progress and show a popup whose confirm button
        // closes the screen.
        crmEventViewModel.liveErrorResponse.observe(this) { error ->
            hideProgress()
            ActivityUtil.showErrorPopup(this,error,object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        }
        // This is the same handling for the auth view model, including the failures of the token
        // refresh and the marketing consent call.
        authViewModel.liveErrorResponse.observe(this) { error ->
            hideProgress()
            ActivityUtil.showErrorPopup(this,error,object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
        }
    }

    /**
     * @see    : 버튼 클릭 콜백 처리
     */
    private val clickListener =
        View.OnClickListener { v ->
            if(!DoubleClickUtil.isPreventDoubleClickShot()) {
                // Taps that DoubleClickUtil reports as too close together are ignored, so one tap
                // can't send two entries.
                return@OnClickListener
            }

            when (v?.id) {
                R.id.btnEventEnter -> {
                    // 참여하기 클릭

                    eventDetailData?.let { eventDetailData ->
                        // 응모전 체크
                        if(eventDetailData.eventStatus == "준비중") {
                            // The status checks come before everything else: "준비중" gets the
                            // not-ready alert, and "집계중" or "종료" get the counting alert.
                            val msg = getString(R.string.alert_event_ready)
                            ActivityUtil.showOneButtonPopup(this,msg,null)
                        } else if(eventDetailData.eventStatus == "집계중" || eventDetailData.eventStatus == "종료") {
                            // 집계중 컨텐츠 얼럿
                            val msg = getString(R.string.alert_event_counting)
                            ActivityUtil.showOneButtonPopup(this,msg,null)
                        } else {
                            // 참여 가능 체크
                            if(selectedEventOptionData == null) {
                                // The member must pick an option before entering; a null selection
                                // stops here.
                                val msg = getString(R.string.hint_event_answer_option)
                                ActivityUtil.showOneButtonPopup(this,msg,null)
                            } else {
                                // isParticipate is checked again here even though setData hides
                                // this button for members who have entered.
                                if(eventDetailData.isParticipate) {
                                    // 참여이력 있음
                                    val msg = getString(R.string.alert_event_already_entered)
                                    ActivityUtil.showOneButtonPopup(this,msg,null)
                                } else {
                                    // 참여이력 없음
                                    if(eventDetailData.isPossibleParticipation) {
                                        // 참여 가능
                                        // 마케팅 동의 체크
                                        if(eventDetailData.isMarketingAgree) {
                                            // A member who has already agreed to marketing skips
                                            // the consent dialog and enters straight away.
                                            requestEnterEvent(eventGuid.toString(), "OPTION", selectedEventOptionData?.value.toString())
                                        } else {
                                            // The dialog cannot be dismissed by back or an outside
                                            // tap. Agreeing calls agreeMarketing, and
                                            // callbackMarketingAgree then submits the entry.
                                            val marketingAgreeDialog = MarketingAgreeDialog(this)
                                            marketingAgreeDialog.setCancelable(false)
                                            marketingAgreeDialog.setButtonClick(object : MarketingAgreeDialog.ButtonClick {
                                                // The terms request is answered through
                                                // callBackTermDetail, which opens an AgreeDialog on
                                                // top of this one.
                                                override fun showViewClick() { authViewModel.termsDetail("3") }
                                                override fun confirmClick() {
                                                    authViewModel.agreeMarketing(TokenUtil.getAccessToken(this@OptionEventActivity))
                                                }
                                                // Cancelling sends no request, so no entry is made.
                                                override fun cancelClick() {}
                                            })
                                            marketingAgreeDialog.show()

                                            // The dialog is resized after show(), in the same way
                                            // as the terms dialog.
                                            val display = windowManager.defaultDisplay
                                            DialogUtil.setDialogSize(display, marketingAgreeDialog)
                                        }
                                    } else {
                                        // 참여 불가
                                        val msg = getString(R.string.alert_event_not_supported)
                                        // isPossibleParticipation false blocks the entry even when
                                        // every earlier check has passed.
                                        ActivityUtil.showOneButtonPopup(this,msg,null)
                                    }
                                }
                            }
                        }
                    }
                }
                // Unlike the result shown after an entry, this path does not compare answers; it
                // relies only on the server's isWin and winnerRanking values.
                R.id.btnEventConfirm -> {
                    // 결과 확인하기 클릭
                    eventDetailData?.let { eventDetailData ->
                        if(eventDetailData.isParticipate) {
                            // 정답 체크
                            if(eventDetailData.isWin && eventDetailData.winnerRanking.toString().isNotEmpty() && eventDetailData.eventGiftList != null) {
                                // 당첨입니다
                                for (data in eventDetailData.eventGiftList!!) {
                                    // This uses the same string ranking match as the post-entry
                                    // path, and shows no popup when no gift matches.
                                    if (data.ranking.toString() == eventDetailData.winnerRanking.toString()) {
                                        // 조건에 맞는 상품정보를 넣어준다.
                                        ActivityUtil.showWinPopup(this,data.label.toString(),null)

                                        break
                                    }
                                }
                            } else {
                                // 낙첨 처리
                                ActivityUtil.showFailPopup(this,null)
                            }
                        } else {
                            // 미참여면 미참여 Alert
                            val msg = getString(R.string.alert_event_not_entered)
                            // Draw-lots members who never entered get this alert instead of a win
                            // or fail popup.
                            ActivityUtil.showOneButtonPopup(this,msg,null)
                        }
                    }
                }
                R.id.btnEventEntered -> {
                    // 참여완료 클릭
                    val msg = getString(R.string.alert_event_already_entered)
                    // This button is only visible to members who have already entered, so its
                    // click just repeats the "already entered" alert.
                    ActivityUtil.showOneButtonPopup(this,msg,null)
                }
            }
        }
}
