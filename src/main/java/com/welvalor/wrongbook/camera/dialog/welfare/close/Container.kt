/*
 * Builds a dialog body from a close icon, a content image and a transparent tap area, sized and
 * placed by hand. onMeasure fixes each child's size and derives the container's size, and onLayout
 * then positions the children from those measured sizes, so layout relies on measure having run
 * first.
 */
package com.welvalor.wrongbook.camera.dialog.welfare.close

import android.content.Context
import android.util.AttributeSet
import android.view.View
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
            setImageResource(R.mipmap.bg_camera_welfare_dialog_close)
            isClickable = true
        }
    }

    /**
     * A bare View with no drawable: it only supplies a clickable region over the content image.
     */
    val button by lazy { View(context) }

    init {
        addView(close)
        addView(content)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        close.setLayoutParams(getDp(82), getDp(82))
        content.setLayoutParams(getDp(720), ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(getDp(304), getDp(78))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Half the icon's width is added to the content's width; with 82 and 720 that gives 41 +
        // 720 = 761, in getDp units.
        setMeasuredDimension(
            close.measuredWidth / 2 + content.measuredWidth,
            close.measuredHeight + content.measuredHeight + getDp(72)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val closeTop = 0
        val closeBottom = close.measuredHeight + closeTop
        // With a width of 761, the icon spans 607 to 689, inside the content's span of 20 to 740.
        val closeRight = measuredWidth - getDp(72)
        val closeLeft = closeRight - close.measuredWidth
        close.layout(closeLeft, closeTop, closeRight, closeBottom)

        val contentBottom = measuredHeight
        val contentTop = contentBottom - content.measuredHeight
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // Measured 58 up from the bottom, the 78-high area lies over the content image, which
        // reaches the bottom edge.
        val buttonBottom = measuredHeight - getDp(58)
        val buttonTop = buttonBottom - button.measuredHeight
        val buttonLeft = (measuredWidth - button.measuredWidth) / 2
        val buttonRight = buttonLeft + button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)
    }

}
