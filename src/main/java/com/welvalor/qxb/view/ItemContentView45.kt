/*
 * Builds a fixed list row: it creates its child views, gives them hard-coded sizes, positions each
 * one by hand, and reports taps and long presses to a listener. The children are created lazily,
 * but the init block touches all of them. onMeasure fixes the row height and sets child layout
 * params before measuring the children. onLayout then places most children relative to the icon,
 * title and subject, so those three are laid out first. Touch events pass through onTouchEvent
 * into a GestureDetector, which calls this view's own gesture callbacks, and these forward to
 * listener.
 */
package com.welvalor.qxb.view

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
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView45(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs), GestureDetector.OnGestureListener {

    val icon by lazy { AppCompatImageView(context) }
    val state by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp) } }
    val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp);setTextColor(Color.BLACK);setSingleLine();ellipsize = TextUtils.TruncateAt.END } }
    val date by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp);setTextColor(Color.BLACK) } }
    val sure by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp);setTextColor(-6710887) } }
    val error by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp);setTextColor(-6710887) } }
    val wait by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp);setTextColor(-6710887) } }
    val subject by lazy { MyTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f.dp);setTextColor(-10066330);setRadii(13f.dp);backgroundPaint.color=Color.LTGRAY;setPadding(16.dp, 0, 16.dp, 0);gravity = Gravity.CENTER } }
    val mode by lazy { MyTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f.dp);setTextColor(-10066330);setRadii(13f.dp);backgroundPaint.color=Color.LTGRAY;setPadding(16.dp, 0, 16.dp, 0);gravity = Gravity.CENTER } }
    val button by lazy { MyTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp);setTextColor(Color.WHITE);setRadii(26f.dp);backgroundPaint.color=-14062378;gravity=Gravity.CENTER;text="批改"
    } }
    val line by lazy { View(context).apply { setBackgroundColor(-789517) } }

    /**
     * Adding each lazy child here creates it. The add order is also the drawing order, so line is
     * drawn on top of the others.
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
     * While this is null, gestures are still consumed, but no one is notified.
     */
    var listener: OnClickListener? = null

    /**
     * The detector is given this view as its listener, so its callbacks are the onDown through
     * onSingleTapUp overrides below.
     */
    private val detector: GestureDetector by lazy { GestureDetector(context, this) }

    /**
     * Returning true for the down event makes onTouchEvent return true, so this view keeps
     * receiving the rest of the gesture. Without that, onSingleTapUp and onLongPress could not
     * fire.
     */
    override fun onDown(e: MotionEvent) = true

    /**
     * Flings are consumed and nothing else happens.
     */
    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ) = true

    override fun performClick() = super.performClick()

    override fun onLongPress(e: MotionEvent) {
        listener?.onLongPress(this)
    }

    /**
     * Scrolls are consumed and nothing else happens.
     */
    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) = true

    override fun onShowPress(e: MotionEvent) = Unit

    /**
     * A completed tap is reported with this row as the view. Returning true marks the up event as
     * handled.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onSingleTapUp(this)
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // performClick runs on every ACTION_UP, including one that ends a scroll or a long press.
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        // Every event, up included, goes to the detector, and its result decides whether the event
        // is consumed.
        return detector.onTouchEvent(event)
    }

    /**
     * The width follows the parent's spec, and the height is always 154.dp whatever the spec says.
     * The layout params are reset on each pass before measureChildren so that they take effect.
     * line reads measuredWidth, so it must come after setMeasuredDimension. Children not listed
     * here keep the wrap-content defaults they got from addView.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            154.dp
        )
        icon.setLayoutParams(78.dp, 108.dp)
        title.setLayoutParams(320.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        subject.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 26.dp)
        mode.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 26.dp)
        button.setLayoutParams(122.dp, 52.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centers the icon vertically: (154.dp - 108.dp) / 2 gives a top of 23.dp and a bottom of
        // 131.dp.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        icon.layout(
            56.dp,
            iconTop,
            56.dp + icon.measuredWidth,
            iconBottom
        )
        // The state label is centered horizontally over the icon, with its bottom 8.dp above the
        // icon's bottom, so it overlaps the icon.
        val stateBottom = icon.bottom - 8.dp
        state.layout(
            icon.left + (icon.measuredWidth - state.measuredWidth) / 2,
            stateBottom - state.measuredHeight,
            icon.left + (icon.measuredWidth - state.measuredWidth) / 2 + state.measuredWidth,
            stateBottom
        )
        // The title's top lines up with the icon's top, and its left edge is 56.dp + 78.dp + 50.dp
        // = 184.dp.
        val titleTop = icon.top
        val titleBottom = titleTop + title.measuredHeight
        title.layout(
            icon.right + 50.dp,
            titleTop,
            icon.right + 50.dp + title.measuredWidth,
            titleBottom
        )
        // The date is centered vertically on the title and right-aligned 28.dp from the row's
        // edge.
        val dateTop = title.top + (title.measuredHeight - date.measuredHeight) / 2
        val dateBottom = dateTop + date.measuredHeight
        date.layout(
            measuredWidth - date.measuredWidth - 28.dp,
            dateTop,
            measuredWidth - 28.dp,
            dateBottom
        )
        // The subject's bottom lines up with the icon's bottom. mode shares that row and starts
        // 44.dp after the subject.
        val subjectBottom = icon.bottom
        val subjectTop = subjectBottom - subject.measuredHeight
        subject.layout(
            title.left,
            subjectTop,
            title.left + subject.measuredWidth,
            subjectBottom
        )
        mode.layout(
            title.left + subject.measuredWidth + 44.dp,
            subjectTop,
            title.left + subject.measuredWidth + 44.dp + mode.measuredWidth,
            subjectBottom
        )
        // This row sits 4.dp below the title. error and wait follow with 58.dp gaps, so their
        // positions depend on the measured widths of the labels before them.
        val sureTop = title.bottom + 4.dp
        val sureBottom = sureTop + sure.measuredHeight
        sure.layout(
            title.left,
            sureTop,
            title.left + sure.measuredWidth,
            sureBottom
        )
        error.layout(
            title.left + sure.measuredWidth + 58.dp,
            sureTop,
            error.measuredWidth + title.left + sure.measuredWidth + 58.dp,
            sureBottom
        )
        wait.layout(
            title.left + sure.measuredWidth + 58.dp + error.measuredWidth + 58.dp,
            sureTop,
            wait.measuredWidth + error.measuredWidth + title.left + sure.measuredWidth + 58.dp + 58.dp,
            sureBottom
        )
        // The button's bottom is 10.dp below the subject's bottom: 131.dp + 10.dp = 141.dp, giving
        // a top of 141.dp - 52.dp = 89.dp. Its right edge is 66.dp from the row's edge.
        val buttonBottom = subject.bottom + 10.dp
        val buttonTop = buttonBottom - button.measuredHeight
        button.layout(
            measuredWidth - button.measuredWidth - 66.dp,
            buttonTop,
            measuredWidth - 66.dp,
            buttonBottom
        )
        // The divider spans the full width and covers the last 4.dp, from 150.dp to 154.dp.
        val lineBottom = measuredHeight
        val lineTop = lineBottom - line.measuredHeight
        line.layout(
            0,
            lineTop,
            0 + line.measuredWidth,
            lineBottom
        )
    }

    /**
     * Both callbacks receive the row itself, not the child view that was touched.
     */
    interface OnClickListener {
        fun onSingleTapUp(view: View)
        fun onLongPress(view: View)
    }
}
