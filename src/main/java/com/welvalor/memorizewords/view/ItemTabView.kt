/*
 * A three-tab header. BackgroundView paints a white panel with a blue glow, and the three bold
 * labels share one center line, placed left, middle and right. The group copies BackgroundView's
 * size: the full width the parent offers and a fixed 136dp height. refreshState is the only thing
 * that changes a tab's look. The first label starts selected and the other two start unselected.
 * Both states attach an underline of the same size, so a label's height and position do not shift
 * when its state changes. Callers switch tabs by calling refreshState on each label.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class ItemTabView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val backgroundView by lazy {
        BackgroundView(context)
    }

    val yx by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            paint.isFakeBoldText = true
            text = "已学"
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)

            refreshState(this, true)
        }
    }

    val wx by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            paint.isFakeBoldText = true
            text = "未学"
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)

            refreshState(this, false)
        }
    }

    val qb by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            paint.isFakeBoldText = true
            text = "全部"
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)

            refreshState(this, false)
        }
    }

    init {
        addView(backgroundView)
        addView(yx)
        addView(wx)
        addView(qb)

    }

    class BackgroundView(context: Context, attrs: AttributeSet? = null) :
        View(context, attrs) {

        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.TRANSPARENT
                setShadowLayer(24f.dp, 0f, 0f, 0x661A7BFF.toInt())
            }
        }

        private val wpaint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // With an EXACTLY or AT_MOST width spec, getDefaultSize returns the spec's size. With
            // UNSPECIFIED it falls back to the suggested minimum. The height is 136dp whatever the
            // spec says.
            setMeasuredDimension(
                getDefaultSize(
                    suggestedMinimumWidth, widthMeasureSpec,
                ), 136.dp,
            )
        }

        /**
         * Kept as a field and reset on each draw, so onDraw allocates no new Path.
         */
        private val path = Path()

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)

            path.reset()
            // Every corner radius is zero, so this path is a plain rectangle. It stops 24dp above
            // the bottom, which leaves room for the 24dp shadow radius below it.
            path.addRoundRect(
                0f, 0f, measuredWidth.toFloat(),
                measuredHeight - 24f.dp, floatArrayOf(
                    0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f
                ),
                Path.Direction.CW
            )

            // The paint is transparent, so this draw contributes only its blue shadow layer.
            canvas?.drawPath(path, paint)
            // The white rectangle covers the same area as the path, hiding everything but the glow
            // that spills outside it.
            canvas?.drawRect(
                0f, 0f, measuredWidth.toFloat(),
                measuredHeight - 24f.dp, wpaint
            )
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The children get WRAP_CONTENT default params. Under an exact parent width,
        // BackgroundView therefore receives AT_MOST and fills the available width.
        setMeasuredDimension(backgroundView.measuredWidth, backgroundView.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        backgroundView.layout(0, 0,
            0 + backgroundView.measuredWidth,
            0 + backgroundView.measuredHeight)

        // The white area is 136dp − 24dp = 112dp tall, so 56dp is its vertical middle. For a
        // 60px-tall label, the top is 56dp − 30.
        yx.layout(70.dp, 56.dp - yx.measuredHeight / 2,
            70.dp + yx.measuredWidth,
            56.dp - yx.measuredHeight / 2 + yx.measuredHeight)

        // Centered horizontally: (W − w) / 2 on each side.
        wx.layout((measuredWidth - wx.measuredWidth) / 2, 56.dp - wx.measuredHeight / 2,
            (measuredWidth - wx.measuredWidth) / 2 + wx.measuredWidth,
            56.dp - wx.measuredHeight / 2 + wx.measuredHeight)

        qb.layout(measuredWidth - 70.dp - qb.measuredWidth, 56.dp - qb.measuredHeight / 2,
            measuredWidth - 70.dp,
            56.dp - qb.measuredHeight / 2 + qb.measuredHeight)
    }

    /**
     * The selected look is blue text plus a blue bar. The unselected look is gray text plus a
     * white bar on the white panel.
     */
    fun refreshState(view: AppCompatTextView, selected: Boolean) {
        if (selected) {
            view.setTextColor(0xFF055FFD.toInt())

            val drawable = RoundRectDrawable(0xFF055FFD.toInt(), 3f.dp)

            // The bar is 32×6dp and sits 12dp below the text. The same numbers appear in both
            // branches, so the label's measured size is the same in either state.
            view.compoundDrawablePadding = 12.dp
            drawable.setBounds(0, 0.dp, 32.dp, 6.dp)
            view.setCompoundDrawables(null, null, null, drawable)
        } else {
            view.setTextColor(0xFF999999.toInt())

            val drawable = RoundRectDrawable(Color.WHITE, 3f.dp)
            view.compoundDrawablePadding = 12.dp
            drawable.setBounds(0, 0.dp, 32.dp, 6.dp)
            view.setCompoundDrawables(null, null, null, drawable)
        }
    }
}
