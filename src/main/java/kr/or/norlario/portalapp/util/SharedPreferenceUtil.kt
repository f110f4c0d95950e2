/*
 * Stores and reads string, boolean and integer values in one private SharedPreferences file named
 * by SAVE. Each call fetches the preferences anew, so reassigning SAVE redirects every later read
 * and write. With a null context, setters do nothing and getters return empty string, false or -1.
 * A missing key returns those same defaults, so a stored -1 or false cannot be told apart from an
 * absent one.
 */
package kr.or.norlario.portalapp.util

import android.content.Context
import android.util.Log

object SharedPreferenceUtil {

    /**
     * Name of the preferences file used by every method here.
     */
    var SAVE = "KBL"

    fun setStringValue(context: Context?, key: String?, value: String?) {
        if (context == null) {
            return
        }
        // apply() writes to disk asynchronously, but later reads in this
        // process see the value at once.
        val editor = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE).edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getStringValue(context: Context?, key: String?): String? {
        return if (context == null) {
            ""
        } else context.getSharedPreferences(SAVE, Context.MODE_PRIVATE).getString(key, "")
    }

    fun setBooleanValues(context: Context?, key: String?, values: Boolean) {
        if (context == null) {
            return
        }
        val editor = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE).edit()
        editor.putBoolean(key, values)
        editor.apply()
    }

    fun getBooleanValues(context: Context?, key: String?): Boolean {
        return if (context == null) {
            false
        } else context.getSharedPreferences(SAVE, Context.MODE_PRIVATE).getBoolean(key, false)
    }

    fun setIntegerValues(context: Context?, key: String?, values: Int) {
        if (context == null) {
            return
        }
        val editor = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE).edit()
        editor.putInt(key, values)
        editor.apply()
    }

    fun getIntegerValues(context: Context?, key: String?): Int {
        return if (context == null) {
            Log.d("prefcheck", "getIntegerValues context is null");
            -1
        } else context.getSharedPreferences(SAVE, Context.MODE_PRIVATE).getInt(key, -1)
    }

}
