/*
 * Builds a white panel that stacks a title, a vertically scrolling list and a fixed-size confirm
 * button, and it measures itself shorter than its parent allows. The list is sized to fill the
 * space below the title, and layout then places the button over the lower part of the list.
 */
package com.welvalor.qxb.select.area.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ContentView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title: TextView by lazy {
        AppCompatTextView(context).setTitle()
    }

    /**
     * Bottom padding with clipToPadding off lets the last rows scroll up past the button that
     * layout places over the list.
     */
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 200.dp)
        }
    }

    val sure: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        addView(title)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The panel is 280dp shorter than the height it is given, so a 1000dp spec yields a 720dp
        // panel.
        val heightSize = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec) - 280.dp
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), heightSize)

        sure.setLayoutParams(580.dp, 88.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Re-measures the list after measureChildren so the title's height is known. The list gets
        // the panel height minus the title, its 88dp top offset and the 24dp gap, so a 40dp title
        // gives 720 - 40 - 88 - 24 = 568dp.
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight - title.measuredHeight - 88.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 88.dp
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        val iw: Int = 0
        top = title.bottom + 24.dp
        bottom = top + content.measuredHeight
        left = iw
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        // The button sits 100dp above the panel's bottom, on top of the list area.
        bottom = measuredHeight - 100.dp
        top = bottom - sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }
}
