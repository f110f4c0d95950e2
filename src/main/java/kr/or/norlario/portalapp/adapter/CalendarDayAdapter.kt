/*
 * Lists one calendar day's matches. Each row shows the home and away team emblems loaded by Glide,
 * a background chosen by season grade, and either "VS" or the score. CalendarAdapter fills it
 * through updateList and sets a ClickItem. A tap goes from the view holder's click listener to
 * onClickItem, which finds the match by adapter position and hands it to that listener.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemMatchCalendarDayItemBinding
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.util.TeamUtil

class CalendarDayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list: ArrayList<Match.Match>? = null
    private var clickItem: ClickItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_match_calendar_day_item, parent, false)
        return CalendarDayViewHolder(view)
    }

    inner class CalendarDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMatchCalendarDayItemBinding.bind(view)

        init {
            // adapterPosition is read at tap time, so it gives the row's current place even after
            // the list has changed.
            binding.root.setOnClickListener {
                onClickItem(this.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list makes the !! throw, and the catch turns that into a count of 0.
        return try {
            list!!.size
        } catch (e: Exception) {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CalendarDayViewHolder) {
            if(list!!.isNotEmpty()) {
                val item = list!![position]
                var imageUrl = TeamUtil.getTeamLogo20(item.tcodeH)
                Glide.with(holder.itemView.context).load(imageUrl).into(holder.binding.homeEmblem)
                imageUrl = TeamUtil.getTeamLogo20(item.tcodeA)
                Glide.with(holder.itemView.context).load(imageUrl).into(holder.binding.awayEmblem)
                // Season grade 2 gets its own background, and every other value uses the default
                // one.
                when(item.seasonGrade){
                    2 ->  holder.itemView.setBackgroundResource(R.drawable.match_day_item_bg_dleague)
                    else ->  holder.itemView.setBackgroundResource(R.drawable.match_day_item_bg)
                }

                // isStarted 0 shows "VS" in place of a score. Any other value shows the home
                // score, then the away score.
                if(item.isStarted == 0) holder.binding.vsOrScore.text = "VS"
                else holder.binding.vsOrScore.text = "${item.scoreH} : ${item.scoreA}"
            }
        }
    }

    fun updateList(list: ArrayList<Match.Match>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setClickMatchItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    interface ClickItem {
        fun onClick(match: Match.Match)
    }

    private fun onClickItem(position: Int) {
        // NO_POSITION is returned while a row is being removed or rebound, and a tap at that
        // moment is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val item = list!![position]
        clickItem?.onClick(item)
    }
}
