/*
 * Offers a top-level logEvent taking a context and screen name, whose body performs no work.
 */
package kr.or.norlario.portalapp.util

import android.content.Context

fun logEvent(context: Context, screenName: String) {
}
