/*
 * Builds one full screen as a hand-measured ViewGroup: a title row with a back icon, a row of four
 * filter items, a swipe-refresh list with an empty placeholder and a divider, and a bottom bar
 * with a select-all toggle and an action button. Every child is a lazy val, and init forces each
 * one by adding it, so all exist after construction. onMeasure fixes several child sizes, measures
 * everything, then re-measures the refresh container with the height left over. onLayout places
 * children with absolute offsets that chain from the status bar, title, refresh top and bottom
 * button. Most children are public, so other code reads and changes them directly.
 */
package com.welvalor.wrongbook.book.label

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.book.problem.view.ItemSelectView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.EmptyView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {
    /**
     * Laid out across the full width at the top; every other vertical position in the title area
     * descends from its bottom edge.
     */
    val statusBar: View by lazy {
        View(context)
    }

    private val title: TextView by lazy {
        // run rather than apply, so the field holds whatever setTitle returns, which must
        // therefore be a TextView.
        AppCompatTextView(context).run { setTitle("打标签") }
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            // The padding sits inside the fixed 48 by 46 dp size set in onMeasure, shrinking the
            // icon within a larger touch area.
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val date: ItemSelectView by lazy {
        ItemSelectView(context).apply {
            name.text = "生成时间"
        }
    }

    val mastery: ItemSelectView by lazy {
        ItemSelectView(context).apply {
            name.text = "掌握程度"
        }
    }

    val source: ItemSelectView by lazy {
        ItemSelectView(context).apply {
            name.text = "错题来源"
        }
    }

    val more: ItemSelectView by lazy {
        ItemSelectView(context).apply {
            name.text = "更多筛选"
            // INVISIBLE rather than GONE keeps the arrow's space reserved inside the item.
            arrow.visibility = View.INVISIBLE
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // With clipping off, rows can scroll through the 50 dp bottom padding instead of being
            // cut at the padded edge.
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val refresh: SwipeRefreshLayout by lazy {
        SwipeRefreshLayout(context).apply {
            // The list lives inside refresh, so only refresh is sized and placed by this
            // container.
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    val empty: EmptyView by lazy {
        EmptyView(context).apply {
            des.text = "暂无错题"
            // Starts hidden; INVISIBLE views are still measured and laid out, so it is already in
            // place 44 dp below the list top when shown.
            visibility = View.INVISIBLE
        }
    }

    /**
     * Divider 12 dp tall, placed over the top edge of the refresh area.
     */
    val line2: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val allSelector: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val allDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
            setText("全选")
        }
    }

    val button: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            setText("打标签（0）")
        }
    }

    /**
     * Add order is drawing order: empty and line2 come after refresh, so both draw on top of the
     * list.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(refresh)
        addView(empty)

        addView(date)
        addView(mastery)
        addView(source)
        addView(more)

        addView(line2)

        addView(allSelector)
        addView(allDes)
        addView(button)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default ViewGroup measure takes the size from the specs, so the container fills the
        // space it is given.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes are set before measureChildren so these children measure to them.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 12.dp)
        allSelector.setLayoutParams(46.dp, 46.dp)

        button.setLayoutParams(360.dp, 88.dp)

        // Measures all children first because the refresh height below depends on the measured
        // heights of the status bar, title, button and line2; refresh is then measured again with
        // exact size params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Subtracted gaps match onLayout: 24 dp above the title, 84 dp between the title and the
        // list, 14 dp under the button, and 14 dp more, which leaves line2's height plus 14 dp
        // between list bottom and button top. Example in dp: height 1000, status 24, title 40,
        // button 88, line2 12 gives 1000 - 24 - 40 - 88 - 12 - 136 = 700.
        measureChild(
            refresh.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 84.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.run {
            // Centred horizontally, 24 dp below the status bar.
            layout(
                (this@Container.measuredWidth - measuredWidth) / 2,
                statusBar.bottom + 24.dp,
                (this@Container.measuredWidth - measuredWidth) / 2 + measuredWidth,
                statusBar.bottom + 24.dp + measuredHeight
            )
        }
        back.run {
            // Vertically centred on the title; with a 46 dp icon beside a 40 dp title the offset
            // is -3 dp, so the icon reaches 3 dp above it.
            layout(
                38.dp,
                title.top + (title.measuredHeight - measuredHeight) / 2,
                38.dp + measuredWidth,
                title.top + (title.measuredHeight - measuredHeight) / 2 + measuredHeight
            )
        }
        refresh.run {
            // Starts 84 dp below the title; that band holds the filter row.
            layout(0, title.bottom + 84.dp, measuredWidth, title.bottom + 84.dp + measuredHeight)
        }
        date.run {
            // Vertically centred in the 84 dp band: a 40 dp item gets top = title.bottom + 22 dp.
            layout(
                12.dp,
                title.bottom + (refresh.top - title.bottom - measuredHeight) / 2,
                12.dp + measuredWidth,
                title.bottom + (refresh.top - title.bottom - measuredHeight) / 2 + measuredHeight
            )
        }
        mastery.run {
            // The next items chain right edge to left edge and copy date's top and bottom, so all
            // four share date's height; nothing wraps if their widths exceed the row.
            layout(
                date.right,
                date.top,
                date.right + measuredWidth,
                date.bottom
            )
        }
        source.run {
            layout(
                mastery.right,
                date.top,
                mastery.right + measuredWidth,
                date.bottom
            )
        }
        more.run {
            layout(
                source.right,
                date.top,
                source.right + measuredWidth,
                date.bottom
            )
        }
        empty.run {
            // Drawn over the list, 44 dp below its top.
            layout(0, refresh.top + 44.dp, measuredWidth, refresh.top + 44.dp + measuredHeight)
        }
        line2.run {
            // Covers the top 12 dp of the refresh area rather than sitting above it.
            layout(0, refresh.top, measuredWidth, refresh.top + measuredHeight)
        }

        button.run {
            // Right-aligned 40 dp from the edge and 14 dp above the bottom.
            layout(
                this@Container.measuredWidth - 40.dp - measuredWidth,
                this@Container.measuredHeight - 14.dp - measuredHeight,
                this@Container.measuredWidth - 40.dp,
                this@Container.measuredHeight - 14.dp
            )
        }

        allSelector.run {
            // Centred on the button: 88 dp button and 46 dp icon give a 21 dp offset.
            layout(
                56.dp,
                button.top + (button.measuredHeight - measuredHeight) / 2,
                56.dp + measuredWidth,
                button.top + (button.measuredHeight - measuredHeight) / 2 + measuredHeight
            )
        }
        allDes.run {
            // Placed 10 dp right of the toggle, centred on the button the same way.
            layout(
                allSelector.right + 10.dp,
                button.top + (button.measuredHeight - measuredHeight) / 2,
                allSelector.right + 10.dp + measuredWidth,
                button.top + (button.measuredHeight - measuredHeight) / 2 + measuredHeight
            )
        }
    }
}
