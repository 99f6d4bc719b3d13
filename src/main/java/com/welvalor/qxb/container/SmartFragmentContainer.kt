/*
 * Builds a screen with an 88dp header strip holding two mode tabs and, below it, a scrolling
 * column of form rows ending in a confirm button. The views are lazy, but init touches line,
 * manual, auto and scroll, and scroll in turn creates content and every view content adds.
 * onMeasure sizes the header first and gives the scroll view the height left over; onLayout stacks
 * the two and centres the tabs on the header.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.view.ItemHintView
import com.welvalor.qxb.view.ItemInputView
import com.welvalor.qxb.view.ItemModeContentView
import com.welvalor.qxb.view.ItemModeInputView
import com.welvalor.qxb.view.ItemModeView
import com.welvalor.qxb.view.ItemSelectView2
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SmartFragmentContainer(
    context: Context,
    attrs: AttributeSet? = null
) :
    ViewGroup(context, attrs) {

    /**
     * Header strip behind the tabs; its measured height drives both the tab positions and where
     * the scroll view starts.
     */
    val line by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }

    val manual by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            10.dp.apply { setPadding(this, this, this, this) }
            text = "手动模式"
            setTextColor(0xff055ffd.toInt())
            paint.isFakeBoldText = true
            // Starts as the selected tab, matching its blue colour, while auto stays grey and
            // unselected.
            isSelected = true
        }
    }

    val auto by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            10.dp.apply { setPadding(this, this, this, this) }
            text = "自动模式"
            setTextColor(0xff666666.toInt())
            paint.isFakeBoldText = true
        }
    }

    val hint by lazy {
        ItemHintView(context).apply {
            // Starts as GONE, so it takes no space in the column until shown.
            visibility = View.GONE
        }
    }

    val input by lazy { ItemInputView(context) }

    val select by lazy { ItemSelectView2(context) }

    val mode by lazy { ItemModeView(context) }

    val difficulty by lazy {
        ItemModeContentView(context).apply {
            des.text = "难易程度："
            content.text = "全部"
        }
    }

    val count by lazy {
        ItemModeInputView(context).apply {
            name.text = "题目数量："
            content.hint = "请输入题数"
            content.setText("30")
        }
    }

    val source by lazy {
        ItemModeContentView(context).apply {
            des.text = "来源"
            content.text = "全部"
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "确认组卷"
        }
    }

    /**
     * Empty here; views added to it appear between difficulty and the confirm button.
     */
    val child by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }
    }

    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(hint)
            addView(input)
            addView(select)
            addView(mode)
            addView(difficulty)
            addView(child)
            // Layout params exist only after addView, so the margins below are set after the adds;
            // the as? casts skip them if the params are of another type.
            addView(sure)
            (difficulty.layoutParams as? LinearLayoutCompat.LayoutParams)?.topMargin = 6.dp
            (sure.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 580.dp
                height = 88.dp
                topMargin = 40.dp
                bottomMargin = 60.dp
            }
        }
    }

    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            // NestedScrollView is a FrameLayout, so content gets FrameLayout params, and
            // WRAP_CONTENT height lets the column grow past the viewport and scroll.
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }
        }
    }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(line)
        addView(manual)
        addView(auto)
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        line.setLayoutParams(measuredWidth, 88.dp)
        // line must be measured in this pass before its height can be subtracted on the next line.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The first pass used scroll's earlier params, so it is resized to the space under the
        // header and measured again; for example, 1600 px minus a 176 px header leaves 1424 px.
        scroll.setLayoutParams(measuredWidth, measuredHeight - line.measuredHeight)
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        line.apply {
            val t = 0 + line.measuredHeight
            val l = 0.dp
            val r = l + line.measuredWidth
            layout(l, 0, r, t)
        }
        scroll.apply {
            val t = line.bottom + scroll.measuredHeight
            val l = 0 + 0
            val r = l + scroll.measuredWidth
            layout(l, line.bottom, r, t)
        }
        // Both mode tabs are centred vertically on the header line, 180dp in from each side
        manual.apply {
            // With a 176 px header and a 100 px tab, the top is 38 px, leaving 38 px below.
            val t = line.top + (line.measuredHeight - manual.measuredHeight) / 2
            val b = t + manual.measuredHeight
            val l = 180.dp - manual.measuredWidth / 2
            val r = l + manual.measuredWidth
            layout(l, t, r, b)
        }
        auto.apply {
            val t = line.top + (line.measuredHeight - auto.measuredHeight) / 2
            val b = t + auto.measuredHeight
            // The right edge is the width minus 180dp plus half the tab width, which centres the
            // tab at width minus 180dp; on a 1080 px container with 180dp at 360 px, the centre is
            // 720 px.
            val r = this@SmartFragmentContainer.measuredWidth - 180.dp + auto.measuredWidth / 2
            val l = r - auto.measuredWidth
            layout(l, t, r, b)
        }
    }
}
