/*
 * Shows a white success screen made of an image, a message and two rounded bordered buttons, all
 * positioned by hand. The four children are lazy, but init creates and adds them at once.
 * onMeasure fixes the image and button sizes and then measures every child. onLayout centers the
 * image and text in a stack, with the buttons sharing one row below.
 */
package com.welvalor.wrongbook.camera.success

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.camera.success.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Image child, given a fixed 270-by-270 size in onMeasure.
     */
    val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_camera_add_success)
        }
    }
    /**
     * Gets no layout params here, so addView's defaults make it wrap its text.
     */
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            text = "录题成功！"
        }
    }
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.rgb(0x29, 0x6C, 0xD6))
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.rgb(0x29, 0x6C, 0xD6)
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(36f.dp)
            gravity = Gravity.CENTER
            text = "查看错题"
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = Color.rgb(0x29, 0x6C, 0xD6)
            backgroundBorderPaint.color = Color.rgb(0x29, 0x6C, 0xD6)
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(36f.dp)
            gravity = Gravity.CENTER
            text = "继续录题"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        addView(icon)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this view's own size from the parent specs before the children are sized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Layout params must be set before measureChildren, which reads them to size each child.
        icon.setLayoutParams(270.dp, 270.dp)
        sure.setLayoutParams(272.dp, 72.dp)
        cancel.setLayoutParams(272.dp, 72.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Coordinates are relative to this view, so l, t, r and b go unused. The icon starts 276dp
        // from the top.
        val t1 = 276.dp
        val t2 = t1 + icon.measuredHeight
        // Centers horizontally: for example, a width of 1080 and an icon width of 270 give l1 =
        // 405.
        val l1 = (measuredWidth - icon.measuredWidth) / 2
        val r1 = l1 + icon.measuredWidth
        icon.layout(l1, t1, r1, t2)

        val t3 = t2 + 70.dp
        val t4 = t3 + content.measuredHeight
        val l2 = (measuredWidth - content.measuredWidth) / 2
        val r2 = l2 + content.measuredWidth
        content.layout(l2, t3, r2, t4)

        // Both buttons share the row from t5 to t6, 182dp below the text.
        val t5 = t4 + 182.dp
        val t6 = t5 + cancel.measuredHeight
        val l3 = 66.dp
        val r3 = l3 + cancel.measuredWidth
        cancel.layout(l3, t5, r3, t6)

        // sure mirrors cancel's 66dp left inset on the right side, so the two stay apart only
        // while the width exceeds 66+272+272+66 dp.
        val r4 = measuredWidth - 66.dp
        val l4 = r4 - sure.measuredWidth
        sure.layout(l4, t5, r4, t6)
    }
}
