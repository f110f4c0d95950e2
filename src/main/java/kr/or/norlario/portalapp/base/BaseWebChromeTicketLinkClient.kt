package kr.or.norlario.portalapp.base

import android.app.Activity

/**
 * The WebChromeClient of the ticket-link payment page: BaseWebChromeClient's handling.
 */
open class BaseWebChromeTicketLinkClient(activity: Activity) : BaseWebChromeClient(activity)
