/*
 * Forwards a bank code list request for the given team to CodeRepository as a suspend call.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context
import kr.or.norlario.portalapp.retrofit.repository.CodeRepository

class CodeModel(
    private val context: Context,
    private val codeRepository: CodeRepository
) {
    companion object {
        val TAG = CodeModel::class.simpleName
    }

    // 은행 코드 리스트 호출
    suspend fun requestBankCodeList(teamCode: String) = codeRepository.bankCodeList(teamCode)

}
