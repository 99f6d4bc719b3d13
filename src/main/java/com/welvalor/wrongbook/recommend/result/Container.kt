/*
 * Builds a white result screen as a custom ViewGroup. It has a status bar strip, a centered title
 * with a back button beside it, and a scroll area holding an icon, a message, a divider and a
 * TitleRemarkView. The children are lazy and are created when init adds them. onMeasure gives the
 * scroll area whatever height is left, and onLayout stacks the pieces from top to bottom using the
 * same 24dp gaps.
 */
package com.welvalor.wrongbook.recommend.result

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.result.view.TitleRemarkView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("练习报告") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_recommend_title_result)
        }
    }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "恭喜！答题完毕"
        }
    }
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }
    val remark by lazy { TitleRemarkView(context) }
    val content by lazy {
        LinearLayoutCompat(context).apply {
            this.orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(icon)
            addView(des)
            addView(line)
            // addView gives each child default LinearLayoutCompat.LayoutParams, so the casts below
            // only succeed after these calls; remark keeps its defaults.
            addView(remark)
            (icon.layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
                it.topMargin = 70.dp
                it.width = 354.dp
                it.height = 136.dp
            }
            (des.layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
                it.topMargin = 48.dp
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            (line.layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
                it.topMargin = 38.dp
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = 10.dp
            }
        }
    }
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // With 40dp of bottom padding and clipToPadding off, the last content scrolls clear of
            // the bottom edge and still draws inside the padding.
            isClipToPadding = false
            setPadding(0, 0, 0, 40.dp)
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The back button's size is fixed before measureChildren, so it is measured at 48dp by
        // 46dp.
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll area fills the space left below the status bar and the title with its margins
        val height =
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
        // At density 3, a measured height of 2000 with a 60 px status bar and an 80 px title gives
        // 2000 - 60 - 80 - 72 - 72 = 1716 px. The two 24dp terms must match the gaps used in
        // onLayout.
        measureChild(
            scroll.setLayoutParams(measuredWidth, height),
            widthMeasureSpec,
            heightMeasureSpec,
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        // The run block only scopes the steps; the title's position depends on statusBar's bottom
        // being set first.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight).run {
            top = statusBar.bottom + 24.dp
            bottom = top + title.measuredHeight
            left = (measuredWidth - title.measuredWidth) / 2
            right = left + title.measuredWidth
            title.layout(left, top, right, bottom)
            // Centers back on the title. A title of 80 px and a back button of 138 px give an
            // offset of (80 - 138) / 2 = -29, so the button pokes above the title.
            top = title.top + (title.measuredHeight - back.measuredHeight) / 2
            bottom = top + back.measuredHeight
            left = 38.dp
            right = left + back.measuredWidth
            back.layout(left, top, right, bottom)

            // The scroll area sits 24dp under the title at the left edge, using the height worked
            // out in onMeasure.
            top = title.bottom + 24.dp
            bottom = top + scroll.measuredHeight
            right = 0 + scroll.measuredWidth
            scroll.layout(0, top, right, bottom)
        }
    }
}
