/*
 * Shows a VIP promotion banner whose size comes wholly from its background picture, with a button
 * image placed over the picture's upper right area. The nested TextView draws an orange
 * vertical-gradient rounded rectangle behind its own text.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemVipOpenView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.bg_main_home_vip_open)
        }
    }

    val button by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.btn_main_home_vip_open)
        }
    }

    init {
        addView(picture)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        picture.setLayoutParams(636.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(196.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The view takes the picture's measured size and uses its own specs only to measure the
        // children. The width comes out as 636dp because an exact child size yields an EXACTLY
        // spec.
        setMeasuredDimension(picture.measuredWidth, picture.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        picture.layout(0, 0, picture.measuredWidth, picture.measuredHeight)

        // The button sits 54dp below the top, with its right edge 32dp in from the right side. It
        // draws above the picture because it was added second.
        val buttonTop = 54.dp
        val buttonRight = measuredWidth - 32.dp
        button.layout(buttonRight - button.measuredWidth, buttonTop, buttonRight, buttonTop + button.measuredHeight)
    }

    class TextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

        private val radius = 10f.dp

        val paint_2 by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    measuredHeight.toFloat(),
                    0xFFFF6B00.toInt(),
                    0xFFFF9500.toInt(),
                    Shader.TileMode.CLAMP
                )
            }
        }
        /**
         * These bounds, like the gradient in paint_2, are read from the measured size once, at the
         * first draw, and are kept after that.
         */
        private val rect by lazy {
            RectF().apply {
                top = 0f
                bottom = measuredHeight.toFloat()
                left = 0f
                right = measuredWidth.toFloat()
            }
        }

        override fun onDraw(canvas: Canvas?) {
            canvas?.run {
                drawRoundRect(rect, radius, radius, paint_2)
            }
            // The background is drawn first so the text painted by super.onDraw lands on top of
            // it.
            super.onDraw(canvas)
        }
    }
}
