/*
 * Routes a live-page notice tap to HomeAdapter.onNoticeClick with the category "live".
 */
package kr.or.norlario.portalapp.adapter

class HomeLivePageClickItem(private val adapter: HomeAdapter): HomeNoticeAdapter.ClickItem {
    override fun onClick(url: String) {
        adapter.onNoticeClick(url, "live")
    }
}
