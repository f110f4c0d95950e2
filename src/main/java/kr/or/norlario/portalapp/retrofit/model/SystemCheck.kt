/*
 * Holds a text and a duration string, both defaulting to empty.
 */
package kr.or.norlario.portalapp.retrofit.model

data class SystemCheck(
    val text: String = "",
    val duration: String = ""
){}
