package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

object Team {

    /**
     * isSelected is not sent by the server, the team pickers set it.
     */
    data class TeamSimple(
        var tcode: String,
        var tname: String,
        var tnameF: String,
        var isSelected: Boolean = false
    )

    /**
     * The key hegiht is spelled as the server sends it. The averages are shown rounded to one
     * decimal, pp as it is.
     */
    @Parcelize
    data class PlayerInfo(
        var tcode: String,
        var tname: String,
        var pname: String,
        var backNum: String,
        var img: String,
        var birthday: String,
        var hegiht: String,
        var univ: String,
        var pts: Double,
        var fg: Double,
        var ft: Double,
        var reb: Double,
        var ast: Double,
        var pp: Int
    ) : Parcelable {
        // Kotlin cannot see the CREATOR that Parcelize generates, ViewInfo reads it through this.
        object CREATOR : Parcelable.Creator<PlayerInfo> by parcelableCreator()
    }

    @Parcelize
    data class Player(
        var pname: String,
        var img: String,
        var backNum: String,
        var tname: String,
        var birthday: String,
        var hegiht: String,
        var univ: String
    ) : Parcelable

    /**
     * value is the record of the list's part; rates (parts ending in R) come as fractions.
     */
    @Parcelize
    data class PlayerRank(
        var rank: Int,
        var value: Double,
        var avgSc: Double,
        var avgRb: Double,
        var avgAs: Double,
        var player: Player
    ) : Parcelable

    @Parcelize
    data class PlayerRankList(
        var part: String,
        var list: ArrayList<PlayerRank>
    ) : Parcelable {
        object CREATOR : Parcelable.Creator<PlayerRankList> by parcelableCreator()
    }

    /**
     * champ is -1 when the team has no championship; seasonCategory "CU" is a cup season.
     */
    data class TeamDetailTop(
        var teamName: String,
        var win: Int,
        var loss: Int,
        var winRate: Double,
        var rank: Int,
        var pts: Double,
        var fg: Double,
        var fgA: Double,
        var glkey: String,
        var champ: Int,
        var regular: Int,
        var seasonName: String,
        var seasonCategory: String,
        var winDiff: Double,
        var contiWin: Int,
        var contiLoss: Int
    )
}
