/*
 * Runs a three-step sign-up flow inside one container: the first fragment is placed on start, a
 * successful identity-verification result adds the second fragment, and movePage3 clears the stack
 * and shows the third. The fragments call the public methods (certLaunch, postcodeLaunch,
 * openDrawer, movePage3) to start child screens or open a sliding bottom panel. The address-search
 * URL arrives from LinkViewModel, requested in init. Postcode, favorite team and birthday results
 * are pushed back into the fragment tagged "signUp2", so those paths expect that fragment to be
 * present.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.web.WebActivity
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivitySignUpBinding
import kr.or.norlario.portalapp.datasource.viewModel.LinkViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.fragment.signUp.SignUpFragment1
import kr.or.norlario.portalapp.fragment.signUp.SignUpFragment2
import kr.or.norlario.portalapp.fragment.signUp.SignUpFragment3
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DateUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 회원가입 & 추가정보 입력 화면
 *  signUpFragment1: 로그인방식선택 / 본인인증 / 약관동의
 *  signUpFragment2: (본인인증된 정보 및 나머지) 회원 정보 입력
 *  signUpFragment3: (회원가입 끝나고) 추가 정보 입력
 */
class SignUpActivity: BaseActivity() {
    private lateinit var binding: ActivitySignUpBinding
    private var drawerOpen: Boolean = false
    private lateinit var teamTextList: ArrayList<String>
    /**
     * Replaced by certLaunch just before verification starts and forwarded to the second fragment
     * when verification returns OK.
     */
    private var checkedAgreeList = arrayListOf<Members.termsAgreeList>()

    private val linkViewModel by viewModel<LinkViewModel>()
    /**
     * Filled by callbackAddressLink from the first link entry. It stays empty until the LiveData
     * delivers a non-null list.
     */
    private var urlGetAddr: String = ""
    /**
     * Tracks the team picker's current value. It is handed to the fragment only when the team
     * confirm button is pressed.
     */
    private var selectedTeamName: String = ""
    //본인인증 화면으로 이동
    private val certActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when(result.resultCode) {
            // Only RESULT_OK is handled, so a cancelled verification leaves the first fragment
            // showing.
            RESULT_OK -> {
                 if(result.data != null) {
                     // add rather than replace keeps signUp1 under signUp2, so back from signUp2
                     // returns to the first step.
                     supportFragmentManager.beginTransaction().run {
                         val signUp2 = SignUpFragment2()
                         val bundle = Bundle()
                         bundle.putString("certInfo", result.data!!.getStringExtra("certInfo"))
                         // Falls back to 0 when the verification screen sent no signUpType.
                         bundle.putInt("signUpType", result.data!!.getIntExtra("signUpType", 0))
                         bundle.putSerializable("agreedTermsList", checkedAgreeList)
                         signUp2.arguments = bundle
                         add(R.id.signUpLayout, signUp2, "signUp2")
                         addToBackStack("signUp2")
                         commit()
                     }
                 }
                else {
                     // With OK but no data, the user sees an error popup and the sign-up screen
                     // closes when it is dismissed.
                     ActivityUtil.showOneButtonPopup(this, getString(R.string.error_popup), object : OneButtonDialog.ButtonClick {
                         override fun onClick() { finish() }
                     })
                 }
            }
        }
    }
    //주소찾기 화면으로 이동
    private val addressActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when(result.resultCode) {
            RESULT_OK -> {
                if(result.data != null) {
                    // The cast throws if no "signUp2" fragment exists. It relies on postcode
                    // search being started from that step.
                    val signUpFragment2 = supportFragmentManager.findFragmentByTag("signUp2") as SignUpFragment2
                    signUpFragment2.setPostCode(result.data!!.getStringExtra("zipCode").toString())
                } else { ActivityUtil.showOneButtonPopup(this, getString(R.string.error_popup), null) }
            } else -> {
                // Any non-OK result clears the post code shown in the second fragment.
                val signUpFragment2 = supportFragmentManager.findFragmentByTag("signUp2") as SignUpFragment2
                signUpFragment2.setPostCode("")
            }
        }
    }
    //Drawable UI 클릭
    private val clickSignUpLayout = View.OnClickListener { v ->
        when(v?.id) {
            // Both cancel buttons close the panel without writing anything back.
            R.id.teamCancelButton, R.id.dateCancelButton -> closeDrawer()
            R.id.teamConfirmButton -> {
                val signUpFragment2 = supportFragmentManager.findFragmentByTag("signUp2") as SignUpFragment2
                signUpFragment2.setFavoriteTeam(selectedTeamName)
                closeDrawer()
            }
            R.id.dateConfirmButton -> {
                val signUpFragment2 = supportFragmentManager.findFragmentByTag("signUp2") as SignUpFragment2
                val year = binding.signUpDrawerLayout.yearPicker.selectedYear.toString()
                // Month and day are zero-padded to two digits, e.g. month 3 becomes "03" and day
                // 12 stays "12".
                val month = String.format("%02d", binding.signUpDrawerLayout.monthPicker.selectedMonth)
                val day = String.format("%02d", binding.signUpDrawerLayout.dayPicker.selectedDay)
                signUpFragment2.setChildrenBirthday(year, month, day)
                closeDrawer()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initLayout()
    }

    private fun init() {
        // Starts the link request. The observer registered next stores the URL when it arrives.
        linkViewModel.requestWebLink("GET_ADDR")
        callbackAddressLink()
    }

    private fun initLayout() {
        // title bar 초기 설정
        binding.toolbar.title.text = getString(R.string.sign_up_title)
        binding.toolbar.backButton.setOnClickListener { finish() }
        // 회원가입 fragment1 화면
        supportFragmentManager.beginTransaction().run {
            // The first step goes on the back stack too, which is why onBackPressed checks the
            // fragment count instead of relying on an empty stack.
            replace(R.id.signUpLayout, SignUpFragment1(), "signUp1")
            addToBackStack("signUp1")
            commit()
        }

        teamTextList = arrayListOf()
        getTeamList().forEach { item -> teamTextList.add(item.tname) }

        // 팀 선택
        binding.signUpDrawerLayout.teamPicker.run {
            setData(teamTextList)
        }
        // selectedTeamName starts as the first team, which the picker shows before any selection
        // event fires.
        selectedTeamName = teamTextList.firstOrNull() ?: ""
        binding.signUpDrawerLayout.teamPicker.setOnItemSelectedListener { _, data, _ -> selectedTeamName = data as String }
        // 년 (13살 스타트)
        binding.signUpDrawerLayout.yearPicker.run {
            // If getNowDate returns Y, the picker offers years Y-13 through Y.
            setYearStart(DateUtil.getNowDate("year") - 13)
            setYearEnd(DateUtil.getNowDate("year"))
        }
        binding.signUpDrawerLayout.yearPicker.setOnItemSelectedListener { _, data, _ -> binding.signUpDrawerLayout.yearPicker.selectedYear = data.toString().toInt() }
        // 월
        binding.signUpDrawerLayout.monthPicker.run {
            setOnItemSelectedListener { _, data, _ ->
                binding.signUpDrawerLayout.dayPicker.setMonth(data.toString().toInt())
                binding.signUpDrawerLayout.monthPicker.selectedMonth = data.toString().toInt()
            }
        }
        // 일
        binding.signUpDrawerLayout.dayPicker.run {
            setOnItemSelectedListener { _, data, _ -> binding.signUpDrawerLayout.dayPicker.selectedDay = data.toString().toInt() }
        }

        binding.signUpDrawerLayout.teamCancelButton.setOnClickListener(clickSignUpLayout)
        binding.signUpDrawerLayout.teamConfirmButton.setOnClickListener(clickSignUpLayout)
        binding.signUpDrawerLayout.dateCancelButton.setOnClickListener(clickSignUpLayout)
        binding.signUpDrawerLayout.dateConfirmButton.setOnClickListener(clickSignUpLayout)
    }

    override fun onBackPressed() {
        // With only one fragment left, the activity finishes instead of popping it, which would
        // leave the container empty.
        if (supportFragmentManager.fragments.size == 1) finish()
        else { super.onBackPressed() }
    }

    //본인인증 화면 이동
    fun certLaunch(joinType: Int, agreeList: ArrayList<Members.termsAgreeList>) {
        // Must be stored before launching, because the result callback reads it when building the
        // second fragment's arguments.
        checkedAgreeList = agreeList
        val intent = Intent(this, CertPhoneActivity::class.java)
        intent.putExtra("signUpType", joinType)
        certActivityResult.launch(intent)
    }

    //우편번호 찾기
    fun postcodeLaunch() {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", getString(R.string.find_postcode_title))
        // Passes whatever URL has arrived so far, which may still be the empty initial value.
        intent.putExtra("loadUrl", urlGetAddr)
        addressActivityResult.launch(intent)
    }

    //회원가입 -> 추가정보 화면 이동
    fun movePage3() {
        //backStack에 쌓이는 모든 Fragment 제거
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The pop is queued ahead of this commit, so signUp3 ends up as the only fragment and back
        // then finishes the activity.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.signUpLayout, SignUpFragment3(), "signUp3")
            addToBackStack("signUp3")
            commit()
        }
    }
    //주소찾기 웹링크
    private fun callbackAddressLink() {
        linkViewModel.liveWebLinkInfo.observe(this) {
            // A null emission is ignored and keeps the previous URL. Only the first entry's url is
            // used.
            if (it != null) { urlGetAddr = it[0].url }
        }
    }
    /**
     * Drawer
     */
    fun openDrawer(view: View) {
        // The panel is expanded with touch disabled so it cannot be dragged shut; only the cancel
        // and confirm buttons close it, through closeDrawer.
        binding.signDrawer.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
        binding.signDrawer.setTouchEnabled(false)
        drawerOpen = true
        // The favoriteTeamName view shows the team picker. Any other view shows the date pickers.
        when(view.id) {
            R.id.favoriteTeamName -> {
                binding.signUpDrawerLayout.teamSelectLayout.visibility = View.VISIBLE
                binding.signUpDrawerLayout.dateLayout.visibility = View.GONE
            }
            else -> {
                binding.signUpDrawerLayout.teamSelectLayout.visibility = View.GONE
                binding.signUpDrawerLayout.dateLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun closeDrawer() {
        // Collapsing also re-enables touch, undoing the lock set in openDrawer.
        binding.signDrawer.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        binding.signDrawer.setTouchEnabled(true)
        drawerOpen = false
    }
}
