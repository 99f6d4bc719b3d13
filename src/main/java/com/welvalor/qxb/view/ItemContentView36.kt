/*
 * A fixed-height list row: an image with a small label over it, a single-line title with a date on
 * the right, three grey status labels under the title, two pill tags along the image's bottom
 * edge, a blue action pill and a bottom divider. onMeasure pins the row height and several child
 * sizes before measuring every child. onLayout then places each child relative to the image, the
 * title or the row edges, so it depends on those measured sizes. Touches on the whole row go
 * through a GestureDetector, which forwards single taps and long presses to the listener.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView36(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs), GestureDetector.OnGestureListener {
    val icon by lazy { AppCompatImageView(context) }

    /**
     * Laid out centred horizontally on the icon, 8 dp above its bottom edge, so it sits over the
     * image.
     */
    val state by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp) } }

    /**
     * onMeasure fixes this view's width at 320 dp, so long text is cut off with an ellipsis
     * instead of growing into the date.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }
    /**
     * sure, error and wait share one style and are laid out left to right under the title.
     */
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    val error by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    val wait by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    /**
     * subject and mode have identical styling and both get a fixed 26 dp height in onMeasure.
     */
    val subject by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f.dp)
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = 0xFFCCCCCC.toInt()
            radii = 13f.dp
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.CENTER
        }
    }
    val mode by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f.dp)
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = 0xFFCCCCCC.toInt()
            radii = 13f.dp
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.CENTER
        }
    }
    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = 26f.dp
            gravity = Gravity.CENTER
            text = "批改"
        }
    }
    val line by lazy { View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) } }
    /**
     * Created on the first touch, with this view receiving its callbacks.
     */
    private val detector by lazy { GestureDetector(context, this) }

    interface OnClickListener {
        fun onSingleTapUp(view: View)
        fun onLongPress(view: View)
    }

    /**
     * While null, taps and long presses are detected but have no effect.
     */
    var listener: OnClickListener? = null

    /**
     * addView order is drawing order: state comes after icon so it draws over the image, and line
     * is drawn last.
     */
    init {
        setBackgroundColor(-1)
        addView(icon)
        addView(state)
        addView(title)
        addView(date)
        addView(error)
        addView(sure)
        addView(wait)
        addView(subject)
        addView(mode)
        addView(button)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores heightMeasureSpec and is always 154 dp; the width comes from the
        // parent's spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 154.dp)
        setLayoutParams(icon, 78.dp, 108.dp)
        setLayoutParams(title, 320.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(subject, ViewGroup.LayoutParams.WRAP_CONTENT, 26.dp)
        setLayoutParams(mode, ViewGroup.LayoutParams.WRAP_CONTENT, 26.dp)
        setLayoutParams(button, 122.dp, 52.dp)
        // measuredWidth is only valid here because setMeasuredDimension ran first.
        setLayoutParams(line, measuredWidth, 4.dp)

        // Children without fixed sizes (state, date and the three status labels) use default
        // wrap-content params; the unmodified parent height spec is passed, not the 154 dp.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centres the 108 dp icon vertically: (154 - 108) / 2 = 23 dp from the top.
        val iconMarginTop = (measuredHeight - icon.measuredHeight) / 2
        icon.layout(
            20.dp,
            iconMarginTop,
            20.dp + icon.measuredWidth,
            iconMarginTop + icon.measuredHeight
        )
        state.layout(
            icon.left + (icon.measuredWidth - state.measuredWidth) / 2,
            icon.bottom - 8.dp - state.measuredHeight,
            icon.left + (icon.measuredWidth - state.measuredWidth) / 2 + state.measuredWidth,
            icon.bottom - 8.dp
        )
        title.layout(
            icon.right + 50.dp,
            icon.top,
            icon.right + 50.dp + title.measuredWidth,
            icon.top + title.measuredHeight
        )
        // Right-aligned 28 dp from the edge and vertically centred on the title line.
        date.layout(
            measuredWidth - 28.dp - date.measuredWidth,
            title.top + (title.measuredHeight - date.measuredHeight) / 2,
            measuredWidth - 28.dp,
            title.top + (title.measuredHeight - date.measuredHeight) / 2 + date.measuredHeight
        )
        // Bottom-aligned with the icon, while the title is top-aligned with it, so the text block
        // spans the image height.
        subject.layout(
            title.left,
            icon.bottom - subject.measuredHeight,
            title.left + subject.measuredWidth,
            icon.bottom
        )
        // Uses subject's height for its top, which matches because both tags are fixed at 26 dp.
        mode.layout(
            title.left + subject.measuredWidth + 44.dp,
            icon.bottom - subject.measuredHeight,
            title.left + subject.measuredWidth + 44.dp + mode.measuredWidth,
            icon.bottom
        )
        sure.layout(
            title.left,
            title.bottom + 4.dp,
            title.left + sure.measuredWidth,
            title.bottom + 4.dp + sure.measuredHeight
        )
        // Positions are chained, so a wider sure label pushes error and wait right; both use
        // sure's height for their bottom.
        error.layout(
            title.left + sure.measuredWidth + 58.dp,
            title.bottom + 4.dp,
            title.left + sure.measuredWidth + 58.dp + error.measuredWidth,
            title.bottom + 4.dp + sure.measuredHeight
        )
        wait.layout(
            title.left + sure.measuredWidth + 58.dp + error.measuredWidth + 58.dp,
            title.bottom + 4.dp,
            title.left + sure.measuredWidth + 58.dp + error.measuredWidth + 58.dp + wait.measuredWidth,
            title.bottom + 4.dp + sure.measuredHeight
        )
        // Its bottom sits 10 dp below the tags' bottom: with the icon ending at 131 dp, that is
        // 141 dp, leaving 9 dp above the divider at 150 dp.
        button.layout(
            measuredWidth - 20.dp - button.measuredWidth,
            subject.bottom + 10.dp - button.measuredHeight,
            measuredWidth - 20.dp,
            subject.bottom + 10.dp
        )
        line.layout(0, measuredHeight - line.measuredHeight, line.measuredWidth, measuredHeight)
    }

    /**
     * A click is fired on every ACTION_UP before the detector sees the event, so it happens even
     * after a long press or scroll.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) performClick()
        return detector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onSingleTapUp(this)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        listener?.onLongPress(this)
    }

    /**
     * Returning true consumes ACTION_DOWN, which is needed for the row to receive the rest of the
     * gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    /**
     * Scrolls and flings are consumed but do nothing.
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }
}
