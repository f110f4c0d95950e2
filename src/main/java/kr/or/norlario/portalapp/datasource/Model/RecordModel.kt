/*
 * Holds a public Context and a log tag taken from the class's simple name.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context

class RecordModel(val context: Context) {

    companion object {
        val TAG: String = RecordModel::class.java.simpleName
    }
}
