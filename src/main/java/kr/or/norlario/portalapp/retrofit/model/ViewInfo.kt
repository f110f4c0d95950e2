/*
 * Gathers the home screen's data into one HomeInfo object that can travel through an Android
 * Parcel. writeToParcel writes the eight fields in declaration order, and the secondary
 * constructor reads them back in that same order, so the two must change together. Nested values
 * go through their own writeToParcel and CREATOR. The companion CREATOR lets Android rebuild a
 * HomeInfo from a parcel.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Serves as a namespace for view data classes.
 */
object ViewInfo {

    ///Home ViewInfo///////////////////////////////////////////////////////////////////////////////
    data class HomeInfo(
        var bannerInfo: Contents.BannerList? = null,
        var rankingInfo: List<Leagues.Ranking.Teams>? = null,
        var todayMatchInfo: ArrayList<Match.Match>? = null,
        var contentInfo: Contents.Article? = null,
        var eventInfo: Event.EventWrap? = null,
        var recordInfo: ArrayList<Team.PlayerRankList>? = null,
        var favoriteInfo: Team.PlayerInfo? = null,
        var popupBannerInfo: ArrayList<Contents.PopupBannerInfo>? = null
    ) : Parcelable {
        // Each field is preceded by a presence flag (0 = null); lists also carry their size.
        constructor(parcel: Parcel) : this(
            parcel.readInt().run { if (this == 0) null else Contents.BannerList.CREATOR.createFromParcel(parcel) }
                ,
            parcel.readInt().run {
                // A nonzero flag means a list follows. Its count is read next and exactly that
                // many teams are decoded, so a wrong count misaligns every later field.
                if (this == 0) null else {
                    val size = parcel.readInt()
                    // rankingInfo is declared as a List but comes back from a parcel as an
                    // ArrayList.
                    ArrayList<Leagues.Ranking.Teams>(size).apply { repeat(size) { add(Leagues.Ranking.Teams.CREATOR.createFromParcel(parcel)) } }
                }
            }
                ,
            parcel.readInt().run {
                if (this == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Match.Match>(size).apply { repeat(size) { add(Match.Match.CREATOR.createFromParcel(parcel)) } }
                }
            }
                ,
            parcel.readInt().run { if (this == 0) null else Contents.Article.CREATOR.createFromParcel(parcel) }
                ,
            parcel.readInt().run { if (this == 0) null else Event.EventWrap.CREATOR.createFromParcel(parcel) }
                ,
            parcel.readInt().run {
                if (this == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Team.PlayerRankList>(size).apply { repeat(size) { add(Team.PlayerRankList.CREATOR.createFromParcel(parcel)) } }
                }
            }
                ,
            parcel.readInt().run { if (this == 0) null else Team.PlayerInfo.CREATOR.createFromParcel(parcel) }
                ,
            parcel.readInt().run {
                if (this == 0) null else {
                    val size = parcel.readInt()
                    // This is the last read and must mirror the last write in writeToParcel.
                    ArrayList<Contents.PopupBannerInfo>(size).apply { repeat(size) { add(Contents.PopupBannerInfo.CREATOR.createFromParcel(parcel)) } }
                }
            }
        )

        /**
         * Writes the fields in the exact order the parcel constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            bannerInfo?.also { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            // For example, three teams write 1, then 3, then three team records. An empty list
            // writes 1, then 0, and reads back as an empty list rather than null.
            rankingInfo?.also { parcel.writeInt(1); parcel.writeInt(it.size); for (item in it) item.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            todayMatchInfo?.also { parcel.writeInt(1); parcel.writeInt(it.size); for (item in it) item.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            contentInfo?.also { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            eventInfo?.also { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            recordInfo?.also { parcel.writeInt(1); parcel.writeInt(it.size); for (item in it) item.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            favoriteInfo?.also { parcel.writeInt(1); it.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
            popupBannerInfo?.also { parcel.writeInt(1); parcel.writeInt(it.size); for (item in it) item.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        }

        /**
         * Returns 0, which flags no special contents such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes it the static field Android looks up to unparcel a
         * HomeInfo.
         */
        companion object CREATOR : Parcelable.Creator<HomeInfo> {
            override fun createFromParcel(parcel: Parcel): HomeInfo {
                return HomeInfo(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls.
             */
            override fun newArray(size: Int): Array<HomeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
