/*
 * Shows a single-button message dialog with an optional body, and tells a registered listener when
 * the confirm button is accepted. onCreate sets up the window and finds the views, then calls
 * init, which fills them and wires the click, so init depends on onCreate having run. The listener
 * is read only at click time, so it can be set any time before the button is pressed.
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

class OneButtonDialog(context: Context, private val title: String, private val content: String) : Dialog(context) {

    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var confirmButton: TextView

    private var buttonClick: ButtonClick? = null

    /**
     * Declared as a fun interface, so callers can pass a Kotlin lambda to setButtonClick.
     */
    fun interface ButtonClick {
        fun onClick()
    }

    fun setButtonClick(buttonClick: ButtonClick) {
        this.buttonClick = buttonClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, because the window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_one_button, null)
        titleView = view.findViewById(R.id.title)
        contentView = view.findViewById(R.id.contentView)
        confirmButton = view.findViewById(R.id.confirmButton)

        setContentView(view)

        init()
    }

    /**
     * Reads lateinit views, so calling it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    fun init() {
        titleView.text = title
        (confirmButton.parent.parent as LinearLayout).clipToOutline = true

        // Only an exactly empty string hides the body; text made only of spaces is still shown.
        if (content == "") {
            contentView.visibility = View.GONE
        } else {
            contentView.visibility = View.VISIBLE
            contentView.text = content
        }

        confirmButton.setOnClickListener {
            // A tap the DoubleClickUtil check rejects does nothing; an accepted tap calls
            // dismiss() before the listener runs.
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                dismiss()
                buttonClick?.onClick()
            }
        }
    }
}
