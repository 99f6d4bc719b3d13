/*
 * Builds a white rounded dialog body in code with a bold title and a fixed paragraph at the top
 * and two buttons at the bottom. onMeasure fixes the paragraph width and both button sizes before
 * measuring every child. onLayout stacks the title and paragraph from the top and pins the buttons
 * near the bottom corners. Only the two buttons are public, so callers can attach click handling
 * while the texts stay fixed.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class AgeDialogContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    private val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true

            text = "青少年守护"
        }
    }
    private val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)

            text = "巧学宝重视未成年人信息保护。请确认您的年龄，便于平台基于个人信息保护政策，加密、存储和保护未成年信息"
        }
    }
    /**
     * Cancel is an outlined BorderTextView with a white fill, while sure is a filled MyTextView
     * with no border settings. Both still get the same 220.dp by 60.dp size and 34.dp radii.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF296CD6.toInt())
            getBackgroundPaint().color = Color.WHITE
            getBackgroundBorderPaint().color = 0xFF296CD6.toInt()
            getBackgroundBorderPaint().strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(34f.dp)
            gravity = Gravity.CENTER

            text = "未满14周岁"
        }
    }
    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(34f.dp)
            gravity = Gravity.CENTER

            text = "已满14周岁"
        }
    }

    init {
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(hint)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The paragraph width is fixed at 480.dp while its height stays wrap content, so the text,
        // wrapped to that width, decides how tall it is.
        content.setLayoutParams(480.dp, WRAP_CONTENT)

        cancel.setLayoutParams(220.dp, 60.dp)
        sure.setLayoutParams(220.dp, 60.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        //标题
        run {
            val top = 40.dp
            val bottom = top + hint.measuredHeight
            val left = (measuredWidth - hint.measuredWidth) / 2
            val right = left + hint.measuredWidth
            hint.layout(left, top, right, bottom)
        }
        //内容
        run {
            // The paragraph starts 40.dp under the title's placed bottom, so this block must
            // follow the title block. It sits at a fixed 40.dp from the left edge rather than
            // being centered.
            val top = hint.bottom + 40.dp
            val bottom = top + content.measuredHeight
            val left = 40.dp
            val right = left + content.measuredWidth
            content.layout(left, top, right, bottom)
        }
        //底部按钮
        run {
            // The buttons sit 60.dp above the bottom and 28.dp in from each side. Their position
            // depends only on the container's measured size, not on the paragraph above.
            val bottom = measuredHeight - 60.dp
            val top = bottom - cancel.measuredHeight
            val widthSpace = 28.dp
            var left = widthSpace
            var right = left + cancel.measuredWidth
            cancel.layout(left, top, right, bottom)
            right = measuredWidth - widthSpace
            left = right - sure.measuredWidth
            sure.layout(left, top, right, bottom)
        }
    }
}
