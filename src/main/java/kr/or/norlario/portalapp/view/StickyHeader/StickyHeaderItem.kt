/*
 * A StickyItem subtype that also implements the sticky-headers library's StickyHeader interface.
 */
package kr.or.norlario.portalapp.view.StickyHeader

import com.brandongogetap.stickyheaders.exposed.StickyHeader

import java.io.Serializable

class StickyHeaderItem: StickyItem(), Serializable, StickyHeader {
}
