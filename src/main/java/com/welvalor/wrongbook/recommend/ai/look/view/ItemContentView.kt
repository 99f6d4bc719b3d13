/*
 * Draws one fixed-height list row: an icon with a state label over its foot, a title with a date
 * at the right, three count labels under the title, two pill labels and a button along the icon's
 * bottom edge, and a divider strip at the bottom. Every child is created and added once in init.
 * onMeasure fixes the row height and sets each sized child's layout params before measuring.
 * onLayout then places each child by hand from its own measured size and from the bounds of
 * children placed before it, so the order of placement matters. Touches go to a GestureDetector
 * whose tap and long-press callbacks are forwarded to the optional listener.
 */
package com.welvalor.wrongbook.recommend.ai.look.view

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
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * 条目视图
 */
class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs),
    GestureDetector.OnGestureListener {
    //头像
    val icon: AppCompatImageView by lazy { AppCompatImageView(context) }

    //类型
    val state: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // Sizes from getDp are applied with COMPLEX_UNIT_PX, so they are taken as pixels with
            // no further scaling by font settings.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.getDp())
        }
    }

    //标题
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xff000000.toInt())
            // Single line plus END ellipsize means a title wider than the 320 set in onMeasure is
            // cut with a trailing ellipsis instead of wrapping.
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    //时间
    val date: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xff000000.toInt())
        }
    }

    //正确数量
    val sure: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.getDp())
            setTextColor(0xff999999.toInt())
        }
    }

    //错误数量
    val error: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.getDp())
            setTextColor(0xff999999.toInt())
        }
    }

    //待确认数量
    val wait: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.getDp())
            setTextColor(0xff999999.toInt())
        }
    }

    //学科
    val subject: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f.getDp())
            setTextColor(0xff666666.toInt())
            backgroundPaint.color = 0xffcccccc.toInt()
            setRadii(13f.getDp())
            // Height is fixed at 26 in onMeasure, so only this side padding of 16 widens the chip
            // beyond its text.
            setPadding(16.getDp(), 0, 16.getDp(), 0)
            gravity = Gravity.CENTER
        }
    }

    //学习模式
    val mode: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f.getDp())
            setTextColor(0xff666666.toInt())
            backgroundPaint.color = 0xffcccccc.toInt()
            setRadii(13f.getDp())
            setPadding(16.getDp(), 0, 16.getDp(), 0)
            gravity = Gravity.CENTER
        }
    }

    //批改按钮
    val button: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(26f.getDp())
            gravity = Gravity.CENTER
            text = "批改"
        }
    }

    //分割线
    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xffe0e0e0.toInt())
        }
    }

    /**
     * 触摸手势
     */
    private val detector: GestureDetector by lazy {
        // Passing this as the listener routes gesture callbacks to the overrides below.
        GestureDetector(context, this)
    }

    //事件监听器
    var listener: OnClickListener? = null

    /**
     * Touching every lazy view here creates them all at construction; addView order is also
     * drawing order, so line is drawn last.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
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
        // Width follows the parent's spec through getDefaultSize, but height is always 160
        // whatever the spec says.
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ), 160.getDp()
        )
        // Params are reassigned on every pass and must be set before measureChildren, which builds
        // each child's spec from them; state, date and the counts keep the default wrap-content
        // params from addView.
        icon.setLayoutParams(78.getDp(), 108.getDp())
        title.setLayoutParams(320.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        subject.setLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            26.getDp()
        )
        this.mode.setLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            26.getDp()
        )
        button.setLayoutParams(122.getDp(), 52.getDp())
        // Reads measuredWidth, so it relies on setMeasuredDimension having run above; the divider
        // spans the full row width.
        line.setLayoutParams(measuredWidth, 8.getDp())

        // Children get specs from the incoming height spec, not the fixed 160; measureChildren
        // skips GONE children.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Coordinates are relative to this view and ignore l, t, r, b; blocks read bounds of children
     * placed earlier, so reordering them would read stale values.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //头像 76
        icon.apply {
            // Centred vertically on 76: with height 108 the top is 76 - 54 = 22 and the bottom
            // 130, which anchors the rows below.
            val top = 76.getDp() - measuredHeight / 2
            layout(56.getDp(), top, 56.getDp() + measuredWidth, top + measuredHeight)
        }
        //类型
        state.apply {
            // Sits 8 above the icon's bottom (130 - 8 = 122) and is centred horizontally on the
            // icon, overlapping it.
            val bottom = icon.bottom - 8.getDp()
            val top = bottom - measuredHeight
            val left = icon.left + (icon.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        //标题
        title.apply {
            val top = icon.top
            val bottom = top + measuredHeight
            // Starts 50 right of the icon: 56 + 78 + 50 = 184.
            val left = icon.right + 50.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        //时间
        date.apply {
            // Centred vertically on the title and right-aligned 28 from the row's right edge.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@ItemContentView.measuredWidth - 28.getDp()
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        //学科 26
        subject.apply {
            // Bottom matches the icon's bottom; with height 26 it spans 104 to 130.
            val bottom = icon.bottom
            val top = bottom - measuredHeight
            val left = title.left
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        //学习模式 26
        mode.apply {
            val bottom = icon.bottom
            val top = subject.top
            val left = subject.right + 44.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        //正确数量
        sure.apply {
            // Counts start 4 below the title; sure aligns with the title, and error and wait
            // follow with 58 gaps, each reading the previous one's right edge.
            val top = title.bottom + 4.getDp()
            val bottom = top + measuredHeight
            val left = title.left
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        //错误数量
        error.apply {
            val top = sure.top
            val bottom = sure.bottom
            val left = sure.right + 58.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        //待确认数量
        wait.apply {
            val top = sure.top
            val bottom = sure.bottom
            val left = error.right + 58.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        //批改按钮
        button.apply {
            // Bottom is 10 below subject's: 130 + 10 = 140, and with height 52 the top is 88;
            // right edge is 66 in from the row's right.
            val bottom = subject.bottom + 10.getDp()
            val top = bottom - measuredHeight
            val right = this@ItemContentView.measuredWidth - 66.getDp()
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        //下划线
        line.apply {
            // Divider fills the bottom 8 of the row: with height 160 it spans 152 to 160.
            val bottom = this@ItemContentView.measuredHeight
            val top = bottom - measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // performClick runs on every ACTION_UP, including after a long press, scroll or fling,
        // apart from the gesture callbacks.
        if (event?.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        // Because onDown returns true, the detector reports ACTION_DOWN as handled, so this view
        // keeps receiving the rest of the gesture.
        return detector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent?) {

    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        // Passes this view to the listener; true marks the tap consumed.
        listener?.onSingleTapUp(this)
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Scroll distances are ignored; true only reports the move as handled.
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
        // Fires while the finger is still down; the ACTION_UP that follows still calls
        // performClick but not onSingleTapUp.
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

    /**
     * Inside this class this nested type shadows View.OnClickListener, so listener has this type;
     * both callbacks receive the row itself.
     */
    interface OnClickListener {
        /**
         * 点击事件
         */
        fun onSingleTapUp(view: View)

        /**
         * 长按事件
         */
        fun onLongPress(view: View)
    }
}
