/*
 * Shows a question card. The problem text comes first, then a row with a type label at the left
 * and a look button at the right, then an answer heading and the answer. onMeasure derives the
 * card height from the children's measured heights and adds the answer block only while answer is
 * VISIBLE. onLayout stacks the children with the same gaps. dispatchDraw fills a white rounded
 * rectangle, inset 12 dp at each side, before the children are drawn.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView51 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val problem: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF000000.toInt())
        }
    }
    private val answerTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF666666.toInt())
            text = "答案"
        }
    }
    val answer: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF666666.toInt())
        }
    }
    val type: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.CENTER
        }
    }
    val look: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_look_right_answer)
        }
    }
    init {
        addView(problem)
        addView(type)
        addView(look)
        addView(answerTitle)
        addView(answer)
    }
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFFFF.toInt()
        }
    }
    /**
     * The path is reused and reset on every draw instead of being allocated each time.
     */
    private val path = Path()
    private val radius = 10f.dp
    /**
     * Eight values give an x and a y radius for each of the four corners, the form
     * Path.addRoundRect takes.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The text views get the full width minus a 30 dp margin on each side, so long text wraps
        // inside the card. For example, a 720 px width with 30.dp = 60 px leaves 600 px.
        problem.setLayoutParams(width - 30.dp - 30.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        answer.setLayoutParams(width - 30.dp - 30.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The type label is fixed at 52 dp tall, and its width wraps its text plus the 16 dp
        // padding on each side.
        type.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 52.dp)
        look.setLayoutParams(210.dp, 70.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Worked example at density 2: 28 + problem 80 + 20 + look 140 = 268. If the answer is
        // hidden, adding 28 gives 296.
        var measuredHeight = 14.dp + problem.measuredHeight + 10.dp + look.measuredHeight
        // Only answer's visibility is checked; answerTitle is counted together with it.
        if (answer.visibility == View.VISIBLE) {
            measuredHeight += 20.dp + answerTitle.measuredHeight + 10.dp + answer.measuredHeight + 14.dp
        } else {
            measuredHeight += 14.dp
        }
        // The computed height ignores heightMeasureSpec entirely.
        setMeasuredDimension(width, measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        top = 14.dp
        bottom = top + problem.measuredHeight
        left = 30.dp
        right = left + problem.measuredWidth
        problem.layout(left, top, right, bottom)
        // look sits 10 dp below the problem and is right-aligned with a 30 dp margin.
        top = bottom + 10.dp
        bottom = top + look.measuredHeight
        right = measuredWidth - 30.dp
        left = right - look.measuredWidth
        look.layout(left, top, right, bottom)
        // type shares look's bottom edge, so the shorter 52 dp label is bottom-aligned with the 70
        // dp button at the left margin.
        top = bottom - type.measuredHeight
        left = 30.dp
        right = left + type.measuredWidth
        type.layout(left, top, right, bottom)
        // bottom still holds look's bottom edge, so the answer block starts 20 dp below that row.
        // This matches the 20 dp added in onMeasure.
        top = bottom + 20.dp
        bottom = top + answerTitle.measuredHeight
        left = 30.dp
        right = left + answerTitle.measuredWidth
        answerTitle.layout(left, top, right, bottom)
        top = bottom + 10.dp
        bottom = top + answer.measuredHeight
        left = 30.dp
        right = left + answer.measuredWidth
        answer.layout(left, top, right, bottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Rounded card background drawn beneath the children
        path.reset()
        // The shape is rebuilt on every draw from the current measured size, with a 10 dp radius
        // on every corner.
        path.addRoundRect(
            12f.dp,
            0f,
            measuredWidth - 12f.dp,
            measuredHeight.toFloat(),
            radii,
            Path.Direction.CW
        )
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
