/*
 * Builds a fixed-size input card: an icon, a single-line text field with a border behind it, and a
 * cancel and a save button, stacked top to bottom on a white rounded background. Each child is
 * created lazily, but init adds all five, so every one is built with the container. onMeasure
 * gives each child a fixed dp size and then measures it. onLayout uses those measured sizes to
 * centre the icon and the field and to pin the buttons to the two sides.
 */
package com.welvalor.wrongbook.core.input.paper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.core.input.view.BorderView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val icon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_launcher_round)
        }
    }

    val border: BorderView by lazy {
        BorderView(context).apply {
            setBorder(1f.dp)
            setRadii(8f.dp)
            backgroundBorderPaint.strokeWidth = 2f.dp
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundPaint.color = 0xffffffff.toInt()
        }
    }

    /**
     * Size is given in px from a dp conversion, so the user's font-scale setting does not enlarge
     * it.
     */
    val content: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xff999999.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setPadding(20.dp, 0, 20.dp, 0)
            // Removing the default background leaves the BorderView, laid out in the same
            // rectangle underneath, as the field's visible box.
            background = null
        }
    }

    val cancel: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff999999.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        // Clickable, so taps on empty parts of the card are consumed here and not passed to views
        // behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(icon)
        // Order matters: border is added before content, so by child index it draws beneath the
        // edit field.
        addView(border)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The container's own size comes from the incoming specs; the children's sizes are fixed
        // and ignore the container's width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        icon.setLayoutParams(164.dp, 164.dp)
        border.setLayoutParams(412.dp, 56.dp)
        content.setLayoutParams(412.dp, 56.dp)
        cancel.setLayoutParams(152.dp, 52.dp)
        sure.setLayoutParams(152.dp, 52.dp)
        // measureChildren reads the layout params set just above, so those must be assigned first.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Worked in dp: icon 54 to 218, field 288 to 344 (218 + 70), buttons 396 to 448 (344 +
        // 52).
        var top = 54.dp
        var bottom = top + icon.measuredHeight
        var left = (measuredWidth - icon.measuredWidth) / 2
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        top = bottom + 70.dp
        bottom = top + content.measuredHeight
        // With a 500dp width the field starts at (500 - 412) / 2 = 44dp.
        left = (measuredWidth - content.measuredWidth) / 2
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
        border.layout(left, top, right, bottom)

        top = bottom + 52.dp
        bottom = top + cancel.measuredHeight
        left = 52.dp
        right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)
        // Save is right-aligned: at 500dp wide it spans 296 to 448dp, mirroring cancel's 52 to
        // 204dp.
        right = measuredWidth - 52.dp
        left = right - sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }

}
