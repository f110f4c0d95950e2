/*
 * Maps a team code string to Android drawable and color resource IDs, and looks up per-team
 * settings stored as JSON in shared preferences. The resource lookups are plain `when` chains on
 * the code, each with its own fallback for codes it does not list, so the set of recognised codes
 * differs from method to method. The settings lookups take the selected code from the "theme"
 * preference, parse a JSON array from another preference key with Gson, and return the first entry
 * whose teamCode matches. Those JSON preferences must be written before these readers are called;
 * if they are absent or cannot be parsed, the readers print the exception and return null or an
 * empty link.
 */
package kr.or.norlario.portalapp.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.retrofit.model.UrlInfo

/**
 * Holds no fields of its own, so each result depends only on the arguments and on what the given
 * Context exposes, and calls can be made in any order.
 */
object TeamUtil {

    /**
     * Returns the 20-size emblem for a code; null or any unlisted code gets the fallback emblem.
     * Several codes share one emblem: "06" and "18" return the same drawable, as do "10" and "31",
     * "16" and "28", and "64" and "68". Every branch compares with `==` on a nullable String, so a
     * null code fails each branch and reaches else without throwing.
     */
    fun getTeamLogo20(teamCode : String?): Int {
        // Each code appears in only one branch, so branch order does not change the result; a code
        // added twice would leave its later branch unreachable.
        return when {
            teamCode == "06" -> R.drawable.img_emblem_kt_20
            teamCode == "10" -> R.drawable.img_emblem_hyundai_20
            teamCode == "16" -> R.drawable.img_emblem_db_20
            teamCode == "18" -> R.drawable.img_emblem_kt_20
            teamCode == "19" -> R.drawable.img_emblem_sk_20
            teamCode == "24" -> R.drawable.img_emblem_kcc_20
            teamCode == "26" -> R.drawable.img_emblem_samsung_20
            teamCode == "28" -> R.drawable.img_emblem_db_20
            teamCode == "29" -> R.drawable.img_emblem_sangmu_20
            teamCode == "30" -> R.drawable.emblem_orions_20
            teamCode == "35" -> R.drawable.img_emblem_samsung_20
            teamCode == "31" -> R.drawable.img_emblem_hyundai_20
            teamCode == "36" -> R.drawable.img_emblem_lg_20
            teamCode == "50" -> R.drawable.img_emblem_lg_20
            teamCode == "55" -> R.drawable.img_emblem_sk_20
            teamCode == "60" -> R.drawable.img_emblem_kcc_20
            teamCode == "62" -> R.drawable.img_emblem_team_mong_20
            teamCode == "63" -> R.drawable.img_emblem_team_gong_20
            teamCode == "64" -> R.drawable.img_emblem_koreagas_20
            teamCode == "65" -> R.drawable.img_emblem_elephants_20
            teamCode == "66" -> R.drawable.img_emblem_sono_20
            teamCode == "68" -> R.drawable.img_emblem_koreagas_20
            teamCode == "70" -> R.drawable.img_emblem_kgc_20
            teamCode == "73" -> R.drawable.img_emblem_carrot_20
            teamCode == "75" -> R.drawable.img_emblem_sangmu_20
            else -> R.drawable.img_emblem_kbl_20
        }
    }

    /**
     * Same mapping as getTeamLogo20 at the 30 size, except that "62" and "63" are not listed, so
     * those codes fall through to the fallback 30-size emblem.
     */
    fun getTeamLogo30(teamCode : String?): Int {
        return when {
            teamCode == "06" -> R.drawable.img_emblem_kt_30
            teamCode == "10" -> R.drawable.img_emblem_hyundai_30
            teamCode == "16" -> R.drawable.img_emblem_db_30
            teamCode == "18" -> R.drawable.img_emblem_kt_30
            teamCode == "19" -> R.drawable.img_emblem_sk_30
            teamCode == "24" -> R.drawable.img_emblem_kcc_30
            teamCode == "26" -> R.drawable.img_emblem_samsung_30
            teamCode == "28" -> R.drawable.img_emblem_db_30
            teamCode == "29" -> R.drawable.img_emblem_sangmu_30
            teamCode == "30" -> R.drawable.emblem_orions_30
            teamCode == "31" -> R.drawable.img_emblem_hyundai_30
            teamCode == "35" -> R.drawable.img_emblem_samsung_30
            teamCode == "36" -> R.drawable.img_emblem_lg_30
            teamCode == "50" -> R.drawable.img_emblem_lg_30
            teamCode == "55" -> R.drawable.img_emblem_sk_30
            teamCode == "60" -> R.drawable.img_emblem_kcc_30
            teamCode == "64" -> R.drawable.img_emblem_koreagas_30
            teamCode == "65" -> R.drawable.img_emblem_elephants_30
            teamCode == "66" -> R.drawable.img_emblem_sono_30
            teamCode == "68" -> R.drawable.img_emblem_koreagas_30
            teamCode == "70" -> R.drawable.img_emblem_kgc_30
            teamCode == "73" -> R.drawable.img_emblem_carrot_30
            teamCode == "75" -> R.drawable.img_emblem_sangmu_30
            else -> R.drawable.img_emblem_kbl_30
        }
    }

    /**
     * The 40-size counterpart of getTeamLogo20, with the same set of codes, including "62" and
     * "63".
     */
    fun getTeamLogo40(teamCode : String?): Int {
        return when {
            teamCode == "06" -> R.drawable.img_emblem_kt_40
            teamCode == "10" -> R.drawable.img_emblem_hyundai_40
            teamCode == "16" -> R.drawable.img_emblem_db_40
            teamCode == "18" -> R.drawable.img_emblem_kt_40
            teamCode == "19" -> R.drawable.img_emblem_sk_40
            teamCode == "24" -> R.drawable.img_emblem_kcc_40
            teamCode == "26" -> R.drawable.img_emblem_samsung_40
            teamCode == "28" -> R.drawable.img_emblem_db_40
            teamCode == "29" -> R.drawable.img_emblem_sangmu_40
            teamCode == "30" -> R.drawable.emblem_orions_40
            teamCode == "35" -> R.drawable.img_emblem_samsung_40
            teamCode == "31" -> R.drawable.img_emblem_hyundai_40
            teamCode == "36" -> R.drawable.img_emblem_lg_40
            teamCode == "50" -> R.drawable.img_emblem_lg_40
            teamCode == "55" -> R.drawable.img_emblem_sk_40
            teamCode == "60" -> R.drawable.img_emblem_kcc_40
            teamCode == "62" -> R.drawable.img_emblem_team_mong_40
            teamCode == "63" -> R.drawable.img_emblem_team_gong_40
            teamCode == "64" -> R.drawable.img_emblem_koreagas_40
            teamCode == "65" -> R.drawable.img_emblem_elephants_40
            teamCode == "66" -> R.drawable.img_emblem_sono_40
            teamCode == "68" -> R.drawable.img_emblem_koreagas_40
            teamCode == "70" -> R.drawable.img_emblem_kgc_40
            teamCode == "73" -> R.drawable.img_emblem_carrot_40
            teamCode == "75" -> R.drawable.img_emblem_sangmu_40
            else -> R.drawable.img_emblem_kbl_40
        }
    }

    /**
     * Same as getTeamLogo40 except in three places: "62" and "63" are not listed and so get the
     * fallback, "70" returns the _wh_40 drawable for that code instead of the _40 one, and the
     * fallback itself is a _wh_40 drawable rather than the plain 40-size fallback.
     */
    fun getTeamLogo40ForMyPage(teamCode : String?): Int {
        return when {
            teamCode == "06" -> R.drawable.img_emblem_kt_40
            teamCode == "10" -> R.drawable.img_emblem_hyundai_40
            teamCode == "16" -> R.drawable.img_emblem_db_40
            teamCode == "18" -> R.drawable.img_emblem_kt_40
            teamCode == "19" -> R.drawable.img_emblem_sk_40
            teamCode == "24" -> R.drawable.img_emblem_kcc_40
            teamCode == "26" -> R.drawable.img_emblem_samsung_40
            teamCode == "28" -> R.drawable.img_emblem_db_40
            teamCode == "29" -> R.drawable.img_emblem_sangmu_40
            teamCode == "30" -> R.drawable.emblem_orions_40
            teamCode == "35" -> R.drawable.img_emblem_samsung_40
            teamCode == "31" -> R.drawable.img_emblem_hyundai_40
            teamCode == "36" -> R.drawable.img_emblem_lg_40
            teamCode == "50" -> R.drawable.img_emblem_lg_40
            teamCode == "55" -> R.drawable.img_emblem_sk_40
            teamCode == "60" -> R.drawable.img_emblem_kcc_40
            teamCode == "64" -> R.drawable.img_emblem_koreagas_40
            teamCode == "65" -> R.drawable.img_emblem_elephants_40
            teamCode == "66" -> R.drawable.img_emblem_sono_40
            teamCode == "68" -> R.drawable.img_emblem_koreagas_40
            teamCode == "70" -> R.drawable.img_emblem_kgc_wh_40
            teamCode == "73" -> R.drawable.img_emblem_carrot_40
            teamCode == "75" -> R.drawable.img_emblem_sangmu_40
            else -> R.drawable.img_emblem_kbl_wh_40
        }
    }


    /**
     * 60-size emblems; compared with the 20-size list, "29", "30", "65" and "75" are missing, so
     * those codes get the fallback 60-size emblem.
     */
    fun getTeamLogo60(teamCode : String?): Int {
        return when {
            teamCode == "06" -> R.drawable.img_emblem_kt_60
            teamCode == "10" -> R.drawable.img_emblem_hyundai_60
            teamCode == "16" -> R.drawable.img_emblem_db_60
            teamCode == "18" -> R.drawable.img_emblem_kt_60
            teamCode == "19" -> R.drawable.img_emblem_sk_60
            teamCode == "24" -> R.drawable.img_emblem_kcc_60
            teamCode == "26" -> R.drawable.img_emblem_samsung_60
            teamCode == "28" -> R.drawable.img_emblem_db_60
            teamCode == "31" -> R.drawable.img_emblem_hyundai_60
            teamCode == "35" -> R.drawable.img_emblem_samsung_60
            teamCode == "36" -> R.drawable.img_emblem_lg_60
            teamCode == "50" -> R.drawable.img_emblem_lg_60
            teamCode == "55" -> R.drawable.img_emblem_sk_60
            teamCode == "60" -> R.drawable.img_emblem_kcc_60
            teamCode == "62" -> R.drawable.img_emblem_team_mong_60
            teamCode == "63" -> R.drawable.img_emblem_team_gong_60
            teamCode == "64" -> R.drawable.img_emblem_koreagas_60
            teamCode == "66" -> R.drawable.img_emblem_sono_60
            teamCode == "68" -> R.drawable.img_emblem_koreagas_60
            teamCode == "70" -> R.drawable.img_emblem_kgc_60
            teamCode == "73" -> R.drawable.img_emblem_carrot_60
            else -> R.drawable.img_emblem_kbl_60
        }
    }

    /**
     * 72-size emblems; the list is that of getTeamLogo60 minus "62" and "63", so those two codes
     * also fall through to the fallback.
     */
    fun getTeamLogo72(teamCode : String?): Int {
        return when {
            teamCode == "06" -> R.drawable.img_emblem_kt_72
            teamCode == "10" -> R.drawable.img_emblem_hyundai_72
            teamCode == "16" -> R.drawable.img_emblem_db_72
            teamCode == "18" -> R.drawable.img_emblem_kt_72
            teamCode == "19" -> R.drawable.img_emblem_sk_72
            teamCode == "24" -> R.drawable.img_emblem_kcc_72
            teamCode == "26" -> R.drawable.img_emblem_samsung_72
            teamCode == "28" -> R.drawable.img_emblem_db_72
            teamCode == "31" -> R.drawable.img_emblem_hyundai_72
            teamCode == "35" -> R.drawable.img_emblem_samsung_72
            teamCode == "36" -> R.drawable.img_emblem_lg_72
            teamCode == "50" -> R.drawable.img_emblem_lg_72
            teamCode == "55" -> R.drawable.img_emblem_sk_72
            teamCode == "60" -> R.drawable.img_emblem_kcc_72
            teamCode == "64" -> R.drawable.img_emblem_koreagas_72
            teamCode == "66" -> R.drawable.img_emblem_sono_72
            teamCode == "68" -> R.drawable.img_emblem_koreagas_72
            teamCode == "70" -> R.drawable.img_emblem_kgc_72
            teamCode == "73" -> R.drawable.img_emblem_carrot_72
            else -> R.drawable.img_emblem_kbl_72
        }
    }

    /**
     * Toolbar background color resource. The shared pairs hold here as well ("06"/"18", "10"/"31",
     * "16"/"28", "19"/"55", "24"/"60", "26"/"35", "36"/"50"). Codes "29", "62", "63", "65", "68"
     * and "75" are not listed and take the fallback. As a result, "64" and "68", which share an
     * emblem, do not share a toolbar color.
     */
    fun getTeamColor(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.color.color_toolbar_bg_kt
            teamCode == "10" -> R.color.color_toolbar_bg_hm
            teamCode == "16" -> R.color.color_toolbar_bg_db
            teamCode == "18" -> R.color.color_toolbar_bg_kt
            teamCode == "19" -> R.color.color_toolbar_bg_sk
            teamCode == "24" -> R.color.color_toolbar_bg_kcc
            teamCode == "26" -> R.color.color_toolbar_bg_ss
            teamCode == "28" -> R.color.color_toolbar_bg_db
            teamCode == "30" -> R.color.color_toolbar_bg_ori
            teamCode == "35" -> R.color.color_toolbar_bg_ss
            teamCode == "31" -> R.color.color_toolbar_bg_hm
            teamCode == "36" -> R.color.color_toolbar_bg_lg
            teamCode == "50" -> R.color.color_toolbar_bg_lg
            teamCode == "55" -> R.color.color_toolbar_bg_sk
            teamCode == "60" -> R.color.color_toolbar_bg_kcc
            teamCode == "64" -> R.color.color_toolbar_bg_gas
            teamCode == "66" -> R.color.color_toolbar_bg_so
            teamCode == "70" -> R.color.color_toolbar_bg_kgc
            teamCode == "73" -> R.color.color_toolbar_bg_day
            else -> R.color.color_toolbar_bg_kbl
        }
    }

    /**
     * Point color for a code. The list matches getTeamColor except that "73" is missing, so "73"
     * gets the fallback point color even though its toolbar color is team-specific.
     */
    fun getTeamPointColor(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.color.color_point_kt
            teamCode == "10" -> R.color.color_point_hm
            teamCode == "16" -> R.color.color_point_db
            teamCode == "18" -> R.color.color_point_kt
            teamCode == "19" -> R.color.color_point_sk
            teamCode == "24" -> R.color.color_point_kcc
            teamCode == "26" -> R.color.color_point_ss
            teamCode == "28" -> R.color.color_point_db
            teamCode == "30" -> R.color.color_point_ori
            teamCode == "31" -> R.color.color_point_hm
            teamCode == "35" -> R.color.color_point_ss
            teamCode == "36" -> R.color.color_point_lg
            teamCode == "50" -> R.color.color_point_lg
            teamCode == "55" -> R.color.color_point_sk
            teamCode == "60" -> R.color.color_point_kcc
            teamCode == "64" -> R.color.color_point_gas
            teamCode == "66" -> R.color.color_point_so
            teamCode == "70" -> R.color.color_point_kgc
            else -> R.color.color_point_kbl
        }
    }

    /**
     * Membership card background. "66", "68" and "73" are missing and take the fallback
     * background, whereas getTeamColor lists "66" and "73".
     */
    fun getMembershipBg(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.drawable.membership_type_kt_bg
            teamCode == "10" -> R.drawable.membership_type_hm_bg
            teamCode == "16" -> R.drawable.membership_type_db_bg
            teamCode == "18" -> R.drawable.membership_type_kt_bg
            teamCode == "19" -> R.drawable.membership_type_sk_bg
            teamCode == "24" -> R.drawable.membership_type_kcc_bg
            teamCode == "26" -> R.drawable.membership_type_ss_bg
            teamCode == "28" -> R.drawable.membership_type_db_bg
            teamCode == "30" -> R.drawable.membership_type_ori_bg
            teamCode == "31" -> R.drawable.membership_type_hm_bg
            teamCode == "35" -> R.drawable.membership_type_ss_bg
            teamCode == "36" -> R.drawable.membership_type_lg_bg
            teamCode == "50" -> R.drawable.membership_type_lg_bg
            teamCode == "55" -> R.drawable.membership_type_sk_bg
            teamCode == "60" -> R.drawable.membership_type_kcc_bg
            teamCode == "64" -> R.drawable.membership_type_gas_bg
            teamCode == "70" -> R.drawable.membership_type_kgc_bg
            else -> R.drawable.membership_type_kbl_bg
        }
    }

    /**
     * Ticket image for a code. Unlike most lookups here, the fallback is 0, which is not a valid
     * Android resource ID, so a caller must check for 0 before using the result; "66" and "68"
     * both return 0.
     */
    fun getTeamTicketBg(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.drawable.img_ticket_kt
            teamCode == "10" -> R.drawable.img_ticket_hyundai
            teamCode == "16" -> R.drawable.img_ticket_db
            teamCode == "18" -> R.drawable.img_ticket_kt
            teamCode == "19" -> R.drawable.img_ticket_sk
            teamCode == "24" -> R.drawable.img_ticket_kcc
            teamCode == "26" -> R.drawable.img_ticket_samsung
            teamCode == "28" -> R.drawable.img_ticket_db
            teamCode == "30" -> R.drawable.img_ticket_orions
            teamCode == "31" -> R.drawable.img_ticket_hyundai
            teamCode == "35" -> R.drawable.img_ticket_samsung
            teamCode == "36" -> R.drawable.img_ticket_lg
            teamCode == "50" -> R.drawable.img_ticket_lg
            teamCode == "55" -> R.drawable.img_ticket_sk
            teamCode == "60" -> R.drawable.img_ticket_kcc
            teamCode == "64" -> R.drawable.img_ticket_koreagas
            teamCode == "70" -> R.drawable.img_ticket_kgc
            teamCode == "73" -> R.drawable.img_ticket_carrot
            else -> 0
        }
    }
    /**
     * List-row variant of getTeamTicketBg, which also returns 0 for unlisted codes. It
     * additionally lists "68", so "68" gets a list image while getTeamTicketBg returns 0 for it.
     */
    fun getTeamTicketBgList(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.drawable.img_ticket_kt_list
            teamCode == "10" -> R.drawable.img_ticket_hyundai_list
            teamCode == "16" -> R.drawable.img_ticket_db_list
            teamCode == "18" -> R.drawable.img_ticket_kt_list
            teamCode == "19" -> R.drawable.img_ticket_sk_list
            teamCode == "24" -> R.drawable.img_ticket_kcc_list
            teamCode == "26" -> R.drawable.img_ticket_samsung_list
            teamCode == "28" -> R.drawable.img_ticket_db_list
            teamCode == "30" -> R.drawable.img_ticket_orions_list
            teamCode == "31" -> R.drawable.img_ticket_hyundai_list
            teamCode == "35" -> R.drawable.img_ticket_samsung_list
            teamCode == "36" -> R.drawable.img_ticket_lg_list
            teamCode == "50" -> R.drawable.img_ticket_lg_list
            teamCode == "55" -> R.drawable.img_ticket_sk_list
            teamCode == "60" -> R.drawable.img_ticket_kcc_list
            teamCode == "64" -> R.drawable.img_ticket_koreagas_list
            teamCode == "68" -> R.drawable.img_ticket_koreagas_list
            teamCode == "70" -> R.drawable.img_ticket_kgc_list
            teamCode == "73" -> R.drawable.img_ticket_carrot_list
            else -> 0
        }
    }

    /**
     * Barcode background on the my-page screen. "66" and "73" are listed here, while "68" falls to
     * the fallback.
     */
    fun getMypageBarcodeBg(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.drawable.mypage_barcode_bg_kt
            teamCode == "10" -> R.drawable.mypage_barcode_bg_hm
            teamCode == "16" -> R.drawable.mypage_barcode_bg_db
            teamCode == "18" -> R.drawable.mypage_barcode_bg_kt
            teamCode == "19" -> R.drawable.mypage_barcode_bg_sk
            teamCode == "24" -> R.drawable.mypage_barcode_bg_kcc
            teamCode == "26" -> R.drawable.mypage_barcode_bg_ss
            teamCode == "28" -> R.drawable.mypage_barcode_bg_db
            teamCode == "30" -> R.drawable.mypage_barcode_bg_ori
            teamCode == "31" -> R.drawable.mypage_barcode_bg_hm
            teamCode == "35" -> R.drawable.mypage_barcode_bg_ss
            teamCode == "36" -> R.drawable.mypage_barcode_bg_lg
            teamCode == "50" -> R.drawable.mypage_barcode_bg_lg
            teamCode == "55" -> R.drawable.mypage_barcode_bg_sk
            teamCode == "60" -> R.drawable.mypage_barcode_bg_kcc
            teamCode == "64" -> R.drawable.mypage_barcode_bg_gas
            teamCode == "66" -> R.drawable.mypage_barcode_bg_sono
            teamCode == "70" -> R.drawable.mypage_barcode_bg_kgc
            teamCode == "73" -> R.drawable.mypage_barcode_bg_day
            else -> R.drawable.mypage_barcode_bg_kbl
        }
    }

    /**
     * Detail-screen background for twelve codes. The fallback is the same drawable that "16"
     * returns, so an unknown or null code looks exactly like "16". For example, "28" shares most
     * resources with "16" and also lands on that drawable, but only by way of else.
     */
    fun getDetailBg(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.drawable.bg_kt
            teamCode == "10" -> R.drawable.bg_hyundai
            teamCode == "16" -> R.drawable.bg_db
            teamCode == "18" -> R.drawable.bg_kt
            teamCode == "30" -> R.drawable.bg_orions
            teamCode == "35" -> R.drawable.bg_samsung
            teamCode == "50" -> R.drawable.bg_lg
            teamCode == "55" -> R.drawable.bg_sk
            teamCode == "60" -> R.drawable.bg_kcc
            teamCode == "64" -> R.drawable.bg_koreagas
            teamCode == "70" -> R.drawable.bg_kgc
            teamCode == "73" -> R.drawable.bg_carrot
            else -> R.drawable.bg_db
        }
    }

    /**
     * Score-area background color for the detail screen. It lists the codes of getDetailBg minus
     * "73", and like getDetailBg its fallback equals the "16" color, so "73" ends up with the "16"
     * color here.
     */
    fun getTeamDetailScoreBg(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.color.team_detail_bg_kt
            teamCode == "10" -> R.color.team_detail_bg_hm
            teamCode == "16" -> R.color.team_detail_bg_db
            teamCode == "18" -> R.color.team_detail_bg_kt
            teamCode == "30" -> R.color.team_detail_bg_ori
            teamCode == "35" -> R.color.team_detail_bg_ss
            teamCode == "50" -> R.color.team_detail_bg_lg
            teamCode == "55" -> R.color.team_detail_bg_sk
            teamCode == "60" -> R.color.team_detail_bg_kcc
            teamCode == "64" -> R.color.team_detail_bg_gas
            teamCode == "70" -> R.color.team_detail_bg_kgc
            else -> R.color.team_detail_bg_db
        }
    }

    /**
     * Stroke background for nine codes only. "18" is not listed, so "06" and "18", which share
     * resources in most other lookups, differ here: "06" returns its own stroke drawable and "18"
     * gets the fallback. The same split applies to "28", "31", "19" and "36".
     */
    fun getTeamStrokeBg(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.drawable.bg_stroke_kt
            teamCode == "10" -> R.drawable.bg_stroke_hyundai
            teamCode == "16" -> R.drawable.bg_stroke_db
            teamCode == "35" -> R.drawable.bg_stroke_samsung
            teamCode == "50" -> R.drawable.bg_stroke_lg
            teamCode == "55" -> R.drawable.bg_stroke_sk
            teamCode == "60" -> R.drawable.bg_stroke_kcc
            teamCode == "64" -> R.drawable.bg_stroke_koreagas
            teamCode == "70" -> R.drawable.bg_stroke_kgc
            else -> R.drawable.bg_stroke_kbl
        }
    }

    /**
     * Favorite background, keyed on the same codes as getTeamStrokeBg plus "66".
     */
    fun getFavoriteBg(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.drawable.bg_fav_kt
            teamCode == "10" -> R.drawable.bg_fav_hyundai
            teamCode == "16" -> R.drawable.bg_fav_db
            teamCode == "35" -> R.drawable.bg_fav_ss
            teamCode == "50" -> R.drawable.bg_fav_lg
            teamCode == "55" -> R.drawable.bg_fav_sk
            teamCode == "60" -> R.drawable.bg_fav_kcc
            teamCode == "64" -> R.drawable.bg_fav_koreagas
            teamCode == "66" -> R.drawable.bg_fav_sono
            teamCode == "70" -> R.drawable.bg_fav_kgc
            else -> R.drawable.bg_fav_kbl
        }
    }

    /**
     * First sub color for ten codes. Unlisted codes, including null, get the all_white color
     * rather than a team-style fallback.
     */
    fun getTeamSubColor1(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.color.color_bottom_n_kt
            teamCode == "10" -> R.color.color_bottom_n_hm
            teamCode == "16" -> R.color.color_bottom_n_db
            teamCode == "35" -> R.color.color_bottom_n_ss
            teamCode == "50" -> R.color.color_bottom_n_lg
            teamCode == "55" -> R.color.color_bottom_n_sk
            teamCode == "60" -> R.color.color_bottom_n_kcc
            teamCode == "64" -> R.color.color_bottom_n_gas
            teamCode == "66" -> R.color.color_bottom_n_so
            teamCode == "70" -> R.color.color_bottom_n_kgc
            else -> R.color.all_white
        }
    }

    /**
     * Second sub color, keyed on the same ten codes as getTeamSubColor1 and with the same white
     * fallback.
     */
    fun getTeamSubColor2(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.color.team_sub2_kt
            teamCode == "10" -> R.color.team_sub2_hm
            teamCode == "16" -> R.color.team_sub2_db
            teamCode == "35" -> R.color.team_sub2_ss
            teamCode == "50" -> R.color.team_sub2_lg
            teamCode == "55" -> R.color.team_sub2_sk
            teamCode == "60" -> R.color.team_sub2_kcc
            teamCode == "64" -> R.color.team_sub2_gas
            teamCode == "66" -> R.color.team_sub2_so
            teamCode == "70" -> R.color.team_sub2_kgc
            else -> R.color.all_white
        }
    }

    /**
     * Bottom-bar color. When isSelected is false, the code is ignored and the gray color is
     * returned. When it is true, the ten codes of getTeamSubColor1 map to their toolbar colors and
     * any other code gets the fallback point color. For example, ("18", true) is not among the
     * ten, so it returns the fallback point color, even though getTeamColor("18") returns the same
     * toolbar color as "06".
     */
    fun getBottomColor(teamCode: String?, isSelected: Boolean): Int {
        return if (isSelected) {
            when {
                teamCode == "06" -> R.color.color_toolbar_bg_kt
                teamCode == "10" -> R.color.color_toolbar_bg_hm
                teamCode == "16" -> R.color.color_toolbar_bg_db
                teamCode == "35" -> R.color.color_toolbar_bg_ss
                teamCode == "50" -> R.color.color_toolbar_bg_lg
                teamCode == "55" -> R.color.color_toolbar_bg_sk
                teamCode == "60" -> R.color.color_toolbar_bg_kcc
                teamCode == "64" -> R.color.color_toolbar_bg_gas
                teamCode == "66" -> R.color.color_toolbar_bg_so
                teamCode == "70" -> R.color.color_toolbar_bg_kgc
                else -> R.color.color_point_kbl
            }
        } else {
            R.color.gray_400
        }
    }

    /**
     * Home icon selector drawable for the same ten codes as getBottomColor, so the icon and the
     * selected bottom-bar color change together; other codes get the fallback selector.
     */
    fun getHomeIcon(teamCode: String?): Int {
        return when {
            teamCode == "06" -> R.drawable.home_selector_kt
            teamCode == "10" -> R.drawable.home_selector_hm
            teamCode == "16" -> R.drawable.home_selector_db
            teamCode == "35" -> R.drawable.home_selector_ss
            teamCode == "50" -> R.drawable.home_selector_lg
            teamCode == "55" -> R.drawable.home_selector_sk
            teamCode == "60" -> R.drawable.home_selector_kcc
            teamCode == "64" -> R.drawable.home_selector_gas
            teamCode == "66" -> R.drawable.home_selector_sono
            teamCode == "70" -> R.drawable.home_selector_kgc
            else -> R.drawable.home_selector_kbl
        }
    }

    /**
     * Returns the tname of the first entry in the activity's team list whose tcode equals
     * teamCode. The context must be a BaseActivity, otherwise the cast throws ClassCastException.
     * When no entry matches, the name of the first list entry is returned instead, which throws if
     * the list is empty.
     */
    fun findShortTeamNameFromCode(teamCode : String, context : Context) : String {
        val baseActivity = context as BaseActivity
        for (team in baseActivity.getTeamList()) {
            if (team.tcode == teamCode) {
                return team.tname
            }
        }
        return baseActivity.getTeamList()[0].tname
    }

    /**
     * Reads the code stored under the "theme" preference; the preference-backed lookups below
     * match against it. An empty stored value, or any exception from the read, yields "XX", which
     * none of the resource lookups above list, so they return their fallbacks for it.
     */
    fun getSelectedTeamCode(context : Context) : String {
        return try {
            // The string template turns whatever the read returns into a String before the check,
            // so the comparison below always works on a non-null value.
            var teamCode = "${SharedPreferenceUtil.getStringValue(context, "theme")}"
            if (teamCode== "") teamCode = "XX"
            teamCode
        } catch (e : Exception) {
            "XX"
        }
    }

    /**
     * Same as getSelectedTeamCode but reads the "selectedTeam" preference, so the theme code and
     * this code are stored and read independently.
     */
    fun getFavoriteTeamCode(context : Context) : String {
        return try {
            var teamCode = "${SharedPreferenceUtil.getStringValue(context, "selectedTeam")}"
            if (teamCode== "") teamCode = "XX"
            teamCode
        } catch (e : Exception) {
            "XX"
        }
    }

    /**
     * Base URL of the selected team's entry from the "menuLists" preference, as a String. When no
     * entry matches or the preference cannot be parsed, the result is an empty String rather than
     * null, so callers test for emptiness, not null.
     */
    fun getTeamLink(context : Context) : String {
        val menuList = getMenuListsTeam(context)
        return if (menuList != null) {
            "${menuList.baseUrl}"
        } else {
            ""
        }
    }

    /**
     * Same as the one-argument overload, but matches the given teamCode instead of the code stored
     * under "theme".
     */
    fun getTeamLink(context : Context, teamCode: String) : String {
        val menuList = getMenuListsTeam(context, teamCode)
        return if (menuList != null) {
            "${menuList.baseUrl}"
        } else {
            ""
        }
    }
    /**
     * Parses the "menuLists" preference as a JSON array of BaseUrlInfo and returns the first
     * element whose teamCode equals the selected team code. The JSON is parsed again on every call
     * with a fresh Gson instance, so nothing is cached between calls and a rewritten preference
     * takes effect on the next call.
     */
    fun getMenuListsTeam(mContext: Context) : UrlInfo.BaseUrlInfo? {
        try {

            // The anonymous TypeToken subclass keeps the generic element type at runtime, which
            // Gson needs in order to build BaseUrlInfo objects rather than untyped maps.
            val teamList = object :
                TypeToken<ArrayList<UrlInfo.BaseUrlInfo?>?>() {}.type
            val json_string = SharedPreferenceUtil.getStringValue(mContext, "menuLists")
            // Any exception thrown here or in the loop, such as one from a malformed JSON string,
            // is caught below and the method returns null.
            val teamData: List<UrlInfo.BaseUrlInfo?> = Gson().fromJson(json_string, teamList)
            // The stored "theme" code decides the match, so the "XX" fallback finds an entry only
            // if one carries teamCode "XX".
            val teamCode = TeamUtil.getSelectedTeamCode(mContext)
            for (team in teamData) {
                // `!!` on a null array element throws NullPointerException, and the catch turns
                // that into a null result instead of skipping the element, so a null entry placed
                // before the match hides every later entry.
                if(teamCode == team!!.teamCode){
                    return team
                }
            }
        } catch (e : Exception) {
            // Exceptions are only printed, so a caller cannot tell a parse failure from a team
            // with no entry; both come back as null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same parse as the one-argument overload, but matches the caller's teamCode, so callers can
     * look up a team other than the selected one.
     */
    fun getMenuListsTeam(mContext: Context, teamCode: String) : UrlInfo.BaseUrlInfo? {
        try {

            val teamList = object :
                TypeToken<ArrayList<UrlInfo.BaseUrlInfo?>?>() {}.type
            val json_string = SharedPreferenceUtil.getStringValue(mContext, "menuLists")
            val teamData: List<UrlInfo.BaseUrlInfo?> = Gson().fromJson(json_string, teamList)
            for (team in teamData) {
                if(teamCode == team!!.teamCode){
                    return team
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return null
    }


    //더보기 메뉴
    fun getMoreMenuListTeam(mContext: Context) : ArrayList<UrlInfo.MenuInfo>? {
        // Reads "moreMenuList" as a list of TeamMoreMenuInfo and returns the menuList of the first
        // entry whose teamCode equals the selected code. A parse failure, or a null element
        // reached before the match, ends in null.
        try {

            val teamList = object :
                TypeToken<ArrayList<UrlInfo.TeamMoreMenuInfo?>?>() {}.type
            val json_string = SharedPreferenceUtil.getStringValue(mContext, "moreMenuList")
            val teamData: List<UrlInfo.TeamMoreMenuInfo?> = Gson().fromJson(json_string, teamList)
            val teamCode = getSelectedTeamCode(mContext)
            for (team in teamData) {
                if(teamCode == team!!.teamCode){
                    // The list comes from this call's fresh parse, so changes a caller makes to it
                    // are not written back to the preference.
                    return team.menuList
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return null
    }

    // SNS LIST
    fun getSnsList(context: Context): ArrayList<UrlInfo.SnsInfo>? {
        // Same pattern on the "snsList" preference: returns the SNS entries of the first
        // SnsInfoList whose teamCode matches the selected code, or null.
        try {

            val teamList = object :
                TypeToken<ArrayList<UrlInfo.SnsInfoList?>?>() {}.type
            val json_string = SharedPreferenceUtil.getStringValue(context, "snsList")
            val teamData: List<UrlInfo.SnsInfoList?> = Gson().fromJson(json_string, teamList)
            val teamCode = getSelectedTeamCode(context)
            for (team in teamData) {
                if(teamCode == team!!.teamCode){
                    return team.snsList
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds the rank page link by appending "/game/team-rank" to the selected team's base URL
     * without checking for a separator, so a stored baseUrl ending in a slash gives a doubled
     * slash. Without a matching entry, the result is an empty String, not a bare path.
     */
    fun getTeamRankLink(context: Context) : String {
        val menuList = getMenuListsTeam(context)
        return if (menuList!= null) {
            "${menuList.baseUrl}/game/team-rank"
        } else {
            ""
        }
    }

    /**
     * Returns the whole PlayerAndStaffUrlInfo entry for the selected team from the
     * "playerMenuList" preference, leaving the choice of URL inside it to the caller; failures end
     * in null as in getMenuListsTeam.
     */
    fun getPlayerAndStaffLink(context : Context) : UrlInfo.PlayerAndStaffUrlInfo? {
        try {

            val teamList = object :
                TypeToken<ArrayList<UrlInfo.PlayerAndStaffUrlInfo?>?>() {}.type
            val json_string = SharedPreferenceUtil.getStringValue(context, "playerMenuList")
            val teamData: List<UrlInfo.PlayerAndStaffUrlInfo?> = Gson().fromJson(json_string, teamList)
            val teamCode = TeamUtil.getSelectedTeamCode(context)
            for (team in teamData) {
                if(teamCode == team!!.teamCode){
                    return team
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Searches the selected team's entries in "moreMenuList" for the first menu item whose name
     * equals name exactly, case included.
     */
    fun getAboutLink(context: Context, name : String) : UrlInfo.MenuInfo? {
        try {

            val teamList = object :
                TypeToken<ArrayList<UrlInfo.TeamMoreMenuInfo?>?>() {}.type
            val json_string = SharedPreferenceUtil.getStringValue(context, "moreMenuList")
            val teamData: List<UrlInfo.TeamMoreMenuInfo?> = Gson().fromJson(json_string, teamList)
            val teamCode = TeamUtil.getSelectedTeamCode(context)
            for (team in teamData) {
                if(teamCode == team!!.teamCode){
                    // If this entry has no menu item with that name, the outer loop moves on, so a
                    // later entry with the same teamCode can still supply the item. Null is
                    // returned only after every entry has been checked, or when an exception is
                    // caught.
                    for (menu in team.menuList) {
                        if (menu.name == name) {
                            return menu
                        }
                    }
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return null
    }


}
