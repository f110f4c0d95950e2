/*
 * Shows a team ranking table: position 0 is a header row, and each later position shows one team
 * from rankList, shifted by one. updateList replaces the list and redraws. Until updateList is
 * first called, the lateinit list is unset and the table reports no rows. Tapping a team row turns
 * its adapter position back into a list index and reports that team's tcode through ClickTeam.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemRecordRankHeaderBinding
import kr.or.norlario.portalapp.databinding.ItemRecordRankItemBinding
import kr.or.norlario.portalapp.retrofit.model.Leagues
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.TeamUtil

/**
 * 전적 랭크 어댑터
 */
class RecordRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids; only position 0 gets HEADER, so exactly one header row comes before the
     * teams.
     */
    private var HEADER = 0
    private var LIST = 1

    /**
     * Set only by updateList; reading it earlier throws UninitializedPropertyAccessException,
     * which getItemCount catches.
     */
    private lateinit var rankList : List<Leagues.Ranking.Teams>

    /**
     * 팀 클릭시 상세 아이템
     */
    private var clickTeam: ClickTeam? = null

    interface ClickTeam {
        fun onClick(tCode: String)
    }

    fun setClickTeam(clickTeam: ClickTeam) {
        this.clickTeam = clickTeam
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_record_rank_header, parent, false)
            RankHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_record_rank_item, parent, false)
            RecordRankContentViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecordRankContentViewHolder) {
            // Subtract one to skip the header: position 1 shows rankList[0], and position 3 shows
            // rankList[2].
            val content = rankList[position-1]

            holder.binding.rank.text = content.rank.toString()
            holder.binding.teamName.text = content.tname
            holder.binding.winCount.text = content.win.toString()
            holder.binding.loseCount.text = content.loss.toString()
            // The win-rate text comes from EtcUtil.calWinRate, given the whole team record.
            holder.binding.ratioText.text = EtcUtil.calWinRate(content)
            holder.binding.winDiff.text = content.winDiff.toString()

            // Loads the logo returned by TeamUtil.getTeamLogo30 for this team's tcode into
            // teamLogo.
            Glide.with(holder.itemView.context)
                .load(TeamUtil.getTeamLogo30(content.tcode))
                .into(holder.binding.teamLogo)

            // The first-placed team is drawn in the highlight color. The else branch resets every
            // field, since a recycled holder may still carry the highlight from an earlier bind.
            if (content.rank == 1) {
                holder.binding.rank.setTextColor( holder.itemView.context.getColor(R.color.default_highlight))
                holder.binding.teamName.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                holder.binding.winCount.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                holder.binding.loseCount.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                holder.binding.ratioText.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                holder.binding.winDiff.setTextColor(holder.itemView.context.getColor(R.color.default_highlight))
                holder.binding.teamNameArrow.setColorFilter(holder.itemView.context.getColor(R.color.default_highlight))
            } else {
                holder.binding.rank.setTextColor( holder.itemView.context.getColor(R.color.default_black1))
                holder.binding.teamName.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                holder.binding.winCount.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                holder.binding.loseCount.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                holder.binding.ratioText.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                holder.binding.winDiff.setTextColor(holder.itemView.context.getColor(R.color.default_black1))
                holder.binding.teamNameArrow.setColorFilter(holder.itemView.context.getColor(R.color.default_black1))
            }
        }
    }

    override fun getItemCount(): Int {
        // Adds one row for the header, e.g. 10 teams give 11 rows. Before updateList, the unset
        // lateinit throws, the count is 0 and nothing is bound.
        return try {
            rankList.size + 1
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 헤더
     */
    inner class RankHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The header only binds its layout; onBindViewHolder sets nothing on it, and it has no
         * click listener.
         */
        var binding: ItemRecordRankHeaderBinding = ItemRecordRankHeaderBinding.bind(view)
    }

    inner class RecordRankContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemRecordRankItemBinding = ItemRecordRankItemBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                // Ignores taps while the row has no adapter position. Otherwise, subtracting one
                // for the header gives the rankList index, e.g. position 1 gives index 0.
                if (adapterPosition != RecyclerView.NO_POSITION) clickTeam(adapterPosition-1)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER else LIST
    }

    /**
     * 데이터 Setting
     */
    fun updateList(list: List<Leagues.Ranking.Teams>) {
        // Replaces the whole list and redraws all rows; an empty list leaves only the header.
        rankList = list
        notifyDataSetChanged()
    }

    /**
     * 팀 클릭 Interface 전달
     */
    private fun clickTeam(position: Int) {
        // position is already a rankList index, shifted by the caller; nothing is sent when no
        // ClickTeam is set.
        val team = rankList[position]
        clickTeam?.onClick(team.tcode)
    }
}
