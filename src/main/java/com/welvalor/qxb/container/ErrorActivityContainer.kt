/*
 * Lays out a full screen by hand: the children are created lazily, added in a fixed order in init,
 * measured in onMeasure and placed at absolute coordinates in onLayout. From top to bottom come
 * the status bar, a centred title with the back arrow beside it, a divider, a row of three
 * selectors, a second divider, and the refresh list anchored to the bottom with the empty view
 * near its top. The list's height is what remains after subtracting the header pieces and gaps, so
 * the 24dp and 18dp gaps in onMeasure must match those in onLayout.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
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

class ErrorActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).apply {
            // The title text is picked once, when init first touches the lazy property, so later
            // changes to userGradeSelected do not update it.
            setTitle(if (userGradeSelected?.des == "驾考") "图标" else "易错专辑")
        }
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val grade by lazy {
        ItemSelectView6(context).apply {
            name.text = "全部年级"
        }
    }

    val subject by lazy {
        ItemSelectView6(context).apply {
            name.text = "全部科目"
        }
    }

    val edition by lazy {
        ItemSelectView6(context).apply {
            name.text = "教材版本"
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            clipToPadding = false
            setPadding(0, 6.dp, 0, 40.dp)
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // This makes content a child of the SwipeRefreshLayout rather than of this container,
            // and creating refresh also creates content.
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无专辑"
            // INVISIBLE rather than GONE, so the view is still measured and laid out; outside code
            // switches its visibility.
            visibility = View.INVISIBLE
        }
    }

    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    /**
     * The order of addView sets the drawing order, so views added later, such as refresh and
     * empty, draw on top of earlier ones.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line2)
        addView(line)
        addView(grade)
        addView(subject)
        addView(edition)
        addView(refresh)
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes are assigned before measureChildren so they count in this same pass; both
        // dividers span the measured width.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 4.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        // This measures refresh with the parent's specs first; it is measured again below with its
        // computed height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The driving-test grade hides the grade/subject/edition row, so its height is not reserved
        if (userGradeSelected?.des == "驾考") {
            // With no selector row subtracted, the list's top lands at line2.bottom plus the
            // second divider's height, so refresh, added later, covers the selector row.
            measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
        } else {
            // Example: height 800px, status 24, title 30, dividers 4 each, row 40, 1dp = 1px gives
            // 800-24-30-4-4-40-36-48 = 614, whose top is exactly line.bottom.
            measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - grade.measuredHeight - 18.dp - 18.dp - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val top = statusBar.bottom + 24.dp
        val bottom = top + title.measuredHeight
        val left = (measuredWidth - title.measuredWidth) / 2
        val right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centres the back arrow vertically on the title; 38dp from the left edge.
        val t2 = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val b2 = t2 + back.measuredHeight
        val l2 = 38.dp
        val r2 = l2 + back.measuredWidth
        back.layout(l2, t2, r2, b2)
        val top2 = title.bottom + 24.dp
        val bottom2 = top2 + line2.measuredHeight
        val right2 = 0 + line2.measuredWidth
        line2.layout(0, top2, right2, bottom2)
        val top3 = line2.bottom + 18.dp
        val bottom3 = top3 + grade.measuredHeight
        val l3 = 50.dp
        val r3 = l3 + grade.measuredWidth
        grade.layout(l3, top3, r3, bottom3)
        // Subject is centred, grade sits 50dp from the left edge and edition 50dp from the right,
        // all sharing top3.
        val l4 = (measuredWidth - subject.measuredWidth) / 2
        val r4 = l4 + subject.measuredWidth
        subject.layout(l4, top3, r4, bottom3)
        val r5 = measuredWidth - 50.dp
        val l5 = r5 - edition.measuredWidth
        edition.layout(l5, top3, r5, bottom3)
        val top4 = grade.bottom + 18.dp
        val bottom5 = top4 + line.measuredHeight
        val right6 = 0 + line.measuredWidth
        line.layout(0, top4, right6, bottom5)
        val b3 = measuredHeight
        // Refresh is anchored to the bottom edge, so its top comes from the height onMeasure gave
        // it.
        val t3 = b3 - refresh.measuredHeight
        val r6 = 0 + refresh.measuredWidth
        refresh.layout(0, t3, r6, b3)
        // The empty view sits 44dp below the list's top and spans its own measured width from x =
        // 0.
        val top5 = refresh.top + 44.dp
        val bottom6 = top5 + empty.measuredHeight
        val right7 = 0 + empty.measuredWidth
        empty.layout(0, top5, right7, bottom6)
    }
}
