/*
 * Bottom navigation bar with five tab buttons and a team emblem, inflated from a layout into this
 * LinearLayout. Button clicks go through clickBottomTab, which marks one button as selected and
 * reports to an optional listener. The buttons' isSelected flags are the only record of the
 * current tab, and selectedPosition reads them back. Hosts can call clickBottomTab themselves to
 * set a tab, and that fires the same callbacks as a tap.
 */
package kr.or.norlario.portalapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.util.TeamUtil

class BottomTabView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var homeButton: LinearLayout
    private lateinit var matchButton: LinearLayout
    private lateinit var recordButton: LinearLayout
    private lateinit var videoButton: LinearLayout
    private lateinit var moreButton: LinearLayout
    private lateinit var matchText: TextView
    private lateinit var recordText: TextView
    private lateinit var videoText: TextView
    private lateinit var moreText: TextView
    private lateinit var teamEmblem: ImageView
    /**
     * This is optional: while it is null, clicks still change the selection but nothing is
     * notified.
     */
    private var bottomButtonTabListener: BottomButtonTabListener? = null

    init {
        initLayout()
    }

    private fun initLayout() {
        // Inflation must run first, because every lateinit field below is taken from the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.custom_bottom_view, this, true)
        rootView.findViewById<LinearLayout>(R.id.matchButton).let { matchButton = it }
        rootView.findViewById<LinearLayout>(R.id.recordButton).let { recordButton = it }
        rootView.findViewById<LinearLayout>(R.id.homeButton).let { homeButton = it }
        rootView.findViewById<LinearLayout>(R.id.videoButton).let { videoButton = it }
        rootView.findViewById<LinearLayout>(R.id.moreButton).let { moreButton = it }
        rootView.findViewById<TextView>(R.id.matchText).let { matchText = it }
        rootView.findViewById<TextView>(R.id.recordText).let { recordText = it }
        rootView.findViewById<TextView>(R.id.videoText).let { videoText = it }
        rootView.findViewById<TextView>(R.id.moreText).let { moreText = it }
        rootView.findViewById<ImageView>(R.id.teamEmblem).let { teamEmblem = it }


        //사용자 팀 정보
        Glide.with(context).load(TeamUtil.getTeamLogo72(TeamUtil.getSelectedTeamCode(context))).into(teamEmblem)

        // Tab indexes: 10 home, 20 match, 30 record, 40 video, 50 more
        matchButton.setOnClickListener { v: View? -> clickBottomTab(Config.FragmentId.FRAGMENT_MATCH) }
        recordButton.setOnClickListener { v: View? -> clickBottomTab(Config.FragmentId.FRAGMENT_RECORD) }
        homeButton.setOnClickListener { v: View? -> clickBottomTab(Config.FragmentId.FRAGMENT_HOME) }
        videoButton.setOnClickListener { v: View? -> clickBottomTab(Config.FragmentId.FRAGMENT_VIDEO) }
        moreButton.setOnClickListener { v: View? -> clickBottomTab(Config.FragmentId.FRAGMENT_MORE) }
    }

    /**
     * Tapping the tab that is already selected first fires onAlreadyCickBottomTab, then reselects
     * it and fires onClickBottomTab like any tap, so a repeat tap on match gives both calls in
     * that order. An index that matches no case selects no button but still reaches
     * onClickBottomTab.
     */
    fun clickBottomTab(clickIndex: Int) {
        when (clickIndex) {
            Config.FragmentId.FRAGMENT_HOME -> if (homeButton.isSelected) {
                if (bottomButtonTabListener != null) {
                    bottomButtonTabListener!!.onAlreadyCickBottomTab(clickIndex)
                }
            }
            Config.FragmentId.FRAGMENT_MATCH -> if (matchButton.isSelected) {
                if (bottomButtonTabListener != null) {
                    bottomButtonTabListener!!.onAlreadyCickBottomTab(clickIndex)
                }
            }
            Config.FragmentId.FRAGMENT_RECORD -> if (recordButton.isSelected) {
                if (bottomButtonTabListener != null) {
                    bottomButtonTabListener!!.onAlreadyCickBottomTab(clickIndex)
                }
            }
            Config.FragmentId.FRAGMENT_VIDEO -> if (videoButton.isSelected) {
                if (bottomButtonTabListener != null) {
                    bottomButtonTabListener!!.onAlreadyCickBottomTab(clickIndex)
                }
            }
            Config.FragmentId.FRAGMENT_MORE -> if (moreButton.isSelected) {
                if (bottomButtonTabListener != null) {
                    bottomButtonTabListener!!.onAlreadyCickBottomTab(clickIndex)
                }
            }
        }
        // This runs for every index, selected before or not, so onClickBottomTab always comes
        // after the state change and can read selectedPosition.
        setSelectedBottomTabView(clickIndex)
        if (bottomButtonTabListener != null) {
            bottomButtonTabListener!!.onClickBottomTab(clickIndex)
        }
    }

    /**
     * Clearing all five flags before setting one keeps at most one button selected, and an unknown
     * index leaves them all cleared.
     */
    private fun setSelectedBottomTabView(selectedIndex: Int) {
        homeButton.isSelected = false
        matchButton.isSelected = false
        recordButton.isSelected = false
        videoButton.isSelected = false
        moreButton.isSelected = false
        when (selectedIndex) {
            Config.FragmentId.FRAGMENT_HOME -> homeButton.isSelected = true
            Config.FragmentId.FRAGMENT_MATCH -> {
                matchButton.isSelected = true
            }
            Config.FragmentId.FRAGMENT_RECORD -> {
                recordButton.isSelected = true
            }
            Config.FragmentId.FRAGMENT_VIDEO -> {
                videoButton.isSelected = true
            }
            Config.FragmentId.FRAGMENT_MORE -> {
                moreButton.isSelected = true
            }
        }
    }

    /**
     * Checks the buttons in a fixed order and returns the first selected one. With none selected,
     * as before any click or after an unknown index, it reports FRAGMENT_HOME.
     */
    val selectedPosition: Int
        get() = when {
            homeButton.isSelected -> {
                Config.FragmentId.FRAGMENT_HOME
            }
            matchButton.isSelected -> {
                Config.FragmentId.FRAGMENT_MATCH
            }
            recordButton.isSelected -> {
                Config.FragmentId.FRAGMENT_RECORD
            }
            videoButton.isSelected -> {
                Config.FragmentId.FRAGMENT_VIDEO
            }
            moreButton.isSelected -> {
                Config.FragmentId.FRAGMENT_MORE
            }
            else -> {
                Config.FragmentId.FRAGMENT_HOME
            }
        }

    fun setBottomButtonTabListener(bottomButtonTabListener: BottomButtonTabListener) {
        this.bottomButtonTabListener = bottomButtonTabListener
    }

    /**
     * onAlreadyCickBottomTab is sent only when the tapped tab was selected beforehand, while
     * onClickBottomTab is sent on every clickBottomTab call.
     */
    interface BottomButtonTabListener {
        fun onAlreadyCickBottomTab(index: Int)
        fun onClickBottomTab(index: Int)
    }
}
