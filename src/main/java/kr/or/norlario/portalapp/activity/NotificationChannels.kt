/*
 * Builds NotificationChannel objects through a static helper for Java callers; it needs API level
 * 26.
 */
package kr.or.norlario.portalapp.activity

import android.app.NotificationChannel

object NotificationChannels {
    @androidx.annotation.RequiresApi(26)
    @JvmStatic
    fun create(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun m() {
    }
}
