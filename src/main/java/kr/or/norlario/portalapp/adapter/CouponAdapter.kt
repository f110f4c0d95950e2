/*
 * Renders a list of coupons. Each row shows the name, number, type, remaining count and validity
 * period, plus a team label in the team's colors. The list arrives through updateList, which
 * replaces it and redraws. Each row's team code drives the short name, stroke background, text
 * color and color bar through TeamUtil. Only the first row gets a 20dp top margin.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemCouponBinding
import kr.or.norlario.portalapp.retrofit.crm.model.Coupon
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.TeamUtil

class CouponAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var couponList: ArrayList<Coupon.Coupons>? = null
    private val TAG = CouponAdapter::class.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon, parent, false)
        return CouponViewHolder(view)
    }

    inner class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val binding = ItemCouponBinding.bind(view)
    }

    override fun getItemCount(): Int {
        // When no list has been set, !! throws and the count falls back to 0.
        return try{
            couponList!!.size
        } catch (e:Exception){
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CouponViewHolder) {
            val item = couponList!![position]
            holder.binding.couponName.text = item.couponName
            holder.binding.couponNo.text = item.couponNo
            // The short team name is looked up from the code, and the " 연맹" suffix is removed so
            // only the team part is shown.
            holder.binding.teamName.text = TeamUtil.findShortTeamNameFromCode(item.teamCode, holder.binding.root.context).replace(" 연맹","")
            holder.binding.teamName.setBackgroundResource(TeamUtil.getTeamStrokeBg(item.teamCode))
            holder.binding.teamName.setTextColor(holder.binding.root.context.getColor(TeamUtil.getTeamColor(item.teamCode)))
            holder.binding.couponType.text = item.couponType
            holder.binding.ticketCount.text = item.remainCouponCnt.toString()
            holder.binding.ticketBar.setBackgroundColor(holder.binding.root.context.getColor(TeamUtil.getTeamColor(item.teamCode)))
            // Both dates arrive as timestamps ending in a literal Z. Each is reformatted to a
            // dotted year.month.day date, and the two are joined with " ~".
            holder.binding.couponDuration.text = "사용 기간 : " + DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy.MM.dd", item.validStartDate) + " ~" + DateUtil.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy.MM.dd", item.validEndDate)

            val params = holder.binding.root.layoutParams as RecyclerView.LayoutParams
            // Row 0 gets a 20dp gap above it. Every other row is reset to 0, because a recycled
            // row keeps its earlier params.
            if(position == 0){
                val context = holder.itemView.context
                params.topMargin = SizeUtil.dpToPx(context, 20f).toInt()
            } else {
                params.topMargin = 0
            }
            holder.binding.root.layoutParams = params
        }
    }

    /**
     * The given list is stored by reference, not copied, so later changes to it appear after the
     * next redraw.
     */
    fun updateList(list: ArrayList<Coupon.Coupons>) {
        couponList = list
        notifyDataSetChanged()
    }
}
