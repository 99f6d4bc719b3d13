/*
 * A white ViewGroup with the same bottom-up layout as the four-selector container: a list pinned
 * to the bottom, a 4dp divider on its top and three filter selectors 16dp above the divider. It
 * adds a title on the selector row and a rounded delete button centred 80dp above the bottom. The
 * selectors start INVISIBLE, so they still take up space and set the row height that the title and
 * list height depend on. In reviewMode the list fills the whole height and everything above it
 * lands above the top edge.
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

class PaperFragmentContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val grade by lazy {
        ItemSelectView3(context).apply {
            // INVISIBLE, not GONE, so measureChildren still sizes it and the row height stays
            // reserved.
            visibility = INVISIBLE
            name.text = "全部年级"
        }
    }
    val subject by lazy {
        ItemSelectView3(context).apply {
            visibility = INVISIBLE
            name.text = "全部科目"
        }
    }
    val date by lazy {
        ItemSelectView3(context).apply {
            visibility = INVISIBLE
            name.text = "导入时间"
        }
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF333333.toInt())
            gravity = Gravity.CENTER
            text = "当前位置：我的资源"
        }
    }
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }
    val scroll by lazy { MySwipeRefreshLayout(context) }
    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无资源"
            visibility = INVISIBLE
        }
    }
    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.setColor(0xFF055FFD.toInt())
            setRadii(36f.dp)
            gravity = Gravity.CENTER
            text = "删除试卷"
            // GONE views are skipped by measureChildren, so the button keeps a zero measured size
            // until it is made visible and measured again.
            visibility = GONE
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(grade)
        addView(subject)
        addView(date)

        addView(empty)
        addView(scroll)
        addView(line)
        addView(button)
        // Added last so it draws on top of the selectors, which share its row and start at 12dp
        // against its 36dp.
        addView(title)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        line.setLayoutParams(measuredWidth, 4.dp)

        // A fixed 580dp width; on a container narrower than that, buttonLeft below turns negative.
        button.setLayoutParams(580.dp, 72.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Uses the hidden grade selector's measured height to leave room for the row; e.g. at 1px
        // per dp, 1000 - 60 - 4 - 16 - 16 = 904.
        val height = if (reviewMode) measuredHeight
        else measuredHeight - grade.measuredHeight - line.measuredHeight - 16.dp - 16.dp
        measureChild(scroll.setLayoutParams(measuredWidth, height), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        scroll.layout(0, measuredHeight - scroll.measuredHeight, 0 + scroll.measuredWidth, measuredHeight)

        val emptyTop = scroll.top + 44.dp
        empty.layout(0, emptyTop, 0 + empty.measuredWidth, emptyTop + empty.measuredHeight)

        line.layout(0, scroll.top - line.measuredHeight, 0 + line.measuredWidth, scroll.top)

        val gradeBottom = line.top - 16.dp
        val gradeTop = gradeBottom - grade.measuredHeight
        val gradeLeft = 12.dp
        grade.layout(gradeLeft, gradeTop, gradeLeft + grade.measuredWidth, gradeBottom)
        subject.layout(grade.right, gradeTop, grade.right + subject.measuredWidth, gradeBottom)
        date.layout(subject.right, gradeTop, subject.right + date.measuredWidth, gradeBottom)

        // The button floats over the bottom of the list, since the list also ends at
        // measuredHeight.
        val buttonBottom = measuredHeight - 80.dp
        val buttonTop = buttonBottom - button.measuredHeight
        // Centres horizontally; e.g. width 720 and button 580 gives a left edge of 70.
        val buttonLeft = (measuredWidth - button.measuredWidth) / 2
        button.layout(buttonLeft, buttonTop, buttonLeft + button.measuredWidth, buttonBottom)

        // Centres the title vertically on the grade selector's row, so it follows that row even
        // while the selectors are hidden.
        val titleTop = grade.top + (grade.measuredHeight - title.measuredHeight) / 2
        val titleLeft = 36.dp
        title.layout(titleLeft, titleTop, titleLeft + title.measuredWidth, titleTop + title.measuredHeight)
    }
}
