/*
 * A fixed-height list row, always 160 dp tall, that places an icon, a state label, a title, a
 * date, three gray labels, two rounded tags, a rounded button and a bottom divider at
 * hand-computed positions. Every child is created lazily, but init adds them all, so they exist
 * from construction. onMeasure gives some children exact sizes. onLayout then places each child
 * relative to children already placed, so the order of its blocks matters. Touches go to a
 * GestureDetector, which reports single taps and long presses to the optional listener and passes
 * it this row.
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
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView21(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs), GestureDetector.OnGestureListener {
    /**
     * Text sizes are given in raw pixels from getDp, so they follow getDp's conversion rather than
     * the user's font scale.
     */
    val icon by lazy { AppCompatImageView(context)}
    val state by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f)) } }
    val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f));setTextColor(Color.BLACK);setSingleLine();ellipsize = TextUtils.TruncateAt.END } }
    val date by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f));setTextColor(Color.BLACK) } }
    val sure by lazy { AppCompatTextView(context).apply {setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f)); setTextColor(0xff999999.toInt())} }
    val error by lazy { AppCompatTextView(context).apply {setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f)); setTextColor(0xff999999.toInt())} }
    val wait by lazy { AppCompatTextView(context).apply {setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f)); setTextColor(0xff999999.toInt())} }
    /**
     * subject and mode share the same styling: a gray rounded background drawn by MyTextView,
     * horizontal padding and centered text; onMeasure fixes their height at 26 dp.
     */
    val subject by lazy { MyTextView(context).apply {setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14f)); setTextColor(0xff666666.toInt());backgroundPaint.color = 0xffcccccc.toInt(); setRadii(getDp(13f)); setPadding(getDp(16),0,getDp(16),0); gravity = Gravity.CENTER } }
    val mode by lazy { MyTextView(context).apply {setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(14f)); setTextColor(0xff666666.toInt());backgroundPaint.color = 0xffcccccc.toInt(); setRadii(getDp(13f)); setPadding(getDp(16),0,getDp(16),0); gravity = Gravity.CENTER } }
    val button by lazy { MyTextView(context).apply {setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f)); setTextColor(0xffffffff.toInt());backgroundPaint.color = 0xff296cd6.toInt(); setRadii(getDp(26f)); gravity = Gravity.CENTER;text = "批改" }  }
    val line by lazy { View(context).apply { setBackgroundColor(0xffe0e0e0.toInt()) } }
    interface OnClickListener {
        fun onSingleTapUp(v: View)
        fun onLongPress(v: View)
    }
    /**
     * When this is null, taps and long presses are still consumed but nothing is notified.
     */
    var listener: OnClickListener? = null
    private val detector by lazy { GestureDetector(context, this) }
    init {

        setBackgroundColor(Color.WHITE)
        // The order of addView also sets the drawing order, so line is drawn above everything
        // else.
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
        // The height ignores heightMeasureSpec. The width takes the spec size under EXACTLY or
        // AT_MOST, and suggestedMinimumWidth only when the spec is UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(160))
        // Params are rebuilt on every measure pass, before measureChildren, so the exact sizes
        // here always win.
        icon.setLayoutParams(getDp(78), getDp(108))
        title.setLayoutParams(getDp(320), ViewGroup.LayoutParams.WRAP_CONTENT)
        subject.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))
        mode.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))
        button.setLayoutParams(getDp(122), getDp(52))
        // measuredWidth is only valid here because setMeasuredDimension has already run.
        line.setLayoutParams(measuredWidth, getDp(8))
        // Children given no params here (state, date, sure, error, wait) keep the wrap-content
        // defaults from addView.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.run {
            // The icon is centered vertically on y = 76 dp. A 108 dp icon spans 22–130 dp, and its
            // left edge is fixed at 56 dp.
            val tl = getDp(76) - measuredHeight / 2
            val bl = tl + measuredHeight
            val ll = getDp(56)
            val rl = ll + measuredWidth
            layout(ll, tl, rl, bl)
        }
        state.run {
            // state ends 8 dp above the icon's bottom and is centered on the icon horizontally, so
            // it overlaps the icon's lower part.
            val bt = icon.bottom - getDp(8)
            val tp = bt - measuredHeight
            val lp = icon.left + (icon.measuredWidth - measuredWidth) / 2
            val rp = lp + measuredWidth
            layout(lp,tp,rp,bt)
        }
        title.run {
            val tt = icon.top
            val bt = tt + measuredHeight
            // The title starts 50 dp right of the icon; with the icon at 56–134 dp, the title
            // begins at 184 dp.
            val lt = icon.right + getDp(50)
            val rt = lt + measuredWidth
            layout(lt,tt, rt, bt)
        }
        date.run {
            // date is centered on the title's height and right-aligned 28 dp from the row's edge.
            val tp = title.top + (title.measuredHeight - measuredHeight) / 2
            val bp = tp + measuredHeight
            val rp = this@ItemContentView21.measuredWidth - getDp(28)
            val lp = rp - measuredWidth
            layout(lp, tp, rp, bp)
        }
        subject.run {
            // subject's bottom lines up with the icon's bottom, 130 dp in the example above.
            val pb = icon.bottom
            val pt = pb - measuredHeight
            val pl = title.left
            val pr = pl + measuredWidth
            layout(pl,pt,pr,pb)
        }
        mode.run {
            val pl = subject.right + getDp(44)
            val pr = pl + measuredWidth
            layout(pl,subject.top,pr,subject.bottom)
        }
        sure.run {
            // sure sits 4 dp below the title. error and wait follow it with 58 dp gaps, so their
            // positions shift with the width of the text.
            val tt = title.bottom + getDp(4)
            val bt = tt +measuredHeight
            val lt = title.left
            val rt = lt + measuredWidth
            layout(lt,tt,rt,bt)
        }
        error.run{
            val lt = sure.right + getDp(58)
            val rt = lt + measuredWidth
            layout(lt,sure.top,rt,sure.bottom)
        }
        wait.run {
            // The qualifier is needed because inside wait.run a bare error would resolve to the
            // TextView's own error property.
            val lt = this@ItemContentView21.error.right + getDp(58)
            val rt = lt + measuredWidth
            layout(lt,this@ItemContentView21.error.top,rt,this@ItemContentView21.error.bottom)
        }
        button.run {
            // The button's bottom is 10 dp below subject's, giving 88–140 dp for a 52 dp button,
            // and its right edge is 66 dp from the row's edge.
            val bt = subject.bottom + getDp(10)
            val tt = bt - measuredHeight
            val rt = this@ItemContentView21.measuredWidth - getDp(66)
            val lt = rt - measuredWidth
            layout(lt,tt,rt,bt)
        }
        line.run {
            // The divider fills the last 8 dp of the row, 152–160 dp.
            val bt = this@ItemContentView21.measuredHeight
            val tt = bt - measuredHeight
            val rt = 0 + measuredWidth
            layout(0,tt,rt,bt)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // performClick runs on every release, including after a long press or a scroll, before the
        // detector sees the event.
        if (event.action == MotionEvent.ACTION_UP) performClick()
        // Since onDown returns true, the detector returns true for ACTION_DOWN, which keeps the
        // rest of the gesture coming to this view.
        return detector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onSingleTapUp(this)
        return true
    }

    /**
     * This is called while the finger is still down, and the later ACTION_UP still triggers
     * performClick.
     */
    override fun onLongPress(e: MotionEvent) {
        listener?.onLongPress(this)
    }

    /**
     * Returning false here would make the detector reject ACTION_DOWN, so later events, taps and
     * long presses would not arrive.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    /**
     * Flings and scrolls are reported as consumed but trigger nothing.
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }
}
