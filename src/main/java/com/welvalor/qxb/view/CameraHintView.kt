/*
 * Shows a fixed-size hint bubble: BackgroundView fills a box with a downward pointer, and a
 * centred white label sits on top. onMeasure fixes the container size first and then sizes the
 * background to match, so onLayout can pin the background to the origin and centre the label over
 * it. hintAnimation makes the whole bubble blink by animating its alpha.
 */
package com.welvalor.qxb.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class CameraHintView constructor(context: Context, attrs: android.util.AttributeSet? = null) : ViewGroup(context, attrs) {
    private val backgroundView by lazy { BackgroundView(context) }
    private val des by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        text = "点击相机，录入错题"
    } }

    init {
        addView(backgroundView)
        addView(des)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Set before re-measuring the background, which takes measuredWidth and measuredHeight as
        // its target size.
        setMeasuredDimension(240.dp, 60.dp)
        measureChild(backgroundView.setLayoutParams(measuredWidth, measuredHeight), widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Only an alpha of exactly zero picks the first run, which blinks and ends hidden; any other
     * value jumps to 1 and ends fully shown, each within 3000 ms.
     */
    fun hintAnimation() {
        (if (alpha == 0f) ObjectAnimator.ofFloat(this, "alpha", 0f, 1f, 0f, 1f, 0f, 1f, 0f) else ObjectAnimator.ofFloat(this, "alpha", 1f, 0f, 1f, 0f, 1f, 0f, 1f)).apply { duration = 3000L }.start()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        des.apply {
            val t = 25.dp - measuredHeight / 2
            val b = t + measuredHeight
            val l = (this@CameraHintView.measuredWidth - des.measuredWidth) / 2
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        backgroundView.apply {
            val t = 0
            val b = t + measuredHeight
            val l = 0
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
    }

    class BackgroundView constructor(context: Context, attrs: android.util.AttributeSet? = null) : View(context, attrs) {
        private val path by lazy { Path() }
        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = -0xfaa003
            }
        }

        /**
         * The steps 108 + 12 + 12 + 108 dp retrace the 240.dp width set by the parent, so the
         * pointer tip lands at (120.dp, 60.dp), centred under the 52.dp-tall box; reset is needed
         * because every draw rebuilds the path from scratch.
         */
        override fun onDraw(canvas: Canvas?) {
            path.reset()
            path.moveTo(0f, 0f)
            path.rLineTo(measuredWidth.toFloat(), 0f)
            path.rLineTo(0f, 52f.dp)
            path.rLineTo(-108f.dp, 0f)
            path.rLineTo(-12f.dp, 8f.dp)
            path.rLineTo(-12f.dp, -8f.dp)
            path.rLineTo(-108f.dp, 0f)
            path.close()
            canvas?.drawPath(path, paint)
        }

    }
}
