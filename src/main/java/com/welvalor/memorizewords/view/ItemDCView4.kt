/*
 * Builds a word card from five children created in code: the word, its phonetic line, a heading,
 * the explanation and a thin colored bar. Every child is lazy, but the addView calls in init force
 * all of them into existence before the first measure. onMeasure fixes the sizes of the
 * explanation and the bar, measures every child and adds their heights to fixed gaps. onLayout
 * then stacks the texts from top to bottom, centering each one horizontally, and places the bar
 * last, under the heading.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemDCView4 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 70f.dp)
            setTextColor(resources.getColor(R.color.dc_word_color))
            paint.isFakeBoldText = true
            if (isInEditMode) {
                text = "English"
            }
        }
    }

    val soundmark by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(resources.getColor(R.color.dc_word_phonetic_transcription_color))
            if (isInEditMode) {
                text = "[ingli]"
            }
        }
    }

    val explainTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff333333.toInt())
            text = "释义"
        }
    }

    val explain by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff333333.toInt())
            gravity = Gravity.CENTER
            if (isInEditMode) {
                text = "adj.英格兰人的"
            }
        }
    }

    /**
     * Added before explainTitle, so the heading draws over this bar.
     */
    private val line by lazy {
        View(context).apply { setBackgroundColor(0xFFBDD9FF.toInt()) }
    }

    init {
        addView(name)
        addView(soundmark)
        addView(line)
        addView(explainTitle)
        addView(explain)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // measureChildren reads these params, so they are set first; the fixed width makes explain
        // wrap and center its lines inside that column.
        explain.setLayoutParams(620.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        line.setLayoutParams(68.dp, 10.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, so this minimum only
        // applies when the width is UNSPECIFIED.
        val width = suggestedMinimumWidth
        // Height ignores the spec: text heights of 100, 40, 40 and 40 px give 220 px plus the five
        // fixed gaps, and the bar adds nothing because it overlaps the heading.
        val height = (30.dp + name.measuredHeight + 36.dp + soundmark.measuredHeight + 50.dp + explainTitle.measuredHeight
                + 30.dp + explain.measuredHeight + 52.dp)

        setMeasuredDimension(getDefaultSize(width, widthMeasureSpec), height)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0.dp
        name.apply {
            val bottom = top + measuredHeight
            // A 200 px word in a 720 px card gets left 260; a child wider than the card gets a
            // negative left.
            val left = (this@ItemDCView4.measuredWidth - name.measuredWidth) / 2
            val right = left + name.measuredWidth
            layout(left, top, right, bottom)
            top = bottom
        }
        top += 36.dp
        soundmark.apply {
            val bottom = top + measuredHeight
            val left = (this@ItemDCView4.measuredWidth - soundmark.measuredWidth) / 2
            val right = left + soundmark.measuredWidth
            layout(left, top, right, bottom)
            top = bottom
        }
        top += 50.dp
        explainTitle.apply {
            val bottom = top + measuredHeight
            val left = (this@ItemDCView4.measuredWidth - explainTitle.measuredWidth) / 2
            val right = left + explainTitle.measuredWidth
            layout(left, top, right, bottom)
            top = bottom
        }
        top += 30.dp
        explain.apply {
            val bottom = top + measuredHeight
            val left = (this@ItemDCView4.measuredWidth - explain.measuredWidth) / 2
            val right = left + explain.measuredWidth
            layout(left, top, right, bottom)
            top = bottom
        }

        // line
        line.apply {
            // Needs explainTitle laid out first; e.g. a 60 px heading at left 330 and a 68 px bar
            // give the bar left 326, with both bottoms aligned.
            val bottom = explainTitle.bottom
            val top = bottom - measuredHeight
            val left = explainTitle.left + (explainTitle.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth

            layout(left, top, right, bottom)
        }
    }

}
