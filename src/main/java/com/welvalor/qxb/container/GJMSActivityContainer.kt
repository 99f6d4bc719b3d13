/*
 * Builds a full-screen page in code with a status-bar spacer, a centred title with a back arrow
 * beside it, a scrollable vertical content column and a fixed-size confirm button near the bottom.
 * All children are lazy views created when init adds them, and `content` and `button` are exposed
 * so callers can fill the column and handle the tap. `onMeasure` sizes the fixed children,
 * measures everything, then derives the scroll height from the space left over. `onLayout` stacks
 * the children top-down by hand, reusing the same gaps that `onMeasure` subtracted.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

class GJMSActivityContainer : ViewGroup {

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    val statusBar by lazy { View(context) }

    private val title by lazy { AppCompatTextView(context).setTitle("高级模式") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp, 8.getDp, 16.getDp, 8.getDp)
        }
    }

    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }
    }

    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 0, 0, 28.getDp)
            addView(content)
            // `NestedScrollView` is a `FrameLayout`, so `addView` gives `content` frame params;
            // setting match-parent width and wrap-content height lets the column grow past the
            // viewport and scroll.
            content.layoutParams?.apply {
                if (this is FrameLayout.LayoutParams) {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    val button by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp)
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            // Fill and border share one colour, so the border only shows as a slightly larger
            // rounded edge.
            backgroundPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.getDp.toFloat()
            setBorder(1f.getDp)
            setRadii(10f.getDp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    /**
     * Add order sets drawing order, and touching each lazy property here is what creates it.
     */
    init {
        setBackgroundColor(Color.WHITE)

        addView(statusBar)
        addView(back)
        addView(title)
        addView(scroll)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // `super.onMeasure` must run first because the scroll height below is computed from this
        // view's own `measuredHeight`.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.getDp, 46.getDp)
        button.setLayoutParams(566.getDp, 88.getDp)

        // Children must be measured before their `measuredHeight` values are read on the next
        // line.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Scroll height is the total height minus the status bar, title and button, the two 24
        // gaps around the title, the 64 gap under the button and a 20 gap above it. With a total
        // height of 1000, a status bar of 50, a title of 40 and a button of 88, it is
        // 1000−50−40−88−20−64−24−24 = 690.
        val constraintLayout = scroll.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - 20.getDp - 64.getDp - 24.getDp - 24.getDp)
        measureChild(constraintLayout, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        var y = statusBar.bottom + 24.getDp
        val titleTop = y
        y += title.measuredHeight
        title.layout((measuredWidth - title.measuredWidth) / 2, titleTop, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, y)

        // The arrow is vertically centred on the title row. This uses `title.top`, so it depends
        // on the title having been laid out on the line above.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(38.getDp, backTop, 38.getDp + back.measuredWidth, backTop + back.measuredHeight)

        y = title.bottom + 24.getDp
        val scrollTop = y
        y += scroll.measuredHeight
        scroll.layout(0, scrollTop, scroll.measuredWidth, y)

        // The button is anchored from the bottom edge rather than below the scroll, so it stays
        // put whatever the scroll height is.
        y = measuredHeight - 64.getDp
        button.layout((measuredWidth - button.measuredWidth) / 2, y - button.measuredHeight, (measuredWidth - button.measuredWidth) / 2 + button.measuredWidth, y)
    }

}
