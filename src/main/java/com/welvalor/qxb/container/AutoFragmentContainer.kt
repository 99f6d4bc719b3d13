/*
 * Stacks three children on a white background: a selection header with its knowledge button shown,
 * a scrolling list, and a fixed-size centered button. The list gets no size of its own. onMeasure
 * gives it whatever height is left after the header, the button and the fixed gaps. onLayout then
 * walks a running top offset down in that same order.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.view.ItemSelectView11
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class AutoFragmentContainer(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewGroup(context, attributeSet) {

    val select by lazy {
        ItemSelectView11(context).apply {
            knowledgeButton.visibility = View.VISIBLE
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF055FFD.toInt()
            radii = getDp(44f)
            gravity = Gravity.CENTER
            text = "下一步"
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, getDp(20))
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(select)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        sure.setLayoutParams(getDp(580), getDp(88))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list is measured again after measureChildren, because its height is read from the
        // header's and button's measured heights. setLayoutParams returns the view, which is
        // handed straight to measureChild. For example, reading each getDp result as that many px:
        // 1600 - 200 header - 30 - 88 button - 50 = 1232 for the list.
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - select.measuredHeight - getDp(30) - sure.measuredHeight - getDp(50)
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var t = 0
        select.run {
            t += measuredHeight
            layout(getDp(0), 0, getDp(0) + measuredWidth, t)
        }
        content.run {
            t = t + measuredHeight
            layout(0, t - measuredHeight, measuredWidth, t)
        }
        sure.run {
            t += getDp(30)
            // The left t is read before apply adds the height to t, so the bottom edge is the old
            // offset plus the button height and t ends at that bottom.
            layout(
                (this@AutoFragmentContainer.measuredWidth - measuredWidth) / 2,
                t,
                (this@AutoFragmentContainer.measuredWidth - measuredWidth) / 2 + measuredWidth,
                t + measuredHeight.apply { t += measuredHeight }
            )
        }
    }
}
