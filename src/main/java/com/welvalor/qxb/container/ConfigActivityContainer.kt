/*
 * Builds a fixed settings screen in code: a status-bar strip, a header with a centered title and a
 * back icon, a list, and a centered button near the bottom. Children are created lazily and
 * attached once in init. onMeasure sets the children's sizes and then measures them. onLayout
 * stacks the header from the top and anchors the button from the bottom.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ConfigActivityContainer constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("标签配置")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * Added first in init, so it draws beneath the status bar, back icon and title that sit over
     * it.
     */
    private val titleBackground by lazy {
        View(context)
    }

    val content by lazy {
        RecyclerView(context)
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            // The ARGB literal does not fit in an Int, so it is a Long and needs toInt().
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layout params must be set before measureChildren so that measurement uses these sizes.
        back.setLayoutParams(48.dp, 46.dp)
        content.setLayoutParams(measuredWidth, LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(580.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Measured after the others because its height is the sum of the status bar and title
        // heights plus 24dp above and below the title; for example, 24dp + 20dp + 48dp gives 92dp.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth, statusBar.measuredHeight +
                        title.measuredHeight +
                        24.dp +
                        24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + 24.dp
        var bottom = top + title.measuredHeight
        var start = (measuredWidth - title.measuredWidth) / 2
        var end = start + title.measuredWidth
        title.layout(start, top, end, bottom)

        // Centers the back icon on the title; with a 40px title and a 46px icon, top is title.top
        // - 3.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        start = 38.dp
        end = start + back.measuredWidth
        back.layout(start, top, end, bottom)

        top = 0
        bottom = top + titleBackground.measuredHeight
        start = 0
        end = start + titleBackground.measuredWidth
        titleBackground.layout(start, top, end, bottom)

        // The list starts 16dp below the header background.
        top = bottom + 16.dp
        bottom = top + content.measuredHeight
        start = 0
        end = start + content.measuredWidth
        content.layout(start, top, end, bottom)

        // The button's bottom edge sits 150dp above the container's bottom.
        bottom = measuredHeight - 150.dp
        top = bottom - sure.measuredHeight
        start = (measuredWidth - sure.measuredWidth) / 2
        end = start + sure.measuredWidth
        sure.layout(start, top, end, bottom)
    }

}
