/*
 * Builds the paper screen's view tree by hand as a ViewGroup. At the top is a white header band
 * holding the status-bar spacer, a centred title, a back icon on the left and a delete icon on the
 * right. Under it sit a divider and a pull-to-refresh list that fills the rest of the height, with
 * a rounded confirm button floating above the list near the bottom. onMeasure fixes each child's
 * size, then derives the header height from the measured status bar and title. onLayout stacks
 * everything from the top edge using those sizes.
 */
package com.welvalor.wrongbook.recommend.learning.paper

import android.content.Context
import android.graphics.Color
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
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

internal class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    val title by lazy { AppCompatTextView(context).setTitle() }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val delete by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_delete)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    /**
     * Painted white and laid out from the very top, so it sits behind the status bar and the title
     * row; it is added first so it draws beneath them.
     */
    private val titleBackground by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }

    val line by lazy { View(context).apply { setBackgroundColor(-0x1f1f20) } }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // With clipToPadding off, the 200dp bottom padding lets the last rows scroll clear of
            // the confirm button, which covers 80dp + 88dp = 168dp from the bottom.
            setPadding(0, 0, 0, 200.dp)
        }
    }
    /**
     * The list lives inside this layout, so a pull-down gesture on the list triggers the refresh
     * listener.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(-0xd6932a)
        }
    }

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = -0xd6932a
            setRadii(44F.dp)
            gravity = Gravity.CENTER
            text = "确认组卷"
        }
    }

    /**
     * The order of addView is the drawing order, so the confirm button, added last, draws on top
     * of the list.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(delete)
        addView(title)
        addView(line)
        addView(refresh)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first because the sizes below read measuredWidth and measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        delete.setLayoutParams(52.dp, 52.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        // The status bar and title must be measured here before the header and list sizes below
        // can use their heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Header height is the status bar plus the title plus 24dp above and below it; for
        // example, 60px + 50px + 48px + 48px = 206px at density 2.
        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
        // The list takes whatever height the header leaves, so together they fill the container
        // exactly.
        measureChild(
            refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val titleTop = statusBar.bottom + 24.dp
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(titleLeft, titleTop, titleLeft + title.measuredWidth, titleTop + title.measuredHeight)
        // Centres the icon on the title row; for example, with a title of 60px and a back icon of
        // 46px, backTop is title.top + 7.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backLeft = 38.dp
        back.layout(backLeft, backTop, backLeft + back.measuredWidth, backTop + back.measuredHeight)
        val deleteTop = title.top + (title.measuredHeight - delete.measuredHeight) / 2
        val deleteRight = measuredWidth - 30.dp
        delete.layout(deleteRight - delete.measuredWidth, deleteTop, deleteRight, deleteTop + delete.measuredHeight)
        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)
        val lineTop = title.bottom + 24.dp
        line.layout(0, lineTop, line.measuredWidth, lineTop + line.measuredHeight)
        // line.top is the header's bottom edge, so the list starts at the same place as the
        // divider.
        val refreshTop = line.top
        refresh.layout(0, refreshTop, refresh.measuredWidth, refreshTop + refresh.measuredHeight)
        // The button's bottom edge sits 80dp above the container's bottom, and the button is
        // centred horizontally.
        val sureBottom = measuredHeight - 80.dp
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        sure.layout(sureLeft, sureBottom - sure.measuredHeight, sureLeft + sure.measuredWidth, sureBottom)
    }
}
