/*
 * Looks up terms information, general web links and reservation links through LinkApiService at
 * BASE_URL_REAL, inserting "APP" after the team code.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.LinkApiService

/**
 * All parameters are nullable and passed on without checks, so a null team code, token or type
 * reaches the service as null. How Retrofit encodes a null depends on the annotations in
 * LinkApiService.
 */
class LinkApiManager(applicationContext: Context) :
    RetrofitManager(applicationContext, Config.Url.BASE_URL_REAL) {
    // 전체 약관 정보 조회
    suspend fun getTermsInfoAll(
        teamCode: String?,
        searchOptions: String?
    ) = createApi(LinkApiService::class.java).getTermsInfoAll(
        teamCode,
        "APP",
        searchOptions
    )

    // 웹 링크 조회
    suspend fun getWebLink(
        teamCode: String?,
        linkType: String?
    ) = createApi(LinkApiService::class.java).getWebLink(
        teamCode,
        "APP",
        linkType
    )

    // 예매 링크 조회
    suspend fun getReserveLink(
        teamCode: String?,
        accessToken: String?,
        linkType: String?
    ) = createApi(LinkApiService::class.java).getReserveLink(
        teamCode,
        "APP",
        accessToken,
        linkType
    )
}
