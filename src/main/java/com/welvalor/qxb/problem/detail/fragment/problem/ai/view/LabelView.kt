/*
 * Shows a white panel with an answer section: a heading row of two bold labels above a multi-line
 * text input of fixed size with a rounded grey background. answer is nested inside content, and
 * init adds content as the only child, so the lazy chain builds every view at construction.
 * onMeasure takes the width from the spec and the height from content plus 20 dp. onLayout places
 * content at the top-left.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.ai.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welvalor.qxb.common.SIZE_26
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class LabelView
constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val answer by lazy {
        // title and content here are local lazy delegates. Within this block, content refers to
        // the local column, not to the class property declared further down.
        val title by lazy {
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                val answerTitle = AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                    setTextColor(Color.BLACK)
                    paint.isFakeBoldText = true
                    text = "参考答案"
                }
                val optionalHint = AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                    setTextColor(0xff999999.toInt())
                    paint.isFakeBoldText = true
                    text = "（非必填）"
                }
                addView(answerTitle)
                addView(optionalHint)
            }
        }
        val content by lazy {
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.VERTICAL
                val text = AppCompatEditText(context).apply {
                    // COMPLEX_UNIT_PX reads the size as raw pixels, so the value has to be
                    // converted with dp first.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
                    setTextColor(0xff010101.toInt())
                    setHintTextColor(0xff666666.toInt())
                    setCursorDrawable()
                    gravity = Gravity.START
                    setPadding(10.dp, 10.dp, 10.dp, 10.dp)
                    background = RoundRectDrawable(0xffe9e9e9.toInt(), 8F.dp)
                    hint = "输入参考答案..."
                }
                addView(text)
                // The cast depends on addView having assigned default LinearLayoutCompat params.
                // The input is then fixed at 632 by 272 dp however much text it holds, which fits
                // inside the 676 dp column set below.
                text.layoutParams?.apply {
                    if (this is LinearLayoutCompat.LayoutParams) {
                        width = 632.dp
                        height = 272.dp
                        bottomMargin = 18.dp
                    }
                }
            }
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
        }
    }

    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(answer)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and suggestedMinimumWidth
        // only for UNSPECIFIED. For example, an EXACTLY 1080 spec gives a width of 1080.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Content's params are reset on every measure pass before the children are measured. This
        // way measureChildren always sees match-parent width and wrap-content height.
        content.setLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height spec is ignored. The height is content's measured height plus 20 dp, which
        // leaves blank white space below it because content is laid out at top 0.
        setMeasuredDimension(width, content.measuredHeight + 20.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var right = 0
        var bottom = top
        var left = right
        // The locals top and left shadow content's own properties, so content sits at (0, 0) with
        // its measured width and height.
        content.run {
            bottom = top + measuredHeight
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
