package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * The threshold panel of the picture editors: the red and blue ink toggles (isSelected marks the
 * chosen ones; their owner switches them and their colours) and the threshold slider, on one 80dp
 * row as wide as the parent allows.
 */
class AdjustContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val red by lazy { toggle("红色") }

    val blue by lazy { toggle("蓝色") }

    val process by lazy { SeekBarView(context) }

    private fun toggle(name: String) = MyTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
        setTextColor(0xFFACACAC.toInt())
        backgroundPaint.color = 0xFF434343.toInt()
        setRadii(22f.dp)
        gravity = Gravity.CENTER
        text = name
    }

    init {
        addView(red)
        addView(blue)
        addView(process)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 80.dp)
        red.setLayoutParams(96.dp, 44.dp)
        blue.setLayoutParams(96.dp, 44.dp)
        // The slider takes what is left right of the toggles, with 40dp margins.
        process.setLayoutParams(maxOf(0, measuredWidth - 296.dp - 40.dp), LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - red.measuredHeight) / 2
        red.layout(40.dp, top, 40.dp + red.measuredWidth, top + red.measuredHeight)
        blue.layout(red.right + 24.dp, top, red.right + 24.dp + blue.measuredWidth, top + blue.measuredHeight)
        top = (measuredHeight - process.measuredHeight) / 2
        process.layout(blue.right + 40.dp, top, blue.right + 40.dp + process.measuredWidth, top + process.measuredHeight)
    }
}
