/*
 * Builds a fixed-height white row with an icon and a bold name on the left and, at the right end,
 * either an arrow or a pair of joined toggle buttons. All children are created lazily, but each
 * addView in init touches its property, so every child exists once construction finishes.
 * onMeasure fixes the row height and assigns child sizes before measuring. onLayout centres every
 * child vertically, setButtonVisible chooses between the arrow and the buttons, and setSelected
 * repaints the pair to show which side is active.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/** 带开关按钮的列表项 */
class ItemContentView16(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The background is set only for the edit-mode preview, so at runtime the icon stays blank
     * until a caller gives it one.
     */
    val icon by lazy { View(context).apply { if(isInEditMode) setBackgroundResource(R.drawable.icon_person_blue) } }
    val name by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
        setTextColor(Color.BLACK)
        paint.isFakeBoldText = true
        if(this@ItemContentView16.isInEditMode) text = "Name"
    } }
    val arrow by lazy { View(context).apply {
        setBackgroundResource(R.drawable.icon_arrow_right_gray6)
    } }
    val tvOff by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
        setTextColor(0xff666666.toInt())
        gravity = Gravity.CENTER
        // tvOff and tvOn use complementary radius arrays: each has 26dp values exactly where the
        // other has zeros, so the two buttons placed edge to edge read as one shape.
        background = RoundRectDrawable(Color.LTGRAY, floatArrayOf(
            26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp))
        text = "关闭"
    } }
    val tvOn by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        background = RoundRectDrawable(0xff055ffd.toInt(), floatArrayOf(0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f))
        text = "开启"
    } }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(name)
        addView(arrow)
        addView(tvOn)
        addView(tvOff)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec, but height is always 106dp whatever the spec asks.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.dp)
        // Child sizes are assigned before measureChildren so that this same measure pass uses
        // them; name keeps the layout params addView gave it and measures to its text.
        icon.setLayoutParams(32.dp, 32.dp)
        arrow.setLayoutParams(16.dp, 32.dp)
        tvOn.setLayoutParams(102.dp, 52.dp)
        tvOff.setLayoutParams(102.dp, 52.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.run {
            // Vertical centring example: with the row at 106dp and the icon at 32dp, top = (106 −
            // 32) / 2 = 37dp.
            var top = (this@ItemContentView16.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        name.run {
            var top = (this@ItemContentView16.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // name is placed relative to icon, so icon must be laid out first; name starts 38 + 32
            // + 22 = 92dp from the left.
            val left = icon.right + 22.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        arrow.run {
            var top = (this@ItemContentView16.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // arrow and tvOn are both anchored near the right edge (42dp and 40dp in), so they
            // cover the same area and setButtonVisible shows only one of them.
            val right = this@ItemContentView16.measuredWidth - 42.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        tvOn.run {
            var top = (this@ItemContentView16.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // With row width W, tvOn spans W − 142dp to W − 40dp, and tvOff then spans W − 244dp
            // to W − 142dp.
            val right = this@ItemContentView16.measuredWidth - 40.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        // 关闭按钮紧贴开启按钮左侧，与其上下对齐
        tvOff.run {
            var top = tvOn.top
            val bottom = tvOn.bottom
            val right = tvOn.left
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden children keep their laid-out bounds and nothing
     * else shifts when this toggles.
     */
    fun setButtonVisible(visible: Boolean)
    {
        if(visible)
        {
            tvOff.visibility = View.VISIBLE
            tvOn.visibility = View.VISIBLE
            arrow.visibility = View.INVISIBLE
        } else {
            tvOff.visibility = View.INVISIBLE
            tvOn.visibility = View.INVISIBLE
            arrow.visibility = View.VISIBLE
        }
    }

    /**
     * true highlights tvOn, matching the look the lazy initialisers give, while false moves the
     * highlight to tvOff; each call builds new drawables rather than reusing the current ones.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if(selected) {
            tvOn.setTextColor(Color.WHITE)
            tvOff.setTextColor(0xff666666.toInt())
            tvOn.background = RoundRectDrawable(0xff055ffd.toInt(), floatArrayOf(0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f))
            tvOff.background = RoundRectDrawable(Color.LTGRAY, floatArrayOf(26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp))
        }
        else {
            tvOn.setTextColor(0xff666666.toInt())
            tvOff.setTextColor(Color.WHITE)
            tvOn.background = RoundRectDrawable(Color.LTGRAY, floatArrayOf(0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f))
            tvOff.background = RoundRectDrawable(0xff055ffd.toInt(), floatArrayOf(26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp))
        }
    }
}
