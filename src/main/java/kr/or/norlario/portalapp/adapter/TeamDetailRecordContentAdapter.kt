/*
 * Lists the players ranked in one record category. The leader at position 0 is drawn in a larger
 * layout that also names the record type, and the rest are drawn as numbered rows. updateList
 * replaces the players and the category code together, then redraws. The category code decides
 * whether values are shown scaled by 100 and picks the label shown on the first row.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.ArrayList
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ItemTeamDetailRecordContent1Binding
import kr.or.norlario.portalapp.databinding.ItemTeamDetailRecordContent2Binding
import kr.or.norlario.portalapp.retrofit.model.Team
import kr.or.norlario.portalapp.util.NumberUtil
import kr.or.norlario.portalapp.util.StringUtil

class TeamDetailRecordContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var rankList: ArrayList<Team.PlayerRank>? = null
    /**
     * Category code from the parent list; if it contains "R", values are multiplied by 100 before
     * formatting.
     */
    private var recordType: String = ""

    inner class TeamDetailRecordContentViewHolder1(view: View): RecyclerView.ViewHolder(view) {
        val binding: ItemTeamDetailRecordContent1Binding = ItemTeamDetailRecordContent1Binding.bind(view)
    }

    inner class TeamDetailRecordContentViewHolder2(view: View): RecyclerView.ViewHolder(view) {
        val binding: ItemTeamDetailRecordContent2Binding = ItemTeamDetailRecordContent2Binding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            Config.TeamDetailRecordContentType.TYPE_FIRST -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_detail_record_content_1, parent, false)
                viewHolder = TeamDetailRecordContentViewHolder1(view)
            }
            Config.TeamDetailRecordContentType.TYPE_CONTENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_detail_record_content_2, parent, false)
                viewHolder = TeamDetailRecordContentViewHolder2(view)
            }
            else -> {
                throw RuntimeException("no match items")
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TeamDetailRecordContentViewHolder1) {
            val rank = rankList!![position]
            holder.binding.playerName.text = rank.player.pname
            // For example, a value of 0.345 in an "R" category is passed to NumberUtil.setRound1
            // as 34.5; in other categories the raw value is passed.
            if (recordType.contains("R")) {
                holder.binding.recordScore.text = NumberUtil.setRound1(rank.value*100)
            } else {
                holder.binding.recordScore.text = NumberUtil.setRound1(rank.value)
            }

            holder.binding.recordType.text = StringUtil.getPlayerRecordList(recordType)
            // Glide loads the player photo and falls back to img_no_player if loading fails; this
            // first-row image is not cropped.
            Glide.with(holder.itemView.context)
                .load(rank.player.img)
                .error(R.drawable.img_no_player)
                .into(holder.binding.playerImg)
        } else if (holder is TeamDetailRecordContentViewHolder2) {
            val rank = rankList!![position]
            // Unlike the first row, these rows show the rank field from the data rather than a
            // number derived from position.
            holder.binding.rank.text = rank.rank.toString()
            holder.binding.playerName.text = rank.player.pname
            if (recordType.contains("R")) {
                holder.binding.recordScore.text = NumberUtil.setRound1(rank.value*100)
            } else {
                holder.binding.recordScore.text = NumberUtil.setRound1(rank.value)
            }

            // Same loading as the first row, but cropped to a circle.
            Glide.with(holder.itemView.context)
                .load(rank.player.img)
                .error(R.drawable.img_no_player)
                .circleCrop()
                .into(holder.binding.playerImg)
        }
    }

    override fun getItemCount(): Int {
        // While no list has been set the !! throws and is caught, so the adapter reports 0 rows.
        return try {
            rankList!!.size
        } catch (e: Exception) {
            0
        }
    }

    fun updateList(rankList: ArrayList<Team.PlayerRank>, recordType: String) {
        this.rankList = rankList
        this.recordType = recordType
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 uses the first-row layout; every other position uses the numbered
        // layout.
        return if (position == 0) {
            Config.TeamDetailRecordContentType.TYPE_FIRST
        } else {
            Config.TeamDetailRecordContentType.TYPE_CONTENT
        }
    }
}
