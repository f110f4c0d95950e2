/*
 * Sealed result type. Success carries data and a Context, while failures carry a code with an
 * optional ErrorResponse, a network failure, or a Throwable.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.content.Context

sealed class KblResult<out T: Any> {
    open class Success<out T: Any>(val data: T, val context: Context) : KblResult<T>()
    open class GenericError(val code: Int, val error: ErrorResponse? = null) : KblResult<Nothing>()
    object NetworkError: KblResult<Nothing>()
    open class Error(val e: Throwable): KblResult<Nothing>()
}
