/*
 * Feeds a ViewPager2 with two CrmEventFragment pages that differ only in the eventPageType
 * argument: position 0 gets "all" and any other position gets "parti". The value goes into the
 * fragment's arguments Bundle, so the fragment can still read it after it is recreated.
 */
package kr.or.norlario.portalapp.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import kr.or.norlario.portalapp.fragment.event.CrmEventFragment

class CrmEventPager(fm: FragmentManager, lc: Lifecycle) : FragmentStateAdapter(fm, lc) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                CrmEventFragment().apply {
                    arguments = Bundle().apply {
                        putString("eventPageType", "all")
                    }
                }
            }
            else -> {
                CrmEventFragment().apply {
                    arguments = Bundle().apply {
                        putString("eventPageType", "parti")
                    }
                }
            }
        }
    }
}
