/*
 * Builds the print settings screen as a custom ViewGroup: a status-bar spacer, a centred title
 * with a back icon beside it, a scroll area holding a template picker above a list, and a rounded
 * save button near the bottom. The children are created lazily, and init adds them all, so each
 * one exists from construction on. onMeasure gives the back and save buttons fixed sizes, measures
 * every child, then measures the scroll area again to fill the space below the title. onLayout
 * stacks the children from top to bottom using those measured sizes, and the save button floats
 * over the scroll area.
 */
package com.welvalor.wrongbook.core.print.setting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.print.setting.view.ItemSelectTemplateView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

internal class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * This class never sets a size for the status bar; its measured height still pushes every view
     * below it down.
     */
    val statusBar by lazy { View(context) }

    val title by lazy {
        AppCompatTextView(context).setTitle("打印设置")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            val padding = getDp(8)
            setPadding(getDp(16), padding, getDp(16), padding)
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // A zero change duration stops item updates from cross-fading.
            itemAnimator?.changeDuration = 0L
        }
    }

    val template by lazy {
        ItemSelectTemplateView(context)
    }

    val scroll by lazy {
        NestedScrollView(context).apply {
            val compat = LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.VERTICAL
                addView(template)
                addView(content)
                // addView has already given the list default params, so editing them here makes it
                // full width with a wrapping height.
                content.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            overScrollMode = OVER_SCROLL_NEVER
            clipToPadding = false
            // The save button sits 100dp above the bottom and is 88dp tall. This padding, with
            // clipToPadding off, lets the last rows scroll up clear of it.
            setPadding(0, 0, 0, getDp(228))
            addView(compat)
            compat.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(44f))
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * Children draw in the order they are added, so the save button, added last, draws over the
     * scroll area.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(scroll)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call sets measuredWidth and measuredHeight, which the scroll height below
        // depends on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        sure.setLayoutParams(getDp(580), getDp(88))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The status bar and title heights come from the measureChildren pass just above. For
        // example, with a 2000px parent, a 60px status bar, an 80px title and getDp(24) equal to
        // 48, the scroll area gets 2000 − 60 − 80 − 48 − 48 = 1764px.
        measureChild(
            scroll.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - getDp(24) - getDp(24)
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + getDp(24)
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centres the back icon vertically on the title's row.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = getDp(38)
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // The 24dp gaps above and below the title match the two subtracted in onMeasure, so the
        // scroll area ends at the parent's bottom edge.
        val scrollTop = title.bottom + getDp(24)
        val scrollBottom = scrollTop + scroll.measuredHeight
        val scrollLeft = 0
        val scrollRight = scrollLeft + scroll.measuredWidth
        scroll.layout(scrollLeft, scrollTop, scrollRight, scrollBottom)

        val sureBottom = measuredHeight - getDp(100)
        val sureTop = sureBottom - sure.measuredHeight
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }

}
