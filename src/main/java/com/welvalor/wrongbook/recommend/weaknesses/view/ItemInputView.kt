/*
 * A form row for naming a paper, with a bold heading, a label, a single-line text field on the
 * label's row and a divider along the bottom. onMeasure fixes the sizes of the field and the
 * divider before it measures the children. The row height is the title and label heights plus
 * fixed gaps. onLayout places each child relative to children placed before it, so the order of
 * its blocks matters.
 */
package com.welvalor.wrongbook.recommend.weaknesses.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemInputView public constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
            text = "组卷练习"
        }
    }

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF000000.toInt())
            text = "试卷名称"
        }
    }

    /**
     * Gravity END keeps typed text against the right edge, matching onLayout, which anchors the
     * field 42dp from the right. A null background drops the default edit-text background.
     */
    val content: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {

            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF666666.toInt())
            setSingleLine()
            setCursorDrawable()
            hint = "请输入试卷名称"

            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            background = null
        }
    }

    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }

    /**
     * Children are created on first access through their lazy delegates, and they draw in the
     * order they are added here.
     */
    init {
        addView(title)
        addView(name)
        addView(content)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // These params must be set before measureChildren, which reads them. The field is 400dp
        // wide with -2 (WRAP_CONTENT) height, and the divider is fixed at 646dp by 2dp. The title
        // and label keep the wrap-content defaults from addView.
        content.setLayoutParams(400.dp, -2)
        line.setLayoutParams(646.dp, 2.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height stacks a 42dp top margin, the title, a 38dp gap, the label and a 30dp bottom
        // margin. The field's height is not part of the sum, because the field is centred on the
        // label row.
        setMeasuredDimension(
            w,
            42.dp + title.measuredHeight + 38.dp + name.measuredHeight + 30.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.let {
            val t = 42.dp
            val b = t + it.measuredHeight
            val l = 38.dp
            val r = l + it.measuredWidth
            it.layout(l, t, r, b)
        }

        // This must follow the title block, because the label's top is title.bottom plus the same
        // 38dp gap used in onMeasure.
        name.let {
            val t = title.bottom + 38.dp
            val b = t + it.measuredHeight
            val l = 40.dp
            val r = l + it.measuredWidth
            it.layout(l, t, r, b)
        }

        // Centres the field on the label. With a 36px label and a 40px field, top is name.top +
        // (36 - 40) / 2, which is name.top - 2.
        content.let {
            val t = name.top + (name.measuredHeight - it.measuredHeight) / 2
            val b = t + it.measuredHeight
            val r = measuredWidth - 42.dp
            val l = r - it.measuredWidth
            it.layout(l, t, r, b)
        }

        // The divider sits flush with the bottom edge, inside the 30dp bottom margin, and is
        // centred horizontally. In a view narrower than 646dp, l turns negative and the divider
        // extends past both sides.
        line.let {
            val b = measuredHeight
            val t = b - it.measuredHeight

            val l = (measuredWidth - it.measuredWidth) / 2
            val r = l + it.measuredWidth

            it.layout(l, t, r, b)
        }


    }

}
