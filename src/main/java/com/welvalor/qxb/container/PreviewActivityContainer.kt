/*
 * Lays out a white screen that stacks a status-bar view, a title row with a back arrow, an
 * optional sjct item, a grey band, a two-column grid and a FunctionView6 pinned to the bottom.
 * onMeasure gives the grid whatever height the other children leave, and it counts sjct only while
 * sjct is VISIBLE. onLayout reads the same visibility check to decide whether sjct sits between
 * the title and the band. Because both methods test visibility, they must agree on it for the grid
 * to end exactly where the function bar begins. grade is drawn on top of the band.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.view.FunctionView6
import com.welvalor.qxb.view.ItemSJCTView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class PreviewActivityContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val statusBar: View by lazy {
        View(context)
    }
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(Color.BLACK)
        }
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    //分隔线
    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.rgb(240, 240, 240))
        }
    }
    val grade: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // Text size is given in pixels, so the dp value converted here is used as is.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.rgb(51, 51, 51))
            gravity = Gravity.CENTER
        }
    }
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(
                context,
                2
            )
            // With clipToPadding off, the 50dp bottom padding lets the last grid row scroll above
            // the bottom edge while items still draw into the padded area.
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(Color.rgb(240, 240, 240))
        }
    }

    val function: FunctionView6 by lazy {
        FunctionView6(context)
    }

    // Hidden until shown by the caller; takes space above the line when visible
    val sjct: ItemSJCTView by lazy {
        ItemSJCTView(context).apply {
            visibility = View.GONE
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(line)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(grade)
        addView(content)
        addView(function)
        addView(sjct)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        // The band is sized before measureChildren so that its 90dp height is already known when
        // the grid height is computed below.
        line.setLayoutParams(720.dp, 90.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Grid height is what remains after the status bar, the title, the function bar, the band,
        // the 24dp gaps above and below the title, and a visible sjct. Tracing onLayout with a
        // container height H shows the grid bottom landing at H minus the function height, which
        // is the function bar's top. The grid is then measured again with this size.
        content.setLayoutParams(
            696.dp, measuredHeight - statusBar.measuredHeight - title.measuredHeight
                    - function.measuredHeight - line.measuredHeight - 24.dp - 24.dp
                    - if (sjct.visibility == View.VISIBLE) sjct.measuredHeight else 0
        ).also { lp ->
            measureChild(lp, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + 24.dp
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centres back vertically on the title: with a title 60 px tall and back 46 px tall, back
        // starts 7 px below title.top.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        // A visible sjct takes the 24dp slot under the title, and the band and the grid move down
        // by its height. The grid height already had that height taken off, so the grid still ends
        // at the function bar.
        if (sjct.visibility == View.VISIBLE) {
            top = title.bottom + 24.dp
            bottom = top + sjct.measuredHeight
            left = (measuredWidth - sjct.measuredWidth) / 2
            right = left + sjct.measuredWidth
            sjct.layout(left, top, right, bottom)
            top = bottom
            bottom = top + line.measuredHeight
            right = 0 + line.measuredWidth
            line.layout(0, top, right, bottom)
            top = bottom
            bottom = top + content.measuredHeight
            // The grid is 696dp wide and centred horizontally: half of the leftover width goes on
            // each side.
            left = (measuredWidth - content.measuredWidth) / 2
            right = left + content.measuredWidth
            content.layout(left, top, right, bottom)
        } else {
            top = title.bottom + 24.dp
            bottom = top + line.measuredHeight
            right = 0 + line.measuredWidth
            line.layout(0, top, right, bottom)
            top = line.bottom
            bottom = top + content.measuredHeight
            left = (measuredWidth - content.measuredWidth) / 2
            right = left + content.measuredWidth
            content.layout(left, top, right, bottom)
        }
        // The function bar is pinned to the bottom edge and keeps its own measured width from the
        // left edge.
        top = measuredHeight - function.measuredHeight
        right = 0 + function.measuredWidth
        function.layout(0, top, right, measuredHeight)
        // grade is centred vertically inside the band and inset 36dp from the left, so it moves
        // down with the band whenever sjct is shown.
        top = line.top + (line.measuredHeight - grade.measuredHeight) / 2
        bottom = top + grade.measuredHeight
        left = 36.dp
        right = left + grade.measuredWidth
        grade.layout(left, top, right, bottom)
    }
}
