/*
 * Shows CRM alarms in a RecyclerView, filling each row with the alarm's date, title and body, and
 * flagging alarms sent today as new. The list stays null until updateList sets it, and
 * getItemCount reports 0 until then, so rows are only bound after a list exists. A tapped row's
 * alarm goes through onItemClick to the listener set by setClickItem, if one was set.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemAlarmNormalBinding
import kr.or.norlario.portalapp.retrofit.crm.model.Alarm
import kr.or.norlario.portalapp.util.DateUtil

class CrmAlarmAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 클릭시 데이터 핸들링을 위한 클래스
    private var clickItem: ClickItem? = null

    // 어답터 데이터
    private var alarmList: ArrayList<Alarm.Alarm>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViiew = LayoutInflater.from(parent.context).inflate(R.layout.item_alarm_normal, parent, false)
        return CrmAlarmViewHolder(itemViiew)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CrmAlarmViewHolder) {
            val alarm = alarmList!![position]

            // Hyphens become dots for display, so "1-2-3" shows as "1.2.3".
            holder.binding.alarmDate.text = alarm.sendDate?.replace("-", ".")
            holder.binding.alarmTitle.text = alarm.title
            holder.binding.alarmContent.text = alarm.content

            // The badge shows only when DateUtil.getToday() equals the send date with its hyphens
            // removed; a null sendDate becomes the text "null" here. Both branches set the
            // visibility because recycled holders keep the previous row's value.
            if(DateUtil.getToday() == alarm.sendDate?.replace("-", "").toString()) {
                holder.binding.isNew.visibility = View.VISIBLE
            }else{
                holder.binding.isNew.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return try {
            alarmList!!.size
        } catch (e: Exception) {
            0
        }
    }

    // 리스트 갱신
    fun updateList(list: ArrayList<Alarm.Alarm>) {
        alarmList = list
        notifyDataSetChanged()
    }

    inner class CrmAlarmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // 뷰 바인딩
        var binding = ItemAlarmNormalBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or laid out, so those
                // taps are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick(adapterPosition)
                }
            }
        }
    }

    private fun onItemClick(position: Int) {
        val alarm = alarmList!![position]
        clickItem?.onClick(alarm)
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    interface ClickItem {
        fun onClick(item: Alarm.Alarm)
    }
}
