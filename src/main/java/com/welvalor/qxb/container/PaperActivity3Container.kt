/*
 * Builds a screen in code with a white header, a horizontal list, a thin divider and a
 * pull-to-refresh vertical list below. The header holds a status-bar spacer, a back arrow and a
 * centered title. onMeasure first gives fixed sizes to the back arrow, divider and horizontal
 * list, then measures every child. It then derives the header background and refresh heights from
 * the measured status bar and title. onLayout stacks the children top to bottom using those
 * heights and fixed dp gaps.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PaperActivity3Container(context: Context, attr: AttributeSet? = null) : ViewGroup(context, attr) {

    val statusBar by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle("最新试卷") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    private val titleBackground by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }

    val line by lazy { View(context).apply { setBackgroundColor(0xffe0e0e0.toInt()) } }

    val subject by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            clipToPadding = false
            // With clipToPadding off, the 50dp right padding lets the last item scroll clear of
            // the trailing edge instead of stopping there.
            setPadding(0, 0, 50.dp, 0)
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // content sits inside refresh, so init never adds it to this container directly.
            addView(content)
            setColorSchemeColors(0xff296cd6.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        // Adding titleBackground first makes it draw beneath the status bar, back arrow and title
        // that overlap it.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(subject)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 8.dp)
        subject.setLayoutParams(measuredWidth, 44.dp)

        // All children are measured with the params set above, which gives the status bar and
        // title heights that the next two lines depend on.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The header background covers the status bar, the title and 24dp above and below it; for
        // example 60 + 50 + 72 + 72 = 254px at density 3.
        measureChild(titleBackground.setLayoutParams(measuredWidth, 0 + statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp), widthMeasureSpec, heightMeasureSpec)
        // The refresh height is whatever remains below the divider's bottom in onLayout, so the
        // list ends at the container's bottom; for example 2000 - 60 - 50 - 24 - 72 - 216 =
        // 1578px.
        measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 24.dp - 72.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        // The status bar goes at the top and the title 24dp below it, centered. The back arrow
        // sits at x = 38dp, vertically centered on the title. The divider is 72dp below the title,
        // subject ends 6dp above the divider, and refresh starts at the divider's bottom.
        0.let { l -> 0.let { t -> statusBar.layout(l, t, measuredWidth, t + statusBar.measuredHeight) } }

        (statusBar.bottom + 24.dp).let { t -> (t + title.measuredHeight).let { b -> ((measuredWidth - title.measuredWidth) / 2).let { l -> (l + title.measuredWidth).let { r -> title.layout(l, t, r, b) } } } }

        (title.top + (title.measuredHeight - back.measuredHeight) / 2).let { t -> (t + back.measuredHeight).let { b -> 38.dp.let { l -> (l + back.measuredWidth).let { r -> back.layout(l, t, r, b) } } } }

        (0 + titleBackground.measuredHeight).let { b -> (0 + titleBackground.measuredWidth).let { r -> titleBackground.layout(0, 0, r, b) } }

        (title.bottom + 72.dp).let { t -> (t + line.measuredHeight).let { b -> 0.dp.let { l -> (l + line.measuredWidth).let { r -> line.layout(l, t, r, b) } } } }

        (line.top - 6.dp).let { b -> (b - subject.measuredHeight).let { t -> 0.dp.let { l -> (l + subject.measuredWidth).let { r -> subject.layout(l, t, r, b) } } } }

        (line.bottom).let { t -> (t + refresh.measuredHeight).let { b -> 0.let { l -> (l + refresh.measuredWidth).let { r -> refresh.layout(l, t, r, b) } } } }
    }
}
