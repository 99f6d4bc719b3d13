/*
 * Builds a fixed-size card row: a shadowed white background, with a two-line text, a date, a label
 * and a button drawn over it. Measuring fixes the size of the row and of three children, then
 * layout places each child at set offsets. The content text and the label are centred in the gaps
 * above and below the date. Layout reads measured child sizes, so measuring must run first.
 */
package com.welvalor.wrongbook.recommend.ai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context,
    attrs: AttributeSet? = null
) :ViewGroup(context, attrs) {

    private val backgroundView by lazy {
        BackgroundView(context)
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f))
            setTextColor(0xff666666.toInt())
        }
    }

    val label by lazy {
        LabelView(context)
    }

    val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(Color.WHITE)
            background = RoundRectDrawable(0xff296dd7.toInt(), getDp(10f))
            gravity = Gravity.CENTER
            text = "查看"
        }
    }

    /**
     * Children draw in the order they are added, so the background goes first and sits beneath the
     * text and button.
     */
    init {
        addView(backgroundView)
        addView(content)
        addView(date)
        addView(label)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The row's own size ignores both specs and is always 656 by 180 after getDp.
        setMeasuredDimension(getDp(656), getDp(180))
        backgroundView.setLayoutParams(measuredWidth, measuredHeight)
        content.setLayoutParams(getDp(488), getDp(88))
        button.setLayoutParams(getDp(104), getDp(38))
        // measureChildren builds each child's spec from its layout params, so the sizes set above
        // must be in place first. Date and label keep the wrap-content params that addView gives
        // them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val dateTop = getDp(94)
        date.layout(getDp(22), dateTop, getDp(22) + date.measuredWidth, dateTop + date.measuredHeight)

        // Centres content between the 6 top inset and the date's top. Before scaling, a content
        // height of 88 gives 6 + (94 - 6 - 88) / 2 = 6, so it fills that gap exactly.
        val contentTop = getDp(6) + ((date.top - getDp(6) - content.measuredHeight) / 2)
        content.layout(getDp(22), contentTop, getDp(22) + content.measuredWidth, contentTop + content.measuredHeight)

        // Centres the label in the space from the date's bottom to 6 above the row's 180 bottom
        // edge.
        val labelTop = date.bottom + ((getDp(180 - 6) - date.bottom - label.measuredHeight) / 2)
        label.layout(getDp(22), labelTop, getDp(22) + label.measuredWidth, labelTop + label.measuredHeight)

        // Centres the button on 90, half the row height. A height of 38 gives top 71 and bottom
        // 109, with the right edge 28 in from the side.
        val buttonTop = getDp(90) - button.measuredHeight / 2
        button.layout(measuredWidth - getDp(28) - button.measuredWidth, buttonTop, measuredWidth - getDp(28), buttonTop + button.measuredHeight)

        backgroundView.layout(0, 0, backgroundView.measuredWidth, backgroundView.measuredHeight)
    }

    /**
     * Draws the card face, a white rounded rectangle inset by margin on every side, leaving room
     * for the shadow around it.
     */
    class BackgroundView(
        context: Context,
        attrs: AttributeSet? = null
    ) :View(context, attrs) {

        init {
            // Software layer so that the paint's shadow layer is rendered
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        private val margin = getDp(6f)

        /**
         * Built on first access in onDraw, after measuring, so the inset uses the size measured at
         * that point.
         */
        private val rect by lazy {
            RectF().apply {
                top = margin
                bottom = measuredHeight - margin
                left = margin
                right = measuredWidth - margin
            }
        }

        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
                // The shadow blur equals the inset margin and has no offset, so it spreads evenly
                // into the margin on all sides.
                setShadowLayer(margin, 0f, 0f, 0x40262626)
            }
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            canvas?.drawRoundRect(rect, margin, margin, paint)
        }
    }
}
