/*
 * Draws a two-line prompt on the left and a rounded action button on the right, inside a row that
 * is always 100.dp tall. init creates all three lazy children at construction, onMeasure sizes
 * them and onLayout places them. onLayout must place hint before hint2, and hint2 before the
 * button, because each step reads the position or size of the child placed before it. The button
 * is public so callers can attach a click handler or change its text.
 */
package com.welvalor.wrongbook.recommend.ai.generate.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemHintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "请先进行【找弱项】练习，方便AI更精准的为您推荐合适的"
        }
    }

    private val hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "课题试卷"
        }
    }

    val button: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            background = RoundRectDrawable(0xff296CD6.toInt(), 10f.dp)
            text = "前往"
        }
    }

    init {
        addView(hint)
        addView(hint2)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width takes the parent's spec size for EXACTLY or AT_MOST and falls back to
        // suggestedMinimumWidth only when UNSPECIFIED; height ignores the spec entirely.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // This is set before measureChildren, which reads each child's layout params, so the
        // button is measured at 104.dp by 42.dp while the two texts wrap their content.
        button.setLayoutParams(104.dp, 42.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, 100.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 20.dp
        var left = 48.dp
        var bottom = top + hint.measuredHeight
        var right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)

        top += hint.measuredHeight + 10.dp
        left = 48.dp
        bottom = top + hint2.measuredHeight
        right = left + hint2.measuredWidth
        hint2.layout(left, top, right, bottom)

        // Centres the button on hint2's line and relies on hint2.layout having just run. For
        // example, with hint2 30 px tall and the button 42 px tall, top is hint2.top - 6, so the
        // button overhangs the text by 6 px above and below.
        top = hint2.top + (hint2.measuredHeight - button.measuredHeight) / 2
        bottom = top + button.measuredHeight
        // The button's right edge sits 68.dp in from the view's right edge, and it extends
        // leftward by its measured width.
        right = measuredWidth - 68.dp
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)
    }

}
