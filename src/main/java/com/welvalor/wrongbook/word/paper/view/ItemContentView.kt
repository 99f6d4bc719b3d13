/*
 * Lays out one fixed-height row by hand: an icon with a state label over its lower edge, a title
 * with a date to its right, three labels under the title, two pill tags, a button on the right and
 * a divider along the bottom. onMeasure fixes the row height and the child sizes, and onLayout
 * then positions every child relative to the icon, the title or the subject tag. Touches go to a
 * GestureDetector that forwards single taps and long presses to listener.
 */
package com.welvalor.wrongbook.word.paper.view

import android.annotation.SuppressLint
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

@SuppressLint("ViewConstructor")
class ItemContentView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs), GestureDetector.OnGestureListener {

    /**
     * Every child is created lazily, but init adds them all, so each exists from construction.
     * Text sizes are set in pixels from getDp values, so they do not follow the system font scale.
     */
    val icon by lazy { AppCompatImageView(context) }
    val state by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f).toFloat()) } }
    val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat()); setTextColor(Color.BLACK); setSingleLine(); ellipsize = TextUtils.TruncateAt.END } }
    val date by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat()); setTextColor(Color.BLACK) } }
    val sure by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat()); setTextColor(-0x666667) } }
    val error by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat()); setTextColor(-0x666667) } }
    val wait by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat()); setTextColor(-0x666667) } }
    /**
     * backgroundPaint and setRadii come from the project's TextView, not the platform one. subject
     * and mode share identical pill styling and differ only in the text callers give them.
     */
    val subject by lazy { TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14f).toFloat()); setTextColor(-0x99999a); backgroundPaint.color = -0x333334; setRadii(getDp(13f).toFloat()); setPadding(getDp(16), 0, getDp(16), 0); gravity = Gravity.CENTER } }
    val mode by lazy { TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14f).toFloat()); setTextColor(-0x99999a); backgroundPaint.color = -0x333334; setRadii(getDp(13f).toFloat()); setPadding(getDp(16), 0, getDp(16), 0); gravity = Gravity.CENTER } }
    val button by lazy { TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat()); setTextColor(Color.WHITE); backgroundPaint.color = -0xd6932a; setRadii(getDp(26f).toFloat()); gravity = Gravity.CENTER; text = "批改" } }
    val line by lazy { View(context).apply { setBackgroundColor(-0xc0c0d) } }

    /**
     * Created on the first touch, with this view as its listener.
     */
    private val detector by lazy { GestureDetector(context, this) }

    /**
     * Add order is drawing order, so state is painted over icon where they overlap.
     */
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

    /**
     * Height is always getDp(154) whatever heightMeasureSpec asks. Width is the spec size for
     * AT_MOST and EXACTLY, and the suggested minimum for UNSPECIFIED.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(154))
        // Params are reset on every pass before measureChildren reads them. state, date, sure,
        // error and wait keep the WRAP_CONTENT params that addView without params gives them.
        icon.setLayoutParams(getDp(78), getDp(108))
        title.setLayoutParams(getDp(320), ViewGroup.LayoutParams.WRAP_CONTENT)
        subject.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))
        mode.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))
        button.setLayoutParams(getDp(122), getDp(52))
        // Reads measuredWidth, so this line must stay after setMeasuredDimension, or it would use
        // the previous pass's width.
        line.setLayoutParams(measuredWidth, getDp(4))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The icon is centred vertically: with a 154 px row and a 108 px icon, iconTop is (154 -
        // 108) / 2 = 23.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = getDp(56)
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        // The state label ends 8 dp above the icon's bottom and is centred on the icon's width; a
        // state wider than the icon extends past both of its edges.
        val stateBottom = icon.bottom - getDp(8)
        val stateTop = stateBottom - state.measuredHeight
        val stateLeft = icon.left + (icon.measuredWidth - state.measuredWidth) / 2
        val stateRight = stateLeft + state.measuredWidth
        state.layout(stateLeft, stateTop, stateRight, stateBottom)

        // The title's top lines up with the icon's top, and it starts 50 dp to the icon's right.
        val titleTop = icon.top
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = icon.right + getDp(50)
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // The date is centred on the title's height and right-aligned 28 dp from the row's edge.
        // Its position does not depend on where the title ends.
        val dateTop = title.top + (title.measuredHeight - date.measuredHeight) / 2
        val dateBottom = dateTop + date.measuredHeight
        val dateRight = measuredWidth - getDp(28)
        val dateLeft = dateRight - date.measuredWidth
        date.layout(dateLeft, dateTop, dateRight, dateBottom)

        // The subject tag's bottom lines up with the icon's bottom, under the title's left edge.
        val subjectBottom = icon.bottom
        val subjectTop = subjectBottom - subject.measuredHeight
        val subjectLeft = title.left
        val subjectRight = subjectLeft + subject.measuredWidth
        subject.layout(subjectLeft, subjectTop, subjectRight, subjectBottom)

        // mode reuses subject's top and bottom, which works because both are measured 26 dp tall.
        val modeLeft = subjectRight + getDp(44)
        val modeRight = modeLeft + mode.measuredWidth
        mode.layout(modeLeft, subjectTop, modeRight, subjectBottom)

        // sure, error and wait form one row whose height comes from sure alone, with 58 dp between
        // neighbours.
        val dataTop = title.bottom + getDp(4)
        val dataBottom = dataTop + sure.measuredHeight
        val sureLeft = title.left
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, dataTop, sureRight, dataBottom)

        val errorLeft = sureRight + getDp(58)
        val errorRight = errorLeft + error.measuredWidth
        error.layout(errorLeft, dataTop, errorRight, dataBottom)

        val waitLeft = errorRight + getDp(58)
        val waitRight = waitLeft + wait.measuredWidth
        wait.layout(waitLeft, dataTop, waitRight, dataBottom)

        // The button's bottom sits 10 dp below the subject tag's bottom, so it extends below the
        // icon; its right edge is inset 66 dp.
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
     * performClick runs on every ACTION_UP, before the detector sees the event and whatever the
     * gesture was.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) performClick()
        return detector.onTouchEvent(event)
    }

    /**
     * Only delegates to super. This fires any View.OnClickListener set on the view, not the
     * listener property below.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * With no listener, taps and long presses are still consumed but trigger nothing.
     */
    var listener: OnClickListener? = null

    /**
     * Returning true from onDown makes the detector report ACTION_DOWN as handled, so this view
     * keeps receiving the rest of the gesture.
     */
    override fun onDown(e: MotionEvent) = true
    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onSingleTapUp(this)
        return true
    }

    /**
     * Scrolls and flings are consumed without any action.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) = true

    override fun onLongPress(e: MotionEvent) {
        listener?.onLongPress(this)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = true

    /**
     * Separate from View.OnClickListener, and both callbacks receive this row view.
     */
    interface OnClickListener {

        fun onSingleTapUp(view: View)

        fun onLongPress(view: View)
    }
}
