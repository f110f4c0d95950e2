/*
 * Shows a list of teams, each row with a Glide-loaded logo and a display name, and reports the
 * tapped team's tcode to a registered ClickItem listener. The list is supplied and refreshed only
 * through updateList, which replaces it and redraws every row.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemSelectedTeamItemBinding
import kr.or.norlario.portalapp.retrofit.model.Team
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.TeamUtil

class TeamSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by updateList; until then it is uninitialized, and getItemCount covers that case by
     * returning 0.
     */
    private lateinit var teamList : ArrayList<Team.TeamSimple>
    private var clickItem: ClickItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_selected_team_item, parent, false)
        return TeamSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is TeamSelectViewHolder){
            val item = teamList[position]

            Glide.with(holder.itemView.context)
                    .load(TeamUtil.getTeamLogo60(item.tcode))
                    .into(holder.binding.teamLogo)
            holder.binding.teamNameKr.text = item.tnameF
            // Falls back to tname when tnameF is empty, so such a team still shows a name.
            if(item.tnameF.isEmpty()) holder.binding.teamNameKr.text = item.tname

            // The listener is set on every bind so it captures the current item's tcode; with no
            // ClickItem registered, a tap does nothing.
            holder.itemView.setOnClickListener {
                clickItem?.onClickItem(item.tcode)
            }

            // Only the first row gets a 20dp top margin; other rows are reset to 0 because a
            // recycled view may keep the margin from an earlier bind at position 0.
            val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            if(position == 0) lp.topMargin = SizeUtil.dpToPx(holder.itemView.context, 20f).toInt()
            else lp.topMargin = 0
            holder.itemView.layoutParams = lp
        }
    }

    override fun getItemCount(): Int {
        // Reading an uninitialized lateinit throws, so before updateList this returns 0.
        return try{
            teamList.size
        }catch (e:Exception){
            0
        }
    }

    inner class TeamSelectViewHolder(itemView : View) :RecyclerView.ViewHolder(itemView){
        var binding : ItemSelectedTeamItemBinding

        init {
            binding = ItemSelectedTeamItemBinding.bind(itemView)
            binding.root.setOnClickListener {  }
        }

    }

    /**
     * Keeps the passed list itself as the backing data and redraws all rows.
     */
    fun updateList(teams : ArrayList<Team.TeamSimple>){
        teamList = teams
        notifyDataSetChanged()
    }


    interface ClickItem{
        fun onClickItem(tcode : String)
    }

    fun setClickItem(clickItem: ClickItem){
        this.clickItem = clickItem
    }
}
