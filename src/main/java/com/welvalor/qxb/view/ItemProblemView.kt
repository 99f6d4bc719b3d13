/*
 * Shows a question item as a vertical stack: a grey bar across the top, then the title and the
 * content text below it, each indented 38dp, with 20dp gaps between them. onMeasure sizes the
 * children and adds up their heights, and onLayout places them using those measured sizes, so
 * layout depends on measurement having run first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemProblemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Created on first access from init with placeholder text. It is given no size here, so it is
     * measured to fit its text.
     */
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).also { textView ->
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            textView.setTextColor(Color.BLACK)
            textView.text = "题干"
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).also { textView ->
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            textView.setTextColor(Color.BLACK)
        }
    }

    val line: View by lazy {
        View(context).also { view ->
            view.setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }

    init {
        addView(title)
        addView(content)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These sizes must be set before measureChildren, which measures each child against its
        // layout params. The bar is 720dp by 8dp, and the content is 662dp wide, so with the 38dp
        // indent it ends at 700dp.
        line.setLayoutParams(720.dp, 8.dp)
        content.setLayoutParams(662.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The total height is three 20dp gaps plus the title, content and bar heights. The bar is
        // placed at the top but counted here, so the last 20dp gap stays empty below the content.
        var height = 0
        height = height.plus(20.dp)
        height = height.plus(title.measuredHeight)

        height = height.plus(20.dp)
        height = height.plus(content.measuredHeight)

        height = height.plus(20.dp)
        height = height.plus(line.measuredHeight)


        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            height
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var left = 0
        var right = 0
        var bottom: Int

        top = top.plus(line.measuredHeight)
        right = right.plus(line.measuredWidth)
        line.layout(left, 0, right, top)

        top = top.plus(20.dp)
        bottom = top.plus(title.measuredHeight)
        left = 38.dp
        right = left.plus(title.measuredWidth)
        title.layout(left, top, right, bottom)

        top = bottom.plus(20.dp)
        bottom = top.plus(content.measuredHeight)
        left = 38.dp
        right = left.plus(content.measuredWidth)
        content.layout(left, top, right, bottom)
    }
}
