/*
 * Lays out a detail screen: a white header strip holding a status bar spacer, a centred title and
 * a back arrow, above a vertically scrolling ContentView10, all on a light grey background. Each
 * child is built lazily and added once in init. Add order sets drawing order, so titleBackground,
 * added first, paints behind the header views. onMeasure sizes the header from the status bar and
 * title, and gives the scroll area whatever height is left.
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
import com.welvalor.qxb.view.ContentView10
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class CJWTActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar: View by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle("常见问题") }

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

    val content: ContentView10 by lazy { ContentView10(context) }

    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            addView(content)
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
        // Fixed 48dp by 46dp size for the back arrow, set before measureChildren so the first pass
        // already uses it.
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Header height is the status bar plus the title plus 24dp above and 24dp below the title.
        // With a 24px status bar, a 20px title and density 1, that is 92px.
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
        // Title top sits 24dp under the status bar, the same top margin counted into the header
        // height.
        val itemTop = statusBar.bottom + 24.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            itemTop,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            itemTop + title.measuredHeight
        )
        // Sits 38dp from the left, vertically centred on the title. A 46px arrow beside a 20px
        // title gives an offset of (20-46)/2 = -13, so the arrow extends past the title on both
        // sides.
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
        // Starts at the header bottom (92px in the example above), so an 800px container leaves
        // the scroll view 708px.
        scroll.layout(
            0,
            titleBackground.bottom,
            scroll.measuredWidth,
            titleBackground.bottom + scroll.measuredHeight
        )
    }
}
