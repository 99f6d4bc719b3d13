/*
 * Builds a fixed-layout dialog card as a ViewGroup: a centered title, an image, two buttons side
 * by side and a hint row below them. The five children are created lazily, added once in init,
 * given fixed sizes in onMeasure and placed by hand in onLayout. In onLayout each child's top is
 * taken from the child placed before it, so the layout steps must keep their current order.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialog7Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Public so callers can set the title text, which is not set here; it has no layout params of
     * its own, so it is measured as wrap content.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        }
    }

    /**
     * Left empty here for callers to fill; onMeasure fixes it at 452 by 314 dp whatever size its
     * image has.
     */
    val content by lazy { AppCompatImageView(context) }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff0360fd.toInt())
            paint.isFakeBoldText = true
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xff0360fd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "知道了"
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            backgroundPaint.color = 0xff0360fd.toInt()
            backgroundBorderPaint.color = 0xff0360fd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "去错题本看看"
        }
    }

    /**
     * setCompoundDrawables uses the drawable's current bounds, which is why they are set just
     * before it; if the selector_yes lookup returns null, the row shows only text and gets no
     * drawable padding.
     */
    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff999999.toInt())
            gravity = Gravity.CENTER_VERTICAL
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
            ResourcesCompat.getDrawable(resources, R.drawable.selector_yes, null)?.let {
                compoundDrawablePadding = 12.dp
                it.setBounds(0, 1.dp, 26.dp, 26.dp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "不再提示"
        }
    }

    init {
        // A clickable view consumes its touch events, so taps on empty parts of the card do not
        // reach views behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 18f.dp)
        addView(title)
        addView(content)
        addView(cancel)
        addView(sure)
        addView(hint)
    }

    /**
     * super.onMeasure sizes the container from the parent's specs alone, never from its children.
     * The fixed sizes set next are read by measureChildren through each child's LayoutParams,
     * while title and hint keep the wrap-content params that addView gave them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        content.setLayoutParams(452.dp, 314.dp)
        cancel.setLayoutParams(210.dp, 70.dp)
        sure.setLayoutParams(210.dp, 70.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Horizontal centering: with a container width of 520 and a child width of 452, left =
        // (520 - 452) / 2 = 34; integer division rounds an odd difference down.
        title.let {
            val top = 34.dp
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        content.let {
            // Reads title.bottom from the step above, so title must be laid out first; the same
            // chain runs content, then cancel, then sure and hint.
            val top = title.bottom + 24.dp
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        cancel.let {
            val top = content.bottom + 38.dp
            val bottom = top + it.measuredHeight
            // Cancel is pinned 32 dp from the left edge and sure 32 dp from the right, so on a
            // card narrower than both 210 dp buttons plus margins the two overlap.
            val left = 32.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        sure.let {
            // shares the vertical bounds of the cancel button
            val top = cancel.top
            val bottom = cancel.bottom
            val right = measuredWidth - 32.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        hint.let {
            // Placed below the button row by offset alone, so with a short container height it can
            // extend past the bottom edge.
            val top = cancel.bottom + 24.dp
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
