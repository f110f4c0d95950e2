package kr.or.norlario.portalapp.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The ViewPager of the app's layouts (home sections, popup banners). */
class CustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
