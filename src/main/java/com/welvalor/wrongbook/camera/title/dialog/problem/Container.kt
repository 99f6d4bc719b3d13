/*
 * Builds a white dialog panel by hand: a title, a three-column grid list and a pair of cancel and
 * confirm buttons sitting on a shared blue pill. The children are created lazily, added once in
 * init, and placed by measured sizes rather than by layout rules. onMeasure fixes the button
 * sizes, measures every child, then measures the list again to fill the height that is left.
 * onLayout stacks the title and the list from the top and centres the buttons near the bottom. The
 * list and both buttons are public so that the dialog can attach an adapter and click handlers.
 */
package com.welvalor.wrongbook.camera.title.dialog.problem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs) {
    private val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            this.setTextColor(Color.BLACK)
            this.text = "题号"
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            this.overScrollMode = OVER_SCROLL_NEVER
            this.layoutManager = GridLayoutManager(context, 3)
            this.clipToPadding = false
            // The 120dp bottom padding with clipping turned off lets rows draw in the padding area
            // while the last row can still scroll clear of it.
            this.setPadding(0, 20.dp, 0, 120.dp)
        }
    }

    private val backgroundButton: View by lazy {
        View(context).apply {
            this.background = RoundRectDrawable(0xFF296CD6.toInt(), 36f.dp)
        }
    }

    /**
     * The radii of cancel and sure mirror each other, so side by side they read as one rounded
     * pill.
     */
    val cancel: BorderTextView by lazy {
        BorderTextView(context).apply {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            this.setTextColor(0xFF296CD6.toInt())
            this.getBackgroundPaint().color = Color.WHITE
            this.getBackgroundBorderPaint().color = 0xFF296CD6.toInt()
            this.getBackgroundBorderPaint().strokeWidth = 2f.dp
            this.setBorder(1f.dp)
            this.setRadii(
                floatArrayOf(
                    36f.dp, 36f.dp, 0f, 0f,
                    0f, 0f, 36f.dp, 36f.dp
                ))
            this.gravity = Gravity.CENTER
            this.text = "取消"
        }
    }

    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            this.setTextColor(Color.WHITE)
            this.getBackgroundPaint().color = 0xFF296CD6.toInt()
            this.getBackgroundBorderPaint().color = 0xFF296CD6.toInt()
            this.getBackgroundBorderPaint().strokeWidth = 2f.dp
            this.setBorder(1f.dp)
            this.setRadii(
                floatArrayOf(
                    0f, 0f, 36f.dp, 36f.dp,
                    36f.dp, 36f.dp, 0f, 0f
                ))
            this.gravity = Gravity.CENTER
            this.text = "确定"
        }
    }

    init {
        this.background = RoundRectDrawable(
            Color.WHITE, floatArrayOf(
                20f.dp, 20f.dp, 0f, 0f,
                0f, 0f, 20f.dp, 20f.dp
            )
        )
        addView(title)
        addView(content)
        // Adding backgroundButton before cancel and sure makes it draw beneath them.
        addView(backgroundButton)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets measuredWidth and measuredHeight from the specs; the list size
        // below reads both.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        backgroundButton.setLayoutParams(472.dp, 72.dp)
        cancel.setLayoutParams(236.dp, 72.dp)
        sure.setLayoutParams(236.dp, 72.dp)
        // The title gets default wrap-content params from addView, so its measured height comes
        // from its text size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list fills the height left between the title and the buttons
        measureChild(content.setLayoutParams(measuredWidth - 20.dp,
            measuredHeight - title.measuredHeight - cancel.measuredHeight - 40.dp - 40.dp - 20.dp),
            widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * With height 1000, a 36 title and 72 buttons, the list is 792 tall and runs from 96 to 888.
     * The buttons span 908 to 980, which leaves a 20 gap above them.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 40.dp
        var bottom = top + title.measuredHeight
        var left = 38.dp
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        top = bottom + 20.dp
        bottom = top + content.measuredHeight
        left = 10.dp
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
        bottom = measuredHeight - 20.dp
        top = bottom - cancel.measuredHeight
        // Centring uses the two button widths, so the 472dp pill lines up exactly under them.
        left = (measuredWidth - cancel.measuredWidth - sure.measuredWidth) / 2
        right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)
        left = right
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
        backgroundButton.layout(cancel.left, top, sure.right, bottom)
    }
}
