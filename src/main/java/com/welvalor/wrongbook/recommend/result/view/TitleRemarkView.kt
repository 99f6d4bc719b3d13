/*
 * Lays out a header row, two lines of text and a horizontal star container. The icon has a bold
 * title centered beside it, the two texts are stacked at the left, and the stars sit just after
 * the second text, centered on it. The height counts only the left column (icon and the two texts)
 * plus fixed gaps, because the title and stars are centered on those rows and add nothing to it.
 */
package com.welvalor.wrongbook.recommend.result.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class TitleRemarkView(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val icon = AppCompatImageView(context).apply {
        setImageResource(R.mipmap.ic_recommend_title_result_remark)
    }
    val title = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
        // Fake bold thickens the drawn glyphs without needing a bold typeface.
        paint.isFakeBoldText = true
        text = "答案点评"
    }
    val knowledge = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
    }
    private val mastery = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
        text = "掌握程度："
    }
    val star = LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        setGravity(Gravity.CENTER_VERTICAL)
    }

    init {
        addView(icon)
        addView(title)
        addView(knowledge)
        addView(mastery)
        addView(star)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The icon and star sizes are fixed before measuring. The star keeps a width of -2
        // (WRAP_CONTENT), so its width follows the views it holds.
        icon.setLayoutParams(24.dp, 28.dp)
        star.setLayoutParams(-2, 24.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The fixed spacing is 88 dp: 30 above the icon, 28 and 20 between rows, and 10 below.
        val totalHeight =
            30.dp + icon.measuredHeight + 28.dp + knowledge.measuredHeight + 20.dp + mastery.measuredHeight + 10.dp
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            totalHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.apply {
            val top = 30.dp
            val bottom = icon.measuredHeight + top
            val left = 32.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        title.apply {
            // Centers the title on the icon. With an icon 56 px tall and a title 40 px tall, the
            // title starts 8 px below the icon's top. A taller title gets a negative offset and
            // rises above the icon.
            val top = icon.top + (icon.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = icon.right + 14.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        knowledge.apply {
            val top = icon.bottom + 28.dp
            val bottom = top + measuredHeight
            val left = 34.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        mastery.apply {
            val top = knowledge.bottom + 20.dp
            val bottom = top + measuredHeight
            val left = 34.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        star.apply {
            // Uses the same centering against mastery. The star starts exactly at mastery's right
            // edge with no gap, so mastery must be laid out first.
            val top = mastery.top + (mastery.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = mastery.right + measuredWidth
            layout(mastery.right, top, right, bottom)
        }
    }
}
