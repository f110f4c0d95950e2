/*
 * Displays one team's match history in a RecyclerView: a header row at position 0, a summary row
 * at position 1, and one row for each entry of matchList after that. updateInfo stores the team
 * code and history and rebinds every row. getItemCount and getItemViewType both use the fixed
 * offset of two leading rows, and bind uses the same offset to index matchList. A team code of
 * "XX" switches both the header text and the summary layout. Banner taps are passed to a ClickAd
 * listener registered through setClickAd.
 */
package kr.or.norlario.portalapp.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.DirectHistoryActivity
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ItemDirectHistoryInfoBinding
import kr.or.norlario.portalapp.databinding.ItemDirectHistoryMatchBinding
import kr.or.norlario.portalapp.databinding.ItemDirectHistoryTopBinding
import kr.or.norlario.portalapp.databinding.ItemKblDirectHistoryInfoBinding
import kr.or.norlario.portalapp.retrofit.model.DirectHistory
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.StringUtil
import kr.or.norlario.portalapp.util.TeamUtil

class DirectViewHistoryAdapter:  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Empty until updateInfo runs or a header holder's init fills it. The value "XX" selects the
     * alternate header text and the KBL_INFO summary row.
     */
    private var selectedTeamCode = ""
    /**
     * Null until updateInfo is called. While it is null, getItemCount returns 0, so no row is ever
     * bound against it.
     */
    private var historyInfo : DirectHistory.ViewHistory? = null
    private var seasonText = ""
    /**
     * Optional. If it is never set, tapping the banner does nothing.
     */
    private var clickAd : ClickAd? = null
    /**
     * Maps each type returned by getItemViewType to its own layout and holder class. Any type
     * outside these four makes this method throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return when(viewType) {
           Config.DirectViewHistoryType.TOP -> {
               val view = LayoutInflater.from(parent.context).inflate(R.layout.item_direct_history_top, parent, false)
               DirectHistoryTopViewHolder(view)
           }
           Config.DirectViewHistoryType.INFO -> {
               val view = LayoutInflater.from(parent.context).inflate(R.layout.item_direct_history_info, parent, false)
               DirectHistoryInfoViewHolder(view)
           }
           Config.DirectViewHistoryType.LIST -> {
               val view = LayoutInflater.from(parent.context).inflate(R.layout.item_direct_history_match, parent, false)
               DirectHistoryMatchViewHolder(view)
           }
           Config.DirectViewHistoryType.KBL_INFO -> {
               val view = LayoutInflater.from(parent.context).inflate(R.layout.item_kbl_direct_history_info, parent, false)
               DirectHistoryKblInfoViewHolder(view)
           }
           else -> {
               throw RuntimeException("no match items")
           }
       }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is DirectHistoryTopViewHolder -> {
                // The field is cleared first because the non-"XX" branch appends to it. Without
                // this, a recycled header would keep the old text and add the new text after it.
                holder.binding.teamDesc.text = ""
                // Formats the total count into the phrase that the branches below locate inside
                // the full sentence and highlight.
                val desc = holder.itemView.context.getString(R.string.direct_history_text_count, historyInfo?.winRateInfo?.totalCount)
                if(selectedTeamCode == "XX") {
                    val text = holder.itemView.context.getString(R.string.direct_history_text_kbl,
                        SharedPreferenceUtil.getStringValue(holder.itemView.context, "userName"), desc)
                    // Finds the count phrase so the sentence can be split into three pieces for
                    // coloring. For example, a 20-character text with a 5-character desc at index
                    // 10 splits into [0,10), [10,15) and [15,20).
                    val startIndex = text.indexOf(desc)
                    val endIndex = startIndex + desc.length
                    StringUtil.setColorInPartitial(text.substring(0, startIndex), text.substring(startIndex, endIndex), text.substring(endIndex), holder.binding.teamDesc)
                    holder.binding.teamAd.visibility = View.GONE
                } else {
                    // The adapter must be attached inside a DirectHistoryActivity context, because
                    // the team name lookup lives on that activity.
                    val activity =  holder.itemView.context as DirectHistoryActivity
                    val teamFullName = activity.findShortTeamNameFromCode(selectedTeamCode)
                    val text = holder.itemView.context.getString(R.string.direct_history_text_other, SharedPreferenceUtil.getStringValue(holder.itemView.context, "userName"), teamFullName, desc)
                    // indexOf takes the first occurrence of each phrase. The team name and the
                    // count each get a default_black color span and a bold span over their own
                    // range.
                    val teamStart = text.indexOf(teamFullName)
                    val teamEnd = teamStart + teamFullName.length
                    val countStart = text.indexOf(desc)
                    val countEnd = countStart + desc.length
                    val spannableText = SpannableStringBuilder(text)
                    spannableText.setSpan(ForegroundColorSpan(activity.resources.getColor(R.color.default_black)), teamStart, teamEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableText.setSpan(StyleSpan(Typeface.BOLD), teamStart, teamEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableText.setSpan(ForegroundColorSpan(activity.resources.getColor(R.color.default_black)), countStart, countEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableText.setSpan(StyleSpan(Typeface.BOLD), countStart, countEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Appends to the field that was just cleared, which leaves it holding only the
                    // styled sentence.
                    holder.binding.teamDesc.append(spannableText)

                    // The banner is shown only when both bannerInfo and its link are present;
                    // otherwise it is hidden.
                    if(historyInfo?.bannerInfo == null || historyInfo?.bannerInfo?.link == null) {
                        holder.binding.teamAd.visibility = View.GONE
                    } else {
                        holder.binding.teamAd.visibility = View.VISIBLE
                        historyInfo?.let {
                            it.bannerInfo?.let { bannerInfo ->
                                Glide.with(holder.itemView.context).load(bannerInfo.thumbnailPath).into(holder.binding.teamAd)
                                // A tap forwards the banner link to the registered listener, if
                                // there is one.
                                holder.binding.teamAd.setOnClickListener {
                                    clickAd?.onClickAd(bannerInfo.link)
                                }
                            }
                        }
                    }
                }
                // This label always uses the stored favorite team code, not selectedTeamCode, so
                // it appears the same in both branches.
                holder.binding.favoriteTeam.text = holder.itemView.context.getString(R.string.sign_up_form_4) + " : " + (holder.itemView.context as DirectHistoryActivity).findShortTeamNameFromCode(TeamUtil.getFavoriteTeamCode(holder.itemView.context))
            }

            is DirectHistoryInfoViewHolder -> {
                val info = historyInfo?.winRateInfo
                // The summary title color and the background come from the selected team code, not
                // the favorite team.
                holder.binding.allPercentTitle.setTextColor(holder.binding.root.context.resources.getColor(TeamUtil.getTeamSubColor1(selectedTeamCode)))
                holder.binding.allPercent.text = "${info?.totalWinRate}%"
                holder.binding.homeCount.text = "${info?.homeCount}" + holder.itemView.context.getString(R.string.count_unit)
                holder.binding.homePercent.text = "${info?.homeWinRate}%"
                holder.binding.awayCount.text = "${info?.awayCount}" + holder.itemView.context.getString(R.string.count_unit)
                holder.binding.awayPercent.text = "${info?.awayWinRate}%"
                holder.binding.topLayout.setBackgroundResource(TeamUtil.getFavoriteBg(selectedTeamCode))
            }

            is DirectHistoryMatchViewHolder -> {
                // Position 2 is the first match row, so only that row shows the title and the
                // divider bar. Every other row hides them explicitly because holders get recycled.
                if(position == 2) {
                    holder.binding.titleText.visibility = View.VISIBLE
                    holder.binding.bar1.visibility = View.VISIBLE
                } else {
                    holder.binding.titleText.visibility = View.GONE
                    holder.binding.bar1.visibility = View.GONE
                }
                // Subtracts the two leading rows, so position 2 reads matchList[0] and position 5
                // reads matchList[3].
                val info = historyInfo!!.matchList[position - 2]
                holder.binding.gameDate.text = DateUtil.convertGameDateToKblForm(info.gameDate, info.weekDay)
                holder.binding.time.text = DateUtil.convertGameTimeAndStadiumToKblForm(info.gameStart, info.stadiumname)
                // A null or blank broadcaster falls back to the no_broadcast string.
                holder.binding.broadcast.text = if(info.tv.isNullOrBlank()) holder.itemView.context.getString(R.string.no_broadcast) else info.tv
                Glide.with(holder.itemView.context).load(TeamUtil.getTeamLogo40(info.tcodeH)).into(holder.binding.homeLogo)
                Glide.with(holder.itemView.context).load(TeamUtil.getTeamLogo40(info.tcodeA)).into(holder.binding.awayLogo)
                holder.binding.homeScore.text = info.scoreH.toString()
                holder.binding.awayScore.text = info.scoreA.toString()
                holder.binding.homeTeamName.text = info.tnameH
                holder.binding.awayTeamName.text = info.tnameA
            }

            is DirectHistoryKblInfoViewHolder -> {
                val info = historyInfo?.winRateInfo
                // This summary shows only the total count, with the counter suffix added.
                holder.binding.allCount.text = "${info?.totalCount}회"
            }
        }
    }

    override fun getItemCount(): Int {
        // When historyInfo is null, the !! throws and the catch returns 0. Otherwise three matches
        // give 5 rows, and an empty matchList still gives 2 rows, the header and the summary.
        return try {
            historyInfo!!.matchList.size + 2
        } catch (e : Exception) {
            0
        }
    }

    // Position 0 is the header, 1 the summary, the rest are matches
    override fun getItemViewType(position: Int): Int {
        // Position 1 uses the KBL_INFO summary for "XX" and the INFO summary for any other code.
        // Positions 0 and 2 onward map the same way for every code.
        if(selectedTeamCode == "XX") {
            return when(position) {
                0 -> Config.DirectViewHistoryType.TOP
                1 -> Config.DirectViewHistoryType.KBL_INFO
                else -> Config.DirectViewHistoryType.LIST
            }
        }
        return when(position) {
            0 -> Config.DirectViewHistoryType.TOP
            1 -> Config.DirectViewHistoryType.INFO
            else -> Config.DirectViewHistoryType.LIST
        }
    }

    /**
     * Replaces all shown state at once, then calls notifyDataSetChanged so the count, the view
     * types and every row are recomputed from the new values.
     */
    fun updateInfo(selectedTeamCode : String, historyInfo : DirectHistory.ViewHistory, seasonText : String) {
        this.selectedTeamCode = selectedTeamCode
        this.historyInfo = historyInfo
        this.seasonText = seasonText
        this.notifyDataSetChanged()
    }

    /**
     * Registers the listener that receives banner taps from the header row.
     */
    fun setClickAd(clickAd : ClickAd) {
        this.clickAd = clickAd
    }

    /**
     * Declared inner so that its init can read and write the adapter's selectedTeamCode.
     */
    inner class DirectHistoryTopViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDirectHistoryTopBinding.bind(view)
        init {
            // A new header holder falls back to the stored favorite team code only when no team
            // code has been set yet. Otherwise the value passed to updateInfo is kept.
            if(selectedTeamCode.isEmpty()) selectedTeamCode = TeamUtil.getFavoriteTeamCode(binding.root.context)
        }
    }

    inner class DirectHistoryInfoViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDirectHistoryInfoBinding.bind(view)
    }

    inner class DirectHistoryMatchViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDirectHistoryMatchBinding.bind(view)
    }

    inner class DirectHistoryKblInfoViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val binding = ItemKblDirectHistoryInfoBinding.bind(view)
    }

    /**
     * Receives the banner's link when the header banner is tapped. The banner is only made visible
     * after that link was checked to be non-null.
     */
    interface ClickAd {
        fun onClickAd(link: String?)
    }
}
