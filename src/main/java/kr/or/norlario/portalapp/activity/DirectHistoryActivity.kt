/*
 * Shows a history list for one team and season, with a sliding bottom drawer that holds two wheel
 * pickers for changing that filter. On creation it wires the list, the observers and the pickers,
 * then asks for the season list. When the seasons arrive, the first one becomes the default and
 * the first history request is sent. Login is checked on each resume and on each confirm: a valid
 * login reloads only once seasons exist, an expired one refreshes the token and reloads from the
 * token observer, and no login shows a popup that closes the screen. The team label's text is the
 * state that each team-code lookup reads.
 */
package kr.or.norlario.portalapp.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.aigestudio.wheelpicker.WheelPicker
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.adapter.DirectViewHistoryAdapter
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityDirectHistoryBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.DirectViewHistoryViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.model.DirectHistory
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TeamUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class DirectHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityDirectHistoryBinding
    private val directViewHistoryViewModel by viewModel<DirectViewHistoryViewModel>()
    private val authViewModel by viewModel<AuthViewModel>()
    private lateinit var directViewHistoryAdapter: DirectViewHistoryAdapter
    /**
     * Lets the back button close the drawer instead of leaving the screen.
     */
    private var drawerOpen = false
    /**
     * Holds the team picker's latest selection until confirm copies it into the team label. It
     * starts as the favorite team's short name.
     */
    private var selectedTeamName = ""
    lateinit var teamTextList: ArrayList<String>
    /**
     * Set only when the season response arrives. The isInitialized checks elsewhere keep history
     * requests from indexing it before then.
     */
    lateinit var seasonList : ArrayList<DirectHistory.CheckinSeasonInfo>
    lateinit var seasonTextList: ArrayList<String>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initLayot()
    }

    private fun init() {
        binding.toolbar?.title?.setText(this.getString(R.string.direct_view_title))
        binding.toolbar?.backButton?.setOnClickListener { finish() }
        initRecyclerView()
        callbackInfo()
        callbackToken()
        callbackError()

        // The season response, handled in callbackInfo, sends the first history request.
        directViewHistoryViewModel.checkinSeasonList()
    }

    private fun initRecyclerView(){
        directViewHistoryAdapter = DirectViewHistoryAdapter()
        binding.historyList.adapter = directViewHistoryAdapter
        binding.historyList.layoutManager = LinearLayoutManager(this)

        // If the favorite code matches no team, the first team's short name is shown.
        selectedTeamName = findShortTeamNameFromCode(TeamUtil.getFavoriteTeamCode(this))
        binding.teamName.text = selectedTeamName

        binding.teamLayout.setOnClickListener {
            openDrawer("team")
        }

        binding.seasonLayout.setOnClickListener {
            openDrawer("season")
        }

        // Both buttons share one listener, which dispatches on the view id.
        binding.historyDrawerLayout?.cancelButton?.setOnClickListener(onClickListener)
        binding.historyDrawerLayout?.confirmButton?.setOnClickListener(onClickListener)

        directViewHistoryAdapter.setClickAd(object : DirectViewHistoryAdapter.ClickAd{
            override fun onClickAd(link: String?) {
                if (!link.isNullOrEmpty()) {
                    // Null or empty links are ignored, so an ad without a link does nothing.
                    startContentWebView(this@DirectHistoryActivity, link, getString(R.string.notice_title), false, false )
                }
            }

        })
    }

    private fun initLayot(){
        teamTextList = arrayListOf()
        // The picker lists short names in getTeamList order, so a picker index equals the index
        // that findTeamIndexFromName returns.
        getTeamList().forEach{ teamTextList.add(it.tname) }
        binding.historyDrawerLayout?.teamPicker?.setData(teamTextList)
        binding.historyDrawerLayout?.teamPicker?.setOnItemSelectedListener(filterSelectedListener)
        binding.historyDrawerLayout?.seasonPicker?.setOnItemSelectedListener(seasonFilterSelectedListener)
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("directViewHistory")
        checkLogin()
    }

    private fun checkLogin(){
        when(isLogin()){
            "isLogin" -> {
                // On the first resume the seasons are usually not loaded yet, so nothing is sent
                // here and the season observer sends the request instead.
                if(::seasonList.isInitialized) {
                    requestApi()
                }
            }
            "relogin"->{
                showProgress()
                // The new token arrives in the callbackToken observer, which stores it and repeats
                // the request.
                authViewModel.requestRefreshToken(TeamUtil.getSelectedTeamCode(this), this)
            }
            "noLogin"->{
                ActivityUtil.showOneButtonPopup(this, getString(R.string.expired_token), object : OneButtonDialog.ButtonClick{
                    override fun onClick() { finish() }
                } )
            }
        }
    }

    private fun requestApi(){
        showProgress()
        // The team code comes from the label text and the season from the picker position. That
        // position indexes seasonList directly because seasonTextList was built in the same order.
        // The !! requires the drawer's season picker to exist.
        directViewHistoryViewModel.directViewHistory(findTeamCodeFromName(binding.teamName.text.toString()), seasonList[binding.historyDrawerLayout?.seasonPicker?.currentItemPosition!!].seasonCode)
    }



    /**
     * Matches either the full or the short name, so a label showing a short name still resolves.
     * With no match it returns the first team's code, and an empty team list would throw.
     */
    private fun findTeamCodeFromName(teamName: String)  : String{
        getTeamList().forEach {
            if (it.tnameF == teamName || it.tname == teamName) {
                return it.tcode
            }
        }
        return getTeamList()[0].tcode

    }

    /**
     * An empty full name falls back to the short name. An unknown code returns the first team's
     * full name.
     */
    fun findTeamNameFromCode(teamCode: String)  : String{
        getTeamList().forEach {
            if (it.tcode == teamCode) {
                if(it.tnameF != ""){
                    return it.tnameF
                }else{
                    return it.tname
                }
            }
        }
        return getTeamList()[0].tnameF

    }

    fun findShortTeamNameFromCode(teamCode: String)  : String{
        getTeamList().forEach {
            if (it.tcode == teamCode) {
                return it.tname
            }
        }
        return getTeamList()[0].tname

    }

    /**
     * Compares short names only. It returns 0 when nothing matches, so the picker then rests on
     * the first team.
     */
    private fun findTeamIndexFromName(teamName: String) : Int{

        getTeamList().forEachIndexed { index, simpleTeamName ->
            if(simpleTeamName.tname == teamName){
                return index
            }
        }

        return 0
    }

    private fun openDrawer(type : String){
        if(type == "team"){
            binding.historyDrawerLayout?.teamPicker?.visibility = View.VISIBLE
            binding.historyDrawerLayout?.seasonPicker?.visibility = View.GONE
            // Moves the picker back to the committed label.
            binding.historyDrawerLayout?.teamPicker?.setSelectedItemPosition(findTeamIndexFromName(binding.teamName.text.toString()))
        }else if(type == "season"){
            binding.historyDrawerLayout?.teamPicker?.visibility = View.GONE
            binding.historyDrawerLayout?.seasonPicker?.visibility = View.VISIBLE
            binding.historyDrawerLayout?.seasonPicker?.setSelectedItemPosition(binding.historyDrawerLayout!!.seasonPicker?.currentItemPosition!!)
        }

        binding.historyDrawer.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        // With touch off, the drawer closes only through its buttons or the back key.
        binding.historyDrawer.isTouchEnabled = false
        drawerOpen = true
    }

    private fun closeDrawer() {
        // Returns the season picker to the committed season label, so scrolling that was cancelled
        // does not carry into the next request. The guard covers the time before the seasons have
        // loaded.
        if(::seasonTextList.isInitialized) {
            binding.historyDrawerLayout?.seasonPicker?.setSelectedItemPosition(seasonTextList.indexOf(binding.seasonName.text.toString()))
        }
        binding.historyDrawer.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        binding.historyDrawer.isTouchEnabled = true
        drawerOpen = false
    }

    override fun onBackPressed() {
        if(drawerOpen){
            closeDrawer()
        }else{
            super.onBackPressed()
        }
    }


    /**
     * Only records the choice. The label changes on confirm.
     */
    private val filterSelectedListener = WheelPicker.OnItemSelectedListener { picker, data, position ->
        selectedTeamName = data as String
    }

    private val seasonFilterSelectedListener = WheelPicker.OnItemSelectedListener { picker, data, position ->
        Log.d("jiho", position.toString())
    }

    private val onClickListener = View.OnClickListener { v ->
        when(v?.id){
            R.id.cancelButton -> closeDrawer()
            // Whichever picker is visible has its value copied into its label. checkLogin then
            // reloads with the new filter, and closeDrawer syncs the season picker to the updated
            // label.
            R.id.confirmButton -> {
                if(binding.historyDrawerLayout?.teamPicker?.visibility == View.VISIBLE){
                    binding.teamName.text = selectedTeamName
                }else if(binding.historyDrawerLayout?.seasonPicker?.visibility == View.VISIBLE){
                    binding.seasonName.text = seasonTextList[binding.historyDrawerLayout?.seasonPicker?.currentItemPosition!!]
                }
                checkLogin()
                closeDrawer()
            }
        }
    }


    private fun callbackInfo() {
        directViewHistoryViewModel.liveHistoryInfo.observe(this){
            hideProgress()
            if(it != null) {
                // The adapter gets the team code and season label as they stand when the response
                // arrives, not when the request was sent.
                directViewHistoryAdapter.updateInfo(findTeamCodeFromName(binding.teamName.text.toString()), it, binding.seasonName.text.toString())
            }
        }

        directViewHistoryViewModel.liveCheckinSeasonInfo.observe(this){
            hideProgress()
            if(it != null) {
                seasonList = it
                seasonTextList = arrayListOf()
                it.forEach {
                    seasonTextList.add(it.seasonPeriod + getString(R.string.season))
                    // Only the first season fills an empty label. For seasons A and B, the label
                    // becomes A followed by the season suffix, and B is only added to the list.
                    if(binding.seasonName.text.toString() == ""){
                        binding.seasonName.text = it.seasonPeriod + this.getString(R.string.season)
                    }
                }

                binding.historyDrawerLayout?.seasonPicker?.setData(seasonTextList)
                // Picker position 0 matches the first-season default written into the label.
                binding.historyDrawerLayout?.seasonPicker?.setSelectedItemPosition(0)

                // This first request does not go through checkLogin, so it is sent without a login
                // check.
                requestApi()
            }
        }
    }

    private fun callbackToken(){

        authViewModel.liveCrmToken.observe(this, Observer {
            hideProgress()
            // The refreshed token is saved under crmAccessToken before the request is retried, so
            // the retry can read it.
            SharedPreferenceUtil.setStringValue(this, "crmAccessToken", it.accessToken)

            if(::seasonList.isInitialized) {
                requestApi()
            }
        })
    }

    private fun callbackError() {
        // An error from either view model shows a popup whose button closes the screen.
        directViewHistoryViewModel.liveErrorResponse.observe(this) {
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


}
