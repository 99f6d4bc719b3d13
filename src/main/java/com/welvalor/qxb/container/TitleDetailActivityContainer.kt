/*
 * Lays out a screen by hand: a status-bar spacer, a centered title row with back, help and
 * landscape-toggle icons around it, a paged content area, and at the bottom either a save button
 * or, when it is visible, a save-all view. The init block adds every lazily created child, so
 * measure and layout always find them. onMeasure fixes the button sizes, measures all children,
 * and then re-measures the pager to fill the height left after the bars, footer and margins.
 * onLayout stacks the children from the top down using those measured sizes, so it depends on
 * onMeasure having run first.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.MyTextView
import com.welvalor.qxb.view.SaveAllView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class TitleDetailActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(
        context,
        attrs
    ) {
    /**
     * Only its measured height is used, as the top offset for everything else; no size is set for
     * it here.
     */
    val statusBar by lazy { View(context) }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE.toFloat())
            setTextColor(Color.rgb(0x33, 0x33, 0x33))
            paint.isFakeBoldText = true
            text = "选择题干"
        }
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val help by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_home_help)
            // In review mode measureChildren skips this GONE view, but onLayout still places it
            // from whatever size it was last measured at.
            if (reviewMode) {
                visibility = GONE
            }
        }
    }
    val ivHorizontalScreen by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_screen_horizontal)
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
        }
    }
    val content by lazy {
        ViewPager2(context).apply {
            // ViewPager2 keeps its internal RecyclerView as child 0, so overscroll glow and the
            // change animation are turned off there.
            val child = getChildAt(0)
            if (child is RecyclerView) {
                child.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                child.itemAnimator?.changeDuration = 0L
            }
            // Swiping is disabled, so pages change only through code.
            isUserInputEnabled = false
            setBackgroundColor(0xFFEFEFEF.toInt())
        }
    }
    val save by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF0360FD.toInt()
            paint.isFakeBoldText = true
            setRadii(8f.dp)
            gravity = Gravity.CENTER
            text = "保存错题"
        }
    }
    val saveAll by lazy {
        SaveAllView(context).apply {
            visibility = GONE
        }
    }

    /**
     * The order of addView sets the drawing order, so saveAll, added last, draws over save where
     * they overlap.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(help)
        addView(ivHorizontalScreen)
        addView(title)
        addView(content)
        addView(save)
        addView(saveAll)
    }

    /**
     * When true, the container reports 1×1 whatever specs it gets, but its children are still
     * measured.
     */
    var auto = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (auto) {
            setMeasuredDimension(1, 1)
        } else {
            setMeasuredDimension(
                getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
            )
        }

        // Fixed pixel sizes are set before measuring so that measureChildren honours them; help
        // gets a 78dp width and wraps its height.
        back.setLayoutParams(48.dp, 46.dp)
        save.setLayoutParams(580.dp, 70.dp)
        saveAll.setLayoutParams(384.dp, 70.dp)
        help.setLayoutParams(78.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The pager gets the height left after the status bar, the title, the footer and two 24dp
        // gaps. The gaps are the one above the title and the one above the pager.
        if (saveAll.visibility == VISIBLE) {
            measureChild(
                content.setLayoutParams(
                    measuredWidth,
                    measuredHeight - statusBar.measuredHeight - title.measuredHeight - saveAll.measuredHeight - 24.dp - 24.dp
                ), widthMeasureSpec, heightMeasureSpec
            )
        } else {
            // Here a fixed 122dp stands in for the footer instead of the save button's height. At
            // density 1 with a 2000px height, a 50px status bar and a 60px title, that gives
            // 2000-50-60-122-24-24 = 1720px.
            measureChild(
                content.setLayoutParams(
                    measuredWidth,
                    measuredHeight - statusBar.measuredHeight - title.measuredHeight - 122.dp - 24.dp - 24.dp
                ), widthMeasureSpec, heightMeasureSpec
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The title sits 24dp below the status bar and is centered horizontally.
        val titleTop = statusBar.bottom + 24.dp
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(titleLeft, titleTop, titleLeft + title.measuredWidth, titleTop + title.measuredHeight)
        // Back, help and the landscape icon are each centered vertically on the title's row. For
        // example, a 60px title with a 46px back icon gives an offset of (60-46)/2 = 7px.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backLeft = 38.dp
        back.layout(backLeft, backTop, backLeft + back.measuredWidth, backTop + back.measuredHeight)
        val screenTop = title.top + (title.measuredHeight - ivHorizontalScreen.measuredHeight) / 2
        val screenRight = measuredWidth - 30.dp
        ivHorizontalScreen.layout(
            screenRight - ivHorizontalScreen.measuredWidth,
            screenTop,
            screenRight,
            screenTop + ivHorizontalScreen.measuredHeight
        )
        // help icon sits to the left of the title
        val helpTop = title.top + (title.measuredHeight - help.measuredHeight) / 2
        // This reads title.left, so the title must be laid out before this line.
        val helpRight = title.left - 10.dp
        help.layout(helpRight - help.measuredWidth, helpTop, helpRight, helpTop + help.measuredHeight)
        // The pager starts 24dp below the title and spans the full width from x = 0.
        val contentTop = title.bottom + 24.dp
        content.layout(
            0,
            contentTop,
            0 + content.measuredWidth,
            contentTop + content.measuredHeight
        )
        // saveAll sits flush with the bottom edge, and the save button sits 24dp above it. At
        // density 1 with a 1000px height and a 70px button, save's top is 1000-24-70 = 906.
        if (saveAll.visibility == VISIBLE) {
            saveAll.layout(
                (measuredWidth - saveAll.measuredWidth) / 2,
                measuredHeight - saveAll.measuredHeight,
                (measuredWidth - saveAll.measuredWidth) / 2 + saveAll.measuredWidth,
                measuredHeight
            )
        } else {
            (measuredHeight - 24.dp).apply {
                save.layout(
                    (measuredWidth - save.measuredWidth) / 2,
                    this - save.measuredHeight,
                    (measuredWidth - save.measuredWidth) / 2 + save.measuredWidth,
                    this
                )
            }
        }
    }
}
