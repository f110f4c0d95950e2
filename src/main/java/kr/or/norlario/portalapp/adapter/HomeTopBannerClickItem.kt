/*
 * Forwards a top-banner tap from HomeTopBannerAdapter to HomeAdapter.onBannerClick, tagged with
 * the "topBanner" source.
 */
package kr.or.norlario.portalapp.adapter

import kr.or.norlario.portalapp.retrofit.model.Contents

class HomeTopBannerClickItem(private val adapter: HomeAdapter): HomeTopBannerAdapter.ClickItem {
    override fun onClick(info: Contents.BannerInfo) {
        adapter.onBannerClick(info, "topBanner")
    }
}
