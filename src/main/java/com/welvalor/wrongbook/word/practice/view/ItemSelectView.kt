/*
 * Shows a fixed 174dp by 44dp selector: a single-line name followed by an expansion arrow, with
 * the pair centred as a group. onMeasure measures both children, then measures the name again at
 * 130dp if it came out wider. onLayout centres the name and places the arrow 8dp after it.
 */
package com.welvalor.wrongbook.word.practice.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemSelectView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    val arrow : View by lazy {
        View(context).apply {
            setBackgroundResource(com.welvalor.wrongbook.core.R.mipmap.ic_core_arrow_expansion)
        }
    }

    init {
        addView(name)
        addView(arrow)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The size is fixed whatever the parent's specs say.
        setMeasuredDimension(174.dp, 44.dp)

        name.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(18.dp, 10.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Cap the name width so the arrow still fits beside it
        if (name.measuredWidth > 130.dp) {
            val layoutParams = name.setLayoutParams(130.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only the name is measured again; the arrow keeps the 18dp by 10dp size from the
            // first pass.
            measureChild(layoutParams, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = (measuredHeight - name.measuredHeight) / 2
        val bottom = top + name.measuredHeight
        // Centres name, gap and arrow together: a 100dp name gives (174 - 100 - 18 - 8) / 2 =
        // 24dp, and a capped 130dp name gives 9dp.
        val left = (measuredWidth - name.measuredWidth - arrow.measuredWidth - 8.dp) / 2
        val right = left + name.measuredWidth
        name.layout(left, top, right, bottom)

        val top2 = (measuredHeight - arrow.measuredHeight) / 2
        val bottom2 = top2 + arrow.measuredHeight
        val left2 = right + 8.dp
        val right2 = left2 + arrow.measuredWidth
        arrow.layout(left2, top2, right2, bottom2)
    }
}
