/*
 * Relays an event tap from HomeEventAdapter to HomeAdapter.onEventClick, passing the EventDetail
 * through unchanged.
 */
package kr.or.norlario.portalapp.adapter

import kr.or.norlario.portalapp.retrofit.model.Event

class HomeEventClickItem(private val adapter: HomeAdapter): HomeEventAdapter.ClickItem {
    override fun onClick(eventDetail: Event.EventDetail) {
        adapter.onEventClick(eventDetail)
    }
}
