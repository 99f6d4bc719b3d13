/*
 * Builds a screen by hand: a status bar, a centered title with a back arrow, a divider, two
 * selectors, a second divider, a pull-to-refresh list, and an empty-state view shown over the
 * list. All children are lazily created and attached in init. onMeasure measures every child, then
 * measures the refresh view again with a height that fills the space left under the header rows.
 * onLayout stacks the header from the top and pins the refresh view to the bottom edge, so its top
 * meets the header only when the two calculations agree.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView6
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class TipsActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val statusBar: View by lazy { View(context) }
    private val title: TextView by lazy { AppCompatTextView(context).setTitle("学霸秘籍") }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val education: ItemSelectView6 by lazy {
        ItemSelectView6(context).apply {
            name.text = "全部阶段"
        }
    }
    val subject: ItemSelectView6 by lazy {
        ItemSelectView6(context).apply {
            name.text = "全部科目"
        }
    }
    /**
     * clipToPadding is false, so rows scroll through the 6dp top and 40dp bottom padding instead
     * of being clipped at it.
     */
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            clipToPadding = false
            setPadding(0, 6.dp, 0, 40.dp)
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }
    val refresh: SwipeRefreshLayout by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }
    /**
     * Starts INVISIBLE rather than GONE, so it is still measured and laid out before anything
     * makes it visible.
     */
    val empty: EmptyView by lazy {
        EmptyView(context).apply {
            des.text = "暂无公式"
            visibility = View.INVISIBLE
        }
    }
    private val line2: View by lazy { View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) } }
    val line: View by lazy { View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) } }

    /**
     * Add order is draw order: empty, added last, draws above every other child.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line2)
        addView(line)
        addView(education)
        addView(subject)
        addView(refresh)
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so measuredWidth and measuredHeight hold this view's size, which the divider
        // widths and the refresh height below depend on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These sizes are set before measureChildren, so the measurement pass that follows sees
        // them.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 4.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // When des is "驾考", the selector row is left out of the height sum. The refresh view's top
        // then sits one divider height below line2, over the selectors' area, and it draws above
        // them because it is added after them.
        if (userGradeSelected?.des == "驾考") {
            refresh.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - 24.dp - 24.dp
            ).also { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        } else {
            // The height subtracts every header row and its margins, so the bottom-pinned list
            // begins exactly at line.bottom, which is line2.bottom + 18dp + education height +
            // 18dp + line height.
            refresh.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - education.measuredHeight - 18.dp - 18.dp - 24.dp - 24.dp
            ).also { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.apply {
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            // Centers the title horizontally using the two measured widths.
            val left = (this@TipsActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            // Centers back vertically on the title: a 30px title and a 46px back put back.top 8px
            // above title.top.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        line2.apply {
            val top = title.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        education.apply {
            val top = line2.bottom + 18.dp
            val bottom = top + measuredHeight
            val left = 118.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        subject.apply {
            val top = line2.bottom + 18.dp
            // Uses education's height, so both selectors share one row height whatever subject
            // measured.
            val bottom = top + education.measuredHeight
            val right = this@TipsActivityContainer.measuredWidth - 118.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        line.apply {
            val top = education.bottom + 18.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        refresh.apply {
            // The top is taken from the bottom edge, not from line.bottom, so the list always
            // fills the bottom of the container.
            val top = this@TipsActivityContainer.measuredHeight - refresh.measuredHeight
            val bottom = this@TipsActivityContainer.measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        empty.apply {
            // Sits 44dp below the list's top and is added last, so it draws over the list.
            val top = refresh.top + 44.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
