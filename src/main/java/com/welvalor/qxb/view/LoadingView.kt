/*
 * Draws a fixed-height footer row that shows either a spinner beside a text or the text alone.
 * Assigning loading switches the icon's visibility and the text together. onLayout reads that
 * visibility to pick between a centred spinner-and-text pair and a centred text.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val icon by lazy {
        ProgressBar(context).apply {
            indeterminateTintList = ColorStateList.valueOf(0xFF055FFD.toInt())
        }
    }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp)
            setTextColor(0xFF055FFD.toInt())
        }
    }

    init {
        addView(icon)
        addView(des)
    }

    /**
     * A Kotlin property initializer writes the backing field without calling the setter. Until
     * loading is first assigned, the icon is visible and des has no text.
     */
    var loading: Boolean = true
        set(value) {
            field = value
            if (value) {
                icon.visibility = View.VISIBLE
                des.text = "正在加载更多..."
            } else {
                icon.visibility = View.GONE
                des.text = "已经到底了~"
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        icon.setLayoutParams(44.getDp, 44.getDp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is always 88.getDp whatever the spec asks for, so the row is the same size in
        // both states.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 88.getDp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // measureChildren skips children that are GONE, so a hidden icon may carry a stale
        // measured size. The else branch therefore never reads it.
        if (icon.visibility == View.VISIBLE) {
            var top = (measuredHeight - icon.measuredHeight) / 2
            var bottom = top + icon.measuredHeight
            // The pair is centred with a 20.getDp gap. For example, with a width of 720, an icon
            // of 44 and des of 200, left = (720 - 44 - 200 - 20) / 2 = 228. The icon then spans
            // 228 to 272 and des spans 292 to 492.
            var left = (measuredWidth - icon.measuredWidth - des.measuredWidth - 20.getDp) / 2
            var right = left + icon.measuredWidth
            icon.layout(left, top, right, bottom)

            top = (measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            // Starting des from the icon's right edge keeps the gap exactly 20.getDp, matching the
            // gap subtracted above.
            left = right + 20.getDp
            right = left + des.measuredWidth
            des.layout(left, top, right, bottom)
        } else {
            val top = (measuredHeight - des.measuredHeight) / 2
            val bottom = top + des.measuredHeight
            var left = (measuredWidth - des.measuredWidth) / 2
            var right = left + des.measuredWidth
            des.layout(left, top, right, bottom)
        }
    }
}
