/*
 * Callback for link creation: success passes the link and gift text.
 */
package kr.or.norlario.portalapp.base.callback

interface CreateDynamicLinkCallback {
    fun onLinkCreateSuccess(createdLink: String, giftText: String)
    fun onLinkCreateFail()
}
