/*
 * Defines menu models that Android can flatten into a Parcel and rebuild. Each class writes its
 * fields in a fixed order in writeToParcel and reads them back in the same order in its Parcel
 * constructor. Its CREATOR lets the framework reach that constructor. WebMenus and WebMenuCategory
 * hold lists. Each list is written as a count followed by every element written inline, and the
 * reader rebuilds it with repeated calls to the element's CREATOR.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
object Menus {
    data class WebMenus(var webMenuLists: List<MenuLists> ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The count goes first so the Parcel constructor knows how many MenuLists to read.
                // An empty list writes 0 and reads back as an empty list.
                writeInt(webMenuLists.size)
                webMenuLists.forEach {
                    // Elements are written inline with no class marker, so the reader has to
                    // decode each one with MenuLists.CREATOR. For two menus the parcel holds 2,
                    // then teamCode and baseUrl of the first, then those of the second.
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Android looks up this companion by the name CREATOR when it rebuilds a WebMenus. It only
         * forwards to the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<WebMenus> {
            override fun createFromParcel(parcel: Parcel): WebMenus = WebMenus(parcel)
            override fun newArray(size: Int): Array<WebMenus?> = arrayOfNulls(size)
        }

        constructor(parcel: Parcel) : this(
            ArrayList<MenuLists>().apply {
                // Reads the count written first, then calls createFromParcel that many times. Each
                // call consumes exactly two strings from the parcel.
                repeat(parcel.readInt()) {
                    add(MenuLists.CREATOR.createFromParcel(parcel))
                }
            }
        )
    }

    data class MenuLists(
        var teamCode : String,
        var baseUrl: String) : Parcelable
    {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(teamCode)
                writeString(baseUrl)
            }
        }

        companion object CREATOR : Parcelable.Creator<MenuLists> {
            override fun createFromParcel(parcel: Parcel): MenuLists = MenuLists(parcel)
            override fun newArray(size: Int): Array<MenuLists?> = arrayOfNulls(size)
        }

        // Reads teamCode and then baseUrl, the order used by writeToParcel. A null string read
        // back makes !! throw.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    data class WebMenuCategory(
        var category: String,
        var webMenuList: List<WebMenuList>
    ):Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(category)
                // category is written before the count. The constructor must therefore read the
                // string first and the count second, or every later value is misread.
                writeInt(webMenuList.size)
                webMenuList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<WebMenuCategory> {
            override fun createFromParcel(parcel: Parcel): WebMenuCategory = WebMenuCategory(parcel)
            override fun newArray(size: Int): Array<WebMenuCategory?> = arrayOfNulls(size)
        }

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ArrayList<WebMenuList>().apply {
                // For a count of 3, three WebMenuList records follow. Each one is an int and two
                // strings, consumed in sequence.
                repeat(parcel.readInt()) {
                    add(WebMenuList.CREATOR.createFromParcel(parcel))
                }
            }
        )
    }

    data class WebMenuList(
        var menuVer: Int,
        var url: String,
        var menuDesc: String
    ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(menuVer)
                writeString(url)
                writeString(menuDesc)
            }
        }

        companion object CREATOR : Parcelable.Creator<WebMenuList> {
            override fun createFromParcel(parcel: Parcel): WebMenuList = WebMenuList(parcel)
            override fun newArray(size: Int): Array<WebMenuList?> = arrayOfNulls(size)
        }

        /**
         * Reads an int and then two strings, mirroring writeToParcel. Reordering fields in one
         * place but not the other shifts every later read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    data class MenuVersion(
        var syncName : String,
        var syncVersion: Int) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(syncName)
                writeInt(syncVersion)
            }
        }

        companion object CREATOR : Parcelable.Creator<MenuVersion> {
            override fun createFromParcel(parcel: Parcel): MenuVersion = MenuVersion(parcel)
            override fun newArray(size: Int): Array<MenuVersion?> = arrayOfNulls(size)
        }

        /**
         * Reads the name and then the version, in the order they were written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()
        )
    }

    data class SnsLinkList(
        var snsUrl: String,
        var snsImgPath: String
    ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(snsUrl)
                writeString(snsImgPath)
            }
        }

        companion object CREATOR : Parcelable.Creator<SnsLinkList> {
            override fun createFromParcel(parcel: Parcel): SnsLinkList = SnsLinkList(parcel)
            override fun newArray(size: Int): Array<SnsLinkList?> = arrayOfNulls(size)
        }

        /**
         * Reads snsUrl and then snsImgPath, matching writeToParcel. A null string here fails at
         * !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

    }
}
