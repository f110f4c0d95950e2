/*
 * Presents a consent prompt with three actions, all reported to one optional listener. Tapping the
 * agreement area reports a view request, while cancel and confirm each close the dialog and then
 * report the choice. onCreate binds the views and sets the content before init wires the
 * listeners.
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

class MarketingAgreeDialog(context: Context) : Dialog(context) {
    private var buttonClick: ButtonClick? = null

    private lateinit var viewAgree: LinearLayout
    private lateinit var cancelButton: TextView
    private lateinit var confirmButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background means only the layout's own background is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_marketing, null)

        viewAgree = v.findViewById(R.id.viewAgree)
        cancelButton = v.findViewById(R.id.cancelButton)
        confirmButton = v.findViewById(R.id.confirmButton)

        setContentView(v)

        init()
    }

    private fun init() {
        (confirmButton.parent.parent as LinearLayout).clipToOutline = true

        // This does not dismiss, so the dialog remains open after the callback.
        viewAgree.setOnClickListener {
            buttonClick?.showViewClick()
        }

        cancelButton.setOnClickListener {
            dismiss()
            buttonClick?.cancelClick()
        }

        confirmButton.setOnClickListener {
            dismiss()
            buttonClick?.confirmClick()
        }
    }

    fun setButtonClick(buttonClick: ButtonClick) {
        this.buttonClick = buttonClick
    }

    /**
     * Implementers must handle all three events. With no listener set, cancel and confirm still
     * close the dialog, and the agreement area does nothing.
     */
    interface ButtonClick {
        fun showViewClick()
        fun confirmClick()
        fun cancelClick()
    }
}
