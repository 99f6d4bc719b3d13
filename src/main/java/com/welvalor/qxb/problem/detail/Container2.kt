/*
 * Lays out a second detail screen: a top strip, a centred title flanked by a back arrow and a
 * screen icon, a content view filling the rest, and a rounded "next" button floating over the
 * content near the bottom. Measurement sizes the content to the height below the title row. Layout
 * anchors the content to the bottom edge and overlays the button on it.
 */
package com.welvalor.qxb.problem.detail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.problem.detail.view.ContentView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle("题目详情") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val screen by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_landscape_screen)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val content by lazy { ContentView(context) }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "下一步"
        }
    }

    /**
     * Adding every child here forces each lazy property during construction, and the add order is
     * the drawing order, so sure is drawn above content.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(screen)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The button's height is not subtracted, because the button overlaps the content instead
        // of taking a row of its own.
        val remainHeight = measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
        measureChild(content.setLayoutParams(measuredWidth, remainHeight), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.run {
            layout(this@Container2.measuredWidth.minus(measuredWidth).div(2), 24.dp.plus(statusBar.bottom),
                this@Container2.measuredWidth.minus(measuredWidth).div(2).plus(measuredWidth), 24.dp.plus(statusBar.bottom).plus(measuredHeight))
        }
        back.run {
            layout(38.dp, title.top.plus(title.measuredHeight.minus(measuredHeight).div(2)),
                38.dp.plus(measuredWidth), title.top.plus(title.measuredHeight.minus(measuredHeight).div(2)).plus(measuredHeight))
        }
        screen.run {
            layout(this@Container2.measuredWidth.minus(30.dp).minus(measuredWidth), title.top.plus(title.measuredHeight.minus(measuredHeight).div(2)),
                this@Container2.measuredWidth.minus(30.dp), title.top.plus(title.measuredHeight.minus(measuredHeight).div(2)).plus(measuredHeight))
        }
        content.run {
            // Anchored to the bottom edge; when the content kept remainHeight, its top is at strip
            // + title + 48dp, which is 24dp below the title.
            layout(0, this@Container2.measuredHeight.minus(measuredHeight), 0.plus(measuredWidth), this@Container2.measuredHeight)
        }
        sure.run {
            // Centred horizontally with its bottom 100dp above the container's bottom edge, on top
            // of the content area.
            layout(this@Container2.measuredWidth.minus(measuredWidth).div(2), this@Container2.measuredHeight.minus(100.dp).minus(measuredHeight),
                this@Container2.measuredWidth.minus(measuredWidth).div(2).plus(measuredWidth), this@Container2.measuredHeight.minus(100.dp))
        }
    }
}
