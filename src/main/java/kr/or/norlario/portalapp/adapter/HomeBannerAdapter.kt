/*
 * Supplies ViewPager pages for home banners. Each page inflates a banner layout, shows a page
 * counter, and loads the banner's thumbnail with Glide from Config.Url.THUMB_URL plus the item's
 * path. The list stays null until updateList is called. getItemPosition returns POSITION_NONE, so
 * every notifyDataSetChanged makes the pager rebuild all pages instead of keeping old ones. Taps
 * go to the listener set by setClickItem, if there is one.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.model.Contents

class HomeBannerAdapter : PagerAdapter() {
    interface ClickItem {
        fun onClick(info: Contents.BannerInfo)
    }

    private var list: ArrayList<Contents.BannerInfo>? = null
    private var clickItem: ClickItem? = null

    /**
     * Reports 0 pages while no list has been set, because the !! throws and the catch returns 0.
     */
    override fun getCount(): Int = try {
        list!!.size
    } catch (e: Exception) {
        0
    }


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_home_banner_item, container, false)
        val nowPage = view.findViewById<TextView>(R.id.nowPage)
        val totalPage = view.findViewById<TextView>(R.id.totalPage)
        val bannerImg = view.findViewById<ImageView>(R.id.bannerImg)
        // With a single banner the counter's parent row is hidden. Otherwise it shows a 1-based
        // counter: position 2 of 5 reads "3" and "/ 5".
        if (count == 1) {
            (totalPage.parent as LinearLayout).visibility = View.GONE
        } else {
            (totalPage.parent as LinearLayout).visibility = View.VISIBLE
            nowPage.text = (position + 1).toString()
            totalPage.text = "/" + " " + count
        }

        // The image URL is the thumb base URL with the item's thumbnail path appended to it.
        Glide.with(container.context).load(Config.Url.THUMB_URL + list!![position].appMainThumbPath)
            .into(bannerImg)


        // The listener is read at tap time, so one set after the page was built still receives the
        // click.
        view.setOnClickListener {
            this@HomeBannerAdapter.clickItem?.onClick(list!![position])
        }
        bannerImg.clipToOutline = true

        // The pager expects instantiateItem to add the view itself. The returned view is the key
        // compared in isViewFromObject and removed in destroyItem.
        container.addView(view)
        return view
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeViewInLayout(obj as View)
    }

    fun updateList(list: java.util.ArrayList<Contents.BannerInfo>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }
}
