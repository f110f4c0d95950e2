/*
 * Relays a match button tap, with its type, from HomeRealTimeMatchRenewalAdapter to HomeAdapter's
 * clickRealTimeMatch listener, if set.
 */
package kr.or.norlario.portalapp.adapter

import kr.or.norlario.portalapp.retrofit.model.Match

class HomeRealtimeMatchClickItem(private val adapter: HomeAdapter): HomeRealTimeMatchRenewalAdapter.ClickButton {
    override fun onClick(match: Match.Match, type: Int) {
        adapter.clickRealTimeMatch?.onClickButton(match, type)
    }
}
