/*
 * Draws a header row with a title followed by a smaller grey note, both centred vertically. Its
 * height is the title text plus 10 dp of padding above and below. Its width comes from the
 * parent's spec.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

class ItemNoticeTitleView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(0xFF000000.toInt())
            text = "通知"
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22F.dp)
            setTextColor(0xFF999999.toInt())
            text = "每条公告最多保留七日，七日后自动删除"
        }
    }

    init {
        addView(name)
        addView(content)
    }

    /**
     * The children must be measured first because the height is read from name.measuredHeight.
     * getDefaultSize takes the spec size for AT_MOST and EXACTLY, and falls back to the suggested
     * minimum only when the spec is unspecified.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            name.measuredHeight + 20.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The height is the title height plus 20 dp, so this puts the title 10 dp from the top.
        var top = (measuredHeight - name.measuredHeight).div(2)
        var bottom = top + name.measuredHeight
        var left = 42.dp
        var right = left + name.measuredWidth
        name.layout(left, top, right, bottom)

        // The note starts 6 dp after the title and is centred on it. Its width is not clipped
        // against this view's right edge.
        left = right + 6.dp
        right = left + content.measuredWidth
        top = name.top + (name.measuredHeight - content.measuredHeight).div(2)
        bottom = top + content.measuredHeight
        content.layout(left, top, right, bottom)
    }
}
