/*
 * Shows three bordered sort buttons side by side in a 366dp by 44dp strip. A member extension,
 * selected, restyles each button and records the chosen one in current. Each lazy initialiser sets
 * its button's state, and init forces them in order: complex starts selected and becomes current,
 * while latest and hottest start unselected. onMeasure gives every button 122dp by 44dp, and
 * onLayout places them left to right with overlapping edges.
 */
package com.welvalor.wrongbook.recommend.learning.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.welvalor.wrongbook.core.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemSortView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val complex by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setRadii(0f)
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            gravity = Gravity.CENTER
            selected = true
            text = "综合排序"
        }
    }
    val latest by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setRadii(0f)
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            gravity = Gravity.CENTER
            selected = false
            text = "最新排序"
        }
    }
    val hottest by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setRadii(0f)
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            gravity = Gravity.CENTER
            selected = false
            text = "最热排序"
        }
    }

    /**
     * This is declared above init, so its null initialiser runs before init forces the lazy
     * buttons. complex's setter then leaves current pointing at complex. Declared after init, it
     * would be reset to null.
     */
    var current:BorderTextView? = null

    init {
        addView(complex)
        addView(latest)
        addView(hottest)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        complex.setLayoutParams(122.dp, 44.dp)
        latest.setLayoutParams(122.dp, 44.dp)
        hottest.setLayoutParams(122.dp, 44.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(366.dp, 44.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childTop: Int
        var childBottom: Int
        var childLeft: Int
        var childRight: Int

        childTop = 0
        // Every button spans the full height of the strip.
        childBottom = measuredHeight

        // neighbouring buttons overlap by 2dp so their borders coincide
        complex.apply {
            childLeft = 0
            childRight = childLeft + measuredWidth
        }
        complex.layout(childLeft, childTop, childRight, childBottom)

        latest.apply {
            // With the overlap, latest spans 120dp to 242dp and hottest spans 240dp to 362dp,
            // which leaves 4dp of the 366dp width empty on the right.
            childLeft = childRight - 2.dp
            childRight = childLeft + measuredWidth
        }
        latest.layout(childLeft, childTop, childRight, childBottom)

        hottest.apply {
            childLeft = childRight - 2.dp
            childRight = childLeft + measuredWidth
        }
        hottest.layout(childLeft, childTop, childRight, childBottom)
    }

    /**
     * Inside this class, selected resolves to this member extension instead of the top-level one
     * in the same package, so the label text is not changed here.
     */
    var BorderTextView.selected: Boolean
        get() = false
        set(value) {
            if (value) {
                // Setting true does not reset the button that was current before. A caller moving
                // the selection must set the old button to false itself.
                current = this
                setTextColor(Color.WHITE)
                backgroundPaint.color = 0xFF296CD6.toInt()
                backgroundBorderPaint.color = 0xFF296CD6.toInt()
            } else {
                setTextColor(Color.BLACK)
                backgroundPaint.color = Color.WHITE
                // An unselected button keeps the blue border and shows a white fill with black
                // text.
                backgroundBorderPaint.color = 0xFF296CD6.toInt()
            }
        }
}
