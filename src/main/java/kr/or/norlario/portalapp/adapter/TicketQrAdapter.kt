/*
 * Pages through a list of ticket details, one per page, showing kind, companion name and phone,
 * ticket number, seat and a bitmap built from the ticket id. Left and right arrows are shown only
 * when there are two or more entries, and are enabled by the page's place in the list. Arrow taps
 * are passed with the page position and direction to a ClickArrow listener. Data arrives only
 * through updateList.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemTicketQrPagerBinding
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.Util

class TicketQrAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until updateList; getItemCount returns 0 while null, so binding and its !! reads happen
     * only after a list is set.
     */
    private var ticketDetailList : ArrayList<Tickets.TicketDetail>? = null
    private var clickArrow : ClickArrow? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_qr_pager, parent, false)
        return QrViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is QrViewHolder){
            // With 0 or 1 entries both arrows are hidden. With 3 entries, page 0 disables left,
            // page 2 disables right and page 1 enables both; with 2 entries, page 1 takes the
            // last-page branch.
            if(ticketDetailList!!.size<2){
                holder.binding.leftArrow.visibility = View.GONE
                holder.binding.rightArrow.visibility = View.GONE
            } else {
                holder.binding.leftArrow.visibility = View.VISIBLE
                holder.binding.rightArrow.visibility = View.VISIBLE
                if(position == 0){
                    //첫 번째
                    holder.binding.leftArrow.isEnabled = false
                    holder.binding.rightArrow.isEnabled = true
                }else if (position == ticketDetailList!!.size-1){
                    //마지막
                    holder.binding.leftArrow.isEnabled = true
                    holder.binding.rightArrow.isEnabled = false
                }else{
                    holder.binding.leftArrow.isEnabled = true
                    holder.binding.rightArrow.isEnabled = true
                }
            }

            val item = ticketDetailList!![position]
            holder.binding.ticketKind.text = item.ticketKind
            holder.binding.companionName.text = item.companionName
            holder.binding.companionPhoneNumber.text = item.companionMobile
            holder.binding.ticketNo.text = item.ticketId
            // Seat name followed by the kind in parentheses, e.g. seatName A-1 and kind Adult give
            // A-1(Adult).
            holder.binding.seatInfo.text = item.seatName + "(" + item.ticketKind + ")"
            // The bitmap is built from the ticket id with a leading T and a size argument of 238,
            // then handed to Glide to display.
            val qrBitmap = Util.encodeAsBitmap("T" + item.ticketId, 238)
            Glide.with(holder.itemView.context).load(qrBitmap).into(holder.binding.qrImg)
            holder.binding.qrImg.invalidate()
            // The cast requires qrImg's parent in the layout to be a LinearLayout; the image and
            // its parent are both asked to redraw.
            val p = holder.binding.qrImg.parent as LinearLayout
            p.invalidate()
        }

    }

    override fun getItemCount(): Int {
        return try{
            ticketDetailList!!.size
        }catch (e:Exception){
            0
        }
    }

    inner class QrViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var binding : ItemTicketQrPagerBinding
        init {
            binding = ItemTicketQrPagerBinding.bind(itemView)
            // adapterPosition is read at tap time, so the reported position follows the holder's
            // current binding rather than the one at creation.
            binding.leftArrow.setOnClickListener { onArrowClick(adapterPosition, true) }
            binding.rightArrow.setOnClickListener { onArrowClick(adapterPosition, false) }
        }

    }

    /**
     * Replaces the whole list and rebinds every page.
     */
    fun updateList(ticketList : ArrayList<Tickets.TicketDetail>){
        ticketDetailList = ticketList
        notifyDataSetChanged()
    }

    /**
     * Does nothing when no ClickArrow is registered.
     */
    private fun onArrowClick(position: Int, isLeft:Boolean){
        clickArrow?.onClick(position, isLeft)
    }

    fun setClickArrow(clickArrow: ClickArrow){
        this.clickArrow = clickArrow
    }

    interface ClickArrow{
        fun onClick(position: Int, isLeft:Boolean)
    }
}
