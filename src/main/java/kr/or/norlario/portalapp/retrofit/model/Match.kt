package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

object Match {

    /**
     * gameDate is yyyyMMdd and gameStart HHmm; isStarted and isEnded are 0 or 1. usingGameName is
     * not sent by the server, the team detail screen fills it.
     */
    @Parcelize
    data class Match(
        var gmkey: String,
        var gameDate: String,
        var weekDay: String,
        var gameStart: String,
        var stadiumname: String,
        var tcodeH: String,
        var tcodeA: String,
        var tnameH: String,
        var tnameA: String,
        var scoreH: Int,
        var scoreA: Int,
        var qscoreh: QuarterScore,
        var qscorea: QuarterScore,
        var isStarted: Int,
        var isEnded: Int,
        var playingQuarter: String,
        var liveUrl: String?,
        var reserveUrl: String,
        var tv: String?,
        var bookmarkFlag: Int?,
        var seasonGrade: Int,
        var seasonCategoryName: String,
        var seasonName: String,
        var usingGameName: String? = null
    ) : Parcelable {
        // Kotlin cannot see the CREATOR that Parcelize generates, ViewInfo reads it through this.
        object CREATOR : Parcelable.Creator<Match> by parcelableCreator()
    }

    @Parcelize
    data class QuarterScore(
        var scoreq1: Int,
        var scoreq2: Int,
        var scoreq3: Int,
        var scoreq4: Int,
        var scoreeq: Int
    ) : Parcelable
}
