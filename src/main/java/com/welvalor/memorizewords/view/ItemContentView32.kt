/*
 * Draws a row of fixed 110.dp height with a gray title, two padded text fields and a thin divider
 * along the bottom. The width follows the parent's measure spec. onLayout places the divider first
 * because the title's left edge is taken from it. Both text fields are then offset from the
 * title's right edge.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView32 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF999999.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            if (isInEditMode) {
                text = "Title"
            }
        }
    }

    val xx1 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
            if (isInEditMode) {
                text = "Xx1"
            }
        }
    }

    val xx2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
            if (isInEditMode) {
                text = "Xx2"
            }
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF1F1F1.toInt())
        }
    }

    /**
     * Adding the views here builds each lazy child during construction, in this order.
     */
    init {
        addView(title)
        addView(xx1)
        addView(xx2)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This is set on every measure pass so that measureChildren below sizes the divider to
        // exactly these values. The other children keep the default wrap-content params that
        // addView gives them.
        line.setLayoutParams(648.dp, 2.dp)

        // Children are measured against the incoming height spec, not against the 110.dp height
        // that is set next.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            110.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        line.apply {
            // The divider's bottom equals the row's bottom, and it is centred horizontally: a 750
            // px row with a 648 px divider gives a left of (750 - 648) / 2 = 51.
            val t = this@ItemContentView32.measuredHeight - measuredHeight
            val l = (this@ItemContentView32.measuredWidth - measuredWidth) / 2
            layout(
                l, t,
                l + measuredWidth, this@ItemContentView32.measuredHeight
            )
        }

        title.apply {
            val t = (this@ItemContentView32.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            val l = line.left
            val r = l + measuredWidth
            layout(l, t, r, b)
        }

        xx1.apply {
            val t = (this@ItemContentView32.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            // xx1 and xx2 both read title.right, so title must be laid out first. xx2 sits 238.dp
            // further right than xx1.
            val l = title.right + 70.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }

        xx2.apply {
            val t = (this@ItemContentView32.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            val l = title.right + 308.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
    }
}
