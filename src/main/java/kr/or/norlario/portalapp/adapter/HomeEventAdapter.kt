/*
 * Lists home events in a RecyclerView, showing either the poll list or the draw list of one
 * Event.EventWrap according to the current tab. updateInfo replaces the wrapper and updateTab
 * chooses the tab, and both rebind every row. Tab 0 selects pollList and any other value selects
 * drawList, in getItemCount and onBindViewHolder alike, so the row count and the bound rows come
 * from the same list. Row taps pass the bound EventDetail to the listener set by setClickItem.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomeEventBinding
import kr.or.norlario.portalapp.retrofit.model.Event
import kr.or.norlario.portalapp.util.DateUtil

class HomeEventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ClickItem {
        fun onClick(eventDetail: Event.EventDetail)
    }


    /**
     * Null until updateInfo is called, and getItemCount reports 0 until then.
     */
    private var eventWrap: Event.EventWrap? = null
    /**
     * Chosen again on every bind from eventWrap and nowTab, so it follows the current tab.
     */
    private var selectEventList : ArrayList<Event.EventDetail>? = null
    private var nowTab = 0
    private var clickItem: ClickItem? = null


    inner class HomeEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemHomeEventBinding = ItemHomeEventBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeEventViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_event, parent, false)
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeEventViewHolder) {
            if (nowTab == 0){
                selectEventList = eventWrap?.pollList
            }else{
                selectEventList = eventWrap?.drawList
            }

            // position is counted by getItemCount over this same list, so it is in range after a
            // full rebind.
            val eventData = selectEventList!![position]

            Glide.with(holder.binding.root.context).load(eventData.mediaListThumbPath)
                .apply(RequestOptions.centerCropTransform()).into(holder.binding.eventBanner)

            holder.binding.eventBanner.clipToOutline = true
            holder.binding.eventTitle.text = eventData.title
            // Builds the event period text from the start and end dates.
            holder.binding.regDate.text =
                DateUtil.convertEventDateToKblForm(eventData.startDt, eventData.endDt)

            holder.binding.root.setOnClickListener {
                this@HomeEventAdapter.clickItem?.onClick(eventData)
            }
        }
    }

    /**
     * A missing wrapper makes the !! throw, and the catch turns that into 0 rows.
     */
    override fun getItemCount(): Int = try {
        if (nowTab == 0){
            eventWrap!!.pollList.size
        }else{
            eventWrap!!.drawList.size
        }
    } catch (e: java.lang.Exception) {
        0
    }

    fun updateInfo(eventWrap: Event.EventWrap) {
        this.eventWrap = eventWrap
        notifyDataSetChanged()
    }

    /**
     * For example, updateTab(1) shows drawList, and any nonzero tab does the same.
     */
    fun updateTab(tab: Int){
        nowTab = tab
        notifyDataSetChanged()
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }
}
