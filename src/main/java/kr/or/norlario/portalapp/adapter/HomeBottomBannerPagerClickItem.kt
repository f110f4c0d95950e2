/*
 * Forwards a bottom-banner tap from the shared HomeBannerAdapter callback to
 * HomeAdapter.onBannerClick, tagged "bottomBanner".
 */
package kr.or.norlario.portalapp.adapter

import kr.or.norlario.portalapp.retrofit.model.Contents

class HomeBottomBannerPagerClickItem(private val adapter: HomeAdapter): HomeBannerAdapter.ClickItem {
    override fun onClick(info: Contents.BannerInfo) {
        adapter.onBannerClick(info, "bottomBanner")
    }
}
