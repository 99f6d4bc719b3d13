/*
 * Lays out a recommendation screen by hand. A white header holds a status-bar spacer, a centred
 * title and a back button. Two `ItemContentView` selectors sit above a grey divider, and a
 * pull-to-refresh list fills the rest. All views are created lazily and added in `init`.
 * `onMeasure` derives the header-background and list heights from the measured status bar and
 * title. `onLayout` places everything relative to those two views and the divider.
 */
package com.welvalor.wrongbook.recommend.ai.problem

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
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.ai.problem.view.ItemContentView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("题目推荐") }
    val back by lazy {
        AppCompatImageView(context).apply {
            this.setImageResource(R.mipmap.ic_core_back)
            this.setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    private val titleBackground by lazy {
        View(context).apply {
            this.setBackgroundColor(Color.WHITE)
        }
    }
    val line by lazy {
        View(context).apply {
            this.setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }
    val subject by lazy {
        ItemContentView(context).apply {
            this.name.text = "科目"
        }
    }
    val type by lazy {
        ItemContentView(context).apply {
            this.name.text = "题型"
        }
    }

    /**
     * With no clipping of the padding, the 50dp bottom padding lets the last row scroll clear of
     * the bottom edge while rows still draw into that space.
     */
    val content by lazy {
        RecyclerView(context).apply {
            this.overScrollMode = View.OVER_SCROLL_NEVER
            this.layoutManager = LinearLayoutManager(context)
            this.clipToPadding = false
            this.setPadding(0, 0, 0, 50.dp)
        }
    }

    /**
     * `content` is a child of `refresh`, not of `Container`, so `SwipeRefreshLayout` sizes and
     * places the list.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            this.addView(content)
            this.setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    init {
        this.setBackgroundColor(Color.WHITE)
        // `titleBackground` is added first so it draws beneath the status bar, back button and
        // title that overlap it.
        this.addView(titleBackground)
        this.addView(statusBar)
        this.addView(back)
        this.addView(title)
        this.addView(line)
        this.addView(subject)
        this.addView(type)
        this.addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 8.dp)
        // Measures every child first so the `statusBar` and `title` heights are known;
        // `titleBackground` and `refresh` are then re-measured below with their derived sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Header height is status bar + title + 24dp above the title + 24dp below it; at density 1
        // with a 24px bar and 20px title that is 24 + 20 + 48 = 92.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
        // Fills what remains below the divider, matching `onLayout`, where the divider top is 24dp
        // + title + 72dp below the status bar; e.g. 800 − 24 − 20 − 8 − 24 − 72 = 652 at density
        // 1.
        measureChild(
            refresh.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 24.dp - 72.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is horizontally centred, 24dp below the status bar.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.apply {
            this.layout(
                (this@Container.measuredWidth - this.measuredWidth) / 2,
                statusBar.bottom + 24.dp,
                (this@Container.measuredWidth - this.measuredWidth) / 2 + this.measuredWidth,
                statusBar.bottom + 24.dp + this.measuredHeight
            )
        }
        back.apply {
            // The back button is 38dp from the left and vertically centred on the title.
            this.layout(
                38.dp,
                title.top + (title.measuredHeight - back.measuredHeight) / 2,
                38.dp + this.measuredWidth,
                title.top + (title.measuredHeight - back.measuredHeight) / 2 + this.measuredHeight
            )
        }
        titleBackground.layout(
            0,
            0,
            titleBackground.measuredWidth,
            titleBackground.measuredHeight
        )
        // The divider sits 72dp below the title; the selectors below are positioned from its top.
        line.layout(
            0.dp,
            title.bottom + 72.dp,
            0.dp + line.measuredWidth,
            title.bottom + 72.dp + line.measuredHeight
        )
        subject.apply {
            // Both selectors end 6dp above the divider, inset 66dp from the left and right edges
            // respectively.
            this.layout(
                66.dp,
                line.top - 6.dp - this.measuredHeight,
                66.dp + this.measuredWidth,
                line.top - 6.dp
            )
        }
        type.apply {
            this.layout(
                this@Container.measuredWidth - 66.dp - this.measuredWidth,
                line.top - 6.dp - this.measuredHeight,
                this@Container.measuredWidth - 66.dp,
                line.top - 6.dp
            )
        }
        // The list starts directly under the divider and uses the height computed in `onMeasure`.
        refresh.layout(
            0,
            line.bottom,
            0 + refresh.measuredWidth,
            line.bottom + refresh.measuredHeight
        )
    }
}
