package kr.or.norlario.portalapp.base

import android.app.Activity

/**
 * The WebChromeClient of the ticketing and content pages: BaseWebChromeClient's alert, console,
 * full-screen video and title handling.
 */
open class BaseWebChromeTicketClient(activity: Activity) : BaseWebChromeClient(activity)
