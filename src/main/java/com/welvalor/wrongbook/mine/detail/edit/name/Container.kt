/*
 * Builds a full-screen edit page by placing its children by hand: a white header band holding a
 * status-bar spacer, a centered title and a back icon, then a content view and a centered confirm
 * button. onMeasure fixes the back and button sizes, measures every child, and only then sizes the
 * header band from the measured status-bar and title heights. onLayout stacks the children top to
 * bottom, each offset from the one above, so changing a gap or height shifts everything below it.
 */
package com.welvalor.wrongbook.mine.detail.edit.name

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.mine.R
import com.welvalor.wrongbook.mine.detail.edit.name.view.ItemContentView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * onMeasure sets no size for this spacer, so its height, and with it the header band's height,
     * follows whatever layout params it is given.
     */
    val statusBar by lazy {
        View(context)
    }
    val title by lazy {
        AppCompatTextView(context).setTitle("修改姓名")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val content by lazy {
        ItemContentView(context)
    }
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    /**
     * The header band is added first so it draws beneath the status bar, back icon and title.
     */
    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        // This must run before the band is sized below, because that size reads the measured
        // heights of the status bar and title.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The band height is the status bar plus the title plus 24dp above and below it; a 24
        // status bar and a 40 title give 24 + 40 + 48 = 112.
        measureChild(
            titleBackground.setLayoutParams(
                width = measuredWidth,
                height = statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centers the icon on the title's midline: a 40-high title and a 46-high icon give an
        // offset of -3, so the icon starts 3 above the title.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val titleBackgroundTop = 0
        val titleBackgroundBottom = titleBackgroundTop + titleBackground.measuredHeight
        val titleBackgroundLeft = 0
        val titleBackgroundRight = titleBackgroundLeft + titleBackground.measuredWidth
        titleBackground.layout(
            titleBackgroundLeft,
            titleBackgroundTop,
            titleBackgroundRight,
            titleBackgroundBottom
        )

        // The band's bottom already includes the 24dp gap under the title.
        val contentTop = titleBackgroundBottom + 14.dp
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        val sureTop = contentBottom + 228.dp
        val sureBottom = sureTop + sure.measuredHeight
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }
}
