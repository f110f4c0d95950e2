/*
 * Draws a white bar with a rounded dip cut into the middle of its top edge, plus a shadow-coloured
 * copy of the shape one pixel higher that shows as an outline. onSizeChanged rebuilds both paths
 * from the current size and onDraw only paints them, so the shape follows every resize.
 */
package kr.or.norlario.portalapp.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.util.SizeUtil

class CustomBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var typedArray: TypedArray? = null
    private var navWidth = 0
    private var navHeight = 0
    private val mPath = Path()
    private val mPaint = Paint()
    private var top = 0f
    private val sPath = Path()
    private var sTop = 0f
    private val sPaint = Paint()
    private var bgColor = Color.WHITE
    private var offset = 0F

    init {
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomBottomNavigationView
            )
        }
        sPaint.style = Paint.Style.FILL
        sPaint.strokeWidth = 1.0f
        sPaint.color = resources.getColor(R.color.default_shadow)
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 1.0f

        mPaint.color = resources.getColor(R.color.default_white)
        // The transparent background leaves the area above the bar's edge see-through. Setting a
        // background also makes the ViewGroup run onDraw, which it otherwise skips.
        setBackgroundColor(resources.getColor(R.color.trans))
        // Horizontal shift of the curve control points, in pixels, which widens the shoulders of
        // the dip.
        offset = SizeUtil.dpToPx(context, 10f)
        typedArray?.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        navWidth = width
        navHeight = height
        // This uses integer division: a bar 70px high gives a top of 7.0 and a shadow line of 6.0.
        top = (navHeight / 10).toFloat()
        sTop = top - 1
        sPath.reset()
        sPath.moveTo(0F, sTop) // 그림자 영역
        sPath.lineTo(navWidth * 0.375F, sTop)
        // From 37.5% of the width the edge curves down to the centre at 48dp from the top, then
        // back up at 62.5%. For a width of 400 and an offset of 30px, the first curve runs from x
        // 150, with controls at x 230 and 180, to x 200.
        sPath.cubicTo(navWidth / 2 + offset, sTop, navWidth * 0.375F + offset, SizeUtil.dpToPx(context, 48F), (navWidth / 2).toFloat(), SizeUtil.dpToPx(context, 48F))
        sPath.cubicTo(navWidth * 0.625F - offset, SizeUtil.dpToPx(context, 48F), navWidth / 2 - offset, sTop, navWidth * 0.625F, sTop)
        sPath.lineTo(navWidth.toFloat(), sTop)
        sPath.lineTo(navWidth.toFloat(), navHeight.toFloat())
        sPath.lineTo(0F, navHeight.toFloat())
        sPath.close()

        mPath.reset()
        mPath.moveTo(0F, top) // 꽉차는 메인 영역
        mPath.lineTo(navWidth * 0.375F, top)
        mPath.cubicTo(navWidth / 2 + offset, top, navWidth * 0.375F + offset, SizeUtil.dpToPx(context, 48F), (navWidth / 2).toFloat(), SizeUtil.dpToPx(context, 48F))
        mPath.cubicTo(navWidth * 0.625F - offset, SizeUtil.dpToPx(context, 48F), navWidth / 2 - offset, top, navWidth * 0.625F, top)
        mPath.lineTo(navWidth.toFloat(), top)
        mPath.lineTo(navWidth.toFloat(), navHeight.toFloat())
        mPath.lineTo(0F, navHeight.toFloat())
        mPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shadow is painted first, so the main fill covers it except for the thin strip above
        // the edge, which narrows to nothing at the bottom of the dip.
        canvas.drawPath(sPath, sPaint)
        canvas.drawPath(mPath, mPaint)
    }
}
