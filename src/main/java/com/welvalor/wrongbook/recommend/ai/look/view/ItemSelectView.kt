/*
 * Draws a fixed-size selector box holding a single-line name followed by an arrow image, with the
 * pair centred together horizontally and each centred vertically. onMeasure measures the name at
 * its natural width and measures it again capped at 130 if it is wider. onLayout then places the
 * arrow from the name's right edge.
 */
package com.welvalor.wrongbook.recommend.ai.look.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * 条目视图
 */
class ItemSelectView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    //姓名
    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF000000.toInt())
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val arrow: View by lazy {
        // The picture is the background resource, so it is drawn at the 18 by 10 set in onMeasure.
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_core_arrow_expansion)
        }
    }

    init {
        addView(name)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always 174 by 44, ignoring both incoming specs.
        setMeasuredDimension(174.getDp(), 44.getDp())
        name.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(18.getDp(), 10.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // A name wider than 130 is measured again at width 130 so its single line ellipsizes; a
        // 150-wide name ends up 130, leaving room for the 8 gap and 18 arrow within 174.
        if (name.measuredWidth > 130.getDp()) {
            name.setLayoutParams(130.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
            measureChild(name, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //姓名
        name.apply {
            val top = (this@ItemSelectView.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // Name, 8 gap and arrow are centred as one group: a 100-wide name gives left = (174 -
            // 100 - 18 - 8) / 2 = 24, so the arrow spans 132 to 150.
            val left = (this@ItemSelectView.measuredWidth - measuredWidth - arrow.measuredWidth - 8.getDp()) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        //图标
        arrow.apply {
            val top = (this@ItemSelectView.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = name.right + 8.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
