/*
 * Lays out one month as a grid of day cells, seven per row, and shows each day's match from a map
 * keyed by date string. updateDate sets the first weekday, the month length, the year-month prefix
 * and the match map together, then redraws. Until it is called, dayOfWeek stays 0 and the grid is
 * empty. Each cell position is turned into a day number, and cells outside the month are greyed. A
 * day with a match gets a nested CalendarDayAdapter, whose clicks are passed on to the listener
 * set through setClickMatchItem.
 */
package kr.or.norlario.portalapp.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.HashMap
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemMatchCalendarItemBinding
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.util.DateUtil

class TeamDetailCalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Column of the month's first day, counted from 1. The value 0 means no month is loaded, and
     * getItemCount then returns 0.
     */
    var dayOfWeek = 0
    var lastDay = 0
    /**
     * Prefix to which a zero-padded two-digit day is appended, both to compare with
     * DateUtil.getToday() and to build keys into calendarInfo.
     */
    var yearAndMonth = ""
    private var calendarInfo: HashMap<String, Match.Match>? = null

    //캘린더 매치 아이템 클릭 리스너
    private var clickCalendarMatchItem: ClickCalendarMatchItem? = null

    interface ClickCalendarMatchItem {
        fun onClick(match: Match.Match)
    }

    inner class CalendarItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding: ItemMatchCalendarItemBinding = ItemMatchCalendarItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_calendar_item, parent, false)

        return CalendarItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CalendarItemViewHolder) {
            // Index 6 within each row of seven is the last column, so its divider is hidden; the
            // else branch is needed because holders are recycled.
            if (position%7 == 6) {
                holder.binding.sideBar.visibility = View.GONE
            } else {
                holder.binding.sideBar.visibility = View.VISIBLE
            }

            // The day number is position+2-dayOfWeek. With dayOfWeek 3, position 2 gives day 1,
            // and the string compared is yearAndMonth plus "01".
            if (DateUtil.getToday() == yearAndMonth + String.format("%02d", position+1-dayOfWeek+1)) {
                holder.binding.dateBg.visibility = View.VISIBLE
                holder.binding.dateText.setTextColor(holder.itemView.resources.getColor(R.color.default_white))
            } else {
                holder.binding.dateBg.visibility = View.GONE
                holder.binding.dateText.setTextColor(holder.itemView.resources.getColor(R.color.default_black))
            }

            // Only cells from the first day up to lastDay belong to the month. For example,
            // dayOfWeek 3 with lastDay 30 accepts positions 2 through 31.
            if (position >= dayOfWeek-1 && (position+1)-dayOfWeek+1 <= lastDay) {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                holder.binding.dateText.text = (position+1-dayOfWeek+1).toString()

                val matchInfo = calendarInfo?.get(yearAndMonth + String.format("%02d", position+1-dayOfWeek+1))
                if (matchInfo == null) {
                    holder.binding.noMatchText.visibility = View.VISIBLE
                    holder.binding.matchList.visibility = View.GONE
                } else {
                    holder.binding.noMatchText.visibility = View.GONE
                    holder.binding.matchList.visibility = View.VISIBLE
                    // A new nested adapter is built on every bind of a match day, and it holds
                    // just the one match stored for that date.
                    val adapter = CalendarDayAdapter()
                    holder.binding.matchList.adapter = adapter
                    holder.binding.matchList.layoutManager = LinearLayoutManager(holder.itemView.context)

                    val data = ArrayList<Match.Match>()
                    data.add(calendarInfo?.get(yearAndMonth + String.format("%02d", position+1-dayOfWeek+1))!!)
                    adapter.updateList(data)
                    // The listener field is read when a match is clicked, not when the cell is
                    // bound, so a listener set after binding is still reached.
                    adapter.setClickMatchItem(object : CalendarDayAdapter.ClickItem {
                        override fun onClick(match: Match.Match) {
                            clickCalendarMatchItem?.onClick(match)
                        }
                    })
                }
            } else {
                // Padding cells before and after the month are cleared and greyed so that a
                // recycled holder shows no leftover day or match.
                holder.binding.dateText.text = ""
                holder.binding.noMatchText.visibility = View.GONE
                holder.binding.matchList.visibility = View.GONE
                holder.itemView.setBackgroundColor(holder.itemView.context.getColor(R.color.no_day_bg))
            }
        }
    }

    fun updateDate(dayOfWeek: Int, lastDay: Int, yearAndMonth: String, calendarInfo: HashMap<String, Match.Match>?) {
        this.dayOfWeek = dayOfWeek
        this.lastDay = lastDay
        this.yearAndMonth = yearAndMonth
        this.calendarInfo = calendarInfo
        notifyDataSetChanged()
    }

    fun getCalendarInfo() = calendarInfo

    /**
     * Five rows suffice when the leading blanks plus the month's days fit in 35 cells. For
     * example, dayOfWeek 6 with 31 days needs 36 cells and so gets six rows, or 42.
     */
    override fun getItemCount(): Int {
        return if (dayOfWeek == 0) {
            0
        } else {
            if (dayOfWeek-1+lastDay <= 35) {
                35
            } else {
                42
            }
        }
    }

    /**
     * Swaps the match map without notifying the adapter, so cells already on screen keep their old
     * content until they are rebound; updateDate replaces the map and also redraws.
     */
    fun setCalendarInfo(calendarInfo: HashMap<String, Match.Match>?) {
        this.calendarInfo = calendarInfo
    }

    fun setClickMatchItem(clickCalendarMatchItem: ClickCalendarMatchItem) {
        this.clickCalendarMatchItem = clickCalendarMatchItem
    }
}
