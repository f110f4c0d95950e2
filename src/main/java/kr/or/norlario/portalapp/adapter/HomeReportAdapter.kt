/*
 * Supplies ViewPager pages for a list of content articles, each showing a center-cropped
 * thumbnail, a title and a formatted registration date. Tapping a page passes that article's
 * detailUrl to the ClickItem listener set through setClickItem, if there is one. updateList swaps
 * in a new list, and because getItemPosition returns POSITION_NONE, every page is recreated.
 */
package kr.or.norlario.portalapp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomeReportItemBinding
import kr.or.norlario.portalapp.retrofit.model.Contents.ContentList
import kr.or.norlario.portalapp.util.DateUtil

class HomeReportAdapter : PagerAdapter() {
    private var list : ArrayList<ContentList>? = null

    private var clickItem : ClickItem? = null

    /**
     * A null list before updateList gives zero pages through the caught exception.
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
        val binding = ItemHomeReportItemBinding.bind(LayoutInflater.from(container.context).inflate(R.layout.item_home_report_item, container, false))

        val item = list!![position]
        // If the thumbnail fails to load, Glide shows the img_thumbnail_report drawable instead.
        Glide.with(container.context)
            .load(item.mediaMainThumbPath)
            .error(R.drawable.img_thumbnail_report)
            .apply(RequestOptions.centerCropTransform())
            .into(binding.reportThumbnail)
        (binding.reportThumbnail.parent as LinearLayout).clipToOutline = true
        // Both the thumbnail and its parent are clipped to their outlines, so the image follows
        // the outline shape of its views. The parent cast throws if the layout ever gives the
        // thumbnail a parent that is not a LinearLayout.
        binding.reportThumbnail.clipToOutline = true

        binding.reportTitle.text = item.artcTitle
        binding.reportDate.text = DateUtil.convertArticleDateToKblForm(item.regDttm)

        // The lambda captures this page's item, so the url it reports is fixed when the page is
        // built.
        binding.root.setOnClickListener {
            clickItem?.onClick(item.detailUrl)
        }

        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) { container.removeViewInLayout(`object` as View) }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list : ArrayList<ContentList>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int { return POSITION_NONE }

    fun setClickItem(clickItem: ClickItem) { this.clickItem = clickItem }
    interface ClickItem { fun onClick(url : String) }
}
