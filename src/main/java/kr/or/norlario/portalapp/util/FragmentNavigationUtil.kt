/*
 * Drives tab navigation for one FragmentManager. Switching tabs replaces the container's content
 * with a new root fragment. Moving deeper within a tab stacks fragments on the back stack with a
 * slide animation. The last root chosen is remembered so that tapping the same tab again can
 * scroll it to the top. A tab switch must happen before any scroll-to-top call.
 */
package kr.or.norlario.portalapp.util

import androidx.fragment.app.FragmentManager
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.fragment.HomeFragment
import kr.or.norlario.portalapp.fragment.MatchFragment
import kr.or.norlario.portalapp.fragment.MoreFragment
import kr.or.norlario.portalapp.fragment.RecordFragment
import kr.or.norlario.portalapp.fragment.VideoFragment

class FragmentNavigationUtil(private val fragmentManager: FragmentManager) {
    /**
     * Set only inside getRootFragment, so reading it before the first tab switch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var curRootFragment: BaseFragment

    fun hasBackStack(): Boolean {
        return fragmentManager.backStackEntryCount > 0
    }

    fun backStack() {
        fragmentManager.popBackStack()
    }

    /**
     * Builds a new root fragment on every call and uses replace without addToBackStack, so the tab
     * switch itself cannot be popped.
     */
    fun addFragmentToOtherTab(containerId: Int, fragmentId: Int) {
        fragmentManager.beginTransaction()
            .replace(containerId, getRootFragment(fragmentId)).commit()
    }

    /**
     * Uses add, not replace, so the fragment beneath stays in the container; addToBackStack(null)
     * lets backStack pop this screen.
     */
    fun addFragmentToSameTab(containerId: Int, newFragment: BaseFragment) {

        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_out_right,
                R.anim.slide_out_right
            )
            .add(containerId, newFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun getRootFragment(fragmentId: Int): BaseFragment {
        curRootFragment = when (fragmentId) {
            Config.FragmentId.FRAGMENT_HOME -> HomeFragment()
            Config.FragmentId.FRAGMENT_MATCH -> MatchFragment()
            Config.FragmentId.FRAGMENT_RECORD -> RecordFragment()
            Config.FragmentId.FRAGMENT_VIDEO -> VideoFragment()
            Config.FragmentId.FRAGMENT_MORE -> MoreFragment()
            else -> HomeFragment()
        }
        return curRootFragment
    }

    /**
     * Only the five known tab ids reach the current root; any other id is ignored.
     */
    fun scrollOnTopToRootFragment(fragmentId: Int) {
        when (fragmentId) {
            Config.FragmentId.FRAGMENT_HOME, Config.FragmentId.FRAGMENT_MATCH, Config.FragmentId.FRAGMENT_RECORD, Config.FragmentId.FRAGMENT_VIDEO, Config.FragmentId.FRAGMENT_MORE -> curRootFragment.onScrollOnTop()
        }
    }

}
