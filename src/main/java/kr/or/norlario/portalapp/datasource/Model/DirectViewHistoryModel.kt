/*
 * Suspend wrapper over DirectViewHistoryRepository for one season's attendance history and the
 * list of check-in seasons. Both calls read the access token through
 * TokenUtil.getAccessToken(context) at call time, so callers never pass it and each request uses
 * the currently stored token.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context
import kr.or.norlario.portalapp.retrofit.repository.DirectViewHistoryRepository
import kr.or.norlario.portalapp.util.TokenUtil

class DirectViewHistoryModel(
    private val context: Context,
    private val directViewHistoryRepository: DirectViewHistoryRepository
) {
    companion object {
        val TAG = DirectViewHistoryModel::class.simpleName
    }

    // 직관 관람 이력
    suspend fun directViewHistory(teamCode: String, seasonCode: Int) =
        directViewHistoryRepository.directViewHistory(
            teamCode,
            TokenUtil.getAccessToken(context),
            seasonCode
        )

    //  직관 체크인 시즌 리스트
    suspend fun checkinSeasonList() =
        directViewHistoryRepository.checkinSeasonList(TokenUtil.getAccessToken(context))

}
