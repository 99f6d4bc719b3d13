/*
 * Builds a screen with a title bar, one content row and a centred confirm button on a light grey
 * background. The white titleBackground is added first, so it is drawn beneath the status bar,
 * back icon and title. onMeasure measures the fixed-size children first and then sizes
 * titleBackground from their results. onLayout stacks the views top to bottom, and each position
 * is read from the view above, so the order of its steps matters.
 */
package com.welvalor.wrongbook.mine.detail.edit.school

import android.content.Context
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
import com.welvalor.wrongbook.mine.detail.edit.school.view.ItemContentView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

internal class Container(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    /**
     * Nothing here gives this view content, but its measured height decides where the title starts
     * and how tall titleBackground is.
     */
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("设置学校")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(0xffffffff.toInt())
        }
    }

    val content: ItemContentView by lazy {
        ItemContentView(context)
    }

    val sure: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.setColor(0xff296cd6.toInt())
            setRadii(44F.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        setBackgroundColor(0xfff3f3f3.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the size the parent spec offers in both directions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Can only be set after measureChildren, because it needs the measured statusBar and title
        // heights; the two 24dp terms are the gaps above and below the title.
        titleBackground.setLayoutParams(
            measuredWidth,
            statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
        )
        // Measured again on its own so that it picks up the size set just above.
        measureChild(titleBackground, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        top = statusBar.bottom + 24.dp
        bottom = top + title.measuredHeight
        (measuredWidth - title.measuredWidth).also { widthSpace ->
            left = widthSpace / 2
        }
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Reads title.top, so the title must be laid out first; this step centres the back icon
        // vertically on the title.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)


        // titleBackground starts at the very top, under the status bar, and its bottom is the
        // anchor for the content row.
        bottom = titleBackground.measuredHeight
        right = titleBackground.measuredWidth
        titleBackground.layout(0, 0, right, bottom)

        top = bottom + 14.dp
        bottom = top + content.measuredHeight
        right = content.measuredWidth
        content.layout(0, top, right, bottom)

        // The button sits 228dp below the content row and is centred horizontally in the same way
        // as the title.
        top = bottom + 228.dp
        bottom = top + sure.measuredHeight
        (measuredWidth - sure.measuredWidth).also { widthSpace ->
            left = widthSpace / 2
        }
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }

}
