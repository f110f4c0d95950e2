/*
 * Inserts a line break before each case-sensitive vs in a game name.
 */
package kr.or.norlario.portalapp.util

object TicketUtil {

    fun convertGameNameToKblForm(gameName: String): String {
        return gameName.replace("vs", "\nvs")
    }
}
