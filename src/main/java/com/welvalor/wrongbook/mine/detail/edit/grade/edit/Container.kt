/*
 * Builds a name-editing screen by hand: a header band with a status bar spacer, a centered title,
 * back and delete icons over a background view, then a single-line input with a length counter and
 * a save button. Each child is created lazily but first touched in init, so all exist once
 * construction finishes. onMeasure fixes sizes for the icons, input and button, measures every
 * child, and then sizes titleBackground from the measured status bar and title. onLayout stacks
 * children from the top, placing each relative to views it has already laid out, so the order of
 * its steps matters.
 */
package com.welvalor.wrongbook.mine.detail.edit.grade.edit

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

import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("编辑名称") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val delete by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_delete)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    /**
     * Added first in init, so it is drawn beneath the status bar, title and icons.
     */
    private val titleBackground by lazy { View(context) }
    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-0xfefeff)
            setHintTextColor(-0x666667)
            setSingleLine()
            setCursorDrawable()
            hint = "请输入名称"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Input is capped at 8 characters, the same maximum shown in limit's initial "0/8".
            // This class never updates limit's text.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
            background = null
        }
    }
    val limit by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(-0x656566)
            text = "0/8"
        }
    }
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-0x000001)
            backgroundPaint.color = -0xd6932a
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        setBackgroundColor(-0x000001)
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
        // These params are set before measureChildren so that it measures these four views at
        // fixed dp sizes.
        back.setLayoutParams(48.dp, 46.dp)
        delete.setLayoutParams(48.dp, 48.dp)
        content.setLayoutParams(400.dp, 106.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The header height is the status bar plus the title plus 24dp above and below. For
        // example, with 1dp = 2px, a 50px status bar and a 40px title give 50 + 40 + 48 + 48 =
        // 186px.
        titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp)
        // Measured again on its own, because its size comes from heights that are only known after
        // measureChildren.
        measureChild(titleBackground, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The l, t, r and b arguments are ignored. All positions are relative to this view, using
     * measuredWidth.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top: Int
        var bottom: Int
        var left: Int
        var right: Int
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        top = statusBar.bottom + 24.dp
        bottom = top + title.measuredHeight
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centers back vertically on the title row. For example, a 60px title and a 92px icon give
        // top = title.top - 16.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        top = title.top + (title.measuredHeight - delete.measuredHeight) / 2
        bottom = top + delete.measuredHeight
        // Mirrors back's 38dp left margin on the right side.
        right = measuredWidth - 38.dp
        left = right - delete.measuredWidth
        delete.layout(left, top, right, bottom)
        top = 0
        bottom = top + titleBackground.measuredHeight
        left = 0
        right = left + titleBackground.measuredWidth
        titleBackground.layout(left, top, right, bottom)
        // The input starts 14dp below the bottom of the header band.
        top = bottom + 14.dp
        bottom = top + content.measuredHeight
        left = 38.dp
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
        // The counter is centered vertically on the input and right-aligned to the 38dp margin.
        top = content.top + (content.measuredHeight - limit.measuredHeight) / 2
        bottom = top + limit.measuredHeight
        right = measuredWidth - 38.dp
        left = right - limit.measuredWidth
        limit.layout(left, top, right, bottom)
        // The save button sits 140dp below the input and is centered horizontally.
        top = content.bottom + 140.dp
        bottom = top + sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }
}
