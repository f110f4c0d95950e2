/*
 * Shows a dialog whose title and description come from two fixed string resources, with one
 * confirm button. onCreate binds the views and sets the content before init fills the text and
 * wires the button. Each tap passes through DoubleClickUtil, then dismisses the dialog and
 * notifies the optional listener.
 */
package kr.or.norlario.portalapp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.util.DoubleClickUtil

class FailedDialog(context: Context) : Dialog(context) {
    private var buttonClick: ButtonClick? = null

    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var confirmButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_failed, null)

        titleView = v.findViewById(R.id.titleView)
        contentView = v.findViewById(R.id.contentView)
        confirmButton = v.findViewById(R.id.confirmButton)

        setContentView(v)
        init()
    }

    private fun init(){
        titleView.text = context.getString(R.string.alert_event_enter_success_but_not_win)
        contentView.text = context.getString(R.string.alert_event_enter_success_but_not_win_desc2)
        (confirmButton.parent as LinearLayout).clipToOutline = true

        confirmButton.setOnClickListener {
            // When DoubleClickUtil's check returns false, the tap is ignored entirely: the dialog
            // stays open and the listener is not called.
            if (!DoubleClickUtil.isPreventDoubleClickShot()) {
                return@setOnClickListener
            }
            // The dialog is dismissed before the callback runs, so the listener acts while the
            // dialog is already closing.
            dismiss()
            buttonClick?.onClick()
        }
    }

    fun setButtonClick(buttonClick: ButtonClick) {
        this.buttonClick = buttonClick
    }

    interface ButtonClick {
        fun onClick()
    }


}
