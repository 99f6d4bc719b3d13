/*
 * A fixed-size bar with a plain "更多" label at the left and a rounded, filled save button at the
 * right. The init block adds both children, which creates them. onMeasure sets the button's size,
 * measures both children and then reports its own fixed size. onLayout places the button from the
 * bottom-right corner first, because the label's position is taken from the button's top and
 * height.
 */
package com.welvalor.qxb.problem.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SaveView(context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val more by lazy {
        AppCompatTextView(context).apply {
            text = "更多"
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
        }
    }

    val save by lazy {
        // MyTextView draws its own rounded fill, so the button colour goes on backgroundPaint and
        // not on the view background.
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = -0xfc9f03
            paint.isFakeBoldText = true
            setRadii(8f.dp)
            gravity = Gravity.CENTER
            text = "保存修改"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(more)
        addView(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The button's layout params are set before measureChildren, so the button is measured at
        // this size.
        save.setLayoutParams(452.dp, 70.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The incoming specs are ignored, so the parent always gets this size.
        setMeasuredDimension(720.dp, 122.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val bottom = measuredHeight - 24.dp
        val top = bottom - save.measuredHeight
        val right = measuredWidth - 36.dp
        val left = right - save.measuredWidth
        save.layout(left, top, right, bottom)
        // Centres the label on the button; with a 70dp button and a 44dp label, the label's top is
        // 13dp below the button's top.
        val moreTop = save.top + (save.measuredHeight - more.measuredHeight) / 2
        val moreBottom = moreTop + more.measuredHeight
        val moreLeft = 26.dp
        val moreRight = moreLeft + more.measuredWidth
        more.layout(moreLeft, moreTop, moreRight, moreBottom)
    }
}
