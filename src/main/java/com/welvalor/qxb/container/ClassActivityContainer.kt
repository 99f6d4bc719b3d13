/*
 * Builds a class-circle screen entirely in code as a custom ViewGroup: a white header band holding
 * a status-bar spacer, a centred title, a back arrow on the left and an add icon on the right,
 * with a pull-to-refresh list filling the rest. onMeasure fixes the icon sizes, measures every
 * child, then derives the band and list heights from the status bar and title heights plus 24dp
 * above and below the title. onLayout then stacks the children top to bottom from those measured
 * sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ClassActivityContainer(context: Context, attr: AttributeSet? = null) : ViewGroup(context, attr) {

    /**
     * Has no size set here, so its height comes only from measureChildren; every header position
     * below is offset by it.
     */
    val statusBar by lazy { View(context) }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(Color.BLACK)
            text = "我的班级圈"
        }
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val add by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_mine_class_add)
            setPadding(10.dp)
        }
    }

    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
    }

    /**
     * Bottom padding with clipToPadding off lets the last row scroll clear of the bottom 50dp.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }

    /**
     * Only this wrapper is added to the container; the list is its child.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF055FFD.toInt())
        }
    }

    /**
     * Add order sets draw order, so titleBackground, added first, is painted behind the title and
     * icons.
     */
    init {
        setBackgroundColor(0xFFF0F0F0.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(add)
        addView(title)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        add.setLayoutParams(52.dp, 52.dp)
        // This pass uses whatever params the band and list had before; the two calls below
        // re-measure them with explicit sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Band height is status bar + title + 24dp + 24dp, e.g. 24px + 60px + 72px + 72px = 228px
        // at 3x density.
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp), widthMeasureSpec, heightMeasureSpec)
        // The list gets the remaining height, e.g. 2000 − 228 = 1772px, so band and list together
        // fill the container exactly.
        measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var _r = 0
        var _b = 0

        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centres the icon on the title row; a 138px icon on a 60px title gets −39px, sitting
        // above the title's top.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val addTop = title.top + (title.measuredHeight - add.measuredHeight) / 2
        val addBottom = addTop + add.measuredHeight
        val addRight = measuredWidth - 30.dp
        val addLeft = addRight - add.measuredWidth
        add.layout(addLeft, addTop, addRight, addBottom)

        _b = 0 + titleBackground.measuredHeight
        _r = 0 + titleBackground.measuredWidth
        titleBackground.layout(0, 0, _r, _b)

        // Equals the band's bottom edge, so the list starts right under the header.
        val refreshTop = title.bottom + 24.dp
        val refreshBottom = refreshTop + refresh.measuredHeight
        val refreshRight = 0 + refresh.measuredWidth
        refresh.layout(0, refreshTop, refreshRight, refreshBottom)
    }
}
