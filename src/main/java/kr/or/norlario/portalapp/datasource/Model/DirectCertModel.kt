/*
 * Forwards registration of a directly entered certification number to DirectCertRepository as a
 * suspend call, passing the request object as given and returning the repository's result
 * unchanged.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context
import kr.or.norlario.portalapp.retrofit.model.DirectCert
import kr.or.norlario.portalapp.retrofit.repository.DirectCertRepository

class DirectCertModel(
    private val context: Context,
    private val directCertRepository: DirectCertRepository
) {

    companion object {
        val TAG = DirectCertModel::class.simpleName
    }

    // 인증번호 직접 입력 등록
    suspend fun registerDirectCertNo(registerDirectorCertNo: DirectCert.RegisterDirectCertNo) =
        directCertRepository.registerDirectCertNo(registerDirectorCertNo)

}
