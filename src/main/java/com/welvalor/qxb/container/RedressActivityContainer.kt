/*
 * Builds a page with a status-bar spacer, a white header band holding a centered title between a
 * back icon and a save label, a rounded index label and a ViewPager2 below. The addView calls in
 * init force every lazy child into existence before any measure pass. onMeasure measures all
 * children first, then sizes the band and the pager from the status bar and title heights.
 * onLayout stacks the pieces top to bottom with the same dp gaps, so a gap changed in one method
 * must change in the other.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class RedressActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(Color.BLACK)
            text = "调整边界"
        }
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val save by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff0360fd.toInt())
            setPadding(10.dp)
            text = "下一步"
        }
    }

    /**
     * Added first in init, so it draws beneath the status bar and header row it spans.
     */
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    val index by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            background = RoundRectDrawable(0xff999999.toInt(), 20f.dp)
        }
    }

    val content by lazy {
        ViewPager2(context)
    }

    init {
        setBackgroundColor(0xffefefef.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(save)
        addView(title)
        addView(index)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sets the index label to 112 by 40 dp before measureChildren, so it is measured at that
        // size.
        setLayoutParams(index, 112.dp, 40.dp)
        // Gives statusBar and title their heights before the band and pager sizes below are
        // derived from them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
            setLayoutParams(
                titleBackground,
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
        // The pager gets the container height minus the status bar, title and index heights and
        // 120 dp of gaps (24 above and below the title, 26 and 16 around the index, 30 left below
        // the pager); at 1600 px tall with heights 60, 50 and 80 px at density 2 it gets 1600 −
        // 190 − 240 = 1170 px.
        measureChild(
            setLayoutParams(
                content,
                measuredWidth,
                (measuredHeight - statusBar.measuredHeight - title.measuredHeight - index.measuredHeight
                        - 30.dp - 16.dp - 26.dp
                        - 24.dp - 24.dp)
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var left = 0
        // This 24 dp, plus 24 dp below the title, makes up the band height set in onMeasure.
        var top = statusBar.bottom + 24.dp
        var right = 0
        var bottom = title.measuredHeight + top
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Back and save are centered vertically on the title row, 38 dp in from the left and right
        // edges.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        top = title.top + (title.measuredHeight - save.measuredHeight) / 2
        bottom = top + save.measuredHeight
        right = measuredWidth - 38.dp
        left = right - save.measuredWidth
        save.layout(left, top, right, bottom)

        left = 0
        top = 0
        right = left + titleBackground.measuredWidth
        bottom = top + titleBackground.measuredHeight
        titleBackground.layout(left, top, right, bottom)
        // The index is centered 26 dp below the band, and the full-width pager starts 16 dp below
        // the index.
        top = bottom + 26.dp
        bottom = top + index.measuredHeight
        left = (measuredWidth - index.measuredWidth) / 2
        right = left + index.measuredWidth
        index.layout(left, top, right, bottom)
        top = index.bottom + 16.dp
        bottom = top + content.measuredHeight
        left = 0
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
    }
}
