/*
 * Implements press-back-twice-to-exit. A press more than 2000 ms after the last recorded one
 * stores the time and shows a guide toast. A press inside that window finishes the activity and
 * cancels the toast.
 */
package kr.or.norlario.portalapp.util

import android.app.Activity
import android.widget.Toast
import kr.or.norlario.portalapp.R

class BackPressCloseManager(private var activity: Activity?) {
    private var backKeyPressedTime: Long = 0
    private var toast: Toast? = null

    fun onBackPressed() {
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis()
            showGuide()
            return
        }
        activity!!.finish()
        toast!!.cancel()
    }

    private fun showGuide() {
        toast = Toast.makeText(activity, activity!!.getString(R.string.back_press_dialog), Toast.LENGTH_SHORT)
        toast?.show()
    }
}
