/*
 * Lays out a white row that is always 88.dp tall and holds an icon view, a text label and a
 * trailing arrow image, all built in code. Adding the children in init also forces their lazy
 * creation. onMeasure fixes the row height and the icon and arrow sizes. onLayout then centres
 * each child vertically, placing the icon and label from the left edge and the arrow from the
 * right. Callers give icon a background and des its text, since this class sets neither.
 */
package com.welvalor.wrongbook.main.mine.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon: View by lazy { View(context) }
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff010101.toInt())
        }
    }
    private val arrow: View by lazy { View(context).apply { setBackgroundResource(R.mipmap.ic_main_mine_arrow) } }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores heightMeasureSpec and is always 88.dp. The width follows the parent's
        // spec, or the suggested minimum when the spec is unspecified.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 88.dp)
        icon.setLayoutParams(34.dp, 34.dp)
        arrow.setLayoutParams(16.dp, 28.dp)
        // Runs after the two setLayoutParams calls because measureChildren reads each child's
        // layout params. The label is measured against the parent's specs, not the fixed row
        // height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With a 34.dp icon in the 88.dp row, top = (88 - 34) / 2 = 27.dp.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = 46.dp
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = icon.right + 32.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        // The extra 1.dp puts the arrow just below true centre: (88 - 28) / 2 + 1 = 31.dp.
        val arrowTop = (measuredHeight - arrow.measuredHeight) / 2 + 1.dp
        val arrowBottom = arrowTop + arrow.measuredHeight
        val arrowRight = measuredWidth - 40.dp
        val arrowLeft = arrowRight - arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)
    }
}
