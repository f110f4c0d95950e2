/*
 * Displays a given user ID in a title-less dialog with a single confirm button that closes the
 * dialog and then notifies an optional listener. onCreate binds the views and sets the content
 * before calling init.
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

class FindIdDialog(context: Context, private val userId: String) : Dialog(context) {
    /**
     * Optional. Without it, the button only closes the dialog.
     */
    private var buttonClick: ButtonClick? = null

    private lateinit var contentView: TextView
    private lateinit var confirmButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_find_id, null)
        contentView = v.findViewById(R.id.content)
        confirmButton = v.findViewById(R.id.confirmButton)

        setContentView(v)
        init()
    }

    /**
     * This method is public but depends on onCreate having bound the lateinit views. Calling it
     * first throws UninitializedPropertyAccessException.
     */
    fun init() {
        // The ID string is shown exactly as it was passed to the constructor.
        contentView.text = userId
        (confirmButton.parent.parent as LinearLayout).clipToOutline = true
        confirmButton.setOnClickListener {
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
