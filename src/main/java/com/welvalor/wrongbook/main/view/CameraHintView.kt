package com.welvalor.wrongbook.main.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class CameraHintView : ViewGroup {

    /**
     * The lazy delegates below are set up before this body runs, because property initializers run
     * right after the super call; the background is added first so the label is drawn on top of
     * it.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(backgroundView)
        addView(des)
    }

    private val backgroundView by lazy {
        BackgroundView(
            context
        )
    }
    private val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "点击相机，录入错题"
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(240.dp, 60.dp)
        // The background is measured again with layout params equal to this view's fixed size, so
        // it always covers the full 240×60 dp.
        measureChild(
            backgroundView.setLayoutParams(measuredWidth, measuredHeight),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    fun hintAnimation() {
        // Each sequence starts and ends at the current visibility, with three blinks over 3000 ms;
        // seven keyframes make six steps of 500 ms each. Any alpha other than exactly 0 takes the
        // second branch, which first jumps to 1.
        if (alpha == 0f) {
            ObjectAnimator.ofFloat(
                this, "alpha", 0f, 1f, 0f, 1f, 0f, 1f, 0f
            )
        } else {
            ObjectAnimator.ofFloat(
                this, "alpha", 1f, 0f, 1f, 0f, 1f, 0f, 1f
            )
        }.setDuration(3000).start()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        des.apply {
            // text is vertically centred on a line 25dp from the top
            var rt = 0
            var rl = 0
            rt += 25.dp
            rt -= des.measuredHeight / 2
            rl += rt
            // Inside apply, measuredHeight refers to the label itself, so the label spans exactly
            // its own height; for example, with a 30px label and 1dp = 1px, it runs from 10 to 40.
            rl += measuredHeight
            val L = (this@CameraHintView.measuredWidth - des.measuredWidth) / 2
            val T = rt
            val R = L + des.measuredWidth
            val B = rl
            layout(L, T, R, B)
        }
        backgroundView.apply {
            var rt = 0
            var rl = 0
            // These are the background's own measured sizes, which onMeasure made equal to this
            // view's.
            rl += measuredHeight
            rt += measuredWidth
            layout(0, 0, rt, rl)
        }
    }

    class BackgroundView(context: Context, attrs: AttributeSet? = null) :
        View(context, attrs) {

        private val paint: Paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = 0xFF296CD6.toInt()
            }
        }

        private val path: Path by lazy { Path() }

        override fun onDraw(canvas: Canvas?) {
            // Traced for a 240dp width: a 52dp-high band, then the bottom edge steps back to
            // 132dp, dips to a tip at (120dp, 60dp) and rises to 108dp, so the tip is centred only
            // because onMeasure fixes the width.
            path.reset()
            path.moveTo(0f, 0f)
            path.rLineTo(measuredWidth.toFloat(), 0f)
            path.rLineTo(0f, 52f.dp)
            path.rLineTo(-(108f.dp), 0f)
            path.rLineTo(-(12f.dp), 8f.dp)
            path.rLineTo(-(12f.dp), -(8f.dp))
            path.rLineTo(-(108f.dp), 0f)
            path.close()
            canvas?.drawPath(path, paint)
        }
    }
}
