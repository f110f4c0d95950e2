/*
 * Represents a link as a type string paired with a URL. It is Parcelable, so it can pass between
 * Android components: writeToParcel and the Parcel constructor handle the two strings in the same
 * order.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
object Links {
    data class Link(
        var linkType : String,
        var url : String) : Parcelable
    {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(linkType)
                writeString(url)
            }
        }

        companion object CREATOR : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link = Link(parcel)
            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }

        // Reads linkType and then url, matching the write order. If a null string is read back,
        // the !! throws here.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}
