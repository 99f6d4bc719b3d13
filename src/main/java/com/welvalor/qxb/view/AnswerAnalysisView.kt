/*
 * Lays out a bold title and a MathCssView answer inside a white rounded card of fixed width.
 * onMeasure fixes the content's width first, then measures both children and adds up their heights
 * with the padding. onLayout then places the content under the title, so the title has to be laid
 * out before the content.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/***
 * 答案解析: a white card under AnswerResultView, with the title and the worked answer in content.
 */
class AnswerAnalysisView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            // The bold is faked by the paint, so it needs no bold typeface.
            paint.isFakeBoldText = true
            text = "答案解析"
        }
    }

    val content by lazy { MathCssView(context, null) }

    init {
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 10f.dp)
        addView(title)
        addView(content)
    }

    /**
     * 652dp wide like AnswerResultView; the height follows the content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fixing the content at 616dp before measuring leaves 18dp free on each side of the 652dp
        // card.
        content.setLayoutParams(616.dp, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is 26dp above the title, 18dp between the parts and 18dp below; at 1px per
        // dp, a 40px title and 300px content give 402px.
        setMeasuredDimension(652.dp, 26.dp + title.measuredHeight + 18.dp + content.measuredHeight + 18.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(20.dp, 26.dp, 20.dp + title.measuredWidth, 26.dp + title.measuredHeight)
        // This reads title.bottom, so it needs the title's layout call above it.
        val top = title.bottom + 18.dp
        content.layout(18.dp, top, 18.dp + content.measuredWidth, top + content.measuredHeight)
    }
}
