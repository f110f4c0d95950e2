/*
 * Asks the API manager for app version information for a given team code and returns it wrapped in
 * KblResult.Success.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.AppVersionApiManager
import kr.or.norlario.portalapp.retrofit.model.AppVersion
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.util.handlerError

class AppVersionRepository(private val context: Context, private val appVersionApiManager: AppVersionApiManager) {

    suspend fun versionCheck(teamCode: String): KblResult<AppVersion.AppVersion> {
        return try {
            val versionInfo = appVersionApiManager.versionCheck(teamCode)
            KblResult.Success(versionInfo, context = context)
        }catch (e: Exception) {
            // Any exception from the call becomes the handlerError result, so callers receive a
            // KblResult rather than a thrown error.
            e.handlerError()
        }
    }
}
