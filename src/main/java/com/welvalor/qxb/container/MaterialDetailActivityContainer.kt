/*
 * Builds a full screen in code: a header with a status bar area, a centred title with a trailing
 * arrow and a back button, a row of three selector views, and a pull-to-refresh list with an empty
 * placeholder and a divider. onMeasure gives most children fixed dp sizes and gives the refresh
 * layout whatever height is left. onLayout then places children from the top down. Because the
 * title is placed from statusBar.bottom and the selectors, empty view and divider are placed from
 * refresh.top, those views must be laid out after the ones they read.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView5
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Each child is a lazy property, but init adds every one, so all of them are created during
 * construction.
 */
class MaterialDetailActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    //Header
    val statusBar by lazy { View(context) }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(0xff333333.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            gravity = Gravity.CENTER
            // setCompoundDrawables draws the drawable with its current bounds, so they are set by
            // hand first; if the lookup returns null, the title shows no arrow.
            ResourcesCompat.getDrawable(resources, R.drawable.ic_book_paper_grade_arrow, null)?.let {
                compoundDrawablePadding = 16.dp
                it.setBounds(0, 0, 24.dp, 14.dp)
                setCompoundDrawables(null, null, it, null)
            }
        }
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    //Sub header
    val theme by lazy { ItemSelectView5(context).apply { name.text = "主题" } }
    val genre by lazy { ItemSelectView5(context).apply { name.text = "体裁" } }
    val custom by lazy { ItemSelectView5(context).apply { name.text = "自定义" } }
    //Content
    val content by lazy {
        RecyclerView(context).apply {
            setLayoutManager(LinearLayoutManager(context))
            // Together with the 50dp bottom padding, this lets the last rows scroll clear of the
            // bottom edge while items still draw into the padding area.
            clipToPadding = false
            updatePadding(bottom = 50.dp)
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }
    /**
     * The list's parent is this SwipeRefreshLayout, not the container, so only refresh is sized
     * and placed in onMeasure and onLayout.
     */
    val refresh by lazy { SwipeRefreshLayout(context).apply { addView(content);setColorSchemeColors(0xff296cd6.toInt()) } }
    /**
     * It starts invisible rather than gone, so it is still measured and laid out while hidden.
     */
    val empty by lazy { EmptyView(context).apply { des.text = "暂无错题";isInvisible = true } }
    //Line
    val line2 by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        // Added after refresh, so the empty view is drawn over the list.
        addView(refresh)
        addView(empty)
        addView(theme)
        addView(genre)
        addView(custom)
        addView(line2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so that measuredWidth is set before line2 is sized from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 12.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Vertical space taken outside the list: status bar, title, the 74dp selector band and
        // the 14dp gap above the title. The divider overlaps the list. The list gets the rest of
        // this view's height.
        val heightUsed = statusBar.measuredHeight + title.measuredHeight + 74.dp + 14.dp
        // measureChildren has already measured refresh with its old params, so it is measured
        // again here with the new height. For example, at density 1 with an 800px view, a 25px
        // status bar and a 44px title, heightUsed is 157 and the list gets 643px.
        refresh.setLayoutParams(measuredWidth, measuredHeight - heightUsed).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.let { it.layout(0, 0, measuredWidth, it.measuredHeight) }
        title.let {
            val top = statusBar.bottom + 14.dp
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        back.let {
            // Centres the back button on the title. A 44px title with a 46px button gives top =
            // title.top - 1.
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 38.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        refresh.let {
            // Leaves the 74dp band below the title that heightUsed reserves for the selectors.
            val top = title.bottom + 74.dp
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        theme.measuredHeight.let {
            // Centres the selectors in the band between the title and the list. With a 74dp band
            // and 40dp-tall items, they start 17dp below the title.
            val top = title.bottom + (refresh.top - title.bottom - it) / 2
            val bottom = top + it
            val left = 12.dp
            val right = left + theme.measuredWidth
            theme.layout(left, top, right, bottom)
            // genre and custom follow theme edge to edge, each one starting where the previous one
            // ends.
            genre.layout(right, top, right + genre.measuredWidth, bottom)
            custom.layout(right + genre.measuredWidth, top, right + genre.measuredWidth + custom.measuredWidth, bottom)
        }
        empty.let {
            val top = refresh.top + 44.dp
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + empty.measuredWidth
            it.layout(left, top, right, bottom)
        }
        line2.let {
            // The divider sits on top of the list's first 12dp and does not push the list down.
            val top = refresh.top
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + line2.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
