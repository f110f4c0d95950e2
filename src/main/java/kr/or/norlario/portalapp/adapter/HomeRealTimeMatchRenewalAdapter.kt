/*
 * Feeds a ViewPager one card per match from a single layout whose status text, score visibility
 * and left button change with isStarted and isEnded. updateList installs the list,
 * updateRealtimeList patches changed entries, and getItemPosition's POSITION_NONE makes each
 * notifyDataSetChanged rebuild all cards. Card and button taps carry only a position;
 * onClickMatchItem and onButtonClick turn it into the Match now at that position and pass it to
 * the ClickItem or ClickButton listener if one is set.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomeRealtimeMatchListBinding
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.TeamUtil

class HomeRealTimeMatchRenewalAdapter : PagerAdapter() {

    /**
     * Kept by reference from updateList, so updateRealtimeList's swaps write into the caller's
     * list.
     */
    private var list: ArrayList<Match.Match>? = null

    override fun getCount(): Int {
        // Stays 0 while list is null, so no cards are requested before updateList.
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
        val binding = ItemHomeRealtimeMatchListBinding.bind(
            LayoutInflater.from(container.context).inflate(
                R.layout.item_home_realtime_match_list, container, false
            )
        )
        // With an empty list the inflated card is returned without being added to the container;
        // getCount is then 0, so the pager asks for no card.
        if (list!!.isNotEmpty()) {

            val match = list!![position]

            binding.stadium.text = match.stadiumname
            // Date and start time share one line, joined by a single space.
            binding.gameDate.text = DateUtil.convertGameDateToKblForm(match.gameDate, match.weekDay) + " " + DateUtil.convertGameTimeToKblForm(match.gameStart)

            Glide.with(binding.root.context).load(TeamUtil.getTeamLogo40(match.tcodeA)).into(binding.awayTeamLogo)
            Glide.with(binding.root.context).load(TeamUtil.getTeamLogo40(match.tcodeH)).into(binding.homeTeamLogo)
            binding.homeTeamName.text = match.tnameH
            binding.awayTeamName.text = match.tnameA
            binding.broadcastText.text = if (match.tv.isNullOrBlank()) binding.root.context.getString(R.string.no_broadcast) else match.tv

            // isStarted 0 gives the pre-match card with scores hidden, the vs view shown and a
            // ticket button; any other value shows scores and is split below by isEnded.
            if (match.isStarted == 0) { // 경기전
                binding.matchStatus.text = binding.root.context.getString(R.string.match_status1)
                binding.scoreLayout.visibility = View.GONE
                binding.awayScore.visibility = View.GONE
                binding.homeScore.visibility = View.GONE
                binding.vsLayout.visibility = View.VISIBLE

                binding.matchStatus.setTextColor(binding.root.context.getColor(R.color.gray_500))

                binding.leftButton.text = binding.root.context.getString(R.string.match_reserve_ticket)
                binding.leftButton.setBackgroundDrawable(binding.root.context.getDrawable(R.drawable.match_button1))
                binding.leftButton.setTextColor(binding.root.context.getColor(R.color.white))
            } else { // 진행중 or 경기 종료
                binding.scoreLayout.visibility = View.VISIBLE
                binding.awayScore.visibility = View.VISIBLE
                binding.homeScore.visibility = View.VISIBLE
                binding.vsLayout.visibility = View.GONE
                binding.homeScore.text = match.scoreH.toString()
                binding.awayScore.text = match.scoreA.toString()
                // isEnded 0 means in progress, with a live-broadcast button in white text; any
                // other value counts as finished, with a review button in black text.
                if (match.isEnded == 0) { // 진행중
                    binding.matchStatus.text = binding.root.context.getString(R.string.match_status2)
                    binding.matchStatus.setTextColor(binding.root.context.getColor(R.color.live_highlight))

                    binding.leftButton.text = binding.root.context.getString(R.string.match_live_broadcast)
                    binding.leftButton.setBackgroundDrawable(binding.root.context.getDrawable(R.drawable.match_button3))
                    binding.leftButton.setTextColor(binding.root.context.getColor(R.color.white))
                } else { // 경기 종료
                    binding.matchStatus.text = binding.root.context.getString(R.string.match_status3)
                    binding.matchStatus.setTextColor(binding.root.context.getColor(R.color.gray_500))

                    binding.leftButton.text = binding.root.context.getString(R.string.match_review)
                    binding.leftButton.setBackgroundDrawable(binding.root.context.getDrawable(R.drawable.match_button4))
                    binding.leftButton.setTextColor(binding.root.context.getColor(R.color.black))
                }
            }

            // Only the position is captured, and the entry is looked up when the click happens, so
            // after updateRealtimeList swaps an entry, clicks deliver the newer Match.
            binding.root.setOnClickListener{
                onClickMatchItem(position)
            }

            // The left button always reports type 0 and the right type 1, so the listener tells
            // ticket, live and review actions apart from the Match's isStarted and isEnded.
            binding.leftButton.setOnClickListener{
                onButtonClick(position, 0)
            }

            binding.rightButton.setOnClickListener{
                onButtonClick(position, 1)
            }

            container.addView(binding.root)
        }

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the root view instantiateItem returned, removed without a layout request.
        container.removeViewInLayout(`object` as View)
    }

    fun updateList(list: ArrayList<Match.Match>) {
        this.list = list
        notifyDataSetChanged()
    }


    /**
     * Needs updateList first, since this.list uses !!. With equal sizes it replaces, by index,
     * only entries whose scoreH, scoreA, isStarted or isEnded differ and redraws once if any did;
     * a different size replaces the whole list.
     */
    fun updateRealtimeList(list: ArrayList<Match.Match>) {
        if (list.size == this.list!!.size) {
            var updated = false
            var i = 0
            for (m in this.list!!) {
                if (m.scoreH != list.get(i).scoreH || m.scoreA != list.get(i).scoreA
                    || m.isStarted != list.get(i).isStarted || m.isEnded != list.get(i).isEnded) {
                    this.list!!.set(i, list.get(i))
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
        // Forces every card to be rebuilt on notifyDataSetChanged so patched entries redraw.
        return POSITION_NONE
    }

    private var clickItem: ClickItem? = null

    interface ClickItem {
        fun onClick(item: Match.Match)
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    /**
     * Reads the current list at tap time, so it reports whatever Match sits at that position then;
     * does nothing if the list or listener is unset.
     */
    fun onClickMatchItem(position: Int) {
        if (list != null){
            if(clickItem != null){
                clickItem!!.onClick(list!!.get(position))
            }
        }
    }

    // 0 왼쪽 버튼
    // 1 오른쪽 버튼
    private var clickButton: ClickButton? = null

    interface ClickButton {
        fun onClick(item: Match.Match, type: Int)
    }

    fun onButtonClick(position: Int, type: Int) {
        if (list != null){
            if(clickButton != null){
                clickButton!!.onClick(list!!.get(position), type)
            }
        }
    }

    fun setClickButton(clickButton: ClickButton) {
        this.clickButton = clickButton
    }
}
