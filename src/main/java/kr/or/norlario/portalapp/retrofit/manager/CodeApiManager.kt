/*
 * Requests the bank code list for a team from the BASE_URL_REAL server by passing the team code
 * and the literal "APP" to CodeApiService, returning the result unchanged.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.CodeApiService

class CodeApiManager(applicationContext: Context) :
    RetrofitManager(
        applicationContext,
        Config.Url.BASE_URL_REAL
    ) {

    // 은행코드목록조회
    suspend fun bankCodeList(
        teamCode: String
    ) = createApi(CodeApiService::class.java).bankCodeList(
        teamCode,
        "APP"
    )
}
