/*
 * Builds the home screen as a vertical list whose rows come from an integer type list, where each
 * type inflates its own section layout, usually one that hosts a nested pager or list with its own
 * adapter. The host first gives the row order through updateTypeList and the section data through
 * updateHomeInfo. Holder constructors read that data at once to size indicators and choose
 * layouts, and onBindViewHolder then pushes it into the nested adapters. Each nested adapter sits
 * in a field that every new holder of that kind overwrites. Taps inside sections come back to this
 * adapter through click-item wrappers or listeners and are forwarded to optional callbacks set by
 * the host.
 */
package kr.or.norlario.portalapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ItemHomeBannerPagerBinding
import kr.or.norlario.portalapp.databinding.ItemHomeEventPagerBinding
import kr.or.norlario.portalapp.databinding.ItemHomeFavoriteBinding
import kr.or.norlario.portalapp.databinding.ItemHomeGameNoteBinding
import kr.or.norlario.portalapp.databinding.ItemHomeLivePagerBinding
import kr.or.norlario.portalapp.databinding.ItemHomeMovieBinding
import kr.or.norlario.portalapp.databinding.ItemHomeNoticePagerBinding
import kr.or.norlario.portalapp.databinding.ItemHomePhotoPagerBinding
import kr.or.norlario.portalapp.databinding.ItemHomeRankBinding
import kr.or.norlario.portalapp.databinding.ItemHomeRealtimeMatchPagerBinding
import kr.or.norlario.portalapp.databinding.ItemHomeRecordPagerBinding
import kr.or.norlario.portalapp.databinding.ItemHomeRenewalBannerBinding
import kr.or.norlario.portalapp.databinding.ItemHomeReportPagerBinding
import kr.or.norlario.portalapp.databinding.ItemHomeShortsPagerBinding
import kr.or.norlario.portalapp.databinding.ItemHomeTopBannerPagerBinding
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.retrofit.model.Event
import kr.or.norlario.portalapp.retrofit.model.Leagues
import kr.or.norlario.portalapp.retrofit.model.Match
import kr.or.norlario.portalapp.retrofit.model.Team
import kr.or.norlario.portalapp.retrofit.model.ViewInfo
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.NumberUtil
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.TeamUtil

/**
 * Takes nothing in its constructor; all data arrives later through update calls. The lateinit
 * section fields must therefore be filled before the first layout pass, or the holder that reads
 * them throws UninitializedPropertyAccessException.
 */
class HomeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = HomeAdapter::class.simpleName

    /**
     * Row order as view types, one entry per row: its size is the item count, and the entry at a
     * position is that row's view type. It is null until updateTypeList runs, which yields zero
     * rows. The given list object is stored as is, so later changes the caller makes to it show up
     * here.
     */
    private var typeList : ArrayList<Int>? = null

    /**
     * Section data set by updateHomeInfo. Each field stays uninitialized until a non-null section
     * arrives for it, and reading it earlier throws.
     */
    private lateinit var rankList : List<Leagues.Ranking.Teams>

    /**
     * Banner lists for four sections, all taken from the same bannerInfo in one step. Renewal rows
     * read only element 0.
     */
    private lateinit var topBannerList : ArrayList<Contents.BannerInfo>
    private lateinit var subBannerList : ArrayList<Contents.BannerInfo>
    private lateinit var bottomBannerList : ArrayList<Contents.BannerInfo>
    private lateinit var renewalBannerList : ArrayList<Contents.BannerInfo>

    /**
     * An empty list switches the realtime match row to its empty layout when the holder is
     * created.
     */
    private lateinit var todayMatch : ArrayList<Match.Match>

    /**
     * Shared by the notice/news, report, game note, movie, photo, shorts and live rows, including
     * the 'more' URLs held under urls.
     */
    private lateinit var contentInfo : Contents.Article

    private lateinit var eventInfo : Event.EventWrap

    /**
     * Indexed by selectRecord, so it needs an entry at every index a record tab can pick: 0, 1 and
     * 2.
     */
    private lateinit var recordInfo : ArrayList<Team.PlayerRankList>

    private lateinit var favoriteInfo : Team.PlayerInfo

    /**
     * Nested adapters. Each is created in the matching holder's init and replaces the one before
     * it, so binding feeds the adapter of the most recently created holder of that kind.
     */
    private lateinit var homeBannerAdapter : HomeBannerAdapter

    private lateinit var homeNoticeAdapter : HomeNoticeAdapter

    /**
     * The live row uses the notice adapter class but a separate instance, so live and notice lists
     * do not overwrite each other.
     */
    private lateinit var homeLiveAdapter : HomeNoticeAdapter

    private lateinit var homeGameNoteAdapter : HomeGameNoteAdapter

    private lateinit var homeRankAdapter : HomeRankAdapter

    private lateinit var homeRealTimeMatchAdapter : HomeRealTimeMatchRenewalAdapter

    private lateinit var homeEventAdapter : HomeEventAdapter

    internal lateinit var homePhotoAdapter : HomePhotoAdapter

    private lateinit var homeRecordAdapter : HomeRecordAdapter

    private lateinit var homeTopBannerAdapter : HomeTopBannerAdapter

    private lateinit var homeReportAdapter : HomeReportAdapter

    private lateinit var homeBottomBannerAdapter: HomeBannerAdapter

    private lateinit var homeShortsAdapter : HomeShortsAdapter
    
    /**
     * Optional host callbacks. Each is invoked with ?., so a tap that happens before its setter
     * runs is dropped. The internal ones are reachable from other classes in the module.
     */
    private var clickBanner : ClickBanner? = null
    private var clickNotice : ClickNotice? = null
    private var clickReport : ClickReport? = null
    private var clickRank : ClickRank? = null
    private var clickEvent : ClickEvent? = null
    internal var clickPhoto : ClickPhoto? = null
    internal var clickShorts : ClickShorts? = null
    private var clickRegShorts : ClickRegShorts? = null
    internal var clickRealTimeMatch: ClickRealTimeMatch? = null
    internal var clickGameNote : ClickGameNote? = null
    private var clickLiveButton : ClickLiveButton? = null
    private var clickMovie : ClickMovie? = null

    /**
     * Selected record tab. tab1 sets 0, tab2 sets 2 and tab3 sets 1, and the value indexes
     * recordInfo.
     */
    private var selectRecord = 0
    /**
     * Selected movie among the first three movie entries, range 0 to 2. It starts at the first
     * entry.
     */
    private var selectMovie = 0

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view, which defines the UI of the list item
        return when (viewType) {
            // Each view type maps to one holder class and layout. The holder's init also wires its
            // nested adapter and reads current section data, so the data must be loaded before
            // rows are created. Any type not listed throws.
            Config.HomeType.TOP_BANNER -> TopBannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_top_banner_pager, parent, false))
            Config.HomeType.REALTIME_MATCH -> RealtimeMatchPagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_realtime_match_pager, parent, false))
            Config.HomeType.EVENT -> HomeEventViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_event_pager, parent, false))
            Config.HomeType.BANNER -> BannerPagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner_pager, parent, false))
            Config.HomeType.RANK -> RankViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_rank, parent, false))
            // Notice and news rows share one holder. Which list and title it shows depends on the
            // selected team code, not on the view type.
            Config.HomeType.NOTICE, Config.HomeType.NEWS -> NoticePagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_notice_pager, parent, false))
            Config.HomeType.LIVE -> HomeLivePageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_live_pager, parent, false))
            Config.HomeType.GAMENOTE -> HomeGameNoteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_game_note, parent, false))
            Config.HomeType.SHORTS -> HomeShortsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_shorts_pager, parent, false))
            Config.HomeType.MOVIE -> HomeMovieViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_movie, parent, false))
            Config.HomeType.PHOTO -> HomePhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_photo_pager, parent, false))
            Config.HomeType.RENEWAL -> HomeRenewalBannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_renewal_banner, parent, false))
            Config.HomeType.PLAYER_RECORD -> HomePlayerRecordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_record_pager, parent, false))
            Config.HomeType.FAVORITE_INFO -> HomeFavoritePlayerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_favorite, parent, false))
            Config.HomeType.REPORT -> ReportPagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_report_pager, parent, false))
            // Bottom banners reuse the sub banner layout but use a different holder class, so they
            // get their own adapter field and click wrapper.
            Config.HomeType.BOTTOM_BANNER -> BottomBannerPagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner_pager, parent, false))
            else -> throw RuntimeException("no match items")
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on holder class rather than position; position itself is never read. Most
        // branches only hand current data to the nested adapter created in the holder's init.
        when (holder) {
            is RealtimeMatchPagerViewHolder -> {
                //오늘 경기 포지션 바인딩
                homeRealTimeMatchAdapter.updateList(todayMatch)
            }
            is BannerPagerViewHolder -> {
                //서브 배너 포지션 바인딩
                homeBannerAdapter.updateList(subBannerList)
            }
            is NoticePagerViewHolder -> {
                //공지/뉴스 포지션 바인딩
                val context = holder.binding.root.context
                // When TeamUtil returns "XX" the notice list is used; any other code uses the news
                // list. The holder's init applies the same test for its title and indicator count,
                // so header and list agree while the code stays unchanged.
                if (TeamUtil.getSelectedTeamCode(context) == "XX") {
                    homeNoticeAdapter.updateList(contentInfo.noticeContentList)
                } else {
                    homeNoticeAdapter.updateList(contentInfo.newsContentList)
                }
            }
            is ReportPagerViewHolder -> {
                //리포트 포지션 바인딩
                homeReportAdapter.updateList(contentInfo.reportContentList)
            }
            is RankViewHolder -> {
                //순위 포지션 바인딩
                homeRankAdapter.updateList(rankList)
            }
            is TopBannerViewHolder -> {
                //탑 배너 포지션 바인딩
                homeTopBannerAdapter.updateList(topBannerList)
            }
            is BottomBannerPagerViewHolder -> {
                //하단 배너 포지션 바인딩
                homeBottomBannerAdapter.updateList(bottomBannerList)
            }
            is HomeEventViewHolder -> {
                //이벤트 리스트 포지션 바인딩
                homeEventAdapter.updateInfo(eventInfo)
            }
            is HomeGameNoteViewHolder -> {
                //게임 노트 포지션 바인딩
                homeGameNoteAdapter.updateList(contentInfo.gameNoteContentList)
            }
            is HomeMovieViewHolder -> {
                //영상 포지션 바인딩
                val item = contentInfo.movieContentList[selectMovie]

                // The large preview follows selectMovie. For example, after a tap on the second
                // thumbnail selectMovie is 1, so entry 1 fills the image, title, date, view count
                // and category, and only videoLayout2 is marked selected.
                Glide.with(holder.binding.root.context)
                    .load(item.mediaMainThumbPath)
                    .optionalCenterCrop()
                    .into(holder.binding.selectedImg)
                // Clips the loaded image to the view's outline, so it takes the shape of the
                // view's background.
                holder.binding.selectedImg.clipToOutline = true

                holder.binding.title.text = item.artcTitle
                holder.binding.regDate.text = DateUtil.convertGameNoteDateToKblForm(item.regDttm)

                holder.binding.viewCnt.text = "조회수 ${item.viewCnt}"
                holder.binding.videoType.text = item.boardCatName

                holder.binding.videoLayout1.isSelected = (selectMovie == 0)
                holder.binding.videoLayout2.isSelected = (selectMovie == 1)
                holder.binding.videoLayout3.isSelected = (selectMovie == 2)
            }
            is HomePhotoViewHolder -> {
                //포토 포지션 바인딩
                homePhotoAdapter.updateList(contentInfo.photoContentList)
            }
            is HomeRenewalBannerViewHolder -> {
                //리뉴얼 배너 포지션 바인딩
                val item = renewalBannerList[0]
                // Only the first renewal banner is shown, so the list must hold at least one
                // entry. Its image path is relative and gets Config.Url.THUMB_URL prepended.
                Glide.with(holder.binding.root.context)
                    .load(Config.Url.THUMB_URL + item.appMainThumbPath)
                    .into(holder.binding.bannerImg)

                // Each bind sets a new listener over the old one, so a tap reports the banner from
                // the latest bind, with type "banner".
                holder.binding.root.setOnClickListener {
                    onBannerClick(item, "banner")
                }
            }
            is HomePlayerRecordViewHolder -> {
                //기록실 포지션 바인딩
                holder.binding.tab1.isSelected = (selectRecord == 0)
                // tab2 and tab3 map to indices 2 and 1, crossed relative to their on-screen order.
                // The dots below follow the tab flags rather than selectRecord directly.
                holder.binding.tab2.isSelected = (selectRecord == 2)
                holder.binding.tab3.isSelected = (selectRecord == 1)

                // Exactly one dot is visible. If selectRecord held any value other than 0, 1 or 2,
                // no tab would be selected and the else branch would show dot 3.
                if (holder.binding.tab1.isSelected) {
                    holder.binding.selectPoint1.visibility = View.VISIBLE
                    holder.binding.selectPoint2.visibility = View.INVISIBLE
                    holder.binding.selectPoint3.visibility = View.INVISIBLE
                } else if (holder.binding.tab2.isSelected) {
                    holder.binding.selectPoint1.visibility = View.INVISIBLE
                    holder.binding.selectPoint2.visibility = View.VISIBLE
                    holder.binding.selectPoint3.visibility = View.INVISIBLE
                } else {
                    holder.binding.selectPoint1.visibility = View.INVISIBLE
                    holder.binding.selectPoint2.visibility = View.INVISIBLE
                    holder.binding.selectPoint3.visibility = View.VISIBLE
                }

                // Takes the adapter from this holder's own pager, so the shared field points at
                // the one being bound even if another record holder was created later. The list
                // for the chosen tab is then passed along with its index.
                homeRecordAdapter = holder.binding.recordPager.adapter as HomeRecordAdapter
                homeRecordAdapter.notifyDataSetChanged()
                holder.binding.recordPager.adapter = homeRecordAdapter
                homeRecordAdapter.updateList(recordInfo[selectRecord].list, selectRecord)

            }
            is HomeFavoritePlayerViewHolder -> {
                //선호 선수 포지션 바인딩
                val item = favoriteInfo

                // All team styling derives from the player's tcode through TeamUtil. Sub color 1
                // goes to the back number and the bar, sub color 2 to the team name and the three
                // info titles, and the background drawable also comes from the code.
                Glide.with(holder.binding.root.context)
                    .load(item.img)
                    .into(holder.binding.playerImg)

                holder.binding.favoritePlayerLayout.setBackgroundResource(TeamUtil.getFavoriteBg(item.tcode))

                holder.binding.name.text = item.pname
                holder.binding.backNumber.text = "NO.${item.backNum}"
                holder.binding.backNumber.setTextColor(
                    holder.binding.root.context.getColor(
                        TeamUtil.getTeamSubColor1(
                            item.tcode
                        )
                    )
                )
                holder.binding.teamName.text = item.tname
                holder.binding.teamName.setTextColor(
                    holder.binding.root.context.getColor(
                        TeamUtil.getTeamSubColor2(
                            item.tcode
                        )
                    )
                )

                holder.binding.favBar.setBackgroundColor(
                    holder.binding.root.context.getColor(
                        TeamUtil.getTeamSubColor1(
                            item.tcode
                        )
                    )
                )

                holder.binding.infoTitle1.setTextColor(
                    holder.binding.root.context.getColor(
                        TeamUtil.getTeamSubColor2(
                            item.tcode
                        )
                    )
                )
                holder.binding.birthday.text = DateUtil.convertBirthDateToKblForm(item.birthday)
                holder.binding.infoTitle2.setTextColor(
                    holder.binding.root.context.getColor(
                        TeamUtil.getTeamSubColor2(
                            item.tcode
                        )
                    )
                )
                holder.binding.height.text = "${item.hegiht}cm"
                holder.binding.infoTitle3.setTextColor(
                    holder.binding.root.context.getColor(
                        TeamUtil.getTeamSubColor2(
                            item.tcode
                        )
                    )
                )
                holder.binding.school.text = item.univ

                // Stats other than pp go through NumberUtil.setRound1, while pp is shown as its
                // plain toString.
                holder.binding.score1.text = NumberUtil.setRound1(item.pts)
                holder.binding.score2.text = NumberUtil.setRound1(item.fg)
                holder.binding.score3.text = NumberUtil.setRound1(item.ft)
                holder.binding.score4.text = item.pp.toString()
                holder.binding.score5.text = NumberUtil.setRound1(item.reb)
                holder.binding.score6.text = NumberUtil.setRound1(item.ast)
            }
            is HomeShortsViewHolder -> {
                //숏츠 포지션 바인딩
                homeShortsAdapter.updateList(contentInfo.shortsContentList)
            }
            is HomeLivePageViewHolder -> {
                //라이브 포지션 바인딩
                homeLiveAdapter.updateList(contentInfo.liveContentList)
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        // A null type list gives zero rows, so RecyclerView never calls getItemViewType, whose !!
        // would otherwise throw.
        return typeList?.size ?: 0
    }

    override fun getItemViewType(position: Int) : Int {
        // Maps the position straight to the stored type. A position past the end of the list
        // throws IndexOutOfBoundsException.
        return typeList!![position]
    }


    /**
     * Each new sub banner holder installs a fresh HomeBannerAdapter on its own pager, sets its
     * bottom margin, and hands banner taps to a wrapper that is given this adapter.
     */
    inner class BannerPagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeBannerPagerBinding.bind(view)
        init {
            homeBannerAdapter = HomeBannerAdapter()
            binding.bannerPager.adapter = homeBannerAdapter

            binding.root.layoutParams = getBottomMargin(Config.HomeType.BANNER, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)

            homeBannerAdapter.setClickItem(HomeBannerPagerClickItem(this@HomeAdapter))
        }
    }
    inner class BottomBannerPagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeBannerPagerBinding.bind(view)
        init {
            homeBottomBannerAdapter = HomeBannerAdapter()
            binding.bannerPager.adapter = homeBottomBannerAdapter

            binding.root.layoutParams = getBottomMargin(Config.HomeType.BOTTOM_BANNER, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)

            homeBottomBannerAdapter.setClickItem(HomeBottomBannerPagerClickItem(this@HomeAdapter))
        }
    }
    /**
     * Header icon, title and indicator count are set once here from the selected team code and are
     * not touched again on rebind. The matching list itself is supplied in onBindViewHolder.
     */
    inner class NoticePagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeNoticePagerBinding.bind(view)
        init {
            homeNoticeAdapter = HomeNoticeAdapter()
            binding.noticePager.adapter = homeNoticeAdapter
            binding.indicator.attachTo(binding.noticePager)

            // Passes NEWS only when the last row is NEWS and NOTICE otherwise, so the shared
            // holder still gets the end margin when it is the final row. For example, [RANK, NEWS]
            // passes NEWS and gets 70dp, while [NEWS, RANK] passes NOTICE and gets 0.
            binding.root.layoutParams = getBottomMargin(if (typeList?.last() == Config.HomeType.NEWS) Config.HomeType.NEWS else Config.HomeType.NOTICE, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)

            val context = binding.root.context
            if (TeamUtil.getSelectedTeamCode(context) == "XX") {
                Glide.with(binding.root.context)
                    .load(R.drawable.ic_notice_20)
                    .into(binding.noticeImg)
                binding.noticeTitle.text = binding.root.context.resources.getString(R.string.home_title5)
                binding.indicator.numberOfIndicators = contentInfo.noticeContentList.size
                binding.indicator.selectedPosition = 0
            } else {
                Glide.with(binding.root.context)
                    .load(R.drawable.ic_news)
                    .into(binding.noticeImg)
                binding.noticeTitle.text = binding.root.context.resources.getString(R.string.home_title6)
                binding.indicator.numberOfIndicators = contentInfo.newsContentList.size
                binding.indicator.selectedPosition = 0
            }

            homeNoticeAdapter.setClickItem(HomeNoticePagerClickItem(this, this@HomeAdapter))
            // The target is decided at tap time, so it follows the team code at that moment. It
            // reports type "notice" or "news" through clickNotice.
            binding.noticeMore.setOnClickListener {
                val context = binding.root.context
                if (TeamUtil.getSelectedTeamCode(context) == "XX") {
                    clickNoticeMore(contentInfo.urls.noticeUrl, "notice")
                } else {
                    clickNoticeMore(contentInfo.urls.newsUrl, "news")
                }

            }
        }
    }
    /**
     * Vertical ranking list clipped to its outline. No click handling is wired here.
     */
    inner class RankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemHomeRankBinding.bind(view)
        init {
            homeRankAdapter = HomeRankAdapter()
            binding.rankList.adapter = homeRankAdapter
            binding.rankList.layoutManager = LinearLayoutManager(view.context)
            binding.rankList.clipToOutline = true
            binding.root.layoutParams = getBottomMargin(Config.HomeType.RANK, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)
        }
    }
    inner class RealtimeMatchPagerViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeRealtimeMatchPagerBinding.bind(view)
        init {
            homeRealTimeMatchAdapter = HomeRealTimeMatchRenewalAdapter()

            // With no matches the pager gets no adapter and the more button is hidden in favor of
            // the empty layout. Only a non-empty list reaches the pager setup below.
            if (todayMatch.isEmpty()) {
                binding.matchLayout.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
                binding.more.visibility = View.GONE
            } else {
                binding.matchLayout.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                binding.more.visibility = View.VISIBLE
                binding.realTimeMatchPager.adapter = homeRealTimeMatchAdapter

                // 16dp side padding with clipToPadding off lets neighboring pages show at the
                // edges, and pageMargin adds 12dp between pages.
                binding.realTimeMatchPager.clipToPadding = false
                binding.realTimeMatchPager.setPadding(SizeUtil.dpToPx(binding.root.context, 16f).toInt(), 0, SizeUtil.dpToPx(binding.root.context, 16f).toInt(), 0)
                binding.realTimeMatchPager.pageMargin = SizeUtil.dpToPx(binding.root.context, 12f).toInt()

                homeRealTimeMatchAdapter.setClickButton(object : HomeRealTimeMatchRenewalAdapter.ClickButton {
                    override fun onClick(item: Match.Match, type: Int) {
                        clickRealTimeMatch?.onClickButton(item, type)
                    }
                })

                // Reached only with a non-empty list, so the indicator is attached only for two or
                // more matches. A single match leaves it unattached.
                if (todayMatch.size != 1) {
                    binding.indicator.attachTo(binding.realTimeMatchPager)
                    binding.indicator.numberOfIndicators = todayMatch.size
                    binding.indicator.selectedPosition = 0
                }

                binding.more.setOnClickListener {
                    clickRealTimeMatch?.onClickMore()
                }
            }
            // The bottom margin is applied in both the empty and the filled case.
            binding.root.layoutParams = getBottomMargin(Config.HomeType.REALTIME_MATCH, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)
        }
    }
    inner class HomeEventViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeEventPagerBinding.bind(view)
        init {
            homeEventAdapter = HomeEventAdapter()
            binding.eventList.adapter = homeEventAdapter
            binding.eventList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.root.layoutParams = getBottomMargin(Config.HomeType.EVENT, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)

            // The indicator count comes from pollList and is set once, at creation.
            binding.indicator.attachTo(binding.eventList, true)
            binding.indicator.numberOfIndicators = eventInfo.pollList.size
            binding.indicator.selectedPosition = 0

            binding.pollTab.isSelected = true
            binding.drawTab.isSelected = false

            // A tab acts only when it is not already selected, so repeated taps do nothing. Poll
            // is tab 0 and draw is tab 1, and each shows its own selection dot.
            binding.pollTab.setOnClickListener {
                if (!binding.pollTab.isSelected) {
                    homeEventAdapter.updateTab(0)

                    binding.pollTab.isSelected = true
                    binding.selectPoint.visibility = View.VISIBLE
                    binding.drawTab.isSelected = false
                    binding.selectPoint2.visibility = View.INVISIBLE
                }
            }
            binding.drawTab.setOnClickListener {
                if (!binding.drawTab.isSelected) {
                    homeEventAdapter.updateTab(1)
                    binding.pollTab.isSelected = false
                    binding.selectPoint.visibility = View.INVISIBLE
                    binding.drawTab.isSelected = true
                    binding.selectPoint2.visibility = View.VISIBLE
                }
            }
            homeEventAdapter.setClickItem(HomeEventClickItem(this@HomeAdapter))
        }
    }
    inner class HomePhotoViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomePhotoPagerBinding.bind(view)
        init {
            homePhotoAdapter = HomePhotoAdapter()
            binding.photoList.adapter = homePhotoAdapter
            binding.photoList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            // PagerSnapHelper makes the horizontal list settle on one item per swipe.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.photoList)

            binding.photoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // When scrolling stops, the snapped view's adapter position goes to the photo
                    // adapter. If no view is snapped, the listener returns without an update.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val snapView = snapHelper.findSnapView(binding.photoList.layoutManager) ?: return
                        val snapPosition = binding.photoList.layoutManager!!.getPosition(snapView)

                        homePhotoAdapter.updatePosition(snapPosition)
                    }
                }
            })
            homePhotoAdapter.setClickItem(HomePhotoClickItem(this@HomeAdapter))

            binding.more.setOnClickListener {
                clickPhoto?.onClick(contentInfo.urls.photoUrl)
            }

            binding.root.layoutParams = getBottomMargin(Config.HomeType.PHOTO, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)
        }
    }
    inner class HomePlayerRecordViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeRecordPagerBinding.bind(view)
        init {
            homeRecordAdapter = HomeRecordAdapter()
            binding.recordPager.adapter = homeRecordAdapter

            binding.indicator.attachTo(binding.recordPager)
            // Reads recordInfo at the current selectRecord, so a holder created after a tab change
            // starts sized for that tab.
            binding.indicator.numberOfIndicators = recordInfo[selectRecord].list.size
            binding.indicator.selectedPosition = 0

            // Each tab writes selectRecord only when it changes, resizes the indicator and rewinds
            // it to 0, then asks every PLAYER_RECORD row to rebind so onBindViewHolder shows the
            // new list and tab state.
            binding.tab1.setOnClickListener {
                if (selectRecord != 0) {
                    selectRecord = 0

                    binding.indicator.numberOfIndicators = recordInfo[selectRecord].list.size
                    binding.indicator.selectedPosition = 0

                    // Scans the whole type list because the row's own position is not kept. For
                    // example, types [TOP_BANNER, PLAYER_RECORD] lead to notifyItemChanged(1).
                    typeList!!.forEachIndexed { i, v -> if (v == Config.HomeType.PLAYER_RECORD) { notifyItemChanged(i) } }
                }
            }
            binding.tab2.setOnClickListener {
                if (selectRecord != 2) {
                    selectRecord = 2

                    binding.indicator.numberOfIndicators = recordInfo[selectRecord].list.size
                    binding.indicator.selectedPosition = 0

                    typeList!!.forEachIndexed { i, v -> if (v == Config.HomeType.PLAYER_RECORD) { notifyItemChanged(i) } }

                }
            }
            binding.tab3.setOnClickListener {
                if (selectRecord != 1) {
                    selectRecord = 1

                    binding.indicator.numberOfIndicators = recordInfo[selectRecord].list.size
                    binding.indicator.selectedPosition = 0

                    typeList!!.forEachIndexed { i, v -> if (v == Config.HomeType.PLAYER_RECORD) { notifyItemChanged(i) } }

                }
            }
        }
    }
    inner class TopBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemHomeTopBannerPagerBinding.bind(view)
        init {
            homeTopBannerAdapter = HomeTopBannerAdapter()
            binding.topBannerPager.adapter = homeTopBannerAdapter
            binding.indicator.attachTo(binding.topBannerPager)
            // Indicator count is fixed from topBannerList when the holder is created.
            binding.indicator.numberOfIndicators = topBannerList.size
            binding.indicator.selectedPosition = 0
            binding.root.layoutParams = getBottomMargin(Config.HomeType.TOP_BANNER, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)

            homeTopBannerAdapter.setClickItem(HomeTopBannerClickItem(this@HomeAdapter))
        }
    }
    inner class ReportPagerViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeReportPagerBinding.bind(view)
        init {
            homeReportAdapter = HomeReportAdapter()
            binding.reportPager.adapter = homeReportAdapter
            binding.indicator.attachTo(binding.reportPager)
            binding.indicator.numberOfIndicators = contentInfo.reportContentList.size
            binding.indicator.selectedPosition = 0
            binding.root.layoutParams = getBottomMargin(Config.HomeType.REPORT, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)

            homeReportAdapter.setClickItem(HomeReportClickItem(this@HomeAdapter))
            // The more button sends reportUrl through the same onReportClick path used for item
            // taps.
            binding.moreButton.setOnClickListener {
                onReportClick(contentInfo.urls.reportUrl)
            }
        }
    }

    inner class HomeGameNoteViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeGameNoteBinding.bind(view)
        init {
            homeGameNoteAdapter = HomeGameNoteAdapter()
            binding.noteList.adapter = homeGameNoteAdapter
            binding.noteList.layoutManager = LinearLayoutManager(binding.root.context)

            // More passes gameNoteUrl to clickGameNote, and item taps go through the wrapper given
            // this adapter.
            binding.more.setOnClickListener {
                clickGameNote?.onClick(contentInfo.urls.gameNoteUrl)
            }
            homeGameNoteAdapter.setClickItem(HomeGameNoteClickItem(this@HomeAdapter))

            binding.root.layoutParams = getBottomMargin(Config.HomeType.GAMENOTE, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)
        }
    }
    inner class HomeShortsViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeShortsPagerBinding.bind(view)
        init {
            homeShortsAdapter = HomeShortsAdapter()
            binding.shortsList.adapter = homeShortsAdapter
            binding.shortsList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            homeShortsAdapter.setClickITem(HomeShortsClickItem(this@HomeAdapter))

            // More passes shortsUrl to clickShorts, and the register button calls clickRegShorts
            // with no argument.
            binding.more.setOnClickListener {
                clickShorts?.onClick(contentInfo.urls.shortsUrl)
            }

            binding.regShortsButton.setOnClickListener {
                clickRegShorts?.onClick()
            }
        }
    }
    inner class HomeLivePageViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeLivePagerBinding.bind(view)
        init {
            homeLiveAdapter = HomeNoticeAdapter()
            binding.livePager.adapter = homeLiveAdapter

            binding.indicator.attachTo(binding.livePager)
            binding.indicator.numberOfIndicators = contentInfo.liveContentList.size
            binding.indicator.selectedPosition = 0

            binding.root.layoutParams = getBottomMargin(Config.HomeType.LIVE, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)

            homeLiveAdapter.setClickItem(HomeLivePageClickItem(this@HomeAdapter))

            // Reuses the notice 'more' path with type "live" and liveUrl.
            binding.liveMore.setOnClickListener {
                clickNoticeMore(contentInfo.urls.liveUrl, "live")
            }
        }
    }
    /**
     * Holds only the binding. All content is filled on each bind from favoriteInfo.
     */
    inner class HomeFavoritePlayerViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeFavoriteBinding.bind(view)
    }
    /**
     * Holds only the binding. The image and click listener are set on each bind from the first
     * renewal banner.
     */
    inner class HomeRenewalBannerViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeRenewalBannerBinding.bind(view)
    }
    /**
     * Needs at least three movie entries, since thumbnails 0, 1 and 2 load at creation. A
     * thumbnail tap sets selectMovie and rebinds every MOVIE row so the preview and selection
     * update.
     */
    inner class HomeMovieViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemHomeMovieBinding.bind(view)
        init {
            Glide.with(binding.root.context)
                .load(contentInfo.movieContentList[0].mediaMainThumbPath)
                .apply(RequestOptions.centerCropTransform())
                .into(binding.videoImg1)
            Glide.with(binding.root.context)
                .load(contentInfo.movieContentList[1].mediaMainThumbPath)
                .apply(RequestOptions.centerCropTransform())
                .into(binding.videoImg2)
            Glide.with(binding.root.context)
                .load(contentInfo.movieContentList[2].mediaMainThumbPath)
                .apply(RequestOptions.centerCropTransform())
                .into(binding.videoImg3)

            binding.videoLayout1.setOnClickListener {
                selectMovie = 0
                typeList!!.forEachIndexed { i, v -> if (v == Config.HomeType.MOVIE) { notifyItemChanged(i) } }
            }
            binding.videoLayout2.setOnClickListener {
                selectMovie = 1
                typeList!!.forEachIndexed { i, v -> if (v == Config.HomeType.MOVIE) { notifyItemChanged(i) } }
            }
            binding.videoLayout3.setOnClickListener {
                selectMovie = 2
                typeList!!.forEachIndexed { i, v -> if (v == Config.HomeType.MOVIE) { notifyItemChanged(i) } }
            }

            // selectMovie is read at tap time, so play opens the entry chosen last, while more
            // opens the section's movieUrl.
            binding.playButton.setOnClickListener {
                clickMovie?.onClick(contentInfo.movieContentList[selectMovie].detailUrl)
            }
            binding.more.setOnClickListener {
                clickMovie?.onClick(contentInfo.urls.movieUrl)
            }

            binding.root.layoutParams = getBottomMargin(Config.HomeType.MOVIE, binding.root.layoutParams as RecyclerView.LayoutParams, binding.root.context)
        }
    }


    /**
     * Gives a row a 70dp bottom margin only when its type equals the last entry in typeList, and
     * sets 0 otherwise so the value is always written. For example, with [TOP_BANNER, RANK,
     * BANNER] the BANNER row gets 70dp and the others 0. The same params object is changed and
     * returned.
     */
    private fun getBottomMargin(itemType : Int, layoutParam : RecyclerView.LayoutParams, context : Context) : RecyclerView.LayoutParams {
        if (typeList?.last() == itemType) {
            layoutParam.bottomMargin = SizeUtil.dpToPx(context, 70f).toInt()
        } else {
            layoutParam.bottomMargin = 0
        }

        return layoutParam
    }

    /**
     * Copies each non-null section into its field. A null section keeps the earlier value, or
     * leaves the field uninitialized on a first call. Nothing here notifies RecyclerView, and
     * values set only in holder init, such as most indicator counts, change only when holders are
     * recreated.
     */
    fun updateHomeInfo(info : ViewInfo.HomeInfo) {
        info.rankingInfo?.let { rankList = it }

        info.bannerInfo?.let {
            topBannerList = it.topBanner
            subBannerList = it.subBanner
            bottomBannerList = it.bottomBanner
            renewalBannerList = it.renewalBanner
        }

        info.todayMatchInfo?.let { todayMatch = it }

        info.contentInfo?.let { contentInfo = it }

        info.eventInfo?.let { eventInfo = it }

        info.recordInfo?.let { recordInfo = it }

        info.favoriteInfo?.let { favoriteInfo = it }
    }

    /**
     * Pushes live match updates straight into the realtime adapter without rebinding the row. The
     * catch also swallows any exception thrown by the update itself.
     */
    fun updateRealtimeMatchInfo(todayMatchInfo : ArrayList<Match.Match>) {
        try {
            homeRealTimeMatchAdapter.updateRealtimeList(todayMatchInfo)
        } catch (e : Exception) {
            // ignored while the realtime match adapter has not been created yet
        }
    }

    private fun onClickLiveButton(url : String) {
        clickLiveButton?.onClick(url)
    }

    /**
     * Internal forwarders used by the click wrappers, each calling its callback only if one is
     * set.
     */
    internal fun onBannerClick(info : Contents.BannerInfo, type : String) {
        clickBanner?.onClick(info, type)
    }

    internal fun onNoticeClick(url: String, type : String) {
        clickNotice?.onClick(url, type)
    }

    internal fun onReportClick(url : String) {
        clickReport?.onClick(url)
    }

    private fun onRankMoreClick() {
        clickRank?.onClick()
    }

    internal fun onEventClick(eventDetail : Event.EventDetail) {
        clickEvent?.onClick(eventDetail)
    }

    /**
     * Public path to the same clickNotice callback as onNoticeClick. Used by the notice, news and
     * live 'more' buttons.
     */
    fun clickNoticeMore(url: String, type : String) {
        clickNotice?.onClick(url, type)
    }

    /**
     * Setters only store the callback. None of them can clear it back to null.
     */
    fun setClickBanner(clickBanner: ClickBanner) {
        this.clickBanner = clickBanner
    }

    fun setClickEvent(clickEvent: ClickEvent) {
        this.clickEvent = clickEvent
    }

    fun setClickGameNote(clickGameNote: ClickGameNote) {
        this.clickGameNote = clickGameNote
    }

    fun setClickLiveButton(clickLiveButton: ClickLiveButton) {
        this.clickLiveButton = clickLiveButton
    }

    fun setClickMovie(clickMovie: ClickMovie) {
        this.clickMovie = clickMovie
    }

    fun setClickNotice(clickNotice: ClickNotice) {
        this.clickNotice = clickNotice
    }

    fun setClickPhoto(clickPhoto: ClickPhoto) {
        this.clickPhoto = clickPhoto
    }

    fun setClickRank(clickRank: ClickRank) {
        this.clickRank = clickRank
    }

    fun setClickRealtimeMatch(clickRealTimeMatch: ClickRealTimeMatch) {
        this.clickRealTimeMatch = clickRealTimeMatch
    }

    fun setClickRegShorts(clickRegShorts: ClickRegShorts) {
        this.clickRegShorts = clickRegShorts
    }

    fun setClickReport(clickReport: ClickReport) {
        this.clickReport = clickReport
    }

    fun setClickShorts(clickShorts: ClickShorts) {
        this.clickShorts = clickShorts
    }

    /**
     * Stores the list without refreshing any rows.
     */
    fun updateTypeList(list : ArrayList<Int>) {
        typeList = list
    }

    /**
     * type carries a source label, such as "banner" from the renewal row.
     */
    interface ClickBanner {
        fun onClick(info : Contents.BannerInfo, type : String)
    }

    /**
     * From this class's own buttons, type is "notice", "news" or "live".
     */
    interface ClickNotice {
        fun onClick(url : String, type : String)
    }

    interface ClickReport {
        fun onClick(url : String)
    }

    interface ClickRank {
        fun onClick()
    }

    interface ClickEvent {
        fun onClick(eventDetail: Event.EventDetail)
    }

    interface ClickGameNote {
        fun onClick(url: String)
    }

    interface ClickPhoto {
        fun onClick(url: String)
    }

    interface ClickShorts {
        fun onClick(url: String)
    }

    interface ClickRegShorts {
        fun onClick()
    }

    interface ClickLiveButton {
        fun onClick(url: String?)
    }

    /**
     * onClickButton passes the match and an int type received from the realtime adapter.
     * onClickMore comes from the row's more button.
     */
    interface ClickRealTimeMatch {
        fun onClickButton(match: Match.Match, type : Int)

        fun onClickMore()
    }

    interface ClickMovie {
        fun onClick(url: String)
    }
}
