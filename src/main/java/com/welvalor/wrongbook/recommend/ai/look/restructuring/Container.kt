/*
 * Builds a fixed-coordinate screen in code: a top row with a back button, centred title and two
 * filter labels with arrows; a scrolling list; a divider; and a bottom row with a select-all
 * toggle and a wide action button. Every child is created lazily but forced into existence by
 * init, which adds them in a fixed order that also sets their drawing order. onMeasure sizes the
 * list and the popup from heights measured just before, and onLayout then places each child from
 * those measurements. The filter labels, popup and both selectors start hidden, so the caller
 * controls their visibility.
 */
package com.welvalor.wrongbook.recommend.ai.look.restructuring

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.select.single.SelectSingleView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Extends a bare ViewGroup rather than a stock layout, so every position comes from the arithmetic
 * in onMeasure and onLayout.
 */
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Has no layout params set here and is placed at the very top, so the caller decides how much
     * height it takes.
     */
    val statusBar: View by lazy {
        View(context)
    }

    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("再次组卷")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * Starts INVISIBLE rather than GONE, so it still takes part in measuring and layout while
     * hidden.
     */
    val mastery: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(Color.BLACK)
            text = "掌握程度"
            visibility = View.INVISIBLE
        }
    }

    val masteryArrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_core_arrow_expansion)
            visibility = View.INVISIBLE
        }
    }

    val result: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(Color.BLACK)
            text = "批改结果"
            visibility = View.INVISIBLE
        }
    }

    val resultArrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_core_arrow_expansion)
            visibility = View.INVISIBLE
        }
    }

    /**
     * Bottom padding with clipToPadding off lets the last rows scroll up clear of the divider
     * instead of being cut off.
     */
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    private val line2: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val allSelector: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val allDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "全选"
        }
    }

    /**
     * Drawn with a filled background paint and corner radii, using the core TextView's own API
     * rather than a drawable.
     */
    val button: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44F.dp)
            gravity = Gravity.CENTER
            text = "已选题目（0）"
        }
    }

    /**
     * Added after the list and bottom bar, so it draws over them when shown; its translucent fill
     * dims what is underneath.
     */
    val popup: FrameLayout by lazy {
        FrameLayout(context).apply {
            setBackgroundColor(0x4D000000)
            id = R.id.popup
            visibility = View.INVISIBLE
        }
    }

    /**
     * Both selectors are added last, so they draw above the popup they sit inside.
     */
    val selectMastery: SelectSingleView by lazy {
        SelectSingleView(context).apply {
            title.text = "掌握程度"
            isClickable = true
            visibility = View.INVISIBLE
        }
    }

    val selectResult: SelectSingleView by lazy {
        SelectSingleView(context).apply {
            title.text = "批改结果"
            isClickable = true
            visibility = View.INVISIBLE
        }
    }

    /**
     * Calling addView reads each lazy property, so all children exist once construction ends;
     * reordering these calls changes which views overlap which.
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

    /**
     * super.onMeasure must run first, because the steps below read measuredWidth and
     * measuredHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fixed sizes are set before measureChildren so that call measures these views at their
        // final sizes.
        back.setLayoutParams(48.dp, 46.dp)

        masteryArrow.setLayoutParams(18.dp, 10.dp)
        resultArrow.setLayoutParams(18.dp, 10.dp)

        // The divider spans the container's full measured width.
        line2.setLayoutParams(measuredWidth, 2.dp)

        allSelector.setLayoutParams(46.dp, 46.dp)

        button.setLayoutParams(360.dp, 88.dp)

        // The list and popup are measured here with their old params and measured again below once
        // the heights they depend on are known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Fills the height left after the status bar, title, button and divider, minus 14+14+24+24
        // dp of gaps. Taking dp as 1 px, H=1000, bar 40, title 40, button 88 and divider 2 give
        // 1000-170-76 = 754.
        measureChild(
            content.setLayoutParams(measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 24.dp - 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )

        // Gets the same height as the list but is placed against the bottom edge in onLayout, not
        // under the title.
        measureChild(
            popup.setLayoutParams(measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 24.dp - 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * The parent's bounds are ignored; everything is placed from this view's own measured size.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // The title sits 24 dp below the status bar, which is one of the 24 dp gaps taken off the
        // list height.
        val titleTop = statusBar.bottom + 24.dp
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(titleLeft, titleTop, titleLeft + title.measuredWidth, titleTop + title.measuredHeight)

        // The back icon is vertically centred on the title row and inset 38 dp from the left edge.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(38.dp, backTop, 38.dp + back.measuredWidth, backTop + back.measuredHeight)

        // The mastery filter mirrors the result filter about the centre of the title row.
        val masteryTop = title.top + (title.measuredHeight - mastery.measuredHeight) / 2
        // The label's right edge leaves room for the 8 dp gap and the arrow, so the label, gap and
        // arrow together end 480 dp from the right edge.
        val masteryRight = measuredWidth - 480.dp - 8.dp - masteryArrow.measuredWidth
        mastery.layout(masteryRight - mastery.measuredWidth, masteryTop, masteryRight, masteryTop + mastery.measuredHeight)
        val masteryArrowTop = mastery.top + (mastery.measuredHeight - masteryArrow.measuredHeight) / 2
        masteryArrow.layout(
            mastery.right + 8.dp,
            masteryArrowTop,
            mastery.right + 8.dp + masteryArrow.measuredWidth,
            masteryArrowTop + masteryArrow.measuredHeight
        )

        // result and its arrow are vertically centred on the mastery label's row
        val resultTop = mastery.top + (mastery.measuredHeight - result.measuredHeight) / 2
        // The result label is pinned 480 dp from the left, with its arrow 8 dp after it.
        val resultRight = 480.dp + result.measuredWidth
        result.layout(480.dp, resultTop, resultRight, resultTop + result.measuredHeight)

        // Centred on the mastery label rather than the result label, so both arrows share one row.
        val resultArrowTop = mastery.top + (mastery.measuredHeight - resultArrow.measuredHeight) / 2
        val resultArrowLeft = resultRight + 8.dp
        resultArrow.layout(
            resultArrowLeft,
            resultArrowTop,
            resultArrowLeft + resultArrow.measuredWidth,
            resultArrowTop + resultArrow.measuredHeight
        )

        // With the example numbers the list runs from 128 to 882, the divider ends at 884, and the
        // button starts at 898, which leaves the 14 dp gap.
        val contentTop = title.bottom + 24.dp
        val contentBottom = contentTop + content.measuredHeight
        content.layout(0, contentTop, content.measuredWidth, contentBottom)

        line2.layout(0, contentBottom, line2.measuredWidth, contentBottom + line2.measuredHeight)

        // The button's bottom edge sits 14 dp above the container's bottom and its right edge 40
        // dp in from the right.
        val buttonBottom = measuredHeight - 14.dp
        val buttonRight = measuredWidth - 40.dp
        button.layout(
            buttonRight - button.measuredWidth,
            buttonBottom - button.measuredHeight,
            buttonRight,
            buttonBottom
        )

        // The toggle and its caption are centred on the button's height, so all three share one
        // baseline row.
        val allSelectorTop = button.top + (button.measuredHeight - allSelector.measuredHeight) / 2
        val allSelectorRight = 56.dp + allSelector.measuredWidth
        allSelector.layout(56.dp, allSelectorTop, allSelectorRight, allSelectorTop + allSelector.measuredHeight)

        val allDesTop = button.top + (button.measuredHeight - allDes.measuredHeight) / 2
        val allDesLeft = allSelectorRight + 10.dp
        allDes.layout(allDesLeft, allDesTop, allDesLeft + allDes.measuredWidth, allDesTop + allDes.measuredHeight)

        // With the example numbers the popup covers 246 to 1000, so it also lies over the button
        // row.
        val popupWidth = popup.measuredWidth
        popup.layout(0, measuredHeight - popup.measuredHeight, popupWidth, measuredHeight)
        // Both selectors share the popup's top-left corner and overlap, so the caller is expected
        // to show only one at a time.
        selectMastery.layout(0, popup.top, popupWidth, popup.top + selectMastery.measuredHeight)
        selectResult.layout(0, popup.top, popupWidth, popup.top + selectResult.measuredHeight)
    }
}
