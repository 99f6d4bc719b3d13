/*
 * Builds a dialog from three image views: a close icon at the top-right, a large content image
 * below it, and a button image overlapping the content's lower edge. onMeasure fixes each child's
 * size in dp and derives the container size from them, and onLayout then places every child using
 * only those measured sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class FirstDialogContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val close by lazy {
        AppCompatImageView(context)
            .apply {
                setImageResource(R.drawable.icon_close_white_circle2)
                // The 10dp value is used as equal padding on all four sides of the close icon
                // inside its 82dp box.
                getDp(10)
                    .apply {
                        setPadding(this, this, this, this)
                    }
            }
    }
    val content by lazy {
        MyImageView(context)
            .apply {
                setImageResource(R.drawable.bg_camera_dialog_vip)
                isClickable = true
            }
    }
    val button by lazy {
        MyImageView(context)
            .apply {
                setImageResource(R.drawable.bg_camera_dialog_vip_btn)
                isClickable = true
            }
    }

    /**
     * Views added later draw over earlier ones, so the button, added last, draws on top of the
     * content it overlaps.
     */
    init {
        addView(close)
        addView(content)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setLayoutParams(close, getDp(82), getDp(82))
        setLayoutParams(content, getDp(672), ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(button, getDp(210), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The incoming specs only bound the children, and the container's own size ignores them.
        // The width adds half the close icon so the icon can sit at the right edge beyond the
        // content: 672dp + 41dp = 713dp. The height stacks the close icon, the content and an
        // extra 460dp below them.
        setMeasuredDimension(
            content.measuredWidth + close.measuredWidth / 2,
            content.measuredHeight + close.measuredHeight + getDp(460)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        top += close.measuredHeight
        close.layout(measuredWidth - close.measuredWidth, 0, measuredWidth, top)

        top += getDp(60)
        var bottom = top + content.measuredHeight
        // The content is centered horizontally and starts 60dp below the close icon's bottom.
        var left = (measuredWidth - content.measuredWidth) / 2
        var right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        // The button sits over the lower edge of the content image
        bottom = content.bottom - getDp(18)
        top = bottom - button.measuredHeight
        left = (measuredWidth - button.measuredWidth) / 2
        right = left + button.measuredWidth
        button.layout(left, top, right, bottom)
    }
}
