/*
 * Fills a ViewPager with one page per ranked player from a PlayerRank list, showing photo, rank,
 * name, back number, team, birthday, height, school and three averages. updateList sets the list
 * and a stat type together, then rebuilds every page, since getItemPosition returns POSITION_NONE.
 * The type decides which average appears in the headline record text. The three bottom scores show
 * all three averages whatever the type.
 */
package kr.or.norlario.portalapp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemHomeRecordItemBinding
import kr.or.norlario.portalapp.retrofit.model.Team.PlayerRank
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.NumberUtil

class HomeRecordAdapter : PagerAdapter() {
    private var list : ArrayList<PlayerRank>? = null
    private var type : Int = 0

    /**
     * Before the first updateList the list is null, so the !! throws and the catch turns that into
     * a count of zero.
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
        val binding = ItemHomeRecordItemBinding.bind(LayoutInflater.from(container.context).inflate(R.layout.item_home_record_item, container, false))
        // The page is added to the container only when the list has entries. Otherwise the
        // inflated view is returned without being attached.
        if (list!!.isNotEmpty()) {
            val data = list!![position]

            Glide.with(binding.root.context).load(data.player.img).into(binding.playerImg)

            binding.rank.text = NumberUtil.setRank(data.rank)

            binding.name.text = data.player.pname
            binding.backNumber.text = "NO.${data.player.backNum}"

            // 0: scoring, 1: rebounds, 2: assists
            when (type) {
                // A type other than 0, 1 or 2 matches no branch, so the record text keeps whatever
                // the layout set. For example, type 1 puts avgRb in the headline.
                0 -> binding.record.text = "기록 : ${NumberUtil.setRound1(data.avgSc)}"
                1 -> binding.record.text = "기록 : ${NumberUtil.setRound1(data.avgRb)}"
                2 -> binding.record.text = "기록 : ${NumberUtil.setRound1(data.avgAs)}"
            }

            binding.teamName.text = data.player.tname

            binding.birthday.text = DateUtil.convertBirthDateToKblForm(data.player.birthday)
            
            binding.height.text = data.player.hegiht + "cm"
            binding.school.text = data.player.univ

            binding.bottomScore1.text = NumberUtil.setRound1(data.avgSc)
            binding.bottomScore2.text = NumberUtil.setRound1(data.avgRb)
            binding.bottomScore3.text = NumberUtil.setRound1(data.avgAs)

            container.addView(binding.root)
        }

        return binding.root
    }

    /**
     * removeViewInLayout detaches the page without asking for a new layout pass.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) { container.removeViewInLayout(`object` as View) }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list : ArrayList<PlayerRank>, type : Int) {
        this.list= list
        this.type = type

        notifyDataSetChanged()
    }

    /**
     * POSITION_NONE marks every existing page as stale. After notifyDataSetChanged, all pages are
     * destroyed and built again from the new list and type.
     */
    override fun getItemPosition(`object`: Any): Int { return POSITION_NONE }
}
