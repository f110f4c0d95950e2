/*
 * Shows a title-less dialog with a caller-supplied title, body text and one confirm button that
 * notifies an optional listener and then closes. onCreate inflates the layout, binds the views and
 * sets the content, and only then calls init to fill the text and wire the button. The listener is
 * read at click time, so setButtonClick may be called before or after show.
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

class AgreeDialog(context: Context, private val title: String, private val content: String) : Dialog(context) {

    private var buttonClick: ButtonClick? = null

    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var confirmButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_agree, null)

        titleView = v.findViewById(R.id.titleView)
        contentView = v.findViewById(R.id.contentView)
        confirmButton = v.findViewById(R.id.confirmButton)

        setContentView(v)

        // Runs after the lateinit views are bound. Called any earlier, it would throw
        // UninitializedPropertyAccessException.
        init()
    }

    private fun init() {
        (confirmButton.parent.parent as LinearLayout).clipToOutline = true

        titleView.text = title
        contentView.text = content

        confirmButton.setOnClickListener {
            buttonClick?.confirmClick()
            dismiss()
        }

    }

    fun setButtonClick(buttonClick: ButtonClick) {
        this.buttonClick = buttonClick
    }

    interface ButtonClick {
        fun confirmClick()
    }
}
