/*
 * Builds a question-selection screen entirely in code as one custom ViewGroup. The header holds a
 * status-bar spacer, a centred title and a back icon. Below it are a row of four filter items, a
 * pull-to-refresh list with an empty placeholder, and a bottom bar with a select-all icon, its
 * label and a count button. Children are created lazily and added once in init, sized in onMeasure
 * and placed at absolute pixel positions in onLayout, which reads the measured sizes. The global
 * reviewMode flag narrows the gap under the title from 84dp to 24dp, skips laying out the filter
 * row and gives the list that 60dp.
 */
package com.welvalor.wrongbook.book.select

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.book.problem.view.ItemSelectView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    private val title by lazy { AppCompatTextView(context).setTitle("选题打印") }
    val back by lazy { AppCompatImageView(context).also { it.setImageResource(R.mipmap.ic_core_back);it.setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp()) } }

    val date by lazy { ItemSelectView(context).also { it.name.text = "生成时间" } }
    val mastery by lazy { ItemSelectView(context).also { it.name.text = "掌握程度" } }
    val source by lazy { ItemSelectView(context).also { it.name.text = "错题来源" } }
    /**
     * INVISIBLE rather than GONE keeps the arrow's space, so this item still measures like the
     * other three.
     */
    val more by lazy { ItemSelectView(context).also { it.name.text = "更多筛选";it.arrow.visibility = View.INVISIBLE } }

    val content by lazy {
        RecyclerView(context).also {
            it.overScrollMode = OVER_SCROLL_NEVER
            it.layoutManager = LinearLayoutManager(context)
            // With clipping off and 50dp of bottom padding, the last rows can scroll up past the
            // padding instead of being cut off at the list's edge.
            it.clipToPadding = false
            it.setPadding(0, 0, 0, 50.getDp())
            it.setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    /**
     * The list is a child of the refresh layout, not of this container, so it is only measured and
     * laid out through refresh.
     */
    val refresh by lazy { SwipeRefreshLayout(context).also { it.addView(content);it.setColorSchemeColors(0xff296cd6.toInt()) } }

    val empty by lazy { EmptyView(context).also { it.des.text = "暂无错题";it.visibility = View.INVISIBLE } }

    val line2 by lazy { View(context).also { it.setBackgroundColor(0xfff3f3f3.toInt()) } }
    val allSelector by lazy {
        AppCompatImageView(context).also { it.setImageResource(R.drawable.ic_core_circle_point_selector);it.setPadding(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp()) }
    }

    val allDes by lazy { AppCompatTextView(context).also { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp());it.setTextColor(0xff296cd6.toInt());it.text = "全选" } }

    val button by lazy {
        TextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            it.setTextColor(0xffffffff.toInt())
            it.backgroundPaint.color = 0xff296cd6.toInt()
            it.setRadii(44f.getDp())
            it.gravity = Gravity.CENTER
            it.text = "已选题目（0）"
        }
    }

    /**
     * Add order is draw order: empty is drawn over the list and line2 over the list's top edge.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fixed sizes are set before measureChildren so that they apply. Children without
        // params here keep the default WRAP_CONTENT params that addView gives them.
        back.setLayoutParams(48.getDp(), 46.getDp())
        line2.setLayoutParams(measuredWidth, 12.getDp())
        allSelector.setLayoutParams(46.getDp(), 46.getDp())

        button.setLayoutParams(360.getDp(), 88.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        refresh.setLayoutParams(measuredWidth, if (reviewMode) measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.getDp() - 14.getDp() - 24.getDp() - 24.getDp() else measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.getDp() - 14.getDp() - 84.getDp() - 24.getDp())
        // Refresh is measured again because measureChildren above used its old params before this
        // height was known.
        measureChild(refresh, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val t1 = statusBar.bottom + 24.getDp()
        title.layout((measuredWidth - title.measuredWidth) / 2, t1, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, t1 + title.measuredHeight)

        val t2 = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(38.getDp(), t2, 38.getDp() + back.measuredWidth, t2 + back.measuredHeight)

        // Refresh starts 84dp below the title outside review mode, which leaves a band for the
        // filter row.
        val t3 = if (reviewMode) title.bottom + 24.getDp() else title.bottom + 84.getDp()
        refresh.layout(0, t3, refresh.measuredWidth, t3 + refresh.measuredHeight)

        if (!reviewMode) {
            // Centres the filter row in that band. An 84dp gap with 40dp items gives t4 =
            // title.bottom + 22dp. All four items reuse date's height so they share one row.
            val t4 = title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2
            date.layout(12.getDp(), t4, 12.getDp() + date.measuredWidth, t4 + date.measuredHeight)
            mastery.layout(date.right, t4, date.right + mastery.measuredWidth, t4 + date.measuredHeight)
            source.layout(mastery.right, t4, mastery.right + source.measuredWidth, t4 + date.measuredHeight)
            more.layout(source.right, t4, source.right + more.measuredWidth, t4 + date.measuredHeight)
        }

        // The empty placeholder sits 44dp below the list's top and keeps its own measured width.
        empty.layout(0, refresh.top + 44.getDp(), empty.measuredWidth, refresh.top + 44.getDp() + empty.measuredHeight)

        // The grey strip overlays the top of the refresh area rather than sitting below it.
        line2.layout(0, refresh.top, line2.measuredWidth, refresh.top + line2.measuredHeight)

        // Anchors the button 14dp above the bottom edge and 40dp in from the right edge.
        val b_t = measuredHeight - 14.getDp() - button.measuredHeight
        val b_l = measuredWidth - 40.getDp() - button.measuredWidth
        button.layout(b_l, b_t, b_l + button.measuredWidth, b_t + button.measuredHeight)

        // Vertically centres the 46dp selector on the 88dp button, so t_t = button.top + 21dp.
        val t_t = button.top + (button.measuredHeight - allSelector.measuredHeight) / 2
        allSelector.layout(56.getDp(), t_t, 56.getDp() + allSelector.measuredWidth, t_t + allSelector.measuredHeight)

        val t_t1 = button.top + (button.measuredHeight - allDes.measuredHeight) / 2
        // The label goes 10dp right of the selector and is centred on the button in the same way.
        allDes.layout(allSelector.right + 10.getDp(), t_t1, allSelector.right + 10.getDp() + allDes.measuredWidth, t_t1 + allDes.measuredHeight)
    }
}
