/*
 * Lays out one fixed-height 62dp recommendation row: an icon and a description on the left, a
 * rounded blue entry button on the right, and a thin divider along the bottom. icon and des are
 * public for callers to fill in, while the button label and divider are fixed. onMeasure assigns
 * the child sizes, and onLayout centres the icon, description and button vertically.
 */
package com.welvalor.wrongbook.main.home.view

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

class ItemRecommendContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val icon by lazy { AppCompatImageView(context) }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff000000.toInt())
        }
    }
    private val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xffffffff.toInt())
            background = RoundRectDrawable(0xff296cd6.toInt(), 12f.dp)
            gravity = Gravity.CENTER
            text = "立即进入"
        }
    }

    /**
     * Divider that is 1dp high and placed flush with the bottom edge in onLayout.
     */
    private val line by lazy { View(context).apply { setBackgroundColor(0xffececec.toInt()) } }

    init {
        addView(icon)
        addView(des)
        addView(button)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The row height is always 62dp, whatever the height spec says; only the width follows the
        // parent.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 62.dp)
        icon.setLayoutParams(30.dp, 30.dp)
        button.setLayoutParams(120.dp, 28.dp)
        line.setLayoutParams(720.dp, 1.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centred in the 62dp row: a 30dp icon gets a top of 16dp, and the 28dp button gets a top
        // of 17dp.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = 50.dp
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = iconRight + 20.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        val buttonTop = (measuredHeight - button.measuredHeight) / 2
        val buttonBottom = buttonTop + button.measuredHeight
        // The button is anchored 54dp in from the right edge, so it stays right-aligned at any row
        // width.
        val buttonRight = measuredWidth - 54.dp
        val buttonLeft = buttonRight - button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)

        val lineBottom = measuredHeight
        val lineTop = lineBottom - line.measuredHeight
        // The divider starts at x = 0 and is 720dp wide no matter how wide the row is measured.
        val lineRight = 0 + line.measuredWidth
        line.layout(0, lineTop, lineRight, lineBottom)
    }
}
