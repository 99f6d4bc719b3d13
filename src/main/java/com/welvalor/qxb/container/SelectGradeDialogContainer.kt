/*
 * Builds a white selection sheet in code. A bold title, a horizontal list and a four-column grid
 * are stacked in a column inside a scroll view, and a fixed-size confirm button sits over the
 * lower part of that scroll view. The scroll view and the button are the only direct children, and
 * onMeasure and onLayout size and place them by hand using dp offsets. Callers use the public
 * lists and button to attach adapters and listeners.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class SelectGradeDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val gradeTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "年级"
        }
    }
    /**
     * Single-row horizontal list. Because clipToPadding is off, items scroll through the 16dp
     * start padding and the 60dp end padding instead of being cut off at them.
     */
    val rvGradeLevel: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            clipToPadding = false
            setPadding(16.dp, 0, 60.dp, 0)
        }
    }
    val rvGradeContent: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(context, 4)
        }
    }
    /**
     * Column holding the title, the horizontal list and the grid, in that order. Each child's
     * params are edited after addView, because addView is what gives each child the
     * LinearLayoutCompat params that are cast here.
     */
    internal val content: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(gradeTitle)
            addView(rvGradeLevel)
            addView(rvGradeContent)
            (gradeTitle.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
                marginStart = 36.dp
                bottomMargin = 20.dp
            }
            (rvGradeLevel.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = LayoutParams.MATCH_PARENT
                height = 50.dp
                bottomMargin = 30.dp
            }
            (rvGradeContent.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 688.dp
                height = LayoutParams.WRAP_CONTENT
                marginStart = 16.dp
            }
        }
    }
    /**
     * Scrolls the whole column vertically. The button takes a 152dp band at the bottom (88dp tall
     * plus 64dp below it), and the 200dp bottom padding is larger than that. With clipToPadding
     * off, the last grid rows can therefore scroll up clear of the button.
     */
    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 14.dp, 0, 200.dp)
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }
        }
    }

    val button: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            backgroundPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.strokeWidth = 2F.dp
            border = 1F.dp
            setRadii(10F.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    /**
     * Adding scroll first builds its whole lazy chain: content, the title and both lists. The
     * scroll view is child 0 and the button child 1, so the button draws on top.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(scroll)
        addView(button)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The button's size is set before measureChildren, so that pass measures it at 566dp by
        // 88dp.
        button.setLayoutParams(566.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll view is then measured again at the container's full width and its height less
        // 34dp. This makes it reach from the 34dp top offset used in onLayout down to the bottom
        // edge.
        scroll.setLayoutParams(measuredWidth, measuredHeight - 34.dp).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val scrollTop = 34.dp
        val scrollBottom = scrollTop + scroll.measuredHeight
        val scrollLeft = 0
        val scrollRight = scrollLeft + scroll.measuredWidth
        scroll.layout(scrollLeft, scrollTop, scrollRight, scrollBottom)
        // The button's bottom sits 64dp above the container's bottom and it is centred
        // horizontally. For example, a 750 wide container and a 566 wide button give a left edge
        // of (750 - 566) / 2 = 92.
        val buttonBottom = measuredHeight - 64.dp
        val buttonTop = buttonBottom - button.measuredHeight
        val buttonLeft = (measuredWidth - button.measuredWidth) / 2
        val buttonRight = buttonLeft + button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)
    }

}
