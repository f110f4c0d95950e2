/*
 * Shows the signed-in member's page: profile, points, barcode, favorite team and player, links to
 * related pages, logout, and a sliding panel for registering or changing a refund bank account.
 * Each onResume checks the login state and then calls requestApi, which asks for member info. When
 * member info arrives, the observer fills the profile and asks for the refund account. That
 * answer, or a "not registered" error, fills the panel fields and sets refundInfo. The confirm
 * button's label, set from refundInfo when the panel opens, decides whether saving registers a new
 * account or updates the existing one. All observers are attached in init before any request is
 * made, and drawerOpen is shared between the panel functions and back handling.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.adapter.BankAdapter
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ActivityMyPageBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.CodeViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MemberViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Code
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.NumberUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil
import kr.or.norlario.portalapp.util.Util
import kr.or.norlario.portalapp.util.logEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Server work goes through the four view models, and results come back through the LiveData
 * observers attached in init, each of which hides the progress indicator that the matching request
 * showed.
 */
class MyPageActivity: BaseActivity() {
    private lateinit var binding: ActivityMyPageBinding
    /**
     * Created in initRecyclerView. An item count of zero means the bank codes have not been loaded
     * yet. Its bankList is also the table findBankCode searches to turn a bank name into a code.
     */
    private lateinit var bankAdapter : BankAdapter

    /**
     * Set by openDrawer and cleared by closeDrawer. onBackPressed reads it so that back collapses
     * the panel before it leaves the screen.
     */
    private var drawerOpen: Boolean = false
    /**
     * The last refund account received from the server, or null when none has been seen.
     * openDrawer uses it to choose between the save and modify labels, and the modify branch of
     * confirm compares the edited fields against it.
     */
    private var refundInfo: Members.RefundAccount? = null

    /**
     * Each view model is resolved on first use, which is inside the callback functions that init
     * calls.
     */
    private val memberViewModel: MemberViewModel by lazy { getViewModel(MemberViewModel::class) }
    private val ticketViewModel: TicketViewModel by lazy { getViewModel(TicketViewModel::class) }
    private val codeViewModel: CodeViewModel by lazy { getViewModel(CodeViewModel::class) }
    private val authViewModel : AuthViewModel by lazy { getViewModel(AuthViewModel::class) }
    /**
     * The favorite team code from the last profile load, passed to the team selection screen. It
     * stays empty until member info has arrived.
     */
    private var favoriteTeam = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run first: it creates bankAdapter, which initLayout needs for
        // setBankNameClick, and it attaches the observers before onResume sends any request.
        init()
        initLayout()
    }

    private fun init(){
        logEvent(this, "마이페이지")
        initRecyclerView()
        // Each callback function only attaches an observer; nothing is requested here.
        callbackMemberInfo()
        callbackToken()
        callbackRefundAccountInfo()
        callbackBankInfo()
        callbackError()
        callbackAccount()
        callbackLogout()
    }

    private fun initLayout(){
        binding.toolbar.title.text = getString(R.string.mypage_title)
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        (binding.refundAccountMessage.parent as LinearLayout).setOnClickListener {
            // When this check returns false, the tap is treated as a repeat and ignored. The same
            // gate is used on the other request-sending buttons.
            if(!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener
            if(bankAdapter.itemCount == 0) {
                showProgress()
                codeViewModel.requestBankCodeList(TeamUtil.getSelectedTeamCode(this))
            } else{
                openDrawer()
            }
        }

        binding.mypageDrawerLayout.agreeLayout.setOnClickListener {
            // The agreement row keeps its state in isSelected, and confirm refuses to send while
            // it is not selected.
            it.isSelected = !it.isSelected
        }

        binding.mypageDrawerLayout.cancelButton.setOnClickListener {
            closeDrawer()
        }

        binding.mypageDrawerLayout.confirmButton.setOnClickListener {
            if(!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener
            // Checks run in display order and only the first missing item is reported. An empty
            // or placeholder bank label blocks the request.
            if(binding.mypageDrawerLayout.selectedBank.text.toString() == ""
                || binding.mypageDrawerLayout.selectedBank.text.toString() == getString(R.string.select_bank)){
                ActivityUtil.showOneButtonPopup(this, "은행을 선택해주세요.", null)
                return@setOnClickListener
            }
            // Only an exactly empty field is rejected here. Text made of spaces passes and is sent
            // as typed.
            if(binding.mypageDrawerLayout.accountEdit.text.toString() == ""){
                ActivityUtil.showOneButtonPopup(this, "계좌번호를 입력해주세요.", null)
                return@setOnClickListener
            }
            if(binding.mypageDrawerLayout.holderEdit.text.toString() == ""){
                ActivityUtil.showOneButtonPopup(this, "예금주를 입력해주세요.", null)
                return@setOnClickListener
            }
            if(!binding.mypageDrawerLayout.agreeLayout.isSelected){
                ActivityUtil.showOneButtonPopup(this, "개인정보 수집 및 이용에 동의해주세요.", null)
                return@setOnClickListener
            }

            // 환불 계좌 등록/변경 API 호출
            if(binding.mypageDrawerLayout.confirmButton.text == getString(R.string.save)){
                // 새로 등록
                showProgress()
                // The account is built as holder, bank display name, the bank code looked up from
                // that name, and account number. The reply arrives in
                // liveRegisterRefundAccountInfo.
                ticketViewModel.registerRefundAccount(
                    TeamUtil.getSelectedTeamCode(this),
                    TokenUtil.getAccessToken(this),
                    Members.RefundAccount(
                        binding.mypageDrawerLayout.holderEdit.text.toString(),
                        binding.mypageDrawerLayout.selectedBank.text.toString(),
                        findBankCode(binding.mypageDrawerLayout.selectedBank.text.toString()),
                        binding.mypageDrawerLayout.accountEdit.text.toString()
                    )
                )
            }else{
                // 기존 계좌 체크해서 변경될 시에만 put 호출
                refundInfo!!.let {
                    // If all four values match the stored account, the panel just closes and no
                    // request is sent. If, say, only the holder name differs, the code falls
                    // through to the update call.
                    if(it.accountHolder == binding.mypageDrawerLayout.holderEdit.text.toString()
                        && it.accountNumber == binding.mypageDrawerLayout.accountEdit.text.toString()
                        && it.bank == binding.mypageDrawerLayout.selectedBank.text.toString()
                        && it.bankCode == findBankCode(binding.mypageDrawerLayout.selectedBank.text.toString())){
                        // 변경할 것 없이, 그대로 창 닫기
                        closeDrawer()
                        return@setOnClickListener
                    }
                }

                // 기존 계좌
                showProgress()
                // This sends the same four fields as registration. The reply arrives in
                // livePutRefundAccountInfo.
                ticketViewModel.putRefundAccount(
                    TeamUtil.getSelectedTeamCode(this),
                    TokenUtil.getAccessToken(this),
                    Members.RefundAccount(
                        binding.mypageDrawerLayout.holderEdit.text.toString(),
                        binding.mypageDrawerLayout.selectedBank.text.toString(),
                        findBankCode(binding.mypageDrawerLayout.selectedBank.text.toString()),
                        binding.mypageDrawerLayout.accountEdit.text.toString()
                    )
                )
            }

        }


        // Tapping the bank row toggles its selected state, and the bank list's visibility follows
        // that state.
        binding.mypageDrawerLayout.bankLayout.setOnClickListener {
            binding.mypageDrawerLayout.bankLayout.isSelected = !binding.mypageDrawerLayout.bankLayout.isSelected
            if(binding.mypageDrawerLayout.bankLayout.isSelected){
                binding.mypageDrawerLayout.bankList.visibility = View.VISIBLE
            }else{
                binding.mypageDrawerLayout.bankList.visibility = View.GONE
            }
        }

        // A picked bank's name becomes the label that validation checks and that findBankCode
        // later resolves. The list is then folded back up.
        bankAdapter.setBankNameClick(object : BankAdapter.BankNameClick{
            override fun onClick(bankInfo: Code.BankCode) {
                binding.mypageDrawerLayout.selectedBank.text = bankInfo.bank
                binding.mypageDrawerLayout.bankLayout.isSelected = false
                binding.mypageDrawerLayout.bankList.visibility = View.GONE
            }
        })

        // Logout is sent only after the user confirms the two-button popup. The reply is handled
        // in callbackLogout.
        binding.logoutLayout.setOnClickListener {
            if(!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener
            val title = getString(R.string.logout_alert)
            ActivityUtil.showTwoButtonPopup(this, title, object : TwoButtonDialog.ButtonClick{
                override fun onClickConfirm() {
                    showProgress()
                    authViewModel.requestLogout(TokenUtil.getAccessToken(this@MyPageActivity))
                }
            })
        }

        binding.selectFavoriteTeam.setOnClickListener {
            if(!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener
            val intent = Intent(this, FavoriteTeamSelectActivity::class.java)
            // Passes the current favorite team code, which is empty if the profile has not loaded
            // yet.
            intent.putExtra("favoriteTeam", favoriteTeam)
            startActivity(intent)

        }

        binding.selectFavoritePlayer.setOnClickListener {
            if(!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener
            // The team-specific base link is joined with a page path and passed, with a title, to
            // startContentWebView. The other menu rows below do the same with different paths,
            // titles and flags.
            startContentWebView(
                this@MyPageActivity,
                TeamUtil.getTeamLink(this@MyPageActivity) + "/member/mypage/player",
                getString(R.string.favorite_player_title),
                false,
                false
            )
        }

        // 내 문의 바로가기
        binding.inquireList.setOnClickListener {
            startContentWebView(
                this,
                TeamUtil.getTeamLink(this) + "/member/mypage/request",
                getString(R.string.mypage_button1),
                false,
                false
            )
        }

        // 회원정보 수정
        binding.managementInfo.setOnClickListener {
            startContentWebView(
                this,
                TeamUtil.getTeamLink(this) + "/member/mypage",
                getString(R.string.mypage_button2),
                true,
                false
            )
        }

        // Opens the ticket box with the option value "my".
        binding.reserveList.setOnClickListener {
            val intent = Intent(this, TicketBoxActivity::class.java)
            intent.putExtra("reserveOption", "my")
            startActivity(intent)
        }

        // 체크인 내역
        binding.checkinList.setOnClickListener {
            startContentWebView(
                this,
                TeamUtil.getTeamLink(this) + "/member/mypage/checkin",
                getString(R.string.mypage_button4),
                false,
                false
            )
        }

    }

    // 환불계좌 슬라이딩 오픈 함수
    private fun openDrawer(){
        // Touch is disabled while expanded, so the panel cannot be dragged shut. It closes through
        // cancel, back, or the success popup.
        binding.mypageDrawer.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        binding.mypageDrawer.setTouchEnabled(false)
        drawerOpen = true

        // 환불 정보 유무에 따라 버튼 text 설정
        if(refundInfo == null){
            // 첫 등록
            binding.mypageDrawerLayout.confirmButton.text = getString(R.string.save)
        }else{
            // 기존 정보 수정시
            binding.mypageDrawerLayout.confirmButton.text = getString(R.string.modify)
            // Refills the fields from the stored account on each open, which replaces edits left
            // from an earlier, unsaved opening. The agreement state is not changed here.
            refundInfo?.let {
                binding.mypageDrawerLayout.selectedBank.text = it.bank
                binding.mypageDrawerLayout.accountEdit.setText(it.accountNumber)
                binding.mypageDrawerLayout.holderEdit.setText(it.accountHolder)
            }
        }
    }

    // 환불계좌 슬라이딩 닫기 함수
    internal fun closeDrawer() {
        // Collapsing does not clear the fields, so their text stays until the next openDrawer or
        // refund info update replaces it.
        binding.mypageDrawer.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        binding.mypageDrawer.setTouchEnabled(true)
        drawerOpen = false
    }


    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("myPage")
        // isLogin yields one of three strings, and any other value does nothing. The check runs on
        // every resume, so coming back from another screen reloads the profile.
        when (isLogin()) {
            "isLogin" -> requestApi()
            "relogin" -> {
                // crm 토큰 재발급
                showProgress()
                // The result arrives in callbackToken, which stores the new token and then calls
                // requestApi.
                authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(this), this)
            }
            "noLogin" -> {
                val message = getString(R.string.expired_token)
                // Without a login the screen cannot load, so the popup's only action closes it.
                ActivityUtil.showOneButtonPopup(this, message, object : OneButtonDialog.ButtonClick{
                    override fun onClick() {
                       finish()
                    }
                })
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The progress shown here is not hidden by the member info observer. It is hidden after the
     * follow-up refund account answer, or by an error observer.
     */
    internal fun requestApi(){
        showProgress()
        memberViewModel.requestMemberInfo()
    }

    private fun initRecyclerView(){
        bankAdapter = BankAdapter()
        binding.mypageDrawerLayout.bankList.adapter = bankAdapter
        binding.mypageDrawerLayout.bankList.layoutManager = LinearLayoutManager(this)
    }

    // 사용자 정보 가져오기
    private fun callbackMemberInfo(){
        // Every member info delivery also requests the refund account, so a profile reload after a
        // successful save also refreshes refundInfo.
        memberViewModel.liveMemberInfo.observe(this){
            initProfile(it)
            //환불계좌정보 요청
            ticketViewModel.refundAccountInfo(
                TeamUtil.getSelectedTeamCode(this),
                TokenUtil.getAccessToken(this)
            )
        }
    }

    // crm 토큰 재발급 결과
    private fun callbackToken() {
        authViewModel.liveCrmToken.observe(this) { token ->
            hideProgress()
            // The new token is stored before requestApi, so that the following requests can use
            // it.
            SharedPreferenceUtil.setStringValue(this, "crmAccessToken", token.accessToken)
            requestApi()
        }
    }

    // 사용자 프로필 설정
    private fun initProfile(memberInfo: Members.Members?){
        // A null member info leaves the screen unchanged, and favoriteTeam is not updated.
        memberInfo?.let { info ->
            // 외국인회원 여부에 따라 체크인내역 보여주기/감추기
            if(info.foreignerJoin) {
                binding.bar3.visibility = View.GONE
                binding.checkinList.visibility = View.GONE
            }
            else {
                binding.bar3.visibility = View.VISIBLE
                binding.checkinList.visibility = View.VISIBLE
            }

            val name = info.name
            val membershipNumber = info.membershipNumber

            // SharedPreferences 에 저장
            SharedPreferenceUtil.setStringValue(this, "userName", name)
            SharedPreferenceUtil.setStringValue(this, "membershipNo", membershipNumber)

            // 선호팀 저장
            SharedPreferenceUtil.setStringValue(this, "selectedTeam", info.favoriteTeamCode)
            // 선호팀 바코드 배경색
            binding.selectFavoriteTeam.setBackgroundResource(TeamUtil.getMypageBarcodeBg(info.favoriteTeamCode))
            // 회원 정보
            binding.memberName.text = name
            binding.myPoint.text = NumberUtil.setComma(info.point) + "P"
            binding.memberGrade.text = info.grade
            // The barcode bitmap is generated from the membership number and loaded with Glide.
            // The number under it is the same value formatted by NumberUtil.
            Glide.with(this).load(Util.generateBarcode(membershipNumber)).into(binding.barcodeImg)

            binding.barcodeNo.text = NumberUtil.convertBarcode(membershipNumber)
            Glide.with(this).load(TeamUtil.getTeamLogo40ForMyPage(info.favoriteTeamCode)).into(binding.favoriteTeamEmblem)

            // 팀별 컬러값 설정
            binding.refundAccountInfoTitle.setTextColor(resources.getColor(TeamUtil.getTeamColor(info.favoriteTeamCode)))
            binding.logoutTitle.setTextColor(resources.getColor(TeamUtil.getTeamColor(info.favoriteTeamCode)))
            binding.favoritePlayerName.setTextColor(resources.getColor(R.color.color_toolbar_bg_kbl))

            // The team's short name is placed into the cheer template, and the bold span covers
            // its first occurrence. For example, a two-letter name found at index 5 is bolded from
            // 5 to 7.
            val defaultMessage = resources.getString(R.string.mypage_cheer_message, info.favoriteTeamNameShort)
            val defaultStart = defaultMessage.indexOf(info.favoriteTeamNameShort)
            val defaultEnd = defaultStart + info.favoriteTeamNameShort.length
            val defaultSpannable = SpannableStringBuilder(defaultMessage)
            defaultSpannable.setSpan(StyleSpan(Typeface.BOLD), defaultStart, defaultEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.favoriteTeamName.text = defaultSpannable

            // With a favorite player, the same template is used with the player name, which is
            // made bold and black. The player image and the first message are shown, and the
            // player code is stored in preferences.
            if (info.favoritePlayerInfo != null) {
                info.favoritePlayerInfo!!.let {
                    val playerMessage = resources.getString(R.string.mypage_cheer_message, it.pname)
                    val playerStart = playerMessage.indexOf(it.pname)
                    val playerEnd = playerStart + it.pname.length
                    val playerSpannable = SpannableStringBuilder(playerMessage)
                    playerSpannable.setSpan(StyleSpan(Typeface.BOLD), playerStart, playerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    playerSpannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.default_black1)), playerStart, playerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding.favoritePlayerName.text = playerSpannable

                    Glide.with(this).load(it.img).into(binding.favoritePlayerImg)
                    binding.favoritePlayerImg.visibility = View.VISIBLE
                    binding.playerMessage1.visibility = View.VISIBLE
                    binding.playerMessage2.visibility = View.GONE

                    SharedPreferenceUtil.setStringValue(binding.root.context, "pcode", it.pcode)
                }
            }else{
                // Without a favorite player, the image and first message are hidden. The prompt
                // text is shown with the cheer_player phrase bolded where it first appears inside
                // cheer_player2.
                binding.favoritePlayerImg.visibility = View.GONE
                binding.playerMessage1.visibility = View.GONE
                binding.playerMessage2.visibility = View.VISIBLE
                val playerContent = SpannableString(getString(R.string.cheer_player2))
                val start = getString(R.string.cheer_player2).indexOf(getString(R.string.cheer_player))
                val end = start + getString(R.string.cheer_player).length
                playerContent.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.playerMessageContent.text = playerContent
            }
            // Set last, so the team selection screen only receives a code after a full profile
            // pass.
            favoriteTeam = info.favoriteTeamCode
        }
    }

    private fun callbackRefundAccountInfo(){
        // A non-null account fills the panel, marks consent as given and becomes refundInfo. A
        // null value leaves the previous refundInfo. Progress is hidden in both cases, which ends
        // the spinner started by requestApi.
        ticketViewModel.liveRefundInfo.observe(this){
            it?.let {
                binding.refundAccountMessage.text = getString(R.string.mypage_refund_register_message1)

                binding.mypageDrawerLayout.selectedBank.text = it.bank
                binding.mypageDrawerLayout.accountEdit.setText(it.accountNumber)
                binding.mypageDrawerLayout.holderEdit.setText(it.accountHolder)
                binding.mypageDrawerLayout.agreeLayout.isSelected = true

                refundInfo = it
            }
            hideProgress()
        }
    }

    private fun callbackBankInfo(){
        // A non-null list fills the adapter and opens the panel. A null list only hides progress,
        // and since the adapter stays empty, the next tap requests the codes again.
        codeViewModel.liveBankCodeList.observe(this){
            hideProgress()
            it?.let { bankList ->
                bankAdapter.updateList(bankList)
                openDrawer()
            }
        }
    }

    private fun callbackAccount(){
        // On HTTP 200, tapping the success popup closes the panel and reloads member info, which
        // in turn reloads refundInfo so that the next open shows modify. Any other code shows the
        // server's message. If no message can be read, the null assertion throws and the catch
        // shows the generic server error text.
        ticketViewModel.liveRegisterRefundAccountInfo.observe(this){
            hideProgress()
            it?.let { response ->
                if(response.code() == 200){
                    val title = getString(R.string.success_refund_register)
                    ActivityUtil.showOneButtonPopup(this, title, object : OneButtonDialog.ButtonClick{
                        override fun onClick() {
                            closeDrawer()
                            requestApi()
                        }
                    })

                }else{
                    // 에러 처리
                    val error = ServerUtil.getErrorMessage(response)
                    try {
                        ActivityUtil.showOneButtonPopup(this, error!!.message, null)
                    } catch (e: Exception) {
                        ActivityUtil.showOneButtonPopup(this, getString(R.string.error_500_message), null)
                    }
                }
            }
        }

        // Update results follow the same path as registration, with the modify success text.
        ticketViewModel.livePutRefundAccountInfo.observe(this){
            hideProgress()
            it?.let { response ->
                if(response.code() == 200){
                    val title = getString(R.string.success_refund_modify)
                    ActivityUtil.showOneButtonPopup(this, title, object : OneButtonDialog.ButtonClick{
                        override fun onClick() {
                            closeDrawer()
                            requestApi()
                        }
                    })
                }else{
                    // 에러처리
                    val error = ServerUtil.getErrorMessage(response)
                    try {
                        ActivityUtil.showOneButtonPopup(this, error!!.message, null)
                    } catch (e: Exception) {
                        ActivityUtil.showOneButtonPopup(this, getString(R.string.error_500_message), null)
                    }
                }
            }
        }
    }

    private fun callbackError() {
        // Member info and auth errors end the screen once their popup is dismissed.
        memberViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this, it, object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finish()
                }
            })
        }

        authViewModel.liveErrorResponse.observe(this) {
            hideProgress()
            ActivityUtil.showErrorPopup(this, it, object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finish()
                }
            })
        }

        // Ticket errors take one of three paths, chosen by server code.
        ticketViewModel.liveErrorResponse.observe(this){
            hideProgress()
            // This code keeps the screen open and shows the register prompt instead of a popup.
            if(it.serverCode == Config.ServerCode.NO_REGISTER_REFUND_ACCOUNT){
                // 에러 팝업 없이 등록 안내 문구만 표시
                binding.refundAccountMessage.text = getString(R.string.mypage_refund_register_message2)
                binding.mypageDrawerLayout.selectedBank.text = getString(R.string.select_bank)
            }else{
                // This code shows the popup without a close action, so the panel and its fields
                // stay available for correction.
                if(it.serverCode == Config.ServerCode.CHECK_REFUND_ACCOUNT) {
                    // 화면을 닫지 않고 에러 팝업만 표시
                    ActivityUtil.showErrorPopup(this, it, null)
                }else{
                    // Any other ticket error closes the screen after its popup.
                    ActivityUtil.showErrorPopup(this, it, object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            finish()
                        }
                    })
                }
            }
        }

        // A bank code failure only hides progress. The panel stays closed and the adapter stays
        // empty.
        codeViewModel.liveErrorResponse.observe(this){
            hideProgress()
        }
    }

    private fun callbackLogout(){
        // On HTTP 200, logout is called, RESULT_OK is returned to the caller and the screen
        // closes. Other codes use the same message-or-generic popup as the refund replies.
        authViewModel.liveLogoutInfo.observe(this){
            hideProgress()
            if(it.code() == 200){
                logout()
                setResult(RESULT_OK, Intent())
                finish()
            }else{
                // 에러 처리
                val error = ServerUtil.getErrorMessage(it)
                try {
                    ActivityUtil.showOneButtonPopup(this, error!!.message, null)
                } catch (e: Exception) {
                    ActivityUtil.showOneButtonPopup(this, getString(R.string.error_500_message), null)
                }
            }

        }
    }

    /**
     * Returns the code of the first loaded bank whose name equals the argument, or an empty string
     * when nothing matches or no list is loaded. Both the register and update calls and the
     * unchanged-account check use it.
     */
    private fun findBankCode(bankName : String?) : String{
        bankAdapter.bankList?.forEach {
            if(bankName == it.bank){
                return it.bankCode
            }
        }
        return ""
    }

    /**
     * While the panel is open, back only collapses it. A second back leaves the screen.
     */
    override fun onBackPressed() {
        if (drawerOpen) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }

    }


}
