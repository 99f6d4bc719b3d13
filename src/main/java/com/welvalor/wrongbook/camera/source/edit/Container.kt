/*
 * Builds a fixed edit screen by hand: a header (status bar spacer, centered title, back and delete
 * icons over a background strip), a single-line input capped at eight characters with a counter,
 * and a rounded save button. All children are created lazily and added in the constructor, so they
 * exist before the first measure. onMeasure sets fixed sizes on the children, measures them, and
 * then sizes the header strip from the measured heights. onLayout places each child top to bottom
 * from those sizes, so the strip must be measured before layout.
 */
package com.welvalor.wrongbook.camera.source.edit

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container : ViewGroup {
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle() }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }
    val delete by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_delete)
            getDp(10).apply { setPadding(this, this, this, this) }
        }
    }
    private val titleBackground by lazy { View(context) }

    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Eight characters matches the "/8" shown by limit.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
            background = null
        }
    }

    val limit by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f).toFloat())
            setTextColor(0xFF9A9A9A.toInt())
            text = "0/8"
        }
    }

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(44f).toFloat())
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(0xFFFFFFFF.toInt())
        // Added first so it draws beneath the status bar, title and icons.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(delete)
        addView(title)
        addView(content)
        addView(limit)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        delete.setLayoutParams(getDp(48), getDp(48))
        content.setLayoutParams(getDp(400), getDp(106))
        sure.setLayoutParams(getDp(580), getDp(88))
        // Uses the layout params set just above, so those must come first.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Needs the measured heights of the status bar and title. For example, a status bar of 72
        // px and a title of 60 px give 132 px plus 24 dp above and 24 dp below the title.
        titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24))
        measureChild(titleBackground, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.apply {
            val top = statusBar.bottom + getDp(24)
            val bottom = top + measuredHeight
            // Horizontal centering: a 1080 px container with a 200 px title gives left = 440.
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            // Centers the icon on the title row: a 60 px title and a 40 px icon give top =
            // title.top + 10.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = getDp(38)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        delete.apply {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // Keeps the same 38 dp margin from the right edge that back keeps from the left.
            val right = this@Container.measuredWidth - getDp(38)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        titleBackground.apply {
            val top = 0
            // Its height comes from onMeasure, so it ends 24 dp below the title.
            val bottom = 0 + measuredHeight
            val left = 0
            val right = 0 + measuredWidth
            layout(left, top, right, bottom)
        }
        content.apply {
            // Depends on titleBackground being laid out first in this method.
            val top = titleBackground.bottom + getDp(14)
            val bottom = top + measuredHeight
            val left = getDp(38)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        limit.apply {
            // Vertically centers the counter on the input, and its right edge lines up with the
            // delete icon.
            val top = content.top + (content.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@Container.measuredWidth - getDp(38)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        sure.apply {
            // Places the button 140 dp below the input.
            val top = content.bottom + getDp(140)
            val bottom = top + measuredHeight
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
