/*
 * Shows a screen with a white header (status bar spacer, centred title that starts empty, back
 * arrow) above a NestedScrollView wrapping one MyImageView, on a grey background. Views are
 * created lazily and added in init. titleBackground is added first so the header views draw over
 * it. Measuring runs twice: measureChildren gives every child its natural size, then the header
 * background and scroll view are re-measured with explicit sizes from those results. Layout reads
 * measured sizes in a fixed order because each position depends on the view placed before it.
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
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class CJWTDetailActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar: View by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle("") }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val content: MyImageView by lazy { MyImageView(context) }

    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            addView(content)
            // The image takes the scroll view's width and its own height, so a tall image scrolls
            // vertically instead of being squeezed into the visible area.
            content.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    init {
        setBackgroundColor(Color.parseColor("#EEEEEE"))
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The back arrow gets an explicit size before measuring; its padding leaves the arrow icon
        // smaller than this 48dp by 46dp box.
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Re-measures the header background at full width, with its height taken from the status
        // bar and title heights measured just above plus 48dp of margin.
        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
        // The scroll area fills the space below the title background
        measureChild(
            scroll.setLayoutParams(
                measuredWidth, measuredHeight - (statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp)
            ),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // statusBar must be laid out first, since the title's top is derived from its bottom.
        val itemTop = statusBar.bottom + 24.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            itemTop,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            itemTop + title.measuredHeight
        )
        // The arrow's vertical position is computed from title.top, so the title has to be laid
        // out before it. When the arrow is taller than the title, the negative offset centres the
        // two on each other.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        titleBackground.layout(
            0,
            0,
            titleBackground.measuredWidth,
            titleBackground.measuredHeight
        )
        // The scroll view is placed directly under titleBackground and ends at the container's
        // measured height, because its height was measured as the total minus the header.
        scroll.layout(
            0,
            titleBackground.bottom,
            scroll.measuredWidth,
            titleBackground.bottom + scroll.measuredHeight
        )
    }
}
