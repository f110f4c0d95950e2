/*
 * Loads banner and popup banner data for a team through the banner API manager. Each reply becomes
 * KblResult.Success, and each exception becomes the handlerError result.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.BannerApiManager
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.util.handlerError

class BannerRepository(private val context: Context, private val bannerApiManager: BannerApiManager) {

    /**
     * The team code and banner type list are passed through unchanged as strings, with no parsing
     * or validation here.
     */
    suspend fun bannerInfo(teamCode: String, bannerTypeCodeList: String) : KblResult<Contents.BannerList> {
        return try {
            val bannerInfo = bannerApiManager.bannerInfo(teamCode, bannerTypeCodeList)
            KblResult.Success(bannerInfo, context = context)
        }catch (e: Exception) {
            e.handlerError()
        }
    }

    suspend fun popupBannerInfo(teamCode: String): KblResult<ArrayList<Contents.PopupBannerInfo>> {
        return try {
            val popupBannerInfo = bannerApiManager.popupBannerInfo(teamCode)
            KblResult.Success(popupBannerInfo, context = context)
        }catch (e: Exception) {
            e.handlerError()
        }
    }

}
