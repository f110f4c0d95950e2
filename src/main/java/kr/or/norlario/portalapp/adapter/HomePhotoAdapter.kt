/*
 * Shows home photo posts in a RecyclerView in which the item at selectPosition is highlighted.
 * That item is marked selected, shows its info block, and is the only one that reacts to taps.
 * Each holder fixes its item width at 60% of the screen width when it is created. updatePosition
 * moves the highlight and rebinds all rows, and updateList replaces the data. A tap on the
 * selected item passes its detailUrl to the listener from setClickItem.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomePhotoItemBinding
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.util.DateUtil

class HomePhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list : ArrayList<Contents.ContentList>? = null
    /**
     * Index of the highlighted item. It starts at 0 and is never checked against the list size.
     */
    private var selectPosition = 0
    private var clickItem : ClickItem? = null

    interface ClickItem {
        fun onClick(url: String)
    }

    inner class HomePhotoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemHomePhotoItemBinding.bind(view)

        init {
            // Runs once per holder and relies on the inflated view already having layout params
            // from the parent. For example, a 1080-pixel-wide screen gives 648-pixel items.
            binding.root.layoutParams.width = (binding.root.context.resources.displayMetrics.widthPixels * 0.6).toInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomePhotoItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_photo_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomePhotoItemViewHolder) {
            val data = list!![position]

            Glide.with(holder.binding.root.context).load(data.mediaMainThumbPath).apply(
                RequestOptions.centerCropTransform()).into(holder.binding.photo)

            holder.binding.photo.clipToOutline = true

            holder.binding.photoType.text = data.boardCatName
            holder.binding.title.text = data.artcTitle
            // Uses the same date format as the game note rows.
            holder.binding.regDate.text = DateUtil.convertGameNoteDateToKblForm(data.regDttm)

            // Selection state, visibility and listener are all set on every bind because holders
            // are reused. Clearing the listener keeps a recycled, unselected row from opening the
            // URL of an item it showed before.
            holder.binding.root.isSelected = position == selectPosition
            if (position == selectPosition){
                holder.binding.infoLayout.visibility = View.VISIBLE

                holder.binding.root.setOnClickListener {
                    this@HomePhotoAdapter.clickItem?.onClick(data.detailUrl)
                }

            }else{
                holder.binding.infoLayout.visibility = View.GONE

                holder.binding.root.setOnClickListener(null)
            }

        }
    }

    /**
     * Reports 0 items while no list has been set.
     */
    override fun getItemCount(): Int = try {
        list!!.size
    } catch (e: Exception) {
        0
    }

    fun updateList(list: ArrayList<Contents.ContentList>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Skips the rebind when the position is unchanged. Otherwise every row is rebound, so both the
     * old and the new highlight update.
     */
    fun updatePosition(position: Int) {
        if (selectPosition != position){
            selectPosition = position
            notifyDataSetChanged()
        }
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }
}
