/*
 * Shows a list of teams, each with a logo and a name, and moves the selection to whichever team is
 * tapped. updateList supplies the list, and each bind draws the row's selected state from that
 * team's isSelected flag. A tap goes from the view holder through layoutClick, which rewrites the
 * flags, redraws every row and reports the chosen team code to the registered ClickItem.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemFavoriteTeamSelectedItemBinding
import kr.or.norlario.portalapp.retrofit.model.Team
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.TeamUtil

class FavoriteTeamSelectAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by updateList, which keeps the caller's list object itself, so the selection flags
     * written here also show up in that list.
     */
    private lateinit var teamList: ArrayList<Team.TeamSimple>
    private var clickItem: ClickItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_team_selected_item, parent, false)
        return TeamSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TeamSelectViewHolder) {
            teamList[position].let { info ->
                Glide.with(holder.itemView.context).load(TeamUtil.getTeamLogo72(info.tcode)).into(holder.binding.teamLogo)
                // When tnameF is empty, the next check falls back to tname, so a row never shows a
                // blank label while tname has text.
                holder.binding.teamNameKr.text = info.tnameF
                if (info.tnameF.isEmpty()) {
                    holder.binding.teamNameKr.text = info.tname
                }
                holder.itemView.isSelected = info.isSelected
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // Only the first row gets a 20dp top gap, and the else branch resets it to 0
                // because a recycled view keeps the margin from its earlier bind.
                if (position == 0) params.topMargin = SizeUtil.dpToPx(holder.itemView.context, 20f).toInt()
                else params.topMargin = 0
                holder.itemView.layoutParams = params
            }
        }
    }

    override fun getItemCount(): Int {
        // Reading the lateinit list before updateList has run throws, and the catch reports 0 rows
        // instead.
        return try {
            teamList.size
        } catch (e: Exception) { 0 }
    }

    fun updateList(list : ArrayList<Team.TeamSimple>) {
        teamList = list
        notifyDataSetChanged()
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    inner class TeamSelectViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var binding: ItemFavoriteTeamSelectedItemBinding = ItemFavoriteTeamSelectedItemBinding.bind(view)
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                // Taps are ignored while the holder has no adapter position, for example while a
                // notifyDataSetChanged is pending.
                if (position != RecyclerView.NO_POSITION) layoutClick(position)
            }
        }
    }

    private fun layoutClick(position: Int) {
        // Tapping the team that is already selected does nothing, so the listener fires only on a
        // change; otherwise every flag is cleared first, leaving just the tapped team true.
        if(!teamList[position].isSelected) {
            for (team in teamList) team.isSelected = false
            teamList[position].also {
                it.isSelected = true
                notifyDataSetChanged()
                clickItem?.onClickItem(it.tcode)
            }
        }
    }

    interface ClickItem {
        fun onClickItem(tcode: String)
    }
}
