/*
 * Lays out one row of fixed height: an icon and a text label on the left, a blue rounded button on
 * the right, and a thin divider along the bottom. Callers fill in the icon and text through the
 * public properties. onMeasure fixes the sizes of the other children before measuring. onLayout
 * then places every child from those measured sizes and centres all of them except the divider
 * vertically.
 */
package com.welvalor.wrongbook.main.book.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemRecommendContentView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon by lazy { AppCompatImageView(context) }
    val des by lazy {
        AppCompatTextView(context).apply {
            // The dp value is passed as raw pixels, so the text scales with screen density but not
            // with the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF000000.toInt())
        }
    }
    private val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            background = RoundRectDrawable(0xFF296CD6.toInt(), 12f.dp)
            gravity = Gravity.CENTER
            text = "立即进入"
        }
    }

    private val line by lazy { View(context).apply { setBackgroundColor(0xFFECECEC.toInt()) } }

    init {
        addView(icon)
        addView(des)
        addView(button)
        addView(line)
    }

    /**
     * The height is always 62dp whatever the parent asks, and the width follows the spec. The text
     * keeps the default WRAP_CONTENT params that addView gives it, so it is measured by its
     * content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 62.dp)

        icon.setLayoutParams(30.dp, 30.dp)
        button.setLayoutParams(120.dp, 28.dp)
        // The divider's width is fixed and does not follow this view's measured width.
        line.setLayoutParams(720.dp, 1.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With the 62dp row and a 30dp icon, iconT is 16dp, so the icon spans 16dp to 46dp.
        val iconT = (measuredHeight - icon.measuredHeight) / 2
        val iconB = iconT + icon.measuredHeight
        val iconL = 50.dp
        val iconR = iconL + icon.measuredWidth
        icon.layout(iconL, iconT, iconR, iconB)

        val desT = (measuredHeight - des.measuredHeight) / 2
        val desB = desT + des.measuredHeight
        val desL = iconR + 20.dp
        val desR = desL + des.measuredWidth
        des.layout(desL, desT, desR, desB)

        val buttonT = (measuredHeight - button.measuredHeight) / 2
        val buttonB = buttonT + button.measuredHeight
        // The button is anchored from the right edge: its right side sits 54dp in, and its left
        // side comes from its measured width.
        val buttonR = measuredWidth - 54.dp
        val buttonL = buttonR - button.measuredWidth
        button.layout(buttonL, buttonT, buttonR, buttonB)

        val lineT = measuredHeight - line.measuredHeight
        val lineB = measuredHeight
        val lineL = 0
        val lineR = lineL + line.measuredWidth
        line.layout(lineL, lineT, lineR, lineB)
    }
}
