/*
 * Forwards a team's app version check to AppVersionRepository as a suspend call, returning the
 * repository's result unchanged.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context
import kr.or.norlario.portalapp.retrofit.repository.AppVersionRepository

class AppVersionModel(
    private val context: Context,
    private val appVersionRepository: AppVersionRepository
) {
    companion object {
        val TAG = AppVersionModel::class.simpleName
    }

    // 버전 정보 호출
    suspend fun versionCheck(teamCode: String) = appVersionRepository.versionCheck(teamCode)

}
