package kr.or.norlario.portalapp.base

import android.app.Activity
import android.view.View
import android.widget.ScrollView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import kr.or.norlario.portalapp.application.BaseApplication

/**
 * Base Fragment.
 */
open class BaseFragment : Fragment() {
    /**
     * on Scroll OnTop.
     * - 상단에서 스크롤 시 새로고침
     */
    open fun onScrollOnTop() {
        val view = getRootScrollView()

        // Without a root scroll view, or with an unsupported type, nothing happens.
        if (view != null) {
            if (view is RecyclerView) {
                // A tap while already at the top refreshes. Otherwise it only jumps to the top
                // without animating, so a second tap is needed to refresh.
                if (view.computeVerticalScrollOffset() == 0) {
                    refreshFragment()
                } else {
                    view.scrollToPosition(0)
                }
            } else if (view is AppBarLayout) {
                // A y of 0 is taken as already expanded. Otherwise it expands at once with no
                // animation.
                if (view.y == 0f) {
                    refreshFragment()
                } else {
                    view.setExpanded(true, false)
                }
            } else if (view is ScrollView) {
                if (view.scrollY == 0) {
                    refreshFragment()
                } else {
                    // Smooth scrolling is turned off so FOCUS_UP reaches the top at once.
                    view.isSmoothScrollingEnabled = false
                    view.fullScroll(ScrollView.FOCUS_UP)
                }
            }
        }
    }

    /**
     * Reload Fragment.
     */
    open fun refreshFragment() {

    }

    /**
     * show Progress.
     */
    fun showProgress(activity: Activity) {
        BaseApplication.showDialogProgressbar(activity, true)
    }

    /**
     * hide Progress.
     */
    fun hideProgress(activity: Activity) {
        BaseApplication.showDialogProgressbar(activity, false)
    }

    /**
     * Get child root scroll view.
     * - 자식 뷰에서 Root 되는 RecyclerView or ScrollView 를 리턴 (Override)
     */
    open fun getRootScrollView(): View? {
        // Subclasses return their RecyclerView, AppBarLayout or ScrollView. A null here turns
        // onScrollOnTop into a no-op.
        return null
    }

    /**
     * 자식 fragment 와의 연결 해제 (Override).
     */
    open fun onRemoveCallBackFromChildFragment() {

    }

    /**
     * 티켓 개수 업데이트 (Override).
     */
    open fun setTicketCount(count: Int) {

    }
}
