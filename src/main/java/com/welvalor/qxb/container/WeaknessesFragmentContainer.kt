/*
 * Builds a screen with a header band carrying two tab labels, and below it a vertical scroll area
 * that holds a form stack ending in a confirm button. Every child view is created lazily on first
 * access. The init block attaches them to this group. onMeasure gives the band a fixed height and
 * hands the rest of the height to the scroll area. onLayout stacks the two and places each label
 * around a fixed offset from its own side edge.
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
import com.welvalor.qxb.view.ItemInputView2
import com.welvalor.qxb.view.ItemModeContentView
import com.welvalor.qxb.view.ItemModeInputView
import com.welvalor.qxb.view.ItemModeView
import com.welvalor.qxb.view.ItemSelectView2
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class WeaknessesFragmentContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Plain View with no content, so its size comes only from the layout params set in onMeasure.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val manual by lazy {
        val p = 10.dp
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setPadding(p, p, p, p)
            text = "手动模式"
            setTextColor(0xFF055FFD.toInt())
            paint.isFakeBoldText = true
            // Manual starts selected and in the accent colour while auto starts grey; nothing in
            // this class switches them.
            isSelected = true
        }
    }

    val auto by lazy {
        val p = 10.dp
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setPadding(p, p, p, p)
            text = "自动模式"
            setTextColor(0xFF666666.toInt())
            paint.isFakeBoldText = true
        }
    }
    val input by lazy { ItemInputView2(context) }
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
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "确认组卷"
        }
    }
    /**
     * Empty here; anything added to it appears between difficulty and the confirm button.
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
            addView(input)
            addView(select)
            addView(mode)
            addView(difficulty)
            addView(child)
            addView(sure)
            (difficulty.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 6.dp
            }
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
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        // Add order is draw order, so the labels added after line are drawn over the band.
        addView(line)
        addView(manual)
        addView(auto)
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Line must get its 88dp params before measureChildren, which sets line.measuredHeight for
        // the next step.
        line.setLayoutParams(measuredWidth, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Scroll first gets measured inside measureChildren with its old params, so it is measured
        // again with the remaining height; e.g. 1600px tall at density 2 leaves 1600 - 176 = 1424.
        scroll.setLayoutParams(measuredWidth, measuredHeight - line.measuredHeight)
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Positions are relative to this group, so the l, t, r, b arguments are not used.
        line.layout(0.dp, 0, 0.dp + line.measuredWidth, 0 + line.measuredHeight)
        scroll.layout(0, line.bottom, 0 + scroll.measuredWidth, line.bottom + scroll.measuredHeight)

        // Centres manual on x = 180dp; at density 2 a 200px-wide label gets left edge 360 - 100 =
        // 260, and in a 176px band a 60px-tall label gets top edge 58.
        val l1 = 180.dp - manual.measuredWidth / 2
        val t1 = line.top + (line.measuredHeight - manual.measuredHeight) / 2
        manual.layout(l1, t1, l1 + manual.measuredWidth, t1 + manual.measuredHeight)

        // Mirror of manual: centre at measuredWidth - 180dp, so with width 1080 at density 2 a
        // 200px label spans 620 to 820.
        val r2 = measuredWidth - 180.dp + auto.measuredWidth / 2
        val t2 = line.top + (line.measuredHeight - auto.measuredHeight) / 2
        auto.layout(r2 - auto.measuredWidth, t2, r2, t2 + auto.measuredHeight)
    }
}
