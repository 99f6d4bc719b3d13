/*
 * A white vertical card that stacks a bold title, a scrolling list and a centred footer hint.
 * onMeasure fixes the list's width, measures all three children, then sums their heights with two
 * fixed gaps. onLayout places them top to bottom with the same gaps, so the offsets in both
 * methods must stay in step or children will be clipped or spaced apart.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemZJWDView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            this.setTextColor(Color.BLACK)
            this.paint.isFakeBoldText = true
            this.text = "最近文档"
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            this.overScrollMode = View.OVER_SCROLL_NEVER
            // Lets list rows draw into the RecyclerView's own padding area rather than being cut
            // at it.
            this.clipToPadding = false
            this.layoutManager = LinearLayoutManager(context)
        }
    }

    val hint by lazy {
        AppCompatTextView(context).apply {
            this.text = "没有更多数据"
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            this.setTextColor(0xFF999999.toInt())
            this.setPadding(0, 40.getDp(), 0, 28.getDp())
        }
    }

    init {
        this.setBackgroundColor(Color.WHITE)
        addView(des)
        addView(content)
        addView(hint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are reset on every measure pass so that measureChildren sizes the list at
        // a fixed scaled width of 720 and its content height.
        content.setLayoutParams(720.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The card's height ignores heightMeasureSpec; for example, at a scale of 1 with title 40,
        // list 300 and hint 100 px it is 26 + 40 + 10 + 300 + 100 = 476.
        val h = 26.getDp() + des.measuredHeight + 10.getDp() + content.measuredHeight + hint.measuredHeight
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Shadows the t parameter; the running top starts at the same 26 gap added in onMeasure.
        var t = 26.getDp()
        des.layout(32.getDp(), t, 32.getDp() + des.measuredWidth, t + des.measuredHeight)
        t += des.measuredHeight + 10.getDp()
        // The list starts at x = 0 with no inset, unlike the title's 32 inset.
        content.layout(0, t, 0 + content.measuredWidth, t + content.measuredHeight)
        t += content.measuredHeight
        // Centres the hint horizontally within the card's measured width, directly below the list.
        hint.layout((measuredWidth - hint.measuredWidth) / 2, t, (measuredWidth - hint.measuredWidth) / 2 + hint.measuredWidth, t + hint.measuredHeight)
    }
}
