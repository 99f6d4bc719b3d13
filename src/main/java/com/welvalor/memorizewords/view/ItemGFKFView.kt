/*
 * Draws a fixed-height white card with an icon box, a bold name, a rounded button and two grey
 * hint lines. onMeasure forces the card to 216.dp tall, gives the icon and the button fixed sizes
 * through the setLayoutParams extension, and lets every child measure itself. onLayout then places
 * each child at hard-coded dp offsets. hint is positioned from the icon's bounds and hint2 from
 * hint's bounds, so those two blocks must run after the icon is laid out, as they do here.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemGFKFView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * icon is a plain View with nothing drawn inside it beyond what callers set. Only its fixed
     * 58.dp by 92.dp box and its position come from this class.
     */
    val icon by lazy {
        View(context)
    }

    val name by lazy {
        androidx.appcompat.widget.AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setRadii(30f.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff0962dc.toInt()
            text = "添加客服"
        }
    }

    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff878787.toInt())
            text = "使用中有任何疑问请点击联系客服,紧急咨询请电话联系"
        }
    }

    val hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff878787.toInt())
            paint.isFakeBoldText = true
            text = "12300000000"
        }
    }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(icon)
        addView(name)
        addView(button)
        addView(hint)
        addView(hint2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height ignores heightMeasureSpec and is always 216.dp, while width follows the spec; for
        // example, an EXACTLY 1080 px spec gives 1080. Children are still measured against the
        // original specs, so name and the hint lines size to their text within those bounds.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 216.dp)
        icon.setLayoutParams(58.dp, 92.dp)
        button.setLayoutParams(140.dp, 60.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        run {
            val top = 104.dp
            val bottom = top + icon.measuredHeight
            val left = 24.dp
            val right = left + icon.measuredWidth
            icon.layout(left, top, right, bottom)
        }
        run {
            val top = 38.dp
            val bottom = top + name.measuredHeight
            val left = 40.dp
            val right = left + name.measuredWidth
            name.layout(left, top, right, bottom)
        }
        // The button is right-aligned. Its right edge sits 28.dp in from the card's measured
        // width, and its left edge is found by subtracting its measured width.
        run {
            val top = 36.dp
            val bottom = top + button.measuredHeight
            val right = measuredWidth - 28.dp
            val left = right - button.measuredWidth
            button.layout(left, top, right, bottom)
        }
        run {
            // hint and hint2 together are centred vertically beside the icon
            val top = icon.top + (icon.measuredHeight - hint.measuredHeight - hint2.measuredHeight) / 2
            val bottom = top + hint.measuredHeight
            val left = icon.right + 12.dp
            val right = left + hint.measuredWidth
            hint.layout(left, top, right, bottom)
        }
        run {
            // hint2 starts right at hint's bottom and is centred horizontally under it. If hint2
            // is wider than hint, the offset goes negative and hint2 extends past hint on both
            // sides.
            val top = hint.bottom
            val bottom = top + hint2.measuredHeight
            val left = hint.left + (hint.measuredWidth - hint2.measuredWidth) / 2
            val right = left + hint2.measuredWidth
            hint2.layout(left, top, right, bottom)
        }
    }
}
