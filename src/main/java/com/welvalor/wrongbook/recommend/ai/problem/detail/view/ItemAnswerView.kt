/*
 * Lays out an answer block: an 8-unit grey divider at the top, the fixed title below it, and the
 * content text below the title, with title and content inset 38 units from the left. onMeasure
 * sets the divider size and a 662-wide content area before measuring. Callers fill in content's
 * text.
 */
package com.welvalor.wrongbook.recommend.ai.problem.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/*
* 答案
* */
class ItemAnswerView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    //标题
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            text = "答案"
        }
    }

    //内容
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
        }
    }

    //分割线
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }

    init {
        addView(title)
        addView(content)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The params are reset on every measure so that measureChildren sees the fixed divider and
        // content widths, while content wraps its height to the text.
        line.setLayoutParams(getDp(720), getDp(8))
        content.setLayoutParams(getDp(662), LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Height is three 20-unit gaps plus the title, content and divider heights. onLayout uses
        // only two of those gaps, so the third becomes space below the content.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(20) + title.measuredHeight + getDp(20) + content.measuredHeight + getDp(20) + line.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        line.layout(0, 0, line.measuredWidth + 0, line.measuredHeight + 0)

        title.layout(
            getDp(38),
            line.bottom + getDp(20),
            title.measuredWidth + getDp(38),
            line.bottom + getDp(20) + title.measuredHeight
        )
        content.layout(
            getDp(38),
            title.bottom + getDp(20),
            getDp(38) + content.measuredWidth,
            title.bottom + getDp(20) + content.measuredHeight
        )

    }

}
