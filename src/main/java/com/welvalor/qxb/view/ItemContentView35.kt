/*
 * A fixed-height row that places an icon, several text labels, two MyTextView labels, a button and
 * a bottom divider by hand, and reports taps and long presses to a listener. The init block adds
 * every lazily built child, so all of them exist once construction ends. onMeasure fixes the row
 * height and several child sizes before measuring all children. onLayout places each child against
 * icon, title and subject, so those three must be laid out before any child that reads their
 * bounds. Touches pass through a GestureDetector whose callbacks forward to listener.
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
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView35(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs), GestureDetector.OnGestureListener {
    /**
     * Because the detector is lazy, it is first built on the first touch event, with this view as
     * its gesture listener.
     */
    private val detector by lazy { GestureDetector(context, this) }
    val icon by lazy { AppCompatImageView(context) }
    val state by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f).toFloat()) } }
    val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat()); setTextColor(Color.BLACK); setSingleLine(); ellipsize = TextUtils.TruncateAt.END } }
    val date by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat()); setTextColor(Color.BLACK) } }
    val sure by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat()); setTextColor(Color.parseColor("#FF999999")) } }
    val error by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat()); setTextColor(Color.parseColor("#FF999999")) } }
    val wait by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat()); setTextColor(Color.parseColor("#FF999999")) } }
    /**
     * subject and mode share this styling; their widths wrap their text, and onMeasure fixes their
     * height at 26.
     */
    val subject by lazy { MyTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14f).toFloat()); setTextColor(Color.parseColor("#FF666666")); backgroundPaint.color = Color.LTGRAY; setRadii(getDp(13f).toFloat()); setPadding(getDp(16), 0, getDp(16), 0); gravity = Gravity.CENTER } }
    val mode by lazy { MyTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14f).toFloat()); setTextColor(Color.parseColor("#FF666666")); backgroundPaint.color = Color.LTGRAY; setRadii(getDp(13f).toFloat()); setPadding(getDp(16), 0, getDp(16), 0); gravity = Gravity.CENTER } }
    val button by lazy { MyTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat()); setTextColor(Color.WHITE); backgroundPaint.color = Color.parseColor("#FF296CD6"); setRadii(getDp(26f).toFloat()); gravity = Gravity.CENTER; text = "批改" } }
    val line by lazy { View(context).apply { setBackgroundColor(Color.parseColor("#FFF3f3f3")) } }

    init {
        setBackgroundColor(Color.WHITE)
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
        // The height is always getDp(154) whatever heightMeasureSpec asks; the width follows the
        // parent's spec through getDefaultSize.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(154))
        setLayoutParams(icon, getDp(78), getDp(108))
        setLayoutParams(title, getDp(320), ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(subject, ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))
        setLayoutParams(mode, ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))
        setLayoutParams(button, getDp(122), getDp(52))
        // measuredWidth is already valid here only because setMeasuredDimension ran first;
        // swapping the two would size the divider from a stale width.
        setLayoutParams(line, measuredWidth, getDp(4))
        // state, date, sure, error and wait keep the default WRAP_CONTENT params from addView, so
        // they take their text's size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centres the icon vertically; for example, a row of 154 with an icon of 108 gives a top
        // offset of 23 (before dp scaling).
        val iTop = (measuredHeight - icon.measuredHeight) / 2
        val iBottom = iTop + icon.measuredHeight
        val iLeft = getDp(56)
        val iRight = iLeft + icon.measuredWidth
        icon.layout(iLeft, iTop, iRight, iBottom)

        // state overlaps the icon: its bottom sits 8 above the icon's bottom, and it is centred
        // horizontally on the icon.
        val sBottom = icon.bottom - getDp(8)
        val sTop = sBottom - state.measuredHeight
        val sLeft = icon.left + (icon.measuredWidth - state.measuredWidth) / 2
        val sRight = sLeft + state.measuredWidth
        state.layout(sLeft, sTop, sRight, sBottom)

        // The title's top lines up with the icon's top, and the title starts 50 past the icon's
        // right edge.
        val tTop = icon.top
        val tBottom = tTop + title.measuredHeight
        val tLeft = icon.right + getDp(50)
        val tRight = tLeft + title.measuredWidth
        title.layout(tLeft, tTop, tRight, tBottom)

        // date is centred vertically on the title's band and ends 28 from the row's right edge.
        val dTop = title.top + (title.measuredHeight - date.measuredHeight) / 2
        val dBottom = dTop + date.measuredHeight
        val dRight = measuredWidth - getDp(28)
        val dLeft = dRight - date.measuredWidth
        date.layout(dLeft, dTop, dRight, dBottom)

        // subject's bottom lines up with the icon's bottom, at the title's left edge.
        val bTop0 = icon.bottom
        val bTop = bTop0 - subject.measuredHeight
        val bLeft = title.left
        val bRight = bLeft + subject.measuredWidth
        subject.layout(bLeft, bTop, bRight, bTop0)

        // mode uses subject's vertical band and starts 44 after subject's right edge.
        val mLeft = bRight + getDp(44)
        val mRight = mLeft + mode.measuredWidth
        mode.layout(mLeft, bTop, mRight, bTop0)

        // sure, error and wait form one row 4 below the title, each 58 past the previous one's
        // right edge; all three take sure's top and bottom.
        val suTop = title.bottom + getDp(4)
        val suBottom = suTop + sure.measuredHeight
        val suLeft = title.left
        val suRight = suLeft + sure.measuredWidth
        sure.layout(suLeft, suTop, suRight, suBottom)

        val erLeft = suRight + getDp(58)
        val erRight = erLeft + error.measuredWidth
        error.layout(erLeft, suTop, erRight, suBottom)

        val wTop = suTop
        val wLeft = erRight + getDp(58)
        val wRight = wLeft + wait.measuredWidth
        wait.layout(wLeft, wTop, wRight, suBottom)

        // The button's bottom is 10 below subject's bottom, so it extends past the icon's bottom.
        val btBottom = subject.bottom + getDp(10)
        val btTop = btBottom - button.measuredHeight
        val btRight = measuredWidth - getDp(66)
        val btLeft = btRight - button.measuredWidth
        button.layout(btLeft, btTop, btRight, btBottom)

        val height = measuredHeight
        // The divider covers the bottom 4 of the row across its full measured width.
        val lTop = height - line.measuredHeight
        val lRight = line.measuredWidth
        line.layout(0, lTop, lRight, height)
    }

    interface OnClickListener {
        fun onSingleTapUp(view: View)

        fun onLongPress(view: View)
    }

    /**
     * While this is null, gestures are still consumed but not reported.
     */
    var listener: OnClickListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // performClick runs on every ACTION_UP before the detector sees the event, so any listener
        // set with setOnClickListener also fires after a long press or a scroll.
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        return detector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Returning true for the down event keeps later events coming to this view; without it,
     * neither single taps nor long presses would be detected.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    /**
     * The tap is reported on finger up, without waiting to rule out a double tap.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onSingleTapUp(this)
        return true
    }

    /**
     * Scrolls and flings are consumed and have no effect.
     */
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
