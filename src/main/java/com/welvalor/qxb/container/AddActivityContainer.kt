/*
 * A full-screen crop layout with a white header band that holds a status-bar spacer and a title
 * row, a cropping image view, and a function bar pinned to the bottom. The title row also carries
 * a back icon, a switch and a count label. onMeasure first measures every child, then sizes the
 * header band and the crop view from the measured heights of the others. onLayout stacks the rows
 * top-down, so title is placed before the items aligned to it and before the crop view below it.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.view.FunctionView3
import com.welvalor.qxb.view.MySwitchView
import com.theartofdev.edmodo.cropper.CropImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class AddActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar: View by lazy {
        View(context)
    }

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
            text = "框选错题"
        }
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    val switch: MySwitchView by lazy {
        MySwitchView(context)
    }

    val count: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF000000.toInt())
        }
    }

    /**
     * Added first in init, so it is drawn beneath the status bar and title row that it sits
     * behind.
     */
    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
    }

    val content: CropImageView by lazy {
        // The inflated layout's root must be a CropImageView, or this cast throws.
        View.inflate(context, R.layout.view_cropper_crop, null) as CropImageView
    }

    val function: FunctionView3 by lazy {
        FunctionView3(context)
    }

    init {
        setBackgroundColor(0xFFF0F0F0.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(switch)
        addView(title)
        addView(count)
        addView(content)
        addView(function)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(getDp(48), getDp(46))
        switch.setLayoutParams(getDp(52), getDp(52))

        // This must come before the two blocks below, which read other children's measured
        // heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        titleBackground.apply {
            // Band height is the status bar plus the title plus the 24dp gaps above and below the
            // title, which is exactly the y where content starts in onLayout.
            setLayoutParams(this@AddActivityContainer.measuredWidth, statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24))
            this@AddActivityContainer.measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }

        content.apply {
            // Content is 660dp wide and fills the height left between the header band and the
            // function bar: with a container of 1600, status bar 50, title 60, function 200 and
            // the two gaps as 48 px, it is 1600-50-60-200-48 = 1242 px tall.
            setLayoutParams(getDp(660), this@AddActivityContainer.measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - getDp(24) - getDp(24))
            this@AddActivityContainer.measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.apply {
            val top = 0
            val left = 0
            val right = this@AddActivityContainer.measuredWidth
            val bottom = top + measuredHeight
            layout(left, top, right, bottom)
        }

        title.apply {
            // The 24dp gap here must match the gaps subtracted in onMeasure, or content will
            // overlap or leave space above the function bar.
            val top = statusBar.bottom + getDp(24)
            val bottom = top + measuredHeight
            val left = (this@AddActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        back.apply {
            // back, switch and count are each centred vertically on the title row, which is why
            // title must already be laid out.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = getDp(38)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        switch.apply {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@AddActivityContainer.measuredWidth - getDp(20)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }

        count.apply {
            // Horizontally centred in the same way as title, so the two share one centre line.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = (this@AddActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        titleBackground.apply {
            val top = 0
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        content.apply {
            // With the height computed in onMeasure, this top puts the content's bottom exactly on
            // the function bar's top.
            val top = title.bottom + getDp(24)
            val bottom = top + measuredHeight
            val left = (this@AddActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        function.apply {
            // Pinned to the bottom edge at left 0, using its own measured width.
            val bottom = this@AddActivityContainer.measuredHeight
            val top = bottom - measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

    }
}
