/*
 * Forwards a banner tap from HomeBannerAdapter to HomeAdapter.onBannerClick, tagged with the
 * "banner" source.
 */
package kr.or.norlario.portalapp.adapter

import kr.or.norlario.portalapp.retrofit.model.Contents

class HomeBannerPagerClickItem(private val adapter: HomeAdapter): HomeBannerAdapter.ClickItem {
    override fun onClick(info: Contents.BannerInfo) {
        adapter.onBannerClick(info, "banner")
    }
}
