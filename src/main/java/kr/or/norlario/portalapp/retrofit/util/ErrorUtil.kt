/*
 * Maps any exception from a Retrofit call to a KblResult.GenericError carrying an ErrorResponse,
 * so callers handle one failure shape. For an HttpException, the error body is parsed with Gson. A
 * 503 body is read as a SystemCheck, and its text and duration are copied into message and
 * timeString. Bodies for 400, 401, 404 and 500 are parsed directly as an ErrorResponse. Timeouts
 * and all other exceptions get a fixed retry message. The extension form below only delegates to
 * the top-level function.
 */
package kr.or.norlario.portalapp.retrofit.util

import android.util.Log
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.SystemCheck
import retrofit2.HttpException

/**
 * Turns any request exception into a GenericError. The outer code is the HTTP code, or -1000 for
 * every other path. The inner serverCode tells those paths apart: -1000 for a timeout, -1001 when
 * reading an HTTP error fails, -1002 for any other exception.
 */
fun handlerError(e: Exception): KblResult.GenericError {
    val errorResponse: ErrorResponse

    if (e is HttpException) {
        try {
            val errorCode = e.code()
            val response = e.response()
            Log.d("error_url : ", response.toString())

            // The body is read only for the five handled codes. errorBody().string() consumes the
            // stream, so it is read once here and the same string is reused in the next step.
            // Every other code leaves it null.
            val errorBody = when (errorCode) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    response?.errorBody()?.string()
                }

                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    response?.errorBody()?.string()
                }

                HttpURLConnection.HTTP_NOT_FOUND -> {
                    response?.errorBody()?.string()
                }

                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    response?.errorBody()?.string()
                }

                HttpURLConnection.HTTP_UNAVAILABLE -> {
                    response?.errorBody()?.string()
                }

                else -> null
            }

            // A code outside the five gets a default ErrorResponse. For example, a 403 returns
            // GenericError(403, ErrorResponse()).
            errorResponse = when (errorCode) {
                HttpURLConnection.HTTP_UNAVAILABLE -> {
                    // 서버 점검 중: 점검 안내 문구와 기간을 담아 반환
                    val systemCheck = Gson().fromJson(errorBody, SystemCheck::class.java)
                    ErrorResponse(
                        message = systemCheck?.text ?: "",
                        timeString = systemCheck?.duration ?: ""
                    )
                }

                HttpURLConnection.HTTP_BAD_REQUEST,
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    // Malformed JSON makes Gson throw here, which lands in the catch below and
                    // yields the -1001 result instead of propagating.
                    Gson().fromJson(errorBody, ErrorResponse::class.java)
                }

                else -> ErrorResponse()
            }

            Log.i(
                "ErrorUtil",
                "!!! error HttpException code : [$errorCode] , errorResponse.message : [${errorResponse.message}]"
            )
            return KblResult.GenericError(errorCode, errorResponse)

        } catch (e: Exception) {
            // Any failure while reading or parsing the body ends here. The outer code -1000 hides
            // the original HTTP code, and the inner code field is 0.
            Log.e("ErrorUtil", "!!! ${e.message}")
            return KblResult.GenericError(
                -1000,
                ErrorResponse(
                    0,
                    "서버 오류가 발생했습니다.\n잠시후 다시 시도해주세요.",
                    serverCode = -1001
                )
            )
        }
    } else if (e is SocketTimeoutException) {
        // Unlike the other two fallbacks, the inner code field here is -1000 as well, not 0.
        Log.i("ErrorUtil", "!!! error SocketTimeoutException")
        return KblResult.GenericError(
            -1000,
            ErrorResponse(
                -1000,
                "서버 오류가 발생했습니다.\n잠시후 다시 시도해주세요.",
                serverCode = -1000
            )
        )
    } else {
        Log.i("ErrorUtil", "!!! error else : ${e.message}")
        return KblResult.GenericError(
            -1000,
            ErrorResponse(
                0,
                "서버 오류가 발생했습니다.\n잠시후 다시 시도해주세요.",
                serverCode = -1002
            )
        )
    }
}

/** The same, in the extension form that most repositories call. */
@JvmName("handlerErrorOf")
fun Exception.handlerError(): KblResult.GenericError = handlerError(this)
