/*
 * Builds a 100dp-tall header bar with two text tabs and a close icon, all drawn by child views.
 * Each tab is an ItemContentView that stacks a label over a second, empty text view whose bottom
 * drawable forms a blue bar under the label. The outer onMeasure sets child layout params,
 * measures every child, then copies the background child's size as its own. onLayout places the
 * tabs on either side of the centre line and the close icon at the right. The two tabs differ only
 * in the styling applied when they are created: dy is black and bold with its bar shown, yt is
 * grey and plain with its bar hidden.
 */
package com.welvalor.qxb.dialog.export.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemTabView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Overlays two children of the same size at the same origin, so this view is always exactly as
     * large as its label.
     */
    class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

        val name by lazy {
            AppCompatTextView(context).apply {
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
                gravity = Gravity.CENTER
                setPadding(20.dp, 0, 20.dp, 0)
            }
        }

        /**
         * The padding matches the name's so both views share the same horizontal inset. Bounds are
         * set explicitly because setCompoundDrawables draws with the drawable's current bounds
         * rather than its intrinsic size.
         */
        val sign by lazy {
            AppCompatTextView(context).apply {
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
                paint.isFakeBoldText = true
                gravity = Gravity.CENTER
                setPadding(20.dp, 0, 20.dp, 0)
                text = ""
                setCompoundDrawables(null, null, null,
                    RoundRectDrawable(0xFF055FFD.toInt(), 4f.dp).apply {
                        setBounds(0, 0, 64.dp, 8.dp)
                    }
                )
            }
        }

        /**
         * Adding the sign last makes it draw over the name.
         */
        init {
            addView(name)
            addView(sign)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The width follows the text plus 20dp padding on each side.
            name.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 96.dp)
            measureChild(name, widthMeasureSpec, heightMeasureSpec)

            // The sign is given exactly the name's measured size and laid out at the same origin,
            // so its bottom drawable (64×8dp) sits centred along the bottom edge of the name's
            // 96dp box, like an underline.
            sign.setLayoutParams(name.measuredWidth, name.measuredHeight)
            measureChild(sign, widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(name.measuredWidth, name.measuredHeight)
        }

        /**
         * onMeasure gave this view and the sign the same size as the name, so both offsets come
         * out as 0; for a 200px label, (200 - 200) / 2 = 0.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            var t = 0
            var b = t + name.measuredHeight
            var l = (measuredWidth - name.measuredWidth) / 2
            var r = l + name.measuredWidth
            name.layout(l, t, r, b)

            t = 0
            b = t + sign.measuredHeight
            l = (measuredWidth - sign.measuredWidth) / 2
            r = l + sign.measuredWidth
            sign.layout(l, t, r, b)
        }

    }

    /**
     * Reports the width allowed by the parent's spec and a fixed 100dp height; ItemTabView takes
     * this size as its own.
     */
    class BackgroundView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = 0xFFFFFFFF.toInt()
            }
        }
        private val rect by lazy {
            RectF().apply {
                top = 4f.dp
                bottom = measuredHeight - 8f.dp
                left = 0f
                right = measuredWidth.toFloat()
            }
        }
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 100.dp)
        }
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
        }
    }

    private val backgroundView by lazy {
        BackgroundView(context)
    }

    val dy by lazy {
        ItemContentView(context).apply {
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            name.setTextColor(Color.BLACK)
            name.paint.isFakeBoldText = true
            name.text = "打印版"
        }
    }

    val yt by lazy {
        ItemContentView(context).apply {
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            name.setTextColor(0xFF666666.toInt())
            name.paint.isFakeBoldText = false
            name.text = "原图"
            // The bar is hidden but is still measured and laid out, so yt keeps the same footprint
            // as dy.
            sign.visibility = INVISIBLE
        }
    }

    /**
     * The 10dp padding on every side leaves the icon 26dp of the 46dp square set in onMeasure.
     */
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black5)
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
        }
    }

    init {
        addView(backgroundView)
        addView(dy)
        addView(yt)
        addView(close)
    }

    /**
     * Layout params must be set before measureChildren, because measureChildren reads them. It
     * measures every child that is not GONE, so backgroundView's size is ready by the time it is
     * copied below.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measureChild turns these 40dp heights into an exact spec, but ItemContentView takes its
        // size from the name (96dp tall) and ignores the spec it receives.
        dy.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40.dp)
        yt.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40.dp)
        close.setLayoutParams(46.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(backgroundView.measuredWidth, backgroundView.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var t = 0
        var b = t + backgroundView.measuredHeight
        var l = 0
        var r = l + backgroundView.measuredWidth
        backgroundView.layout(l, t, r, b)

        // Tabs start 4dp down, so with their 96dp height they end at 100dp, the bar's full height.
        // Each tab is centred 140dp from the middle: at density 3, with a 1080px width and a 200px
        // tab, l = 540 - 420 - 100 = 20.
        t = 4.dp
        b = t + dy.measuredHeight
        l = measuredWidth / 2 - 140.dp - dy.measuredWidth / 2
        r = l + dy.measuredWidth
        dy.layout(l, t, r, b)

        t = 4.dp
        b = t + yt.measuredHeight
        l = measuredWidth / 2 + 140.dp - yt.measuredWidth / 2
        r = l + yt.measuredWidth
        yt.layout(l, t, r, b)

        // The close icon is a 46dp square whose right edge sits 30dp in from the right. It is
        // centred vertically, so t = (100dp - 46dp) / 2 = 27dp.
        r = measuredWidth - 30.dp
        l = r - close.measuredWidth
        t = (measuredHeight - close.measuredHeight) / 2
        b = t + close.measuredHeight
        close.layout(l, t, r, b)
    }

}
