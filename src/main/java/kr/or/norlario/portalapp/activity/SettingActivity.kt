/*
 * Shows the settings screen with the app version and a logout button, which is visible only while
 * isLogin() returns "isLogin"; this is checked again on every onResume. Tapping logout opens a
 * two-button confirmation, and confirming shows progress and asks AuthViewModel to log out with
 * the stored access token. Observers registered in onCreate handle the reply. On success the app
 * runs logout(), sets RESULT_OK and closes; on error it shows a one-button popup that closes the
 * screen when tapped.
 */
package kr.or.norlario.portalapp.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import java.util.concurrent.Executor
import kr.or.norlario.portalapp.BuildConfig
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivitySettingBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.dialog.TwoButtonDialog
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.TokenUtil
import kr.or.norlario.portalapp.util.logEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding
    private val handler = Handler()
    private val executor = Executor { runnable -> handler.post(runnable) }
    private val authViewModel by viewModel<AuthViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init registers the LiveData observers before initLayout wires the logout button, so no
        // logout reply can arrive unobserved.
        init()
        initLayout()
    }

    private fun init() {
        logEvent(this, "설정");
        callbackLogout()
        callbackError()
    }

    private fun initLayout() {
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }

        binding.toolbar.title.text = getString(R.string.setting_title)
        binding.version.text = "ver.${BuildConfig.VERSION_NAME}"
        binding.logoutButton.setOnClickListener {

            val message = getString(R.string.logout_alert)
            ActivityUtil.showTwoButtonPopup(this, message, buttonClick)

        }
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("setting")

        // The visibility is recomputed on each resume, so a login state changed on another screen
        // shows when the user returns here.
        if (isLogin() == "isLogin") {
            binding.logoutButton.visibility = View.VISIBLE
        } else binding.logoutButton.visibility = View.GONE
    }

    private val buttonClick = object : TwoButtonDialog.ButtonClick {
        override fun onClickConfirm() {
            // Progress stays visible until one of the two observers below receives a reply and
            // hides it.
            showProgress()
            authViewModel.requestLogout(TokenUtil.getAccessToken(this@SettingActivity))
        }
    }


    //로그아웃 최종응답처리
    private fun callbackLogout() {
        authViewModel.liveLogoutInfo.observe(this, {
            hideProgress()
            logout()
            // An empty Intent with RESULT_OK lets a caller that started this screen for a result
            // know that logout completed.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        })
    }

    //에러 응답처리
    private fun callbackError() {
        authViewModel.liveErrorResponse.observe(this, {
            hideProgress()
            // Falls back to error_500_message when the error object or its message is null.
            ActivityUtil.showOneButtonPopup(this, it?.message ?: getString(R.string.error_500_message), object: OneButtonDialog.ButtonClick {
                override fun onClick() {
                    finish()
                }

            })
        })
    }
}
