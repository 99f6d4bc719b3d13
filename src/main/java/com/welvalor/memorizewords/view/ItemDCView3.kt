/*
 * Lays out a vertical word card with the word, its phonetic text, a fixed section title with a
 * short coloured bar at its bottom edge, and a wrapped explanation, each centred horizontally.
 * onMeasure fixes the explanation and bar sizes, measures all children and sums their heights with
 * fixed dp gaps. onLayout stacks the rows from the top down, each row reading the bottom of the
 * one above. The bar is placed last because its position comes from the title's final bounds.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemDCView3(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(70f))
            setTextColor(0xff055ffd.toInt())
            paint.isFakeBoldText = true

            if (isInEditMode){
                text = "English"
            }

        }
    }

    val soundmark: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff999999.toInt())

            if (isInEditMode){
                text = "[ingli]"
            }
        }
    }


    val explainTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xff333333.toInt())
            text = "释义"
        }
    }

    /**
     * With the fixed getDp(620) width set in onMeasure, long explanations wrap, and gravity
     * centres each line within that width.
     */
    val explain: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xff333333.toInt())
            gravity = Gravity.CENTER

            if (isInEditMode){
                text = "adj.英格兰人的"
            }
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xffbdd9ff.toInt())
        }
    }

    /**
     * The bar is added before the title, so with the default child drawing order the title text is
     * drawn over the bar.
     */
    init {
        addView(name)
        addView(soundmark)
        addView(line)
        addView(explainTitle)
        addView(explain)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        explain.setLayoutParams(getDp(620), LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(getDp(68), getDp(10))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The bar is not counted in the height because it overlaps the title; only the text
        // children and the five fixed gaps add up.
        setMeasuredDimension(
                View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDp(30) + name.measuredHeight + getDp(36) + soundmark.measuredHeight + getDp(50) + explainTitle.measuredHeight + getDp(30) + explain.measuredHeight + getDp(52)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        run {
            val top = getDp(0)
            val bottom = top + name.measuredHeight
            val left = (measuredWidth - name.measuredWidth) / 2
            val right = left + name.measuredWidth
            name.layout(left, top, right, bottom)
        }

        run {
            // Each row starts from the laid-out bottom of the previous child, so these blocks must
            // run in this order.
            val top = name.bottom + getDp(36)
            val bottom = top + soundmark.measuredHeight
            var left = (measuredWidth - soundmark.measuredWidth) / 2
            var right = left + soundmark.measuredWidth
            soundmark.layout(left, top, right, bottom)
        }

        run {


            val top = soundmark.bottom + getDp(50)
            val bottom = top + explainTitle.measuredHeight
            var left = (measuredWidth - explainTitle.measuredWidth) / 2
            var right = left + explainTitle.measuredWidth
            explainTitle.layout(left, top, right, bottom)

        }


        run {
            val top = explainTitle.bottom.plus(getDp(30))
            val bottom = top + explain.measuredHeight
            val left = (measuredWidth - explain.measuredWidth) / 2
            val right = left + explain.measuredWidth
            explain.layout(left, top, right, bottom)
        }

        // Underline bar sits at the bottom edge of the title, centred under it
        run {
            val bottom = explainTitle.bottom
            val top = bottom - line.measuredHeight
            // Centres the bar within the title's width; for example, a 120 px title and a 68 px
            // bar give an offset of (120-68)/2 = 26 px from the title's left edge.
            val left = explainTitle.left + (explainTitle.measuredWidth - line.measuredWidth) / 2
            val right = left + line.measuredWidth
            line.layout(left, top, right, bottom)
        }
    }
}
