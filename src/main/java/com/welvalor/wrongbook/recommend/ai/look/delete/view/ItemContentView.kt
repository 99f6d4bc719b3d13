/*
 * Draws one list row as a custom ViewGroup: a selection image, an icon with a state label over it,
 * a title and date, three small status texts, two pill tags, an initially hidden action button and
 * a bottom divider. Every child is created lazily and added in init. onMeasure fixes the row
 * height and the sizes of several children before measuring them. onLayout then places each child
 * from a shared vertical center or from siblings placed before it, so the order of its steps
 * matters. Touches go to a GestureDetector, and its tap and long-press callbacks are passed on to
 * the optional listener.
 */
package com.welvalor.wrongbook.recommend.ai.look.delete.view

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
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * The view is its own GestureDetector listener, so the detector built below reports gestures back
 * into the onDown through onFling methods of this class.
 */
class ItemContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context,
    attrs),
    GestureDetector.OnGestureListener {

    /**
     * Although these children are lazy, init adds every one of them, so all are created during
     * construction rather than on first use.
     */
    val selected: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_recommend_rect_selector)
        }
    }

    val icon: AppCompatImageView by lazy {
        AppCompatImageView(context)
    }

    /**
     * This label, date, sure, error and wait get no layout params from onMeasure, so addView gives
     * them the ViewGroup default of WRAP_CONTENT in both directions.
     */
    val state: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18F))
        }
    }

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(Color.BLACK)
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val date: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(Color.BLACK)
        }
    }

    val sure: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22F))
            setTextColor(-0x666667)
        }
    }

    val error: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22F))
            setTextColor(-0x666667)
        }
    }

    val wait: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22F))
            setTextColor(-0x666667)
        }
    }

    val subject: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14F))
            setTextColor(-0x99999a)
            getBackgroundPaint().color = -0x333334
            setRadii(getDp(13F))
            setPadding(getDp(16), 0, getDp(16), 0)
            gravity = Gravity.CENTER
        }
    }

    val mode: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14F))
            setTextColor(-0x99999a)
            getBackgroundPaint().color = -0x333334
            setRadii(getDp(13F))
            setPadding(getDp(16), 0, getDp(16), 0)
            gravity = Gravity.CENTER
        }
    }

    /**
     * Starts GONE, and measureChildren skips GONE children, so the button gets its fixed size only
     * in a measure pass after something makes it visible.
     */
    val button: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(Color.WHITE)
            getBackgroundPaint().color = -0xd6932a
            setRadii(getDp(26F))
            gravity = Gravity.CENTER
            text = "批改"
            setVisibility(View.GONE)
        }
    }

    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(-0x1f1f20)
        }
    }

    /**
     * Built on the first touch event, because only onTouchEvent reads it.
     */
    private val detector: GestureDetector by lazy {
        GestureDetector(context, this)
    }

    init {
        setBackgroundColor(Color.WHITE)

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
     * Width follows the parent's spec through getDefaultSize, but height is always getDp(160),
     * whatever the spec asks. setMeasuredDimension must run first, because the divider's params
     * below read measuredWidth.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ), getDp(160)
        )

        setLayoutParams(selected, getDp(30), getDp(30))

        setLayoutParams(icon, getDp(78), getDp(108))

        setLayoutParams(title, getDp(320), LayoutParams.WRAP_CONTENT)

        setLayoutParams(subject, LayoutParams.WRAP_CONTENT, getDp(26))

        setLayoutParams(mode, LayoutParams.WRAP_CONTENT, getDp(26))

        setLayoutParams(button, getDp(122), getDp(52))

        setLayoutParams(line, measuredWidth, getDp(8))

        // Measures each child against the parent's specs, so the children with fixed sizes set
        // above get exactly those sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 76 is half of 160 minus the 8-unit divider, (160 - 8) / 2, so rows are centered in the
        // space above the divider.
        val vCenter = getDp(76)

        // With a 30-unit selection image, the top is 76 - 15 = 61 and the bottom is 91, in dp
        // units.
        val selectedTop = vCenter - selected.measuredHeight / 2
        val selectedBottom = selectedTop + selected.measuredHeight
        val selectedLeft = getDp(38)
        val selectedRight = selectedLeft + selected.measuredWidth
        selected.layout(
            selectedLeft, selectedTop, selectedRight, selectedBottom
        )

        // The 108-unit icon spans 22 to 130 and starts 28 units right of the selection image.
        val iconTop = vCenter - icon.measuredHeight / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = selectedRight + getDp(28)
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        // Reads icon.bottom and icon.left, so it must come after icon.layout. The label sits 8
        // units above the icon's bottom and is centered across the icon's width.
        val stateBottom = icon.bottom - getDp(8)
        val stateTop = stateBottom - state.measuredHeight
        val stateLeft = icon.left + (icon.measuredWidth - state.measuredWidth) / 2
        val stateRight = stateLeft + state.measuredWidth
        state.layout(stateLeft, stateTop, stateRight, stateBottom)

        // The title's top lines up with the icon's top, and the title starts 50 units past the
        // icon's right edge.
        val titleTop = icon.top
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = icon.right + getDp(50)
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Vertically centered on the title and right-aligned 28 units from the row's edge.
        val dateTop = title.top + (title.measuredHeight - date.measuredHeight) / 2
        val dateBottom = dateTop + date.measuredHeight
        val dateRight = measuredWidth - getDp(28)
        val dateLeft = dateRight - date.measuredWidth
        date.layout(dateLeft, dateTop, dateRight, dateBottom)

        // The tag row's bottom matches the icon bottom at 130, and mode follows subject 44 units
        // to the right on the same row.
        val subjectBottom = icon.bottom
        val subjectTop = subjectBottom - subject.measuredHeight
        val subjectLeft = title.left
        val subjectRight = subjectLeft + subject.measuredWidth
        subject.layout(subjectLeft, subjectTop, subjectRight, subjectBottom)

        val modeLeft = subjectRight + getDp(44)
        val modeRight = modeLeft + mode.measuredWidth
        mode.layout(modeLeft, subjectTop, modeRight, subjectBottom)

        // Three texts in a row 4 units under the title, each starting 58 units after the right
        // edge of the one before, so a wider text shifts the ones to its right.
        val sureTop = title.bottom + getDp(4)
        val sureBottom = sureTop + sure.measuredHeight
        val sureLeft = title.left
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)

        val errorLeft = sureRight + getDp(58)
        val errorRight = errorLeft + error.measuredWidth
        error.layout(errorLeft, sureTop, errorRight, sureBottom)

        val waitLeft = errorRight + getDp(58)
        val waitRight = waitLeft + wait.measuredWidth
        wait.layout(waitLeft, sureTop, waitRight, sureBottom)

        // The bottom is 10 units below the tag row, 130 + 10 = 140, so a 52-unit button spans 88
        // to 140, with its right edge 66 units in from the row's right.
        val buttonBottom = subject.bottom + getDp(10)
        val buttonTop = buttonBottom - button.measuredHeight
        val buttonRight = measuredWidth - getDp(66)
        val buttonLeft = buttonRight - button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)

        // Full width, on the last 8 units of the row, from 152 to 160.
        val lineBottom = measuredHeight
        val lineTop = lineBottom - line.measuredHeight
        val lineLeft = 0
        val lineRight = lineLeft + line.measuredWidth
        line.layout(lineLeft, lineTop, lineRight, lineBottom)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // ACTION_UP always triggers performClick, so any standard click listener fires on release
        // as well as the detector's callbacks.
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                performClick()
            }
        }
        // Every event is also fed to the detector, and its return value decides whether this view
        // keeps the gesture.
        return detector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Returning true here makes the detector report the gesture as handled, so the view keeps
     * receiving the later events it needs for tap and long press.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    /**
     * Passes this row as the item. Nothing happens when no listener is set.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onSingleTapUp(this)
        return true
    }

    /**
     * Scroll and fling are consumed without any action.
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
     * Optional receiver for the tap and long-press callbacks.
     */
    var listener: OnClickListener? = null

    interface OnClickListener {
        fun onSingleTapUp(item: View)

        fun onLongPress(item: View)
    }
}
