/*
 * Data models for event lists that can travel through a Parcel: two URLs, event details, and a
 * wrapper that holds the URLs plus a poll list and a draw list. EventWrap writes its URLs and each
 * detail in place, without a type header, by calling their writeToParcel methods directly. It
 * reads them back through their CREATORs in the same order. Each class's write order and its
 * private Parcel constructor's read order must stay matched.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

object Event {
    @Suppress("unused")
    data class EventListUrl (
        var pollUrl: String,
        var drawUrl: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Write order must match the reads in the private constructor below: pollUrl first,
            // then drawUrl.
            dest.writeString(pollUrl)
            dest.writeString(drawUrl)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EventListUrl> {
                override fun createFromParcel(parcel: Parcel): EventListUrl {
                    return EventListUrl(parcel)
                }

                override fun newArray(size: Int): Array<EventListUrl?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The !! assertions throw if a null string was written.
         */
        private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)
    }

    data class EventDetail (
        var ecSq: Int,
        var teamCode: String,
        var title: String,
        var startDt: String,
        var endDt: String,
        var mediaListThumbPath: String,
        var listUrl: String,
        var detailUrl: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int comes first and the seven strings follow in declaration order. The
            // constructor below reads them back in that same sequence, so reordering either side
            // shifts every field.
            dest.writeInt(ecSq)
            dest.writeString(teamCode)
            dest.writeString(title)
            dest.writeString(startDt)
            dest.writeString(endDt)
            dest.writeString(mediaListThumbPath)
            dest.writeString(listUrl)
            dest.writeString(detailUrl)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EventDetail> {
                override fun createFromParcel(parcel: Parcel): EventDetail {
                    return EventDetail(parcel)
                }

                override fun newArray(size: Int): Array<EventDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads ecSq as the leading int, then teamCode through detailUrl in the order
         * writeToParcel wrote them.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(), parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!
        )
    }

    data class EventWrap (
        var urls: EventListUrl,
        var pollList: ArrayList<EventDetail>,
        var drawList: ArrayList<EventDetail>
    ) : Parcelable {
        // Each list is read as its size followed by the items themselves
        private constructor(parcel: Parcel) : this(
            EventListUrl.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { size -> ArrayList<EventDetail>(size).apply { repeat(size) { add(EventDetail.CREATOR.createFromParcel(parcel)) } } },
            parcel.readInt().let { size -> ArrayList<EventDetail>(size).apply { repeat(size) { add(EventDetail.CREATOR.createFromParcel(parcel)) } } }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the URLs in place, so the constructor reads them with EventListUrl.CREATOR
            // rather than readParcelable.
            urls.writeToParcel(parcel, flags)
            // An empty list writes 0 and reads back as an empty ArrayList. A list of 3 writes 3,
            // then three EventDetail blocks.
            parcel.writeInt(pollList.size)
            for (detail in pollList) {
                detail.writeToParcel(parcel, flags)
            }
            parcel.writeInt(drawList.size)
            for (detail in drawList) {
                detail.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on EventWrap,
         * which Android's Parcelable lookup requires.
         */
        companion object CREATOR : Parcelable.Creator<EventWrap> {
            override fun createFromParcel(parcel: Parcel): EventWrap {
                return EventWrap(parcel)
            }

            override fun newArray(size: Int): Array<EventWrap?> {
                return arrayOfNulls(size)
            }
        }
    }
}
