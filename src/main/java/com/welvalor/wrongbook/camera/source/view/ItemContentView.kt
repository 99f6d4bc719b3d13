/*
 * Draws a fixed-height row of seven lazily created children and arranges them side by side
 * according to which of `icon`, `icon2` and `add` is visible. Five of the images start INVISIBLE,
 * and callers toggle them to pick a look. `onMeasure` forces the row height and the child sizes on
 * every pass, and `onLayout` chooses one of four arrangements at layout time, so a visibility
 * change shows up in new positions only after a layout pass. Touches go to a `GestureDetector`,
 * which reports single taps and long presses to `listener`.
 */
package com.welvalor.wrongbook.camera.source.view

import android.annotation.SuppressLint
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
import com.welvalor.wrongbook.camera.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs), GestureDetector.OnGestureListener {

    /**
     * Receives this view on a single tap or a long press. While it is null, gestures are still
     * consumed but nothing is reported.
     */
    var listener: OnClickListener? = null

    /**
     * `icon` and `icon2` share one slot. Whichever is visible picks the layout branch, and `icon`
     * is checked first.
     */
    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_expansion_selector)
            visibility = INVISIBLE
        }
    }

    val icon2 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_triangle_selector)
            visibility = INVISIBLE
        }
    }

    /**
     * Positioned only in the `icon2` branch. In other branches it keeps whatever bounds it last
     * had.
     */
    val folder by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_folder)
            visibility = INVISIBLE
        }
    }

    val add by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_circle_add)
            visibility = INVISIBLE
        }
    }

    val label by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_label)
            visibility = INVISIBLE
        }
    }

    /**
     * Not hidden here and laid out in every branch, always 12dp or more to the right of the
     * leading image.
     */
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
        }
    }

    /**
     * No image is set here. It gets right-aligned bounds only in the `icon2` branch and the label
     * branch.
     */
    val edit by lazy {
        AppCompatImageView(context).apply {
            visibility = INVISIBLE
        }
    }

    /**
     * Created on the first touch. It calls back into this view's `OnGestureListener` methods.
     */
    private val detector by lazy { GestureDetector(context, this) }

    /**
     * Add order is drawing order, so `icon2` draws over `icon` when both are visible in the same
     * slot.
     */
    init {
        addView(icon)
        addView(icon2)
        addView(folder)
        addView(add)
        addView(label)
        addView(des)
        addView(edit)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(width: Int, height: Int) {
        // Height is always 70dp whatever the parent asks for. Width follows the parent's spec
        // through `getDefaultSize`.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, width), 70.getDp())

        // Params are reassigned on every measure. `des` keeps the default wrap-content params from
        // `addView`, so it sizes to its text.
        icon.setLayoutParams(32.getDp(), 32.getDp())
        icon2.setLayoutParams(32.getDp(), 32.getDp())
        folder.setLayoutParams(34.getDp(), 28.getDp())
        add.setLayoutParams(32.getDp(), 32.getDp())
        label.setLayoutParams(28.getDp(), 32.getDp())
        edit.setLayoutParams(26.getDp(), 26.getDp())
        // Passes the parent's specs down, so the fixed dp params become the child sizes. GONE
        // children are skipped.
        measureChildren(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        // Vertical centering, for example (70dp - 32dp) / 2 = 19dp from the top.
        var t = (measuredHeight - icon.measuredHeight) / 2
        var b = t + icon.measuredHeight
        var l = 60.getDp()
        var r = l + icon.measuredWidth
        icon.layout(l, t, r, b)

        // icon2 shares the position of icon
        icon2.layout(l, t, r, b)

        // Priority order is `icon`, then `icon2`, then `add`. If none of them is visible, the
        // label arrangement is used.
        if (icon.visibility == VISIBLE) {
            t = (measuredHeight - des.measuredHeight) / 2
            b = t + des.measuredHeight
            // For example, `des` starts at 60 + 32 + 12 = 104dp.
            l += (icon.measuredWidth + 12.getDp())
            r = l + des.measuredWidth
            des.layout(l, t, r, b)
        } else if (icon2.visibility == VISIBLE) {

            t = (measuredHeight - folder.measuredHeight) / 2
            b = t + folder.measuredHeight
            // Steps past `icon`'s width, which matches `icon2`'s 32dp. `folder` spans 112 to
            // 146dp, and `des` starts at 158dp.
            l += (icon.measuredWidth + 20.getDp())
            r = l + folder.measuredWidth
            folder.layout(l, t, r, b)

            t = (measuredHeight - des.measuredHeight) / 2
            b = t + des.measuredHeight
            l += (folder.measuredWidth + 12.getDp())
            r = l + des.measuredWidth
            des.layout(l, t, r, b)

            t = (measuredHeight - edit.measuredHeight) / 2
            b = t + edit.measuredHeight
            // The right edge is pinned 48dp inside the row, regardless of how wide `des` is.
            r = measuredWidth - 48.getDp()
            l = r - edit.measuredWidth
            edit.layout(l, t, r, b)
        } else if (add.visibility == VISIBLE) {
            t = (measuredHeight - add.measuredHeight) / 2
            b = t + add.measuredHeight
            // Resets `l` to 60dp, so `add` takes the same left position as `icon`.
            l = 60.getDp()
            r = l + add.measuredWidth
            add.layout(l, t, r, b)

            t = (measuredHeight - des.measuredHeight) / 2
            b = t + des.measuredHeight
            l += (add.measuredWidth + 12.getDp())
            r = l + des.measuredWidth
            des.layout(l, t, r, b)
        } else {
            t = (measuredHeight - label.measuredHeight) / 2
            b = t + label.measuredHeight
            // The label starts at 62dp, which puts `des` at 62 + 28 + 12 = 102dp.
            l = 62.getDp()
            r = l + label.measuredWidth
            label.layout(l, t, r, b)

            t = (measuredHeight - des.measuredHeight) / 2
            b = t + des.measuredHeight
            l += (label.measuredWidth + 12.getDp())
            r = l + des.measuredWidth
            des.layout(l, t, r, b)

            t = (measuredHeight - edit.measuredHeight) / 2
            b = t + edit.measuredHeight
            r = measuredWidth - 48.getDp()
            l = r - edit.measuredWidth
            edit.layout(l, t, r, b)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Clicks are raised on every ACTION_UP before the detector sees the event, so a listener
        // set through `setOnClickListener` also fires after long presses and scrolls.
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                performClick()
            }
        }
        // The detector result becomes the return value. `onDown` returning true keeps the rest of
        // the gesture coming to this view.
        return detector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Claiming the down event is what lets later moves and the up event reach the detector.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    /**
     * After a long press the detector does not report a tap on lift, so `onSingleTapUp` and
     * `onLongPress` do not both fire for one touch.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onSingleTapUp(this)
        return true
    }

    /**
     * Scrolls and flings are reported as handled but trigger nothing.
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

    /**
     * Both callbacks receive the row view itself, so a shared listener can tell rows apart.
     */
    interface OnClickListener {
        fun onSingleTapUp(view: View)
        fun onLongPress(view: View)
    }

}
