/*
 * Supplies ViewPager pages for home notices. Each page binds one post's title and formatted date
 * and forwards taps with the post's detailUrl. updateList swaps the list. Because getItemPosition
 * returns POSITION_NONE, the pager discards and rebuilds every page on each notifyDataSetChanged.
 * Each page is added to the container in instantiateItem, and the returned root view is the key
 * used by isViewFromObject and destroyItem.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomeNoticeItemBinding
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.util.DateUtil

class HomeNoticeAdapter : PagerAdapter() {

    interface ClickItem {
        fun onClick(url: String)
    }

    private var list: ArrayList<Contents.ContentList>? = null
    private var clickItem: ClickItem? = null

    /**
     * Reports 0 pages until updateList runs, because the !! on the null list throws into the
     * catch.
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
        val binding =
            ItemHomeNoticeItemBinding.bind(
                LayoutInflater.from(container.context)
                    .inflate(R.layout.item_home_notice_item, container, false)
            )

        // Held in a local so the click listener keeps this page's item even if updateList later
        // replaces the list.
        val item = list!![position]

        binding.title.text = item.artcTitle
        binding.date.text = DateUtil.convertArticleDateToKblForm(item.regDttm)

        binding.root.setOnClickListener {
            this@HomeNoticeAdapter.clickItem?.onClick(item.detailUrl)
        }
        container.addView(binding.root)
        return binding.root
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the page without requesting a new layout pass.
        container.removeViewInLayout(obj as View)
    }

    fun updateList(list: java.util.ArrayList<Contents.ContentList>) {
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
