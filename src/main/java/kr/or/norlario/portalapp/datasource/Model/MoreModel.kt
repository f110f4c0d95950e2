/*
 * Holds a public Context and a log tag taken from the class's simple name.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context

class MoreModel(val context: Context) {

    companion object {
        val TAG: String = MoreModel::class.java.simpleName
    }

}
