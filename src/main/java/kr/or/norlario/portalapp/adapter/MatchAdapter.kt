/*
 * Drives a RecyclerView screen of matches made of three fixed header rows (filter labels, a
 * year/month selector, a list/calendar toggle), followed by one row per Match in list mode, a
 * single "no match" row when the list is empty, or a single row hosting a shared CalendarAdapter
 * grid in calendar mode. updateList stores the matches and labels, groups the matches by day into
 * calendarInfo for the calendar, and refreshes every row. updateBookmarkInfo patches one match's
 * bookmark flag in place. selectedYear and selectedMonth are shared by every year/month row, the
 * calendar and the public getters, and 0 means the current date is used instead. User taps update
 * this state and are reported out through the optional Click* listeners; the arrow, today and
 * view-toggle controls do nothing until setClickButton has been called.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ItemMatchButtonsBinding
import kr.or.norlario.portalapp.databinding.ItemMatchCalendarBinding
import kr.or.norlario.portalapp.databinding.ItemMatchExpectedBinding
import kr.or.norlario.portalapp.databinding.ItemMatchListBinding
import kr.or.norlario.portalapp.databinding.ItemMatchNoInfoBinding
import kr.or.norlario.portalapp.databinding.ItemMatchPlayBinding
import kr.or.norlario.portalapp.databinding.ItemMatchTopBinding
import kr.or.norlario.portalapp.databinding.ItemMatchYearMonthBinding
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.view.StickyHeader.StickyItem

/**
 * isList picks the starting mode and is later flipped by the toggle row. StickyHeaderHandler is
 * satisfied by handing the sticky header library whatever typeList was last passed to
 * updateTypeList.
 */
class MatchAdapter(private var isList: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderHandler {
    /**
     * Stays null until updateList runs. Match rows, onClickMatchItem and updateBookmarkInfo
     * dereference it with !!, so binding or clicking a match row before the first updateList
     * throws.
     */
    private var matchList: ArrayList<Match.Match>? = null
    /**
     * Keys are the two-character day-of-month taken from gameDate, such as "05", and each value
     * holds that day's matches in list order. The map is handed to calendarAdapter by
     * updateCalendar.
     */
    private var calendarInfo: HashMap<String, ArrayList<Match.Match>> = hashMapOf()
    /**
     * Every YearMonthViewHolder ever created is appended here and never removed. The arrow and
     * today handlers rewrite the text of all of them, so rows that are not currently bound still
     * show the new month when they are reused.
     */
    private var holderList = arrayListOf<YearMonthViewHolder>()
    /**
     * 0 means no month has been chosen yet. The first YearMonthViewHolder fills these two fields
     * with the current year and month, and getSelectedYear and getSelectedMonth fall back to the
     * current date while they are still 0.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    /**
     * Mirrors likeMatchSwitch and is read by the owner through getIsMatchLike; the adapter itself
     * does not filter on it.
     */
    private var isLike = false
    private var typeList: List<StickyItem>? = null

    /**
     * One CalendarAdapter serves every CalendarViewHolder. Its contents change only when
     * updateCalendar pushes the selected month and calendarInfo into it.
     */
    private var calendarAdapter = CalendarAdapter()

    /**
     * Shown in the top row until updateList replaces them.
     */
    private var matchText: String = "모두보기"
    private var teamText: String = "KBL 연맹"


    /**
     * Each view type maps to its own layout and holder class. A type not listed here throws a
     * RuntimeException instead of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        when (viewType) {
            Config.MatchType.TOP_BUTTON -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_top, parent, false)
                vh = TopViewHolder(view)
            }
            Config.MatchType.YEAR_MONTH -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_year_month, parent, false)
                val yearMonthHolder = YearMonthViewHolder(view)
                // The holder is recorded before it is returned so that month changes made from any
                // year/month row can reach it.
                holderList.add(yearMonthHolder)
                vh = yearMonthHolder
            }
            Config.MatchType.AFTER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_play, parent, false)
                vh = AfterMatchViewHolder(view)
            }
            Config.MatchType.BEFORE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_expected, parent, false)
                vh = BeforeMatchViewHolder(view)
            }
            Config.MatchType.CALENDAR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_calendar, parent, false)
                vh = CalendarViewHolder(view)
            }
            Config.MatchType.NO_MATCH -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_no_info, parent, false)
                vh = NoMatchViewHolder(view)
            }
            Config.MatchType.LIST -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_list, parent, false)
                vh = MatchListViewHolder(view)
            }
            Config.MatchType.BUTTON -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_buttons, parent, false)
                vh = MatchButtonViewHolder(view)
            }
            else -> throw RuntimeException("no match items")
        }
        return vh
    }

    /**
     * Picks the bind logic by holder class. Match rows turn the adapter position into a matchList
     * index by subtracting the number of rows placed above them. Every branch sets both states of
     * each visibility, text and listener, because holders are recycled between different matches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopViewHolder -> {
                holder.binding.apply {
                    matchText.text = this@MatchAdapter.matchText
                    teamText.text = this@MatchAdapter.teamText
                }
            }
            is BeforeMatchViewHolder -> {
                if (matchList!!.isNotEmpty()) {
                    // The index is position - 2 here, so position 2 reads the first match.
                    val match = matchList!![position - 2]
                    holder.binding.apply {
                        gameDate.text = DateUtil.convertGameDateToKblForm(match.gameDate, match.weekDay)
                        time.text = DateUtil.convertGameTimeAndStadiumToKblForm(match.gameStart, match.stadiumname)
                        // Blank or null tv falls back to the no_broadcast string.
                        broadcast.text = if (!match.tv.isNullOrBlank()) {
                            match.tv
                        } else {
                            holder.itemView.context.getString(R.string.no_broadcast)
                        }

                        Glide.with(holder.itemView.context).load(TeamUtil.getTeamLogo40(match.tcodeH)).into(homeLogo)
                        Glide.with(holder.itemView.context).load(TeamUtil.getTeamLogo40(match.tcodeA)).into(awayLogo)

                        // seasonGrade 2 shows dLeagueLayout with the season category name. Other
                        // grades hide it so that a recycled view does not keep a stale label.
                        if (match.seasonGrade == 2) {
                            dLeagueLayout.visibility = View.VISIBLE
                            dLeagueLayout.text = match.seasonCategoryName
                        } else {
                            dLeagueLayout.visibility = View.GONE
                        }
                    }
                }
            }
            is AfterMatchViewHolder -> {
                if (matchList!!.isNotEmpty()) {
                    val match = matchList!![position - 2]
                    holder.binding.apply {
                        stadium.text = match.stadiumname
                        gameDate.text = DateUtil.convertGameDateToKblForm(match.gameDate, match.weekDay)
                        time.text = DateUtil.convertGameTimeToKblForm(match.gameStart)

                        // The status is decided in three steps: isStarted 0 means not started;
                        // started with isEnded 0 means live; any other combination falls to the
                        // finished style. Live and finished rows both route the broadcast tap to
                        // clickBroadcastItem.
                        if (match.isStarted == 0) {
                            gameStatus.text = holder.itemView.context.resources.getString(R.string.match_status1)
                            gameStatus.background = holder.itemView.resources.getDrawable(R.drawable.before_bg)
                        } else if (match.isStarted == 1 && match.isEnded == 0) {
                            gameStatus.text = holder.itemView.context.resources.getString(R.string.match_status2)
                            gameStatus.background = holder.itemView.resources.getDrawable(R.drawable.live_bg)

                            broadcastTitle.text = holder.itemView.context.resources.getString(R.string.naver_broadcast)
                            broadcastLayout.setOnClickListener {
                                this@MatchAdapter.clickBroadcastItem?.onClick(match)
                            }
                        } else {
                            gameStatus.text = holder.itemView.context.resources.getString(R.string.match_status3)
                            gameStatus.background = holder.itemView.resources.getDrawable(R.drawable.after_bg)

                            broadcastTitle.text = holder.itemView.context.resources.getString(R.string.naver_highlight)
                            broadcastLayout.setOnClickListener {
                                this@MatchAdapter.clickBroadcastItem?.onClick(match)
                            }
                        }

                        // For seasonGrade 2 this block overrides the title and listener set above.
                        // A started game appends the season category name, with "리그 " removed, in
                        // parentheses and sends only gmkey to clickDLeagueBroadcastItem. A game
                        // that has not started shows the category name, hides moreImg and drops
                        // the click listener.
                        if (match.seasonGrade == 2) {
                            if (match.isStarted == 1) {
                                if (match.isEnded == 0) {
                                    broadcastTitle.text = "${holder.itemView.context.resources.getString(R.string.naver_broadcast)}(${match.seasonCategoryName.replace("리그 ", "")})"
                                } else {
                                    broadcastTitle.text = "${holder.itemView.context.resources.getString(R.string.naver_highlight)}(${match.seasonCategoryName.replace("리그 ", "")})"
                                }

                                moreImg.visibility = View.VISIBLE
                                broadcastLayout.setOnClickListener {
                                    this@MatchAdapter.clickDLeagueBroadcastItem?.onClick(match.gmkey)
                                }
                            } else {
                                broadcastTitle.text = match.seasonCategoryName
                                moreImg.visibility = View.GONE
                                broadcastLayout.setOnClickListener(null)
                            }
                        } else {
                            moreImg.visibility = View.VISIBLE
                        }

                        Glide.with(holder.itemView.context).load(TeamUtil.getTeamLogo40(match.tcodeH)).into(homeLogo)
                        Glide.with(holder.itemView.context).load(TeamUtil.getTeamLogo40(match.tcodeA)).into(awayLogo)
                        matchScore.text = "${match.scoreH} : ${match.scoreA}"

                        homeName.text = match.tnameH
                        awayName.text = match.tnameA
                        // The five home and five away cells take scoreq1 to scoreq4 and then
                        // scoreeq, so the fifth cell shows scoreeq.
                        homeScore1.text = match.qscoreh.scoreq1.toString()
                        homeScore2.text = match.qscoreh.scoreq2.toString()
                        homeScore3.text = match.qscoreh.scoreq3.toString()
                        homeScore4.text = match.qscoreh.scoreq4.toString()
                        homeScore5.text = match.qscoreh.scoreeq.toString()
                        awayScore1.text = match.qscorea.scoreq1.toString()
                        awayScore2.text = match.qscorea.scoreq2.toString()
                        awayScore3.text = match.qscorea.scoreq3.toString()
                        awayScore4.text = match.qscorea.scoreq4.toString()
                        awayScore5.text = match.qscorea.scoreeq.toString()
                    }
                }
            }
            is YearMonthViewHolder -> {
                // Both values come from the adapter-wide selection, not from the row, and the
                // month is zero-padded: 3 becomes "03".
                holder.binding.apply {
                    yearText.text = selectedYear.toString()
                    monthText.text = "%02d".format(selectedMonth)
                }
            }
            is CalendarViewHolder -> {
            }
            is NoMatchViewHolder -> {
            }
            is MatchListViewHolder -> {
                if (matchList!!.isNotEmpty()) {
                    // The three header rows come first, so position 3 maps to index 0 and position
                    // size + 2 maps to the last match.
                    val match = matchList!![position - 3]
                    holder.binding.apply {
                        stadium.text = match.stadiumname
                        gameDate.text = "${DateUtil.convertGameDateToKblForm(match.gameDate, match.weekDay)} ${DateUtil.convertGameTimeToKblForm(match.gameStart)}"

                        Glide.with(holder.itemView.context).load(TeamUtil.getTeamLogo40(match.tcodeA)).into(awayTeamLogo)
                        Glide.with(holder.itemView.context).load(TeamUtil.getTeamLogo40(match.tcodeH)).into(homeTeamLogo)

                        homeTeamName.text = match.tnameH
                        awayTeamName.text = match.tnameA

                        broadcastText.text = if (!match.tv.isNullOrBlank()) {
                            match.tv
                        } else {
                            holder.itemView.context.getString(R.string.no_broadcast)
                        }

                        broadcastButton.setOnClickListener {
                            this@MatchAdapter.clickBroadcastItem?.onClick(match)
                        }

                        // The position captured at bind time is passed to onClickMatchItem, which
                        // applies the same minus-3 offset.
                        matchDetailButton.setOnClickListener {
                            onClickMatchItem(position)
                        }

                        // A game that has not started hides both scores, shows the vs layout and
                        // turns the button into a ticket reservation button. Once started, scores
                        // replace the vs layout and the button switches to live broadcast or
                        // review, depending on isEnded.
                        if (match.isStarted == 0) {
                            matchStatus.text = holder.itemView.context.getString(R.string.match_status1)
                            matchStatus.setTextColor(root.context.resources.getColor(R.color.gray_500))
                            awayScore.visibility = View.GONE
                            homeScore.visibility = View.GONE
                            vsLayout.visibility = View.VISIBLE
                            matchStatus.setTextColor(holder.itemView.context.getColor(R.color.gray_500))
                            broadcastButtonText.text = holder.itemView.context.getString(R.string.match_reserve_ticket)
                            broadcastButton.background =
                                root.context.resources.getDrawable(R.drawable.match_button1)
                            broadcastButtonText.setTextColor(holder.itemView.context.getColor(R.color.white))
                        } else {
                            awayScore.visibility = View.VISIBLE
                            homeScore.visibility = View.VISIBLE
                            vsLayout.visibility = View.GONE
                            homeScore.text = match.scoreH.toString()
                            awayScore.text = match.scoreA.toString()

                            if (match.isEnded == 0) {
                                matchStatus.text = holder.itemView.context.getString(R.string.match_status2)
                                matchStatus.setTextColor(holder.itemView.context.getColor(R.color.live_highlight))
                                broadcastButtonText.text = holder.itemView.context.getString(R.string.match_live_broadcast)
                                broadcastButton.background =
                                    root.context.resources.getDrawable(R.drawable.match_button3)
                                broadcastButtonText.setTextColor(holder.itemView.context.getColor(R.color.white))
                            } else {
                                matchStatus.text = holder.itemView.context.getString(R.string.match_status3)
                                matchStatus.setTextColor(holder.itemView.context.getColor(R.color.kbl_pb_400))
                                broadcastButtonText.text = holder.itemView.context.getString(R.string.match_review)
                                broadcastButton.background =
                                    root.context.resources.getDrawable(R.drawable.match_button4)
                                broadcastButtonText.setTextColor(holder.itemView.context.getColor(R.color.black))
                            }
                        }

                        // For seasonGrade 2 the broadcast button appears only after the game has
                        // started, and its tap is rerouted to clickDLeagueBroadcastItem with
                        // gmkey. Other grades always show the button with the listener set
                        // earlier.
                        if (match.seasonGrade == 2) {
                            dLeagueLayout.visibility = View.VISIBLE
                            if (match.isStarted == 1) {
                                broadcastButton.setOnClickListener {
                                    this@MatchAdapter.clickDLeagueBroadcastItem?.onClick(match.gmkey)
                                }

                                broadcastButton.visibility = View.VISIBLE
                            } else {
                                broadcastButton.visibility = View.GONE
                            }
                        } else {
                            dLeagueLayout.visibility = View.GONE
                            broadcastButton.visibility = View.VISIBLE
                        }

                        // The heart is selected only when bookmarkFlag is exactly 1.
                        matchLikeButton.isSelected = match.bookmarkFlag == 1
                        matchLikeButton.setOnClickListener {
                            // The flag passed is the value before the tap, and !! throws if
                            // bookmarkFlag is null.
                            this@MatchAdapter.clickLikeButton?.onClick(match.gmkey, match.bookmarkFlag!!)
                        }

                        // Extra bottom space under the last match item
                        if (matchList!!.indexOf(match) == matchList!!.size - 1) {
                            val layoutParams = root.layoutParams as RecyclerView.LayoutParams
                            layoutParams.bottomMargin = SizeUtil.dpToPx(root.context, 60f).toInt()
                            root.layoutParams = layoutParams
                        } else {
                            // The margin is reset to 0 because a recycled view may still carry the
                            // 60dp margin from an earlier last row. indexOf finds the first equal
                            // element, so the check relies on each match being distinct.
                            val layoutParams = root.layoutParams as RecyclerView.LayoutParams
                            layoutParams.bottomMargin = SizeUtil.dpToPx(root.context, 0f).toInt()
                            root.layoutParams = layoutParams
                        }
                    }
                }
            }
            is MatchButtonViewHolder -> {
            }
        }
    }

    /**
     * In list mode there are three header rows plus either one row per match or a single no-match
     * row: 5 matches give 8 rows and an empty or null list gives 4. Calendar mode always gives 4,
     * with the calendar as the fourth row.
     */
    override fun getItemCount(): Int {
        if (isList) {
            return if (matchList.isNullOrEmpty()) {
                4
            } else {
                matchList!!.size + 3
            }
        } else {
            return 4
        }
    }

    /**
     * Positions 0 to 2 are always the same header rows. The type of every later position depends
     * on isList and on whether matchList has entries.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                Config.MatchType.TOP_BUTTON   // 탑
            }
            1 -> {
                Config.MatchType.YEAR_MONTH   // 년 월
            }
            2 -> {
                Config.MatchType.BUTTON   // 버튼
            }
            else -> {
                if (isList) {
                    if (matchList.isNullOrEmpty()) {
                        Config.MatchType.NO_MATCH   // 경기 x
                    } else {
                        Config.MatchType.LIST   // 경기 o
                    }
                } else {
                    Config.MatchType.CALENDAR   // 달력
                }
            }
        }
    }

    /**
     * Returns early for NO_POSITION, which a holder reports while it is detached or pending
     * layout. Any other position is treated as a list row, three rows below the match it shows.
     */
    private fun onClickMatchItem(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val match = matchList!![position - 3]
        this.clickMatchItem?.onClick(match)
    }

    /**
     * Replaces the data, rebuilds the day map from scratch and refreshes every row. Until it first
     * runs, calendarInfo is empty.
     */
    fun updateList(list: ArrayList<Match.Match>, matchText: String, teamText: String) {
        this.matchList = list
        this.matchText = matchText
        this.teamText = teamText
        // A fresh map on every call keeps days from a previously loaded month from lingering.
        this.calendarInfo = hashMapOf()
        list?.let {
            // Group matches by day of month (yyyyMMdd -> dd)
            for (match in list) {
                // Expects gameDate in yyyyMMdd form and takes characters 6 and 7 as the day, so a
                // value ending in "09" is grouped under "09". A gameDate shorter than 8 characters
                // throws StringIndexOutOfBoundsException.
                val day = match.gameDate.substring(6, 8)
                val dayMatches = calendarInfo[day]
                if (dayMatches == null) {
                    val newList = arrayListOf<Match.Match>()
                    newList.add(match)
                    calendarInfo[day] = newList
                } else {
                    dayMatches.add(match)
                    calendarInfo[day] = dayMatches
                }
            }
        }

        // The calendar is only rebuilt in calendar mode. In list mode it stays stale until the
        // calendar toggle calls updateCalendar itself.
        if (!isList) {
            updateCalendar()
        }

        notifyDataSetChanged()
    }

    /**
     * Sets bookmarkFlag to 1 or 0 on every match whose gmkey equals gmKey and refreshes only those
     * rows. It throws if updateList has never run.
     */
    fun updateBookmarkInfo(gmKey: String, flag: Boolean) {
        for ((idx, match) in matchList!!.withIndex()) {
            if (match.gmkey == gmKey) {
                match.bookmarkFlag = if (flag) 1 else 0
                // The three header rows come first, so match index 0 sits at adapter position 3.
                notifyItemChanged(idx + 3)
            }
        }
    }

    /**
     * The two filter areas report "league" and "team" to clickFilter, and they do nothing if no
     * listener is set.
     */
    inner class TopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMatchTopBinding.bind(view)

        init {
            binding.matchLayout.setOnClickListener {
                this@MatchAdapter.clickFilter?.onClickFilter("league")
            }

            binding.teamLayout.setOnClickListener {
                this@MatchAdapter.clickFilter?.onClickFilter("team")
            }
        }
    }

    /**
     * Owns the month navigation. The arrows step from whatever month and year the row currently
     * shows, the today button jumps to the current date, and tapping the year or month text asks
     * clickFilter for a "date" picker.
     */
    inner class YearMonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMatchYearMonthBinding.bind(view)

        init {
            // The first row created seeds the shared selection with the current date. Later rows
            // keep whatever is already selected, including a value set through setDate.
            if (this@MatchAdapter.selectedYear == 0) {
                this@MatchAdapter.selectedYear = DateUtil.getNowDate("year")
            }

            if (this@MatchAdapter.selectedMonth == 0) {
                this@MatchAdapter.selectedMonth = DateUtil.getNowDate("month")
            }
            binding.leftArrow.setOnClickListener {
                if (this@MatchAdapter.clickButton != null) {
                    // Both numbers are parsed back from the displayed text, so the text must
                    // always hold plain digits. Stepping back from "01" of year N gives month 12
                    // of year N - 1, and stepping forward from "12" gives month 1 of year N + 1.
                    var month = binding.monthText.text.toString().toInt()
                    var year = binding.yearText.text.toString().toInt()
                    if (month == 1) {
                        month = 12
                        year -= 1
                    } else {
                        month -= 1
                    }
                    this@MatchAdapter.selectedYear = year
                    this@MatchAdapter.selectedMonth = month
                    // The fields are written before the callback so that a listener calling
                    // getSelectedYear or getSelectedMonth sees the new month.
                    this@MatchAdapter.clickButton?.onClickButton()

                    // The text is rewritten on each recorded holder directly, without a notify
                    // call, so no row is rebound.
                    for (i in this@MatchAdapter.holderList) {
                        i.binding.monthText.text = "%02d".format(this@MatchAdapter.selectedMonth)
                        i.binding.yearText.text = this@MatchAdapter.selectedYear.toString()
                    }
                }
            }

            binding.rightArrow.setOnClickListener {
                if (this@MatchAdapter.clickButton != null) {
                    var month = binding.monthText.text.toString().toInt()
                    var year = binding.yearText.text.toString().toInt()
                    if (month == 12) {
                        month = 1
                        year += 1
                    } else {
                        month += 1
                    }
                    this@MatchAdapter.selectedYear = year
                    this@MatchAdapter.selectedMonth = month
                    this@MatchAdapter.clickButton?.onClickButton()
                    for (i in this@MatchAdapter.holderList) {
                        i.binding.monthText.text = "%02d".format(this@MatchAdapter.selectedMonth)
                        i.binding.yearText.text = this@MatchAdapter.selectedYear.toString()
                    }
                }
            }

            // Resets the selection to the current year and month, then notifies and relabels every
            // row the same way as the arrows.
            binding.todayButton.setOnClickListener {
                if (this@MatchAdapter.clickButton != null) {
                    this@MatchAdapter.selectedYear = DateUtil.getNowDate("year")
                    this@MatchAdapter.selectedMonth = DateUtil.getNowDate("month")
                    this@MatchAdapter.clickButton?.onClickButton()
                    for (i in this@MatchAdapter.holderList) {
                        i.binding.monthText.text = "%02d".format(this@MatchAdapter.selectedMonth)
                        i.binding.yearText.text = this@MatchAdapter.selectedYear.toString()
                    }
                }
            }

            (binding.yearText.parent as LinearLayout).setOnClickListener {
                // Tapping the year's parent opens the same "date" filter; the cast throws if that
                // parent is not a LinearLayout.
                this@MatchAdapter.clickFilter?.onClickFilter("date")
            }

            (binding.monthText.parent as LinearLayout).setOnClickListener {
                this@MatchAdapter.clickFilter?.onClickFilter("date")
            }
        }
    }

    /**
     * Sends calendarAdapter the weekday of the 1st and the last day of the selected month, the day
     * map and a key made of the year followed by the zero-padded month, so month 3 gives the year
     * digits then "03".
     */
    private fun updateCalendar() {
        calendarAdapter.updateDate(
            DateUtil.getDayOfWeek(selectedYear, selectedMonth, 1),
            DateUtil.getLastDay(selectedYear, selectedMonth, 1),
            calendarInfo,
            "${selectedYear}" + "%02d".format(selectedMonth)
        )
    }

    /**
     * Returns the current year while nothing has been selected, without storing it.
     */
    fun getSelectedYear(): Int {
        if (selectedYear == 0) {
            return DateUtil.getNowDate("year")
        } else {
            return selectedYear
        }
    }

    fun getSelectedMonth(): Int {
        if (selectedMonth == 0) {
            return DateUtil.getNowDate("month")
        } else {
            return selectedMonth
        }
    }

    /**
     * The sticky header library reads this list, which is null until updateTypeList is called.
     */
    override fun getAdapterData(): List<StickyItem>? {
        return typeList
    }

    fun getIsList(): Boolean {
        return isList
    }

    fun getIsMatchLike(): Boolean {
        return isLike
    }

    /**
     * Only stores the values. Displayed labels change on the next bind, and the calendar changes
     * on the next updateList or toggle to calendar mode.
     */
    fun setDate(year: Int, month: Int) {
        this.selectedYear = year
        this.selectedMonth = month
    }

    fun updateTypeList(list: List<StickyItem>) {
        this.typeList = list
    }

    /**
     * The initial selection state comes from isList at creation time. After that the two buttons
     * keep their own selected state in step with isList.
     */
    inner class MatchButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMatchButtonsBinding.bind(view)

        init {
            if (this@MatchAdapter.isList) {
                binding.calendarButton.isSelected = false
                binding.listButton.isSelected = true
            } else {
                binding.calendarButton.isSelected = true
                binding.listButton.isSelected = false
            }

            // Ignored when clickButton is unset or list mode is already on. Otherwise
            // notifyDataSetChanged makes getItemCount and getItemViewType re-evaluate with the new
            // mode.
            binding.listButton.setOnClickListener {
                if (this@MatchAdapter.clickButton != null) {
                    if (!binding.listButton.isSelected) {
                        binding.listButton.isSelected = true
                        binding.calendarButton.isSelected = false
                        this@MatchAdapter.isList = true
                        notifyDataSetChanged()
                    }
                }
            }

            binding.calendarButton.setOnClickListener {
                if (this@MatchAdapter.clickButton != null) {
                    if (!binding.calendarButton.isSelected) {
                        binding.listButton.isSelected = false
                        binding.calendarButton.isSelected = true
                        this@MatchAdapter.isList = false
                        // The calendar is refreshed before the rows are redrawn so that the
                        // calendar row shows the current matches and month.
                        this@MatchAdapter.updateCalendar()
                        notifyDataSetChanged()
                    }
                }
            }

            binding.likeMatchSwitch.setOnCheckedChangeListener { view, isChecked ->
                this@MatchAdapter.isLike = isChecked
                // Unlike the other controls this uses !!, so toggling the switch before
                // setClickButton throws.
                this@MatchAdapter.clickButton!!.onClickButton()
            }
        }
    }

    /**
     * Tapping the whole row forwards adapterPosition to onClickMatchItem, which returns early for
     * NO_POSITION.
     */
    inner class AfterMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMatchPlayBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                this@MatchAdapter.onClickMatchItem(adapterPosition)
            }
        }
    }

    /**
     * Same row-tap handling as AfterMatchViewHolder.
     */
    inner class BeforeMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMatchExpectedBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                this@MatchAdapter.onClickMatchItem(adapterPosition)
            }
        }
    }

    inner class CalendarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMatchCalendarBinding.bind(view)

        init {
            // Every calendar holder attaches the same shared calendarAdapter, so they all show
            // identical data.
            binding.calendarView.adapter = calendarAdapter
            // Seven columns give one column per weekday.
            binding.calendarView.layoutManager = GridLayoutManager(view.context, 7)
            binding.root.clipToOutline = true

            // Taps on calendar days are passed straight to clickMatchItem, so list rows and
            // calendar entries share one listener.
            calendarAdapter.setClickMatchItem(object : CalendarAdapter.ClickCalendarMatchItem {
                override fun onClick(match: Match.Match) {
                    this@MatchAdapter.clickMatchItem?.onClick(match)
                }
            })
        }
    }

    inner class NoMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMatchNoInfoBinding.bind(view)
    }

    inner class MatchListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMatchListBinding.bind(view)
    }

    /**
     * All six listeners are optional and start null. Except for likeMatchSwitch, each caller
     * checks or safe-calls them, so an unset listener makes the tap a no-op.
     */
    private var clickButton: ClickButton? = null
    private var clickFilter: ClickFilter? = null
    private var clickBroadcastItem: ClickBroadcastItem? = null
    private var clickDLeagueBroadcastItem: ClickDLeagueBroadcastItem? = null
    private var clickLikeButton: ClickLikeButton? = null
    private var clickMatchItem: ClickMatchItem? = null


    /**
     * Fired after the selected month changes by arrow or today button, or after likeMatchSwitch
     * changes; the listener reads the new state through the getters.
     */
    open interface ClickButton {
        fun onClickButton()
    }

    /**
     * Receives "league" or "team" from the top row, or "date" from the year/month row.
     */
    open interface ClickFilter {
        fun onClickFilter(type: String)
    }

    open interface ClickBroadcastItem {
        fun onClick(match: Match.Match)
    }

    /**
     * Receives only the game key, taken from gmkey.
     */
    open interface ClickDLeagueBroadcastItem {
        fun onClick(gmKey: String?)
    }

    /**
     * bookmarkFlag is the state before the tap; calling updateBookmarkInfo afterwards refreshes
     * the heart.
     */
    open interface ClickLikeButton {
        fun onClick(gmKey: String, bookmarkFlag: Int)
    }

    open interface ClickMatchItem {
        fun onClick(match: Match.Match)
    }

    fun setClickButton(clickButton: ClickButton) {
        this.clickButton = clickButton
    }

    fun setClickFilter(clickFilter: ClickFilter) {
        this.clickFilter = clickFilter
    }

    fun setClickBroadcastItem(clickItem: ClickBroadcastItem) {
        this.clickBroadcastItem = clickItem
    }

    fun setClickDLeagueBroadcastItem(clickItem: ClickDLeagueBroadcastItem) {
        this.clickDLeagueBroadcastItem = clickItem
    }

    fun setClickLikeButton(clickButton: ClickLikeButton) {
        this.clickLikeButton = clickButton
    }

    fun setClickMatchItem(clickMatchItem: ClickMatchItem) {
        this.clickMatchItem = clickMatchItem
    }
}
