/*
 * Builds a white dialog body with rounded top corners that holds a hidden title, a vertical
 * RecyclerView list, and a cancel/confirm pill over a blue strip at the bottom. onMeasure fixes
 * the button sizes, measures every child, then measures the list again so it fills what remains
 * after the title, the buttons and a 40dp allowance. onLayout places the list at the top with a
 * 4dp side inset and centres the button pair 20dp above the bottom edge.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.extension.setFontBold
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class PaperDialogContainer(context: Context, attrs: AttributeSet? = null): ViewGroup(context, attrs) {

    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff333333.toInt())
            text = "试卷名称"
            visibility = View.INVISIBLE
            setFontBold()
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // With clipToPadding off, the 120dp bottom padding lets the last rows scroll up clear
            // of the 72dp button row, which sits 20dp above the bottom.
            setPadding(0, 20.dp, 0, 120.dp)
        }
    }

    private val backgroundButton by lazy {
        View(context).apply {
            background = RoundRectDrawable(0xff055ffd.toInt(), 36f.dp)
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff055ffd.toInt())
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            // Rounds the first two and last two corner values, the mirror of sure, so the two
            // 236dp halves meet flat in the middle and together form one 472dp pill.
            setRadii(36f.dp, 36f.dp, 0f, 0f, 0f, 0f, 36f.dp, 36f.dp)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(0f, 0f, 36f.dp, 36f.dp, 36f.dp, 36f.dp, 0f, 0f)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        background = RoundRectDrawable(0xffffffff.toInt(), 20f.dp, 20f.dp, 0f, 0f, 0f, 0f, 20f.dp, 20f.dp)
        addView(title)
        addView(content)
        addView(backgroundButton)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        backgroundButton.setLayoutParams(472.dp, 72.dp)
        cancel.setLayoutParams(236.dp, 72.dp)
        sure.setLayoutParams(236.dp, 72.dp)
        // Every child is measured first because the list height below reads the measured heights
        // of title and cancel.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The view returned by setLayoutParams is measured again at its new size: a 600dp-tall
        // container with a 36dp title and 72dp buttons gives the list 600 - 36 - 72 - 40 = 452dp.
        measureChild(content.setLayoutParams(measuredWidth - 8.dp, measuredHeight - title.measuredHeight - cancel.measuredHeight - 40.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(38.dp, 40.dp, 38.dp + title.measuredWidth, 40.dp + title.measuredHeight)
        content.layout(4.dp, 0, 4.dp + content.measuredWidth, 0 + content.measuredHeight)
        // The pair is centred horizontally: a 560dp-wide container gives cancel a left edge of
        // (560 - 236 - 236) / 2 = 44dp.
        cancel.layout((measuredWidth - cancel.measuredWidth - sure.measuredWidth) / 2, measuredHeight - 20.dp - cancel.measuredHeight, (measuredWidth - cancel.measuredWidth - sure.measuredWidth) / 2 + cancel.measuredWidth, measuredHeight - 20.dp)
        sure.layout(cancel.right, measuredHeight - 20.dp - cancel.measuredHeight, cancel.right + sure.measuredWidth, measuredHeight - 20.dp)
        // Reads the bounds of cancel and sure, so it must be laid out after both of them.
        backgroundButton.layout(cancel.left, measuredHeight - 20.dp - cancel.measuredHeight, sure.right, measuredHeight - 20.dp)
    }
}
