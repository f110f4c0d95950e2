/*
 * Lets the user pick a favorite team from a list and saves the choice to the server and to local
 * preferences. Tapping a row sends a member patch through MemberViewModel, and the tapped code is
 * held in selectedTeamCode until the response arrives. A 200 response stores that code as both
 * theme and selected team, then restarts the app at the splash screen. Failed responses and
 * transport errors show a one-button popup that closes this screen.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.adapter.FavoriteTeamSelectAdapter
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityFavoriteTeamSelectBinding
import kr.or.norlario.portalapp.datasource.viewModel.MemberViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.model.Team
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteTeamSelectActivity : BaseActivity() {

    private lateinit var binding: ActivityFavoriteTeamSelectBinding
    private lateinit var favoriteTeamSelectAdapter: FavoriteTeamSelectAdapter
    private val memberViewModel: MemberViewModel by viewModel()

    /**
     * Code from the most recent tap. The patch observer reads it later, so the saved value is
     * whatever was tapped last before the response arrived.
     */
    private var selectedTeamCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteTeamSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        // init registers the LiveData observers here, before any tap can trigger a patch.
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("myPage/favoriteTeam")
    }

    private fun init() {
        initRecyclerView()

        callbackPatchInfo()
        callbackError()
    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.favorite_team_title)
        binding.toolbar.backButton.setOnClickListener { finish() }
    }

    private fun initRecyclerView() {
        favoriteTeamSelectAdapter = FavoriteTeamSelectAdapter()
        binding.listView.adapter = favoriteTeamSelectAdapter
        binding.listView.layoutManager = LinearLayoutManager(this)
        favoriteTeamSelectAdapter.setClickItem(object : FavoriteTeamSelectAdapter.ClickItem{
            override fun onClickItem(tcode: String) {
                // A tap is dropped when the double-click guard returns false, so fast repeated
                // taps do not send duplicate patch requests.
                if (!DoubleClickUtil.isPreventDoubleClickShot()) {
                    return
                }

                selectedTeamCode = tcode

                // Only the fifth field of PatchMember carries data, the tapped team code. The
                // member key passed is read from the "selectedTeam" preference.
                memberViewModel.patchMember(SharedPreferenceUtil.getStringValue(this@FavoriteTeamSelectActivity, "selectedTeam").toString(), Members.PatchMember(null, null, null, null, tcode, null))
            }

        })

        val list = ArrayList<Team.TeamSimple>()
        for (team in getTeamList()) {
            // The row whose tcode equals the "favoriteTeam" extra is marked selected. If that
            // extra is absent, nothing matches a non-null code, so no row starts selected.
            team.isSelected = (team.tcode == intent.getStringExtra("favoriteTeam"))
            list.add(team)
        }

        favoriteTeamSelectAdapter.updateList(list)
    }

    private fun callbackPatchInfo() {
        memberViewModel.liveMemberPatchInfo.observe(this) {
            // Null emissions are skipped, so only real responses are handled.
            if (it == null) return@observe

            // Only exactly 200 counts as success here. Any other status, including other 2xx
            // codes, takes the error branch.
            if (it.code() == 200) {
                SharedPreferenceUtil.setStringValue(this, "theme", selectedTeamCode)
                SharedPreferenceUtil.setStringValue(this, "selectedTeam", selectedTeamCode)

                ActivityUtil.showOneButtonPopup(this, getString(R.string.success_modify_favorite_team), object : OneButtonDialog.ButtonClick{
                    override fun onClick() {
                        // 메인 새로고침
                        finishAffinity()
                        // finishAffinity clears this task's activities before the splash screen
                        // starts again, so the app reloads with the new theme value.
                        val intent = Intent(this@FavoriteTeamSelectActivity, SplashActivity::class.java)
                        startActivity(intent)
                    }
                })
            } else {
                val errorMessage = ServerUtil.getErrorMessage(it)
                // When getErrorMessage returns null, the !! throws. The catch then shows the
                // generic server-error message instead.
                try {
                    ActivityUtil.showOneButtonPopup(this, errorMessage!!.message, object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            finish()
                        }
                    })
                } catch (e: Exception) {
                    ActivityUtil.showOneButtonPopup(this, getString(R.string.error_500_message), object : OneButtonDialog.ButtonClick {
                        override fun onClick() {
                            finish()
                        }
                    })
                }
            }
        }
    }

    private fun callbackError() {
        memberViewModel.liveErrorResponse.observe(this) {
            // Transport-level errors also close this screen once the popup is dismissed.
            hideProgress()
            ActivityUtil.showErrorPopup(this, it, object : OneButtonDialog.ButtonClick{
                override fun onClick() {
                    finish()
                }

            })
        }
    }


}
