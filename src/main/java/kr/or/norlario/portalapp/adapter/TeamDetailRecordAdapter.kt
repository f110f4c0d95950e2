/*
 * Builds a team's record page as a list whose first row is a season summary and whose following
 * rows are one ranking block per record category. updateInfo stores the summary and the category
 * list together, then redraws. getItemViewType maps position 0 to the summary and every later
 * position to a category, which sits at index position-1 in rankList. Each category row holds its
 * own TeamDetailRecordContentAdapter, created once per holder, which lists the players ranked in
 * that category.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ItemTeamDetailRecordContentBinding
import kr.or.norlario.portalapp.databinding.ItemTeamDetailRecordTopBinding
import kr.or.norlario.portalapp.retrofit.model.Team
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.StringUtil

class TeamDetailRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var topInfo: Team.TeamDetailTop? = null
    private var rankList: ArrayList<Team.PlayerRankList>? = null

    inner class TeamDetailRecordTopViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding: ItemTeamDetailRecordTopBinding = ItemTeamDetailRecordTopBinding.bind(view)
    }

    inner class TeamDetailRecordContentViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding: ItemTeamDetailRecordContentBinding = ItemTeamDetailRecordContentBinding.bind(view)
        /**
         * Created once with the holder and refilled on each bind, so recycling a category row
         * reuses the same nested list.
         */
        val adapter = TeamDetailRecordContentAdapter()
        init {
            binding.recordContent.adapter = adapter
            binding.recordContent.layoutManager = LinearLayoutManager(binding.root.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            Config.TeamDetailRecordType.TYPE_TOP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_detail_record_top, parent, false)
                holder = TeamDetailRecordTopViewHolder(view)
            }
            Config.TeamDetailRecordType.TYPE_CONTENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_detail_record_content, parent, false)
                holder = TeamDetailRecordContentViewHolder(view)
            }
            else -> {
                // Not reached by the two types getItemViewType returns.
                throw RuntimeException("no match items")
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TeamDetailRecordTopViewHolder) {
            // Before updateInfo is called, the summary row is left unbound.
            topInfo?.let {
                // A champ value of -1 hides the title counts; any other value shows both the
                // champion and regular counts.
                if (it.champ != -1) {
                    holder.binding.championVictoryCount.text = it.champ.toString()
                    holder.binding.leagueVictoryCount.text = it.regular.toString()
                    holder.binding.victoryLayout.visibility = View.VISIBLE
                } else {
                    holder.binding.victoryLayout.visibility = View.GONE
                }

                // A seasonCategory of "CU" appends the cup label to the season name; every other
                // category appends the season label.
                holder.binding.seasonName.text = it.seasonName + (if (it.seasonCategory=="CU") {
                   holder.itemView.context.getString(R.string.cup_match1)
                } else {
                   holder.itemView.context.getString(R.string.season)
                })
                holder.binding.winningRateCount.text = it.winRate.toString()
                holder.binding.diffGameCount.text = it.winDiff.toString()
                // The streak shows "-" when both counters are 0; otherwise wins take precedence.
                // contiWin 3 gives "3W", and contiWin 0 with contiLoss 2 gives "2L".
                holder.binding.sequenceWin.text = if (it.contiWin == 0 && it.contiLoss == 0) {
                    "-"
                } else {
                    if (it.contiWin > 0) {
                        it.contiWin.toString() + "W"
                    } else {
                        it.contiLoss.toString() + "L"
                    }
                }
            }
        } else if (holder is TeamDetailRecordContentViewHolder) {
            // Position 0 is the summary row, so category rows read rankList one index lower.
            val rank = rankList!![position - 1]

            holder.binding.recordName.text = StringUtil.getPlayerRecord(holder.itemView.context, rank.part)
            // The category code rank.part is passed on as the nested adapter's record type, which
            // decides how its values are scaled.
            holder.adapter.updateList(rank.list, rank.part)

            val params = (holder.itemView.layoutParams as RecyclerView.LayoutParams)
            // Only the last row gets a 20dp bottom margin. Other rows are reset to 0 because the
            // layout params of a recycled view keep whatever was set before.
            if (position == itemCount-1) {
                params.bottomMargin = SizeUtil.dpToPx(holder.itemView.context, 20f).toInt()
            } else {
                params.bottomMargin = 0
            }
            holder.itemView.layoutParams = params
        }
    }

    override fun getItemCount(): Int {
        // The summary row is always counted. While rankList is null the !! throws and is caught,
        // leaving a single row.
        return try {
            1 + rankList!!.size
        } catch (e: Exception) {
            1
        }
    }

    fun updateInfo(info: Team.TeamDetailTop, list: ArrayList<Team.PlayerRankList>) {
        topInfo = info
        rankList = list

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            Config.TeamDetailRecordType.TYPE_TOP
        } else {
            Config.TeamDetailRecordType.TYPE_CONTENT
        }
    }
}
