/*
 * Builds a full-screen delete screen by hand-placing its children: a white header with a status
 * bar spacer, a centred title and a back arrow, a row of four filter items just above an 8dp
 * divider, a pull-to-refresh list filling the middle, and a bottom bar with a select-all label and
 * a rounded button. Every child is created lazily and added in init, so all exist before the first
 * measure. onMeasure gives some children fixed sizes, measures everything, then re-measures the
 * header background and the list using the heights it has just measured. onLayout then stacks the
 * children from the top down and anchors the bottom bar to the container's bottom edge.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemSelectView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class DeleteActivityContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    val title by lazy { AppCompatTextView(context).setTitle("删除试卷") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }

    val date by lazy {
        ItemSelectView(context).apply {
            name.text = "生成时间"
        }
    }

    val subject by lazy {
        ItemSelectView(context).apply {
            name.text = "科目"
        }
    }

    val state by lazy {
        ItemSelectView(context).apply {
            name.text = "批改状态"
        }
    }

    val mode by lazy {
        ItemSelectView(context).apply {
            name.text = "组卷方式"
        }
    }

    /**
     * clipToPadding = false with a 50dp bottom padding lets the last rows scroll up past the
     * bottom padding while items still draw into it.
     */
    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }

    /**
     * The list is a child of the refresh layout, not of this container, so it is only measured and
     * placed through refresh.
     */
    val refresh by lazy{
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    val select by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF055FFD.toInt())
            gravity = Gravity.CENTER_VERTICAL
            10.dp.let { setPadding(it, it, it, it) }
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.selector_radio_button, null)
            if (drawable != null) {
                compoundDrawablePadding = 20.dp
                // setCompoundDrawables uses the drawable's own bounds, so they must be set first;
                // here they are 28dp square, shifted down 1dp.
                drawable.setBounds(
                    0, 1.dp,
                    28.dp, 29.dp
                )
                setCompoundDrawables(
                    drawable,
                    null, null, null
                )
            }
            text = "全选"
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "批量删除"
        }
    }

    /**
     * The order of addView is the drawing order, so titleBackground, added first, is drawn behind
     * the status bar, title and back arrow.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(date)
        addView(subject)
        addView(state)
        addView(mode)
        addView(refresh)
        addView(select)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure records this container's own size, which the measuredWidth and
        // measuredHeight reads below depend on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 8.dp)
        button.setLayoutParams(360.dp, 88.dp)
        // This first pass measures every child, so statusBar and title have measured heights
        // before the two children below are re-measured with sizes built from them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The header background runs from the top to 24dp below the title, because the title sits
        // 24dp under the status bar.
        measureChild(
            titleBackground
                .setLayoutParams(
                    measuredWidth,
                    statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
                ),
            widthMeasureSpec, heightMeasureSpec
        )
        // Height left after the header and a 116dp bottom bar; at density 1, with height 2000,
        // status bar 60 and title 50: 2000-60-50-8-116-24-72 = 1670, so the list spans 214 to
        // 1884.
        measureChild(
            refresh
                .setLayoutParams(
                    measuredWidth,
                    measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 116.dp - 24.dp - 72.dp
                ),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var temp = statusBar.bottom + 24.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            temp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            title.measuredHeight + temp
        )
        // Centres the back arrow vertically on the title.
        temp = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(38.dp, temp, 38.dp + back.measuredWidth, temp + back.measuredHeight)
        titleBackground
            .layout(0, 0, 0 + titleBackground.measuredWidth, 0 + titleBackground.measuredHeight)
        temp = title.bottom + 72.dp
        line.layout(0.dp, temp, 0.dp + line.measuredWidth, temp + line.measuredHeight)
        // The filter row sits in the 72dp gap under the title, its bottom 6dp above the divider.
        temp = line.top - 6.dp - date.measuredHeight
        date.layout(12.dp, temp, 12.dp + date.measuredWidth, temp + date.measuredHeight)
        // The filter items share the row's top and bottom, taken from the date item
        subject.layout(
            (12.dp + date.measuredWidth),
            temp,
            (12.dp + date.measuredWidth) + subject.measuredWidth,
            temp + date.measuredHeight
        )
        // Each filter item starts where the previous one ends, so the row's x offsets add up from
        // 12dp.
        state.layout(
            ((12.dp + date.measuredWidth) + subject.measuredWidth),
            temp,
            ((12.dp + date.measuredWidth) + subject.measuredWidth) + state.measuredWidth,
            temp + date.measuredHeight
        )
        mode.layout(
            (((12.dp + date.measuredWidth) + subject.measuredWidth) + state.measuredWidth),
            temp,
            (((12.dp + date.measuredWidth) + subject.measuredWidth) + state.measuredWidth) + mode.measuredWidth,
            temp + date.measuredHeight
        )
        // The list starts right under the divider, matching the header heights taken off in
        // onMeasure.
        temp = line.bottom
        refresh
            .layout(0, temp, 0 + refresh.measuredWidth, temp + refresh.measuredHeight)
        // The button is anchored 14dp above the bottom and 40dp from the right edge, inside the
        // 116dp left below the list.
        temp = measuredHeight - 14.dp - button.measuredHeight
        button.layout(
            measuredWidth - 40.dp - button.measuredWidth,
            temp,
            measuredWidth - 40.dp,
            temp + button.measuredHeight
        )
        // The select-all label is centred vertically on the button and placed 56dp from the left
        // edge.
        temp = button.top + (button.measuredHeight - select.measuredHeight) / 2
        select.layout(
            56.dp,
            temp,
            56.dp + select.measuredWidth,
            temp + select.measuredHeight
        )
    }
}
