/*
 * Asks the BASE_URL_REAL server for version-check data for a team by passing the team code and the
 * literal "APP" to AppVersionApiService, and returns its result unchanged.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.AppVersionApiService

class AppVersionApiManager(applicationContext: Context) :
    RetrofitManager(
        applicationContext,
        Config.Url.BASE_URL_REAL
    ) {
    //버전체크
    suspend fun versionCheck(
        teamCode: String
    ) = createApi(AppVersionApiService::class.java).versionCheck(
        teamCode,
        "APP"
    )
}
