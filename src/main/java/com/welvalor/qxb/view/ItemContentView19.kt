/*
 * Draws a fixed 656 by 180 dp card: a white rounded rectangle with a soft shadow, with content,
 * date and label stacked down the left and a blue button on the right. onMeasure fixes the card,
 * background, content and button sizes before measuring all children. onLayout then places each
 * child from those measured sizes.
 */
package com.welvalor.qxb.view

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
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView19 @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ViewGroup(context, attr) {

    /**
     * Added first, so it is drawn beneath every other child.
     */
    private val backgroundView by lazy { BackgroundView(context) }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF000000.toInt())
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(0xFF666666.toInt())
        }
    }

    val label by lazy { LabelView2(context) }

    val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            background = RoundRectDrawable(0xFF296DD7.toInt(), 10f.dp)
            gravity = Gravity.CENTER
            text = "查看"
        }
    }

    init {
        addView(backgroundView)
        addView(content)
        addView(date)
        addView(label)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs are ignored. The params set next must be in place before measureChildren,
        // which turns them into exact child specs; date and label keep the default wrap-content
        // params.
        setMeasuredDimension(656.dp, 180.dp)
        backgroundView.setLayoutParams(measuredWidth, measuredHeight)
        content.setLayoutParams(488.dp, 88.dp)
        button.setLayoutParams(104.dp, 38.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Date is laid out first because content and label are positioned from its top and bottom.
        date.layout(
            22.dp,
            94.dp,
            22.dp + date.measuredWidth,
            94.dp + date.measuredHeight
        )
        // Centres content between 6 dp and date.top: with date.top at 94 dp and content 88 dp
        // tall, top = 6 + (94 - 6 - 88) / 2 = 6 dp.
        content.layout(
            22.dp,
            6.dp + (date.top - 6.dp - content.measuredHeight) / 2,
            22.dp + content.measuredWidth,
            6.dp + (date.top - 6.dp - content.measuredHeight) / 2 + content.measuredHeight
        )
        // Centres the label between date.bottom and 174 dp, the card height less the 6 dp margin.
        label.layout(
            22.dp,
            date.bottom + (174.dp - date.bottom - label.measuredHeight) / 2,
            22.dp + label.measuredWidth,
            date.bottom + (174.dp - date.bottom - label.measuredHeight) / 2 + label.measuredHeight
        )
        // Centred on 90 dp, half the card height; a 104 dp button in a 656 dp card spans 524 to
        // 628 dp.
        button.layout(
            measuredWidth - 28.dp - button.measuredWidth,
            90.dp - button.measuredHeight / 2,
            measuredWidth - 28.dp,
            90.dp - button.measuredHeight / 2 + button.measuredHeight
        )
        backgroundView.layout(
            0, 0, backgroundView.measuredWidth, backgroundView.measuredHeight
        )
    }

    class BackgroundView(context: Context, attr: AttributeSet? = null) :
        View(context, attr) {

        /**
         * Built on first draw from the measured size and inset by margin on each side, so the
         * shadow blur stays inside the view bounds.
         */
        private val rect by lazy {
            RectF().apply {
                top = margin
                bottom = measuredHeight - margin
                left = margin
                right = measuredWidth - margin
            }
        }

        private val margin = 6f.dp

        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
                setShadowLayer(margin, 0f, 0f, 0x40262626)
            }
        }

        init {
            // Shadow layers need software rendering
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            canvas?.drawRoundRect(rect, margin, margin, paint)
        }
    }
}
