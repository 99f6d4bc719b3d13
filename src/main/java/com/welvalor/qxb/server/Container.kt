/*
 * Lays out a white rounded panel with a bold centred title, a vertical list, and two fixed-size
 * buttons near the bottom corners. onMeasure takes the panel size from the parent's specs and
 * makes both buttons 152 by 52dp. The list gets whatever height remains after the title, the
 * buttons and 80dp of margins. onLayout stacks the title and list from the top and places the
 * buttons 30dp above the bottom edge, each 60dp in from its side.
 */
package com.welvalor.qxb.server

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "请选择服务器"
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
        }
    }

    val cancel by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff999999.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        // A clickable view consumes the touches it receives, so taps on the panel's empty areas do
        // not reach views beneath it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(title)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Called first so that measuredWidth and measuredHeight hold the panel's own size before
        // the list height is derived from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setLayoutParams(cancel, 152.dp, 52.dp)
        setLayoutParams(sure, 152.dp, 52.dp)
        // The title and the cancel button must be measured here, before their heights are
        // subtracted on the next line.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The 30, 10, 10 and 30dp are the top margin, the title-to-list gap, the list-to-button
        // gap and the bottom margin. For a 600dp panel with a 40dp title and 52dp buttons, the
        // list gets 600 - 40 - 52 - 80 = 428dp.
        measureChild(setLayoutParams(content, measuredWidth, measuredHeight - title.measuredHeight - cancel.measuredHeight
                - 30.dp - 10.dp - 10.dp - 30.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.let {
            val top = 30.dp
            val bottom = it.measuredHeight + top
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = it.measuredWidth + left
            it.layout(left, top, right, bottom)
        }
        content.let {
            val top = title.bottom + 10.dp
            val bottom = it.measuredHeight + top
            val left = 0
            val right = it.measuredWidth + left
            it.layout(left, top, right, bottom)
        }
        cancel.let {
            val bottom = measuredHeight - 30.dp
            val top = bottom - cancel.measuredHeight
            val left = 60.dp
            val right = it.measuredWidth + left
            it.layout(left, top, right, bottom)
        }
        sure.let {
            val bottom = measuredHeight - 30.dp
            // Uses the cancel button's height, which matches this button's because onMeasure gives
            // both 52dp.
            val top = bottom - cancel.measuredHeight
            // Mirrors cancel, with the right edge 60dp in from the panel's right side.
            val right = measuredWidth - 60.dp
            val left = right - sure.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
