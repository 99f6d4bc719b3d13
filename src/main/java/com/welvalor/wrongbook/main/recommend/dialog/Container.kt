/*
 * Builds a dialog body that stacks a centered title, a vertical list and a confirm button.
 * onMeasure makes the view 280dp shorter than the size its parent offers, fixes the button at
 * 580×88dp, then gives the list all the height left below the title. onLayout places the title
 * 88dp from the top, the list 24dp under it, and the button 100dp above the bottom edge, over the
 * list. The children are created lazily and added once in init, and layout relies on the sizes set
 * in measure.
 */
package com.welvalor.wrongbook.main.recommend.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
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

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title: TextView by lazy { AppCompatTextView(context).setTitle() }
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)

            this.clipToPadding = false
            // The 200dp bottom padding, with clipping off, lets the last rows scroll up above the
            // button that overlaps the list's bottom.
            this.setPadding(0, 0, 0, 200.dp)
            // A zero change duration makes updated rows redraw at once instead of cross-fading.
            this.itemAnimator?.changeDuration = 0L
        }
    }
    val sure: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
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
        val defaultHeight = getDefaultSize(this.suggestedMinimumHeight, heightMeasureSpec)
        Log.i("xulindev", "onMeasure: defaultHeight ${defaultHeight}")
        // For example, if the parent offers 1000px and 280.dp is 560px, the view is measured 440px
        // tall.
        setMeasuredDimension(
            getDefaultSize(this.suggestedMinimumWidth, widthMeasureSpec),
            defaultHeight - 280.dp
        )
        sure.setLayoutParams(580.dp, 88.dp)
        // Measuring every child first gives the title a measured height, which the list's height
        // formula below needs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - title.measuredHeight - 88.dp - 24.dp
            ),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val titleTop = 88.dp
        val titleBottom = title.measuredHeight + titleTop
        val titleLeft = (measuredWidth - title.measuredWidth).div(2)
        val titleRight = title.measuredWidth + titleLeft
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        val contentTop = title.bottom + 24.dp
        val contentBottom = content.measuredHeight + contentTop
        val contentRight = content.measuredWidth + 0
        content.layout(0, contentTop, contentRight, contentBottom)

        val sureBottom = measuredHeight - 100.dp
        val sureTop = sureBottom - sure.measuredHeight
        val sureStart = (measuredWidth - sure.measuredWidth).div(2)
        val sureEnd = sure.measuredWidth + sureStart
        sure.layout(sureStart, sureTop, sureEnd, sureBottom)
    }
}
