/*
 * Builds a fixed-size sheet holding a hidden title, a scrolling list, and a pair of buttons on a
 * shared rounded bar. The children are lazy, but init forces all of them in the order title,
 * content, backgroundButton, cancel, sure. Because the bar is added before the buttons, it is
 * drawn beneath them. onMeasure gives the buttons and bar fixed sizes, then fits the list into the
 * height they leave. onLayout centres the buttons along the bottom edge and lines the bar up
 * behind them.
 */
package com.welvalor.wrongbook.camera.title.dialog.paper

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.core.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * Cancel rounds its two outer corners and sure its two, so the pair reads as one pill with a
 * seam where they meet.
 */
@SuppressLint("ViewConstructor")
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * It is INVISIBLE rather than GONE, so measureChildren still measures it and its height is
     * still subtracted from the list's height in onMeasure.
     */
    private val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF333333.toInt())
            text = "试卷名称"
            visibility = INVISIBLE
            setFontBold()
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // With clipToPadding false, rows scroll into the 20dp top and 120dp bottom padding
            // instead of being cut off at the padded edges.
            setPadding(0, 20.dp, 0, 120.dp)
        }
    }

    private val backgroundButton: View by lazy {
        View(context).apply {
            // onMeasure sizes it to 472dp, the width of the two 236dp buttons side by side, so it
            // exactly fills the span from cancel.left to sure.right set in onLayout.
            background = RoundRectDrawable(0XFF296CD6.toInt(), 36f.dp)
        }
    }

    val cancel: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0XFF296CD6.toInt())
            backgroundPaint.color = 0XFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0XFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            // Indices 0, 1, 6 and 7 get 36dp and the rest get zero, the mirror image of the array
            // sure uses.
            setRadii(FloatArray(8).apply {
                this[0] = 36f.dp
                this[1] = 36f.dp
                this[2] = 0f
                this[3] = 0f
                this[4] = 0f
                this[5] = 0f
                this[6] = 36f.dp
                this[7] = 36f.dp
            })
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0XFFFFFFFF.toInt())
            backgroundPaint.color = 0XFF296CD6.toInt()
            backgroundBorderPaint.color = 0XFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(FloatArray(8).apply {
                this[0] = 0f
                this[1] = 0f
                this[2] = 36f.dp
                this[3] = 36f.dp
                this[4] = 36f.dp
                this[5] = 36f.dp
                this[6] = 0f
                this[7] = 0f
            })
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        // Indices 0, 1, 6 and 7 of the corner array get 20dp and the other four stay at zero.
        background = RoundRectDrawable(
            0XFFFFFFFF.toInt(),
            floatArrayOf(
                20f.dp, 20f.dp, 0f, 0f, 0f,
                0f, 20f.dp, 20f.dp
            )
        )
        addView(title)
        addView(content)
        addView(backgroundButton)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fixed params must be set before measureChildren, which measures every non-GONE
        // child against its params using this view's specs.
        backgroundButton.setLayoutParams(472.dp, 72.dp)
        cancel.setLayoutParams(236.dp, 72.dp)
        sure.setLayoutParams(236.dp, 72.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This runs after measureChildren because it reads the measured heights of title and
        // cancel. For a view height H and title height T, the list gets H - T - 72dp - 40dp. Its
        // width leaves 4dp on each side, e.g. 544dp in a 552dp-wide view.
        measureChild(
            content.setLayoutParams(
                measuredWidth - 8.dp,
                measuredHeight - title.measuredHeight - cancel.measuredHeight - 40.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 38.dp
        var top = 40.dp
        title.layout(left, top, left + title.measuredWidth, top + title.measuredHeight)

        left = 4.dp
        top = 0
        // The list starts at the very top, overlapping the title's slot at (38dp, 40dp).
        content.layout(left, top, left + content.measuredWidth, top + content.measuredHeight)


        // This centres the pair: in a 552dp-wide view, (552 - 236 - 236) / 2 puts cancel at 40dp.
        // The top value leaves a 20dp gap below the buttons.
        left = (measuredWidth - cancel.measuredWidth - sure.measuredWidth) / 2
        top = measuredHeight - cancel.measuredHeight - 20.dp
        cancel.layout(left, top, left + cancel.measuredWidth, top + cancel.measuredHeight)

        // The confirm button and the shared background follow the cancel button's vertical bounds
        left = cancel.right
        sure.layout(left, top, left + sure.measuredWidth, top + cancel.measuredHeight)

        backgroundButton.layout(cancel.left, top, sure.right, top + cancel.measuredHeight)
    }
}
