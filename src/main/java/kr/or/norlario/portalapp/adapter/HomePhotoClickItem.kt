/*
 * Passes a tapped photo URL to HomeAdapter's clickPhoto listener, if one is set.
 */
package kr.or.norlario.portalapp.adapter

class HomePhotoClickItem(private val adapter: HomeAdapter): HomePhotoAdapter.ClickItem {
    override fun onClick(url: String) {
        adapter.clickPhoto?.onClick(url)
    }
}
