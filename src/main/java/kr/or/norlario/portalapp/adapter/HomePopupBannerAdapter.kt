/*
 * Pages a list of popup banners, one inflated page per item with a thumbnail and an "n / total"
 * indicator. The list stays null until updateList stores it and calls notifyDataSetChanged.
 * Because getItemPosition returns POSITION_NONE, that call makes the pager rebuild every page from
 * the new list. A tap on a page passes that page's item to the listener stored by setClickItem.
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

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.model.Contents

class HomePopupBannerAdapter : PagerAdapter() {

    private var list: ArrayList<Contents.PopupBannerInfo>? = null
    private var clickItem: ClickItem? = null

    interface ClickItem {
        fun onClick(info: Contents.PopupBannerInfo)
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    override fun getCount(): Int {
        // Before updateList the list is null, so the caught exception turns this into 0 pages.
        return try {
            list!!.size
        } catch (e: Exception) {
            0
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated view itself as the page key, so a page matches only
        // its own view.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_home_popup_banner_item, container, false)
        val img: ImageView = view.findViewById(R.id.bannerImg)
        val nowPage: TextView = view.findViewById(R.id.nowPage)
        val totalPage: TextView = view.findViewById(R.id.totalPage)
        // The page indicator is hidden when there is only one banner
        if (count == 1) {
            (totalPage.parent as LinearLayout).visibility = View.GONE
        } else {
            (totalPage.parent as LinearLayout).visibility = View.VISIBLE
            // Shows a 1-based index, e.g. position 2 of 5 banners gives "3" and "/ 5".
            nowPage.text = (position + 1).toString()
            totalPage.text = "/ $count"
        }

        Glide.with(container.context)
            .load(Config.Url.THUMB_URL + list!![position].appMainThumbPath)
            .optionalCenterCrop()
            .into(img)
        img.clipToOutline = true
        view.setOnClickListener {
            // The position is captured when the page is built. The rebuild after updateList means
            // it indexes the current list.
            clickItem?.onClick(list!![position])
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the view without requesting a new layout pass.
        container.removeViewInLayout(`object` as View)
    }

    fun updateList(list: ArrayList<Contents.PopupBannerInfo>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes the pager destroy and recreate all pages after notifyDataSetChanged, so replaced
        // data is never shown on stale pages.
        return POSITION_NONE
    }
}
