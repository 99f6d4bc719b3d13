/*
 * Builds a variant of the same edit screen in which a full-width bottom bar, a FunctionView12,
 * replaces the floating button. The header, status-bar spacer, title, two side buttons and divider
 * are created and placed the same way. The list is measured to fill exactly the gap between the
 * divider and the bottom bar, so the two never overlap. onMeasure must finish before onLayout,
 * which reads the measured sizes to stack rows downward and pin the bar to the bottom.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.view.FunctionView12
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class EditActivity5Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * No height is given here; its layout params, set elsewhere if at all, decide where the title
     * row starts.
     */
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(0xFF000000.toInt())
        }
    }

    val back by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF333333.toInt())
            getDp(10).let {
                setPadding(it, it, it, it)
            }
            text = "取消"
        }
    }

    val switch by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF055FFD.toInt())
            getDp(10).let {
                setPadding(it, it, it, it)
            }
            text = "全选"
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // Only 50 bottom padding, since the bottom bar sits below the list instead of on top
            // of it.
            setPadding(0, 0, 0, getDp(50))
        }
    }

    val function by lazy {
        FunctionView12(context)
    }

    init {
        setBackgroundColor(Color.WHITE)
        // Added first so the divider is drawn beneath the other children.
        addView(line)
        addView(statusBar)
        addView(back)
        addView(switch)
        addView(title)
        addView(content)
        addView(function)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fills in measuredWidth and measuredHeight, which the list height below depends on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        line.setLayoutParams(
            getDp(720),
            getDp(6)
        )
        // Measures the bar along with the header, so function.measuredHeight is known before the
        // list height subtracts it.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list takes the height left between the header and the bottom function bar
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - line.measuredHeight - getDp(24) - getDp(
                24
            )
        ).let {
            // Re-measures the list with the computed size; e.g. height 2000, status bar 60, title
            // 50, bar 120, divider 6 and two gaps of 30 give 2000-60-50-120-6-60 = 1704.
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // Horizontally centred and pushed one getDp(24) gap below the status bar; back and switch
        // are then centred on its vertical span.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            getDp(24).let {
                statusBar.bottom + it
            },
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            getDp(24).let {
                statusBar.bottom + it
            } + title.measuredHeight
        )
        back.layout(
            getDp(36),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            getDp(36) + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        switch.layout(
            measuredWidth - getDp(36) - switch.measuredWidth,
            title.top + (title.measuredHeight - switch.measuredHeight) / 2,
            measuredWidth - getDp(36),
            title.top + (title.measuredHeight - switch.measuredHeight) / 2 + switch.measuredHeight
        )
        line.layout(
            0,
            getDp(24).let {
                title.bottom + it
            },
            0 + line.measuredWidth,
            getDp(24).let {
                title.bottom + it
            } + line.measuredHeight
        )
        // Begins at the divider's bottom; adding the height from onMeasure makes it end at
        // measuredHeight minus the bar height, exactly where the bar begins.
        content.layout(
            0,
            line.bottom,
            0 + content.measuredWidth,
            line.bottom + content.measuredHeight
        )
        // Pinned to the bottom edge at its own measured width, starting from the left.
        function.layout(
            0,
            measuredHeight - function.measuredHeight,
            0 + function.measuredWidth,
            measuredHeight
        )
    }
}
