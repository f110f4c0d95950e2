/*
 * Binds content entries into a RecyclerView, each row showing a center-cropped thumbnail, title,
 * formatted date and view count. updateList replaces the whole list and rebinds every row. Clicks
 * send the entry's detailUrl to the ClickItem listener registered through setClickITem. Each bind
 * also resets the row's right margin, so only the final row keeps a trailing gap.
 */
package kr.or.norlario.portalapp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomeShortsItemBinding
import kr.or.norlario.portalapp.retrofit.model.Contents.ContentList
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.SizeUtil

class HomeShortsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var list : ArrayList<ContentList>? = null

    private var clickItem : ClickItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_shorts_item, parent, false)
        return HomeShortsViewHolder(view)
    }

    /**
     * Only HomeShortsViewHolder rows are bound, and onCreateViewHolder creates no other type. The
     * list is non-null here because getItemCount reports zero rows while it is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeShortsViewHolder) {
            val data = list!![position]
            Glide.with(holder.binding.root.context)
                .load(data.mediaMainThumbPath)
                .apply(RequestOptions.centerCropTransform())
                .into(holder.binding.shortsThumbnail)
            holder.binding.shortsThumbnail.clipToOutline = true

            holder.binding.title.text = data.artcTitle
            holder.binding.regDate.text = DateUtil.convertGameNoteDateToKblForm(data.regDttm)
            holder.binding.hitCnt.text = "조회수 " + data.viewCnt

            holder.binding.root.setOnClickListener {
                clickItem?.onClick(data.detailUrl)
            }

            // Holders are recycled, so the margin is set on every bind. A view that was once the
            // last row and is reused at another position gets its margin reset to 0. With a list
            // of 5, only position 4 gets 12dp converted to pixels.
            val lp = holder.binding.root.layoutParams as RecyclerView.LayoutParams

            // Only the last item gets a right margin
            if (position == list!!.size - 1) {
                lp.rightMargin = SizeUtil.dpToPx(holder.binding.root.context, 12f).toInt()
            }else {
                lp.rightMargin = 0
            }

            // Reassigning the params triggers a layout request, which makes the changed margin
            // take effect.
            holder.binding.root.layoutParams = lp
        }
    }

    /**
     * A null list throws on !!, and the catch maps that to zero rows.
     */
    override fun getItemCount(): Int {
        return try {
            list!!.size
        } catch (e : Exception) {
            0
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<ContentList>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setClickITem(clickItem: ClickItem) { this.clickItem = clickItem }
    interface ClickItem { fun onClick(url : String) }

    inner class HomeShortsViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val binding : ItemHomeShortsItemBinding = ItemHomeShortsItemBinding.bind(view)
    }
}
