/*
 * Builds a formula-list screen as a hand-laid-out view group with a status-bar spacer, a centered
 * title with a back button, two selectors between dividers, and a pull-to-refresh list with an
 * empty view over it. Each child is a lazy property first touched by the addView calls in init, so
 * all exist once construction ends. onMeasure sizes the children, then re-measures the refresh
 * container to fill the height left under the header; onLayout stacks the children downward with
 * fixed dp gaps and pins the list to the bottom edge.
 */
package com.welvalor.wrongbook.word.practice.formula

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.practice.view.ItemSelectView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    /**
     * The text is chosen once, when init first reads this property, so a later change of
     * userGradeSelected does not retitle an existing view.
     */
    private val title by lazy { AppCompatTextView(context).setTitle(if (userGradeSelected?.des == "驾考") "易错题" else "常用公式") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val education by lazy { ItemSelectView(context).also { it.name.text = "全部阶段" } }
    val subject by lazy { ItemSelectView(context).also { it.name.text = "全部科目" } }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 6.dp, 0, 40.dp)
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }
    /**
     * Invisible rather than gone, so it is still measured and laid out, and only its visibility
     * needs flipping to show the message.
     */
    val empty by lazy { EmptyView(context).also { it.des.text = "暂无公式"; it.isInvisible = true } }
    private val line2 by lazy { View(context).also { it.setBackgroundColor(0xFFF3F3F3.toInt()) } }
    val line by lazy { View(context).also { it.setBackgroundColor(0xFFF3F3F3.toInt()) } }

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
        // This must run first because it sets measuredWidth and measuredHeight, which the divider
        // widths and the list height below read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 4.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        // Children are measured before the refresh height is worked out because that sum reads
        // their measured heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // For the driving-test grade the list height leaves out the filter row
        if (userGradeSelected?.des == "驾考") measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
        else measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - education.measuredHeight - 18.dp - 18.dp - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + 24.dp
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centers the back button vertically on the title row.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        top = title.bottom + 24.dp
        bottom = top + line2.measuredHeight
        right = 0 + line2.measuredWidth
        line2.layout(0, top, right, bottom)
        top = line2.bottom + 18.dp
        bottom = top + education.measuredHeight
        left = 118.dp
        right = left + education.measuredWidth
        education.layout(left, top, right, bottom)
        // subject mirrors education, with its right edge 118dp in from the right.
        right = measuredWidth - 118.dp
        left = right - subject.measuredWidth
        subject.layout(left, top, right, bottom)
        top = education.bottom + 18.dp
        bottom = top + line.measuredHeight
        right = 0 + line.measuredWidth
        line.layout(0, top, right, bottom)
        // The list is anchored to the bottom, so its top follows only the measured height. With
        // one pixel per dp, height 800, statusBar 24, title 20, dividers 4 each and education 30,
        // the list is 634 tall, or 700 for the 驾考 grade. In that case its top rises over the
        // selectors, and it draws above them because it was added later.
        top = measuredHeight - refresh.measuredHeight
        bottom = measuredHeight
        right = 0 + refresh.measuredWidth
        refresh.layout(0, top, right, bottom)
        // The empty view sits 44dp below the list's top and starts at x 0.
        top = refresh.top + 44.dp
        bottom = top + empty.measuredHeight
        right = 0 + empty.measuredWidth
        empty.layout(0, top, right, bottom)
    }
}
