/*
 * Builds the screen's whole view tree in code and places every child by hand instead of using XML
 * layouts. The top has a status-bar spacer and a title row; the row holds a back icon and two
 * filter labels, each with an arrow. Below them are a scrolling list, a divider, and a bottom bar
 * with a select-all control and an action button. A dimming popup and two single-choice pickers
 * sit over the list area. onMeasure fixes child sizes and derives the list and popup heights.
 * onLayout then positions the children from coordinates that earlier steps have already placed.
 */
package com.welvalor.qxb.container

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
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.select.single.SelectSingleView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Each child field is a lazy property, but init adds all of them, so every view is created while
 * the container is being constructed. The add order sets drawing order: popup, selectMastery and
 * selectResult come last, so they draw above the list and the bottom bar.
 */
class RestructuringActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {


    val statusBar: View by lazy {
        View(context)
    }

    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("再次组卷")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val mastery: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "掌握程度"
            // The filter labels, arrows, popup and both pickers all start INVISIBLE rather than
            // GONE. They are still measured and laid out, so their positions are ready when other
            // code shows them.
            visibility = View.INVISIBLE
        }
    }

    val masteryArrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_arrow_expansion)
            visibility = View.INVISIBLE
        }
    }

    val result: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "批改结果"
            visibility = View.INVISIBLE
        }
    }

    val resultArrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_arrow_expansion)
            visibility = View.INVISIBLE
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The bottom padding with clipToPadding off leaves 50dp of empty space after the last
            // item. List items still draw through that space while scrolling.
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    private val line2: View by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val allSelector: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            setPadding(10.dp)
        }
    }

    val allDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff296cd6.toInt())
            text = "全选"
        }
    }

    val button: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "已选题目（0）"
        }
    }

    val popup: FrameLayout by lazy {
        FrameLayout(context).apply {
            // In ARGB form this is black at partial alpha, so the list shows through behind the
            // pickers.
            setBackgroundColor(0x4d000000)
            // Gives the popup a fixed id so it can be looked up by id.
            id = R.id.popup
            visibility = View.INVISIBLE
        }
    }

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
        // super.onMeasure sets this container's measuredWidth and measuredHeight from the incoming
        // specs. The lines that follow read those values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes must be assigned before measureChildren so that pass measures these children
        // at the assigned sizes.
        back.setLayoutParams(48.dp, 46.dp)
        masteryArrow.setLayoutParams(18.dp, 10.dp)
        resultArrow.setLayoutParams(18.dp, 10.dp)
        line2.setLayoutParams(measuredWidth, 2.dp)
        allSelector.setLayoutParams(46.dp, 46.dp)
        button.setLayoutParams(360.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list height is what remains after the status bar, title, button and divider, less
        // four gaps: 24dp above and below the title and 14dp twice around the button. For example,
        // with a 1dp-to-1px density, height 1000, status bar 40, title 50, button 88 and divider
        // 2: 1000-40-50-88-2-76 = 744.
        content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 24.dp - 24.dp)
        // The list is measured again because measureChildren ran before its height was known.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        // The popup gets the same height as the list.
        popup.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 24.dp - 24.dp)
        measureChild(popup, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // These locals shadow the parameters. Every position is computed in this container's own
        // coordinates starting from 0, not from the passed bounds.
        var left = 0
        var top = 0
        var right = measuredWidth
        var bottom = statusBar.measuredHeight
        statusBar.layout(left, top, right, bottom)
        // The title is placed first because back, mastery and result are all vertically centred on
        // title.top.
        top = statusBar.bottom + 24.dp
        bottom = top + title.measuredHeight
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Centring works by offsetting from title.top by half the height difference. A child
        // taller than the title gets a negative offset and extends above the title.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)

        // The mastery filter mirrors the result filter about the centre of the title row.
        top = title.top + (title.measuredHeight - mastery.measuredHeight) / 2
        bottom = top + mastery.measuredHeight
        right = measuredWidth - 480.dp - masteryArrow.measuredWidth - 8.dp
        left = right - mastery.measuredWidth
        mastery.layout(left, top, right, bottom)
        top = mastery.top + (mastery.measuredHeight - masteryArrow.measuredHeight) / 2
        bottom = top + masteryArrow.measuredHeight
        left = mastery.right + 8.dp
        right = left + masteryArrow.measuredWidth
        masteryArrow.layout(left, top, right, bottom)

        top = mastery.top + (mastery.measuredHeight - result.measuredHeight) / 2
        bottom = top + result.measuredHeight
        // The result label starts at a fixed 480dp from the left edge.
        left = 480.dp
        right = left + result.measuredWidth
        result.layout(left, top, right, bottom)
        // The arrow centres on mastery rather than on result; both labels share the same text
        // size.
        top = mastery.top + (mastery.measuredHeight - resultArrow.measuredHeight) / 2
        bottom = top + resultArrow.measuredHeight
        left = result.right + 8.dp
        right = left + resultArrow.measuredWidth
        resultArrow.layout(left, top, right, bottom)

        top = title.bottom + 24.dp
        bottom = top + content.measuredHeight
        left = 0
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
        // The divider starts exactly at the list's bottom edge.
        top = bottom
        bottom = top + line2.measuredHeight
        left = 0
        right = left + line2.measuredWidth
        line2.layout(left, top, right, bottom)
        // The button is anchored to the bottom and right edges, independent of where the list
        // ended.
        bottom = measuredHeight - 14.dp
        top = bottom - button.measuredHeight
        right = measuredWidth - 40.dp
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)

        top = button.top + (button.measuredHeight - allSelector.measuredHeight) / 2
        bottom = top + allSelector.measuredHeight
        left = 56.dp
        right = left + allSelector.measuredWidth
        allSelector.layout(left, top, right, bottom)
        top = button.top + (button.measuredHeight - allDes.measuredHeight) / 2
        bottom = top + allDes.measuredHeight
        // Here `right` still holds allSelector's right edge, so the label follows the radio icon
        // with a 10dp gap.
        left = right + 10.dp
        right = left + allDes.measuredWidth
        allDes.layout(left, top, right, bottom)

        // The popup is bottom-aligned, so its top is at the sum of the heights subtracted in
        // onMeasure plus 76dp.
        top = measuredHeight - popup.measuredHeight
        bottom = measuredHeight
        left = 0
        right = left + popup.measuredWidth
        popup.layout(left, top, right, bottom)

        top = popup.top
        // Both pickers take the popup's full width at the popup's top, and each keeps its own
        // measured height. They overlap at the same spot, so which one appears depends on which is
        // made visible.
        bottom = top + selectMastery.measuredHeight
        left = 0
        right = left + popup.measuredWidth
        selectMastery.layout(left, top, right, bottom)
        top = popup.top
        bottom = top + selectResult.measuredHeight
        left = 0
        right = left + popup.measuredWidth
        selectResult.layout(left, top, right, bottom)
    }

}
