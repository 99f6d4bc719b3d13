/*
 * Lays out a dialog whose size comes from its background image, with a close button and a confirm
 * image placed over it. onMeasure sizes content to the available width, measures all three
 * children, and reports content's measured size as the container's own. onLayout pins close to the
 * top-right corner, fills the container with content, and centres sure horizontally at a fixed
 * 566dp from the top.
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

class SpaceDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_gray3)
            val padding = 10.getDp()
            setPadding(padding, padding, padding, padding)
        }
    }

    val content by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_core_home_dialog_space)
        }
    }
    val sure by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_home_dialog_space_sure)
        }
    }

    init {
        // A clickable view consumes the touches it receives, so taps on blank areas of the dialog
        // do not reach views behind it.
        isClickable = true
        addView(content)
        addView(sure)
        // Added last, close and sure are drawn on top of the background image.
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        content.setLayoutParams(
            width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        )
        close.setLayoutParams(
            width = 50.getDp(),
            height = 50.getDp()
        )
        sure.setLayoutParams(
            width = 366.getDp(),
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        )
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The container takes content's measured size, so sure at 566dp is only visible if the
        // measured image is taller than 566dp.
        setMeasuredDimension(content.measuredWidth, content.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        close.layout(
            measuredWidth - 24.getDp() - close.measuredWidth,
            16.getDp(),
            measuredWidth - 24.getDp(),
            16.getDp() + close.measuredHeight,
        )
        content.layout(
            0,
            0,
            0 + content.measuredWidth,
            0 + content.measuredHeight
        )
        sure.layout(
            (measuredWidth - sure.measuredWidth) / 2,
            566.getDp(),
            (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
            566.getDp() + sure.measuredHeight,
        )
    }
}
