/*
 * Debounces clicks with shared elapsedRealtime timestamps. A check returns true and records the
 * time only when its window has passed since the last accepted call; otherwise it returns false.
 * isPreventDoubleClickShot and isPreventDoubleClickLong share sLastClickTime, so an accepted call
 * to either blocks the other.
 */
package kr.or.norlario.portalapp.util

import android.os.SystemClock

object DoubleClickUtil {

    private var sLastClickTime: Long = 0
    private var sLastClickTime2: Long = 0

    /**
     * 더블클릭 방지
     */
    fun isPreventDoubleClickShot(): Boolean {
        // For calls 300 ms apart, the second returns false and the stored time stays, so the
        // window still counts from the first call.
        return if (SystemClock.elapsedRealtime() - sLastClickTime < 400) {
            false
        } else {
            sLastClickTime = SystemClock.elapsedRealtime()
            true
        }
    }

    /**
     * 더블클릭 방지(0.2초)
     */
    fun isPreventDoubleClickShot2(): Boolean {
        return if (SystemClock.elapsedRealtime() - sLastClickTime2 < 200) {
            false
        } else {
            sLastClickTime2 = SystemClock.elapsedRealtime()
            true
        }
    }

    /**
     * 더블클릭 방지(LONG CLICK)
     */
    fun isPreventDoubleClickLong(): Boolean {
        return if (SystemClock.elapsedRealtime() - sLastClickTime < 500) {
            false
        } else {
            sLastClickTime = SystemClock.elapsedRealtime()
            true
        }
    }
}
