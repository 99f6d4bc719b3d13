/*
 * Builds the class-circle screen by hand as a custom ViewGroup. A status-bar spacer and a centred
 * title with back and add icons sit on a white band, and a pull-to-refresh list fills the rest.
 * Children are created lazily, but init adds them all at construction. onMeasure gives the icons
 * fixed sizes, then works out the band and list heights from the status bar and title. onLayout
 * stacks the views using those measured sizes.
 */
package com.welvalor.wrongbook.mine.cls

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    init { setBackgroundColor(0xfff0f0f0.toInt()) }
    val statusBar by lazy { View(context) }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff000000.toInt())
            text = "我的班级圈"
        }
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val add by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_mine_class_add)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    private val titleBackground by lazy { View(context).apply { setBackgroundColor(0xffffffff.toInt()) } }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            isClipToPadding = false
            // Because clipToPadding is off, items scroll through the 50dp bottom padding, and the
            // last item can still rise clear of the bottom edge.
            setPadding(0, 0, 0, 50.dp)
        }
    }
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // The list is put inside the refresh layout so the swipe gesture wraps it.
            addView(content)
            setColorSchemeColors(0xff296cd6.toInt())
        }
    }

    /**
     * The order of adding sets the draw order. titleBackground is added first so it sits behind
     * the status bar, icons and title.
     */
    init {
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(add)
        addView(title)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fixed sizes must be set before measureChildren, or the icons would be measured
        // with other params.
        back.setLayoutParams(48.dp, 46.dp)
        add.setLayoutParams(52.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Band height is the status bar plus the title plus 24dp above and 24dp below it. For
        // example, a 24dp bar and a 40dp title give 112dp.
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp), widthMeasureSpec, heightMeasureSpec)
        // The list gets the remaining height. With an 800dp container and a 112dp band, that is
        // 688dp.
        measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout((measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, statusBar.bottom + 24.dp + title.measuredHeight)
        // Back and add are centred vertically on the title. Back sits 38dp from the left edge and
        // add 30dp from the right.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)
        add.layout(measuredWidth - 30.dp - add.measuredWidth, title.top + (title.measuredHeight - add.measuredHeight) / 2, measuredWidth - 30.dp, title.top + (title.measuredHeight - add.measuredHeight) / 2 + add.measuredHeight)
        titleBackground.layout(0, 0, 0 + titleBackground.measuredWidth, 0 + titleBackground.measuredHeight)
        // title.bottom plus 24dp equals the band's bottom, so the list starts right under the
        // white band.
        refresh.layout(0, title.bottom + 24.dp, 0 + refresh.measuredWidth, title.bottom + 24.dp + refresh.measuredHeight)
    }
}
