/*
 * Lists gift tickets as cards that show the game day, time and stadium, game name, season, home
 * team emblem and a team colour bar. updateList supplies the list, and each bind uses the game
 * date to decide whether the card can be tapped. A tap passes through onClickItem to the
 * registered ClickItem along with the whole GiftTicket. All three date texts come from gameDate
 * parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemGiftBinding
import kr.or.norlario.portalapp.retrofit.model.Gift
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TicketUtil

class GiftTicketAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until updateList runs; the !! in getItemCount then throws, and its catch turns that
     * into 0 rows.
     */
    private var giftList: ArrayList<Gift.GiftTicket>? = null
    private var clickItem: ClickItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift, parent, false)
        return GiftTicketViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GiftTicketViewHolder) {
            giftList!![position].let {
                holder.binding.date.text = DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "yy.MM.dd EE", it.gameDate)
                holder.binding.timeAndStadium.text = (DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", it.gameDate) + " " + it.stadium)
                holder.binding.gameName.text = TicketUtil.convertGameNameToKblForm(it.gameName)
                holder.binding.leagueName.text = it.seasonName
                Glide.with(holder.itemView.context).load(TeamUtil.getTeamLogo60(it.homeTeamCode)).into(holder.binding.ticketTeamEmblem)

                // Games before today can no longer be selected
                if (DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "yyyyMMdd", it.gameDate).toInt() < DateUtil.getToday().toInt()) {
                    // The check above compares yyyyMMdd values as integers using strict less-than,
                    // so a game whose value equals getToday's still takes the clickable branch.
                    holder.binding.root.setOnClickListener(null)
                    holder.binding.endGameOption.visibility = View.VISIBLE
                } else {
                    // The listener is set again here because a recycled holder may have had it
                    // cleared to null by an earlier past-game bind.
                    holder.binding.root.setOnClickListener{ onClickItem(holder.adapterPosition) }
                    holder.binding.endGameOption.visibility = View.GONE
                }
                // The value from getTeamColor is used as a colour resource id and resolved through
                // the view's context.
                holder.binding.ticketBar.setBackgroundColor(holder.binding.root.context.getColor(TeamUtil.getTeamColor(it.homeTeamCode)))
                val params = holder.binding.root.layoutParams as RecyclerView.LayoutParams
                // Only the first card gets a 20dp top margin, and the else branch resets recycled
                // cards to 0.
                if (position == 0) params.topMargin = SizeUtil.dpToPx(holder.itemView.context, 20f).toInt()
                else params.topMargin = 0
                holder.binding.root.layoutParams = params
            }
        }
    }

    override fun getItemCount(): Int {
        return try {
            giftList!!.size
        } catch (e: Exception) { 0 }
    }

    fun updateList(list : ArrayList<Gift.GiftTicket>) {
        giftList = list
        notifyDataSetChanged()
    }

    inner class GiftTicketViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding: ItemGiftBinding = ItemGiftBinding.bind(view)
        /**
         * This listener is replaced on every bind, so tap behaviour follows the date check in
         * onBindViewHolder.
         */
        init { binding.root.setOnClickListener{ onClickItem(adapterPosition) } }
    }

    private fun onClickItem(position: Int) {
        // Taps are dropped when adapterPosition is NO_POSITION, as it is while a
        // notifyDataSetChanged has not yet been laid out.
        if (position == RecyclerView.NO_POSITION) return
        giftList!![position].let {
            clickItem?.onItemCLick(it)
        }
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    interface ClickItem {
        fun onItemCLick(info: Gift.GiftTicket)
    }
}
