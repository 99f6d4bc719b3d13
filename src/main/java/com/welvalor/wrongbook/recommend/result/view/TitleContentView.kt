/*
 * Stacks five child views in one left-aligned column with fixed gaps between them, on a white
 * background. onMeasure fixes the widths of the list and the last text, measures every child, then
 * adds up their heights and the gaps to get its own height. onLayout places each child under the
 * one before it, using the bottom edge it has just set. The gaps in both methods must stay equal,
 * or the last child will be clipped or blank space will be left below it.
 */
package com.welvalor.wrongbook.recommend.result.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class TitleContentView(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val count = AppCompatTextView(context).apply {
        // The unit is raw pixels, so the value from dp is applied as is.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
        setTextColor(Color.BLACK)
    }
    val content = RecyclerView(context).apply {
        overScrollMode = View.OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context)
    }
    val answer = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
        setTextColor(0xFF296CD6.toInt())
    }
    private val analysisTitle = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
        text = "解析"
    }
    val analysis = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(count)
        addView(content)
        addView(answer)
        addView(analysisTitle)
        addView(analysis)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed widths and -2 (the WRAP_CONTENT value) must be set before measureChildren,
        // which builds each child's measure spec from its layout params.
        content.setLayoutParams(652.dp, -2)
        analysis.setLayoutParams(620.dp, -2)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The fixed spacing totals 150 dp (32+32+32+28+16 above and between children, plus 10
        // below). So children measuring 40, 300, 34, 40 and 80 px give 494 px plus those 150 dp.
        val totalHeight = 32.dp + count.measuredHeight + 32.dp + content.measuredHeight +
                32.dp + answer.measuredHeight + 28.dp + analysisTitle.measuredHeight +
                16.dp + analysis.measuredHeight + 10.dp
        // Width follows the parent's spec size, except under UNSPECIFIED, where the suggested
        // minimum is used.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            totalHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        count.apply {
            val top = 32.dp
            val bottom = count.measuredHeight + top
            val left = 34.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        content.apply {
            // This reads count.bottom, so count must be laid out first, and each block below
            // depends on the one above it in the same way.
            val top = count.bottom + 32.dp
            val bottom = top + measuredHeight
            val left = 34.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        answer.apply {
            val top = content.bottom + 32.dp
            val bottom = top + measuredHeight
            val left = 34.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        analysisTitle.apply {
            val top = answer.bottom + 28.dp
            val bottom = top + measuredHeight
            val left = 34.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        analysis.apply {
            val top = analysisTitle.bottom + 16.dp
            val bottom = top + measuredHeight
            val left = 34.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
