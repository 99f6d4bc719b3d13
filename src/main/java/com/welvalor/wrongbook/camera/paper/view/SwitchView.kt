/*
 * Draws a fixed 260 by 58 two-part toggle: a grey half for source and a blue half for write, set
 * side by side with no gap. onMeasure gives both halves the same size, and onLayout places source
 * at the left edge and write directly after it. The two halves round opposite corners, so together
 * they form one pill shape.
 */
package com.welvalor.wrongbook.camera.paper.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class SwitchView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val source by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER

            // Source rounds the first two and last two radii, and write rounds the middle four.
            // Each half therefore rounds only its own outer side. 29 is half the 58 height.
            background = RoundRectDrawable(
                0xFFCCCCCC.toInt(),
                floatArrayOf(29f.dp, 29f.dp, 0f, 0f, 0f, 0f, 29f.dp, 29f.dp)
            )

            text = "原图"
        }
    }

    val write by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER

            background = RoundRectDrawable(
                0xFF296CD6.toInt(),
                floatArrayOf(0f, 0f, 29f.dp, 29f.dp, 29f.dp, 29f.dp, 0f, 0f)
            )

            text = "去手写"
        }
    }

    init {
        addView(source)
        addView(write)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        source.setLayoutParams(130.dp, 58.dp)
        write.setLayoutParams(130.dp, 58.dp)

        // Both children must have their layout params before this call reads them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The parent's measure specs are ignored; 260 is exactly two 130-wide halves.
        setMeasuredDimension(260.dp, 58.dp)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        // Both halves are 58 high, the same as the view, so top is (58 − 58) / 2 = 0.
        val top = (measuredHeight - source.measuredHeight) / 2
        val bottom = top + source.measuredHeight
        var left = 0
        var right = left + source.measuredWidth
        source.layout(left, top, right, bottom)

        // Write starts where source ends, at 130, and ends at 260, so the halves fill the width
        // exactly.
        left = right
        right = left + write.measuredWidth
        write.layout(left, top, right, bottom)
    }

}
