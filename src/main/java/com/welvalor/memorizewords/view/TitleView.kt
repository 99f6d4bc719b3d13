/*
 * Draws a white title bar with a close icon, a centred title text and a blue text label. The three
 * views are built lazily and added as children in init, measured in onMeasure and placed in
 * onLayout. onMeasure sets the icon's size before the children are measured. onLayout places the
 * title first, because the icon's vertical position is derived from the title's laid-out top.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class TitleView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Built on first access, which is the addView call in init; its styling comes from the
     * setTitle extension.
     */
    val title by lazy { AppCompatTextView(context).setTitle() }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black)
            val d = getDp(10)
            // This padding sits inside the getDp(46) box set in onMeasure, so the drawable gets
            // less room than the box itself.
            setPadding(d, d, d, d)
        }
    }
    val sms by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF296CD6.toInt())
            val d = getDp(10)
            setPadding(d, d, d, d)
            text = "登录/注册"
        }
    }

    /**
     * Adding the children here forces each lazy view to be built and fixes their order: back,
     * title, sms.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(back)
        addView(title)
        addView(sms)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The params must be set before measureChildren reads them; otherwise the icon would be
        // measured with the ViewGroup default of wrap-content.
        back.setLayoutParams(getDp(46), getDp(46))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // title
        val titleTop = (measuredHeight - title.measuredHeight) / 2
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        // Example: a 1080×150 bar with a 300×50 title gives top 50 and left 390, so the title
        // spans 390..690 across and 50..100 down.
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // back
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        // Centred on the title's midline rather than the bar's: with the title at top 50, height
        // 50 and an icon 46 tall, backTop is 50 + 2 = 52.
        val backBottom = backTop + back.measuredHeight
        // The icon sits a fixed getDp(38) from the left edge, whatever the title's width.
        val backLeft = getDp(38)
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // sms: position is computed but the view is not laid out
        val smsTop =
            title.top + (title.measuredHeight - sms.measuredHeight) / 2
        val smsBottom = smsTop + sms.measuredHeight
        val smsRight = measuredWidth - getDp(38)
        val smsLeft = smsRight - sms.measuredWidth
    }
}
