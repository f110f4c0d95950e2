/*
 * Converts dp to pixels by scaling with densityDpi over 160; at 480 dpi, 10dp gives 30px.
 */
package kr.or.norlario.portalapp.util

import android.content.Context
import android.util.DisplayMetrics

object SizeUtil {
    fun dpToPx(context: Context, dp: Float): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
