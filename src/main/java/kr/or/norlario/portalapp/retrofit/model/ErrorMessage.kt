/*
 * Nests an error record in a singleton object; the record is Parcelable, so Android can write it
 * into a Parcel.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object ErrorMessage {

    /**
     * Parcelize generates the Parcel write and read code from these constructor properties.
     */
    @Parcelize
    data class Error (
            var code: Int = -1,
            var message:String = "",
            var help: String = "",
            var detail: String? = null,
            var appVersion: String? = null,
            var appDownloadUrl: String? = null
    ) : Parcelable

}
