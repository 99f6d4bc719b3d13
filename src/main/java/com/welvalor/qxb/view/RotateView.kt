/*
 * Shows a strip of rotation controls: a rotate view, and left and right LongPressView buttons with
 * a 1 dp line before each. The init block creates each lazy child when it adds it. onMeasure fixes
 * every size. onLayout then places the children from the right edge toward the left, so each
 * position depends on the one placed before it.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class RotateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val rotate: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_rotate_picture)
        }
    }

    private val rotateRightLine: View by lazy {
        View(context).apply {
            setBackgroundColor(0xff055ffd.toInt())
        }
    }

    val rotateRight: LongPressView by lazy {
        LongPressView(context).apply {
            setBackgroundResource(R.drawable.ic_core_rotate_right_picture)
        }
    }

    private val rotateLeftLine: View by lazy {
        View(context).apply {
            setBackgroundColor(0xff055ffd.toInt())
        }
    }

    val rotateLeft: LongPressView by lazy {
        LongPressView(context).apply {
            setBackgroundResource(R.drawable.ic_core_rotate_left_picture)
        }
    }

    /**
     * Reading each lazy property here creates the child, so all five children exist before the
     * first measure pass. Positions come from onLayout, not from the order of these calls.
     */
    init {
        addView(rotate)
        addView(rotateRight)
        addView(rotateRightLine)
        addView(rotateLeft)
        addView(rotateLeftLine)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored here, so the view is 300 by 52 dp whatever room its
        // parent offers.
        setMeasuredDimension(300.dp, 52.dp)
        rotate.setLayoutParams(52.dp, 52.dp)
        rotateRight.setLayoutParams(52.dp, 52.dp)
        rotateRightLine.setLayoutParams(1.dp, 52.dp)
        rotateLeft.setLayoutParams(52.dp, 52.dp)
        rotateLeftLine.setLayoutParams(1.dp, 52.dp)
        // This runs after the sizes are set, so each child is measured from its fixed layout
        // params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - rotate.measuredHeight) / 2
        var bottom = top + rotate.measuredHeight
        var right = measuredWidth - 30.dp
        var left = right - rotate.measuredWidth
        rotate.layout(left, top, right, bottom)

        top = (measuredHeight - rotateRightLine.measuredHeight) / 2
        bottom = top + rotateRightLine.measuredHeight
        // Each step moves right to 24 dp before the previous left edge. That gives the same gap on
        // both sides of every line.
        right = left - 24.dp
        left = right - rotateRightLine.measuredWidth
        rotateRightLine.layout(left, top, right, bottom)

        top = (measuredHeight - rotateRight.measuredHeight) / 2
        bottom = top + rotateRight.measuredHeight
        right = left - 24.dp
        left = right - rotateRight.measuredWidth
        rotateRight.layout(left, top, right, bottom)

        top = (measuredHeight - rotateLeftLine.measuredHeight) / 2
        bottom = top + rotateLeftLine.measuredHeight
        right = left - 24.dp
        left = right - rotateLeftLine.measuredWidth
        rotateLeftLine.layout(left, top, right, bottom)

        top = (measuredHeight - rotateLeft.measuredHeight) / 2
        bottom = top + rotateLeft.measuredHeight
        right = left - 24.dp
        left = right - rotateLeft.measuredWidth
        rotateLeft.layout(left, top, right, bottom)
    }
}
