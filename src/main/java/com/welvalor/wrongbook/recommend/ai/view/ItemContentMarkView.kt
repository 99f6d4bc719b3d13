/*
 * Draws a fixed-size card: a shadowed rounded background with a grey divider, two-line content
 * text, a date, a label, a right-aligned button and a bottom mark line. onMeasure always sets the
 * card to 656 by 222 getDp units and gives the background, content and button fixed layout params
 * before measuring all children. onLayout then places each child at fixed offsets using its
 * measured size. The date is laid out first because the content and label positions are computed
 * from its bounds. The background is added first, so it draws behind the other children.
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

class ItemContentMarkView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val backgroundView by lazy {
        BackgroundView(context)
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24.0f))
            setTextColor(Color.BLACK)
            maxLines = 2
            setEllipsize(TextUtils.TruncateAt.END)
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18.0f))
            setTextColor(0xff666666.toInt())
        }
    }

    val label by lazy {
        LabelView(context)
    }

    val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22.0f))
            setTextColor(Color.WHITE)
            background = RoundRectDrawable(0xff296dd7.toInt(), getDp(10.0f))
            gravity = Gravity.CENTER
            text = "查看"
        }
    }

    val mark by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18.0f))
            setTextColor(0xff666666.toInt())
        }
    }

    init {
        addView(backgroundView)
        addView(content)
        addView(date)
        addView(label)
        addView(button)
        addView(mark)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs never change the card's own size. The fixed params set here must be
        // in place before measureChildren so those sizes are the ones measured.
        setMeasuredDimension(getDp(656), getDp(222))
        backgroundView.setLayoutParams(measuredWidth, measuredHeight)
        content.setLayoutParams(getDp(488), getDp(88))
        button.setLayoutParams(getDp(104), getDp(38))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        date.layout(
            getDp(22), getDp(94),
            getDp(22) + date.measuredWidth, getDp(94) + date.measuredHeight
        )

        // Centered vertically in the space above the date
        val contentTop = getDp(6) + (date.top - getDp(6) - content.measuredHeight) / 2
        // Content height is fixed at 88, so contentTop = 6 + (94 - 6 - 88) / 2 = 6, and the text
        // exactly fills the band from 6 to 94.
        content.layout(
            getDp(22), contentTop,
            getDp(22) + content.measuredWidth, contentTop + content.measuredHeight
        )

        // Centres the label between the date's bottom and the divider that BackgroundView draws at
        // 174.
        val labelTop = date.bottom + (getDp(174) - date.bottom - label.measuredHeight) / 2
        label.layout(
            getDp(22), labelTop,
            getDp(22) + label.measuredWidth, labelTop + label.measuredHeight
        )

        // Centres the button on y = 90; with its fixed height of 38 it spans 71 to 109, and its
        // right edge sits 28 in from the card's edge.
        val buttonTop = getDp(90) - button.measuredHeight / 2
        button.layout(
            measuredWidth - getDp(28) - button.measuredWidth, buttonTop,
            measuredWidth - getDp(28), buttonTop + button.measuredHeight
        )

        // Centres the mark in the 40-unit band from 176, just under the divider, to 216, which
        // leaves 6 for the background's bottom margin.
        val markTop = getDp(176) + (getDp(40) - mark.measuredHeight) / 2
        mark.layout(
            getDp(22), markTop,
            getDp(22) + mark.measuredWidth, markTop + mark.measuredHeight
        )

        // Laid out last but still drawn first, because it was added first in init.
        backgroundView.layout(
            0, 0,
            backgroundView.measuredWidth, backgroundView.measuredHeight
        )
    }

    class BackgroundView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

        /**
         * The margin is the card's inset, its corner radius and the shadow blur radius, so the
         * shadow fits inside the view's bounds.
         */
        private val margin = getDp(6.0f)
        private val lineMargin = margin + getDp(24.0f)

        private val fillPaint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
                setShadowLayer(margin, 0.0f, 0.0f, 0x40262626)
            }
        }

        /**
         * Lazy, so the bounds are read from measuredWidth and measuredHeight on the first draw and
         * never recomputed; this relies on the parent keeping this view's size fixed.
         */
        private val rect by lazy {
            RectF().apply {
                top = margin
                bottom = measuredHeight - margin

                left = margin
                right = measuredWidth - margin
            }
        }

        /**
         * The divider is 2 units tall, from 174 to 176, and is inset 24 beyond the card margin on
         * each side.
         */
        private val lineRect by lazy {
            RectF().apply {
                top = getDp(174.0f)
                bottom = getDp(176.0f)

                left = lineMargin
                right = measuredWidth - lineMargin
            }
        }

        private val linePaint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = 0xffe0e0e0.toInt()
            }
        }

        init {
            // Software layer so the shadow layer is rendered
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            canvas?.drawRoundRect(rect, margin, margin, fillPaint)
            canvas?.drawRect(lineRect, linePaint)
        }

    }

}
