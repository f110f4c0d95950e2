/*
 * Fixed header values for requests; APP_VERSION and DEVICE_TYPE are whole "Name: Value" lines for
 * Retrofit's @Headers.
 */
package kr.or.norlario.portalapp.retrofit.constant

object ServerConstants {
    object WebViewType {
        const val TYPE_WEB_VIEW = "KblWebView"
    }
    object Header {
        const val APP_VERSION = "AppVersion: 4003300"
        const val DEVICE_TYPE = "Device: ANDROID"
        const val ANDROID = "ANDROID"
        const val CHANNEL_APP = "APP"
    }
}
