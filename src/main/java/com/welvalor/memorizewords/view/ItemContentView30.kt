/*
 * Lays out a word row: the word name with its soundmark beside it, an explanation below, a state
 * image centred on the right and a thin divider along the bottom. Unlike a fixed-height row, the
 * height here is derived from the measured name and explanation, so the children are measured
 * before the row sets its own size. onLayout places name first, and explain and soundmark then
 * take their positions from name's edges.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * 单词列表项
 */
class ItemContentView30(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(38f))
            setTextColor(0xff333333.toInt())
            if (isInEditMode)
                text = "Name"
        }
    }

    val soundmark: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
            if (isInEditMode)
                text = "Soundmark"
        }
    }

    /**
     * Outside edit mode it shows no image until one is set on it.
     */
    val state: MyImageView by lazy {
        MyImageView(context).apply {
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
            if (isInEditMode)
                setImageResource(R.drawable.icon_right_blue)
        }
    }

    val explain: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff666666.toInt())
            if (isInEditMode)
                text = "explain"
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xffdddddd.toInt())
        }
    }

    init {
        addView(name)
        addView(soundmark)
        addView(state)
        addView(explain)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A fixed width of getDp(540) with wrap-content height lets a long explanation wrap onto
        // several lines, which makes the row taller.
        explain.setLayoutParams(getDp(540), ViewGroup.LayoutParams.WRAP_CONTENT)

        state.setLayoutParams(getDp(58), getDp(58))

        line.setLayoutParams(getDp(648), getDp(2))

        // Must run before the height sum below, which reads the measured heights of name and
        // explain.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Top margin, name, gap, explanation, bottom margin: if the getDp terms give 28, 16 and 30
        // and name and explain measure 50 and 40, the height is 164.
        val height = getDp(28) + name.measuredHeight + getDp(16) + explain.measuredHeight + getDp(30)
        setMeasuredDimension(ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(28)
        var bottom = top + name.measuredHeight
        var left = getDp(38)
        var right = left + name.measuredWidth
        name.layout(left, top, right, bottom)

        // Starts from name's bottom plus the same getDp(16) gap used in the height sum.
        top = bottom + getDp(16)
        bottom = top + explain.measuredHeight
        left = getDp(38)
        right = left + explain.measuredWidth
        explain.layout(left, top, right, bottom)

        // Centres the soundmark on the name's line rather than on the row, and starts it getDp(14)
        // past name's right edge, so name must be laid out first.
        top = name.top + (name.measuredHeight - soundmark.measuredHeight) / 2
        bottom = top + soundmark.measuredHeight
        left = name.right + getDp(14)
        right = left + soundmark.measuredWidth
        soundmark.layout(left, top, right, bottom)

        // The state image is centred over the whole row height, so it stays in the middle as the
        // explanation grows.
        top = (measuredHeight - state.measuredHeight) / 2
        bottom = top + state.measuredHeight
        right = measuredWidth - getDp(30)
        left = right - state.measuredWidth
        state.layout(left, top, right, bottom)

        // The divider sits flush with the row's bottom edge, inside the getDp(30) bottom margin.
        bottom = measuredHeight
        top = bottom - line.measuredHeight
        left = getDp(36)
        right = left + line.measuredWidth
        line.layout(left, top, right, bottom)
    }

}
