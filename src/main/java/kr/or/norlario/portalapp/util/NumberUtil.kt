/*
 * Formats numbers for display: thousands separators, a 16-character code split into groups of
 * four, one-decimal rounding and a rank suffix.
 */
package kr.or.norlario.portalapp.util

import java.text.DecimalFormat

object NumberUtil {
    fun setComma(number: Int): String {
        val decimalFormat = DecimalFormat("#,###")
        return decimalFormat.format(number)
    }
    fun convertBarcode(barcode: String): String {
        // Needs at least 16 characters, since shorter input throws; any extra is dropped, so
        // "1234567890123456" becomes "1234 5678 9012 3456".
        return barcode.substring(0,4) + " " +
                barcode.substring(4,8) + " " +
                barcode.substring(8,12) + " " +
                barcode.substring(12,16)
    }

    fun setRound1(number: Double): String {
        return String.format("%.1f", number)
    }

    fun setRank(rank: Int): String {
        return rank.toString() + "위"
    }
}
