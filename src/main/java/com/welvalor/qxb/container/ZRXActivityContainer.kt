/*
 * Builds a screen that stacks a status bar, a title with a back arrow, a selection view, a
 * scrolling list and a bottom button. onMeasure first fixes the sizes of the arrow and the button,
 * then gives the list whatever height the others leave. onLayout places the children top-down and
 * pins the button to the bottom, so the two methods must agree on the same spacings.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.ItemSelectView8
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ZRXActivityContainer(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle("找弱项练习") }
    val back by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.icon_arrow_left_black); setPadding(16.dp, 8.dp, 16.dp, 8.dp) } }
    val select: ItemSelectView8 by lazy { ItemSelectView8(context).apply { knowledgeAllSelected.visibility = View.VISIBLE } }
    /**
     * The list has a 20dp bottom padding, but clipToPadding is off, so items can scroll into that
     * padding instead of being cut off at its edge.
     */
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 20.dp)
        }
    }
    val button : BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            paint.isFakeBoldText = true
            backgroundPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "开始做题"
        }
    }

    /**
     * Children draw in the order they are added, so the button is drawn over the list wherever the
     * two meet.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(select)
        addView(content)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default measure takes the full size offered by the parent for AT_MOST and EXACTLY
        // specs, and the list height below is computed from that size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes must be set before measureChildren so the arrow and the button are measured
        // at these sizes.
        back.setLayoutParams(48.dp, 46.dp)
        button.setLayoutParams(566.dp, 88.dp)
        // The list is measured here with its old params too, then measured again below with the
        // leftover height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list takes whatever height is left after the other children and the spacings
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - select.measuredHeight - button.measuredHeight - 20.dp - 64.dp - 24.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)
        // Centers the arrow vertically on the title: a 60px title and a 46px arrow give an arrow
        // top 7px below the title top.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)
        val selectTop = title.bottom + 24.dp
        val selectBottom = selectTop + select.measuredHeight
        val selectLeft = 0
        val selectRight = selectLeft + select.measuredWidth
        select.layout(selectLeft, selectTop, selectRight, selectBottom)
        // The list sits right under the selection view, so both 24dp gaps counted in onMeasure are
        // the ones above the title and above the selection view.
        val contentTop = selectBottom
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
        // The list ends 84dp plus the button height above the bottom, and the button top is 64dp
        // plus its height above it, which leaves a 20dp gap between them.
        val buttonBottom = measuredHeight - 64.dp
        val buttonTop = buttonBottom - button.measuredHeight
        val buttonLeft = (measuredWidth - button.measuredWidth) / 2
        val buttonRight = buttonLeft + button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)
    }
}
