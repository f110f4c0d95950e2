/*
 * Fetches the bank code list for a team and wraps it in KblResult.Success, returning
 * handlerError's result on any exception.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.CodeApiManager
import kr.or.norlario.portalapp.retrofit.model.Code
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.util.handlerError

class CodeRepository(private val context: Context, private val codeApiManager: CodeApiManager) {

    /**
     * Takes the team code from the caller and sends no access token.
     */
    suspend fun bankCodeList(teamCode: String): KblResult<ArrayList<Code.BankCode>>{
        return try {
            val result = codeApiManager.bankCodeList(teamCode)
            KblResult.Success(result, context = context)
        }catch (e: Exception) {
            e.handlerError()
        }
    }
}
