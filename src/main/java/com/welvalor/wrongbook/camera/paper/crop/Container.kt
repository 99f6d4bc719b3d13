/*
 * Lays out the crop screen by hand: a status bar spacer on top, the crop view below it, and a
 * bottom row with a cancel label on the left and a confirm icon on the right. onMeasure first
 * derives the crop view's size from this view's measured size, then measures every child with
 * those params. onLayout places each child from the measured sizes, with fixed dp offsets.
 */
package com.welvalor.wrongbook.camera.paper.crop

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.theartofdev.edmodo.cropper.CropImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }

    /**
     * The layout's root must be a CropImageView, or this cast throws.
     */
    val content by lazy { inflate(context, R.layout.view_crop, null) as CropImageView }

    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_sure)
        }
    }

    init {
        setBackgroundColor(Color.BLACK)

        addView(statusBar)

        addView(content)

        addView(cancel)

        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width leaves 60dp on each side, since onLayout centres it; for example, a 400dp-wide
        // view gives a 280dp crop area. Height removes the status bar, a 40dp gap above and 176dp
        // for the bottom controls.
        content.setLayoutParams(measuredWidth - getDp(120), measuredHeight - statusBar.measuredHeight - getDp(176) - getDp(40))

        sure.setLayoutParams(getDp(72), getDp(72))

        // Runs after the params above are set, so this pass already uses the new crop size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        content.also {
            // Sits 40dp below the status bar and is centred horizontally.
            val top = statusBar.bottom + getDp(40)
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth

            it.layout(left, top, right, bottom)
        }

        cancel.also {
            val top = measuredHeight - getDp(88) - it.measuredHeight / 2
            val bottom = top + it.measuredHeight
            val left = getDp(82)
            val right = left + it.measuredWidth

            it.layout(left, top, right, bottom)
        }

        sure.also {
            val top = measuredHeight - getDp(88) - it.measuredHeight / 2
            val bottom = top + it.measuredHeight
            val right = measuredWidth - getDp(82)
            val left = right - it.measuredWidth

            it.layout(left, top, right, bottom)
        }
    }
}
