/*
 * Resolves an incoming Firebase Dynamic Link and forwards the path of the resolved link to
 * SplashActivity as the "deepLink" extra. Whether the link resolves, is absent or fails, the
 * activity ends with finishAffinity, so it never stays on screen.
 */
package kr.or.norlario.portalapp.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kr.or.norlario.portalapp.R

class DeepLinkSchemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link_scheme)
        // These flags let the window draw past screen bounds and under a translucent navigation
        // bar.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        initDynamicLinkListener()
    }

    private fun initDynamicLinkListener() {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                pendingDynamicLinkData?.let {
                    val fullLink: Uri = it.link
                    // Only the path of the resolved link is forwarded; its scheme, host and query
                    // are dropped.
                    val deepLink = fullLink.path.toString()

                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra(
                        "deepLink",
                        deepLink
                    )
                    startActivity(intent)
                    // finishAffinity also closes activities below this one in the task that share
                    // its affinity, leaving SplashActivity to rebuild the flow.
                    finishAffinity()
                } ?: finishAffinity()
            }
            .addOnFailureListener(this) { e ->
                finishAffinity()
            }
    }
}
