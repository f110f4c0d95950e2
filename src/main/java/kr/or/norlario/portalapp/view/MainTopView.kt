/*
 * Builds a top bar by inflating a layout into this LinearLayout, binding its child views, and
 * passing taps on five of them to a single listener as a fixed string tag. The team emblem is
 * loaded with Glide from the favorite team code that TeamUtil returns, once at construction and
 * again in updateEmblemAndText. Taps go through a null-safe call, so taps made before
 * setTopButtonTabListener is called are dropped.
 */
package kr.or.norlario.portalapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.util.TeamUtil

class MainTopView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var cheerTeamName: TextView
    private lateinit var profileImg: ImageView
    private lateinit var teamEmblem: ImageView
    private lateinit var ticketButton: FrameLayout
    private lateinit var alarmButton: FrameLayout
    private lateinit var historyButton: ImageView
    private lateinit var shopButton: ImageView
    /**
     * Public, unlike the other bound views, so code outside this class can reach the badge
     * directly.
     */
    lateinit var ticketBadge: TextView


    interface TopButtonTabListener {
        /**
         * type is one of "TICKET", "PROFILE", "ALARM", "VIEWHISTORY" or "SHOP".
         */
        fun onClickTopButton(type: String)
    }

    private var topButtonTabListener: TopButtonTabListener? = null
    fun setTopButtonTabListener(topButtonTabListener: TopButtonTabListener) {
        this.topButtonTabListener = topButtonTabListener
    }

    init {
        initLayout()
    }

    private fun initLayout() {
        val inflater = LayoutInflater.from(
            context
        )
        // attachToRoot is true, so the inflated children are added under this view, and the
        // lookups below can find them.
        inflater.inflate(
            R.layout.custom_top_view,
            this,
            true
        )
        // With no parent yet, as during init, rootView is this view itself. A missing id or a
        // different view type throws at these casts.
        cheerTeamName = rootView.findViewById<View>(R.id.cheerTeamName) as TextView
        profileImg = rootView.findViewById<View>(R.id.profileImg) as ImageView
        teamEmblem = rootView.findViewById<View>(R.id.teamEmblem) as ImageView
        ticketButton = rootView.findViewById<View>(R.id.ticketButton) as FrameLayout
        alarmButton = rootView.findViewById<View>(R.id.alarmButton) as FrameLayout
        historyButton = rootView.findViewById<View>(R.id.historyButton) as ImageView
        shopButton = rootView.findViewById<View>(R.id.shopButton) as ImageView
        ticketBadge = rootView.findViewById<View>(R.id.ticketBadge) as TextView

        ticketButton.setOnClickListener {
            topButtonTabListener?.onClickTopButton("TICKET")
        }

        profileImg.setOnClickListener{
            topButtonTabListener?.onClickTopButton("PROFILE")
        }

        alarmButton.setOnClickListener{
            topButtonTabListener?.onClickTopButton("ALARM")
        }

        historyButton.setOnClickListener {
            topButtonTabListener?.onClickTopButton("VIEWHISTORY")
        }

        shopButton.setOnClickListener {
            topButtonTabListener?.onClickTopButton("SHOP")
        }

        // Only the emblem is set here; cheerTeamName keeps its layout text until
        // updateEmblemAndText runs.
        Glide.with(context).load(TeamUtil.getTeamLogo30(TeamUtil.getFavoriteTeamCode(context))).into(teamEmblem)

    }

    /**
     * Reloads the emblem from the stored favorite team code and shows the given team name; call
     * this after that code changes.
     */
    fun updateEmblemAndText(teamName: String) {
        Glide.with(context).load(TeamUtil.getTeamLogo30(TeamUtil.getFavoriteTeamCode(context))).into(teamEmblem)
        cheerTeamName.text = teamName
    }
}
