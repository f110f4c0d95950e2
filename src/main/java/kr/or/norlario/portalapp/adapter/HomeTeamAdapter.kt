/*
 * Shows team names in a RecyclerView and marks the team whose code matches
 * TeamUtil.getSelectedTeamCode for the current context. The selected team is drawn in black with
 * its selectPoint visible and has no click listener. Every other team is gray, and a tap reports
 * its code and position to the ClickTeam listener. updateList replaces the list and rebinds all
 * rows, which also refreshes the selection marks.
 */
package kr.or.norlario.portalapp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomeTopTeamBinding
import kr.or.norlario.portalapp.retrofit.model.Team.TeamSimple
import kr.or.norlario.portalapp.util.TeamUtil

class HomeTeamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var teamList : ArrayList<TeamSimple>? = null

    private var clickTeam : ClickTeam? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_top_team, parent, false)
        return HomeTeamViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeTeamViewHolder) {
            if (teamList != null) {
                if (teamList!!.isNotEmpty()) {
                    val simple = teamList!![position]

                    // The code "XX" is shown with the label KBL instead of its tname.
                    if (simple.tcode == "XX") {
                        holder.binding.teamName.text = "KBL"
                    }else {
                        holder.binding.teamName.text = simple.tname
                    }

                    // Each branch sets the color, marker visibility and listener, so a recycled
                    // view never keeps the selected look or a stale listener from its previous
                    // team.
                    if (simple.tcode == TeamUtil.getSelectedTeamCode(holder.itemView.context)) {
                        holder.binding.teamName.setTextColor(holder.binding.root.context.getColor(R.color.default_black1))
                        holder.binding.selectPoint.visibility = View.VISIBLE
                        // Clearing the listener makes a tap on the already selected team do
                        // nothing.
                        holder.binding.root.setOnClickListener(null)
                    }else {
                        holder.binding.teamName.setTextColor(holder.binding.root.context.getColor(R.color.gray_400))
                        holder.binding.selectPoint.visibility = View.INVISIBLE

                        holder.binding.root.setOnClickListener {
                            // The lambda captures the position from bind time. updateList is the
                            // only way this class changes the list, and it rebinds every row, so
                            // the captured index stays current.
                            clickTeam?.onClick(simple.tcode, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Zero rows while the list is null, through the caught exception.
     */
    override fun getItemCount(): Int {
        return try {
            teamList!!.size
        } catch (e : Exception) {
            0
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<TeamSimple>) {
        this.teamList = list
        notifyDataSetChanged()
    }

    fun setClickTeam(clickTeam: ClickTeam) { this.clickTeam = clickTeam }

    interface ClickTeam { fun onClick(teamCode: String, position: Int) }

    inner class HomeTeamViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding : ItemHomeTopTeamBinding = ItemHomeTopTeamBinding.bind(view)
    }
}
