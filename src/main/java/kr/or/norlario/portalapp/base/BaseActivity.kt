/*
 * Shared base for the app's activities. On creation it applies the stored theme, hides the action
 * bar, locks portrait orientation and starts watching push-token registration results. The theme
 * read in onCreate is kept in nowTheme and checked again in onResume, so a theme saved elsewhere
 * rebuilds the activity. Team lookups go through BaseApplication, while login state, logout and
 * push-token upload go through TokenUtil and SharedPreferenceUtil keys such as fcmToken and
 * sentFcmToken. checkFcmToken and callbackRegisterToken work as a pair: the first sends a token
 * through MemberViewModel, and the second marks it as sent once the response succeeds.
 */
package kr.or.norlario.portalapp.base

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.messaging.FirebaseMessaging

import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.SplashActivity
import kr.or.norlario.portalapp.activity.web.ContentWebActivity
import kr.or.norlario.portalapp.application.BaseApplication
import kr.or.norlario.portalapp.datasource.viewModel.MemberViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.model.Team
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.StringUtil
import kr.or.norlario.portalapp.util.TokenUtil

/**
 * Base Activity.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Theme.
     */
    private var nowTheme = ""

    /**
     * Member ViewModel.
     */
    private val memberViewModel: MemberViewModel by viewModel()

    /**
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in place when the window and views
        // are built; the stored key is read right after so onResume can compare against it.
        ActivityUtil.setCustomTheme(this)
        nowTheme = SharedPreferenceUtil.getStringValue(this, "theme").toString()

        super.onCreate(savedInstanceState)

        try {
            // This throws when the activity has no action bar; the catch only logs the stack trace
            // and setup goes on.
            supportActionBar!!.hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Any failure to lock portrait is ignored, so the activity still opens.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }

        /** Token callback. */
        callbackRegisterToken()
    }

    /**
     * Show toast.
     * @param content Text
     */
    fun showToast(content: String) {
        Toast.makeText(applicationContext, content, Toast.LENGTH_SHORT).show()
    }

    /**
     * Get team list.
     * @return ArrayList<TeamSimple>.
     */
    fun getTeamList(): ArrayList<Team.TeamSimple>  {
        try {
            // Any exception from the cast or the lookup falls into the catch below.
            return (application as BaseApplication).getTeamList()
        } catch (e: Exception) {
            // Shows a one-button error; tapping it clears this task's activities and restarts from
            // SplashActivity.
            ActivityUtil.showOneButtonPopup(this, getString(R.string.error_reboot), object :
                OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finishAffinity()
                    val intent = Intent(this@BaseActivity, SplashActivity::class.java)
                    startActivity(intent)
                }
            })
            // Thrown after the popup is queued, so the caller gets no list; the restart happens
            // only when the user taps the button.
            throw RuntimeException("teamList error")
        }
    }

    /**
     * Get team with sangmu list.
     * @return ArrayList<TeamSimple>.
     */
    fun getTeamListWithSangmu(): ArrayList<Team.TeamSimple>  {
        try {
            // Same error handling as getTeamList, applied to
            // BaseApplication.getTeamListWithSangMu.
            return (application as BaseApplication).getTeamListWithSangMu()
        } catch (e: Exception) {
            ActivityUtil.showOneButtonPopup(this, getString(R.string.error_reboot), object :
                OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finishAffinity()
                    val intent = Intent(this@BaseActivity, SplashActivity::class.java)
                    startActivity(intent)
                }
            })
            throw RuntimeException("teamList error")
        }
    }

    /**
     * Get team code.
     * @param teamName Team name.
     * @return Team code.
     */
     fun getTeamCode(teamName: String): String  {
        // There is no catch here, so exceptions from the cast or the lookup reach the caller.
        return (application as BaseApplication).getTeamCode(teamName)
    }

    /**
     * Activity onResume.
     */
    override fun onResume() {
        super.onResume()
        val checkTheme = SharedPreferenceUtil.getStringValue(this, "theme").toString()
        // The theme differs from the one applied in onCreate, for example after logout writes
        // "XX", so recreate rebuilds the activity and onCreate applies the new theme.
        if (nowTheme != checkTheme) {
            recreate()
        }
    }

    /**
     * Show Progress.
     */
    fun showProgress() {
        BaseApplication.showDialogProgressbar(this, true)
    }

    /**
     * Hide Progress.
     */
    fun hideProgress() {
        BaseApplication.showDialogProgressbar(this, false)
    }

    /**
     * Check token status(Return status).
     * @return status
     */
    fun isLogin(): String {
        var status = ""
        // Maps TokenUtil's code: 0 gives "isLogin"; 1 gives "relogin" if autoLogin is true,
        // otherwise "noLogin"; any other code, such as 2, gives "noLogin".
        when(TokenUtil.checkTokenStatus(this@BaseActivity)) {
            0 -> {
                status = "isLogin"
            }
            1 -> {
                status = if (SharedPreferenceUtil.getBooleanValues(this@BaseActivity, "autoLogin")) {
                    "relogin"
                } else {
                    "noLogin"
                }
            }
            else -> {
                status = "noLogin"
            }
        }
        return status
    }

    /**
     * 로그아웃 처리.
     * - 토큰삭제, 선택정보 삭제
     */
    fun logout() {
        // Clears the saved token and resets the member, team, theme and pcode keys; fcmToken and
        // sentFcmToken are left as they are.
        TokenUtil.saveTokenData(this,null)
        SharedPreferenceUtil.setStringValue(this, "membershipNo", "")
        SharedPreferenceUtil.setStringValue(this, "selectedTeam", "XX")
        SharedPreferenceUtil.setStringValue(this, "theme", "XX")
        SharedPreferenceUtil.setStringValue(this, "pcode", "0")
    }

    /**
     * check fcm token.
     * - fcm token 서버에 전송되었는지 Check.
     */
    fun checkFcmToken() {
        val fcmToken = SharedPreferenceUtil.getStringValue(this@BaseActivity, "fcmToken")
        // A cached token is sent only when it differs from sentFcmToken, so a token that already
        // went through once is not sent again.
        if (StringUtil.isNotNullOrEmpty(fcmToken)) {
            val sentToken = SharedPreferenceUtil.getStringValue(this@BaseActivity, "sentFcmToken")
            if (fcmToken != sentToken) {
                val pushToken = Members.PushToken(fcmToken)
                memberViewModel.registerPushToken(pushToken)
            }
        } else {
            // With no cached token, one is fetched from Firebase asynchronously, cached under
            // fcmToken and sent; a failed task changes nothing.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }
                    val token = task.result
                    SharedPreferenceUtil.setStringValue(this@BaseActivity.applicationContext, "fcmToken", token)
                    val pushToken = Members.PushToken(token)
                    memberViewModel.registerPushToken(pushToken)
                }
        }
    }

    /**
     * liveData 결과 callback, token 전송 처리.
     */
    private fun callbackRegisterToken() {
        // On a successful response the current fcmToken is copied into sentFcmToken, which makes
        // checkFcmToken skip that token later.
        memberViewModel.liveRegisterToken.observe(this, androidx.lifecycle.Observer<retrofit2.Response<Unit>> {
            response ->
            if (response.isSuccessful) {
                val token = SharedPreferenceUtil.getStringValue(this@BaseActivity, "fcmToken")
                SharedPreferenceUtil.setStringValue(this@BaseActivity,"sentFcmToken", token)
            }
        })
    }

    /**
     * 콘텐츠 이동.
     * @param mActivity Activity
     * @param url Url
     * @param title Title
     * @param usingPopup using Popup
     * @param usingRefresh using Refresh
     */
    fun startContentWebView(mActivity: Activity, url: String, title: String?, usingPopup: Boolean, usingRefresh: Boolean) {
        // mActivity only gives the Intent its context; the launch itself goes through this
        // activity's startActivity.
        val intent = Intent(mActivity, ContentWebActivity::class.java)
        intent.putExtra("loadUrl", url)
        intent.putExtra("title", title)
        intent.putExtra("usingPopup", usingPopup)
        intent.putExtra("usingRefresh", usingRefresh)
        startActivity(intent)
    }
}
