/*
 * Groups Parcelable data classes for direct certificate numbers: one pairing membership and
 * certificate numbers, and a result holding a code, message and Event.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object DirectCert {

    /**
     * eventGuid is nullable, so an Event can exist without an identifier.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Event(
            var isEvent: Boolean,
            var eventGuid: String?
    ) : Parcelable

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class RegisterDirectCertNo(
            var membershipNo: String,
            var directCertNo: String
    ) : Parcelable

    /**
     * Parcelizing this result also writes its Event, which is itself Parcelable.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class RegisterDirectCertNoResult(
            var code: Int,
            var message: String,
            var event: Event
    ) : Parcelable
}
