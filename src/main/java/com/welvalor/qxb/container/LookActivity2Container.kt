/*
 * Builds a screen by hand: a white header band with a centered title, a back icon on the left and
 * a delete icon on the right, then a row of four filter items, a grey divider, and a
 * pull-to-refresh list filling the rest. Each child is a lazy property, but init adds them all, so
 * they are created with the container. onMeasure fixes some sizes and measures every child. It
 * then sizes the header band and refresh area from the status bar and title heights, and onLayout
 * stacks everything top-down from those measurements.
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
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemSelectView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class LookActivity2Container constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle("查看试卷") }
    val back: AppCompatImageView by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.icon_arrow_left_black)
        setPadding(16.dp,8.dp,16.dp,8.dp)
    } }
    val delete:AppCompatImageView by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_core_delete)
        setPadding(10.dp)
    } }
    private val titleBackground: View by lazy { View(context).apply {
        setBackgroundColor(Color.WHITE)
    } }
    val line:View by lazy { View(context).apply { setBackgroundColor(0xFFE0E0E0.toInt()) } }
    val date: ItemSelectView by lazy { ItemSelectView(context).apply {
        name.text = "生成时间"
    } }
    val subject:ItemSelectView by lazy { ItemSelectView(context).apply {
        name.text = "科目"
    } }
    val state:ItemSelectView by lazy { ItemSelectView(context).apply {
        name.text = "批改状态"
    } }
    val mode:ItemSelectView by lazy { ItemSelectView(context).apply {
        name.text = "组卷方式"
    } }
    val content:RecyclerView by lazy { RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        // Turning clipToPadding off lets rows scroll into the 50dp bottom padding instead of
        // stopping at it.
        clipToPadding = false
        setPadding(0,0,0,50.dp)
    } }
    val refresh:SwipeRefreshLayout by lazy { SwipeRefreshLayout(context).apply {
        addView(content)
        setColorSchemeColors(0xFF296CD6.toInt())
    } }

    init {
        setBackgroundColor(Color.WHITE)
        // Added first so it is drawn beneath the status bar, icons and title that sit on top of
        // it.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(delete)
        addView(title)
        addView(line)
        addView(date)
        addView(subject)
        addView(state)
        addView(mode)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp,46.dp)
        delete.setLayoutParams(52.dp,52.dp)
        line.setLayoutParams(measuredWidth,8.dp)
        // This must run before the two size computations below, since they read the measured
        // heights of statusBar and title.
        measureChildren(widthMeasureSpec,heightMeasureSpec)
        // The header band covers the status bar and the title, with 24dp above and 24dp below the
        // title.
        titleBackground.setLayoutParams(measuredWidth,statusBar.measuredHeight+title.measuredHeight+24.dp+24.dp).also {
            measureChild(it,widthMeasureSpec,heightMeasureSpec)
        }
        refresh.setLayoutParams(measuredWidth,measuredHeight - statusBar.measuredHeight-title.measuredHeight-line.measuredHeight-24.dp-72.dp).also {
            measureChild(it,widthMeasureSpec,heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0,0,measuredWidth,statusBar.measuredHeight)
        title.run {
            layout((this@LookActivity2Container.measuredWidth-measuredWidth)/2,statusBar.bottom+24.dp,(this@LookActivity2Container.measuredWidth-measuredWidth)/2+measuredWidth,statusBar.bottom+24.dp+measuredHeight)
        }
        back.run {
            // The icon is vertically centered on the title, so a taller icon starts above the
            // title's top.
            layout(38.dp,title.top+(title.measuredHeight-measuredHeight)/2,38.dp+measuredWidth,title.top+(title.measuredHeight-measuredHeight)/2+measuredHeight)
        }

        delete.run {
            // The icon's right edge sits 30dp in from the container's right side.
            layout(this@LookActivity2Container.measuredWidth-30.dp-measuredWidth,title.top+(title.measuredHeight-measuredHeight)/2,this@LookActivity2Container.measuredWidth-30.dp,title.top+(title.measuredHeight-measuredHeight)/2+measuredHeight)
        }

        titleBackground.layout(0,0,titleBackground.measuredWidth,titleBackground.measuredHeight)
        line.run {
            // A 72dp gap below the title holds the filter row, and the line spans the full width
            // set in onMeasure.
            layout(0,title.bottom+72.dp,measuredWidth,title.bottom+72.dp+measuredHeight)
        }

        // the filter items sit in one row just above the line, all sharing the date item's top and bottom
        val type = line.top-6.dp-date.measuredHeight
        // Each later item starts where the previous one ends, with no check against the container
        // width.
        val WIDTH = 12.dp
        date.run {
            layout(WIDTH,type,WIDTH+measuredWidth,type+date.measuredHeight)
        }
        subject.run {
            layout(WIDTH+date.measuredWidth,type,WIDTH+date.measuredWidth+measuredWidth,type+date.measuredHeight)
        }
        state.run {
            layout(WIDTH+date.measuredWidth+subject.measuredWidth,type,WIDTH+date.measuredWidth+subject.measuredWidth+measuredWidth,type+date.measuredHeight)
        }
        mode.run {
            layout(
                WIDTH + date.measuredWidth + subject.measuredWidth + state.measuredWidth,
                type,
                WIDTH + date.measuredWidth + subject.measuredWidth + state.measuredWidth + measuredWidth,
                type + date.measuredHeight
            )
        }
        // This starts at the line's bottom and, with the height from onMeasure, reaches the
        // container's bottom.
        refresh.layout(0,line.bottom,refresh.measuredWidth,line.bottom+refresh.measuredHeight)
    }
}
