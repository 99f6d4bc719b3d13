/*
 * Draws a 60 dp tall "add folder" row. A 40 dp icon is followed by a blue title and a grey hint,
 * all in one line and each vertically centered. Width comes from the parent's spec, while height
 * is fixed. Layout chains the three children left to right, and each one's x position is derived
 * from the right edge of the one before.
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
 * 添加目录的条目
 */
class ItemAddFolderView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val add by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_add)
        }
    }
    private val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp(), )
            setTextColor(0xff296cd6.toInt())
            text = "添加目录"
        }
    }
    private val sign by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.getDp(), )
            setTextColor(0xff666666.toInt())
            text = "（长按非系统标签可编辑或删除）"
        }
    }

    /**
     * Children must exist before measuring; onLayout reads their measured sizes.
     */
    init {
        addView(add)
        addView(des)
        addView(sign)
    }

    /**
     * getDefaultSize takes the spec size for exact or at-most specs and falls back to
     * suggestedMinimumWidth when unspecified. Height is always 60 dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val h = 60.getDp()
        setMeasuredDimension(w, h)

        // The icon is forced to 40×40 dp before measureChildren so that its measured size, used by
        // onLayout, is fixed. Both text views wrap their content.
        add.setLayoutParams(width = 40.getDp(), height = 40.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Example: the icon spans 56–96 dp with top (60−40)/2 = 10 dp. The title starts at 96+16 = 112
     * dp.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 56.getDp()
        var top = (measuredHeight - add.measuredHeight) / 2
        var right = left + add.measuredWidth
        var bottom = top + add.measuredHeight
        add.layout(left, top, right, bottom)

        left = right + 16.getDp()
        top = (measuredHeight - des.measuredHeight) / 2
        right = left + des.measuredWidth
        bottom = top + des.measuredHeight
        des.layout(left, top, right, bottom)

        // The hint starts exactly where the title ends, with no gap between them.
        left = right
        top = (measuredHeight - sign.measuredHeight) / 2
        right = left + sign.measuredWidth
        bottom = top + sign.measuredHeight
        sign.layout(left, top, right, bottom)
    }
}
