/*
 * Feeds a team's match schedule into a RecyclerView in two modes, switched by isList: a flat list
 * with one row per match, or a calendar made of a month header row and one row that hosts a nested
 * TeamDetailCalendarAdapter. updateInfo supplies both the ordered match list and the calendar map.
 * updateSeasonDuration must be called before calendar mode is shown, because the header and the
 * mode buttons read the season bounds with !!. The view holders' click listeners change the shared
 * isList, selectedYear and selectedMonth fields, push the month into the nested adapter through
 * updateCalendar, then call notifyDataSetChanged so getItemCount, getItemViewType and
 * onBindViewHolder rebuild the rows from that state. Match taps from list rows and from calendar
 * cells go to ClickMatchItem; broadcast taps go to ClickBroadcastItem with the match's liveUrl.
 */
package kr.or.norlario.portalapp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.TeamDetailActivity
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ItemTeamDetailMatchExpectedBinding
import kr.or.norlario.portalapp.databinding.ItemTeamDetailMatchListBinding
import kr.or.norlario.portalapp.databinding.ItemTeamDetailMatchPlayBinding
import kr.or.norlario.portalapp.databinding.ItemTeamDetailScheduleCalendarBinding
import kr.or.norlario.portalapp.databinding.ItemTeamDetailScheduleCalendarTopBinding
import kr.or.norlario.portalapp.databinding.ItemTeamDetailScheduleTopBinding
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.retrofit.model.Season
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.TeamUtil

/**
 * Its view holders are inner classes, so their click listeners can write isList and the selected
 * month on the adapter directly.
 */
class TeamDetailMatchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True shows one row per match; false shows the two calendar rows. The adapter starts in list
     * mode.
     */
    private var isList = true
    /**
     * Matches in list order. This is null until updateInfo is called, and in that case list mode
     * reports zero rows.
     */
    private var listInfo: ArrayList<Match.Match>? = null
    /**
     * Passed unchanged to the nested calendar adapter on every updateCalendar call.
     */
    private var calendarInfo: HashMap<String, Match.Match>? = null
    /**
     * Zero means no month has been chosen yet, and the calendar header fills both fields when it
     * is created. The arrow logic keeps the month within 1–12 by wrapping across years.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    /**
     * Season bounds held as digit strings. They are compared whole, as integers, against
     * DateUtil.getToday(), and their first six characters are used for the year-month limits.
     */
    private var seasonDuration: Season.Duration? = null

    /**
     * Optional callbacks. When none is set, taps are ignored through the safe calls.
     */
    private var clickBroadcastItem: ClickBroadcastItem? = null
    private var clickMatchItem: ClickMatchItem? = null

    /**
     * One instance is shared by every calendar row, so updateCalendar reaches whichever row is
     * showing.
     */
    private var teamDetailCalendarAdapter = TeamDetailCalendarAdapter()

    /**
     * Inflates the layout for the type returned by getItemViewType. Each holder binds its view and
     * wires its listeners once, in its constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Config.TeamDetailMatchType.TYPE_FIRST -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_team_detail_schedule_top, parent, false)
                ScheduleTopViewHolder(view)
            }

            Config.TeamDetailMatchType.TYPE_MATCH_CALENDAR_TOP -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_team_detail_schedule_calendar_top, parent, false)
                ScheduleCalendarTopViewHolder(view)
            }

            Config.TeamDetailMatchType.TYPE_MATCH_CALENDAR -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_team_detail_schedule_calendar, parent, false)
                ScheduleCalendarViewHolder(view)
            }

            Config.TeamDetailMatchType.TYPE_EXPECTED_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_team_detail_match_expected, parent, false)
                ExpectedViewHolder(view)
            }

            Config.TeamDetailMatchType.TYPE_PLAY_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_team_detail_match_play, parent, false)
                PlayViewHolder(view)
            }

            Config.TeamDetailMatchType.TYPE_LIST -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_team_detail_match_list, parent, false)
                MatchListViewHolder(view)
            }

            else -> {
                // Any view type outside the six handled constants fails at once here.
                throw RuntimeException("no match items")
            }
        }
    }

    /**
     * Binding is chosen by holder class rather than by view type. The expected and play holders
     * read listInfo at position - 1, which treats position 0 as a header row, while the list
     * holder reads listInfo at the same position.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Highlights the mode button that matches isList. The buttons' click handlers check
        // isSelected, so a tap on the current mode is ignored.
        if (holder is ScheduleTopViewHolder) {
            if (isList) {
                holder.binding.listButton.isSelected = true
                holder.binding.calendarButton.isSelected = false
            } else {
                holder.binding.listButton.isSelected = false
                holder.binding.calendarButton.isSelected = true
            }
        } else if (holder is ExpectedViewHolder) {
            val matchItem = listInfo!![position - 1]


            // A null game name hides the label, and GONE also removes the space it takes.
            if (matchItem.usingGameName != null) {
                holder.binding.gameName.text = matchItem.usingGameName
                holder.binding.gameName.visibility = View.VISIBLE
            } else {
                holder.binding.gameName.visibility = View.GONE
            }

            holder.binding.gameDate.text = DateUtil.convertGameDateToKblForm(
                matchItem.gameDate, matchItem.weekDay
            )

            holder.binding.time.text = DateUtil.convertGameTimeAndStadiumToKblForm(
                matchItem.gameStart, matchItem.stadiumname
            )

            // A null, empty or whitespace-only tv value falls back to the no-broadcast string.
            holder.binding.broadcast.text = if (matchItem.tv.isNullOrBlank()) {
                holder.itemView.context.getString(R.string.no_broadcast)
            } else {
                matchItem.tv
            }

            // Glide loads the logo asynchronously into the recycled image view, so each bind
            // replaces any earlier load for that view.
            Glide.with(holder.itemView.context).load(
                TeamUtil.getTeamLogo40(matchItem.tcodeH)
            ).into(holder.binding.homeLogo)

            Glide.with(holder.itemView.context).load(
                TeamUtil.getTeamLogo40(matchItem.tcodeA)
            ).into(holder.binding.awayLogo)
        } else if (holder is PlayViewHolder) {
            val matchItem = listInfo!![position - 1]

            if (matchItem.usingGameName != null) {
                holder.binding.gameName.text = matchItem.usingGameName
                holder.binding.gameName.visibility = View.VISIBLE
            } else {
                holder.binding.gameName.visibility = View.GONE
            }
            holder.binding.stadium.text = matchItem.stadiumname

            holder.binding.gameDate.text = DateUtil.convertGameDateToKblForm(
                matchItem.gameDate, matchItem.weekDay
            )

            holder.binding.time.text = DateUtil.convertGameTimeToKblForm(
                matchItem.gameStart
            )

            // There are three states: isStarted 0 means before the game, isStarted 1 with isEnded
            // 0 means live, and every other combination counts as finished.
            if (matchItem.isStarted == 0) {
                holder.binding.gameStatus.text = holder.itemView.context.resources.getString(
                    R.string.match_status1
                )
                holder.binding.gameStatus.background = holder.itemView.resources.getDrawable(
                    R.drawable.before_bg
                )
            } else if (matchItem.isStarted == 1 && matchItem.isEnded == 0) {
                holder.binding.gameStatus.text =
                    holder.itemView.context.resources.getString(R.string.match_status2)
                holder.binding.gameStatus.background = holder.itemView.resources.getDrawable(
                    R.drawable.live_bg
                )
            } else {
                holder.binding.gameStatus.text = holder.itemView.context.resources.getString(
                    R.string.match_status3
                )
                holder.binding.gameStatus.background = holder.itemView.resources.getDrawable(
                    R.drawable.after_bg
                )
            }

            Glide.with(holder.itemView.context).load(
                TeamUtil.getTeamLogo40(matchItem.tcodeH)
            ).into(holder.binding.homeLogo)

            Glide.with(holder.itemView.context).load(
                TeamUtil.getTeamLogo40(matchItem.tcodeA)
            ).into(holder.binding.awayLogo)

            // For example, scoreH 80 and scoreA 75 display as "80 : 75".
            holder.binding.matchScore.text = "${matchItem.scoreH} : ${matchItem.scoreA}"

            holder.binding.homeName.text = matchItem.tnameH
            holder.binding.awayName.text = matchItem.tnameA

            // Quarters one to four fill slots 1–4, and scoreeq fills slot 5, for each side.
            holder.binding.homeScore1.text = matchItem.qscoreh.scoreq1.toString()
            holder.binding.homeScore2.text = matchItem.qscoreh.scoreq2.toString()
            holder.binding.homeScore3.text = matchItem.qscoreh.scoreq3.toString()
            holder.binding.homeScore4.text = matchItem.qscoreh.scoreq4.toString()
            holder.binding.homeScore5.text = matchItem.qscoreh.scoreeq.toString()

            holder.binding.awayScore1.text = matchItem.qscorea.scoreq1.toString()
            holder.binding.awayScore2.text = matchItem.qscorea.scoreq2.toString()
            holder.binding.awayScore3.text = matchItem.qscorea.scoreq3.toString()
            holder.binding.awayScore4.text = matchItem.qscorea.scoreq4.toString()
            holder.binding.awayScore5.text = matchItem.qscorea.scoreeq.toString()

        } else if (holder is ScheduleCalendarTopViewHolder) {
            // The month is zero-padded, so month 3 shows as "03". The arrow handlers later parse
            // these texts back as their starting point.
            holder.binding.yearText.text = "$selectedYear"
            holder.binding.monthText.text = String.format("%02d", selectedMonth)
            // The year and the padded month join into a six-digit number that sorts by year, then
            // month; for example, month 3 adds "03" after the four-digit year. The left arrow
            // stays enabled only while this number is after the season's start month, and the
            // right arrow only while it is before the end month, so each is disabled at its bound.
            // If seasonDuration is unset, the !! throws.
            holder.binding.leftArrow.isEnabled = (
                    (selectedYear.toString() + String.format(
                        "%02d", selectedMonth
                    )).toInt() > seasonDuration?.startDate?.substring(0, 6)?.toInt()!!)
            holder.binding.rightArrow.isEnabled = (
                    (selectedYear.toString() + String.format(
                        "%02d", selectedMonth
                    )).toInt() < seasonDuration?.endDate?.substring(0, 6)?.toInt()!!)
        } else if (holder is ScheduleCalendarViewHolder) {
        } else if (holder is MatchListViewHolder) {
            // A null listInfo throws here. getItemCount returns 0 in that case, though, so no row
            // is bound.
            if (listInfo!!.isNotEmpty()) {
                val matchItem = listInfo!![position]

                // The mode buttons sit inside this row. They show only on the first row, and only
                // when that row has a game name. Every other case hides them, because a recycled
                // holder may keep the visibility from an earlier bind.
                if (matchItem.usingGameName != null ) {
                    holder.binding.gameName.text = matchItem.usingGameName
                    holder.binding.gameNameLayout.visibility = View.VISIBLE
                    if (position == 0) {
                        holder.binding.calendarButton.visibility = View.VISIBLE
                        holder.binding.listButton.visibility = View.VISIBLE
                    } else {
                        holder.binding.calendarButton.visibility = View.GONE
                        holder.binding.listButton.visibility = View.GONE
                    }

                } else {
                    holder.binding.gameNameLayout.visibility = View.GONE
                    holder.binding.calendarButton.visibility = View.GONE
                    holder.binding.listButton.visibility = View.GONE
                }

                holder.binding.stadium.text = matchItem.stadiumname
                // The date and the start time are joined with one space onto a single line.
                holder.binding.gameDate.text = DateUtil.convertGameDateToKblForm(
                    matchItem.gameDate, matchItem.weekDay
                ) + " " + DateUtil.convertGameTimeToKblForm(
                    matchItem.gameStart
                )

                Glide.with(holder.itemView.context).load(
                    TeamUtil.getTeamLogo40(matchItem.tcodeA)
                ).into(holder.binding.awayTeamLogo)
                Glide.with(holder.itemView.context).load(
                    TeamUtil.getTeamLogo40(matchItem.tcodeH)
                ).into(holder.binding.homeTeamLogo)

                holder.binding.homeTeamName.text = matchItem.tnameH
                holder.binding.awayTeamName.text = matchItem.tnameA

                // Each branch sets every view that the other branch changes, because recycled
                // holders keep the visibility and color from their last bind.
                if (matchItem.isStarted == 0) {   // 경기 전
                    holder.binding.matchStatus.text = holder.itemView.context.getString(
                        R.string.match_status1
                    )
                    holder.binding.buttonLayout.visibility = View.GONE
                    holder.binding.awayScore.visibility = View.GONE
                    holder.binding.homeScore.visibility = View.GONE
                    holder.binding.vsLayout.visibility = View.VISIBLE
                    holder.binding.matchStatus.setTextColor(
                        holder.itemView.context.getColor(R.color.gray_500)
                    )
                    holder.binding.broadcastText.visibility = View.VISIBLE
                    holder.binding.broadcastText.text =
                        if (matchItem.tv.isNullOrBlank())
                            holder.itemView.context.getString(R.string.no_broadcast)
                        else
                            matchItem.tv
                } else {    // 경기 후 or 경기 중
                    holder.binding.buttonLayout.visibility = View.VISIBLE
                    holder.binding.awayScore.visibility = View.VISIBLE
                    holder.binding.homeScore.visibility = View.VISIBLE
                    holder.binding.vsLayout.visibility = View.GONE

                    holder.binding.homeScore.text = matchItem.scoreH.toString()
                    holder.binding.awayScore.text = matchItem.scoreA.toString()
                    holder.binding.broadcastText.visibility = View.GONE
                    // The listener is set again on each bind so that its closure captures this
                    // row's match. liveUrl may be null and is passed on as it is.
                    holder.binding.broadcastButton.setOnClickListener {
                        clickBroadcastItem?.onClick(matchItem.liveUrl)
                    }
                    // Live rows label the button for a live broadcast and finished rows label it
                    // for highlights. Both send the same liveUrl.
                    if (matchItem.isEnded == 0) {     // 경기 종료 x
                        holder.binding.matchStatus.text = holder.itemView.context.getString(
                            R.string.match_status2
                        )
                        holder.binding.matchStatus.setTextColor(
                            holder.itemView.context.getColor(R.color.live_highlight)
                        )
                        holder.binding.broadcastButtonText.text =
                            holder.itemView.context.getString(R.string.naver_broadcast)
                    } else {
                        holder.binding.matchStatus.text = holder.itemView.context.getString(
                            R.string.match_status3
                        )
                        holder.binding.matchStatus.setTextColor(
                            holder.itemView.context.getColor(R.color.gray_500)
                        )
                        holder.binding.broadcastButtonText.text =
                            holder.itemView.context.getString(R.string.naver_highlight)
                    }
                }
            }
        }
    }

    /**
     * List mode counts the matches; a null list becomes 0 through the caught NullPointerException
     * from !!. Calendar mode always has two rows: the header and the calendar.
     */
    override fun getItemCount(): Int {
        if (isList) {
            return try {
                listInfo!!.size
            } catch (_: Exception) {
                0
            }
        } else {
            return 2
        }
    }

    /**
     * Pushes the selected month into the nested calendar: the weekday of the first day, the last
     * day of the month, the year-month key built the same way as in the arrow checks, and the
     * whole calendarInfo map. Callers pair it with notifyDataSetChanged so the header also
     * refreshes.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCalendar() {
        teamDetailCalendarAdapter.updateDate(
            DateUtil.getDayOfWeek(selectedYear, selectedMonth, 1),
            DateUtil.getLastDay(selectedYear, selectedMonth, 1),
            selectedYear.toString() + String.format("%02d", selectedMonth),
            calendarInfo
        )
    }

    /**
     * Replaces both data sets by reference and redraws every row. The nested calendar is not
     * refreshed here; that waits for the next updateCalendar call.
     */
    fun updateInfo(
        listInfo: ArrayList<Match.Match>,
        calendarInfo: HashMap<String, Match.Match>
    ) {
        this.listInfo = listInfo
        this.calendarInfo = calendarInfo

        notifyDataSetChanged()
    }

    /**
     * A single-method interface, so callers can pass a Kotlin lambda. It fires for taps on list
     * rows and on calendar cells.
     */
    fun interface ClickMatchItem {
        fun onClick(match: Match.Match)
    }

    fun setClickMatchItem(clickMatchItem: ClickMatchItem) {
        this.clickMatchItem = clickMatchItem
    }

    /**
     * Exposes the current mode to the host.
     */
    fun getIsList(): Boolean {
        return isList
    }

    /**
     * Returns the same list instance that was passed to updateInfo, or null before the first call.
     */
    fun getMatchInfo(): ArrayList<Match.Match>? {
        return listInfo
    }

    /**
     * Must be called before calendar mode is entered or the calendar header is created, since
     * those paths read the bounds with !!.
     */
    fun updateSeasonDuration(seasonDuration: Season.Duration) {
        this.seasonDuration = seasonDuration
    }

    /**
     * The url is the match's liveUrl and may be null.
     */
    fun interface ClickBroadcastItem {
        fun onClick(url: String?)
    }

    fun setClickBroadcastItem(clickBroadcastItem: ClickBroadcastItem) {
        this.clickBroadcastItem = clickBroadcastItem
    }

    /**
     * Uses adapterPosition directly as the index into listInfo. When the holder has no current
     * position, NO_POSITION (-1) is returned and the tap is dropped.
     */
    private fun onMatchItemClick(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val matchItem = listInfo!![position]
        clickMatchItem?.onClick(matchItem)
    }

    /**
     * Holder for an upcoming-match row; a tap anywhere on the row goes through onMatchItemClick.
     */
    inner class ExpectedViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val binding = ItemTeamDetailMatchExpectedBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                onMatchItemClick(this.adapterPosition)
            }
        }
    }

    /**
     * Holder for a started or finished match row with quarter scores; taps go through
     * onMatchItemClick, as in ExpectedViewHolder.
     */
    inner class PlayViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val binding = ItemTeamDetailMatchPlayBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                onMatchItemClick(this.adapterPosition)
            }
        }
    }

    /**
     * Holder for list-mode rows. Only the detail button reports the match; the row's calendar
     * button switches the whole adapter to calendar mode.
     */
    inner class MatchListViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val binding = ItemTeamDetailMatchListBinding.bind(view)

        init {
            binding.matchDetailButton.setOnClickListener {
                onMatchItemClick(this.adapterPosition)
            }

            // Does nothing when the button is already selected.
            binding.calendarButton.setOnClickListener {
                if (!binding.calendarButton.isSelected) {
                    // The month is chosen fresh on each switch, whereas the header's init keeps
                    // any nonzero month chosen earlier.
                    isList = false
                    // The comparisons are inclusive, so the season's first and last days also
                    // open today's month.
                    selectedYear = if (seasonDuration!!.startDate.toInt() <= DateUtil.getToday()
                            .toInt() && seasonDuration!!.endDate.toInt() >= DateUtil.getToday()
                            .toInt()
                    ) {
                        DateUtil.getNowDate("year")
                    } else {
                        // Outside the season, the calendar opens on the season's last month:
                        // characters 0–3 of endDate give the year, and characters 4–5 give the
                        // month.
                        seasonDuration!!.endDate.substring(0, 4).toInt()
                    }
                    selectedMonth = if (seasonDuration!!.startDate.toInt() <= DateUtil.getToday()
                            .toInt() && seasonDuration!!.endDate.toInt() >= DateUtil.getToday()
                            .toInt()
                    ) {
                        DateUtil.getNowDate("month")
                    } else {
                        seasonDuration!!.endDate.substring(4, 6).toInt()
                    }
                    // Refreshes the nested calendar first, then redraws so that getItemCount and
                    // getItemViewType switch to the two calendar rows.
                    updateCalendar()
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class ScheduleCalendarViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val binding = ItemTeamDetailScheduleCalendarBinding.bind(view)

        init {
            // Seven columns, one per weekday. The nested adapter and its click forwarder are
            // attached once per holder. onBindViewHolder leaves this row alone because
            // updateCalendar already feeds it.
            binding.calendarView.adapter = teamDetailCalendarAdapter
            binding.calendarView.layoutManager = GridLayoutManager(view.context, 7)
            // Clips the children to the outline of the root's background.
            binding.root.clipToOutline = true

            // Calendar cell taps use the outer clickMatchItem, read at tap time, so a callback set
            // later still applies.
            teamDetailCalendarAdapter.setClickMatchItem(object :
                TeamDetailCalendarAdapter.ClickCalendarMatchItem {
                override fun onClick(match: Match.Match) {
                    clickMatchItem?.onClick(match)
                }
            })
        }
    }

    /**
     * Header row for calendar mode: it shows the year and month, steps through months within the
     * season, jumps to today and switches back to list mode.
     */
    inner class ScheduleCalendarTopViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val binding = ItemTeamDetailScheduleCalendarTopBinding.bind(view)

        init {
            // Fills the month only on first use, so a holder created again keeps the chosen month.
            // This check is strict, so on the season's first or last day it opens the end month.
            @SuppressLint("SetTextI18n")
            if (selectedYear == 0) {
                selectedYear = if (seasonDuration!!.startDate.toInt() < DateUtil.getToday()
                        .toInt() && seasonDuration!!.endDate.toInt() > DateUtil.getToday()
                        .toInt()
                ) {
                    DateUtil.getNowDate("year")
                } else {
                    seasonDuration!!.endDate.substring(0, 4).toInt()
                }
            }
            if (selectedMonth == 0) {
                selectedMonth = if (seasonDuration!!.startDate.toInt() < DateUtil.getToday()
                        .toInt() && seasonDuration!!.endDate.toInt() > DateUtil.getToday()
                        .toInt()
                ) {
                    DateUtil.getNowDate("month")
                } else {
                    seasonDuration!!.endDate.substring(4, 6).toInt()
                }
            }

            // Sets the arrows' initial state. onBindViewHolder computes the same values again on
            // each bind.
            binding.leftArrow.isEnabled = (
                    (selectedYear.toString() + String.format(
                        "%02d", selectedMonth
                    )).toInt() > seasonDuration?.startDate?.substring(0, 6)?.toInt()!!)
            binding.rightArrow.isEnabled =
                (
                        (selectedYear.toString() + String.format(
                            "%02d", selectedMonth
                        )).toInt() < seasonDuration?.endDate?.substring(0, 6)?.toInt()!!)

            binding.leftArrow.setOnClickListener {
                // The starting month is parsed back from the displayed texts, which
                // onBindViewHolder sets from the fields.
                val tempYear = Integer.parseInt(binding.yearText.text.toString())
                val tempMonth = Integer.parseInt(binding.monthText.text.toString())

                // These locals shadow the fields, so the fields are written explicitly through
                // this@TeamDetailMatchAdapter below.
                var selectedYear = tempYear
                var selectedMonth = tempMonth

                // January wraps to December of the previous year: month 1 becomes 12 and the year
                // drops by one.
                if (tempMonth == 1) {
                    selectedYear = tempYear - 1
                    selectedMonth = 12
                } else {
                    selectedMonth = tempMonth - 1
                }

                this@TeamDetailMatchAdapter.selectedYear = selectedYear
                this@TeamDetailMatchAdapter.selectedMonth = selectedMonth

                // Both arrow states are recomputed from the new month, so a step onto a season
                // bound disables further steps in that direction.
                binding.leftArrow.isEnabled = (
                        (selectedYear.toString() + String.format(
                            "%02d", selectedMonth
                        )).toInt() > seasonDuration?.startDate?.substring(0, 6)?.toInt()!!)
                binding.rightArrow.isEnabled = (
                        (selectedYear.toString() + String.format(
                            "%02d", selectedMonth
                        )).toInt() < seasonDuration?.endDate?.substring(0, 6)?.toInt()!!)
                updateCalendar()
                // Redraws so the header binds the new year and month texts that the next arrow tap
                // will parse.
                notifyDataSetChanged()
            }
            binding.rightArrow.setOnClickListener {
                val tempYear = Integer.parseInt(binding.yearText.text.toString())
                val tempMonth = Integer.parseInt(binding.monthText.text.toString())

                var selectedYear = tempYear
                var selectedMonth = tempMonth

                // December wraps to January of the next year: month 12 becomes 1 and the year
                // rises by one.
                if (tempMonth == 12) {
                    selectedYear = tempYear + 1
                    selectedMonth = 1
                } else {
                    selectedMonth = tempMonth + 1
                }
                this@TeamDetailMatchAdapter.selectedYear = selectedYear
                this@TeamDetailMatchAdapter.selectedMonth = selectedMonth

                binding.leftArrow.isEnabled = (
                        (selectedYear.toString() + String.format(
                            "%02d", selectedMonth
                        )).toInt() > seasonDuration?.startDate?.substring(0, 6)?.toInt()!!)
                binding.rightArrow.isEnabled = (
                        (selectedYear.toString() + String.format(
                            "%02d", selectedMonth
                        )).toInt() < seasonDuration?.endDate?.substring(0, 6)?.toInt()!!)
                updateCalendar()
                notifyDataSetChanged()
            }
            // This check is inclusive, so the today button also appears on the season's first and
            // last days.
            if (seasonDuration?.startDate?.toInt()!! <= DateUtil.getToday().toInt() &&
                seasonDuration?.endDate?.toInt()!! >= DateUtil.getToday().toInt()
            ) {
                // Jumps to today's month. This listener is installed only when today lies within
                // the season, and that is the only branch that shows the button.
                binding.todayButton.setOnClickListener {
                    this@TeamDetailMatchAdapter.selectedYear = DateUtil.getNowDate("year")
                    this@TeamDetailMatchAdapter.selectedMonth = DateUtil.getNowDate("month")

                    // No locals shadow the fields in this listener, so selectedYear and
                    // selectedMonth here are the adapter fields just set.
                    binding.leftArrow.isEnabled = (
                            (selectedYear.toString() + String.format(
                                "%02d", selectedMonth
                            )).toInt() > seasonDuration?.startDate?.substring(0, 6)?.toInt()!!)
                    binding.rightArrow.isEnabled = (
                            (selectedYear.toString() + String.format(
                                "%02d", selectedMonth
                            )).toInt() < seasonDuration?.endDate?.substring(0, 6)?.toInt()!!)
                    updateCalendar()
                    notifyDataSetChanged()
                }
                binding.todayButton.visibility = View.VISIBLE
            } else {
                binding.todayButton.visibility = View.GONE
            }

            // Switching back to list mode leaves selectedYear and selectedMonth unchanged. The
            // host activity is then asked to update its scroll, and the context must be a
            // TeamDetailActivity or the cast throws.
            binding.listButton.setOnClickListener {
                if (!binding.listButton.isSelected) {
                    isList = true
                    notifyDataSetChanged()
                    (binding.root.context as TeamDetailActivity).updateScroll()
                }
            }
        }
    }

    /**
     * Header row with the list and calendar mode buttons; each handler acts only when its button
     * is not already selected.
     */
    inner class ScheduleTopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemTeamDetailScheduleTopBinding.bind(view)

        init {
            binding.listButton.setOnClickListener {
                if (!binding.listButton.isSelected) {
                    isList = true
                    notifyDataSetChanged()
                    (binding.root.context as TeamDetailActivity).updateScroll()
                }
            }
            binding.calendarButton.setOnClickListener {
                // Month choice: today's month only when today is strictly inside the season, else
                // the season's end month.
                if (!binding.calendarButton.isSelected) {
                    isList = false
                    selectedYear = if (seasonDuration!!.startDate.toInt() < DateUtil.getToday()
                            .toInt() && seasonDuration!!.endDate.toInt() > DateUtil.getToday()
                            .toInt()
                    ) {
                        DateUtil.getNowDate("year")
                    } else {
                        seasonDuration!!.endDate.substring(0, 4).toInt()
                    }
                    selectedMonth = if (seasonDuration!!.startDate.toInt() < DateUtil.getToday()
                            .toInt() && seasonDuration!!.endDate.toInt() > DateUtil.getToday()
                            .toInt()
                    ) {
                        DateUtil.getNowDate("month")
                    } else {
                        seasonDuration!!.endDate.substring(4, 6).toInt()
                    }
                    updateCalendar()
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * List mode returns TYPE_LIST for every row. Calendar mode returns the header type for row 0
     * and the calendar type for row 1, matching the count of 2 from getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isList) {
            Config.TeamDetailMatchType.TYPE_LIST
        } else {
            if (position == 0) {
                Config.TeamDetailMatchType.TYPE_MATCH_CALENDAR_TOP
            } else {
                Config.TeamDetailMatchType.TYPE_MATCH_CALENDAR
            }
        }
    }
}
