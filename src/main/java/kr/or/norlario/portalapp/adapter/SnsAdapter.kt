/*
 * Lists social and web links in a RecyclerView. Each entry's type string picks an icon, a label
 * and whether the snsBg background shows. Tapping a row passes that entry's url to the ClickItem
 * listener. Only the "web" type shows snsBg, and it loads the currently selected team's small logo
 * instead of a fixed drawable. An unknown type clears the icon and reuses the "web" label. Every
 * branch sets icon and snsBg visibility explicitly because recycled holders keep the state of the
 * row they showed before.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemMoreSnsBinding
import kr.or.norlario.portalapp.retrofit.model.UrlInfo
import kr.or.norlario.portalapp.util.TeamUtil

class SnsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until updateList; getItemCount reports zero rows for null, so onBindViewHolder only
     * sees a non-null list.
     */
    private var snsList: ArrayList<UrlInfo.SnsInfo>? = null

    interface ClickItem {
        fun onClick(url: String)
    }

    /**
     * Taps do nothing until setClickItem supplies a listener.
     */
    private var clickItem: ClickItem? = null

    inner class SnsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemMoreSnsBinding = ItemMoreSnsBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_more_sns, parent, false)
        return SnsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SnsViewHolder) {
            val info = snsList!![position]
            val ctx = holder.itemView.context
            // Matching is exact and case-sensitive, so a type of "Instagram" or "naver_tv" falls
            // through to the else branch. Each branch ends with its label string, which becomes
            // the value of snsName.
            val snsName = when (info.type) {
                "instagram" -> {
                    Glide.with(holder.binding.root.context).load(R.drawable.ic_instagram)
                        .into(holder.binding.snsIcon)
                    holder.binding.snsBg.visibility = View.GONE
                    ctx.getString(R.string.mypage_button_text_3)
                }

                "facebook" -> {
                    Glide.with(holder.binding.root.context).load(R.drawable.ic_facebook)
                        .into(holder.binding.snsIcon)
                    holder.binding.snsBg.visibility = View.GONE
                    ctx.getString(R.string.mypage_button_text_2)
                }

                "youtube" -> {
                    Glide.with(holder.binding.root.context).load(R.drawable.ic_youtube)
                        .into(holder.binding.snsIcon)
                    holder.binding.snsBg.visibility = View.GONE
                    ctx.getString(R.string.mypage_button_text_4)
                }

                "naverTv" -> {
                    Glide.with(holder.binding.root.context).load(R.drawable.ic_navertv)
                        .into(holder.binding.snsIcon)
                    holder.binding.snsBg.visibility = View.GONE
                    ctx.getString(R.string.mypage_button_text_6)
                }

                "afreecaTv" -> {
                    Glide.with(holder.binding.root.context).load(R.drawable.ic_footer_africa)
                        .into(holder.binding.snsIcon)
                    holder.binding.snsBg.visibility = View.GONE
                    ctx.getString(R.string.mypage_button_text_7)
                }

                "naver" -> {
                    Glide.with(holder.binding.root.context).load(R.drawable.ic_naver)
                        .into(holder.binding.snsIcon)
                    holder.binding.snsBg.visibility = View.GONE
                    ctx.getString(R.string.mypage_button_text_5)
                }

                "web" -> {
                    // The logo follows whatever TeamUtil.getSelectedTeamCode returns at bind time,
                    // so a change of selected team shows only after the row is bound again.
                    Glide.with(holder.binding.root.context).load(
                        TeamUtil.getTeamLogo30(
                            TeamUtil.getSelectedTeamCode(holder.binding.root.context)
                        )
                    ).into(holder.binding.snsIcon)
                    // "web" is the only branch that makes snsBg visible; all the others hide it,
                    // so a recycled web row does not leave the background on another type.
                    holder.binding.snsBg.visibility = View.VISIBLE
                    ctx.getString(R.string.mypage_button_text_1)
                }

                else -> {
                    // Clearing drops any icon left from the holder's previous row or a load still
                    // in progress, so an unknown type shows no stale icon.
                    Glide.with(holder.binding.root.context).clear(holder.binding.snsIcon)
                    holder.binding.snsBg.visibility = View.GONE
                    ctx.getString(R.string.mypage_button_text_1)
                }
            }
            holder.binding.snsName.text = snsName
            // The listener captures this bind's info, so a tap sends that row's url directly, with
            // no position lookup and no NO_POSITION check.
            holder.binding.root.setOnClickListener {
                clickItem?.onClick(info.url)
            }

        }
    }

    override fun getItemCount(): Int {
        var count = 0
        try {
            snsList?.let {
                count = it.size
            }
        } catch (e: Exception) {
            // 리스트가 초기화되지 않았을 경우 0 반환
        }
        return count
    }

    /**
     * The parameter shadows the field, so this. is needed for the assignment. Every row is then
     * rebound.
     */
    fun updateList(snsList: ArrayList<UrlInfo.SnsInfo>) {
        this.snsList = snsList
        notifyDataSetChanged()
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }
}
