/*
 * Builds a hint dialog card by hand, with no layout resource: an image header, a centred message,
 * and two pill buttons side by side at the bottom. The children are lazy fields that init creates
 * and adds, so callers reach them directly to set text, images or listeners. onMeasure gives each
 * child a fixed size and measures it. onLayout then places the header and buttons first, because
 * the message position depends on their edges.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.memorizewords.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialog4Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Header image. When it is not VISIBLE, onLayout centres the message in the whole space above
     * the buttons instead.
     */
    val title by lazy { MyImageView(context).apply { setImageResource(R.drawable.ic_home_plan_dialog_ld) } }
    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff333333.toInt())
            gravity = Gravity.CENTER
        }
    }
    /**
     * Outlined button with a white fill and blue border and text; sure uses the inverse colours.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff055ffd.toInt())
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 35f.dp
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 35f.dp
            gravity = Gravity.CENTER
        }
    }

    /**
     * Clickable, so touches on the card are consumed rather than reaching views behind it. The
     * addView order sets each child's index and drawing order.
     */
    init {
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        title.setLayoutParams(82.dp, LayoutParams.WRAP_CONTENT)
        text.setLayoutParams(520.dp, LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(226.dp, 70.dp)
        sure.setLayoutParams(226.dp, 70.dp)

        // Measures every non-GONE child against the sizes just assigned, so measuredWidth and
        // measuredHeight are ready for onLayout.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int

        top = 52.dp
        bottom = top + title.measuredHeight
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Both buttons sit in one row whose bottom is 44.dp above the card bottom, inset 38.dp
        // from each side; sure reuses cancel's top and bottom.
        bottom = measuredHeight - 44.dp
        top = bottom - cancel.measuredHeight
        left = 38.dp
        right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)

        right = measuredWidth - 38.dp
        left = right - sure.measuredWidth
        sure.layout(left, top, right, bottom)

        // This must run after title and cancel are laid out, because it reads title.bottom and
        // cancel.top. Example: with title.bottom 100, cancel.top 400 and text height 100, top is
        // 100 + (400 − 100 − 100)/2 = 200, less the 10.dp lift.
        if (title.visibility == View.VISIBLE) {
            top = title.bottom + (cancel.top - title.bottom - text.measuredHeight) / 2 - 10.dp
            bottom = top + text.measuredHeight
            left = (measuredWidth - text.measuredWidth) / 2
            right = left + text.measuredWidth
            text.layout(left, top, right, bottom)
        } else {
            // Without the header, the message centres between the card top and the buttons:
            // cancel.top 400 and text height 100 give top 150.
            top = (cancel.top - text.measuredHeight) / 2
            bottom = top + text.measuredHeight
            left = (measuredWidth - text.measuredWidth) / 2
            right = left + text.measuredWidth
            text.layout(left, top, right, bottom)
        }
    }
}
