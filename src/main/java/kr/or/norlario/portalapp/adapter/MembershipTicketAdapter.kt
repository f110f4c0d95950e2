/*
 * Lists ticket entries as RecyclerView cards and reports which reservation a tapped card belongs
 * to. updateList swaps in the backing list and redraws everything; until then the list is null and
 * getItemCount reports zero. onBindViewHolder styles each card by product type and fills in count,
 * league and game name. A tap runs from the holder's click listener through onItemClick, which
 * looks up the row's reserveId and hands it to the listener registered with setClickMembership;
 * taps made before a listener is set are dropped.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemMembershipTicketBinding
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.TeamUtil

class MembershipTicketAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = MembershipTicketAdapter::class.simpleName

    /**
     * Optional receiver of taps; it stays null until setClickMembership is called, and onItemClick
     * skips the call while it is null.
     */
    private var clickMembership: ClickMembership? = null

    private var membershipList: ArrayList<Tickets.Tickets>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_membership_ticket, parent, false)

        return MembershipViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MembershipViewHolder) {

            val membership = membershipList!![position]

            // The product type picks label text, label colour, badge background and bar colour
            // together: "GAME_T" and "SEASON_T" get their own styles, and any other value falls
            // into the membership style.
            when (membership.productType) {
                "GAME_T" -> {
                    holder.binding.membershipType.text =
                        holder.itemView.context.getString(R.string.game_ticket)
                    holder.binding.membershipType.setTextColor(holder.binding.root.context.resources.getColor(R.color.kbl_pb_900))
                    holder.binding.membershipType.background = holder.binding.root.context.resources.getDrawable(R.drawable.ticket_type_game_bg)
                    holder.binding.ticketBar.setBackgroundColor(holder.binding.root.context.resources.getColor(R.color.kbl_pb_900))
                }
                "SEASON_T" -> {
                    holder.binding.membershipType.text =
                        holder.itemView.context.getString(R.string.season_ticket)
                    holder.binding.membershipType.setTextColor(holder.binding.root.context.resources.getColor(R.color.kbl_pb_500))
                    holder.binding.membershipType.background = holder.binding.root.context.resources.getDrawable(R.drawable.ticket_type_season_bg)
                    holder.binding.ticketBar.setBackgroundColor(holder.binding.root.context.resources.getColor(R.color.kbl_pb_500))
                }
                else -> {
                    holder.binding.membershipType.text =
                        holder.itemView.context.getString(R.string.membership_ticket)
                    holder.binding.membershipType.setTextColor(holder.binding.root.context.resources.getColor(R.color.live_highlight))
                    holder.binding.membershipType.background = holder.binding.root.context.resources.getDrawable(R.drawable.ticket_type_mem_bg)
                    holder.binding.ticketBar.setBackgroundColor(holder.binding.root.context.resources.getColor(R.color.live_highlight))
                }
            }

            // The count's colour comes from TeamUtil using the home team code, independent of the
            // product-type styling above.
            holder.binding.ticketCount.setTextColor(TeamUtil.getTeamPointColor(membership.homeTeamCode))
            holder.binding.ticketCount.text = membership.ticketCount.toString()
            holder.binding.leagueName.text = membership.leagueName
            holder.binding.membershipName.text = membership.gameName

            val param = holder.binding.root.layoutParams as RecyclerView.LayoutParams
            // Only the first card gets a 15 dp top margin, leaving space above the list. Both
            // branches assign it because recycled holders carry the previous row's params, and
            // reassigning layoutParams makes the view apply the change.
            if (position == 0) {
                param.topMargin = SizeUtil.dpToPx(holder.itemView.context, 15f).toInt()
            } else {
                param.topMargin = 0
            }
            holder.binding.root.layoutParams = param
        }
    }

    override fun getItemCount(): Int {
        var size = 0
        try {
            size = membershipList!!.size
        } catch (e: Exception) {
            // list not set yet: no items
        }
        return size
    }

    inner class MembershipViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = ItemMembershipTicketBinding.bind(view)

        init {

            binding.root.setOnClickListener {

                // adapterPosition is NO_POSITION when the row was removed, or the data changed and
                // layout has not run yet; such taps are ignored rather than used to index the
                // list.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(position)
                }
            }
        }
    }

    fun updateList(list: ArrayList<Tickets.Tickets>) {
        membershipList = list
        notifyDataSetChanged()
    }

    /**
     * Maps a bound position back to its ticket and passes only the reserveId outward, so the
     * listener never sees the list or the position.
     */
    private fun onItemClick(position: Int) {

        val reserveId = membershipList!![position].reserveId

        clickMembership?.onClickMembership(reserveId)
    }

    fun setClickMembership(clickMembership: ClickMembership) {
        this.clickMembership = clickMembership
    }

    /**
     * Implemented by the code that owns the adapter; it receives the reservation id of the tapped
     * card.
     */
    interface ClickMembership {

        fun onClickMembership(reserveId: String)

    }
}
