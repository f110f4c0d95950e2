/*
 * Shows a confirm/cancel dialog with a title and an optional body, and reports only the confirm
 * choice to a registered listener. onCreate prepares the window and inflates the layout, then init
 * binds the text and both buttons, so init needs onCreate to have run first. Cancel just closes
 * the dialog with no callback.
 */
package kr.or.norlario.portalapp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.util.DoubleClickUtil

class TwoButtonDialog(context: Context, private val title : String, private val content : String) : Dialog(context) {

    private lateinit var titleView : TextView
    private lateinit var contentView : TextView
    private lateinit var cancelButton : TextView
    private lateinit var confirmButton : TextView

    private var buttonClick : ButtonClick? = null

    interface ButtonClick {
        fun onClickConfirm()
    }

    fun setButtonClick(buttonClick: ButtonClick) {
        this.buttonClick = buttonClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Has to come before setContentView, since the window refuses feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button, null)
        titleView = view.findViewById(R.id.title)
        contentView = view.findViewById(R.id.contentView)
        cancelButton = view.findViewById(R.id.cancelButton)
        confirmButton = view.findViewById(R.id.confirmButton)

        setContentView(view)

        init()
    }

    /**
     * Also turns on clipToOutline for the cancel button's grandparent, which must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    fun init() {
        titleView.text = title
        (cancelButton.parent.parent as LinearLayout).clipToOutline = true
        // Only the exact empty string hides the body; any other text, even blank, is shown.
        if (content == "") {
            contentView.visibility = View.GONE
        } else {
            contentView.visibility = View.VISIBLE
            contentView.text = content
        }

        // Not gated by DoubleClickUtil, and never calls the listener.
        cancelButton.setOnClickListener {
            dismiss()
        }

        confirmButton.setOnClickListener {
            // The listener runs only after dismiss() has been called, and only when the
            // DoubleClickUtil check returns true.
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                dismiss()
                buttonClick?.onClickConfirm()
            }
        }
    }
}
