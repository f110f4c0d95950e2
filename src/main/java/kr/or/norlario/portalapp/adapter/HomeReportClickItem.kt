/*
 * Sends a tapped report URL straight to HomeAdapter.onReportClick.
 */
package kr.or.norlario.portalapp.adapter

class HomeReportClickItem(private val adapter: HomeAdapter): HomeReportAdapter.ClickItem {
    override fun onClick(url: String) {
        adapter.onReportClick(url)
    }
}
