/*
 * Builds a fixed panel of six child views and positions them by hand. Each child is created
 * lazily, and the init block creates them by adding them in order. onMeasure makes the horizontal
 * list full-width and 396dp tall, then measures every child. onLayout puts the tab centred at the
 * top, the list 128dp below it, the select-all row centred in that gap, and the two action labels
 * in the bottom corners. Later positions read earlier placed children, so the layout steps must
 * keep their order.
 */
package com.welvalor.qxb.dialog.export

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.dialog.export.view.ItemTabView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val tab by lazy {
        ItemTabView(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val selected by lazy {
        AppCompatTextView(context).apply {
            text = "全选"
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            ResourcesCompat.getDrawable(
                resources, R.drawable.selector_radio_button, null
            )?.also { drawable ->
                compoundDrawablePadding = 22.dp
                // setCompoundDrawables draws with the drawable's own bounds rather than its
                // intrinsic size, so a 32dp square is set first.
                drawable.setBounds(0, 0.dp, 32.dp, 32.dp)
                setCompoundDrawables(drawable, null, null, null)
            }
            isSelected = true
        }
    }

    val selectedDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF666666.toInt())
            text = "已选择0张图片"
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // With clipToPadding off, items scroll through the 48dp right padding instead of being
            // cut at its edge, while the last item still stops 48dp short of the edge.
            clipToPadding = false
            setPadding(0, 0, 48.dp, 0)
        }
    }

    val computer by lazy {
        AppCompatTextView(context).apply {
            text = "发送电脑"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.BLACK)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_core_print_computer, null
            )?.also { drawable ->
                compoundDrawablePadding = 10.dp
                drawable.setBounds(0, 0.dp, 108.dp, 108.dp)
                setCompoundDrawables(null, drawable, null, null)
            }
        }
    }

    val print by lazy {
        AppCompatTextView(context).apply {
            text = "直接打印"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.BLACK)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_core_print, null)
                ?.also { drawable ->
                    compoundDrawablePadding = 10.dp
                    drawable.setBounds(0, 0.dp, 108.dp, 108.dp)
                    setCompoundDrawables(null, drawable, null, null)
                }
        }
    }

    init {
        setBackgroundColor(0xFFF0F0F0.toInt())
        addView(tab)
        addView(selected)
        addView(selectedDes)
        addView(content)
        addView(computer)
        addView(print)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredWidth is only valid after super.onMeasure, and the list's params must be set
        // before measureChildren reads them; the other children keep the default wrap-content
        // params given by addView.
        content.setLayoutParams(measuredWidth, 396.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = top + tab.measuredHeight
        var left = (measuredWidth - tab.measuredWidth) / 2
        var right = left + tab.measuredWidth
        tab.layout(left, top, right, bottom)

        // The list is placed before the select-all row because that row's position is computed
        // from content.top.
        top = bottom + 128.dp
        bottom = top + content.measuredHeight
        left = 0
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        // Centres the row in the 128dp gap: for a row 56dp tall, top = tab.bottom + (128dp - 56dp)
        // / 2 = tab.bottom + 36dp.
        top = tab.bottom + (content.top - tab.bottom - selected.measuredHeight) / 2
        bottom = top + selected.measuredHeight
        left = 32.dp
        right = left + selected.measuredWidth
        selected.layout(left, top, right, bottom)

        top = selected.top + (selected.measuredHeight - selectedDes.measuredHeight) / 2
        bottom = top + selectedDes.measuredHeight
        // left still holds 32dp here, so the description starts 10dp to the right of the
        // select-all label's measured width.
        left += selected.measuredWidth + 10.dp
        right = left + selectedDes.measuredWidth
        selectedDes.layout(left, top, right, bottom)

        bottom = measuredHeight - 12.dp
        top = bottom - computer.measuredHeight
        left = 120.dp
        right = left + computer.measuredWidth
        computer.layout(left, top, right, bottom)

        // print reuses computer's top and bottom, so both sit 12dp above the container's bottom;
        // it mirrors computer with a 120dp inset from the right edge.
        right = measuredWidth - 120.dp
        left = right - print.measuredWidth
        print.layout(left, top, right, bottom)
    }

}
