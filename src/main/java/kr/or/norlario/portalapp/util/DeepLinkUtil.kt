/*
 * Builds Firebase short dynamic links for ticket gifts and shares text through the system chooser.
 * createDynamicLink puts the PIN into the deep link path and adds Android, iOS, social preview and
 * navigation parameters. It then builds the short link asynchronously, delivering the outcome
 * through CreateDynamicLinkCallback instead of a return value.
 */
package kr.or.norlario.portalapp.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.callback.CreateDynamicLinkCallback

object DeepLinkUtil {

    fun createDynamicLink(mActivity: Activity, mCallback: CreateDynamicLinkCallback, createPIN: String, giftMessage: String) {
        val link = "https://portal.example/link/t-gift/${createPIN}"
        val domain = "https://link.portal.example"

        // Android minimum version 1 lets any installed build open the link. The social tags give
        // the shared preview a title from resources, the gift message as its description, and a
        // fixed image.
        val dynamicLink = FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(domain)
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder(mActivity.packageName).setMinimumVersion(1).build())
            .setIosParameters(DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID").setAppStoreId("YOUR_APP_STORE_ID").setMinimumVersion("1.0.0").build())
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(mActivity.getString(R.string.share_title))
                    .setDescription(giftMessage)
                    .setImageUrl(Uri.parse("https://storage.example/prod/app/team-icon/preview_1024.png"))
                    .build()
            )
            .setNavigationInfoParameters(DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(false).build())
            .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)

        // Passing the activity scopes the listener to its lifecycle, so Firebase removes it when
        // the activity stops. giftMessage is handed back with the short link so the callback gets
        // both.
        dynamicLink.addOnCompleteListener(mActivity) {
            if (it.isSuccessful) {
                val shortLink = it.result!!.shortLink.toString()
                mCallback.onLinkCreateSuccess(shortLink, giftMessage)
            } else {
                mCallback.onLinkCreateFail()
            }
        }
    }

    fun shareLink(mContext: Context, link: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }
        // The chooser shows the app picker on every share, titled with the ticket_gift string.
        val shareIntent = Intent.createChooser(sendIntent, mContext.getString(R.string.ticket_gift))
        mContext.startActivity(shareIntent)
    }
}
