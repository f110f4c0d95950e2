/*
 * Shows a list of plain strings in a RecyclerView, one per row, reusing the question item layout
 * and its single text view. The list stays null and the adapter reports zero rows until updateList
 * supplies one, which replaces the reference and redraws every row.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemQuestionBinding
import kr.or.norlario.portalapp.util.SizeUtil

class MembershipSeatInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: ArrayList<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question, parent, false)

        return SeatInfoViewHoler(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is SeatInfoViewHoler) {

            // The list is non-null here because a row can only be bound after updateList has set
            // it; before that getItemCount reports zero.
            val seatInfoText = list!![position]

            holder.binding.questionText.text = seatInfoText

            val param = holder.binding.root.layoutParams as RecyclerView.LayoutParams
            // Recycled holders keep their old params, so both branches set the margin: the first
            // row sits flush at the top, and every later row gets a 12 dp gap, truncated by toInt
            // (31.5 px becomes 31).
            if (position == 0) {
                param.topMargin = 0
            } else {
                param.topMargin = SizeUtil.dpToPx(holder.itemView.context, 12f).toInt()
            }
            holder.binding.root.layoutParams = param
        }

    }

    override fun getItemCount(): Int {

        var size = 0

        try {

            size = list!!.size

        } catch (e: Exception) {
            // list not set yet: no items
        }

        return size
    }


    inner class SeatInfoViewHoler(view: View) : RecyclerView.ViewHolder(view) {

        var binding = ItemQuestionBinding.bind(view)

    }

    fun updateList(list: ArrayList<String>) {
        this.list = list
        notifyDataSetChanged()
    }
}
