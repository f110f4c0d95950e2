/*
 * Small helpers: a team win rate formatted to three decimals, and a cookie string carrying the
 * device's default language for a given domain.
 */
package kr.or.norlario.portalapp.util

import java.util.Locale
import kr.or.norlario.portalapp.retrofit.model.Leagues

object EtcUtil {
    /**
     * 승률 계산
     * @param rank
     * @return String
     */
    fun calWinRate(rank: Leagues.Ranking.Teams): String {
        // 승패가 모두 0이면 "0.000"
        var result = "0.000"
        try {
            if (!(rank.win == 0 && rank.loss == 0)) {
                // Float division avoids integer truncation, so 7 wins and 3 losses give 0.700.
                // String.format uses the default locale, so the decimal separator may differ.
                result = String.format("%.3f", rank.win / (rank.win + rank.loss).toFloat())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun createLangCookieString(domainName: String): String {
        //languageCode=en; Domain=www.portal.example
        return "languageCode=${Locale.getDefault().language}; Domain=${domainName}"
    }
}
