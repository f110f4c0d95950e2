/*
 * Builds a fixed four-row list: row 0 is a box holding a nested team ranking list, and rows 1 to 3
 * are title rows from titleList. updateList stores the teams for the box's visibility check and
 * passes a non-empty list on to the shared recordRankAdapter. A team tapped in the nested list
 * reaches ClickRankItem with its tCode. A tap on the box or on a title row reaches
 * ClickRecordTitle with a type string.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemRecordOtherListBinding
import kr.or.norlario.portalapp.databinding.ItemRecordTeamRankListBinding
import kr.or.norlario.portalapp.retrofit.model.Leagues

/**
 * 전적 어댑터
 */
class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val HEADER = 0
    private val ITEM = 1

    /**
     * Titles for rows 1 to 3, read as titleList[position - 1]; its three entries plus the box row
     * make up the count of 4 in getItemCount.
     */
    private val titleList = arrayOf(
        "팀기록",
        "선수기록",
        "선수·스태프"
    )

    /**
     * Null until updateList runs; it is only checked for null or empty to show or hide the ranking
     * box.
     */
    private var list: List<Leagues.Ranking.Teams>? = null

    // 팀 순위
    private var recordRankAdapter = RecordRankAdapter()

    /**
     * 팀 클릭시 상세 아이템
     */
    private var clickRankItem: ClickRankItem? = null
    interface ClickRankItem {
        fun onClick(tCode : String)
    }
    fun setClickRankItem(clickRankItem: ClickRankItem) {
        this.clickRankItem = clickRankItem
    }

    private var clickRecordTitle : ClickRecordTitle? = null
    interface ClickRecordTitle {
        fun onClick(type : String)
    }
    fun setClickRecordTitle(clickRecordTitle : ClickRecordTitle) {
        this.clickRecordTitle = clickRecordTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_record_team_rank_list, parent, false)
                TeamRankBoxViewHolder(view)
            }
            ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_record_other_list, parent, false)
                OtherRankViewHolder(view)
            }
            else -> {
                throw RuntimeException("no match items")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is TeamRankBoxViewHolder -> {
                // The parent must be a LinearLayout or the cast throws; hiding it keeps an empty
                // ranking box off screen until teams arrive.
                if (list.isNullOrEmpty()) {
                    (holder.binding.rankList.parent as LinearLayout).visibility = View.GONE
                } else {
                    (holder.binding.rankList.parent as LinearLayout).visibility = View.VISIBLE
                }
            }

            is OtherRankViewHolder -> {
                // Rows 1 to 3 map to titles 0 to 2, e.g. position 2 shows "선수기록".
                holder.binding.titleText.text = titleList[position -1]
            }
        }
    }

    /**
     * 팀순위 리스트
     */
    inner class TeamRankBoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemRecordTeamRankListBinding = ItemRecordTeamRankListBinding.bind(view)

        init {
            // All box holders share one recordRankAdapter, so the list given in updateList shows
            // in whichever holder is bound.
            binding.rankList.adapter = recordRankAdapter
            binding.rankList.layoutManager = LinearLayoutManager(view.context)

            binding.root.setOnClickListener {
                onClickRecordTitle("팀순위")
            }

            // Each new holder replaces the nested adapter's listener; clickRankItem is read at
            // click time, so it may be set after the holder is created.
            recordRankAdapter.setClickTeam(object : RecordRankAdapter.ClickTeam {
                override fun onClick(tCode: String) {
                    clickRankItem?.onClick(tCode)
                }
            })
        }
    }

    /**
     * 팀기록, 선수기록 및 선수/스태프 Title Header
     */
    inner class OtherRankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemRecordOtherListBinding = ItemRecordOtherListBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                // Reports the shown title, so the type string equals the titleList entry bound to
                // this row.
                onClickRecordTitle(binding.titleText.text.toString())
            }
        }
    }

    fun updateList(list: List<Leagues.Ranking.Teams>) {
        this.list = list

        // An empty list is not passed on, so the nested adapter keeps its earlier rows, or none if
        // it was never filled; the box is hidden in that case anyway.
        if (list.isNotEmpty()) {
            recordRankAdapter.updateList(list)
        }

        notifyDataSetChanged()
    }

    private fun onClickRecordTitle(type : String) {
        clickRecordTitle?.onClick(type)
    }

    override fun getItemCount(): Int {
        return 4
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER else ITEM
    }
}
