/*
 * Shows a list of alarm notifications in four card layouts, picking the layout from each alarm's
 * type string. getItemViewType maps the type to a view-type constant, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder parses the alarm's JSON payload with Gson
 * to fill that card. updateList supplies the list and setClickItem supplies the listener, and both
 * are kept as state on the adapter. Until updateList runs, the list is null and getItemCount
 * reports zero rows.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ItemAlarmByeBinding
import kr.or.norlario.portalapp.databinding.ItemAlarmStartingMemberBinding
import kr.or.norlario.portalapp.databinding.ItemAlarmWelcomeBinding
import kr.or.norlario.portalapp.databinding.ItemAlarmWinRatioBinding
import kr.or.norlario.portalapp.retrofit.model.Alarm
import kr.or.norlario.portalapp.util.DateUtil

class AlarmAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until updateList is called. The bind and view-type methods use it with !!, which
     * holds because RecyclerView only asks for positions below getItemCount.
     */
    private var alarmList: ArrayList<Alarm.AlarmInfo>? = null

    /**
     * One Gson instance is reused for every bind, so no parser is created per row.
     */
    private var gson: Gson = Gson()
    /**
     * The payload type token is built once here and reused by every fromJson call.
     */
    private val alarmDetailType: Type = object : TypeToken<Alarm.AlarmDetailInfo>() {}.type


    /**
     * Stays null until setClickItem is called, and clicks are ignored until then.
     */
    private var clickItem : ClickItem? = null

    /**
     * getItemViewType only returns these four constants, so the else branch is not reached for
     * items in alarmList.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            Config.CmsPushType.WELCOME -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_alarm_welcome, parent, false)
                WelComeViewHolder(view)
            }
            Config.CmsPushType.LINEUP -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_alarm_starting_member, parent, false)
                StartingMemberViewHolder(view)
            }
            Config.CmsPushType.WIN_RATIO -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_alarm_win_ratio, parent, false)
                WinRatioViewHolder(view)
            }
            Config.CmsPushType.BYE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_alarm_bye, parent, false)
                ByeViewHolder(view)
            }
            else -> throw RuntimeException("no match items")
        }
    }

    /**
     * Each branch converts regTime from the "yyyy-MM-dd HH:mm:ss" pattern into a two-digit-year
     * date with weekday and a separate "HH:mm" time. It then parses the alarm's data string into
     * the same AlarmDetailInfo type and fills that card's fields.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is WelComeViewHolder -> {
                val alarmInfo = alarmList!![position]
                holder.binding.alarmDate.text = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yy.MM.dd E", alarmInfo.regTime)
                holder.binding.alarmTime.text = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "HH:mm", alarmInfo.regTime)
                val alarmDetailInfo = gson.fromJson<Alarm.AlarmDetailInfo>(alarmInfo.data, alarmDetailType)
                holder.binding.alarmTitle.text = alarmDetailInfo.title
                holder.binding.alarmContent1.text = alarmDetailInfo.desc1
                holder.binding.alarmContent2.text = alarmDetailInfo.desc2
                // Only welcome cards forward clicks. Each bind sets the listener again, so a
                // recycled holder reports the alarm it currently shows.
                holder.binding.root.setOnClickListener {
                    clickItem?.onClick(alarmInfo)
                }
            }
            is StartingMemberViewHolder -> {
                val alarmInfo = alarmList!![position]
                holder.binding.alarmDate.text = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yy.MM.dd E", alarmInfo.regTime)
                holder.binding.alarmTime.text = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "HH:mm", alarmInfo.regTime)
                val alarmDetailInfo = gson.fromJson<Alarm.AlarmDetailInfo>(alarmInfo.data, alarmDetailType)
                // The title is overwritten on every bind, so a reused holder could show another
                // alarm's title. The fallback restores the layout's original text that was saved
                // when the holder was created.
                if (alarmDetailInfo.title != "") {
                    holder.binding.title.text = alarmDetailInfo.title
                } else {
                    holder.binding.title.text = holder.defaultTitle
                }
                holder.binding.homeMember.text = alarmDetailInfo.homePlayer
                holder.binding.awayMember.text = alarmDetailInfo.awayPlayer
            }
            is WinRatioViewHolder -> {
                val alarmInfo = alarmList!![position]
                holder.binding.alarmDate.text = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yy.MM.dd E", alarmInfo.regTime)
                holder.binding.alarmTime.text = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "HH:mm", alarmInfo.regTime)
                val alarmDetailInfo = gson.fromJson<Alarm.AlarmDetailInfo>(alarmInfo.data, alarmDetailType)

                // score_unit is used as a format string for each score. The percentage is built by
                // appending a percent sign, for example a winRatio of 57 shows as "57%".
                holder.binding.gainPoint.text = String.format(holder.itemView.context.getString(R.string.score_unit), alarmDetailInfo.homeScore)
                holder.binding.losePoint.text = String.format(holder.itemView.context.getString(R.string.score_unit), alarmDetailInfo.awayScore)
                holder.binding.expectedWinRate.text = "${alarmDetailInfo.winRatio}%"
                holder.binding.winRateTitle.text = alarmDetailInfo.title
                holder.binding.winRateContent.text = alarmDetailInfo.desc1
            }
            is ByeViewHolder -> {
                val alarmInfo = alarmList!![position]
                holder.binding.alarmDate.text = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yy.MM.dd E", alarmInfo.regTime)
                holder.binding.alarmTime.text = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "HH:mm", alarmInfo.regTime)
                val alarmDetailInfo = gson.fromJson<Alarm.AlarmDetailInfo>(alarmInfo.data, alarmDetailType)
                holder.binding.alarmTitle.text = alarmDetailInfo.title
                holder.binding.alarmContent.text = alarmDetailInfo.desc1
            }
        }
    }

    /**
     * When alarmList is null, the !! throws and the catch turns that into zero rows. An empty list
     * also gives zero.
     */
    override fun getItemCount(): Int {
        return try {
            alarmList!!.size
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Any type string other than the three named ones, including an unknown one, is shown with the
     * bye layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when(alarmList!![position].type) {
            "welcomePush" -> Config.CmsPushType.WELCOME
            "lineupPush" -> Config.CmsPushType.LINEUP
            "winRatioPush" -> Config.CmsPushType.WIN_RATIO
            else -> Config.CmsPushType.BYE
        }

    }

    /**
     * The whole list is replaced and every row is rebound. No per-item change events are sent.
     */
    fun updateList(list : ArrayList<Alarm.AlarmInfo>) {
        alarmList = list
        notifyDataSetChanged()
    }

    inner class WelComeViewHolder(view: View): RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemAlarmWelcomeBinding

        init {
            binding = ItemAlarmWelcomeBinding.bind(view)
        }
    }

    inner class StartingMemberViewHolder(view: View): RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemAlarmStartingMemberBinding
        /**
         * Read once at inflation, before any bind has changed the title view, so it keeps the
         * layout's own title text.
         */
        val defaultTitle: CharSequence

        init {
            binding = ItemAlarmStartingMemberBinding.bind(view)
            defaultTitle = binding.title.text
        }
    }

    inner class WinRatioViewHolder(view: View): RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemAlarmWinRatioBinding

        init {
            binding = ItemAlarmWinRatioBinding.bind(view)
        }
    }

    inner class ByeViewHolder(view: View): RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemAlarmByeBinding

        init {
            binding = ItemAlarmByeBinding.bind(view)
        }
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    interface ClickItem {
        fun onClick(alarmInfo: Alarm.AlarmInfo)
    }
}
