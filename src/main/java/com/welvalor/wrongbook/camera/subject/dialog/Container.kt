/*
 * A fixed-size card view group that holds an icon, a single-line name input, and cancel and save
 * buttons, stacked and centered by its own measure and layout code. The children are created
 * lazily, but init adds all of them, so they exist from construction. content, cancel and sure are
 * public so the hosting fragment can read the text and attach click handlers.
 */
package com.welvalor.wrongbook.camera.subject.dialog

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.camera.subject.dialog.view.BorderEditTextView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_core_dialog_input_label)
        }
    }

    val content by lazy {
        BorderEditTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF9A9A9A.toInt())
            setSingleLine()
            hint = "输入科目名称"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Names longer than 8 characters cannot be typed or pasted in.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
            setBorder(1f.dp)
            setRadii(6f.dp)
            backgroundBorderPaint.strokeWidth = 2f.dp
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            setPadding(28.dp, 0, 0, 0)
            // Clears the default background so only the paints set above style the field.
            background = null
        }
    }

    val cancel by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF999999.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        // Consumes taps inside the card so they do not pass to a dismiss handler behind it.
        isClickable = true
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 20f.dp)
        addView(icon)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs from the parent are ignored, and the card is always 500 by 492dp. Each
        // child gets its fixed size before measureChildren runs.
        setMeasuredDimension(500.dp, 492.dp)
        icon.setLayoutParams(164.dp, 164.dp)
        content.setLayoutParams(350.dp, 56.dp)
        sure.setLayoutParams(152.dp, 52.dp)
        cancel.setLayoutParams(152.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Vertical stack: a 54dp top gap, the 164dp icon, a 70dp gap, the 56dp input, a 52dp gap
        // and the 52dp buttons, ending at 448dp and leaving 44dp below. The icon and input are
        // centered horizontally; for example, the input starts at (500 - 350) / 2 = 75dp.
        var top = 54.dp
        var bottom = top + icon.measuredHeight
        val left = (measuredWidth - icon.measuredWidth) / 2
        val right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)
        top = bottom + 70.dp
        bottom = top + content.measuredHeight
        val l1 = (measuredWidth - content.measuredWidth) / 2
        val r1 = l1 + content.measuredWidth
        content.layout(l1, top, r1, bottom)
        top = bottom + 52.dp
        bottom = top + cancel.measuredHeight
        // Both buttons sit 52dp in from the sides: cancel spans 52 to 204dp and save spans 296 to
        // 448dp, leaving a 92dp gap between them.
        cancel.layout(52.dp, top, 52.dp + cancel.measuredWidth, bottom)
        sure.layout(measuredWidth - 52.dp - sure.measuredWidth, top, measuredWidth - 52.dp, bottom)
    }
}
