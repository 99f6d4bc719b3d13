/*
 * A white card showing a bold title, a row of three small labels and two content views that start
 * hidden. onMeasure gives both content views the card width minus 132dp, measures every child, and
 * sets a height of a fixed 210dp header allowance, plus 20dp and the measured height of each
 * visible content view, plus 10dp. onLayout puts the title and label row at fixed offsets and
 * stacks the visible content views below the row. Making text or problem visible is what changes
 * the card's height.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.ai.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.common.SIZE_26
import com.welvalor.qxb.view.MathCssView
import com.welvalor.qxb.view.ProblemContentView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ProblemView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
            text = "错题"
        }
    }

    val dccs by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xffDC0101.toInt())
        }
    }
    val ddcs by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff39BF10.toInt())
        }
    }
    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
        }
    }

    val text by lazy {
        MathCssView(context, null).apply {
            visibility = GONE
        }
    }

    val problem by lazy {
        ProblemContentView(context).apply {
            visibility = GONE
        }
    }


    init {
        setBackgroundColor(0xffffffff.toInt())

        addView(title)
        addView(dccs)
        addView(ddcs)
        addView(date)
        addView(text)
        addView(problem)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // 46+46+40 = 132dp is taken from the width. On a 400dp card each content view gets 268dp,
        // and onLayout places it at 46dp from the left.
        text.setLayoutParams(defaultWidth - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        problem.setLayoutParams(defaultWidth - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The header allowance is fixed and does not depend on the measured heights of the title
        // or the labels.
        var ch = 210.dp
        if (text.visibility == View.VISIBLE) {
            ch += 20.dp + text.measuredHeight
        }
        if (problem.visibility == View.VISIBLE) {
            ch += 20.dp + problem.measuredHeight
        }
        ch += 10.dp

        setMeasuredDimension(defaultWidth, ch)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val st: Int = 30.dp
        val sb: Int = st + title.measuredHeight
        val sl: Int = 44.dp
        val sr: Int = sl + title.measuredWidth
        title.layout(sl, st, sr, sb)

        val dt: Int = sb + 16.dp
        val db: Int = dt + dccs.measuredHeight
        val dl: Int = 44.dp
        val dr: Int = dl + dccs.measuredWidth
        dccs.layout(dl, dt, dr, db)

        // This reads dccs.top, so dccs.layout must run first. For example, if dccs is 40px tall
        // and ddcs is 30px, ddcs starts 5px below dccs.top, which centres it on dccs.
        val ddt: Int = dccs.top + (dccs.measuredHeight - ddcs.measuredHeight) / 2
        val ddb: Int = ddt + ddcs.measuredHeight
        val ddl: Int = dr + 62.dp
        val ddr: Int = ddl + ddcs.measuredWidth
        ddcs.layout(ddl, ddt, ddr, ddb)

        val dpt: Int = dccs.top + (dccs.measuredHeight - date.measuredHeight) / 2
        val dpb: Int = dpt + date.measuredHeight
        // The date label is right-aligned 28dp inside the card's own measured width.
        val dpr = measuredWidth - 28.dp
        val dpl = dpr - date.measuredWidth
        date.layout(dpl, dpt, dpr, dpb)

        // The stacking starts from the date label's bottom, which can differ from dccs's bottom
        // when their heights differ.
        var bottom = dpb
        if (text.visibility == VISIBLE) {
            val t: Int = bottom + 20.dp
            bottom = t + text.measuredHeight
            val l: Int = 46.dp
            val r: Int = l + text.measuredWidth
            text.layout(l, t, r, bottom)
        }
        // If text is hidden, problem sits 20dp under the label row. Otherwise it sits 20dp under
        // text.
        if (problem.visibility == VISIBLE) {
            val t: Int = bottom + 20.dp
            bottom = t + problem.measuredHeight
            val l: Int = 46.dp
            val r: Int = l + problem.measuredWidth
            problem.layout(l, t, r, bottom)
        }

    }
}
