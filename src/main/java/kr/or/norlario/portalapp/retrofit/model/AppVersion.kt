/*
 * Defines the app version record as a Parcelable data class nested in a same-named object, so
 * callers write AppVersion.AppVersion.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object AppVersion {
    /**
     * dev falls back to false when not supplied.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class AppVersion(
            var appVersion: String,
            var possibleUpdate: Boolean,
            var forceUpdate: Boolean,
            var updateMsg: String,
            var downloadUrl: String,
            var dev: Boolean = false
    ) : Parcelable
}
