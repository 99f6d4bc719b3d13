/*
 * Container is a hand-laid-out screen for re-assembling a paper. It puts a header row (back icon,
 * centred title, mastery and result filter labels with arrows) above a scrolling RecyclerView, and
 * a bottom bar holding a select-all icon, its label and a count button. A dimmed popup with two
 * SelectSingleView panels sits over the lower part. onMeasure gives most children fixed sizes and
 * sizes the list and popup from what is left over. onLayout then places every child by absolute
 * pixel offsets, anchoring each later view to the bounds of views it placed earlier.
 */
package com.welvalor.wrongbook.word.restructuring

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.select.single.SelectSingleView
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.word.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Every child is a lazy property, but init reads them all, so each one is created while the
 * constructor runs.
 */
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    private val title by lazy { AppCompatTextView(context).setTitle("再次组卷") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    /**
     * The filter labels, arrows, popup and both selection panels start INVISIBLE; no code here
     * changes their visibility.
     */
    val mastery by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
        setTextColor(Color.BLACK)
        text = "掌握程度"
        visibility = INVISIBLE
    } }
    val masteryArrow by lazy { View(context).apply {
        setBackgroundResource(R.mipmap.ic_core_arrow_expansion)
        visibility = INVISIBLE
    } }
    val result by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
        setTextColor(Color.BLACK)
        text = "批改结果"
        visibility = INVISIBLE
    } }
    val resultArrow by lazy { View(context).apply {
        setBackgroundResource(R.mipmap.ic_core_arrow_expansion)
        visibility = INVISIBLE
    } }
    /**
     * The 50dp bottom padding with clipToPadding off lets the last rows scroll clear of the list's
     * bottom edge instead of being cut off by it.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.getDp())
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }
    private val line2 by lazy {
        View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) }
    }
    val allSelector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            10.getDp().let { setPadding(it, it, it, it) }
        }
    }
    val allDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF296CD6.toInt())
            text = "全选"
        }
    }
    val button by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.getDp())
            gravity = Gravity.CENTER
            // The initial label shows a zero count.
            text = "已选题目（0）"
        }
    }
    val popup by lazy {
        FrameLayout(context).apply {
            setBackgroundColor(0x4d000000)
            id = R.id.popup
            visibility = INVISIBLE
        }
    }
    val selectMastery by lazy {
        SelectSingleView(context).apply {
            title.text = "掌握程度"
            isClickable = true
            visibility = INVISIBLE
        }
    }
    val selectResult by lazy {
        SelectSingleView(context).apply {
            title.text = "批改结果"
            isClickable = true
            visibility = INVISIBLE
        }
    }

    /**
     * addView order sets the default drawing order, so popup and the two SelectSingleView panels,
     * added last, draw over everything added before them.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(mastery)
        addView(masteryArrow)
        addView(result)
        addView(resultArrow)
        addView(content)
        addView(line2)
        addView(allSelector)
        addView(allDes)
        addView(button)
        addView(popup)
        addView(selectMastery)
        addView(selectResult)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets measuredWidth and measuredHeight from the specs; every size below
        // is derived from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.getDp(), 46.getDp())
        masteryArrow.setLayoutParams(18.getDp(), 10.getDp())
        resultArrow.setLayoutParams(18.getDp(), 10.getDp())
        line2.setLayoutParams(measuredWidth, 2.getDp())
        allSelector.setLayoutParams(46.getDp(), 46.getDp())
        button.setLayoutParams(360.getDp(), 88.getDp())
        // The list and popup heights subtract the measured heights of statusBar, title, button and
        // line2, so those four must be measured before the next two calls run.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list gets the height left after the header, bottom bar and four fixed gaps totalling
        // 76dp. With H 1920, statusBar 60, title 50, button 88, line2 2 and gaps of 76 px, the
        // list is 1920-60-50-88-2-76 = 1644 tall.
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight
                        - statusBar.measuredHeight
                        - title.measuredHeight
                        - button.measuredHeight
                        - line2.measuredHeight
                        - 14.getDp()
                        - 14.getDp()
                        - 24.getDp()
                        - 24.getDp()
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
        // The popup takes the same width and height as the list.
        measureChild(
            popup.setLayoutParams(
                measuredWidth,
                measuredHeight
                        - statusBar.measuredHeight
                        - title.measuredHeight
                        - button.measuredHeight
                        - line2.measuredHeight
                        - 14.getDp()
                        - 14.getDp()
                        - 24.getDp()
                        - 24.getDp()
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val top = statusBar.bottom + 24.getDp()
        val bottom = top + title.measuredHeight
        // The title is centred horizontally: with a width of 1080 and a title 200 wide, its left
        // edge is (1080-200)/2 = 440.
        val tLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(tLeft, top, tLeft + title.measuredWidth, bottom)

        // The back icon is centred vertically on the title and sits 38dp in from the left.
        var bTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(38.getDp(), bTop, 38.getDp() + back.measuredWidth, bTop + back.measuredHeight)

        // The mastery filter mirrors the result filter about the centre of the title row.
        bTop = title.top + (title.measuredHeight - mastery.measuredHeight) / 2
        // The mastery arrow ends exactly 480dp from the right edge, so the label's right edge is
        // pulled in by the 8dp gap and the arrow's width.
        val masteryRight = measuredWidth - 480.getDp() - 8.getDp() - masteryArrow.measuredWidth
        mastery.layout(masteryRight - mastery.measuredWidth, bTop, masteryRight, bTop + mastery.measuredHeight)
        bTop = mastery.top + (mastery.measuredHeight - masteryArrow.measuredHeight) / 2
        masteryArrow.layout(mastery.right + 8.getDp(), bTop, mastery.right + 8.getDp() + masteryArrow.measuredWidth, bTop + masteryArrow.measuredHeight)

        // result is centred on the mastery row
        bTop = mastery.top + (mastery.measuredHeight - result.measuredHeight) / 2
        // The result label starts 480dp from the left, followed by an 8dp gap and then its arrow.
        var left = 480.getDp()
        result.layout(left, bTop, left + result.measuredWidth, bTop + result.measuredHeight)
        left += result.measuredWidth + 8.getDp()
        bTop = mastery.top + (mastery.measuredHeight - resultArrow.measuredHeight) / 2
        resultArrow.layout(
            left,
            bTop,
            left + resultArrow.measuredWidth,
            bTop + resultArrow.measuredHeight
        )

        // The list starts 24dp below the title. With the height from onMeasure, its bottom lands
        // at H - button - line2 - 28dp, and line2 follows directly under it.
        bTop = title.bottom + 24.getDp()
        content.layout(0, bTop, 0 + content.measuredWidth, bTop + content.measuredHeight)
        bTop = content.bottom
        line2.layout(0, bTop, 0 + line2.measuredWidth, bTop + line2.measuredHeight)
        // The button's right edge is 40dp from the right and its bottom is 14dp above the bottom
        // edge. This leaves a 14dp gap between line2 and the button's top.
        bTop = measuredHeight - 14.getDp()
        left = measuredWidth - 40.getDp()
        button.layout(left - button.measuredWidth, bTop - button.measuredHeight, left, bTop)
        // The select-all icon and its label are both centred vertically on the button row. The
        // icon sits 56dp from the left and the label 10dp to its right.
        bTop = button.top + (button.measuredHeight - allSelector.measuredHeight) / 2
        left = 56.getDp()
        allSelector.layout(left, bTop, left + allSelector.measuredWidth, bTop + allSelector.measuredHeight)
        bTop = button.top + (button.measuredHeight - allDes.measuredHeight) / 2
        left += allSelector.measuredWidth + 10.getDp()
        allDes.layout(left, bTop, left + allDes.measuredWidth, bTop + allDes.measuredHeight)

        // The popup is pinned to the bottom edge, so it covers the bottom bar as well as the lower
        // part of the list.
        bTop = measuredHeight - popup.measuredHeight
        popup.layout(0, bTop, 0 + popup.measuredWidth, bTop + popup.measuredHeight)
        // Both selection panels are placed at the popup's top, at full popup width, so they occupy
        // the same strip and overlap each other.
        bTop = popup.top
        selectMastery.layout(
            0,
            bTop,
            0 + popup.measuredWidth,
            bTop + selectMastery.measuredHeight
        )
        bTop = popup.top
        selectResult.layout(
            0,
            bTop,
            0 + popup.measuredWidth,
            bTop + selectResult.measuredHeight
        )
    }

}
