/*
 * Builds a dialog body from a close icon, a content image and an image button, sized in onMeasure
 * and placed in onLayout. Unlike the close variant, the children stack from the top: icon, then a
 * gap, then content. The button is pinned to the content's bottom edge rather than the
 * container's.
 */
package com.welvalor.wrongbook.camera.dialog.welfare.first

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.view.ImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_welfare_dialog_close)
            getDp(10).apply { setPadding(this, this, this, this) }
        }
    }

    val content by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.bg_camera_dialog_vip)
            isClickable = true
        }
    }

    val button by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.bg_camera_dialog_vip_btn)
            isClickable = true
        }
    }

    /**
     * Add order sets draw order, so the button is drawn over the content it overlaps.
     */
    init {
        addView(close)
        addView(content)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        close.setLayoutParams(getDp(82), getDp(82))
        content.setLayoutParams(getDp(672), ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(getDp(210), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // With 82 and 672, the width is 41 + 672 = 713. The height adds 460 below the icon and
        // content, of which 60 is used as the gap above the content.
        setMeasuredDimension(
            close.measuredWidth / 2 + content.measuredWidth,
            close.measuredHeight + content.measuredHeight + getDp(460)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val closeTop = 0
        val closeBottom = close.measuredHeight + closeTop
        // The icon sits flush right, at 631 to 713, past the content's right edge of 692.
        val closeRight = measuredWidth
        val closeLeft = closeRight - close.measuredWidth
        close.layout(closeLeft, closeTop, closeRight, closeBottom)

        val contentTop = closeBottom + getDp(60)
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        val contentRight = contentLeft + content.measuredWidth
        // This must run before the button math, since content.bottom is only current once
        // content.layout has set it.
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // The button overlaps the lower edge of the content image.
        val buttonBottom = content.bottom - getDp(18)
        val buttonTop = buttonBottom - button.measuredHeight
        val buttonLeft = (measuredWidth - button.measuredWidth) / 2
        val buttonRight = buttonLeft + button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)
    }

}
