/*
 * Builds a 720.dp by 100.dp bar with a thin divider across its top and two bold text views, one
 * inset 44.dp from the left and one inset 44.dp from the right, both centred vertically. It sets
 * no background of its own. onMeasure gives the divider its size before measuring the children,
 * and onLayout places all three from the measured sizes.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class FunctionView4(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xffeeeeee.toInt())
        }
    }

    val last by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "上一步"
        }
    }

    val save by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff055FFD.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "完成"
        }
    }

    init {
        addView(line)
        addView(last)
        addView(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs on every measure pass before measureChildren, which builds each child's spec from
        // its layout params; the divider's width equals the bar's reported width, so it spans the
        // whole top edge.
        line.setLayoutParams(720.dp, 2.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(720.dp, 100.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // last is aligned to the left edge
        val lastTop = (measuredHeight - last.measuredHeight) / 2
        val lastBottom = lastTop + last.measuredHeight
        val lastL = 44.dp
        val lastR = lastL + last.measuredWidth
        last.layout(lastL, lastTop, lastR, lastBottom)
        // save is aligned to the right edge
        val saveTop = (measuredHeight - save.measuredHeight) / 2
        val saveBottom = saveTop + save.measuredHeight
        // Anchoring from the right inset means a longer label grows leftward while its right edge
        // stays put.
        val saveR = measuredWidth - 44.dp
        val saveL = saveR - save.measuredWidth
        save.layout(saveL, saveTop, saveR, saveBottom)
        // divider line at the top
        line.layout(0, 0, 0 + line.measuredWidth, 0 + line.measuredHeight)
    }
}
