/*
 * Shows game note posts in a RecyclerView. Each row gets the post's title, a formatted
 * registration date and a "new" badge. A tap passes the post's detailUrl to the listener set by
 * setClickItem. The list stays null until updateList is called, and getItemCount reports 0 until
 * then. Each update rebinds every row.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomeGameNoteItemBinding
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.util.DateUtil

class HomeGameNoteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var noteList : ArrayList<Contents.ContentList>? = null
    private var clickItem : ClickItem? = null

    interface ClickItem {
        fun onClick(url: String)
    }

    inner class GameNoteContentViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var binding = ItemHomeGameNoteItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameNoteContentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_game_note_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameNoteContentViewHolder) {
            val data = noteList!![position]
            holder.binding.title.text = data.artcTitle
            holder.binding.regDate.text = DateUtil.convertGameNoteDateToKblForm(data.regDttm)

            // Only the exact string "Y" shows the badge, and any other value, including "y", hides
            // it. Both branches are needed because holders are reused.
            if (data.newYn == "Y"){
                holder.binding.newIcon.visibility= View.VISIBLE
            }else{
                holder.binding.newIcon.visibility= View.GONE
            }

            // The click is dropped if no listener is set at tap time.
            holder.binding.root.setOnClickListener {
                this@HomeGameNoteAdapter.clickItem?.onClick(data.detailUrl)
            }
        }
    }

    /**
     * A null list throws on the !!, which is caught here and gives 0 rows.
     */
    override fun getItemCount(): Int = try {
        noteList!!.size
    } catch (e: Exception) {
        0
    }

    fun updateList(list: java.util.ArrayList<Contents.ContentList>) {
        noteList = list
        notifyDataSetChanged()
    }

    fun setClickItem(clickItem: ClickItem) {
        this.clickItem = clickItem
    }
}
