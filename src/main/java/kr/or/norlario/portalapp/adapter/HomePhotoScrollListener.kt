/*
 * On each scroll of the home photo list, finds the view the PagerSnapHelper would snap to and
 * hands its position to homePhotoAdapter.updatePosition, so that adapter tracks the photo
 * currently in place.
 */
package kr.or.norlario.portalapp.adapter

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class HomePhotoScrollListener(private val holder: HomeAdapter.HomePhotoViewHolder, private val snapHelper: PagerSnapHelper, private val homeAdapter: HomeAdapter): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (holder.binding.photoList.layoutManager != null) {
            // With no snap target there is nothing to report, so the last stored position stays
            // unchanged.
            val view = snapHelper.findSnapView(holder.binding.photoList.layoutManager) ?: return
            homeAdapter.homePhotoAdapter.updatePosition(holder.binding.photoList.layoutManager!!.getPosition(view))
        }
    }
}
