/*
 * Announces an event win by placing the given product text between a fixed title and a fixed
 * description taken from string resources. onCreate sets up a titleless, transparent window and
 * inflates the layout, then init fills the three text views and wires the confirm button. Pressing
 * confirm closes the dialog and then calls the registered listener, if one was set.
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

class WinDialog(context: Context, private val product: String) : Dialog(context) {

    private lateinit var titleView: TextView
    private lateinit var productView: TextView
    private lateinit var contentView: TextView
    private lateinit var confirmButton: TextView

    private var buttonClick: ButtonClick? = null

    interface ButtonClick {
        fun onClick()
    }

    fun setButtonClick(buttonClick: ButtonClick) {
        this.buttonClick = buttonClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be called before setContentView, which comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflated with a null root, so the layout_ attributes on the XML root are not applied
        // against a parent here.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_win, null)
        titleView = view.findViewById(R.id.titleView)
        productView = view.findViewById(R.id.productView)
        contentView = view.findViewById(R.id.contentView)
        confirmButton = view.findViewById(R.id.confirmButton)

        setContentView(view)

        init()
    }

    /**
     * Turns on clipToOutline for the button's direct parent, where the other dialogs use the
     * grandparent. The cast throws if that parent is not a LinearLayout.
     */
    private fun init() {
        titleView.text = context.getString(R.string.alert_event_enter_success_and_win)
        productView.text = product
        contentView.text = context.getString(R.string.alert_event_enter_success_and_win_desc)

        (confirmButton.parent as LinearLayout).clipToOutline = true

        confirmButton.setOnClickListener {
            // A tap the DoubleClickUtil check rejects leaves the dialog open and skips the
            // listener.
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                dismiss()
                buttonClick?.onClick()
            }
        }
    }
}
