/*
 * Lays out a white two-column card: three single-line black labels stacked in a left column, three
 * more in a right column, and a small arrow at the right edge. Each child is created lazily, but
 * addView in init forces all seven at construction. onMeasure fixes the child sizes and derives
 * the card height from the first label's height. onLayout then places every child from those
 * measured sizes, so it depends on a measure pass having run first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemClassView constructor(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {

    /**
     * All six labels share one style: 28f.dp pixel text, one line, ellipsized at the end when
     * longer than the width given in onMeasure; the height formula in onMeasure relies on their
     * rows being equally tall.
     */
    val school by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val grade by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val cls by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val idText by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val type by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * The arrow only shows its drawable as a background, so its 16.dp by 28.dp size comes solely
     * from onMeasure.
     */
    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_mine_class_arrow_right)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(school)
        addView(grade)
        addView(cls)
        addView(idText)
        addView(name)
        addView(type)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        school.setLayoutParams(236.dp, WRAP_CONTENT)
        grade.setLayoutParams(236.dp, WRAP_CONTENT)
        cls.setLayoutParams(236.dp, WRAP_CONTENT)
        idText.setLayoutParams(346.dp, WRAP_CONTENT)
        name.setLayoutParams(346.dp, WRAP_CONTENT)
        type.setLayoutParams(346.dp, WRAP_CONTENT)
        arrow.setLayoutParams(16.dp, 28.dp)
        // measureChildren measures each child from its layout params and this view's specs, so it
        // has to follow the setLayoutParams calls above.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Treats all three rows as tall as school; 108.dp is the 20.dp top inset, two 34.dp row
        // gaps and a matching 20.dp bottom inset (20 + 34 + 34 + 20).
        val height = 108.dp + school.measuredHeight * 3
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 20.dp
        var bottom = top + school.measuredHeight
        var left = 42.dp
        var right = left + school.measuredWidth
        school.layout(left, top, right, bottom)

        // Each row starts 34.dp below the previous row's bottom, and right stays at the first
        // column's edge for all three rows.
        top += school.measuredHeight + 34.dp
        bottom = top + grade.measuredHeight
        grade.layout(left, top, right, bottom)

        top += grade.measuredHeight + 34.dp
        bottom = top + cls.measuredHeight
        cls.layout(left, top, right, bottom)

        // second column, each row centred on the matching row of the first column
        left = right + 20.dp
        right = left + idText.measuredWidth
        top = school.top + (school.measuredHeight - idText.measuredHeight) / 2
        bottom = top + idText.measuredHeight
        idText.layout(left, top, right, bottom)

        top = grade.top + (grade.measuredHeight - name.measuredHeight) / 2
        bottom = top + name.measuredHeight
        name.layout(left, top, right, bottom)

        top = cls.top + (cls.measuredHeight - type.measuredHeight) / 2
        bottom = top + type.measuredHeight
        type.layout(left, top, right, bottom)

        // Centres the arrow on the whole card's height, then moves it down 1.dp; its right edge
        // sits 40.dp in from the card's right edge, whatever the columns' widths.
        top = (measuredHeight - arrow.measuredHeight) / 2 + 1.dp
        bottom = top + arrow.measuredHeight
        right = measuredWidth - 40.dp
        left = right - arrow.measuredWidth
        arrow.layout(left, top, right, bottom)
    }

}
