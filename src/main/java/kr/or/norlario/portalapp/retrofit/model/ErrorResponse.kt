/*
 * Plain error holder: code defaults to 0, and the other fields are nullable, with serverCode also
 * starting at 0.
 */
package kr.or.norlario.portalapp.retrofit.model

data class ErrorResponse(var code: Int = 0,
                         var message: String?=null,
                         var timeString: String?=null,
                         var serverCode: Int? = 0
)
