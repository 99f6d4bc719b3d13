/*
 * Builds a white 720.dp by 140.dp bar holding a filled rounded button centred horizontally and a
 * bold text view whose centre sits 112.dp from the right edge, both centred vertically. onMeasure
 * fixes the button's size before measuring, and onLayout places both from the measured sizes.
 */
package com.welvalor.qxb.view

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

class FunctionView5(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val add by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "再加一题"
            // The 36f.dp argument equals half of the 72.dp height set in onMeasure.
            background = RoundRectDrawable(0xFF055FFD.toInt(), 36f.dp)
        }
    }

    val save by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff055FFD.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "保存（0）"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(add)
        addView(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        add.setLayoutParams(228.dp, 72.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(720.dp, 140.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val addT = (measuredHeight - add.measuredHeight) / 2
        val addB = addT + add.measuredHeight

        val addL = (measuredWidth - add.measuredWidth) / 2
        val addR = addL + add.measuredWidth
        add.layout(addL, addT, addR, addB)
        // save is centred 112dp from the right edge
        val saveT = (measuredHeight - save.measuredHeight) / 2
        val saveB = saveT + save.measuredHeight
        // Subtracting half the measured width pins the centre rather than an edge, so the label
        // can change length without drifting: with a 1440 px bar, 112.dp as 224 px and a 200 px
        // label, left is 1116 and right 1316, centred at 1216.
        val saveL = measuredWidth - 112.dp - (save.measuredWidth / 2)
        val saveR = saveL + save.measuredWidth
        save.layout(saveL, saveT, saveR, saveB)
    }
}
