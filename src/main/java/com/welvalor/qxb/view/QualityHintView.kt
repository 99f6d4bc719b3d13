/*
 * Shows a hint banner: a background image, a fixed prompt text and a close button. The view's own
 * size comes from the background rather than from the parent's spec. onMeasure fixes the
 * background and close sizes before measuring, and onLayout places close first, because the text's
 * position is computed from close.top.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class QualityHintView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val background_2 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.bg_core_camera_help_hint)
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF000000.toInt())
            text = "当前为普通模式，切换到高清模式，试卷处理更清晰"
        }
    }

    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_gray)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    init {
        addView(background_2)
        addView(content)
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The banner takes its size from these fixed 644.dp by 64.dp params, not from the parent's
        // limits. The 48.dp close size includes its 10.dp padding.
        background_2.setLayoutParams(
            644.dp,
            64.dp
        )

        close.setLayoutParams(
            48.dp,
            48.dp
        )

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(background_2.measuredWidth, background_2.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        background_2.layout(
            0,
            0,
            0 + background_2.measuredWidth,
            0 + background_2.measuredHeight
        )

        // close sits 4.dp from the right edge and is aligned to the bottom, so in a 64.dp banner
        // its top is at 16.dp.
        close.layout(
            measuredWidth - 4.dp - close.measuredWidth,
            measuredHeight - close.measuredHeight,
            measuredWidth - 4.dp,
            measuredHeight
        )

        // Vertically centred on the close button, horizontally centred in the space left of it
        val top =
            close.top + (close.measuredHeight - content.measuredHeight) / 2

        // Example with a 644.dp banner and 500.dp-wide text: (644 - 4 - 48 - 4 - 500) / 2 = 44.dp
        // from the left.
        content.layout(
            (measuredWidth - 4.dp - close.measuredWidth - 4.dp - content.measuredWidth) / 2,
            top,
            (measuredWidth - 4.dp - close.measuredWidth - 4.dp - content.measuredWidth) / 2 + content.measuredWidth,
            top + content.measuredHeight
        )
    }
}
