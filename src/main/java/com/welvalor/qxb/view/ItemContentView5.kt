/*
 * Draws one fixed-height list row whose left icon, title text and optional right-side edit icon
 * are placed according to which indicator image is visible. All seven children are created and
 * added once, in declaration order, and later callers only toggle their visibility. onMeasure
 * fixes every child's size and onLayout then picks one of four arrangements. Touches go to a
 * GestureDetector, which turns taps and long presses into calls on listener.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView5(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs),
    GestureDetector.OnGestureListener {

    /**
     * Receives single-tap and long-press callbacks with this row as the view; when null, gestures
     * are still consumed but nothing is notified.
     */
    var listener: OnClickListener? = null

    /**
     * Every image starts INVISIBLE rather than GONE, so measureChildren still measures it and
     * onLayout can read its size in any mode.
     */
    val icon = AppCompatImageView(context).apply {
        setImageResource(R.drawable.selector_plus_minus)
        visibility = View.INVISIBLE
    }.also { addView(it) }

    val icon2 = AppCompatImageView(context).apply {
        setImageResource(R.drawable.selector_triangle_blue)
        visibility = View.INVISIBLE
    }.also { addView(it) }

    val folder = AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_core_folder)
        visibility = View.INVISIBLE
    }.also { addView(it) }

    val add = AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_core_circle_add)
        visibility = View.INVISIBLE
    }.also { addView(it) }

    val label = AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_core_label)
        visibility = View.INVISIBLE
    }.also { addView(it) }

    /**
     * The text size uses COMPLEX_UNIT_PX because the dp extension already converts 28 to pixels.
     */
    val des = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
    }.also { addView(it) }

    /**
     * No image is set here, so edit shows nothing until a caller gives it one.
     */
    val edit = AppCompatImageView(context).apply {
        visibility = View.INVISIBLE
    }.also { addView(it) }

    /**
     * Created on first touch, with this view as the listener for all gesture callbacks.
     */
    private val detector by lazy {
        GestureDetector(context, this)
    }

    /**
     * The height is always 70dp, whatever the parent's height spec allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            70.dp
        )
        // Each child is given its size before measureChildren, which measures children from their
        // layout params.
        icon.setLayoutParams(32.dp, 32.dp)
        icon2.setLayoutParams(32.dp, 32.dp)
        folder.setLayoutParams(34.dp, 28.dp)
        add.setLayoutParams(32.dp, 32.dp)
        label.setLayoutParams(28.dp, 32.dp)
        edit.setLayoutParams(26.dp, 26.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top: Int
        var bottom: Int
        var left: Int
        var right: Int

        // Each child is centred vertically, e.g. a 32dp icon in the 70dp row gets top = (70 - 32)
        // / 2 = 19dp.
        top = (measuredHeight - icon.measuredHeight) / 2
        bottom = top + icon.measuredHeight
        left = 60.dp
        right = left + icon.measuredWidth

        icon.layout(left, top, right, bottom)
        // icon and icon2 always share the same 60dp-left slot, and the first visible one picks the
        // branch below.
        icon2.layout(left, top, right, bottom)

        // In this mode only the title follows, at 60 + 32 + 12 = 104dp.
        if (icon.visibility == View.VISIBLE) {
            top = (measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            left = right + 12.dp
            right = left + des.measuredWidth

            des.layout(left, top, right, bottom)
        } else if (icon2.visibility == View.VISIBLE) {
            top = (measuredHeight - folder.measuredHeight) / 2
            bottom = top + folder.measuredHeight
            // The folder goes from 92 + 20 = 112dp to 146dp, which puts the title at 158dp.
            left = right + 20.dp
            right = left + folder.measuredWidth

            folder.layout(left, top, right, bottom)

            top = (measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            left = right + 12.dp
            right = left + des.measuredWidth

            des.layout(left, top, right, bottom)

            top = (measuredHeight - edit.measuredHeight) / 2
            bottom = top + edit.measuredHeight
            // edit is right-aligned with a 48dp margin, so a 26dp icon spans width - 74dp to width
            // - 48dp.
            right = measuredWidth - 48.dp
            left = right - edit.measuredWidth

            edit.layout(left, top, right, bottom)
        } else if (add.visibility == VISIBLE) {
            top = (measuredHeight - add.measuredHeight) / 2
            bottom = top + add.measuredHeight
            left = 60.dp
            right = left + add.measuredWidth

            add.layout(left, top, right, bottom)

            top = (measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            left = right + 12.dp
            right = left + des.measuredWidth

            des.layout(left, top, right, bottom)
        } else {
            top = (measuredHeight - label.measuredHeight) / 2
            bottom = top + label.measuredHeight
            left = 62.dp
            right = left + label.measuredWidth

            label.layout(left, top, right, bottom)

            top = (measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            left = right + 12.dp
            right = left + des.measuredWidth

            des.layout(left, top, right, bottom)

            top = (measuredHeight - edit.measuredHeight) / 2
            bottom = top + edit.measuredHeight
            right = measuredWidth - 48.dp
            left = right - edit.measuredWidth

            edit.layout(left, top, right, bottom)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // performClick runs on every ACTION_UP, including the end of a long press or scroll,
        // before the detector sees the event.
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        return detector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onSingleTapUp(this)
        return true
    }

    /**
     * Returning true on down lets the detector go on to report tap-up and long-press for the rest
     * of the gesture.
     */
    override fun onDown(e: MotionEvent) = true

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) =
        true

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) =
        true

    override fun onLongPress(e: MotionEvent) {
        listener?.onLongPress(this)
    }

    /**
     * Implemented by the code that owns the row and assigned to listener.
     */
    interface OnClickListener {

        fun onSingleTapUp(view: View)

        fun onLongPress(view: View)

    }

}
