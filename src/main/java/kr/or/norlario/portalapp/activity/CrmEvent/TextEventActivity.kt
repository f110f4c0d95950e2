/*
 * Shows one text-answer event and lets the member submit an answer. onCreate reads the event id,
 * attaches observers to the event and auth view models, then picks a start path from the login
 * state. Each network result comes back through a LiveData observer: the event detail fills the
 * screen, and a successful entry sets a flag and fetches the detail again, so the same observer
 * then shows the result popup. The typed answer is kept in a field because the entry may first
 * wait for a marketing-consent round trip.
 */
package kr.or.norlario.portalapp.activity.CrmEvent

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityEventTextBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmEventViewModel
import kr.or.norlario.portalapp.dialog.AgreeDialog
import kr.or.norlario.portalapp.dialog.MarketingAgreeDialog
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.crm.model.Event
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.DialogUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.StringUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The screen is built only from the fetched event detail, and every click handler reads the cached
 * copy of that detail.
 */
class TextEventActivity : BaseActivity() {

    private lateinit var binding : ActivityEventTextBinding
    private val crmEventViewModel: CrmEventViewModel by viewModel()
    val authViewModel: AuthViewModel by viewModel()
    /**
     * Taken from the "eventGuid" intent extra, if present, and sent with every detail and entry
     * request.
     */
    private var eventGuid: String? = null
    /**
     * Null until the first successful detail response, so the click handlers do nothing before
     * that.
     */
    private var eventDetailData: Event.EventDetailData? = null
    /**
     * Tells the post-entry detail refresh apart from the first load, and only the refresh shows an
     * outcome popup. It is set on entry success and never cleared.
     */
    private var isClickedEventEnter: Boolean = false
    /**
     * Captured when the enter button is pressed. It is reused by the marketing-consent observer to
     * submit the entry and by the detail observer to check the answer.
     */
    private var mInputAnswer: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated before the init steps because they write to its views, and it is
        // set as content afterwards.
        binding = ActivityEventTextBinding.inflate(layoutInflater)

        initData()
        initLayout()
        initListener()

        setContentView(binding.root)

    }

    /**
     * Without the extra, eventGuid stays null.
     */
    private fun initData() {
        if (intent.hasExtra("eventGuid")) {
            eventGuid = intent.getStringExtra("eventGuid")
        }
    }

    /**
     * Observers are attached before the login branch sends any request.
     */
    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.event_title)

        callbackEventDetail()
        callBackEventEnter()
        callbackToken()
        callBackTermDetail()
        callbackMarketingAgree()
        callbackError()
        // isLogin() gives one of three strings. Any other value starts nothing, so the screen
        // stays empty.
        when (isLogin()) {
            "isLogin" -> {
                requestApi(eventGuid.toString())
            }

            "relogin" -> {
                // The progress indicator stays up until callbackToken or an error observer hides
                // it. The refreshed token then starts the detail request.
                showProgress()
                authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(this), this)
            }

            "noLogin" -> {
                // With no valid login, the only way out is the popup button, which closes the
                // screen.
                ActivityUtil.showOneButtonPopup(this, getString(R.string.expired_token), object :
                    OneButtonDialog.ButtonClick {
                    override fun onClick() {
                        finish()
                    }
                })
            }
        }

    }

    /**
     * All three bottom buttons share clickListener, which tells them apart by view id.
     */
    private fun initListener() {
        binding.toolbar.backButton.setOnClickListener { finish() }
        binding.btnEventEnter.setOnClickListener(clickListener)
        binding.btnEventConfirm.setOnClickListener(clickListener)
        binding.btnEventEntered.setOnClickListener(clickListener)
    }


    /**
     * Builds the detail request from the event id and the stored membershipNo. The answer comes
     * back through liveEventInfo.
     */
    private fun requestApi(eventGuid: String) {
        val retrieveEventDetail = Event.RetrieveEventDetail(
            eventGuid,
            SharedPreferenceUtil.getStringValue(this, "membershipNo").toString()
        )

        crmEventViewModel.retrieveEventDetail(
            TokenUtil.getCrmAccessToken(this),
            retrieveEventDetail
        )
    }

    /**
     * Handles every detail response: code 0 caches and renders the detail, and any other code
     * shows the server message.
     */
    private fun callbackEventDetail() {
        crmEventViewModel.liveEventInfo.observe(this) {
            if (it.code == 0) {
                eventDetailData = it.eventDetail
                setData()
                // True only after an entry has succeeded, so this branch reports the outcome of
                // that entry.
                if (isClickedEventEnter) {
                    eventDetailData?.let { detailData ->
                        if (detailData.isDrawLots) {
                            // This is an exact string match, so letter case and surrounding spaces
                            // count.
                            if (mInputAnswer.toString() == detailData.correctAnswer.toString()) {
                                // The winning gift is found by comparing each gift's ranking with
                                // winnerRanking as strings. For winnerRanking 2 and gifts ranked
                                // 1, 2 and 3, the label of rank 2 is shown and the loop stops. If
                                // no gift matches, no popup appears.
                                if (detailData.isWin && (detailData.winnerRanking.toString().isNotEmpty()) && detailData.eventGiftList != null) {
                                    for (eventGiftData in detailData.eventGiftList!!) {
                                        if (eventGiftData.ranking.toString() == detailData.winnerRanking.toString()) {
                                            ActivityUtil.showWinPopup(
                                                this,
                                                eventGiftData.label.toString(),
                                                null
                                            )
                                            break
                                        }
                                    }
                                } else {
                                    ActivityUtil.showFailPopup(this, null)
                                }
                            } else {
                                // Shown when the drawn event's correct answer differs from the
                                // answer this member typed.
                                ActivityUtil.showOneButtonPopup(
                                    this,
                                    getString(R.string.alert_event_not_correct_answer),
                                    null
                                )
                            }
                        } else {
                            // For an event not yet drawn, a successful entry only gets a
                            // confirmation.
                            ActivityUtil.showOneButtonPopup(
                                this,
                                getString(R.string.alert_event_enter_success),
                                null
                            )
                        }
                    }
                }
            } else {
                ActivityUtil.showOneButtonPopup(this, it.message!!, null)
            }
        }
    }


    /**
     * A successful entry does not update the screen by itself. It sets the flag and fetches the
     * detail again, and the detail observer then shows the outcome.
     */
    private fun callBackEventEnter() {
        crmEventViewModel.liveEnterEventInfo.observe(this) {
            if (it.code == 0) {
                isClickedEventEnter = true
                requestApi(eventGuid.toString())
            } else {
                ActivityUtil.showOneButtonPopup( this,  it.message, null)
            }
        }
    }

    /**
     * Shows the first term in the list in a dialog that cannot be cancelled. An empty list shows
     * nothing.
     */
    private fun callBackTermDetail() {
        authViewModel.liveTermDetail.observe(this) {
            if (it.isEmpty() == false) {
                val termDetail = it[0]
                val agreeDialog = AgreeDialog(this, termDetail.title, termDetail.contents)
                agreeDialog.setCancelable(false)
                agreeDialog.setButtonClick(object : AgreeDialog.ButtonClick {
                    override fun confirmClick() {
                    }
                })
                agreeDialog.show()
                DialogUtil.setDialogSize(windowManager.defaultDisplay, agreeDialog)
            }
        }
    }


    /**
     * Handles the marketing-consent response. An HTTP 200 goes on to submit the entry with the
     * answer kept in mInputAnswer.
     */
    private fun callbackMarketingAgree() {
        authViewModel.liveAgreeMarketing.observe(this) {
            if (it.code() == 200) {
                val eventGuid = eventGuid.toString()

                requestEnterEvent(eventGuid, "TEXT", mInputAnswer!!)
            } else {
                // If the error body cannot be turned into a message, the null is dereferenced and
                // the catch shows the generic server-error text instead.
                val error = ServerUtil.getErrorMessage(it)

                try {
                    ActivityUtil.showOneButtonPopup(this, error!!.message, null)
                } catch (e: Exception) {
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
     * Handles the relogin path: it saves the new CRM token under "crmAccessToken" and then repeats
     * the detail request.
     */
    private fun callbackToken() {
        authViewModel.liveCrmToken.observe(this) {
            hideProgress()
            SharedPreferenceUtil.setStringValue(this, "crmAccessToken", it.accessToken)
            requestApi(eventGuid.toString())
        }
    }

    /**
     * Errors from either view model hide the progress indicator, and confirming the popup closes
     * the screen.
     */
    private fun callbackError() {
        crmEventViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this, it, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }
            })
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
     * Sends an entry with the stored membershipNo and the given type and value. The response
     * arrives at callBackEventEnter.
     */
    private fun requestEnterEvent(eventGuid: String, eventType: String, enterValue: String) {
        val enterEvent = Event.EnterEvent(
            SharedPreferenceUtil.getStringValue(this, "membershipNo").toString(),
            eventGuid,
            eventType,
            enterValue
        )

        var token = TokenUtil.getCrmAccessToken(this)

        crmEventViewModel.enterEvent(token, enterEvent)
    }

    /**
     * Renders the cached detail. It runs on each detail response, so the screen is rebuilt after
     * an entry as well.
     */
    private fun setData() {
        // The answer field is cleared first, so a branch below that sets no text leaves it empty.
        binding.editEventAnswer.setText("")
        eventDetailData?.let {
            Glide.with(this).load(it.contentsUrl).fitCenter().listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false from both callbacks leaves Glide to update the image view as
                    // usual.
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

            // Both dates are reformatted from the "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern to
            // "yyyy.MM.dd" before being put into the date-range string.
            binding.tvEventTime.text = String.format(
                (getString(R.string.event_date_format)),
                DateUtil.convertDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "yyyy.MM.dd",
                    it.eventStartDate.toString()
                ),
                DateUtil.convertDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "yyyy.MM.dd",
                    it.eventEndDate.toString()
                )
            )

            binding.tvEventTitle.text = String.format(
                getString(R.string.event_foreword_format),
                getString(R.string.event_type_text),
                it.eventName.toString()
            )
            binding.tvEventQuestion.text = String.format(
                getString(R.string.event_question_format),
                it.question.toString()
            )

            // A drawn event shows only the confirm button and locks the field on the correct
            // answer.
            if (it.isDrawLots) {
                binding.btnEventEnter.visibility = View.GONE
                binding.btnEventConfirm.visibility = View.VISIBLE
                binding.btnEventEntered.visibility = View.GONE
                binding.editEventAnswer.isEnabled = false
                binding.editEventAnswer.setText(it.correctAnswer.toString())
            } else {
                binding.btnEventConfirm.visibility = View.GONE
                // A member who already entered sees the entered button, with their own answer
                // locked in the field.
                if (it.isParticipate) {
                    binding.btnEventEnter.visibility = View.GONE
                    binding.btnEventEntered.visibility = View.VISIBLE
                    binding.editEventAnswer.isEnabled = false
                    binding.editEventAnswer.setText(it.inputAnswer.toString())
                } else {
                    binding.btnEventEnter.visibility = View.VISIBLE
                    binding.btnEventEntered.visibility = View.GONE

                    // For either of these two status values the field is locked and shows the
                    // correct answer. Otherwise the member can type.
                    if ( it.eventStatus == "집계중" || it.eventStatus == "종료") {
                        binding.editEventAnswer.isEnabled = false
                        binding.editEventAnswer.setText(it.correctAnswer.toString())
                    } else {
                        binding.editEventAnswer.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * When the enter button is pressed, checks run in this order: status, empty answer, earlier
     * entry, eligibility, then marketing consent. The first check that fails shows its popup and
     * stops. The answer is read before the checks so it is kept for the consent path.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        when (it?.id) {
            R.id.btnEventEnter -> {
                eventDetailData?.let {
                    mInputAnswer = binding.editEventAnswer.text.toString()

                    if (it.eventStatus == "준비중") {
                        ActivityUtil.showOneButtonPopup(
                            this,
                            getString(R.string.alert_event_ready),
                            null
                        )
                    } else if (it.eventStatus == "집계중" || it.eventStatus == "종료") {
                        ActivityUtil.showOneButtonPopup(
                            this,
                            getString(R.string.alert_event_counting),
                            null
                        )
                    } else if (!mInputAnswer.isNullOrEmpty()) {
                        if (it.isParticipate) {
                            ActivityUtil.showOneButtonPopup(
                                this,
                                getString(R.string.alert_event_already_entered),
                                null
                            )
                        } else {
                            // A null eligibility value counts as not eligible.
                            if (it.isPossibleParticipation == true) {
                                if (it.isMarketingAgree) {
                                    val eventGuid = eventGuid.toString()
                                    requestEnterEvent(eventGuid, "TEXT", mInputAnswer!!)
                                } else {
                                    // Without marketing consent, the entry waits on this dialog.
                                    // Confirming sends agreeMarketing, whose result reaches
                                    // callbackMarketingAgree, and cancelling drops the entry.
                                    val marketingAgreeDialog = MarketingAgreeDialog(this)
                                    marketingAgreeDialog.setCancelable(false)
                                    marketingAgreeDialog.setButtonClick(
                                        object : MarketingAgreeDialog.ButtonClick {
                                            // The terms request is answered in callBackTermDetail.
                                            override fun showViewClick() { authViewModel.termsDetail("3") }
                                            override fun confirmClick() {
                                                authViewModel.agreeMarketing(
                                                    TokenUtil.getAccessToken(this@TextEventActivity)
                                                )
                                            }
                                            override fun cancelClick() {}
                                        }
                                    )
                                    marketingAgreeDialog.show()
                                    DialogUtil.setDialogSize(
                                        windowManager.defaultDisplay,
                                        marketingAgreeDialog
                                    )
                                }
                            } else {
                                ActivityUtil.showOneButtonPopup(
                                    this,
                                    getString(R.string.alert_event_not_supported),
                                    null
                                )
                            }
                        }
                    } else {
                        ActivityUtil.showOneButtonPopup(
                            this,
                            getString(R.string.hint_event_answer),
                            null
                        )
                    }
                }
            }
            // setData shows this button only for drawn events. It repeats the win or fail popup
            // without any request.
            R.id.btnEventConfirm -> {
                eventDetailData?.let { detailData ->
                    if (detailData.isParticipate) {
                        if (detailData.isWin && StringUtil.isNotNullOrEmpty(detailData.winnerRanking.toString()) && detailData.eventGiftList != null) {
                            for (eventGiftData in detailData.eventGiftList!!) {
                                if (eventGiftData.ranking.toString() == detailData.winnerRanking.toString()) {
                                    ActivityUtil.showWinPopup(
                                        this,
                                        eventGiftData.label.toString(),
                                        null
                                    )
                                    break
                                }
                            }
                        } else {
                            ActivityUtil.showFailPopup(this, null)
                        }
                    } else {
                        ActivityUtil.showOneButtonPopup(
                            this,
                            getString(R.string.alert_event_not_entered),
                            null
                        )
                    }
                }
            }
            // setData shows this button only after the member has entered, and it only shows an
            // alert.
            R.id.btnEventEntered -> {
                ActivityUtil.showOneButtonPopup(
                    this,
                    getString(R.string.alert_event_already_entered),
                    null
                )
            }
        }
    }
}
