/*
 * Forwards a notice-pager tap to HomeAdapter.onNoticeClick, labelled "news" when a favourite team
 * code is stored and "notice" otherwise.
 */
package kr.or.norlario.portalapp.adapter

import kr.or.norlario.portalapp.util.TeamUtil

class HomeNoticePagerClickItem(private val holder: HomeAdapter.NoticePagerViewHolder, private val homeAdapter: HomeAdapter): HomeNoticeAdapter.ClickItem {
    override fun onClick(url: String) {
        // "XX" means no favorite team is selected
        val category = if (TeamUtil.getSelectedTeamCode(holder.binding.root.context) != "XX") "news" else "notice"
        homeAdapter.onNoticeClick(url, category)
    }
}
