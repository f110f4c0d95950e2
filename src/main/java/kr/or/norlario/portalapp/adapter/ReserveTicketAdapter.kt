/*
 * Shows reserved game tickets as rows in a RecyclerView and reports a tapped row's reserveId to
 * the listener set through setClickTicket. The list is null until updateList stores one and asks
 * for a full rebind. Binding and clicks both read that same list by adapter position. Only the
 * first row gets an extra top margin. Rows are recycled, so every other row resets that margin to
 * 0.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemReserveTicketBinding
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TicketUtil

class ReserveTicketAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = ReserveTicketAdapter::class.simpleName
    /**
     * Null until updateList is called; getItemCount treats null as zero rows, so onBindViewHolder
     * and onItemClick are only reached once a list is set.
     */
    private var ticketList: ArrayList<Tickets.Tickets>? = null

    // 클릭 리스너
    interface ClickTicket {
        fun onClickTicket(reserveId: String)
    }

    /**
     * Stays null until setClickTicket is called; until then taps are ignored through the safe call
     * in onItemClick.
     */
    private var clickTicket: ClickTicket? = null

    inner class TicketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemReserveTicketBinding = ItemReserveTicketBinding.bind(view)

        init {
            // 아이템 클릭 시 리스너 호출
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is detached from data, for
                // example during a full data change, so the check keeps -1 from reaching the list
                // index.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view = mInflater.inflate(R.layout.item_reserve_ticket, parent, false)

        return TicketViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TicketViewHolder) {
            val ticket = ticketList!![position]

            // substring(2) drops the first two characters of gameDate, so "abcdef" shows as
            // "cdef"; a null gameDate or one shorter than two characters throws here.
            holder.binding.date.text =
                ticket.gameDate!!.substring(2) + " " + ticket.gameWeek + " " + ticket.gameTime
            holder.binding.timeAndStadium.text = ticket.gamePlace.toString()
            holder.binding.gameName.text = TicketUtil.convertGameNameToKblForm(ticket.gameName)
            holder.binding.leagueName.text =
                ticket.leagueName
            holder.binding.ticketCount.text = ticket.ticketCount.toString()
            holder.binding.ticketBar.setBackgroundColor(
                holder.binding.root.context.getColor(
                    TeamUtil.getTeamColor(
                        ticket.homeTeamCode
                    )
                )
            )
            Glide.with(holder.itemView.context)
                .load(
                    TeamUtil.getTeamLogo60(
                        ticket.homeTeamCode.toString()
                    )
                ).into(holder.binding.ticketTeamEmblem)

            // Holders are reused for any position, so the margin is written on every bind;
            // otherwise a recycled first-row view would keep its 20dp top gap further down.
            val param = holder.binding.root.layoutParams as RecyclerView.LayoutParams
            if (position == 0) {
                param.topMargin = SizeUtil.dpToPx(holder.itemView.context, 20f).toInt()
            } else {
                param.topMargin = 0
            }
            holder.binding.root.layoutParams = param
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        try {
            ticketList?.let {
                count = it.size
            }
        } catch (e: Exception) {
            // 리스트가 초기화되지 않았을 경우 0 반환
        }
        return count
    }

    /**
     * Called only with a checked position from the holder's click listener, and reads the current
     * list at tap time.
     */
    private fun onItemClick(position: Int) {
        val ticket = ticketList!![position]
        clickTicket?.onClickTicket(ticket.reserveId)
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    fun updateList(list: ArrayList<Tickets.Tickets>) {
        ticketList = list
        notifyDataSetChanged()
    }

    fun setClickTicket(clickTicket: ClickTicket) {
        this.clickTicket = clickTicket
    }
}
