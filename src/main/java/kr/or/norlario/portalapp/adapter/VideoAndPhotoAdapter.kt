/*
 * Shows one row per entry in a type list, and each row holds a nested horizontal list (shorts) or
 * a pager (video, photo) of one article's media. updateInfo stores the article and the type list,
 * then refreshes. Rows are inflated by view type, and on bind the matching shared inner adapter is
 * refilled from the article. Child-item clicks and the "more" buttons all go to one ClickContent
 * listener as a url plus a type label. updateInfo has to run before any holder exists, since
 * holder creation and binding dereference the article.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ItemPhotoPagerBinding
import kr.or.norlario.portalapp.databinding.ItemShortsPagerBinding
import kr.or.norlario.portalapp.databinding.ItemVideoPagerBinding
import kr.or.norlario.portalapp.retrofit.model.Contents

class VideoAndPhotoAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = VideoAndPhotoAdapter::class.simpleName

    /**
     * The order of typeList sets the row order, and each value must be one of the three
     * Config.VideoPhotoType constants or onCreateViewHolder throws.
     */
    private var typeList: ArrayList<Int>? = null
    private var contentArticle: Contents.Article? = null

    /**
     * One instance of each inner adapter is shared, so two rows of the same type would show the
     * same adapter and the same data.
     */
    private var videoAdapter = VideoAdapter()
    private var photoAdapter = PhotoAdapter()
    private var shortsAdapter = HomeShortsAdapter()
    private var clickContent: ClickContent? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For example, a typeList of [VIDEO, PHOTO] gives a video pager row followed by a photo
        // pager row.
        return when (viewType) {
            Config.VideoPhotoType.SHORTS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shorts_pager, parent, false)
                ShortsViewHolder(view)
            }
            Config.VideoPhotoType.VIDEO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_pager, parent, false)
                VideoViewHolder(view)
            }
            Config.VideoPhotoType.PHOTO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_pager, parent, false)
                PhotoViewHolder(view)
            }
            else -> throw RuntimeException("no match items")
        }
    }

    /**
     * Position is ignored; the holder's class alone picks which article list is pushed into its
     * shared adapter. The article and that list must be non-null, or the !! throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            videoAdapter.updateList(contentArticle!!.movieContentList)
            // The dot count follows the list size, so four movies give four indicator dots.
            holder.binding.indicator.numberOfIndicators = contentArticle!!.movieContentList!!.size
        } else if (holder is PhotoViewHolder) {
            photoAdapter.updateList(contentArticle!!.photoContentList)
            holder.binding.indicator.numberOfIndicators = contentArticle!!.photoContentList!!.size
        } else if (holder is ShortsViewHolder) {
            shortsAdapter.updateList(contentArticle!!.shortsContentList)
        }
    }

    override fun getItemCount(): Int {
        // Before updateInfo there are zero rows; after it, the row count is the number of type
        // entries, not the number of media items.
        return if(contentArticle != null) {
            typeList!!.size
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return typeList!![position]
    }

    inner class ShortsViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val binding = ItemShortsPagerBinding.bind(view)

        init {
            binding.shortList.apply {
                adapter = shortsAdapter
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            }

            // Shorts item clicks and the more button both use the label "shotr", which is the same
            // key onMoreClick matches to shortsUrl.
            shortsAdapter.setClickITem(object : HomeShortsAdapter.ClickItem {
                override fun onClick(url: String) {
                    clickContent?.onClick(url, "shotr")
                }
            })

            binding.moreButton.setOnClickListener {
                onMoreClick("shotr")
            }
        }
    }

    inner class VideoViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val binding = ItemVideoPagerBinding.bind(view)

        /**
         * Reads contentArticle, so holders must be created after updateInfo. The indicator count
         * is set here at creation and again on every bind.
         */
        init {
            binding.videoPager.adapter = videoAdapter
            binding.indicator.attachTo(binding.videoPager)
            binding.indicator.numberOfIndicators = contentArticle?.movieContentList!!.size
            binding.indicator.selectedPosition = 0

            // Unlike shorts, the video adapter supplies its own type string, which is forwarded
            // unchanged.
            videoAdapter.setClickItem(object : VideoAdapter.ClickItem {
                override fun onClick(url: String, type: String) {
                    clickContent?.onClick(url, type)
                }
            })

            binding.moreButton.setOnClickListener {
                onMoreClick("video")
            }
        }
    }

    inner class PhotoViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val binding = ItemPhotoPagerBinding.bind(view)

        init {
            binding.photoPager.adapter = photoAdapter
            binding.indicator.attachTo(binding.photoPager)
            binding.indicator.numberOfIndicators = contentArticle?.photoContentList!!.size
            binding.indicator.selectedPosition = 0

            photoAdapter.setClickItem(object : PhotoAdapter.ClickItem {
                override fun onClick(url: String, type: String) {
                    clickContent?.onClick(url, type)
                }
            })

            binding.moreButton.setOnClickListener {
                onMoreClick("photo")
            }
        }
    }

    /**
     * Both lists are kept by reference, so later changes the caller makes to mediaTypeList show up
     * in the next count or view-type query.
     */
    fun updateInfo(contentArticle: Contents.Article, mediaTypeList: ArrayList<Int>) {
        this.typeList = mediaTypeList
        this.contentArticle = contentArticle
        notifyDataSetChanged()
    }

    /**
     * The type must be one of the three labels handled below. Any other value, or a missing url,
     * gives no callback.
     */
    private fun onMoreClick(type: String) {
        val url = when(type) {
            "photo" -> contentArticle?.urls?.photoUrl
            "video" -> contentArticle?.urls?.movieUrl
            "shotr" -> contentArticle?.urls?.shortsUrl

            else -> ""
        }
        if(!url.isNullOrEmpty()) {
            clickContent?.onClick(url.toString(), type)
        }
    }

    // Click More Event
    fun setClickContent(clickMore: ClickContent) {
        // Only one listener is held, and each call replaces the last. Until one is set, every
        // click is dropped through the safe calls.
        this.clickContent = clickMore
    }

    /**
     * The type is "photo", "video" or "shotr" when it comes from the more buttons or shorts
     * clicks, or whatever the video and photo adapters pass.
     */
    interface ClickContent {
        fun onClick(url: String, type: String)
    }
}
