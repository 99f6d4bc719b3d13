/*
 * Lays out a 200 dp tall panel split into two rows by a 2 dp rule at 100 dp. The upper row holds a
 * grey caption at 40 dp and a text with a grey triangle at 454 dp. The lower row holds a title at
 * 40 dp and a blue 全选 text near the right edge. onLayout places the children at fixed offsets, and
 * some of those offsets come from views already laid out, so the order of its steps matters.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemSelectView7(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val kmhnjTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF666666.toInt())
            setText("科目和年级")
        }
    }

    val kmhnj: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            // The triangle is attached only when the drawable resolves. setCompoundDrawables draws
            // with the drawable's own bounds, so they are set to 18 by 18 dp beforehand.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_triangle_expansion_gray, null)
            drawable?.let{
                compoundDrawablePadding = 10.dp
                drawable.setBounds(0, 0, 18.dp, 18.dp)
                setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE9E9E9.toInt())
        }
    }

    val knowledgeTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
            setText("请选择知识点组卷")
        }
    }

    val knowledgeAllSelected: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF0360FD.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            setText("全选")

        }
    }

    init {
        addView(kmhnjTitle)
        addView(kmhnj)
        addView(line)
        addView(knowledgeTitle)
        addView(knowledgeAllSelected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        line.setLayoutParams(720.dp, 2.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent's spec: its size when bounded, or the suggested minimum when
        // unspecified. Height is always 200 dp. The children are measured against the parent's
        // specs, not against these dimensions.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 200.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0; var top = 100.dp
        var right = left + line.measuredWidth; var bottom = top + line.measuredHeight
        line.layout(left, top, right, bottom)

        top = 34.dp; left = 40.dp; bottom = top + kmhnjTitle.measuredHeight; right = left + kmhnjTitle.measuredWidth
        kmhnjTitle.layout(left, top, right, bottom)
        // This line reads kmhnjTitle.top, so kmhnjTitle must be laid out first. Subtracting the
        // measured heights centres kmhnj on the caption even though its 10 dp padding makes it
        // taller.
        top = kmhnjTitle.top + (kmhnjTitle.measuredHeight - kmhnj.measuredHeight) / 2; bottom = top + kmhnj.measuredHeight; left = 454.dp; right = left + kmhnj.measuredWidth
        kmhnj.layout(left, top, right, bottom)
        // This needs line laid out first so that line.bottom is set. The rule ends at 102 dp, so a
        // 36 dp title gets a top of 102 + (200 - 102 - 36) / 2 = 133 dp.
        top = line.bottom + (measuredHeight - line.bottom - knowledgeTitle.measuredHeight) / 2
        bottom = top + knowledgeTitle.measuredHeight; left = 40.dp; right = left + knowledgeTitle.measuredWidth
        knowledgeTitle.layout(left, top, right, bottom)
        // 全选 ends 32 dp from the right edge, centred in the space below the line like the title.
        top = line.bottom + (measuredHeight - line.bottom - knowledgeAllSelected.measuredHeight) / 2
        bottom = top + knowledgeAllSelected.measuredHeight; right = measuredWidth - 32.dp; left = right - knowledgeAllSelected.measuredWidth
        knowledgeAllSelected.layout(left, top, right, bottom)
    }
}
