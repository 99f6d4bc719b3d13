/*
 * Builds a fixed-size two-segment control from two text views placed side by side, each with its
 * own rounded background and colors. Measuring gives each child 130×58 dp, and layout centers them
 * vertically and puts write directly after source.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class MySwitchView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val source by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
            // The 29 dp radius is half the 58 dp height, so each rounded side forms a full
            // semicircle.
            background = RoundRectDrawable(0xFFCCCCCC.toInt(),
                floatArrayOf(29F.dp, 29F.dp,
                    0F, 0F, 0F, 0F,
                    29F.dp, 29F.dp))
            text = "原图"
        }
    }
    val write by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            background = RoundRectDrawable(0xFF055FFD.toInt(),
                floatArrayOf(0F, 0F, 29F.dp, 29F.dp,
                    29F.dp, 29F.dp, 0F, 0F))
            text = "去手写"
        }
    }

    init {
        addView(source)
        addView(write)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Vertical centering: with the child and the view both 58 dp tall, top is (58−58)/2 = 0
        // dp.
        val top = (measuredHeight - source.measuredHeight) / 2
        val bottom = top + source.measuredHeight
        source.layout(0, top, source.measuredWidth, bottom)
        // write starts at source.right, so the two segments meet with no gap.
        write.layout(source.right, top, source.right + write.measuredWidth, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        source.setLayoutParams(130.dp, 58.dp)
        write.setLayoutParams(130.dp, 58.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The incoming specs are ignored for this view's own size: it always takes 260 dp (2 × 130
        // dp) by 58 dp.
        setMeasuredDimension(260.dp, 58.dp)
    }
}
