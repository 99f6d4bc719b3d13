/*
 * Builds the subject-editing screen by hand as a custom ViewGroup: a title row with back and
 * delete icons over a background strip, a single-line name input with a length counter, and a save
 * button. The init block adds every child, and reading each lazy property there creates it.
 * onMeasure gives most children fixed sizes. onLayout then places each child relative to views
 * placed before it, so the order of its blocks matters.
 */
package com.welvalor.wrongbook.mine.subject.edit

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar: View by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("编辑科目")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val delete: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_delete)
            val p = 10.dp
            setPadding(p, p, p, p)
        }
    }

    /**
     * Private. onMeasure sizes it to cover the status bar and the title row, and it is laid out at
     * the origin.
     */
    private val titleBackground: View by lazy {
        View(context)
    }

    val content: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            // The size is in pixels, converted from dp by the dp extension.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            hint = "请输入科目"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Caps input at 8 characters, the same maximum that limit and
            // EditActivity.refreshLimit display.
            filters = arrayOf(InputFilter.LengthFilter(8))
            background = null
        }
    }

    val limit: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF9A9A9A.toInt())
            // This is only the starting text; EditActivity rewrites it on every edit.
            text = "0/8"
        }
    }

    val sure: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * addView order is also draw order, so titleBackground goes first and every other child paints
     * over it.
     */
    init {
        setBackgroundColor(Color.WHITE)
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
        // super.onMeasure sets this view's own measured size from the specs, which the later steps
        // read through measuredWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layout params must be set before measureChildren so these four views are measured at
        // fixed sizes; title, statusBar and limit keep their existing params.
        back.setLayoutParams(48.dp, 46.dp)
        delete.setLayoutParams(48.dp, 48.dp)
        content.setLayoutParams(400.dp, 106.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This can only be sized after measureChildren because it uses the statusBar and title
        // heights. Its height is the status bar plus the title plus 24.dp above and below the
        // title, for example 60 + 40 + 24.dp + 24.dp px. Its width is this view's full measured
        // width, and it is measured again with the new params.
        titleBackground.setLayoutParams(
            measuredWidth,
            statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
        ).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.let {
            val left = 0
            val top = 0
            val right = measuredWidth
            val bottom = top + it.measuredHeight
            it.layout(left, top, right, bottom)
        }

        title.let {
            // Sits 24.dp below the status bar, the same gap that titleBackground's height adds
            // above the title. It is centred horizontally: with a width of 1080 and a title of
            // 200, left is 440.
            val top = statusBar.bottom + 24.dp
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        back.let {
            // Centres the icon vertically on the title row. With a title 40 px tall and an icon 46
            // px tall, top is title.top - 3, so the icon can reach slightly above the title.
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 38.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        delete.let {
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // Mirrors back, with the right edge inset 38.dp from this view's right edge.
            val right = measuredWidth - 38.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        // Must be laid out before content, because content positions itself from
        // titleBackground.bottom.
        titleBackground.let {
            val left = 0
            val top = 0
            val right = it.measuredWidth + left
            val bottom = it.measuredHeight + top
            it.layout(left, top, right, bottom)
        }

        content.let {
            val top = titleBackground.bottom + 14.dp
            val bottom = top + it.measuredHeight
            val left = 38.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        limit.let {
            // Centred vertically on content and right-aligned with the same 38.dp inset as delete.
            val top = content.top + (content.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 38.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        sure.let {
            // Placed 140.dp below the input and centred horizontally like title.
            val top = content.bottom + 140.dp
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
