/*
 * Lays out a list screen by hand: the same white header band with a status bar spacer, a centered
 * title and a back arrow, then a pull-to-refresh wrapper around a vertical RecyclerView, with an
 * empty-state view stacked over the list. onMeasure measures every child, then sizes the header
 * band from the status bar and title heights and gives the refresh wrapper whatever height is
 * left. onLayout stacks the header parts at the top, puts the wrapper right under the band and
 * places the empty view 44.dp into the wrapper.
 */
package com.welvalor.memorizewords.container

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
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setTitle
import com.welvalor.memorizewords.view.EmptyView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class OrderActivityContainer(
    context: Context, attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("我的订单")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(
                16.dp,
                8.dp,
                16.dp,
                8.dp
            )
        }
    }

    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * The 50.dp bottom padding, with clipToPadding off, lets the last items scroll clear of the
     * bottom edge while items still draw through the padding area; the over-scroll glow is turned
     * off.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }


    /**
     * Holds content as its child, so pulling down on the list shows the refresh indicator in the
     * given color.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    /**
     * Starts INVISIBLE, which still takes part in measure and layout, so it keeps its place over
     * the list and only its visibility has to change.
     */
    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无订单"
            visibility = View.INVISIBLE
        }
    }

    /**
     * The add order sets the drawing order: empty comes after refresh, so when it is visible it
     * draws above the list.
     */
    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(refresh)
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Sized after measureChildren because it depends on the status bar and title heights, then
        // measured again with the new params.
        titleBackground.apply {
            setLayoutParams(
                this@OrderActivityContainer.measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            )
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        // Gets the height left under the header band: a 2000 px container with a 284 px band
        // leaves 1716 px, so, laid out at the band's bottom, it ends exactly at the container's
        // bottom. This must follow titleBackground's measurement.
        refresh.apply {
            setLayoutParams(
                this@OrderActivityContainer.measuredWidth,
                this@OrderActivityContainer.measuredHeight - titleBackground.measuredHeight
            )

            // Qualified with the container so the container measures refresh; refresh is itself a
            // ViewGroup, and inside its apply block an unqualified measureChild would be looked up
            // on it first.
            this@OrderActivityContainer.measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        statusBar.apply {
            layout(0, 0, this@OrderActivityContainer.measuredWidth, measuredHeight)
        }
        title.apply {
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = (this@OrderActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        titleBackground.apply {
            val top = 0
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        refresh.apply {
            // Starts where the band ends, so titleBackground must be laid out before this block.
            val top = titleBackground.bottom
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        empty.apply {
            // Placed 44.dp below the top of refresh, so it must come after refresh is laid out;
            // its size comes only from its own measurement.
            val top = refresh.top + 44.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
