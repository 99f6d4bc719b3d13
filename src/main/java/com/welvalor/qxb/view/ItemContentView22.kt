/*
 * A fixed-height list row that lays out a selection mark, an icon with a state label over it, a
 * title, a date, three status texts, two tag chips, an action button and a bottom divider. All
 * children are created lazily but forced into existence by the addViews in init. onMeasure gives
 * each child fixed or wrap-content params and then measures them. onLayout places each child by
 * hand, relative to the icon and title. Touches go through a GestureDetector, which reports taps
 * and long presses to the listener.
 */
package com.welvalor.qxb.view

import android.content.Context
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
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView22(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs), GestureDetector.OnGestureListener {

    /**
     * Both callbacks receive this row, not the touched child, so the handler only knows which row
     * was hit.
     */
    interface OnClickListener {
        fun onSingleTapUp(view: View)
        fun onLongPress(view: View)
    }

    var listener: OnClickListener? = null

    /**
     * Each lazy child is first read by addView in init, so creation happens during construction
     * anyway.
     */
    val selected by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.ic_recommend_rect_selector) } }

    val icon by lazy { AppCompatImageView(context) }

    val state by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f)) } }

    val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f)); setTextColor(android.graphics.Color.BLACK); setSingleLine(); ellipsize = TextUtils.TruncateAt.END } }

    val date by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f)); setTextColor(android.graphics.Color.BLACK) } }

    val sure by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f)); setTextColor(0xff999999.toInt()) } }

    val error by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f)); setTextColor(0xff999999.toInt()) } }

    val wait by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f)); setTextColor(0xff999999.toInt()) } }

    val subject by lazy { MyTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14f)); setTextColor(0xff666666.toInt()); backgroundPaint.setColor(0xffcccccc.toInt()); setRadii(getDp(13f)); setPadding(getDp(16), 0, getDp(16), 0); gravity = Gravity.CENTER } }

    val mode by lazy { MyTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14f)); setTextColor(0xff666666.toInt()); backgroundPaint.setColor(0xffcccccc.toInt()); setRadii(getDp(13f)); setPadding(getDp(16), 0, getDp(16), 0); gravity = Gravity.CENTER } }

    /**
     * Starts GONE. measureChildren skips GONE children, so the button keeps a zero measured size
     * and lays out as an empty rect until it is made visible.
     */
    val button by lazy { MyTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f)); setTextColor(android.graphics.Color.WHITE); backgroundPaint.setColor(0xff296cd6.toInt()); setRadii(getDp(26f)); gravity = Gravity.CENTER; setText("批改"); visibility = View.GONE } }

    val line by lazy { View(context).apply { setBackgroundColor(0xffe0e0e0.toInt()) } }

    /**
     * Uses this view as its listener, so the gesture callbacks below run from
     * detector.onTouchEvent.
     */
    private val detector by lazy { GestureDetector(context, this) }

    init {
        setBackgroundColor(android.graphics.Color.WHITE)
        addView(selected)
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

    /**
     * Height is fixed at getDp(160) and ignores heightMeasureSpec. Width follows the parent's
     * spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, getDp(160))
        setLayoutParams(selected, getDp(30), getDp(30))
        setLayoutParams(icon, getDp(78), getDp(108))
        setLayoutParams(title, getDp(320), LayoutParams.WRAP_CONTENT)
        setLayoutParams(subject, LayoutParams.WRAP_CONTENT, getDp(26))
        setLayoutParams(mode, LayoutParams.WRAP_CONTENT, getDp(26))
        setLayoutParams(button, getDp(122), getDp(52))
        // Reads measuredWidth, so it must come after setMeasuredDimension. Children without params
        // here keep the WRAP_CONTENT defaults from addView.
        setLayoutParams(line, measuredWidth, getDp(8))
        // Runs after the params are set, because measureChildren reads each child's LayoutParams.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The mark and the icon are vertically centred on y = getDp(76). If getDp(n) returned n,
        // the icon would span 22 to 130.
        var t = getDp(76) - selected.measuredHeight / 2
        var b = t + selected.measuredHeight
        var l = getDp(38)
        var r = l + selected.measuredWidth
        selected.layout(l, t, r, b)

        t = getDp(76) - icon.measuredHeight / 2
        b = t + icon.measuredHeight
        l = r + getDp(28)
        r = l + icon.measuredWidth
        icon.layout(l, t, r, b)
        // The state label is overlaid on the icon, horizontally centred and 8 above its bottom
        // edge.
        b = icon.bottom - getDp(8)
        t = b - state.measuredHeight
        l = icon.left + (icon.measuredWidth - state.measuredWidth) / 2
        r = l + state.measuredWidth
        state.layout(l, t, r, b)

        t = icon.top
        b = t + title.measuredHeight
        l = icon.right + getDp(50)
        r = l + title.measuredWidth
        title.layout(l, t, r, b)
        // Centres the date vertically on the title line and aligns it to the right edge.
        t += (title.measuredHeight - date.measuredHeight) / 2
        b = t + date.measuredHeight
        r = measuredWidth - getDp(28)
        l = r - date.measuredWidth
        date.layout(l, t, r, b)
        // The chips share the icon's bottom edge. The mode chip starts 44 past the subject chip's
        // right edge.
        b = icon.bottom
        t = b - subject.measuredHeight
        l = title.left
        r = l + subject.measuredWidth
        subject.layout(l, t, r, b)
        l = r + getDp(44)
        r = l + mode.measuredWidth
        mode.layout(l, t, r, b)
        // The status row sits 4 below the title. Each text starts 58 after the previous text's
        // right edge, so their positions shift as their text lengths change.
        t = title.bottom + getDp(4)
        b = t + sure.measuredHeight
        l = title.left
        r = l + sure.measuredWidth
        sure.layout(l, t, r, b)
        l = r + getDp(58)
        r = l + error.measuredWidth
        error.layout(l, t, r, b)
        l = r + getDp(58)
        r = l + wait.measuredWidth
        wait.layout(l, t, r, b)

        // The button's bottom sits 10 below the chip row, so it reaches below the icon.
        b = subject.bottom + getDp(10)
        t = b - button.measuredHeight
        r = measuredWidth - getDp(66)
        l = r - button.measuredWidth
        button.layout(l, t, r, b)

        // The divider spans the full width along the bottom of the row.
        t = measuredHeight - line.measuredHeight
        b = measuredHeight
        l = 0
        r = l + line.measuredWidth
        line.layout(l, t, r, b)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Calls performClick on every ACTION_UP, including the one that ends a long press or a
        // scroll.
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        // Because onDown returns true, the detector claims the down event, and this view then
        // receives the rest of the gesture.
        return detector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    /**
     * Fires on the up of a short tap. If a long press has already triggered, this is not called.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onSingleTapUp(this)
        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        listener?.onLongPress(this)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }
}
