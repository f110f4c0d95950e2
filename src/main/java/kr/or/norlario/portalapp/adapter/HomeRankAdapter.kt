/*
 * Shows a league ranking table as a list with one header row at position 0 followed by one row per
 * team. Every adapter position after the header maps to rankList[position - 1], and getItemCount
 * adds one for the header. Binding fills each team row's text fields and logo. It then colours the
 * six text views: first place gets the highlight colour and other rows get black1. A row whose
 * team code equals the user's selected team is then recoloured with that team's colour. updateList
 * replaces the list and refreshes every row.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomeRankHeaderBinding
import kr.or.norlario.portalapp.databinding.ItemHomeRankItemBinding
import kr.or.norlario.portalapp.retrofit.model.Leagues
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.TeamUtil

class HomeRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type values returned by getItemViewType and compared in onCreateViewHolder.
     */
    private var HEADER = 0
    private var LIST = 1

    private var rankList: List<Leagues.Ranking.Teams>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only position 0 yields HEADER, so exactly one header holder is created per layout pass.
        return if (viewType == HEADER) {
            RankHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_rank_header,
                    parent,
                    false
                )
            )
        } else {
            RankContentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_rank_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders get no data. Their layout already contains the header content.
        if (holder is RankContentViewHolder) {
            rankList?.let {
                if (it.isNotEmpty()) {
                    // Position 0 is the header row
                    val model = it[position - 1]
                    holder.binding.rank.text = model.rank.toString()
                    holder.binding.teamName.text = model.tname
                    holder.binding.winCount.text = model.win.toString()
                    holder.binding.loseCount.text = model.loss.toString()
                    // The win-rate text is computed by EtcUtil.calWinRate from the whole team
                    // model.
                    holder.binding.ratioText.text = EtcUtil.calWinRate(model)
                    holder.binding.winDiff.text = model.winDiff.toString()

                    Glide.with(holder.itemView.context)
                        .load(TeamUtil.getTeamLogo30(model.tcode))
                        .into(holder.binding.teamLogo)

                    // Both branches set all six colours because recycled holders keep the colours
                    // of the row they last showed. Without the else, a first-place highlight would
                    // leak into other rows.
                    if (model.rank == 1) {
                        holder.binding.rank.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                        holder.binding.teamName.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                        holder.binding.winCount.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                        holder.binding.loseCount.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                        holder.binding.ratioText.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                        holder.binding.winDiff.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                    } else {
                        holder.binding.rank.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                        holder.binding.teamName.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                        holder.binding.winCount.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                        holder.binding.loseCount.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                        holder.binding.ratioText.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                        holder.binding.winDiff.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                    }

                    // The user's selected team is shown in its team color
                    if (TeamUtil.getSelectedTeamCode(holder.itemView.context) == model.tcode) {
                        holder.binding.rank.setTextColor(
                            holder.itemView.context.resources.getColor(TeamUtil.getTeamColor(model.tcode))
                        )
                        holder.binding.teamName.setTextColor(
                            holder.itemView.context.resources.getColor(TeamUtil.getTeamColor(model.tcode))
                        )
                        holder.binding.winCount.setTextColor(
                            holder.itemView.context.resources.getColor(TeamUtil.getTeamColor(model.tcode))
                        )
                        holder.binding.loseCount.setTextColor(
                            holder.itemView.context.resources.getColor(TeamUtil.getTeamColor(model.tcode))
                        )
                        holder.binding.ratioText.setTextColor(
                            holder.itemView.context.resources.getColor(TeamUtil.getTeamColor(model.tcode))
                        )
                        holder.binding.winDiff.setTextColor(
                            holder.itemView.context.resources.getColor(TeamUtil.getTeamColor(model.tcode))
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra item for the header row
        return try {
            // A null list gives 0 items, with no header. An empty list gives 1 (header only). Ten
            // teams give 11.
            rankList!!.size + 1
        } catch (e: Exception) {
            0
        }
    }

    fun updateList(list: List<Leagues.Ranking.Teams>) {
        rankList = list
        // A full refresh is used, so every visible row is rebound and recoloured.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header. Every later position is a team row.
        return if (position == 0)
            HEADER
        else
            LIST
    }

    /**
     * Holds the binding for the header layout, though onBindViewHolder never reads it.
     */
    inner class RankHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemHomeRankHeaderBinding = ItemHomeRankHeaderBinding.bind(view)
    }

    /**
     * Its binding is read by onBindViewHolder to fill each team row.
     */
    inner class RankContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemHomeRankItemBinding = ItemHomeRankItemBinding.bind(view)
    }
}
