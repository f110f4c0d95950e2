/*
 * Passes a tapped game-note URL to HomeAdapter's clickGameNote listener, if one is set.
 */
package kr.or.norlario.portalapp.adapter

class HomeGameNoteClickItem(private val adapter: HomeAdapter): HomeGameNoteAdapter.ClickItem {
    override fun onClick(url: String) {
        adapter.clickGameNote?.onClick(url)
    }
}
