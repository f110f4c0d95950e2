/*
 * Shows the events a customer took part in as a list of rows, one row per entry of the list last
 * passed to updateList. Each bind picks a status label and background from the event's status
 * string, formats the start and end dates into one date line, and prefixes the event name with a
 * label for its type. A tap on a row is routed through the view holder to onItemClick, which looks
 * the item up in the same list and hands it to the listener set by setClickItem. Until updateList
 * is called the list is null and the adapter reports zero rows.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemCrmEventBinding
import kr.or.norlario.portalapp.retrofit.crm.model.Event
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.SizeUtil

/**
 * 고객이 참여한 이벤트
 **/
class CrmPartiEventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until updateList is first called; it is replaced as a whole, never edited in place.
     */
    private var eventList: ArrayList<Event.MyEventData>? = null
    /**
     * Optional; when it is null, taps on rows do nothing.
     */
    private var clickItem: ClickItem? = null

    interface ClickItem {
        fun onClick(item: Event.MyEventData)
    }

    inner class CrmEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemCrmEventBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                // The position can be NO_POSITION when a tap arrives after the row was removed or
                // before a pending layout has run, so such taps are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_crm_event, parent, false)
        return CrmEventViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CrmEventViewHolder) {
            // Only reached when getItemCount is nonzero, which requires updateList to have set the
            // list.
            val data: Event.MyEventData = eventList!![position]

            //이벤트 상태 분별
            when (data.eventStatus) {
                "준비중" -> {
                    holder.binding.eventStatus.text = holder.itemView.context.getString(R.string.crm_event_status1)
                    holder.binding.eventStatus.background = holder.itemView.context.getDrawable(R.drawable.crm_event_status_bg1)
                }
                "진행중" -> {
                    holder.binding.eventStatus.text = holder.itemView.context.getString(R.string.crm_event_status2)
                    holder.binding.eventStatus.background = holder.itemView.context.getDrawable(R.drawable.crm_event_status_bg2)
                }
                "집계중" -> {
                    holder.binding.eventStatus.text = holder.itemView.context.getString(R.string.crm_event_status3)
                    holder.binding.eventStatus.background = holder.itemView.context.getDrawable(R.drawable.crm_event_status_bg3)
                }
                "종료" -> {
                    holder.binding.eventStatus.text = holder.itemView.context.getString(R.string.crm_event_status4)
                    holder.binding.eventStatus.background = holder.itemView.context.getDrawable(R.drawable.crm_event_status_bg4)
                }
            }

            // Both dates are parsed with a literal 'Z' suffix and rewritten as year.month.day,
            // then placed into a format string that takes two arguments.
            holder.binding.eventDate.text = String.format(holder.itemView.context.getString(R.string.event_date_format),
                DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy.MM.dd", data.eventStartDate.toString()),
                DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy.MM.dd", data.eventEndDate.toString()))

            //이벤트 명
            holder.binding.eventName.text = when (data.eventType) {
                "ROULETTE" -> {
                    String.format(holder.itemView.context.getString(R.string.event_foreword_format), holder.itemView.context.getString(R.string.event_type_roulette), data.eventName)
                }
                "TEXT" -> {
                    String.format(holder.itemView.context.getString(R.string.event_foreword_format), holder.itemView.context.getString(R.string.event_type_text), data.eventName)
                }
                "OPTION" -> {
                    String.format(holder.itemView.context.getString(R.string.event_foreword_format), holder.itemView.context.getString(R.string.event_type_option), data.eventName)
                }
                else -> {
                    // Any other type passes an empty label, so the format string still receives
                    // both of its arguments.
                    String.format(holder.itemView.context.getString(R.string.event_foreword_format), "", data.eventName)
                }
            }

            //마진조정
            val pms = holder.binding.root.layoutParams as RecyclerView.LayoutParams
            // Only the first row gets a 20dp top gap.
            if (position == 0) {
                pms.topMargin = SizeUtil.dpToPx(holder.itemView.context, 20f).toInt()
            } else {
                // This reset is needed because holders are recycled, and a view that last showed
                // row 0 would otherwise keep its 20dp margin.
                pms.topMargin = 0
            }
            holder.binding.root.layoutParams = pms
        }
    }

    override fun getItemCount(): Int {
        return try {
            // A null list throws here, and the catch turns that into zero rows.
            eventList!!.size
        } catch (e: Exception) {
            0
        }
    }

    private fun onItemClick(position: Int) {
        // The position comes from the holder's adapterPosition, which was checked against
        // NO_POSITION first.
        val data: Event.MyEventData = eventList!![position]
        clickItem?.onClick(data)
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    fun updateList(list: ArrayList<Event.MyEventData>) {
        eventList = list
        // The whole list is redrawn because no finer change is reported.
        notifyDataSetChanged()
    }

    companion object {
        private val TAG = CrmPartiEventAdapter::class.simpleName
    }
}
