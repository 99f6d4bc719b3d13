/*
 * Lays out a white list row: an icon and a description on the left, and on the right a content
 * text followed by a gray right arrow. The height is fixed, and the icon and arrow get fixed sizes
 * before the children are measured. In onLayout the arrow is placed before content, because
 * content's right edge is computed from the arrow's left edge.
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
 * 列表项
 */
class ItemContentView3(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Shows an image only in edit mode; otherwise it stays blank until a background is set on it.
     */
    val icon: View by lazy {
        View(context).apply {
            if (this@ItemContentView3.isInEditMode)
                setBackgroundResource(R.drawable.ic_mine_feedback_assistant)
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xff010101.toInt())
            if (this@ItemContentView3.isInEditMode)
                text = "Description"
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xff999999.toInt())
            if (this@ItemContentView3.isInEditMode)
                text = "Content"
        }
    }

    /**
     * Private, so callers cannot reach it, and its arrow background is set once here.
     */
    private val arrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.icon_arrow_right_gray4)
        }
    }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(icon)
        addView(des)
        addView(content)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Row height is always getDp(104), independent of the height spec; width comes from the
        // spec through getDefaultSize.
        setMeasuredDimension(ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(104))

        icon.setLayoutParams(getDp(40), getDp(40))

        arrow.setLayoutParams(getDp(16), getDp(28))

        // The sizes above must be set before this call because measureChildren reads the layout
        // params; the two text views wrap their content.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = getDp(46)
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = icon.right + getDp(32)
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        // Centred vertically, then moved down by getDp(1).
        top = (measuredHeight - arrow.measuredHeight) / 2 + +getDp(1)
        bottom = top + arrow.measuredHeight
        right = measuredWidth - getDp(40)
        left = right - arrow.measuredWidth
        arrow.layout(left, top, right, bottom)

        top = (measuredHeight - content.measuredHeight) / 2
        bottom = top + content.measuredHeight
        // Reads arrow.left, so this block must run after the arrow is laid out; content is
        // right-aligned, so longer text grows leftward toward des.
        right = arrow.left - getDp(22)
        left = right - content.measuredWidth
        content.layout(left, top, right, bottom)
    }

}
