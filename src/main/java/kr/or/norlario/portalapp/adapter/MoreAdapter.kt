/*
 * Shows menu entries as icon-and-title rows and reports taps by title. Icons load through Glide
 * from the path that Util.menuImg builds from each entry's icon field. updateList swaps in the
 * list and redraws; until then the adapter shows no rows.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemMoreBinding
import kr.or.norlario.portalapp.retrofit.model.UrlInfo
import kr.or.norlario.portalapp.util.Util

class MoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = MoreAdapter::class.simpleName

    private var clickButton: ClickButton? = null

    private var menuList: ArrayList<UrlInfo.MenuInfo>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_more, parent, false)

        return MoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MoreViewHolder) {

            val menuInfo = menuList!![position]

            // The entry's icon must be non-null, since it is unwrapped before being turned into a
            // load path.
            Glide.with(holder.itemView.context)
                .load(Util.menuImg(menuInfo.icon!!))
                .into(holder.binding.moreIcon)

            holder.binding.moreTitle.text = menuInfo.name
        }
    }

    override fun getItemCount(): Int {
        var size = 0
        try {
            size = menuList!!.size
        } catch (e: Exception) {
            // list not set yet: no items
        }
        return size
    }

    inner class MoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var binding = ItemMoreBinding.bind(view)

        init {

            // Passes the title as currently displayed rather than the position, so entries with
            // the same name cannot be told apart. setClickButton must be called before the first
            // tap, because the listener is unwrapped with !!.
            binding.root.setOnClickListener {
                clickButton!!.onClickButton(binding.moreTitle.text.toString())
            }
        }
    }

    fun updateList(menuList: ArrayList<UrlInfo.MenuInfo>) {
        this.menuList = menuList
        notifyDataSetChanged()
    }

    fun setClickButton(clickButton: ClickButton) {
        this.clickButton = clickButton
    }

    interface ClickButton {

        fun onClickButton(title: String)
    }
}
