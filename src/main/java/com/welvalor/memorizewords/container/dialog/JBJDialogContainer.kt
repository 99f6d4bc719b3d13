/*
 * Builds a fixed-design dialog panel: a bold centred title, a "删除" link at the title's right, a
 * rounded multi-line edit box, and two pill buttons, "取消" and "提交". Each child is created lazily
 * but forced in init, where it is added in a fixed order. onMeasure gives the edit box and buttons
 * fixed dp sizes, while the title and link wrap their text. onLayout must place the title and
 * buttons first, because the edit box's top is derived from them and the link's position from the
 * edit box and title.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class JBJDialogContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            paint.isFakeBoldText = true
            text = "创建我的笔记"
        }
    }

    val delete by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff055FFD.toInt())
            val dp10 = 10.dp
            setPadding(dp10, dp10, dp10, dp10)
            text = "删除"
        }
    }

    val text by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xff999999.toInt())
            setCursorDrawable()
            gravity = Gravity.START
            val dp = 20.dp
            setPadding(dp, dp, dp, dp)
            background = RoundRectDrawable(Color.WHITE, 12f.dp)
            hint = "最多150字"
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
            setTextColor(0xff055FFD.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.WHITE
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff055FFD.toInt()
            backgroundBorderPaint.color = 0xff055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "提交"
        }
    }

    init {
        // A clickable view consumes the touches it receives, so taps on empty parts of the panel
        // stop here.
        isClickable = true
        background = RoundRectDrawable(0xffeeeeee.toInt(), 20f.dp)
        addView(title)
        addView(delete)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The panel takes its own size from the parent's specs; children do not affect it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are reapplied on every pass before measureChildren, so these three children get
        // exact specs, while title and delete keep the default wrap-content params from addView.
        text.setLayoutParams(524.dp, 330.dp)
        cancel.setLayoutParams(226.dp, 88.dp)
        sure.setLayoutParams(226.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is centred horizontally with its top fixed 38dp below the panel top.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            38.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            38.dp + title.measuredHeight
        )
        // Shared bottom edge for both buttons, 30dp above the panel's bottom.
        val bottom = measuredHeight - 30.dp
        cancel.layout(
            60.dp,
            bottom - cancel.measuredHeight,
            60.dp + cancel.measuredWidth,
            bottom
        )
        // Both buttons share the top edge derived from the cancel button
        sure.layout(
            measuredWidth - 60.dp - sure.measuredWidth,
            bottom - cancel.measuredHeight,
            measuredWidth - 60.dp,
            bottom
        )
        // Centres the edit box in the gap between title and buttons, e.g. title.bottom 80,
        // cancel.top 500 and height 330 give 80 + (500 - 80 - 330) / 2 = 125; a gap shorter than
        // the box makes the offset negative, so the box then overlaps the title.
        val top = title.bottom + (cancel.top - title.bottom - text.measuredHeight) / 2
        text.layout(
            (measuredWidth - text.measuredWidth) / 2,
            top,
            (measuredWidth - text.measuredWidth) / 2 + text.measuredWidth,
            text.measuredHeight + top
        )
        // The link's right edge lines up with the edit box's right edge, and the link is centred
        // vertically on the title row.
        delete.layout(
            text.right - delete.measuredWidth,
            title.top + (title.measuredHeight - delete.measuredHeight) / 2,
            text.right,
            title.top + (title.measuredHeight - delete.measuredHeight) / 2 + delete.measuredHeight
        )
    }
}
