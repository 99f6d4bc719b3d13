/*
 * A fixed-height row view that creates its child views lazily, attaches all of them in init, fixes
 * the size of most of them in onMeasure and places each one by hand in onLayout. The icon is
 * placed first and is centred vertically. Most other children are positioned from the bounds of
 * children laid out before them (icon, title, subject, sure, error), so the order of the layout
 * calls matters. Touches go to a GestureDetector that uses this view as its listener, and single
 * taps and long presses are passed on to the listener field with this view as the argument.
 */
package com.welvalor.wrongbook.word.paper.problem.view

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
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * The row is its own gesture listener, so the detector's callbacks below all run against this
 * instance.
 */
class ItemContentView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs), GestureDetector.OnGestureListener {
    val icon by lazy {
        AppCompatImageView(context)
    }

    val state by lazy {
        AppCompatTextView(context).apply {
            // The size is passed as raw pixels, so the getDp value is used as is and the system
            // font scale is not applied.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f))
        }
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            // Together with the fixed 320dp width set in onMeasure, a long title is cut to one
            // line ending in an ellipsis.
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
        }
    }

    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(-0x666667)
        }
    }

    val error by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(-0x666667)
        }
    }

    val wait by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(-0x666667)
        }
    }

    val subject by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14f))
            setTextColor(-0x99999a)
            backgroundPaint.color = -0x333334
            setRadii(getDp(13f))
            // Horizontal padding gives the pill-shaped background room around the text, and the
            // 26dp height set in onMeasure is what gravity centres the text in.
            setPadding(getDp(16), 0, getDp(16), 0)
            gravity = Gravity.CENTER
        }
    }

    val mode by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14f))
            setTextColor(-0x99999a)
            backgroundPaint.color = -0x333334
            setRadii(getDp(13f))
            setPadding(getDp(16), 0, getDp(16), 0)
            gravity = Gravity.CENTER
        }
    }

    /**
     * The width and height come from onMeasure (122×52dp), and gravity centres the fixed label in
     * that box.
     */
    val button by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x1)
            backgroundPaint.color = -0xd6932a
            setRadii(getDp(26f))
            gravity = Gravity.CENTER
            text = "批改"
        }
    }

    /**
     * This is the bottom divider; onMeasure makes it as wide as the row and 4dp tall.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(-0xc0c0d)
        }
    }

    /**
     * Both callbacks receive the row itself, so one listener can serve many rows.
     */
    interface OnClickListener {
        fun onSingleTapUp(view: View)
        fun onLongPress(view: View)
    }

    var listener: OnClickListener? = null

    /**
     * Adding the children here forces every lazy view to be created before the first measure, and
     * the add order is also the drawing order, so state draws over icon.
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
        // The height is always 154dp whatever heightMeasureSpec says, while the width follows the
        // spec, or suggestedMinimumWidth when the spec is UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(154))
        // Layout params must be set before measureChildren reads them; children not set here keep
        // the default WRAP_CONTENT params from addView.
        icon.setLayoutParams(getDp(78), getDp(108))
        title.setLayoutParams(getDp(320), ViewGroup.LayoutParams.WRAP_CONTENT)
        subject.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))
        mode.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))
        button.setLayoutParams(getDp(122), getDp(52))
        // This relies on the measuredWidth stored by setMeasuredDimension just above.
        line.setLayoutParams(measuredWidth, getDp(4))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // For example, a 154dp row with a 108dp icon gives top 23dp and bottom 131dp.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft: Int = getDp(56)
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        // The state label overlaps the icon's lower part, 8dp above its bottom and centred across
        // its width.
        val stateBottom = icon.bottom - getDp(8)
        val stateTop = stateBottom - state.measuredHeight
        val stateLeft = icon.left + (icon.measuredWidth - state.measuredWidth) / 2
        val stateRight = stateLeft + state.measuredWidth
        state.layout(stateLeft, stateTop, stateRight, stateBottom)

        val titleTop = icon.top
        val titleBottom = titleTop + title.measuredHeight
        // This reads icon.right, so icon.layout must already have run; the title starts 50dp past
        // the icon and lines up with its top.
        val titleLeft = icon.right + getDp(50)
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // The date is centred on the title's height and right-aligned 28dp from the row's edge.
        val dateTop = title.top + (title.measuredHeight - date.measuredHeight) / 2
        val dateBottom = dateTop + date.measuredHeight
        val dateRight = measuredWidth - getDp(28)
        val dateLeft = dateRight - date.measuredWidth
        date.layout(dateLeft, dateTop, dateRight, dateBottom)

        // The subject tag shares the icon's bottom edge and the title's left edge.
        val subjectBottom = icon.bottom
        val subjectTop = subjectBottom - subject.measuredHeight
        val subjectLeft = title.left
        val subjectRight = subjectLeft + subject.measuredWidth
        subject.layout(subjectLeft, subjectTop, subjectRight, subjectBottom)

        // mode sits on the same row as subject
        val modeBottom = subjectBottom
        val modeTop = subjectTop
        val modeLeft = subjectRight + getDp(44)
        val modeRight = modeLeft + mode.measuredWidth
        mode.layout(modeLeft, modeTop, modeRight, modeBottom)

        // sure, error and wait form one row under the title with 58dp gaps, and each one's left
        // edge is derived from the previous one's right edge, so a wider sure shifts the other
        // two.
        val sureTop = title.bottom + getDp(4)
        val sureBottom = sureTop + sure.measuredHeight
        val sureLeft = title.left
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)

        val errorTop = sureTop
        val errorBottom = sureBottom
        val errorLeft = sureRight + getDp(58)
        val errorRight = errorLeft + error.measuredWidth
        error.layout(errorLeft, errorTop, errorRight, errorBottom)

        val waitTop = sureTop
        val waitBottom = sureBottom
        val waitLeft = errorRight + getDp(58)
        val waitRight = waitLeft + wait.measuredWidth
        wait.layout(waitLeft, waitTop, waitRight, waitBottom)

        // The button's bottom sits 10dp below the subject's bottom, so it hangs below the icon,
        // and it is inset 66dp from the right edge.
        val buttonBottom = subject.bottom + getDp(10)
        val buttonTop = buttonBottom - button.measuredHeight
        val buttonRight = measuredWidth - getDp(66)
        val buttonLeft = buttonRight - button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)

        val lineBottom = measuredHeight
        val lineTop = lineBottom - line.measuredHeight
        val lineLeft = 0
        val lineRight = lineLeft + line.measuredWidth
        line.layout(lineLeft, lineTop, lineRight, lineBottom)
    }

    /**
     * The detector is created on the first touch.
     */
    private val detector by lazy {
        GestureDetector(context, this)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // performClick runs on every ACTION_UP, before the detector sees the event, whether or not
        // the gesture was a tap.
        if (event?.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        return detector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Returning true here makes the detector's onTouchEvent return true for ACTION_DOWN, so the
     * rest of the gesture is delivered to this view.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent?) {}

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        // With no listener set, the tap is still consumed but nothing else happens.
        listener?.onSingleTapUp(this)
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Scrolls are reported as consumed even though nothing is done with them.
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
        // The detector calls this when a press is held without lifting.
        listener?.onLongPress(this)
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return true
    }
}
