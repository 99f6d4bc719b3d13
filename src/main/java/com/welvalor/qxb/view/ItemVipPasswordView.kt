/*
 * Lays out one 100dp-tall row: a label, a rounded numeric input, a rounded bold action label, and
 * an empty view set over that label. onMeasure gives fixed layout params to three children before
 * measuring them. onLayout places the children left to right and centres each one vertically on
 * the label's centre line.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemVipPasswordView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff333333.toInt())
            text = "VIP密码"
        }
    }
    val edit by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xffA3A3A3.toInt())
            setCursorDrawable()
            setSingleLine()
            inputType = InputType.TYPE_CLASS_NUMBER
            gravity = Gravity.START
            hint = "请填写充值密码"
            setPadding(20.dp, 12.dp, 20.dp, 12.dp)
            background = RoundRectDrawable(0xffEEEEEE.toInt(), 50f.dp)
        }
    }
    val content by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            radii = 24f.dp
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xffE9C579.toInt()
            text = "查询"
        }
    }
    val button by lazy {
        // Plain View with nothing to draw; it is laid out centred over content and is 4dp taller.
        View(context)
    }

    init {
        addView(des)
        addView(content)
        addView(edit)
        // Button is added last, so it sits above content in both drawing and touch order where
        // they overlap.
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec through getDefaultSize, while height stays 100dp
        // whatever the spec says.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 100.dp)
        // These params are set again on every measure pass, so sizes set on these children
        // elsewhere are overwritten.
        edit.setLayoutParams(285.dp, WRAP_CONTENT)
        content.setLayoutParams(88.dp, 44.dp)
        button.setLayoutParams(88.dp, 48.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = 42.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        // Centres edit on des: with des 30px tall and edit 50px, editTop is des.top minus 10.
        val editTop = des.top + (des.measuredHeight - edit.measuredHeight) / 2
        val editBottom = editTop + edit.measuredHeight
        val editLeft = desRight + 24.dp
        val editRight = editLeft + edit.measuredWidth
        edit.layout(editLeft, editTop, editRight, editBottom)

        val contentTop = des.top + (des.measuredHeight - content.measuredHeight) / 2
        val contentBottom = contentTop + content.measuredHeight
        // Horizontal positions chain off the right edge of the previous child and never read
        // measuredWidth, so the row spans 42dp plus des width plus 24, 285, 50 and 88 dp.
        val contentLeft = editRight + 50.dp
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        val buttonTop = des.top + (des.measuredHeight - button.measuredHeight) / 2
        val buttonBottom = buttonTop + button.measuredHeight
        // Content and button are both 88dp wide, so the offset is zero; button shares content's
        // left edge and extends 2dp above and below it.
        val buttonLeft = content.left + (content.measuredWidth - button.measuredWidth) / 2
        val buttonRight = buttonLeft + button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)
    }
}
