/*
 * Builds the reward dialog's view in code. A close image, a clickable background image and a plain
 * View are added as children in init, which also creates the lazy properties. On each measure pass
 * they are sized in dp, and onLayout then places them by hand.
 */
package com.welvalor.wrongbook.camera.dialog.welfare.get

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.view.ImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

private const val CLOSE_BUTTON_PADDING = 10
private const val CLOSE_BUTTON_SIZE = 82
private const val CONTENT_WIDTH = 620
private const val BUTTON_WIDTH = 304
private const val BUTTON_HEIGHT = 78
private const val CLOSE_TOP = 60

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val close by lazy {
        AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_camera_welfare_dialog_close) }
            .also { view ->
                context.run { getDp(CLOSE_BUTTON_PADDING) }.also { view.setPadding(it, it, it, it) }
            }
    }
    val content by lazy {
        ImageView(context)
            .apply {
                setImageResource(R.mipmap.bg_camera_welfare_dialog_get)
                isClickable = true
            }
    }
    val button by lazy { View(context) }
    init {
        addView(close)
        addView(content)
        addView(button)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        context.run {
            // Layout params are set again on every measure pass, converting the dp constants to
            // pixels for the current density.
            close.setLayoutParams(getDp(CLOSE_BUTTON_SIZE), getDp(CLOSE_BUTTON_SIZE))
            content.setLayoutParams(getDp(CONTENT_WIDTH), -2)
            button.setLayoutParams(getDp(BUTTON_WIDTH), getDp(BUTTON_HEIGHT))
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            // Worked in dp, ignoring rounding: the width is 82/2 + 620 = 661. The height is 82 +
            // the content's measured height + 60, which leaves a gap between the close button and
            // the content below it.
            setMeasuredDimension(close.measuredWidth.div(2) + content.measuredWidth, close.measuredHeight + content.measuredHeight + getDp(CLOSE_TOP))
        }
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Close button sits in the top-right corner, content is centred at the bottom
        0.let { top -> close.layout(measuredWidth - close.measuredWidth, top, measuredWidth, top + close.measuredHeight) }
        // The content's top is the total height minus its own height, so it starts CLOSE_TOP below
        // the close button. It is centred horizontally: (661 - 620) / 2 ≈ 20, so it spans 20 to
        // 640, and the close image spans 579 to 661.
        measuredHeight.let { bottom ->
            (bottom - content.measuredHeight).let { top ->
                (measuredWidth - content.measuredWidth).div(2).let { left -> content.layout(left, top, left + content.measuredWidth, bottom) }
            }
        }
    }
}
