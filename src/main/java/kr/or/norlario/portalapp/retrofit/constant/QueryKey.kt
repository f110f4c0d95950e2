/*
 * Holds the string names used for HTTP headers, query parameters and path placeholders, grouped by
 * API area so that Retrofit annotations can reference them as compile-time constants. The values
 * must match the server's names exactly, and those used with @Path must equal the placeholder text
 * in the route.
 */
package kr.or.norlario.portalapp.retrofit.constant

object QueryKey {

    object Test {
        /**
         * TicketApiService sends this as a header name, not a query key, so a null argument leaves
         * the header off.
         */
        const val ISTEST: String = "isTest"
    }

    object Members {
        const val KEY_ID            = "id"
        const val KEY_PLAYER_ID     = "playerId"
        const val KEY_SEARCH_OPTIONS = "searchOptions"
        const val KEY_TERMS_TYPE = "termsType"
    }

    object Tickets {
        /**
         * The name sent is plural, productTypes, while the Kotlin name is singular; ticketList and
         * ticketsInfoDetail both send it as a query parameter.
         */
        const val KEY_PRODUCT_TYPE          = "productTypes"
        const val KEY_RESERVE_STATE_TYPE    = "reserveStateType"
        const val KEY_START_DATE            = "startDt"
        const val KEY_END_DATE              = "endDt"
        /**
         * This must equal the {reserveId} placeholder in the ticket routes, or Retrofit rejects
         * those methods when it parses them.
         */
        const val KEY_RESERVE_ID            = "reserveId"
        const val KEY_TICKET_ID             = "ticketId"
        /**
         * This matches {ticketIds} in the partial-cancel and commission routes.
         */
        const val KEY_TICKET_IDS            = "ticketIds"
        const val KEY_TYPE                  = "type"
        const val KEY_NAME                  = "name"
        const val KEY_MOBILE                = "mobile"
        const val KEY_TICKET_NO             = "ticketNo"
    }

    object Json {
        /**
         * This is the same text as the "lang" path name that UrlApiService.getMoreMenu writes as a
         * literal, not through this constant.
         */
        const val LANG              = "lang"
    }

    object Contents {
        const val KEY_TYPE          = "type"
        const val KEY_NEWS_CNT      = "newsCnt"
        const val KEY_PHOTO_CNT     = "photoCnt"
        const val KEY_HIGHLIGHT_CNT = "highlightCnt"
        const val KEY_REPORT_CNT    = "reportCnt"
        const val KEY_LIVE_CNT      = "liveCnt"
        const val KEY_DRAW_CNT      = "drawCnt"
        const val KEY_NOTICE_CNT    = "noticeCnt"
        const val KEY_SHORTS_CNT = "shortsCnt"
        const val KEY_SHORTS_VIDEO = "shorts"
        const val KEY_SHORTS_THUMB = "thumb"
        const val KEY_SHORTS_TITLE = "artcTitle"
        const val KEY_GAME_NOTE_CNT = "gameNoteCnt"
        const val KEY_POLL_CNT      = "pollCnt"
        const val KEY_SEASON_CODE   = "seasonCode"
        const val KEY_QUERY_TEAM_CODE        = "teamCode"
        const val KEY_BANNER_TYPE_CODE_LIST = "bannerTypeCodeList"
    }

    object Links {
        const val KEY_LINK_TYPES   = "linkTypes"
    }

    object Match {
        const val KEY_GAME_KEY = "gmKey"
        const val LIKE_MATCH        = "favStat"
        const val SEASON_CATEGORY   = "seasonCategory"
        const val SEASON_GRADE      = "seasonGrade"
        const val FROM_DATE         = "fromDate"
        const val TO_DATE           = "toDate"
        const val T_CODE_LIST       = "tcodeList"

    }

    /**
     * Several names here repeat Match (fromDate, toDate, seasonGrade, tcodeList), but they are
     * separate constants, so changing one group leaves the other as it is.
     */
    object Leagues {
        const val KEY_TEAM_A = "teamA"
        const val KEY_TEAM_B = "teamB"
        const val KEY_FROM_DATE = "fromDate"
        const val KEY_TO_DATE = "toDate"
        const val KEY_PART = "part"
        const val KEY_SEASON_GRADE = "seasonGrade"
        const val KEY_LIMIT = "limit"
        const val KEY_PALYER_FLAG = "playerFlag"
        const val PLAYER_NO = "playerNo"
        const val KEY_GL = "glkey"
        const val KEY_T_CODE_LIST           = "tcodeList"
    }
    object Header {
        const val KEY_AUTHORIZATION         = "Authorization"
        const val KEY_TEAM_CODE             = "TeamCode"
        const val KEY_LANG             = "lang"
        const val KEY_CHANNEL             = "Channel"
    }
}
