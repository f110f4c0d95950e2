/*
 * Lists CRM events in a RecyclerView, turning each event's status, period, type and name into one
 * item_crm_event row. Data arrives only through updateList, which replaces the whole list and
 * rebinds every row; before that, getItemCount returns 0. A tap goes from the holder's listener
 * through onItemClick to the optional ClickItem set by setClickItem. Only the first row gets an
 * extra top margin, and the other rows reset it because holders are reused.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemCrmEventBinding
import kr.or.norlario.portalapp.retrofit.crm.model.Event
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.SizeUtil

class CrmEventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 클릭시 데이터 핸들링을 위한 클래스
    private var clickItem: ClickItem? = null

    // 어답터 데이터
    private var eventList: ArrayList<Event.EventData>? = null

    /**
     * Callback that receives the event of the tapped row.
     */
    interface ClickItem {
        fun onClick(item: Event.EventData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViiew =
            LayoutInflater.from(parent.context).inflate(R.layout.item_crm_event, parent, false)
        return CrmEventViewHolder(itemViiew)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CrmEventViewHolder) {
            val data = eventList!![position]

            // Each of the four known status strings picks its own label and badge drawable. The
            // resource numbers follow the status (준비중 1, 진행중 2, 집계중 3, 종료 4), not the order
            // checked here.
            when(data.eventStatus){
                "집계중" -> {
                    holder.binding.eventStatus.text = holder.itemView.context.getString(R.string.crm_event_status3)
                    holder.binding.eventStatus.background = holder.itemView.context.getDrawable(R.drawable.crm_event_status_bg3)
                }
                "진행중" -> {
                    holder.binding.eventStatus.text = holder.itemView.context.getString(R.string.crm_event_status2)
                    holder.binding.eventStatus.background = holder.itemView.context.getDrawable(R.drawable.crm_event_status_bg2)
                }
                "준비중" -> {
                    holder.binding.eventStatus.text = holder.itemView.context.getString(R.string.crm_event_status1)
                    holder.binding.eventStatus.background = holder.itemView.context.getDrawable(R.drawable.crm_event_status_bg1)
                }
                "종료" -> {
                    holder.binding.eventStatus.text = holder.itemView.context.getString(R.string.crm_event_status4)
                    holder.binding.eventStatus.background = holder.itemView.context.getDrawable(R.drawable.crm_event_status_bg4)
                }
            }

            // 이벤트 기간 표시
            holder.binding.eventDate.text = String.format(
                holder.itemView.context.getString(R.string.event_date_format),
                DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy.MM.dd", data.eventStartDate.toString()),
                DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy.MM.dd", data.eventEndDate.toString())
            )

            // 이벤트 제목 표시
            holder.binding.eventName.text = when (data.eventType) {
                "ROULETTE" -> String.format(
                    holder.itemView.context.getString(R.string.event_foreword_format),
                    holder.itemView.context.getString(R.string.event_type_roulette),
                    data.eventName
                )
                "TEXT" -> String.format(
                    holder.itemView.context.getString(R.string.event_foreword_format),
                    holder.itemView.context.getString(R.string.event_type_text),
                    data.eventName
                )
                "OPTION" -> String.format(
                    holder.itemView.context.getString(R.string.event_foreword_format),
                    holder.itemView.context.getString(R.string.event_type_option),
                    data.eventName
                )
                else -> {
                    // Any other type value keeps the same template with an empty label.
                    String.format(
                        holder.itemView.context.getString(R.string.event_foreword_format),
                        "",
                        data.eventName
                    )
                }
            }

            // 첫번째 아이템은 탑 마진 추가
            val layoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams
            if (position == 0) {
                // Converts 20dp to pixels with the context's density before using it as a margin.
                layoutParams.topMargin = SizeUtil.dpToPx(holder.itemView.context, 20.0f).toInt()
            } else {
                // Without this reset, a holder that once showed position 0 would carry its 20dp
                // margin to later positions.
                layoutParams.topMargin = 0
            }
            // Assigning the params back makes the view lay itself out again with the new margin.
            holder.binding.root.layoutParams = layoutParams
        }
    }

    override fun getItemCount(): Int {
        return try {
            // A list that was never set throws here and is reported as 0 rows.
            eventList!!.size
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Inner class so that the click listener can reach eventList through onItemClick.
     */
    inner class CrmEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // 뷰 바인딩
        var binding = ItemCrmEventBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                // Taps while the row has no adapter position, such as during removal, are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick(adapterPosition)
                }
            }
        }
    }

    private fun onItemClick(position: Int) {
        val data = eventList!![position]
        clickItem?.onClick(data)
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    fun updateList(list: ArrayList<Event.EventData>) {
        // The list is kept by reference, so changes made to it later appear only after another
        // notify call.
        eventList = list
        notifyDataSetChanged()
    }

    companion object {
        private val TAG = CrmEventAdapter::class.simpleName
    }
}
