/*
 * Passes a tapped shorts URL to HomeAdapter's clickShorts listener, if one is set.
 */
package kr.or.norlario.portalapp.adapter

class HomeShortsClickItem(private val adapter: HomeAdapter): HomeShortsAdapter.ClickItem {
    override fun onClick(url: String) {
        adapter.clickShorts?.onClick(url)
    }
}
