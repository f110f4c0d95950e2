package kr.or.norlario.portalapp.view.StickyHeader

import java.io.Serializable

/**
 * Empty open Serializable base class, which StickyHeaderItem extends.
 */
open class StickyItem : Serializable {
}
