/*
 * Parcelable models for league seasons and team standings, grouped under namespace objects so they
 * can be passed between Android components through Bundles or Intents. The Parcelize plugin
 * generates their writing and reading code.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * The outer object and the inner class share one name, so outside code refers to the season class
 * as Leagues.Leagues.
 */
object Leagues {
    @Parcelize
    data class Leagues(
        var gameCode: String,
        var gameDateEnd: String? = "",
        var gameDateStart: String? = "",
        var glkey: String,
        var seasonCategory: String,
        var seasonCode: Int,
        var seasonGrade: Int,
        var seasonName: String,
        var seasonNameF: String
    ) : Parcelable

    object Ranking {
        @Parcelize
        data class Teams(
            var rank: Int,
            var tcode: String,
            var win: Int,
            var loss: Int,
            var draw: Int,
            var contiWin: Int,
            var contiLoss: Int,
            var winDiff: Double,
            var maxWin: Int,
            var maxLoss: Int,
            var tname: String,
            var tnmaeF: String,
            var lastRecord: List<Int>,
            var hwin: Int,
            var hloss: Int,
            var awin: Int,
            var aloss: Int
        ) : Parcelable {
            /**
             * Delegates to the Parcelize-generated creator, so Java code can reach Teams.CREATOR
             * directly.
             */
            object CREATOR : Parcelable.Creator<Teams> by parcelableCreator()
        }
    }
}
