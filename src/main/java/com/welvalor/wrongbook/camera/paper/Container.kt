/*
 * Builds a full-screen page in code: a white header with a status bar strip and a title row, then
 * a pager, then the function bar pinned to the bottom. The title row has the back button on the
 * left, the switch on the right, and the title and count centred. Each child is created lazily but
 * added in init, so all of them exist before the first measure. onMeasure measures every child
 * first, then uses the status bar, title and function heights to size the header background and
 * the pager. onLayout stacks them with a 24dp gap above and below the title.
 */
package com.welvalor.wrongbook.camera.paper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.camera.paper.view.FunctionView
import com.welvalor.wrongbook.camera.paper.view.SwitchView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
            text = ""
        }
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }
    val switch by lazy {
        SwitchView(context)
    }
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
        }
    }
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val content by lazy {
        ViewPager2(context).apply {
            getChildAt(0).takeIf { child -> child is RecyclerView }?.overScrollMode =
                View.OVER_SCROLL_NEVER
        }
    }
    val function by lazy { FunctionView(context) }

    /**
     * Add order is drawing order, so the header background is added first and drawn beneath the
     * status bar, buttons and text.
     */
    init {
        setBackgroundColor(0xfff0f0f0.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(switch)
        addView(title)
        addView(count)
        addView(content)
        addView(function)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this view's own size from the specs; measuredWidth and measuredHeight below depend
        // on it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(getDp(48), getDp(46))
        switch.setLayoutParams(getDp(52), getDp(52))

        // Must run before the two derived sizes below, which read the status bar, title and
        // function heights; setLayoutParams returns the view, so each derived child is resized and
        // measured again in one call.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)
            ), widthMeasureSpec, heightMeasureSpec
        )
        // Pager height is what remains below the header and above the function bar; e.g. 2000 px
        // tall, status bar 60, title 80, function 200 and 24dp = 48 px gives 2000 - 60 - 80 - 200
        // - 48 - 48 = 1564.
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - getDp(
                    24
                ) - getDp(24)
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + getDp(24),
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + getDp(24) + title.measuredHeight
        )
        // Centred vertically on the title row; a 92 px button on an 80 px title starts 6 px above
        // the title's top.
        back.layout(
            getDp(38),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            getDp(38) + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        switch.layout(
            measuredWidth - getDp(20) - switch.measuredWidth,
            title.top + (title.measuredHeight - switch.measuredHeight) / 2,
            measuredWidth - getDp(20),
            title.top + (title.measuredHeight - switch.measuredHeight) / 2 + switch.measuredHeight
        )
        apply {
            // The count sits in the same centred spot as the title, so the two overlap on the
            // title row.
            count.layout(
                (measuredWidth - count.measuredWidth) / 2,
                title.top + (title.measuredHeight - count.measuredHeight) / 2,
                (measuredWidth - count.measuredWidth) / 2 + count.measuredWidth,
                title.top + (title.measuredHeight - count.measuredHeight) / 2 + count.measuredHeight
            )
        }

        titleBackground.layout(
            0, 0, 0 + titleBackground.measuredWidth, 0 + titleBackground.measuredHeight
        )
        // Starts 24dp below the title, which is exactly where the header background ends.
        content.layout(
            0,
            title.bottom + getDp(24),
            0 + content.measuredWidth,
            title.bottom + getDp(24) + content.measuredHeight
        )
        function.layout(
            0,
            measuredHeight - function.measuredHeight,
            0 + function.measuredWidth,
            measuredHeight - function.measuredHeight + function.measuredHeight
        )
    }
}
