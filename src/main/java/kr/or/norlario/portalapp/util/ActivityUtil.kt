/*
 * Shows the app's dialogs and sets an activity's theme. Each popup method builds its dialog,
 * attaches the click callback only when one is given, then shows it. showErrorPopup and
 * showPreparePopup go through showOneButtonPopup, which passes the message as the title and leaves
 * the content empty. setCustomTheme reads the chosen team code through TeamUtil, and Android
 * applies a theme only to views inflated after setTheme.
 */
package kr.or.norlario.portalapp.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.HttpURLConnection
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.LoginActivity
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.dialog.FailedDialog
import kr.or.norlario.portalapp.dialog.FindIdDialog
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.dialog.WinDialog
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse

/**
 * The app's popups, the login prompt, the external browser and the theme.
 */
object ActivityUtil {

    /**
     * The theme of the team picked as the app's theme (pref "theme"), grouped as in
     * TeamUtil.getTeamColor; the union and any other code keep the app's theme.
     */
    fun setCustomTheme(activity: Activity) {
        // Where a team has two codes, both map to one theme: "31" gives AppTheme_hm, as "10" does.
        // Any code not listed falls to AppTheme.
        activity.setTheme(when (TeamUtil.getSelectedTeamCode(activity)) {
            "06", "18" -> R.style.AppTheme_kt
            "10", "31" -> R.style.AppTheme_hm
            "16", "28" -> R.style.AppTheme_db
            "19", "55" -> R.style.AppTheme_sk
            "24", "60" -> R.style.AppTheme_kcc
            "26", "35" -> R.style.AppTheme_ss
            "30" -> R.style.AppTheme_ori
            "36", "50" -> R.style.AppTheme_lg
            "64" -> R.style.AppTheme_gas
            "66" -> R.style.AppTheme_so
            "70" -> R.style.AppTheme_kgc
            "73" -> R.style.AppTheme_day
            else -> R.style.AppTheme
        })
    }

    fun showOneButtonPopup(context: Context, message: String?, buttonClick: OneButtonDialog.ButtonClick?) {
        // A null message becomes an empty title, so the dialog always gets a String.
        showOneButtonPopupWithContent(context, message ?: "", "", buttonClick)
    }

    fun showOneButtonPopupWithContent(context: Context, title: String, content: String, buttonClick: OneButtonDialog.ButtonClick?) {
        val dialog = OneButtonDialog(context, title, content)
        // The callback is set only when one is given; a null leaves the dialog's own setting
        // untouched.
        buttonClick?.let { dialog.setButtonClick(it) }
        dialog.show()
    }

    /**
     * The server's message, or the common one when it sent none; a maintenance answer (503) adds
     * its period below the message.
     */
    fun showErrorPopup(context: Context, errorResponse: ErrorResponse, buttonClick: OneButtonDialog.ButtonClick?) {
        var message = errorResponse.message
        // An empty message counts as missing too, so "" from the server also gets the common
        // message.
        if (message.isNullOrEmpty()) {
            message = context.getString(R.string.error_common_message)
        }
        // The extra line is added only for a 503 with a non-empty timeString. For example, the
        // message "Under maintenance" plus a period text shows as two lines.
        if (errorResponse.code == HttpURLConnection.HTTP_UNAVAILABLE && !errorResponse.timeString.isNullOrEmpty()) {
            message += "\n" + errorResponse.timeString
        }
        showOneButtonPopup(context, message, buttonClick)
    }

    fun showTwoButtonPopup(context: Context, message: String, buttonClick: TwoButtonDialog.ButtonClick) {
        val dialog = TwoButtonDialog(context, message, "")
        dialog.setButtonClick(buttonClick)
        dialog.show()
    }

    /**
     * Asks to log in; confirming opens the login screen (from the main screen through its
     * launcher, which refreshes it after login).
     */
    fun showLoginPopup(activity: Activity) {
        showTwoButtonPopup(activity, activity.getString(R.string.popup_need_login), object : TwoButtonDialog.ButtonClick {
            override fun onClickConfirm() {
                // MainActivity goes through loginLaunch so it can react after login. Any other
                // screen just starts LoginActivity and gets no result back.
                if (activity is MainActivity) {
                    activity.loginLaunch()
                } else {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
        })
    }

    fun showPreparePopup(activity: Activity) {
        // With no callback, this popup only informs.
        showOneButtonPopup(activity, activity.getString(R.string.popup_prepare), null)
    }

    fun showIdPopup(context: Context, userId: String) {
        FindIdDialog(context, userId).show()
    }

    fun showWinPopup(context: Context, product: String, buttonClick: WinDialog.ButtonClick?) {
        val dialog = WinDialog(context, product)
        buttonClick?.let { dialog.setButtonClick(it) }
        dialog.show()
    }

    fun showFailPopup(context: Context, buttonClick: FailedDialog.ButtonClick?) {
        val dialog = FailedDialog(context)
        buttonClick?.let { dialog.setButtonClick(it) }
        dialog.show()
    }

    fun openExternalBrowser(context: Context, url: String) {
        // startActivity throws ActivityNotFoundException when no installed app takes ACTION_VIEW
        // for this URI.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
