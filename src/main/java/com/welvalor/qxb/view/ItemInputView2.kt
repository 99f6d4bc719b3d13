/*
 * Builds a compact form row as a custom ViewGroup: a bold heading, a label with a right-aligned
 * single-line text field on the same row, and a divider along the bottom edge. The children are
 * lazy, but init creates and adds all of them. onMeasure fixes the field and divider sizes,
 * measures every child and derives the height from fixed gaps. onLayout places each child from
 * those measurements, so it relies on a prior measure pass.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemInputView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(34f))
            setTextColor(-0x1000000)
            paint.isFakeBoldText = true
            text = "组卷练习"
        }
    }

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(-0x1000000)
            text = "试卷名称"
        }
    }

    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(-0xfefeff)
            setHintTextColor(-0x99999a)
            setSingleLine()
            setCursorDrawable()
            hint = "请输入试卷名称"
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            background = null
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(-0x1f1f20)
        }
    }

    init {
        addView(title)
        addView(name)
        addView(content)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Sizes are set before measureChildren reads them; the title and label keep the default
        // wrap-content params from addView.
        content.setLayoutParams(getDp(400), WRAP_CONTENT)
        line.setLayoutParams(getDp(646), getDp(2))

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Top gap, heading, gap, label row and a trailing 30 that leaves room for the divider; for
        // example, a heading of 45 and a label of 40 give 32+45+28+40+30 = 175.
        val height = getDp(32) + title.measuredHeight +
                getDp(28) + name.measuredHeight + getDp(30)


        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val titleTop = getDp(32)
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = getDp(38)
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)


        val nameTop = titleBottom + getDp(28)
        val nameBottom = nameTop + name.measuredHeight
        val nameLeft = getDp(40)
        val nameRight = nameLeft + name.measuredWidth
        name.layout(nameLeft, nameTop, nameRight, nameBottom)

        // The field is centred on the label and can start above it: a label 40 tall and a field 50
        // tall give (40-50)/2 = -5, so contentTop is 5 above name.top. Odd differences truncate
        // toward zero, so -9 gives -4.
        val contentTop = name.top + (name.measuredHeight - content.measuredHeight) / 2
        val contentBottom = contentTop + content.measuredHeight
        val contentRight = measuredWidth - getDp(42)
        val contentLeft = contentRight - content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // The divider takes the last rows of the measured height, inside the trailing gap, and is
        // centred horizontally, so its left edge is half of the width minus 646.
        val scTop2 = measuredHeight - line.measuredHeight
        val scBottom2 = measuredHeight
        val scLeft2 = (measuredWidth - line.measuredWidth) / 2
        val scRight2 = scLeft2 + line.measuredWidth
        line.layout(scLeft2, scTop2, scRight2, scBottom2)
    }
}
