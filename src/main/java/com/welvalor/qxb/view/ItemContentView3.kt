/*
 * Lays out a fixed-height row with a text on the left and a selector image on the right, both
 * vertically centred. onMeasure fixes the height at getDp(74) and takes the width from the measure
 * spec, then sets the image's layout params before measuring both children. onLayout positions the
 * children from those measured sizes.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * 文字和选择框
 */
class ItemContentView3(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF000000.toInt())
        }
    }

    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_blue_rect)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
        }
    }


    init {
        addView(des)
        addView(selector)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val h = getDp(74)
        // The row height ignores both the spec and the children, while measureChildren still
        // passes the parent's height spec down to them.
        setMeasuredDimension(w, h)
        // These params are set before measureChildren so the selector is measured from them. Its
        // getDp(10) padding on every side sits inside this box.
        selector.setLayoutParams(getDp(46), getDp(46))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 左居中
        des.let { v2 ->
            val top = (measuredHeight - v2.measuredHeight) / 2
            val bottom = top + v2.measuredHeight
            val left = getDp(42)
            val right = left + v2.measuredWidth
            v2.layout(left, top, right, bottom)
        }

        // 右居中
        selector.let { v2 ->
            val top = (measuredHeight - v2.measuredHeight) / 2
            val bottom = top + v2.measuredHeight
            // The left edge is derived backwards from the measured width, so the image stays
            // getDp(32) from the right side whatever the row width.
            val right = this.getMeasuredWidth() - getDp(32)
            val left = right - v2.measuredWidth
            v2.layout(left, top, right, bottom)
        }
    }
}
