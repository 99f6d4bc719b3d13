/*
 * Builds a dialog card with a caller-filled title, a single-line text field on a tinted rounded
 * background, and two buttons, all positioned by hand in dp. Construction creates and adds all
 * four children. onMeasure gives the field and buttons fixed sizes while the title wraps its text.
 * onLayout then places the title near the top, the buttons at the bottom corners and the field
 * between them.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class InputDialog3Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * No text is set here on title, cancel or sure, and all three are public, so their text comes
     * from whoever holds this container.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f.dp)
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER
        }
    }

    val text by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            isSingleLine = true
            setCursorDrawable()
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setPadding(20.dp, 0, 20.dp, 0)

            background = RoundRectDrawable(
                0xFFE8F1FF.toInt(),
                10f.dp
            )
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            setTextColor(0xFF0360FD.toInt())

            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF0360FD.toInt()

            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)

            setRadii(10f.dp)
            gravity = Gravity.CENTER
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            setTextColor(0xFFFFFFFF.toInt())

            backgroundPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.color = 0xFF0360FD.toInt()

            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)

            setRadii(10f.dp)
            gravity = Gravity.CENTER
        }
    }

    /**
     * The lazy properties are declared above init, so their delegates exist when addView first
     * reads them.
     */
    init {
        // Clickable, so touches on empty parts of the card are handled here rather than passed up
        // to its parent.
        isClickable = true
        background = RoundRectDrawable(
            0xFFFFFFFF.toInt(),
            20f.dp
        )

        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so measuredWidth and measuredHeight are known for onLayout. The title gets no
        // size here and keeps its default wrap-content params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        text.setLayoutParams(520.dp, 88.dp)

        cancel.setLayoutParams(174.dp, 70.dp)
        sure.setLayoutParams(174.dp, 70.dp)

        // Measures every child against this container's specs, using the fixed sizes set above.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0

        var viewWidth: Int
        var viewHeight: Int

        // Centres the title horizontally, 52dp below the card's top.
        x = (measuredWidth - title.measuredWidth) / 2
        y += 52.dp
        viewWidth = title.measuredWidth
        viewHeight = title.measuredHeight
        title.layout(
            x, y, x + viewWidth, y + viewHeight
        )

        x = 0
        // The buttons' bottoms sit 44dp above the card's bottom, and the buttons are inset 38dp
        // from each side.
        y = measuredHeight - 44.dp
        viewWidth = cancel.measuredWidth
        viewHeight = cancel.measuredHeight
        cancel.layout(
            38.dp + x,
            y - viewHeight, 38.dp + x + viewWidth,
            y
        )

        // shares the cancel button's top edge
        x += 0
        // x is still 0 here, so the confirm button's right edge lands 38dp from the card's right.
        y = measuredHeight - 44.dp
        viewWidth = sure.measuredWidth
        sure.layout(
            x + measuredWidth - viewWidth - 38.dp,
            y - viewHeight, x + measuredWidth - 38.dp,
            y
        )

        x = (measuredWidth - text.measuredWidth) / 2
        // Centres the field in the gap between title and buttons, then lifts it 10dp. For example,
        // title bottom 100, cancel top 400 and field height 88 give 100 + (400-100-88)/2 - 10 =
        // 196. This reads cancel.top, which is why the field is placed last.
        y = title.bottom + (cancel.top - title.bottom - text.measuredHeight) / 2 - 10.dp
        viewWidth = text.measuredWidth
        viewHeight = text.measuredHeight
        text.layout(
            x, y, x + viewWidth, y + viewHeight
        )
    }
}
