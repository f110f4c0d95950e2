/*
 * Asks the user to agree to one set of terms, showing a fixed heading, the terms title and the
 * terms contents rendered from HTML. onCreate prepares a transparent, titleless window and finds
 * the views, then init binds the text and wires a toggle row that enables the confirm button only
 * while the row is selected. Confirming closes the dialog and calls the registered listener, if
 * one was set.
 */
package kr.or.norlario.portalapp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.util.DoubleClickUtil

class ProvisionAgreeDialog(context: Context, private val terms: Members.Terms) : Dialog(context) {

    private lateinit var agreeLayout: LinearLayout
    private lateinit var titleView: TextView
    private lateinit var msgView: TextView
    private lateinit var contentView: TextView
    private lateinit var confirmButton: TextView

    private var buttonClick : ButtonClick? = null

    /**
     * A plain interface rather than a fun interface, so callers pass an object expression instead
     * of a lambda.
     */
    interface ButtonClick {
        fun onClick()
    }

    fun setButtonClick(buttonClick: ButtonClick) {
        this.buttonClick = buttonClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_provision, null)
        titleView = view.findViewById(R.id.title)
        agreeLayout = view.findViewById(R.id.agreeLayout)
        msgView = view.findViewById(R.id.msg)
        contentView = view.findViewById(R.id.contentView)
        confirmButton = view.findViewById(R.id.confirmButton)

        setContentView(view)

        init()
    }

    private fun init() {
        // The heading is a fixed literal here, while the message and body come from terms.
        titleView.text = "KBL 스토어 신설에 따라 아래 필수 약관에 대한 동의가 필요합니다."
        msgView.text = terms.title
        // This single-argument fromHtml form is deprecated on newer API levels; tags in contents
        // become styled text.
        @Suppress("DEPRECATION")
        contentView.text = Html.fromHtml(terms.contents)

        (confirmButton.parent.parent as LinearLayout).clipToOutline = true

        // Each tap flips the row's selection and copies it onto the button: one tap enables
        // confirm, a second disables it again. The button's starting state comes from the layout.
        agreeLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            confirmButton.isEnabled = it.isSelected
        }

        // A disabled button gets no clicks, so this runs only after agreement, and the
        // DoubleClickUtil check adds a second gate.
        confirmButton.setOnClickListener {
            if (DoubleClickUtil.isPreventDoubleClickShot()) {
                dismiss()
                buttonClick?.onClick()
            }
        }
    }
}
