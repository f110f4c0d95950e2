/*
 * Provides ViewPager pages for banners, each showing an image and a title found by view id in the
 * inflated layout. Taps hand the whole BannerInfo to the ClickItem listener. updateList, together
 * with POSITION_NONE, causes every page to be rebuilt from the new list.
 */
package kr.or.norlario.portalapp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.model.Contents.BannerInfo

class HomeTopBannerAdapter : PagerAdapter() {
    private var list : ArrayList<BannerInfo>? = null

    private var clickItem : ClickItem? = null

    /**
     * A null list gives zero pages through the caught exception.
     */
    override fun getCount(): Int {
        return try {
            list!!.size
        } catch (e : Exception) {
            0
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean { return view == `object` }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bind = LayoutInflater.from(container.context).inflate(R.layout.item_home_top_banner_item, container, false)
        val img = bind.findViewById<ImageView>(R.id.topBannerImg)
        val title = bind.findViewById<TextView>(R.id.topBannerTitle)

        val item = list!![position]
        // The image URL is THUMB_URL joined directly to appMainThumbPath with no separator added.
        // For example, a path a/b.png loads THUMB_URL followed by a/b.png.
        Glide.with(container.context).load(Config.Url.THUMB_URL + item.appMainThumbPath).into(img)
        title.text = item.bannerTitle

        bind.setOnClickListener {
            clickItem?.onClick(item)
        }

        container.addView(bind)

        return bind
    }

    /**
     * Each destroyed page is detached with removeViewInLayout, which skips a new layout request.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) { container.removeViewInLayout(`object` as View) }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list : ArrayList<BannerInfo>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int { return POSITION_NONE }

    fun setClickItem(clickItem: ClickItem) { this.clickItem = clickItem }
    interface ClickItem { fun onClick(info : BannerInfo) }
}
