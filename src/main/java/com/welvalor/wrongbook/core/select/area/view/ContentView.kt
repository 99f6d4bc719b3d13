/*
 * Shows a white panel with a centred title at the top, a scrolling list below it, and a fixed-size
 * confirm button near the bottom. onMeasure makes its own height 280 dp shorter than the parent
 * offers and fixes the button at 580 by 88 dp. It then sizes the RecyclerView to fill the space
 * left under the title. onLayout stacks the title and list from the top and places the button 100
 * dp above the bottom edge, over the list. The list's 200 dp bottom padding, with clipToPadding
 * off, lets its last rows scroll out from under the button.
 */
package com.welvalor.wrongbook.core.select.area.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class ContentView : ViewGroup {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(Color.WHITE)
        addView(title)
        addView(content)
        addView(sure)
    }

    val title: TextView by lazy { AppCompatTextView(context).setTitle() }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 200.dp)
        }
    }

    val sure: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an 800 dp tall spec, the view reports a height of 520 dp.
        setMeasuredDimension(
                getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDefaultSize(suggestedMinimumHeight, heightMeasureSpec) - 280.dp
        )
        // Layout params have to be set before measureChildren, because it reads them.
        sure.setLayoutParams(580.dp, 88.dp)
        // This also measures content with its old params, and the next call measures it again once
        // title.measuredHeight is known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
                content.setLayoutParams(
                        measuredWidth,
                        measuredHeight - title.measuredHeight - 88.dp - 24.dp
                ),
                widthMeasureSpec,
                heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 88.dp
        title.layout(
                (measuredWidth - title.measuredWidth) / 2,
                top,
                (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
                top + title.measuredHeight
        )
        // The list's measured height subtracts the same 88 + 24 dp, so its bottom lands exactly on
        // measuredHeight.
        top += title.measuredHeight + 24.dp
        content.layout(
                0,
                top,
                content.measuredWidth,
                top + content.measuredHeight
        )
        top = measuredHeight - 100.dp
        sure.layout(
                (measuredWidth - sure.measuredWidth) / 2,
                top - sure.measuredHeight,
                (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
                top
        )
    }
}
