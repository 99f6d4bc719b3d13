/*
 * Lays out a full page by hand: a status-bar spacer, a header row centred on the title, a
 * ViewPager2 that fills the rest, and a FrameLayout overlay. All children are added in init. popup
 * is added last, so it is drawn above the others. onMeasure gives the overlay the full size and
 * sizes the pager from the measured heights of the status bar and title. onLayout places the title
 * first, because every other header view is aligned to its top.
 */
package com.welvalor.wrongbook.recommend.title

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Nothing sets its size here, so its height comes from whatever layout params it is given, and
     * both the title position and the pager height depend on it.
     */
    val statusBar by lazy { View(context) }
    private val title by lazy {
        AppCompatTextView(context).setTitle()
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }
    val timeDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF296CD6.toInt())
            text = "用时"
        }
    }
    val time by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xFF296CD6.toInt())
        }
    }
    val titleDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF296CD6.toInt())
            text = "小学数学"
        }
    }
    val titleCount by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xFF666666.toInt())
            text = "1/5"
        }
    }
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF296CD6.toInt())
            gravity = Gravity.CENTER
            val pad = getDp(10)
            setPadding(pad, pad, pad, pad)
            text = "答题卡"
        }
    }
    /**
     * Child 0 of a ViewPager2 is its internal RecyclerView, and over-scroll effects are turned off
     * on it; the type check skips this if child 0 is anything else.
     */
    val content by lazy {
        ViewPager2(context).apply {
            val recyclerView = getChildAt(0)
            if (recyclerView is RecyclerView) {
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }
    val popup by lazy {
        // The id lets other code look this container up.
        FrameLayout(context).apply { id = R.id.popup }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(time)
        addView(timeDes)
        addView(titleDes)
        addView(titleCount)
        addView(sure)
        addView(content)
        addView(popup)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This sets this view's own measured size first, since measuredWidth and measuredHeight
        // are read just below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(width = getDp(48), height = getDp(46))
        popup.setLayoutParams(width = measuredWidth, height = measuredHeight)
        // A first pass over all children gives statusBar and title their measured heights, and
        // content is then measured again with the height derived from them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // With a height of 2000, a status bar of 60, a title of 80 and two gaps of 24, the pager
        // gets 2000 - 60 - 80 - 48 = 1812 and ends exactly at the bottom edge. The value returned
        // by setLayoutParams is what gets passed as the child.
        measureChild(
            content.setLayoutParams(
                width = measuredWidth,
                height = measuredHeight - statusBar.measuredHeight - title.measuredHeight - getDp(24) - getDp(24)
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The status bar must be laid out first, because titleTop reads statusBar.bottom.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The overlay covers the whole view.
        popup.layout(0, 0, measuredWidth, measuredHeight)

        val titleTop = getDp(24) + statusBar.bottom
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)


        // This must follow title.layout, since it reads title.top. back is centred vertically on
        // the title with a left inset of getDp(38).
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = getDp(38)
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // The label and the value are stacked as one block centred on the title row. With a title
        // of 80, timeDes of 30 and time of 26, the block starts (80 - 56) / 2 = 12 below
        // title.top, and a block taller than the title starts above it.
        val timeDesTop = title.top + (title.measuredHeight - timeDes.measuredHeight - time.measuredHeight) / 2
        val timeDesBottom = timeDesTop + timeDes.measuredHeight
        val timeDesLeft = getDp(128)
        val timeDesRight = timeDesLeft + timeDes.measuredWidth
        timeDes.layout(timeDesLeft, timeDesTop, timeDesRight, timeDesBottom)

        val timeTop = timeDesBottom
        val timeBottom = timeTop + time.measuredHeight
        // The value is centred under the label and reads timeDes.left, so it must come after
        // timeDes.layout.
        val timeLeft = timeDes.left + (timeDes.measuredWidth - time.measuredWidth) / 2
        val timeRight = timeLeft + time.measuredWidth
        time.layout(timeLeft, timeTop, timeRight, timeBottom)

        val titleDesTop = title.top + (title.measuredHeight - titleDes.measuredHeight - titleCount.measuredHeight) / 2
        val titleDesBottom = titleDesTop + titleDes.measuredHeight
        // titleDes and titleCount are centred horizontally on the whole view, on the same centre
        // line as the title, and stacked the same way as the time pair.
        val titleDesLeft = (measuredWidth - titleDes.measuredWidth) / 2
        val titleDesRight = titleDesLeft + titleDes.measuredWidth
        titleDes.layout(titleDesLeft, titleDesTop, titleDesRight, titleDesBottom)

        val titleCountTop = titleDesBottom
        val titleCountBottom = titleDesBottom + titleCount.measuredHeight
        val titleCountLeft = (measuredWidth - titleCount.measuredWidth) / 2
        val titleCountRight = titleCountLeft + titleCount.measuredWidth
        titleCount.layout(titleCountLeft, titleCountTop, titleCountRight, titleCountBottom)

        // sure is centred vertically on the title row, with its right edge inset getDp(38).
        val sureTop = title.top + (title.measuredHeight - sure.measuredHeight) / 2
        val sureBottom = sureTop + sure.measuredHeight
        val sureRight = measuredWidth - getDp(38)
        val sureLeft = sureRight - sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)

        // The top is the status bar height + 24 + the title height + 24, which matches what
        // onMeasure subtracted, so the pager fills exactly to the bottom.
        val contentTop = title.bottom + getDp(24)
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
    }
}
