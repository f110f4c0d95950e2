/*
 * Feeds a ViewPager one page per match, using a score-board layout when isStarted is 1 and a
 * schedule layout otherwise. updateList installs the list and updateRealtimeList later patches it;
 * both end in notifyDataSetChanged, and because getItemPosition answers POSITION_NONE every page
 * is then rebuilt from the current list. Taps go to the optional ClickItem and ClickLiveButton
 * listeners, each checked for null at tap time.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomeMatchExpectedItemBinding
import kr.or.norlario.portalapp.databinding.ItemHomeRealtimeItemBinding
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.TeamUtil

class HomeRealTimeMatchAdapter : PagerAdapter() {

    /**
     * Kept by reference from updateList, so updateRealtimeList's in-place swaps also write into
     * the caller's list; null until updateList first runs.
     */
    private var list: ArrayList<Match.Match>? = null

    override fun getCount(): Int {
        // Reports 0 while list is still null, so the pager requests no pages before updateList has
        // run.
        var count = 0
        try {
            count = list!!.size
        } catch (e: Exception) {
        }
        return count
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Only isStarted equal to 1 selects the score-board layout; any other value, 0 included,
        // takes the schedule layout.
        if (list!![position].isStarted == 1) {
            val binding = ItemHomeRealtimeItemBinding.bind(
                LayoutInflater.from(container.context).inflate(
                    R.layout.item_home_realtime_item, container, false
                )
            )
            val match = list!![position]
            binding.stadium.text = match.stadiumname
            binding.gameDate.text = DateUtil.convertGameDateToKblForm(match.gameDate, match.weekDay)
            binding.time.text = DateUtil.convertGameTimeToKblForm(match.gameStart)

            // isEnded 0 means in progress; any other value is drawn as finished, with highlight
            // text instead of broadcast text but the same liveUrl sent to the listener.
            if (match.isEnded == 0) {
                binding.gameStatus.text = container.context.resources.getString(R.string.match_status2)
                binding.gameStatus.background = container.context.resources.getDrawable(R.drawable.live_bg)
                binding.broadcastTitle.text = container.context.resources.getString(R.string.naver_broadcast)
                // The lambda captures this match object, so a tap sends the URL the page was built
                // with until the page is rebuilt.
                binding.broadcastLayout.setOnClickListener{
                    if (clickLiveButton != null) {
                        clickLiveButton!!.onClick(match.liveUrl)
                    }
                }
                // live 일경우 쿼터
                binding.quarter1.setBackgroundColor(0)
                binding.quarter2.setBackgroundColor(0)
                binding.quarter3.setBackgroundColor(0)
                binding.quarter4.setBackgroundColor(0)
                binding.quarter5.setBackgroundColor(0)

                // All five cells were cleared to transparent just above, so exactly one is tinted:
                // Q1 to Q4 tint their own cell, and any other playingQuarter, null included, tints
                // the fifth cell, the column showing scoreeq.
                when(match.playingQuarter) {
                    "Q1" -> {
                        binding.quarter1.setBackgroundColor(container.context.getColor(R.color.playing_quarter))
                    }
                    "Q2" -> {
                        binding.quarter2.setBackgroundColor(container.context.getColor(R.color.playing_quarter))
                    }
                    "Q3" -> {
                        binding.quarter3.setBackgroundColor(container.context.getColor(R.color.playing_quarter))
                    }
                    "Q4" -> {
                        binding.quarter4.setBackgroundColor(container.context.getColor(R.color.playing_quarter))
                    }
                    else -> {
                        binding.quarter5.setBackgroundColor(container.context.getColor(R.color.playing_quarter))
                    }
                }
            } else {
                binding.gameStatus.text = container.context.resources.getString(R.string.match_status3)
                binding.gameStatus.background = container.context.resources.getDrawable(R.drawable.after_bg)
                binding.broadcastTitle.text = container.context.resources.getString(R.string.naver_highlight)
                binding.broadcastLayout.setOnClickListener{
                    if (clickLiveButton != null) {
                        clickLiveButton!!.onClick(match.liveUrl)
                    }
                }
            }

            Glide.with(container.context).load(TeamUtil.getTeamLogo40(match.tcodeH)).into(binding.homeLogo)
            Glide.with(container.context).load(TeamUtil.getTeamLogo40(match.tcodeA)).into(binding.awayLogo)

            // Home score comes first, e.g. scoreH 78 and scoreA 65 give "78 : 65".
            binding.matchScore.text = "${match.scoreH} : ${match.scoreA}"
            binding.homeName.text = match.tnameH
            binding.awayName.text = match.tnameA

            // Columns 1 to 4 come from scoreq1 to scoreq4 and column 5 from scoreeq, home from
            // qscoreh and away from qscorea.
            binding.homeScore1.text = match.qscoreh.scoreq1.toString()
            binding.homeScore2.text = match.qscoreh.scoreq2.toString()
            binding.homeScore3.text = match.qscoreh.scoreq3.toString()
            binding.homeScore4.text = match.qscoreh.scoreq4.toString()
            binding.homeScore5.text = match.qscoreh.scoreeq.toString()

            binding.awayScore1.text = match.qscorea.scoreq1.toString()
            binding.awayScore2.text = match.qscorea.scoreq2.toString()
            binding.awayScore3.text = match.qscorea.scoreq3.toString()
            binding.awayScore4.text = match.qscorea.scoreq4.toString()
            binding.awayScore5.text = match.qscorea.scoreeq.toString()

            binding.root.setOnClickListener{
                if (clickItem!=null){
                    clickItem!!.onClick(match)
                }
            }
            container.addView(binding.root)
            return binding.root
        } else {
            val binding = ItemHomeMatchExpectedItemBinding.bind(
                LayoutInflater.from(container.context).inflate(
                    R.layout.item_home_match_expected_item, container, false
                )
            )
            val match = list!![position]
            binding.gameDate.text = DateUtil.convertGameDateToKblForm(match.gameDate, match.weekDay)
            // This layout puts start time and stadium on one line instead of a separate stadium
            // field.
            binding.time.text = DateUtil.convertGameTimeAndStadiumToKblForm(match.gameStart, match.stadiumname)
            Glide.with(container.context).load(TeamUtil.getTeamLogo40(match.tcodeH)).into(binding.homeLogo)
            Glide.with(container.context).load(TeamUtil.getTeamLogo40(match.tcodeA)).into(binding.awayLogo)
            // A null, empty or whitespace-only tv value falls back to the no_broadcast string.
            binding.broadcast.text = if (match.tv.isNullOrBlank()) container.context.getString(R.string.no_broadcast) else match.tv

            binding.root.setOnClickListener{
                if (clickItem!=null){
                    clickItem!!.onClick(match)
                }
            }

            binding.broadcastLayout.setOnClickListener {
                if (clickLiveButton != null){
                    clickLiveButton!!.onClick(match.liveUrl)
                }
            }
            container.addView(binding.root)
            return binding.root
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the root view instantiateItem returned, removed without requesting a new
        // layout pass.
        container.removeViewInLayout(`object` as View)
    }

    fun updateList(list: ArrayList<Match.Match>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Needs updateList to have run first, since this.list is dereferenced with !!. With equal
     * sizes it compares entries by index on scoreH, scoreA, isStarted and isEnded only, swaps in
     * each differing entry and redraws once; e.g. if only index 1 went from 50 to 52 home points,
     * just that entry is replaced. Changes only in other fields, such as playingQuarter or quarter
     * scores, cause no redraw. A different size replaces the whole list.
     */
    fun updateRealtimeList(list: ArrayList<Match.Match>) {
        if (list.size == this.list!!.size) {
            var updated = false
            var i = 0
            for (m in this.list!!) {
                if (m.scoreH != list[i].scoreH || m.scoreA != list[i].scoreA
                    || m.isStarted != list[i].isStarted || m.isEnded != list[i].isEnded
                ) {
                    this.list!![i] = list[i]
                    updated = true
                }
                i++
            }
            if (updated) {
                notifyDataSetChanged()
            }
        } else {
            this.list = list
            notifyDataSetChanged()
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager discard and recreate every page on each
        // notifyDataSetChanged, which is how in-place swaps reach the screen.
        return POSITION_NONE
    }

    private var clickItem: ClickItem? = null

    interface ClickItem {
        fun onClick(match: Match.Match?)
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    // 생중계, 재방송 버튼 클릭
    private var clickLiveButton: ClickLiveButton? = null

    interface ClickLiveButton {
        /**
         * Receives match.liveUrl from the broadcast area in the live, finished and schedule
         * layouts alike.
         */
        fun onClick(url: String?)
    }

    fun setClickLiveButton(clickLiveButton: ClickLiveButton) {
        this.clickLiveButton = clickLiveButton
    }
}
