/*
 * Draws a white rounded panel with a bold centred message above two fixed-size buttons: an
 * outlined one on the left and a filled blue one on the right. The three children are built lazily
 * and added in init, so they exist before the first measure pass. onMeasure fixes both buttons at
 * 244 by 70 dp and then measures every child. onLayout uses those measured sizes to centre the
 * message above the buttons and pin the buttons near the bottom corners.
 */
package com.welvalor.wrongbook.word.paper.paper.hint

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff296cd6.toInt())
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(35f.dp)
            gravity = Gravity.CENTER
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(35f.dp)
            gravity = Gravity.CENTER
        }
    }

    /**
     * isClickable makes the panel take touches on its own area, and each addView call forces its
     * lazy child to be created here.
     */
    init {
        isClickable = true
        background = RoundRectDrawable(0xffffffff.toInt(), 20f.dp)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These sizes are set before measureChildren, which measures each child from its
        // LayoutParams against this view's specs.
        cancel.setLayoutParams(244.dp, 70.dp)
        sure.setLayoutParams(244.dp, 70.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top: Int
        var bottom: Int
        var left: Int
        var right: Int

        // Text is centred in the space above the buttons
        top = (measuredHeight - 40.dp - cancel.measuredHeight - text.measuredHeight) / 2
        // For example, a panel 310 dp tall with a message 40 dp tall gives top = (310 - 40 - 70 -
        // 40) / 2 = 80 dp.
        bottom = top + text.measuredHeight
        left = (measuredWidth - text.measuredWidth) / 2
        right = left + text.measuredWidth
        text.layout(left, top, right, bottom)

        // Both buttons share this bottom edge, 48 dp above the panel's bottom, so on a panel 310
        // dp tall they span 192 to 262 dp.
        bottom = measuredHeight - 48.dp
        top = bottom - cancel.measuredHeight
        left = 36.dp
        right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)

        // sure mirrors cancel from the right edge: on a panel 620 dp wide, cancel spans 36 to 280
        // dp and sure spans 340 to 584 dp.
        right = measuredWidth - 36.dp
        left = right - sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }

}
