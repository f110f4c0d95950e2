/*
 * Shows a vertical list of seat names, given as plain strings through updateList. Every row except
 * the last gets a 10dp bottom margin, so the spacing sits between rows and not after the final
 * one.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemCancelSeatBinding
import kr.or.norlario.portalapp.util.SizeUtil

class CancelSeatAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var seatList: ArrayList<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_cancel_seat, parent, false)
        return SeatViewHolder(view)
    }

    inner class SeatViewHolder(view: View) : RecyclerView.ViewHolder(view){
        var binding: ItemCancelSeatBinding = ItemCancelSeatBinding.bind(view)
    }

    override fun getItemCount(): Int {
        // When the list is null, !! throws and the catch reports 0 rows.
        return try{
            seatList!!.size
        } catch (e:Exception){
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SeatViewHolder) {
            holder.binding.seatName.text = seatList!![position]
            val params = holder.binding.root.layoutParams as RecyclerView.LayoutParams
            // Both branches set the margin because a recycled row keeps the layout params of
            // whatever row it showed before.
            if(position == seatList!!.size -1){
                params.bottomMargin = 0
            } else {
                val context = holder.itemView.context
                // The dp value is converted to pixels for the current screen density, then
                // truncated to whole pixels.
                params.bottomMargin = SizeUtil.dpToPx(context, 10f).toInt()
            }
            // The params are assigned back so the view lays itself out again with the new margin.
            holder.binding.root.layoutParams = params

        }
    }

    fun updateList(seatList: ArrayList<String>) {
        this.seatList = seatList
        notifyDataSetChanged()
    }
}
