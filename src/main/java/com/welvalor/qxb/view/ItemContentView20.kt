/*
 * Shows a name followed by an arrow icon, centred together as one group in a fixed 248 by 44 dp
 * box. onMeasure first measures the name at its natural width, then measures it again capped at
 * 200 dp when it is wider. onLayout centres the name, a 10 dp gap and the arrow using those
 * measured widths.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView20 @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ViewGroup(context, attr) {
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_arrow_expansion)
        }
    }

    init {
        addView(name)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(248.dp, 44.dp)
        // Back to WRAP_CONTENT on each pass, so an earlier 200dp cap does not stick to shorter text.
        name.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(18.dp, 10.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Cap the name width so the arrow still fits
        if (name.measuredWidth > 200.dp) {
            // setLayoutParams returns the name view, so this measures it again with an exact 200
            // dp width; the single line and end ellipsis shorten the longer text.
            measureChild(name.setLayoutParams(200.dp, ViewGroup.LayoutParams.WRAP_CONTENT), widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The group starts at (width - name - arrow - 10 dp) / 2. A 120 dp name gives (248 - 120 -
        // 18 - 10) / 2 = 50 dp, and a capped 200 dp name gives 10 dp.
        name.layout(
            (measuredWidth - name.measuredWidth - arrow.measuredWidth - 10.dp) / 2,
            (measuredHeight - name.measuredHeight) / 2,
            (measuredWidth - name.measuredWidth - arrow.measuredWidth - 10.dp) / 2 + name.measuredWidth,
            (measuredHeight - name.measuredHeight) / 2 + name.measuredHeight
        )
        // The arrow follows the name after the 10 dp gap, for example spanning 180 to 198 dp after
        // a 120 dp name.
        arrow.layout(
            (measuredWidth - name.measuredWidth - arrow.measuredWidth - 10.dp) / 2 + name.measuredWidth + 10.dp,
            (measuredHeight - arrow.measuredHeight) / 2,
            (measuredWidth - name.measuredWidth - arrow.measuredWidth - 10.dp) / 2 + name.measuredWidth + 10.dp + arrow.measuredWidth,
            (measuredHeight - arrow.measuredHeight) / 2 + arrow.measuredHeight
        )
    }
}
