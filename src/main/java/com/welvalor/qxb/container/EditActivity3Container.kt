/*
 * Builds an edit screen entirely in code: a status bar strip, a centered title row with back and
 * delete icons, an 8-character single-line text field with a length label, and a centered save
 * button. onMeasure gives most children fixed sizes, measures them all, then measures
 * titleBackground again because its height depends on the status bar and title. onLayout then
 * stacks everything from the top, positioning each view from sizes and positions that were set
 * earlier in the same pass.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class EditActivity3Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("编辑科目")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    val delete by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
            val point = getDp(10)
            setPadding(point, point, point, point)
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
            hint = "请输入科目"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Caps input at 8 characters, matching the denominator in limit's initial "0/8";
            // nothing in this class updates that count as the text changes.
            filters = arrayOf(InputFilter.LengthFilter(8))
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
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(44f).toFloat())
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        // Added first so it is drawn beneath the status bar and title row it spans, since children
        // draw in the order they were added.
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
        // super.onMeasure sets this container's measuredWidth, which titleBackground's width uses
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These sizes are assigned before measureChildren so that the children are measured with
        // them.
        back.setLayoutParams(getDp(48), getDp(46))
        delete.setLayoutParams(getDp(48), getDp(48))
        content.setLayoutParams(getDp(400), getDp(106))
        sure.setLayoutParams(getDp(580), getDp(88))
        // This also measures titleBackground with its earlier params; the second measure below is
        // needed because its height uses statusBar and title heights from this pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The title background spans the status bar and the title row with its vertical margins
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth, statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)
            ),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // This gap of getDp(24) is one of the two added to the background height, so the
        // background ends another getDp(24) below the title.
        val titleTop = statusBar.bottom + getDp(24)
        // Centers the title horizontally, e.g. width 1080 and title 300 give a left edge of 390.
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(titleLeft, titleTop, titleLeft + title.measuredWidth, titleTop + title.measuredHeight)

        // Centers back vertically on the title row, e.g. a 60-high title and a 46-high icon give
        // an offset of 7.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val startLeft = getDp(38)
        back.layout(startLeft, backTop, startLeft + back.measuredWidth, backTop + back.measuredHeight)

        val deleteTop = title.top + (title.measuredHeight - delete.measuredHeight) / 2
        // Mirrors back's getDp(38) inset, measured from the right edge instead.
        val deleteRight = measuredWidth - getDp(38)
        delete.layout(deleteRight - delete.measuredWidth, deleteTop, deleteRight, deleteTop + delete.measuredHeight)

        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)

        // Content is placed below the whole title background, not directly below the title.
        val contentTop = titleBackground.measuredHeight + getDp(14)
        val contentLeft = getDp(38)
        content.layout(contentLeft, contentTop, contentLeft + content.measuredWidth, contentTop + content.measuredHeight)

        // Limit is right-aligned at the same getDp(38) inset and vertically centered on the text
        // field.
        val limitTop = content.top + (content.measuredHeight - limit.measuredHeight) / 2
        val endLeft = measuredWidth - getDp(38)
        limit.layout(endLeft - limit.measuredWidth, limitTop, endLeft, limitTop + limit.measuredHeight)

        val sureTop = content.bottom + getDp(140)
        // Centered horizontally the same way as the title.
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        sure.layout(sureLeft, sureTop, sureLeft + sure.measuredWidth, sureTop + sure.measuredHeight)
    }
}
