/*
 * Lays out a paper list page: a row of three filter selectors with a title centred on it, a
 * divider, a swipe-refresh area below, an empty-state view and a hidden delete button. Positions
 * are worked out from the bottom up. The refresh area is pinned to the bottom edge, and each piece
 * above it takes its place from the piece below. The global reviewMode flag lets the refresh area
 * take the full height.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView3
import com.welvalor.qxb.view.MySwipeRefreshLayout
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PaperFragment2Container(context: Context, attrs: AttributeSet? = null): ViewGroup(context, attrs) {

    val grade by lazy {
        ItemSelectView3(context).apply {
            visibility = View.INVISIBLE
            name.text = "全部年级"
        }
    }

    val subject by lazy {
        ItemSelectView3(context).apply {
            visibility = View.INVISIBLE
            name.text = "全部科目"
        }
    }

    val date by lazy {
        ItemSelectView3(context).apply {
            visibility = View.INVISIBLE
            name.text = "导入时间"
        }
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff333333.toInt())
            gravity = Gravity.CENTER
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val scroll by lazy { MySwipeRefreshLayout(context) }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无试卷"
            visibility = View.INVISIBLE
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff055ffd.toInt()
            setRadii(36f.dp)
            gravity = Gravity.CENTER
            text = "删除试卷"
            visibility = View.GONE
        }
    }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(grade)
        addView(subject)
        addView(date)
        addView(empty)
        // Added after empty, the refresh area draws over the empty view wherever the two overlap.
        addView(scroll)
        addView(line)
        addView(button)
        // Added last, the title draws above the filter row that it overlaps horizontally.
        addView(title)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        line.setLayoutParams(measuredWidth, 4.dp)
        button.setLayoutParams(580.dp, 72.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The refresh height is the container minus the filter row, the divider and 16dp above and
        // below the row: a 1000dp container with a 60dp row gives 1000 - 60 - 4 - 32 = 904dp. In
        // reviewMode it takes the whole height, which pushes the divider and filters above the top
        // edge.
        measureChild(scroll.setLayoutParams(measuredWidth, if (reviewMode) measuredHeight else measuredHeight - grade.measuredHeight - line.measuredHeight - 16.dp - 16.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Placed first because every later call reads its top, or tops and rights derived from it;
        // with the numbers above, its top is 96dp, the divider runs from 92 to 96dp and the row
        // from 16 to 76dp.
        scroll.layout(0, measuredHeight - scroll.measuredHeight, 0 + scroll.measuredWidth, measuredHeight)
        empty.layout(0, scroll.top + 44.dp, 0 + empty.measuredWidth, scroll.top + 44.dp + empty.measuredHeight)
        line.layout(0, scroll.top - line.measuredHeight, line.measuredWidth, scroll.top)
        grade.layout(12.dp, line.top - 16.dp - grade.measuredHeight, 12.dp + grade.measuredWidth, line.top - 16.dp)
        // subject and date reuse grade's measured height, so all three share one row box and sit
        // side by side starting at 12dp.
        subject.layout(grade.right, line.top - 16.dp - grade.measuredHeight, grade.right + subject.measuredWidth, line.top - 16.dp)
        date.layout(subject.right, line.top - 16.dp - grade.measuredHeight, subject.right + date.measuredWidth, line.top - 16.dp)
        // Centred horizontally with its bottom 80dp above the container's; because it was added
        // after the refresh area, it draws over the list when shown.
        button.layout((measuredWidth - button.measuredWidth) / 2, measuredHeight - 80.dp - button.measuredHeight, (measuredWidth - button.measuredWidth) / 2 + button.measuredWidth, measuredHeight - 80.dp)
        // Vertically centred on grade: a 60dp row and a 40dp title give an offset of (60 - 40) / 2
        // = 10dp.
        title.layout(36.dp, grade.top + (grade.measuredHeight - title.measuredHeight) / 2, 36.dp + title.measuredWidth, grade.top + (grade.measuredHeight - title.measuredHeight) / 2 + title.measuredHeight)
    }
}
