/*
 * Supplies the five pages of the ticket box ViewPager2, creating a new fragment each time a
 * position is requested: reserve, gift, coupon, membership and season ticket, in that order.
 */
package kr.or.norlario.portalapp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import kr.or.norlario.portalapp.fragment.ticket.CouponFragment
import kr.or.norlario.portalapp.fragment.ticket.GiftFragment
import kr.or.norlario.portalapp.fragment.ticket.MembershipFragment
import kr.or.norlario.portalapp.fragment.ticket.ReserveFragment
import kr.or.norlario.portalapp.fragment.ticket.SeasonTicketFragment

class TicketBoxPager(fm: FragmentManager, lc: Lifecycle) : FragmentStateAdapter(fm, lc) {
    override fun getItemCount(): Int {
        return 5
    }

    /**
     * Position 0, and any position outside 1 to 4, gets ReserveFragment; getItemCount's 5 must
     * match these cases.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position){
            1 -> GiftFragment()
            2 -> CouponFragment()
            3 -> MembershipFragment()
            4 -> SeasonTicketFragment()
            else -> ReserveFragment()
        }
    }


}
