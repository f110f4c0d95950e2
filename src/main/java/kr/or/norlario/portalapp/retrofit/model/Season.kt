/*
 * Holds a season's start and end dates as strings. Gson maps the JSON keys start_date and end_date
 * onto the two fields, and the Parcelable code carries the pair between Android components.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
object Season {
    data class Duration(
        @SerializedName("start_date")
        var startDate : String,
        @SerializedName("end_date")
        var endDate : String) : Parcelable
    {
        override fun describeContents(): Int  = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(startDate)
                writeString(endDate)
            }
        }

        companion object CREATOR : Parcelable.Creator<Duration> {
            override fun createFromParcel(parcel: Parcel): Duration = Duration(parcel)
            override fun newArray(size: Int) : Array<Duration?> = arrayOfNulls(size)
        }

        // Reads startDate and then endDate, the order writeToParcel used. A null string read back
        // fails at !!.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}
