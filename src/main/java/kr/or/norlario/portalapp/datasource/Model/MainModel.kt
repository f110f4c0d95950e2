/*
 * Holds a Context and a literal log tag, with no other members.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context

class MainModel(private val context: Context) {

    companion object {
        private val TAG: String = "MainModel"
    }
}
