/*
 * A white rounded panel holding a title, a subject field with a trailing arrow, a single-line name
 * input, and cancel and confirm buttons. Each child is built lazily, but the init block touches
 * all five at once, in this order. onMeasure gives every child except the title a fixed dp size
 * and then measures them all. onLayout centres the top three in a vertical stack and pins the two
 * buttons to the bottom corners.
 */
package com.welvalor.wrongbook.camera.paper.save

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class Container(context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val text by lazy {
        AppCompatTextView(context).setTitle("")
    }
    val subject by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER_VERTICAL
            setPadding(38.dp, 0, 38.dp, 0)
            background = RoundRectDrawable(0xffe9e9e9.toInt(), 36f.dp)
            ResourcesCompat.getDrawable(resources,
                R.mipmap.ic_camera_paper_save_arrow, null)?.let {
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set first; without them the arrow would have zero size.
                it.setBounds(0, 0, 28.dp, 16.dp)
                setCompoundDrawables(null, null, it, null)
            }
        }
    }
    val name by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff666666.toInt())
            setHintTextColor(0xff999999.toInt())
            // Keeps the entry to one line so it fits the fixed 72dp field height set in onMeasure.
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setPadding(38.dp, 0, 0, 0)
            hint = "请输入试卷名称"
            background = RoundRectDrawable(0xffe9e9e9.toInt(), 36f.dp)
        }
    }
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff296cd6.toInt())
            // The cancel button is a white fill with a blue border and blue text, the reverse of
            // the sure button below.
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.strokeWidth = 1f.dp * 2
            border = 1f.dp
            radii = 35f.dp
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.strokeWidth = 1f.dp * 2
            border = 1f.dp
            radii = 35f.dp
            gravity = Gravity.CENTER
        }
    }

    init {
        // A clickable view consumes the touches it receives, so taps on the panel's empty areas do
        // not reach views behind it.
        isClickable = true
        background = RoundRectDrawable(0xffffffff.toInt(), 20f.dp)

        addView(text)
        addView(subject)
        addView(name)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without layout params set here, the title keeps ViewGroup's default wrap-content params,
        // so it is measured to its text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The params are reapplied on every measure pass, before measureChildren reads them; fixed
        // sizes make the children exactly that size.
        subject.setLayoutParams(534.dp, 72.dp)
        name.setLayoutParams(534.dp, 72.dp)
        cancel.setLayoutParams(244.dp, 70.dp)
        sure.setLayoutParams(244.dp, 70.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each view is centred as (measuredWidth - childWidth) / 2; with a 600px panel and a 200px
        // title, it spans 200 to 400. The stack runs top to bottom: title at 30dp, subject 34dp
        // below it, name 62dp below the subject.
        text.layout((measuredWidth - text.measuredWidth) / 2,
            30.dp, (measuredWidth - text.measuredWidth) / 2 + text.measuredWidth,
            30.dp + text.measuredHeight)

        // With a 40dp-tall title, the subject runs from 104dp to 176dp and the name from 238dp to
        // 310dp.
        subject.layout((measuredWidth - subject.measuredWidth) / 2,
            30.dp + text.measuredHeight + 34.dp, (measuredWidth - subject.measuredWidth) / 2 + subject.measuredWidth,
            30.dp + text.measuredHeight + 34.dp + subject.measuredHeight)

        name.layout((measuredWidth - name.measuredWidth) / 2,
            30.dp + text.measuredHeight + 34.dp + subject.measuredHeight + 62.dp, (measuredWidth - name.measuredWidth) / 2 + name.measuredWidth,
            30.dp + text.measuredHeight + 34.dp + subject.measuredHeight + 62.dp + name.measuredHeight)

        // The buttons sit 36dp in from the sides with their bottoms 48dp above the panel's bottom.
        // Their position depends only on measuredHeight, not on the stack above them.
        cancel.layout(36.dp, measuredHeight - 48.dp - cancel.measuredHeight, 36.dp + cancel.measuredWidth,
            measuredHeight - 48.dp)
        sure.layout(measuredWidth - 36.dp - sure.measuredWidth, measuredHeight - 48.dp - sure.measuredHeight,
            measuredWidth - 36.dp, measuredHeight - 48.dp)
    }
}
