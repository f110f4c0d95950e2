/*
 * Tab label that inflates item_custom_tab into itself and exposes only its text. The selectPoint
 * image is looked up but not changed here.
 */
package kr.or.norlario.portalapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kr.or.norlario.portalapp.R

class CustomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private lateinit var tabText: TextView
    private lateinit var selectPoint: ImageView

    init {
        initLayout()
    }

    private fun initLayout() {
        LayoutInflater.from(context).inflate(R.layout.item_custom_tab, this, true)
        rootView.findViewById<TextView>(R.id.tabText).let { tabText = it }
        rootView.findViewById<ImageView>(R.id.selectPoint).let { selectPoint = it }
        // Centres the label in code, overriding any gravity the layout gives the TextView.
        tabText.gravity = Gravity.CENTER
    }

    fun setText(text: String) {
        tabText.text = text
    }
}
