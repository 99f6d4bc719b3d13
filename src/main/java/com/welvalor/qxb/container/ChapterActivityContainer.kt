/*
 * Builds a chapter-selection screen entirely in code as one custom ViewGroup: a header with a
 * status-bar spacer, centred title and back arrow, a divider, a version label and value, a
 * scrolling list, and a footer with a selected-count sentence beside reset and save buttons. Every
 * child is created as a lazy property, but the constructor adds them all, so they exist once
 * construction ends. onMeasure gives a few children fixed sizes, measures everything, then
 * re-measures the list so it fills the leftover height. onLayout stacks the rows top to bottom
 * with the same gaps that onMeasure subtracts.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * The attrs parameter makes the view usable from XML as well as from code; nothing else reads it.
 */
class ChapterActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
            text = "选择章节"
        }
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    /**
     * Divider between the header and the version row; onMeasure sets its width to the container's
     * own width.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(-2039584)
        }
    }

    val versionName by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "当前版本："
        }
    }

    val versionContent by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(Color.BLACK)
        }
    }

    /**
     * The list has no adapter here, so callers must set one. With clipToPadding off, the bottom
     * padding appears as extra scroll space below the last item instead of a fixed blank strip.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, getDp(20))
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-16711423)
            text = "已选择："
        }
    }

    /**
     * Starts at "0"; it sits between des and des2 in the footer, and onLayout re-chains all three
     * each pass, so a longer number pushes des2 right.
     */
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-14062378)
            text = "0"
        }
    }

    val des2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-16711423)
            text = "个章节"
        }
    }

    val reset by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.WHITE)
            setBackgroundColor(-12930135)
            gravity = Gravity.CENTER
            text = "重置"
        }
    }

    val save by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.WHITE)
            setBackgroundColor(-14062378)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * The order of addView calls only sets drawing order. The rows overlap nowhere, so reordering
     * changes nothing visible, but removing a call would leave that child unmeasured and unplaced.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(versionName)
        addView(versionContent)
        addView(content)
        addView(des)
        addView(count)
        addView(des2)
        addView(reset)
        addView(save)
    }

    /**
     * super.onMeasure must run first, because the divider width and the list size below read this
     * view's measuredWidth and measuredHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The fixed sizes must be set before measureChildren so that call measures these children
        // at those sizes.
        back.setLayoutParams(getDp(48), getDp(46))
        line.setLayoutParams(measuredWidth, getDp(4))
        reset.setLayoutParams(getDp(174), getDp(88))
        save.setLayoutParams(getDp(174), getDp(88))

        // This also measures the list once with its old params. That result is thrown away by the
        // second measure below, which needs the other children's heights from this pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The list takes the height left between the header rows and the bottom buttons
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight
                        - versionName.measuredHeight - save.measuredHeight - getDp(30) - getDp(10) - getDp(24)
                        - getDp(24)
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * Every position comes from measured sizes and earlier children's edges, so the steps must
     * stay in this order: title after statusBar, the line after the title, and so on.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + getDp(24)
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centres the arrow on the title row; for a 60 px title and a 46 px arrow, it starts 7 px
        // below the title's top.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = getDp(38)
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val lineTop = title.bottom + getDp(24)
        val lineBottom = lineTop + line.measuredHeight
        val lineLeft = 0
        val lineRight = lineLeft + line.measuredWidth
        line.layout(lineLeft, lineTop, lineRight, lineBottom)

        val versionNameTop = line.bottom + getDp(30)
        val versionNameBottom = versionNameTop + versionName.measuredHeight
        val versionNameLeft = getDp(40)
        val versionNameRight = versionNameLeft + versionName.measuredWidth
        versionName.layout(versionNameLeft, versionNameTop, versionNameRight, versionNameBottom)

        // Placed directly after the label's right edge and centred on the label's height, so the
        // two texts read as one line even though their sizes differ.
        val versionContentTop = versionName.top + (versionName.measuredHeight - versionContent.measuredHeight) / 2
        val versionContentBottom = versionContentTop + versionContent.measuredHeight
        val versionContentLeft = versionNameRight
        val versionContentRight = versionContentLeft + versionContent.measuredWidth
        versionContent.layout(versionContentLeft, versionContentTop, versionContentRight, versionContentBottom)

        // The list's top sits 10dp below the version row. With the height from onMeasure, its
        // bottom lands exactly on the buttons' top edge.
        val contentTop = versionName.bottom + getDp(10)
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // Save is pinned to the bottom-right corner, and reset sits immediately to its left, so
        // the two buttons form a block 348dp wide at the right edge.
        val saveTop = measuredHeight - save.measuredHeight
        val saveBottom = measuredHeight
        val saveRight = measuredWidth
        val saveLeft = saveRight - save.measuredWidth
        save.layout(saveLeft, saveTop, saveRight, saveBottom)

        val resetTop = measuredHeight - reset.measuredHeight
        val resetBottom = measuredHeight
        val resetRight = measuredWidth - save.measuredWidth
        val resetLeft = resetRight - reset.measuredWidth
        reset.layout(resetLeft, resetTop, resetRight, resetBottom)

        // Each footer text is centred on the button height; for an 88 px button and a 40 px text,
        // the text's top is 24 px below the button's top.
        val desTop = reset.top + (reset.measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = getDp(40)
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        val countTop = reset.top + (reset.measuredHeight - count.measuredHeight) / 2
        val countBottom = countTop + count.measuredHeight
        // Each piece starts where the previous one ends, so the three texts read as one sentence
        // without a wrapping layout.
        val countLeft = desRight
        val countRight = countLeft + count.measuredWidth
        count.layout(countLeft, countTop, countRight, countBottom)

        val des2Top = reset.top + (reset.measuredHeight - des2.measuredHeight) / 2
        val des2Bottom = des2Top + des2.measuredHeight
        val des2Left = countRight
        val des2Right = des2Left + des2.measuredWidth
        des2.layout(des2Left, des2Top, des2Right, des2Bottom)
    }
}
