/*
 * Shows season tickets as rows in a RecyclerView and hands the tapped row's whole
 * SeasonTicketDetailResponse to the ClickItem listener. The list is null until updateList supplies
 * one. A click listener is attached when the holder is created and attached again on every bind,
 * and the later one replaces the earlier. Both route through onClickItem, which ignores
 * NO_POSITION. As in the other ticket list, only the first row gets a 20dp top margin.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemSeasonTicketBinding
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.TeamUtil

class SeasonTicketAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as zero rows in getItemCount, so the non-null assertions in binding and
     * clicks run only after updateList.
     */
    private var seasonTicketList: ArrayList<Tickets.SeasonTicketDetailResponse>? = null

    interface ClickItem {
        fun onItemClick(info: Tickets.SeasonTicketDetailResponse)
    }

    private var clickItem: ClickItem? = null

    inner class SeasonTicketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemSeasonTicketBinding = ItemSeasonTicketBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                // This listener is set once per holder, but onBindViewHolder replaces it on every
                // bind.
                onClickItem(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_season_ticket, parent, false)
        return SeasonTicketViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeasonTicketViewHolder) {

            val ticket = seasonTicketList!![position]
            holder.binding.timeAndStadium.text = ticket.stadiumName
            // seasonName and the R.string.season text are joined with no separator between them.
            holder.binding.leagueName.text = "${ticket.seasonName}${holder.itemView.context.getString(R.string.season)}"
            holder.binding.gameName.text = ticket.seasonTicketName

            Glide.with(holder.itemView.context).load(
                TeamUtil.getTeamLogo60(ticket.teamCode)
            ).into(holder.binding.ticketTeamEmblem)

            holder.binding.ticketBar.setBackgroundColor(
                holder.binding.root.context.getColor(
                    TeamUtil.getTeamColor(
                        ticket.teamCode
                    )
                )
            )

            // Replaces the listener from the holder's init. It reads holder.adapterPosition at tap
            // time, not the bound position, so a row that has moved still maps to its current
            // entry.
            holder.binding.root.setOnClickListener {
                onClickItem(holder.adapterPosition)
            }

            // The margin is assigned on every bind because recycled views keep their last layout
            // params.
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
            seasonTicketList?.let {
                count = it.size
            }
        } catch (e: Exception) {
            // 리스트가 초기화되지 않았을 경우 0 반환
        }
        return count
    }

    private fun onClickItem(position: Int) {
        // A holder that has lost its position, for example during notifyDataSetChanged, reports
        // NO_POSITION (-1), which would otherwise index out of bounds.
        if (position == RecyclerView.NO_POSITION) return
        val info = seasonTicketList!![position]
        clickItem?.onItemClick(info)
    }

    /**
     * Stores the given list and rebinds all rows.
     */
    fun updateList(list: ArrayList<Tickets.SeasonTicketDetailResponse>) {
        seasonTicketList = list
        notifyDataSetChanged()
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }
}
