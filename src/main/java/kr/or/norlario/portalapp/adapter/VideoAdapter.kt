/*
 * Builds the video pages of a ViewPager from a list of content entries. Each page inflates one
 * view showing a Glide-loaded thumbnail, category, title, formatted date and view count. The
 * inflated view itself is the page key, which isViewFromObject compares and destroyItem removes
 * from the container. A tap sends the entry's detailUrl with the type "video" to a registered
 * ClickItem.
 */
package kr.or.norlario.portalapp.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.util.DateUtil

class VideoAdapter : PagerAdapter(){

    private var videoList : ArrayList<Contents.ContentList>? = null
    private var clickItem: ClickItem? = null

    /**
     * Returns 0 while videoList is null, since the !! throws and the exception is caught.
     */
    override fun getCount(): Int {
        return try{
            videoList!!.size
        }catch (e:Exception){
            0
        }
    }

    /**
     * instantiateItem returns the page view as its key, so view identity decides the match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var videoView = LayoutInflater.from(container.context).inflate(R.layout.item_video_item, container, false)

        var videoThumbnail = videoView.findViewById<ImageView>(R.id.videoThumbnail)
        var videoType = videoView.findViewById<TextView>(R.id.videoType)
        var videoTitle = videoView.findViewById<TextView>(R.id.videoTitle)
        var videoDate = videoView.findViewById<TextView>(R.id.videoDate)
        var videoViewCnt = videoView.findViewById<TextView>(R.id.videoViewCnt)

        val item = videoList!![position]
        // The thumbnail is center-cropped; if loading fails, img_thumbnail_video is shown instead.
        Glide.with(container.context).load(Uri.parse(item.mediaListThumbPath)).apply(RequestOptions.centerCropTransform()).error(R.drawable.img_thumbnail_video).into(videoThumbnail)
        // Clips the thumbnail to its outline, which by default comes from the view's background
        // shape.
        videoThumbnail.clipToOutline = true
        videoType.text = item.boardCatName
        videoTitle.text = item.artcTitle
        videoDate.text = DateUtil.convertArticleDateToKblForm(item.regDttm)
        // The count is shown after a Korean label, e.g. a viewCnt of 120 shows "조회수 120".
        videoViewCnt.text = "조회수 " + item.viewCnt

        videoView.setOnClickListener {
            clickItem?.onClick(item.detailUrl, "video")
        }

        // The page must be attached to the container before its key is returned, because the pager
        // keeps only that key.
        container.addView(videoView)
        return videoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeViewInLayout(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun updateList(list : ArrayList<Contents.ContentList>){
        videoList = list
        // getItemPosition returns POSITION_NONE, so existing pages are recreated with the new
        // content.
        notifyDataSetChanged()
    }

    interface ClickItem{
        fun onClick(url : String , type : String)
    }

    fun setClickItem(clickItem: ClickItem){
        this.clickItem = clickItem
    }
}
