/*
 * Draws a month grid of day cells, seven per row, and each in-month cell lists that day's matches
 * through a nested CalendarDayAdapter. A caller passes four values to updateDate, which stores
 * them and redraws: the column of the first day, the day count, a map of matches keyed by
 * two-digit day and a year-month prefix. Until then dayOfWeek is 0 and the grid is empty. Several
 * places turn a cell position into a day number with the same formula. Match clicks from the
 * nested lists are forwarded to the listener given to setClickMatchItem.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemMatchCalendarItemBinding
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.util.DateUtil

class CalendarAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The 1-based column of the month's first day. A value of 0 means no month has been set and
     * hides the grid.
     */
    var dayOfWeek: Int = 0
    var lastDay: Int = 0
    /**
     * Matches for each day, keyed by the day number written as two digits, such as "05".
     */
    var calendarInfo: HashMap<String, ArrayList<Match.Match>>? = null
    var yearAndMonth: String = ""
    private var clickCalendarMatchItem: ClickCalendarMatchItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_match_calendar_item, parent, false)
        return CalendarItemViewHolder(view)
    }

    inner class CalendarItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMatchCalendarItemBinding.bind(view)
    }

    override fun getItemCount(): Int {
        if (dayOfWeek == 0) {
            return 0
        } else {
            //1일 등장 day 까지 빈칸 + 그 이후로 1 일수 부터 날자
            if (dayOfWeek - 1 + lastDay <= 35) {
                return 35
            }
            return 42

        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CalendarItemViewHolder){
            // Column 6 is the last cell of a row, and its divider is hidden.
            if(position % 7 == 6){
                holder.binding.sideBar.visibility = View.GONE
            } else {
                holder.binding.sideBar.visibility = View.VISIBLE
            }

            // A cell's day is position + 2 - dayOfWeek, so with dayOfWeek 3, position 2 is day 1.
            // That day, padded to two digits, is appended to yearAndMonth and compared with
            // DateUtil.getToday() to highlight today.
            if(DateUtil.getToday() == "${yearAndMonth}${String.format("%02d",(position+1 - dayOfWeek + 1))}"){
                holder.binding.dateBg.visibility = View.VISIBLE
                holder.binding.dateText.setTextColor(holder.itemView.resources.getColor(R.color.default_white))
            } else {
                holder.binding.dateBg.visibility = View.GONE
                // Column 0 gets red text unless the cell is today.
                if(position % 7 == 0){
                    holder.binding.dateText.setTextColor(holder.itemView.resources.getColor(R.color.calendar_red))
                } else {
                    holder.binding.dateText.setTextColor(holder.itemView.resources.getColor(R.color.default_black))
                }
            }

            // Cells before the first day or past lastDay are blanks, with no text and no match
            // views.
            if(position < dayOfWeek - 1 || position+1 - dayOfWeek + 1 > lastDay ){
                holder.binding.dateText.text = ""
                holder.binding.noMatchText.visibility = View.GONE
                holder.binding.matchList.visibility = View.GONE
            } else {
                holder.itemView.setBackgroundColor(0)
                holder.binding.dateText.text = "${position+1 - dayOfWeek + 1}"

                // A day missing from the map shows the no-match text instead of a list.
                val items = calendarInfo?.get(String.format("%02d",(position+1 - dayOfWeek + 1)))
                if(items == null){
                    holder.binding.noMatchText.visibility = View.VISIBLE
                    holder.binding.matchList.visibility = View.GONE
                } else {
                    holder.binding.noMatchText.visibility = View.GONE
                    holder.binding.matchList.visibility = View.VISIBLE
                    // Every bind sets a fresh nested adapter and layout manager, so a recycled
                    // cell never keeps the previous day's list.
                    val adapter = CalendarDayAdapter()
                    holder.binding.matchList.adapter = adapter
                    holder.binding.matchList.layoutManager =
                        LinearLayoutManager(holder.itemView.context)
                    // This uses the same key as the lookup above, so it returns the non-null list
                    // found there.
                    val list = calendarInfo?.get(String.format("%02d",(position+1 - dayOfWeek + 1)))
                    adapter.updateList(list!!)
                    // Passes clicks from the nested list on to this adapter's listener. If no
                    // listener is set, the click is dropped.
                    adapter.setClickMatchItem(object: CalendarDayAdapter.ClickItem {
                        override fun onClick(match: Match.Match) {
                            clickCalendarMatchItem?.onClick(match)
                        }

                    })
                }
            }
        }
    }

    fun updateDate(dayOfWeek: Int, lastDay: Int, calendarInfo: HashMap<String, ArrayList<Match.Match>>, yearAndMonth: String) {
        this.dayOfWeek = dayOfWeek
        this.lastDay = lastDay
        this.calendarInfo = calendarInfo
        this.yearAndMonth = yearAndMonth
        // All fields are assigned before this call, so the full redraw sees the new month as a
        // whole.
        notifyDataSetChanged()
    }

    fun setClickMatchItem(clickCalendarMatchItem: ClickCalendarMatchItem) {
        this.clickCalendarMatchItem = clickCalendarMatchItem
    }

    interface ClickCalendarMatchItem {
        fun onClick(match : Match.Match)
    }
}
