/*
 * Builds ViewPager pages for photo articles, each showing a thumbnail, title, formatted date and
 * category. A tap on a page forwards its detail URL, with the type "photo", to a ClickItem
 * listener. The pager calls instantiateItem to create and attach each page and destroyItem to
 * detach it. The page view itself serves as the key object, which is why isViewFromObject compares
 * the two for equality.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.util.DateUtil

class PhotoAdapter : PagerAdapter() {

    private var photoList: ArrayList<Contents.ContentList>? = null

    private var clickItem: ClickItem? = null

    override fun getCount(): Int {

        var size = 0

        try {
            size = photoList!!.size

        } catch (e: Exception) {
            // list not set yet: no pages
        }

        return size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {

        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = LayoutInflater.from(container.context).inflate(R.layout.item_photo_item, container, false)

        // The views are looked up as plain View and cast where used, so the layout must give these
        // ids one ImageView and three TextViews.
        val thumnail = view.findViewById<View>(R.id.photoThumbnail)
        val title = view.findViewById<View>(R.id.photoTitle)
        val date = view.findViewById<View>(R.id.photoDate)
        val type = view.findViewById<View>(R.id.photoType)

        val photo = photoList!![position]

        // Glide center-crops the thumbnail and shows the placeholder drawable if the load fails.
        Glide.with(container.context)
            .load(photo.mediaListThumbPath)
            .apply(RequestOptions.centerCropTransform())
            .error(R.drawable.img_thumbnail_photo)
            .into(thumnail as ImageView)

        // Clipping to the outline on both the image and its parent, which must be a FrameLayout,
        // makes the thumbnail follow their outline shape.
        thumnail.clipToOutline = true
        (thumnail.parent as FrameLayout).clipToOutline = true

        (title as TextView).text = photo.artcTitle

        (date as TextView).text = DateUtil.convertArticleDateToKblForm(photo.regDttm)

        (type as TextView).text = photo.boardCatName

        view.setOnClickListener {

            clickItem?.onClick(photo.detailUrl, "photo")
        }



        // The adapter adds the page to the container itself, as PagerAdapter requires, before
        // returning it as the page key.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeViewInLayout(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun updateList(list: ArrayList<Contents.ContentList>) {
        this.photoList = list
        // getItemPosition returns POSITION_NONE, so pages that are already built are rebuilt
        // from the new list. This call also refreshes the page count.
        notifyDataSetChanged()
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }

    interface ClickItem {

        fun onClick(url: String, type: String)
    }
}
