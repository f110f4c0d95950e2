/*
 * Shows each team in rankList as a card with its logo, record and a rank badge, one row per list
 * entry with no header. updateList sets the list and redraws; before that, the count is 0. Each
 * bind gives the card's teamMore button a listener that reports the team's tcode through
 * ClickTeam.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemRecordTopRankItemBinding
import kr.or.norlario.portalapp.retrofit.model.Leagues
import kr.or.norlario.portalapp.util.EtcUtil
import kr.or.norlario.portalapp.util.TeamUtil

/**
 * 전적 Top Rank 어댑터
 */
class RecordTopRankerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by updateList; getItemCount catches the throw from reading it while unset and reports 0.
     */
    private lateinit var rankList : List<Leagues.Ranking.Teams>

    /**
     * 팀 클릭시 상세 아이템
     */
    private var clickTeam: ClickTeam? = null
    interface ClickTeam {
        fun onCLick(tCode: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_record_top_rank_item, parent, false)
        return RecordTopRankerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecordTopRankerViewHolder) {
            // There is no header here, so position indexes rankList directly.
            val content = rankList[position]
            Glide.with(holder.binding.root.context)
                .load(TeamUtil.getTeamLogo60(content.tcode))
                .into(holder.binding.emblem)
            holder.binding.teamName.text = content.tname
            // Counts get a W or L suffix, e.g. 12 wins and 3 losses show "12W" and "3L".
            holder.binding.winCnt.text = content.win.toString() + "W"
            holder.binding.loseCnt.text = content.loss.toString() +"L"
            holder.binding.ratio.text = EtcUtil.calWinRate(content)
            // winDiff is written after a plus sign as given, e.g. a value of 3 shows "+3".
            holder.binding.winDiff.text = "+" + content.winDiff

            // Ranks 1 to 9 each have their own badge. Any other rank, whether 10 or above, 0 or
            // negative, falls to img_tag_score_10.
            when (content.rank) {
                1 -> Glide.with(holder.binding.root.context).load(R.drawable.img_tag_score_1).into(holder.binding.rankImg)
                2 -> Glide.with(holder.binding.root.context).load(R.drawable.img_tag_score_2).into(holder.binding.rankImg)
                3 -> Glide.with(holder.binding.root.context).load(R.drawable.img_tag_score_3).into(holder.binding.rankImg)
                4 -> Glide.with(holder.binding.root.context).load(R.drawable.img_tag_score_4).into(holder.binding.rankImg)
                5 -> Glide.with(holder.binding.root.context).load(R.drawable.img_tag_score_5).into(holder.binding.rankImg)
                6 -> Glide.with(holder.binding.root.context).load(R.drawable.img_tag_score_6).into(holder.binding.rankImg)
                7 -> Glide.with(holder.binding.root.context).load(R.drawable.img_tag_score_7).into(holder.binding.rankImg)
                8 -> Glide.with(holder.binding.root.context).load(R.drawable.img_tag_score_8).into(holder.binding.rankImg)
                9 -> Glide.with(holder.binding.root.context).load(R.drawable.img_tag_score_9).into(holder.binding.rankImg)
                else -> {
                    Glide.with(holder.binding.root.context).load(R.drawable.img_tag_score_10).into(holder.binding.rankImg)
                }
            }

            // The listener is reset on every bind, so a recycled card reports the team it now
            // shows. clickTeam is read at tap time, so a listener set after binding still gets the
            // tap.
            val adapter = this
            holder.binding.teamMore.setOnClickListener {
                adapter.clickTeam?.onCLick(content.tcode)
            }
        }
    }

    override fun getItemCount(): Int {
        return try {
            rankList.size
        } catch (e: Exception) {
            0
        }
    }

    inner class RecordTopRankerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemRecordTopRankItemBinding = ItemRecordTopRankItemBinding.bind(view)
    }


    fun updateList(list: List<Leagues.Ranking.Teams>) {
        rankList = list
        notifyDataSetChanged()
    }

    /**
     * Replaces any earlier listener; only one receiver is kept.
     */
    fun setClickTeam(clickTeam: ClickTeam) {
        this.clickTeam = clickTeam
    }
}
