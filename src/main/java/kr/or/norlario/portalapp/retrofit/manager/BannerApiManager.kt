/*
 * Fetches banner and popup data for a team from the BASE_URL_REAL server through BannerApiService,
 * inserting the literal "APP" after the team code.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.BannerApiService

/**
 * bannerTypeCodeList is passed on as one String unchanged, and no list is built or split here.
 */
class BannerApiManager(applicationContext: Context) :
    RetrofitManager(applicationContext, Config.Url.BASE_URL_REAL) {
    // 배너 정보
    suspend fun bannerInfo(
        teamCode: String,
        bannerTypeCodeList: String
    ) = createApi(BannerApiService::class.java).bannerInfo(
        teamCode,
        "APP",
        bannerTypeCodeList
    )

    // 팝업 정보
    suspend fun popupBannerInfo(
        teamCode: String
    ) = createApi(BannerApiService::class.java).popupBannerInfo(
        teamCode,
        "APP"
    )
}
