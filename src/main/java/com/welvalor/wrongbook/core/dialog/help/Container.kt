/*
 * Lays out a help panel: a video view centered on an orange rounded card, with a close icon above
 * the card's top-right corner. onMeasure sizes the close icon first, then the video from the
 * height left over, then the card from the video's size. onLayout places them so that the card
 * ends at the container's bottom. Children are added card first and close icon last, so the icon
 * draws on top.
 */
package com.welvalor.wrongbook.core.dialog.help

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.wrongbook.core.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
internal class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_help_close)
        }
    }

    val content by lazy {
        VideoView(context)
    }

    val backgroundView by lazy {
        BackgroundView(context)
    }

    init {
        addView(backgroundView)
        addView(content)
        addView(close)
    }

    /**
     * The height is the size the parent offers, less 80dp. The order of the steps matters because
     * the content's height depends on close's measured height, and the card's size depends on the
     * content's.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec) - 80.dp
        )
        close.setLayoutParams(60.dp, 60.dp).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        // Traced through with container height H and close height C: the content is H − C − 50dp
        // tall and the card is H − C − 20dp. The card's top at C + 20dp then puts its bottom
        // exactly at H.
        content.setLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            measuredHeight - close.measuredHeight - 50.dp
        ).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        backgroundView.setLayoutParams(
            content.measuredWidth + 30.dp,
            content.measuredHeight + 30.dp
        ).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = close.measuredHeight + 20.dp
        backgroundView.layout(
            (measuredWidth - backgroundView.measuredWidth) / 2,
            top,
            (measuredWidth - backgroundView.measuredWidth) / 2 + backgroundView.measuredWidth,
            top + backgroundView.measuredHeight
        )
        // The icon sits at the very top with its right edge flush with the card's right edge,
        // which leaves a 20dp gap above the card.
        close.layout(
            backgroundView.right - close.measuredWidth,
            0,
            backgroundView.right,
            0 + close.measuredHeight
        )
        // Centered in the card, which is 30dp larger in each dimension, so a 15dp border of card
        // shows on every side.
        content.layout(
            backgroundView.left + (backgroundView.measuredWidth - content.measuredWidth) / 2,
            backgroundView.top + (backgroundView.measuredHeight - content.measuredHeight) / 2,
            backgroundView.left + (backgroundView.measuredWidth - content.measuredWidth) / 2 + content.measuredWidth,
            backgroundView.top + (backgroundView.measuredHeight - content.measuredHeight) / 2 + content.measuredHeight
        )
    }

    class BackgroundView(context: Context, attrs: AttributeSet? = null) : View(
        context, attrs
    ) {
        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = 0xFFE08D24.toInt()
            }
        }
        private val path = Path()
        private val radius = 12f.dp
        private val radii = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius
        )

        /**
         * The path is reset and rebuilt from the current size on every draw, so shapes do not pile
         * up in it and a resized view draws at its new size.
         */
        override fun onDraw(canvas: Canvas?) {
            path.reset()
            path.addRoundRect(
                0f,
                0f,
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                radii,
                Path.Direction.CW
            )
            canvas?.drawPath(path, paint)
        }
    }
}
