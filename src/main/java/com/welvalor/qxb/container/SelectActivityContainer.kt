/*
 * Builds a full-screen page in code: a status-bar spacer, a centred title with a back arrow, a
 * pull-to-refresh list with an empty placeholder over it, and a bottom bar with a select-all
 * toggle, a second action and a main button. Every child is a lazy property, and the addView calls
 * in init create them all at construction. onMeasure first fixes the sizes of the fixed-size
 * children and measures everything. It then gives the list the remaining height and measures it
 * again. onLayout places each view relative to views already placed, so title comes before back
 * and refresh, and button comes before allSelector and reset.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class SelectActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Every view below is positioned from this spacer's bottom, so its measured height moves the
     * whole page down.
     */
    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("组卷")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // With clipToPadding off, rows can scroll into the 50dp bottom padding, so the last
            // row can still be scrolled fully into view.
            clipToPadding = false
            setPadding(0, 0, 0, 50.getDp())
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // content is attached here on first access, so it must not be added to any other
            // parent.
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无错题"
            // INVISIBLE rather than GONE keeps it measured and laid out, because measureChildren
            // skips GONE children, so showing it needs only a visibility change.
            visibility = View.INVISIBLE
        }
    }

    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val allSelector by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(0xFF055FFD.toInt())
            gravity = Gravity.CENTER_VERTICAL
            val padding = 10.getDp()
            setPadding(padding, padding, padding, padding)
            text = "全选"

            // setCompoundDrawables uses the drawable's own bounds, so they are set to 24dp square
            // first; if the resource fails to load, the view shows text only.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.selector_radio_button, null)
            if (drawable != null) {
                compoundDrawablePadding = 10.getDp()
                drawable.setBounds(0, 0, 24.getDp(), 24.getDp())
                setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

    val reset by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(0xFF055FFD.toInt())
            gravity = Gravity.CENTER_VERTICAL
            val padding = 10.getDp()
            setPadding(padding, padding, padding, padding)
            text = "换一批"

            // Same pattern as allSelector, but with a 30dp icon.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_problem_reset, null)
            if (drawable != null) {
                compoundDrawablePadding = 10.getDp()
                drawable.setBounds(0, 0, 30.getDp(), 30.getDp())
                setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.getDp())
            gravity = Gravity.CENTER
            text = "选题组卷"
        }
    }


    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(statusBar)
        addView(back)
        addView(title)
        // Children are drawn in the order they are added, so the empty view is drawn over the
        // list.
        addView(refresh)
        addView(empty)
        addView(line2)
        addView(allSelector)
        addView(reset)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Resolves this container's own size from the specs, which supplies the measuredWidth and
        // measuredHeight used below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.getDp(), 46.getDp())

        line2.setLayoutParams(measuredWidth, 12.getDp())
        button.setLayoutParams(348.getDp(), 88.getDp())

        // Measures each non-gone child with the params just set; refresh is measured here with its
        // old params and corrected below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The list takes the height left between the title and the bottom bar
        refresh.setLayoutParams(measuredWidth, measuredHeight
                - statusBar.measuredHeight
                - title.measuredHeight
                - button.measuredHeight
                - line2.measuredHeight
                - 14.getDp()
                - 14.getDp()
                - 24.getDp()
                - 24.getDp()
        )
        // A second measure is needed because measureChildren ran before refresh's height was
        // known. Example with 1dp = 1px: height 800, status 24, title 40, button 88 and line2 12
        // leave 800 - 164 - 76 = 560. The two 24dp gaps match the space above title and above
        // refresh, and one 14dp gap matches the margin under button.
        measureChild(refresh, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.run {
            // Title is centred horizontally, 24dp below the spacer.
            val t = statusBar.bottom + 24.getDp()
            val l = (this@SelectActivityContainer.measuredWidth - measuredWidth) / 2
            layout(l, t, l + measuredWidth, t + measuredHeight)
        }
        back.run {
            // Back is centred vertically on the title, 38dp from the left edge.
            val t = title.top + (title.measuredHeight - measuredHeight) / 2
            layout(38.getDp(), t, 38.getDp() + measuredWidth, t + measuredHeight)
        }
        refresh.run {
            val t = title.bottom + 24.getDp()
            layout(0 + 0, t,0 + measuredWidth, t + measuredHeight)
        }
        empty.run {
            // The placeholder starts 44dp below the list's top and overlaps the list.
            val t = refresh.top + 44.getDp()
            layout(0 + 0, t, 0 + measuredWidth, t + measuredHeight)
        }
        line2.run {
            // Shares the list's top edge; it is added after refresh, so it is drawn over the list.
            val t = refresh.top
            layout(0 + 0, t, 0 + measuredWidth, t + measuredHeight)
        }
        button.run {
            // Button is anchored bottom-right, 14dp above the bottom and 30dp in from the right.
            val b = this@SelectActivityContainer.measuredHeight - 14.getDp()
            val t = b - measuredHeight
            val r = this@SelectActivityContainer.measuredWidth - 30.getDp()
            val l = r - measuredWidth
            layout(l, t, r, b)
        }
        allSelector.run {
            // Both labels are centred vertically on button; reset sits 20dp right of allSelector,
            // so allSelector must be laid out first.
            val t = button.top + (button.measuredHeight - measuredHeight) / 2
            val l = 36.getDp()
            layout(l, t, l + measuredWidth, t + measuredHeight)
        }
        reset.run {
            val t = button.top + (button.measuredHeight - measuredHeight) / 2
            val l = allSelector.right + 20.getDp()
            layout(l, t, l + measuredWidth, t + measuredHeight)
        }
    }
}
