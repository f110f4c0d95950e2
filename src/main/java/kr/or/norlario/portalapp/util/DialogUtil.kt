/*
 * Sizes a dialog's window to 80% of the display's real width, keeping the window's current height.
 */
package kr.or.norlario.portalapp.util

import android.app.Dialog
import android.graphics.Point
import android.view.Display

object DialogUtil {

    /**
     * method to set Dialog size
     * @param display
     * @param dialog
     */
    fun setDialogSize(display: Display, dialog: Dialog) {
        val dialogW: Int
        val size = Point()
        // getRealSize includes system decoration areas. For example, a 1080 px wide display gives
        // an 864 px dialog.
        display.getRealSize(size)

        val widthRatio = 0.8 // 80%
        dialogW = (size.x * widthRatio).toInt()
        dialog.window!!.setLayout(dialogW, dialog.window!!.attributes.height)
    }
}
