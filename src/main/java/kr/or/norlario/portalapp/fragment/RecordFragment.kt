/*
 * Shows the record screen, which has a vertical team rank list and a horizontal top-ranker strip
 * fed from the same rank data, plus buttons that open the rank web page and the team record,
 * player record and player info screens. Once the host activity exists, the button listeners are
 * wired, then both adapters are built, a league info request is sent with progress shown, and
 * observers on the home view model's rank and error data fill the lists or show a popup. Tapping a
 * team in either list opens its detail screen only if the main activity's team list knows that
 * code.
 */
package kr.or.norlario.portalapp.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.activity.PlayerRecordActivity
import kr.or.norlario.portalapp.activity.PlayerStaffActivity
import kr.or.norlario.portalapp.activity.TeamDetailActivity
import kr.or.norlario.portalapp.activity.TeamRecordActivity
import kr.or.norlario.portalapp.adapter.RecordRankAdapter
import kr.or.norlario.portalapp.adapter.RecordTopRankerAdapter
import kr.or.norlario.portalapp.base.BaseFragment
import kr.or.norlario.portalapp.databinding.FragmentRecordBinding
import kr.or.norlario.portalapp.datasource.viewModel.HomeViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MainViewModel
import kr.or.norlario.portalapp.datasource.viewModel.RecordViewModel
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.logEvent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecordFragment : BaseFragment() {
    /**
     * Shared with the host activity through sharedViewModel, while the two view models below are
     * scoped to this fragment.
     */
    val mainViewModel by sharedViewModel<MainViewModel>()
    private val recordViewModel by viewModel<RecordViewModel>()
    private val homeViewModel by viewModel<HomeViewModel>()

    private lateinit var binding: FragmentRecordBinding
    /**
     * Assigned in onActivityCreated by a cast, which throws ClassCastException if the fragment is
     * hosted by any other activity.
     */
    private lateinit var mainActivity: MainActivity

    private lateinit var recordRankAdapter: RecordRankAdapter
    private lateinit var recordTopRankerAdapter: RecordTopRankerAdapter

    companion object {
        var TAG : String? = RecordFragment::class.simpleName
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = FragmentRecordBinding.bind(inflater.inflate(R.layout.fragment_record, container, false))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must be set before initLayout and init, since the listeners, the progress calls and
        // showTeamDetail all read it.
        mainActivity = activity as MainActivity
        initLayout()
        init()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to this screen reports an entry, not only the first
        // creation.
        ZenrerixUtil.eventEnter("record")
    }

    private fun initLayout() {
        with(binding) {
            // 순위 더보기
            more.setOnClickListener {
                // Every tap handler here returns early when
                // DoubleClickUtil.isPreventDoubleClickShot() is false, so a second rapid tap does
                // nothing.
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener
                mainActivity.startContentWebView(mainActivity, TeamUtil.getTeamRankLink(mainActivity),
                    getString(R.string.team_rank),
                    false,
                    false
                )
            }

            // 팀 기록
            binding.teamRecord.setOnClickListener {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener
                startActivity(Intent(mainActivity, TeamRecordActivity::class.java))
            }

            // 선수 기록
            binding.playerRecord.setOnClickListener {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener
                startActivity(Intent(mainActivity, PlayerRecordActivity::class.java))
            }

            // 선수 정보
            binding.playerInfo.setOnClickListener {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return@setOnClickListener
                startActivity(Intent(mainActivity, PlayerStaffActivity::class.java))
            }
        }
    }

    private fun init() {
        logEvent(requireContext(), "기록선수")

        // Adapters must exist before the request and the observers, because the rank observer
        // calls updateList on both and an unset lateinit would throw.
        initRecyclerView()
        requestApi()
        callbackTeamRank()
        callbackError()
    }

    /**
     * api 요청
     */
    private fun requestApi() {
        // Only the rank or error observer hides this progress, so it stays visible until one of
        // them emits.
        showProgress(mainActivity)
        homeViewModel.requestRecentLeagueInfo()
    }

    private fun initRecyclerView() {
        recordRankAdapter = RecordRankAdapter()

        with(binding.rankList) {
            adapter = recordRankAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        recordRankAdapter.setClickTeam(object : RecordRankAdapter.ClickTeam {
            override fun onClick(tCode: String) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return
                showTeamDetail(tCode)
            }
        })

        recordTopRankerAdapter = RecordTopRankerAdapter()

        with(binding.topRankList) {
            adapter = recordTopRankerAdapter
            // Horizontal and not reversed, so top rankers scroll sideways from the start.
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        }

        recordTopRankerAdapter.setClickTeam(object : RecordTopRankerAdapter.ClickTeam {
            override fun onCLick(tCode: String) {
                if (!DoubleClickUtil.isPreventDoubleClickShot()) return
                showTeamDetail(tCode)
            }
        })
    }

    /**
     * 팀 순위 콜백 처리
     */
    private fun callbackTeamRank() {
        // Tied to viewLifecycleOwner so the observer is dropped with the view. An empty list shows
        // the empty layout and hides the rank wrapper without touching the adapters; otherwise
        // both adapters get the same list.
        homeViewModel.liveRankInfo.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.rankWrapLayout.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.GONE
                binding.rankWrapLayout.visibility = View.VISIBLE

                recordRankAdapter.updateList(it)
                recordTopRankerAdapter.updateList(it)
            }

            // Runs in both branches so progress ends whether or not ranks came back.
            hideProgress(mainActivity)
        }
    }

    private fun callbackError() {
        homeViewModel.liveErrorResponse.observe(viewLifecycleOwner) {
            ActivityUtil.showErrorPopup(mainActivity, it, null)
            hideProgress(mainActivity)
        }
    }

    private fun showTeamDetail(tCode: String) {
        // Linear scan for a team whose tcode equals the tapped code; the first match opens the
        // detail screen with the code as the "detailTeam" extra and returns.
        for (team in mainActivity.getTeamList()) {
            if (team.tcode == tCode) {
                with(Intent(mainActivity, TeamDetailActivity::class.java)) {
                    putExtra("detailTeam", tCode)
                    startActivity(this)
                }
                return
            }
        }

        // Reached only when no team matched, including when the team list is empty.
        ActivityUtil.showOneButtonPopup(mainActivity, getString(R.string.no_team_detail), null)
    }
}
