/*
 * Builds an 80dp-high bar holding two pill-shaped text buttons. A blue sort chip sits 36dp from
 * the left edge and a grey explain toggle sits 36dp from the right edge, each with an icon to the
 * right of its text. onMeasure sets the chips' fixed sizes before measuring them, and onLayout
 * centres both vertically.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemZMPXView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val zmpx by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xff055ffd.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            background = RoundRectDrawable(0xffe3f0ff.toInt(), 10f.dp)
            gravity = Gravity.CENTER
            setPadding(14.dp, 0, 14.dp, 0)
            text = "默认排序"
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_main_dcb_zmpx_arrow,
                null
            )?.let {
                // setCompoundDrawables uses the bounds already set on the drawable, so setBounds
                // must come first or the icon gets no size. If the resource lookup returns null,
                // neither the icon nor the padding is set.
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0.dp, 24.dp, 16.dp)
                setCompoundDrawables(null, null, it, null)
            }
        }
    }
    val explain by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xff666666.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            gravity = Gravity.CENTER
            setPadding(14.dp, 0, 14.dp, 0)
            text = "显示释义"
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.selector_switch_gray_blue,
                null
            )?.let {
                compoundDrawablePadding = 10.dp
                // The toggle icon is 64dp by 30dp, larger than the 24dp by 16dp arrow on the sort
                // chip.
                it.setBounds(0, 0.dp, 64.dp, 30.dp)
                setCompoundDrawables(null, null, it, null)
            }
        }
    }

    init {
        addView(zmpx)
        addView(explain)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fixed sizes for both chips are set on each measure pass, before measureChildren reads
        // them.
        zmpx.setLayoutParams(190.dp, 56.dp)
        explain.setLayoutParams(220.dp, 56.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 80.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0

        x = 36.dp + zmpx.measuredWidth
        // If the chip measures at its 56dp height, y = (80 - 56) / 2 = 12dp, which leaves equal
        // space above and below.
        y = (measuredHeight - zmpx.measuredHeight) / 2
        zmpx.layout(36.dp, y, x, y + zmpx.measuredHeight)

        y = (measuredHeight - explain.measuredHeight) / 2
        // The right edge sits 36dp in from the bar's right, and the left edge is found by
        // subtracting the measured width, so the chip grows leftward.
        x = measuredWidth - 36.dp
        explain.layout(x - explain.measuredWidth, y, x, y + explain.measuredHeight)
    }
}
