/*
 * Shows a card for one question: a radio-style selector, the question text, a tag-like type label,
 * a "look" button and an answer block. onMeasure fixes each child's size, measures them all and
 * adds up a height; onLayout then stacks the children in that same order with the same gaps.
 * dispatchDraw paints a white rounded card behind the children before they draw. The answer block
 * adds to the measured height only while `answer` is visible.
 */
package com.welvalor.qxb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class ItemContentView52(context: Context, attributeSet: AttributeSet? = null) :
        ViewGroup(context, attributeSet) {

    /**
     * Starts selected, so the selected state of the radio drawable shows until a caller changes
     * it.
     */
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            isSelected = true
        }
    }

    val problem by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
        }
    }

    private val answerTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff666666.toInt())
            text = "答案"
        }
    }

    val answer by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff666666.toInt())
        }
    }

    val type by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff666666.toInt())
            background = RoundRectDrawable(Color.LTGRAY, 26f.dp)
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.CENTER
        }
    }

    val look by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_look_right_answer)
        }
    }

    /**
     * Each lazy child is created here on its first use, so all six exist as soon as the view is
     * constructed, and later access to the public ones returns these same instances.
     */
    init {
        addView(selector)
        addView(problem)
        addView(type)
        addView(look)
        addView(answerTitle)
        addView(answer)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }

    private val path = Path()

    private val radius = 10f.dp
    /**
     * Eight values, an x and y radius for each of the four corners, so every corner is rounded by
     * 10dp.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    @SuppressLint("SetTextI18n")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Sets the child sizes here before measureChildren, which reads each child's layout params
        // when it measures. Problem and answer get the view width less 30dp on each side.
        selector.setLayoutParams(46.dp, 46.dp)
        problem.setLayoutParams(width - 30.dp - 30.dp, LayoutParams.WRAP_CONTENT)
        answer.setLayoutParams(width - 30.dp - 30.dp, LayoutParams.WRAP_CONTENT)
        type.setLayoutParams(LayoutParams.WRAP_CONTENT, 52.dp)
        look.setLayoutParams(210.dp, 70.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Adds the stacked heights and gaps in the order onLayout uses. For example, with a
        // 40dp-tall problem: 14 + 46 + 10 + 40 + 10 + 70 = 190, then 204 after the bottom margin.
        var height = 14.dp + selector.measuredHeight + 10.dp + problem.measuredHeight + 10.dp +
                look.measuredHeight
        // The answer title and answer, plus their 20dp and 10dp gaps, add to the height only when
        // the answer is visible.
        if (answer.visibility == View.VISIBLE) {
            height += 20.dp + answerTitle.measuredHeight + 10.dp + answer.measuredHeight
        }
        setMeasuredDimension(width, height + 14.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 14.dp
        var bottom = top + selector.measuredHeight
        var left = 20.dp
        var right = left + selector.measuredWidth
        selector.layout(left, top, right, bottom)
        top = bottom + 10.dp
        bottom = top + problem.measuredHeight
        left = 30.dp
        right = left + problem.measuredWidth
        problem.layout(left, top, right, bottom)
        top = bottom + 10.dp
        bottom = top + look.measuredHeight
        // Look is aligned to the right, 30dp from the view's right edge.
        right = measuredWidth - 30.dp
        left = right - look.measuredWidth
        look.layout(left, top, right, bottom)
        // type shares its bottom edge with look
        top = bottom - type.measuredHeight
        left = 30.dp
        right = left + type.measuredWidth
        type.layout(left, top, right, bottom)
        // The answer title goes 20dp below the shared bottom edge of look and type.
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
        path.reset()
        // The card is inset 12dp on the left and right and fills the full height. It is rebuilt on
        // each draw, so it follows size changes.
        path.addRoundRect(12f.dp, 0f, measuredWidth - 12f.dp,
                measuredHeight.toFloat(), radii, Path.Direction.CW)
        canvas?.drawPath(path, paint)
        // Drawn after the card, so the children appear on top of the white background.
        super.dispatchDraw(canvas)
    }
}
