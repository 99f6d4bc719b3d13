/*
 * Stacks a translucent dark backdrop and a hint image inside a container that has its own
 * translucent tint. onMeasure sizes the backdrop to the container's full width and to its height
 * less 120dp. onLayout pins the backdrop to the top-left and places the hint 12dp above the
 * backdrop's bottom edge.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PopupWindowContainer(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val backgroundView by lazy {
        View(context).apply {
            setBackgroundColor(0x33000000)
        }
    }
    val hint by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_import_file_dialog_window_hint)
        }
    }

    init {
        setBackgroundColor(0x33FF0000.toInt())
        addView(backgroundView)
        addView(hint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super.onMeasure has to run first so that measuredWidth and measuredHeight are set. The
        // params are assigned before measureChildren because it reads them to build each child's
        // spec.
        hint.setLayoutParams(628.dp, WRAP_CONTENT)
        backgroundView.setLayoutParams(measuredWidth, measuredHeight - 120.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Inside apply, measuredWidth and measuredHeight are the backdrop's own values, so the
        // 120dp strip left free in onMeasure stays at the container's bottom.
        backgroundView.apply { layout(0, 0, measuredWidth, measuredHeight) }
        // the hint sits centered horizontally, just above the bottom edge of the background
        hint.apply {
            (backgroundView.bottom - 12.dp).let {
                // The outer measuredWidth is the container's and the inner one is the hint's. For
                // example, a 1080px container with a 628px hint gives left = 226.
                val left = (this@PopupWindowContainer.measuredWidth - measuredWidth) / 2
                layout(
                    left, it - measuredHeight, left + measuredWidth, it
                )
            }
        }
    }
}
