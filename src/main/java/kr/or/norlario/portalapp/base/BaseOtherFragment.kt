/*
 * Fragment base with helpers that show and hide the progress dialog, each passing the given
 * Activity and an on/off flag to BaseApplication.showDialogProgressbar.
 */
package kr.or.norlario.portalapp.base

import android.app.Activity

import androidx.fragment.app.Fragment

import kr.or.norlario.portalapp.application.BaseApplication

/**
 * Other Fragment For Fragment Container.
 */
open class BaseOtherFragment : Fragment() {

    /**
     * show Progress.
     */
    fun showProgress(activity: Activity) {
        BaseApplication.showDialogProgressbar(activity, true)
    }

    /**
     * hide Progress.
     */
    fun hideProgress(activity: Activity) {
        BaseApplication.showDialogProgressbar(activity, false)
    }
}
