/*
 * Sizes a TextureView to a fixed width-to-height ratio inside whatever space its parent offers.
 * Callers set the ratio with setAspectRatio, which triggers a new layout pass. Until then, or
 * while either value is zero, the view takes the full measured size.
 */
package kr.or.norlario.portalapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

class AutoFitTextureView @kotlin.jvm.JvmOverloads constructor (context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs) {

    private var mRatioWidth: Int = 0
    private var mRatioHeight: Int = 0

    fun setAspectRatio(width: Int, height: Int) {
        // Zero is allowed and switches ratio fitting off. Only negative values are rejected.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        mRatioWidth = width
        mRatioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height)
        } else {
            // Fills the limiting dimension and shrinks the other, with integer division. For a
            // ratio of 4:3 and a 1080x1920 spec, 1080 < 2560, so the view measures 1080x810.
            if (width < height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth)
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height)
            }
        }
    }
}
