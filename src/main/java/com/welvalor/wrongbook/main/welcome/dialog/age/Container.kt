/*
 * Defines a hand-built ViewGroup for the age prompt: a centred title, a body paragraph and two
 * buttons, placed at absolute positions derived from dp values. onMeasure fixes the sizes of the
 * body and both buttons before measuring the children. onLayout stacks the title and body downward
 * from the top edge and pins the buttons to the bottom corners. cancel and sure are public so the
 * owning dialog can attach click listeners.
 */
package com.welvalor.wrongbook.main.welcome.dialog.age

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.BorderTextView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val hint by lazy {
        AppCompatTextView(context).apply {
            // The unit is COMPLEX_UNIT_PX because .dp already yields pixels; a DIP unit would
            // scale the size a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "青少年守护"
        }
    }

    private val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(Color.BLACK)
            text = "巧学宝重视未成年人信息保护。请确认您的年龄，便于平台基于个人信息保护政策，加密、存储和保护未成年信息"
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            // 0xff296cd6 is a Long literal; toInt() keeps its low 32 bits as the ARGB colour.
            setTextColor(0xff296cd6.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.strokeWidth = 2F.dp
            border = 1F.dp
            radii = 34F.dp
            gravity = Gravity.CENTER
            text = "未满14周岁"
        }
    }

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            radii = 34F.dp
            gravity = Gravity.CENTER
            text = "已满14周岁"
        }
    }

    init {
        // Being clickable, the card consumes taps on its empty areas instead of letting them fall
        // through.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20F.dp)
        addView(hint)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These params must be set before measureChildren, which reads them to build each child's
        // spec. The body is 480dp wide and sits at a 40dp left offset.
        content.setLayoutParams(480.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(220.dp, 60.dp)
        sure.setLayoutParams(220.dp, 60.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // hint
        val hintTop = 40.dp
        val hintBottom = hintTop + hint.measuredHeight
        // Centres the title horizontally: with a width of 560dp and a title of 120dp, left =
        // 220dp.
        val hintLeft = (measuredWidth - hint.measuredWidth) / 2
        val hintRight = hintLeft + hint.measuredWidth
        hint.layout(hintLeft, hintTop, hintRight, hintBottom)
        // content
        val contentTop = hintBottom + 40.dp
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 40.dp
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
        // cancel sure
        val paddingVertical = 60.dp
        // Anchored from the bottom: with a height of 394dp, the bottom is 334dp and the 60dp-tall
        // buttons start at 274dp.
        val buttonBottom = measuredHeight - paddingVertical
        val buttonTop = buttonBottom - cancel.measuredHeight

        val padding = 28.dp
        val cancelLeft = padding
        val cancelRight = cancelLeft + cancel.measuredWidth
        cancel.layout(cancelLeft, buttonTop, cancelRight, buttonBottom)

        // Mirrors cancel from the right edge: with a width of 560dp, sure spans 312 to 532dp,
        // while cancel spans 28 to 248dp.
        val sureRight = measuredWidth - padding
        val sureLeft = sureRight - sure.measuredWidth
        sure.layout(sureLeft, buttonTop, sureRight, buttonBottom)
    }
}
