/*
 * Builds a full-screen page by hand from plain views: a header with a status-bar spacer, a centred
 * title and a back arrow; a pull-to-refresh list with an empty-state view over it; and a bottom
 * bar with a selector image, a reset label and a main button. All children are created and styled
 * in init. onMeasure fixes the sizes of several children, then gives the refresh area whatever
 * height is left. onLayout places each child relative to ones already placed, so title is laid out
 * before back and refresh, button before reset, and reset before allSelector.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ProblemActivity2Container constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * statusBar gets no fixed size in this class, so its height comes from whatever layout params
     * it is given elsewhere; a height of zero moves the whole header up.
     */
    val statusBar: View = View(context)
    private val title: TextView = AppCompatTextView(context).setTitle("组卷")
    val back: AppCompatImageView = AppCompatImageView(context)
    val content: RecyclerView = RecyclerView(context)
    val refresh: SwipeRefreshLayout = SwipeRefreshLayout(context)
    val empty = EmptyView(context)
    val line2: View = View(context)
    val allSelector: AppCompatImageView = AppCompatImageView(context)
    val reset: AppCompatTextView = AppCompatTextView(context)
    val button: MyTextView = MyTextView(context)

    init {
        setBackgroundColor(-0x1)

        addView(statusBar)
        addView(back)
        addView(title)

        // Children draw in the order they are added, so empty draws over refresh, and line2 draws
        // over the top of refresh.
        addView(refresh)
        addView(empty)
        addView(line2)
        addView(allSelector)
        addView(reset)
        addView(button)

        back.setImageResource(R.drawable.icon_arrow_left_black)
        back.setPadding(16.dp, 8.dp, 16.dp, 8.dp)

        with(reset) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-0xfaa003)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "换一批"
            // If the drawable is missing, the label shows text only. Bounds must be set by hand
            // because setCompoundDrawables draws the drawable at the bounds it already has.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_problem_reset, null)
            if (drawable != null) {
                compoundDrawablePadding = 10.dp
                drawable.setBounds(0, 0, 30.dp, 30.dp)
                setCompoundDrawables(drawable, null, null, null)
            }
        }

        content.apply {
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // With clipToPadding off, rows still draw inside the 50dp bottom padding, and the last
            // row can scroll clear of the list's lower edge.
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(-0xc0c0d)
        }

        refresh.apply {
            addView(content)
            setColorSchemeColors(-0xd6932a)
        }

        empty.apply {
            des.text = "暂无错题"
            // INVISIBLE keeps empty measured and laid out, so showing it later needs no new layout
            // pass.
            visibility = INVISIBLE
        }

        line2.apply {
            setBackgroundColor(-0xc0c0d)
        }

        allSelector.apply {
            setImageResource(R.drawable.selector_radio_button)

            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
        }

        button.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-0x1)
            backgroundPaint.color = -0xd6932a
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "选题组卷"
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These sizes are set before measureChildren so that call measures these children at fixed
        // sizes; line2 uses the container's own width from super.onMeasure.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 12.dp)
        allSelector.setLayoutParams(46.dp, 46.dp)
        button.setLayoutParams(348.dp, 88.dp)

        // refresh is measured here too, then measured again on the next line with its computed
        // height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The refresh area takes the height left over by the header, bottom button and margins
        measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // Centred horizontally: with width 400 and a title 100 wide, it spans 150 to 250, and its
        // top is 24dp below the status bar.
        title.layout((measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, statusBar.bottom + 24.dp + title.measuredHeight)

        // back starts 38dp from the left edge and is centred vertically on the title row.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)

        refresh.layout(0, title.bottom + 24.dp, refresh.measuredWidth, title.bottom + 24.dp + refresh.measuredHeight)

        empty.layout(0, refresh.top + 44.dp, empty.measuredWidth, refresh.top + 44.dp + empty.measuredHeight)

        // line2 starts at refresh.top and overlaps the refresh area instead of taking space above
        // it.
        line2.layout(0, refresh.top, line2.measuredWidth, refresh.top + line2.measuredHeight)

        // The button sits 40dp from the right edge and 14dp from the bottom.
        button.layout(measuredWidth - 40.dp - button.measuredWidth, measuredHeight - 14.dp - button.measuredHeight, measuredWidth - 40.dp, measuredHeight - 14.dp)

        // reset is centred vertically on the button, starting 76dp from the left; with a 46dp
        // allSelector, that puts allSelector at 20dp to 66dp.
        reset.layout(76.dp, button.top + (button.measuredHeight - reset.measuredHeight) / 2, 76.dp + reset.measuredWidth, button.top + (button.measuredHeight - reset.measuredHeight) / 2 + reset.measuredHeight)

        // allSelector sits left of reset, 10dp before it, centred on the button the same way.
        allSelector.layout(reset.left - 10.dp - allSelector.measuredWidth, button.top + (button.measuredHeight - allSelector.measuredHeight) / 2, reset.left - 10.dp, button.top + (button.measuredHeight - allSelector.measuredHeight) / 2 + allSelector.measuredHeight)
    }
}
