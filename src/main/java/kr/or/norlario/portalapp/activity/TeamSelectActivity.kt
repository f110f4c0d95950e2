/*
 * Lets the user pick a team theme from a list that leaves out the currently saved team. onCreate
 * binds the layout and fills the adapter with every team whose code differs from the stored
 * "theme" value. A tap that passes the double-click guard stores the chosen code under "theme" and
 * shows a one-button popup. Confirming it closes the task's activities and starts SplashActivity.
 * Each onResume reports a "themeSetting" entry event.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.stream.Collectors
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.adapter.TeamSelectAdapter
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityTeamSelectBinding
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Team
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil

class TeamSelectActivity : BaseActivity() {
    private lateinit var binding: ActivityTeamSelectBinding
    /**
     * Kept as a field and attached in initLayout; it only closes this screen.
     */
    private val backButtonClickListener: View.OnClickListener = object : View.OnClickListener{
        override fun onClick(v: View?) {
            finish()
        }
    }

    private lateinit var teamSelectAdapter: TeamSelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("themeSetting")
    }

    private fun init() {
        initRecyclerView()
    }

    private fun initLayout() {
        binding.toolbar.backButton.setOnClickListener(backButtonClickListener)
        binding.toolbar.title.text = getString(R.string.team_setting_title)
    }

    private fun initRecyclerView(){
        teamSelectAdapter = TeamSelectAdapter()
        binding.selectedTeamList.adapter = teamSelectAdapter
        binding.selectedTeamList.layoutManager = LinearLayoutManager(this)

        teamSelectAdapter.setClickItem(object : TeamSelectAdapter.ClickItem{
            override fun onClickItem(tcode: String) {
                // A tap is dropped when the guard returns false.
                if(!DoubleClickUtil.isPreventDoubleClickShot()) return
                // 선택한 구단 로컬 저장
                SharedPreferenceUtil.setStringValue(this@TeamSelectActivity, "theme", tcode)
                // The new theme is already stored before this popup appears.
                ActivityUtil.showOneButtonPopup(this@TeamSelectActivity, this@TeamSelectActivity.getString(R.string.success_modify_theme), object : OneButtonDialog.ButtonClick{
                    override fun onClick() {
                        // finishAffinity closes this activity and the ones below it with the same
                        // affinity, and the app then starts over from SplashActivity.
                        finishAffinity()
                        val intent = Intent(this@TeamSelectActivity, SplashActivity::class.java)
                        startActivity(intent)
                    }
                })
            }
        })

        // 선택된 구단 정보 불러오기
        val teamCode = SharedPreferenceUtil.getStringValue(this, "theme")
        // Both branches build the same list: the stream API needs API 24 (N), and the loop covers
        // older versions. If no team code matches the saved value, every team is listed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            teamSelectAdapter.updateList(getTeamList().stream().filter { it -> it.tcode != teamCode }.collect(
                Collectors.toList()) as ArrayList<Team.TeamSimple>)
        }else {
            val list = ArrayList<Team.TeamSimple>()
            for(value in getTeamList()){
                if(value.tcode != teamCode) {
                    list.add(value)
                }
            }
            teamSelectAdapter.updateList(list)
        }
    }
}
