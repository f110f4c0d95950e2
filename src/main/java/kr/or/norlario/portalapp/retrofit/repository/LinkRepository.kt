/*
 * Wraps three LinkApiManager calls so that each returns a KblResult instead of throwing. A
 * returned list goes into KblResult.Success along with the stored Context, and any Exception is
 * handed to handlerError. Every method is suspend, so callers need a coroutine, and the repository
 * keeps no state beyond its constructor arguments.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.LinkApiManager
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Links
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.util.handlerError

class LinkRepository(private val context: Context, private val linkApiManager: LinkApiManager) {
    //약관정보 및 링크 정보 가져오기
    suspend fun getTermsInfoAll(teamCode: String?, searchOptions: String?) : KblResult<ArrayList<Members.Terms>> {
        return try {
            KblResult.Success(linkApiManager.getTermsInfoAll(teamCode, searchOptions), context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    //웹 링크 정보 가져오기
    suspend fun getWebLink(teamCode: String?, linkType: String?) : KblResult<ArrayList<Links.Link>> {
        return try {
            KblResult.Success(linkApiManager.getWebLink(teamCode, linkType), context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    //예매 링크 정보 가져오기
    suspend fun getReserveLink(teamCode: String?, accessToken: String?, linkType: String?) : KblResult<ArrayList<Links.Link>> {
        return try {
            // The access token is forwarded exactly as given. Unlike the like-match calls in
            // MatchRepository, this method does not read a token from storage.
            KblResult.Success(linkApiManager.getReserveLink(teamCode, accessToken, linkType), context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }
}
