/*
 * Builds the tutorial panel: a header tab rounded on top, a close icon in the top-right corner, a
 * two-column pull-to-refresh grid below the header, and an empty-state view over the grid.
 * onMeasure fixes the header and icon sizes and gives the grid whatever height is left. onLayout
 * stacks the header under the icon row and pins the grid to the bottom. The hosting dialog wires
 * close, content, refresh and empty from outside.
 */
package com.welvalor.wrongbook.camera.dialog.help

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.view.EmptyView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class Container constructor(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {
    /**
     * Only the first four radii are nonzero, so just the top corners round. Being clickable, it
     * consumes taps, so they never reach the container's dismiss listener.
     */
    private val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(Color.WHITE)
            setBackgroundColor(0xFF296CD6.toInt())
            background = RoundRectDrawable(0xFF296CD6.toInt(), floatArrayOf(getDp(10f), getDp(10f), getDp(10f), getDp(10f), 0f, 0f, 0f, 0f))
            gravity = Gravity.CENTER
            isClickable = true
            text = "新手教程"
        }
    }

    val close: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_help_close)
            setPadding(getDp(4), getDp(4), getDp(4), getDp(4))
        }
    }

    /**
     * Two columns; with clipToPadding off, the 50dp bottom padding lets the last row scroll clear
     * of the bottom edge.
     */
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(context, 2)
            clipToPadding = false
            setPadding(0, 0, 0, getDp(50))
        }
    }

    /**
     * Wraps the grid, passing 640dp and -1 (the MATCH_PARENT value) for its size. Here only the
     * last four radii are nonzero, so the white body rounds at the bottom under the header.
     */
    val refresh: SwipeRefreshLayout by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
            setLayoutParams(content, getDp(640), -1)
            setPadding(getDp(16), 0, getDp(16), 0)
            background = RoundRectDrawable(Color.WHITE, floatArrayOf(0f, 0f, 0f, 0f, getDp(10f), getDp(10f), getDp(10f), getDp(10f)))
        }
    }

    /**
     * Starts INVISIBLE rather than GONE, so it is still measured and laid out; the dialog toggles
     * it.
     */
    val empty: EmptyView by lazy {
        EmptyView(context).apply {
            des.text = "暂无教程"
            visibility = INVISIBLE
        }
    }

    /**
     * Add order is draw order, so empty, added last, draws over the grid.
     */
    init {
        addView(title)
        addView(close)
        addView(refresh)
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the parent's spec size minus 200dp, e.g. 1600 - 200 = 1400 when getDp returns
        // the same number.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec) - getDp(200))
        // Fixed sizes are set before measuring so measureChildren uses them.
        setLayoutParams(title, getDp(584), getDp(70))
        setLayoutParams(close, getDp(48), getDp(48))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The refresh area is measured a second time with the leftover height, e.g. 1400 - 48 - 70
        // = 1282. This needs title and close already measured, hence after measureChildren.
        measureChild(setLayoutParams(refresh, getDp(584), measuredHeight - close.measuredHeight - title.measuredHeight), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centred horizontally with its top at 48dp, just under the close icon row. With the icon
        // at 48dp, the grid's top (1400 - 1282 = 118) meets the header's bottom (48 + 70).
        title.layout(
                (measuredWidth - title.measuredWidth) / 2,
                getDp(48),
                (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
                getDp(48) + title.measuredHeight
        )
        // Flush with the top-right corner.
        close.layout(
                measuredWidth - close.measuredWidth,
                0,
                measuredWidth,
                0 + close.measuredHeight
        )
        // Centred horizontally and pinned to the bottom edge.
        refresh.layout(
                (measuredWidth - refresh.measuredWidth) / 2,
                measuredHeight - refresh.measuredHeight,
                (measuredWidth - refresh.measuredWidth) / 2 + refresh.measuredWidth,
                measuredHeight
        )
        // Placed at the left edge, 44dp below the grid's top, so the grid must be laid out first.
        empty.layout(
                0,
                refresh.top + getDp(44),
                0 + empty.measuredWidth,
                refresh.top + getDp(44) + empty.measuredHeight
        )
    }
}
