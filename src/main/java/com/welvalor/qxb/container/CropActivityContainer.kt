/*
 * Lays out a crop screen on black: a status bar strip at the top, a crop image view centered below
 * it, and a text cancel button and an image confirm button at the bottom left and right. onMeasure
 * takes the default size first, derives the crop view's size from it, then measures all children.
 * onLayout stacks statusBar and content from the top and centers both buttons vertically on a line
 * getDp(88) above the bottom.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.theartofdev.edmodo.cropper.CropImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class CropActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar: View by lazy { View(context) }
    val content: CropImageView by lazy {
        // The inflated layout's root is cast directly, so the cast throws if that root is not a
        // CropImageView.
        View.inflate(context, R.layout.view_cropper_crop, null) as CropImageView
    }
    val cancel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            text = "取消"
        }
    }
    val sure: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_sure)
        }
    }

    init {
        setBackgroundColor(0xFF000000.toInt())
        addView(statusBar)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The ViewGroup default here only sets this view's own measured size from the specs, which
        // is what the next lines read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width leaves getDp(120) of horizontal margin, split evenly by the centering in
        // onLayout. The height subtracts the status bar, the getDp(40) gap above content and a
        // getDp(176) bottom band for the buttons.
        content.setLayoutParams(
            measuredWidth - getDp(120),
            measuredHeight - statusBar.measuredHeight - getDp(176) - getDp(40),
        )
        sure.setLayoutParams(getDp(140), getDp(54))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val top = statusBar.bottom + getDp(40)
        // For example, width 750 and content 630 give left 60.
        val left = (measuredWidth - content.measuredWidth) / 2
        content.layout(
            left,
            top,
            left + content.measuredWidth,
            top + content.measuredHeight,
        )
        // The top is the getDp(88) line minus half of cancel's height; for example, a height of 40
        // puts it 20 px above the line and its bottom 20 px below.
        cancel.layout(
            getDp(82),
            (measuredHeight - getDp(88)) - cancel.measuredHeight / 2,
            getDp(82) + cancel.measuredWidth,
            (measuredHeight - getDp(88)) - cancel.measuredHeight / 2 + cancel.measuredHeight,
        )
        // Mirrors cancel, with the right edge getDp(82) in from the right side.
        sure.layout(
            measuredWidth - getDp(82) - sure.measuredWidth,
            (measuredHeight - getDp(88)) - sure.measuredHeight / 2,
            measuredWidth - getDp(82),
            (measuredHeight - getDp(88)) - sure.measuredHeight / 2 + sure.measuredHeight,
        )
    }
}
