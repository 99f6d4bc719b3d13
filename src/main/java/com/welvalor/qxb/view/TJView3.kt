/*
 * Draws a statistics card: a title, a white rounded panel, a picture strip on the panel, three
 * bold numbers with grey labels above them, and a blue button below. The constructor adds every
 * child once. onMeasure fixes the sizes of three of them and measures all of them. onLayout places
 * the children in a fixed order, because later positions read the bounds of views placed earlier:
 * the panel first, then the strip, then the numbers, then the labels. setInfo replaces the title
 * and the three numbers and returns the card, so calls can be chained.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class TJView3(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Left public so callers can reach it; its text is normally set through setInfo.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
        }
    }

    private val backgroundView by lazy {
        View(context).apply {
            background = RoundRectDrawable(Color.WHITE, 10f.getDp())
        }
    }
    val bgsjtj by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_main_recommend_sjtj)
        }
    }
    /**
     * zt, ys and zq all start as "0" until setInfo supplies real values.
     */
    val zt by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.getDp())
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "0"
        }
    }
    private val ztDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(0xff999999.toInt())
            text = "今日做题"
        }
    }
    val ys by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.getDp())
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "0"
        }
    }
    private val ysDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(0xff999999.toInt())
            text = "今日用时(分钟)"
        }
    }
    val zq by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.getDp())
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "0"
        }
    }
    private val zqDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(0xff999999.toInt())
            text = "正确率"
        }
    }
    val button by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp())
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            backgroundPaint.color = 0xff0360fd.toInt()
            backgroundBorderPaint.color = 0xff0360fd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.getDp()
            setBorder(1f.getDp())
            setRadii(10f.getDp())
            gravity = Gravity.CENTER
            text = "题目解析"
        }
    }

    /**
     * Children draw in the order they are added, so the panel is added before the strip, numbers
     * and button and stays behind them.
     */
    init {
        addView(title)
        addView(backgroundView)
        addView(bgsjtj)
        addView(zt)
        addView(ys)
        addView(zq)
        addView(ztDes)
        addView(ysDes)
        addView(zqDes)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizes are reassigned on every measure pass so that measureChildren below sees them; the
        // strip keeps its image's natural height at a fixed width.
        backgroundView.setLayoutParams(650.getDp(), 326.getDp())
        bgsjtj.setLayoutParams(610.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(566.getDp(), 88.getDp())

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is the panel height plus the 68 offset used in onLayout, so the panel ends
        // flush with the card's bottom edge, for example 326 + 68 = 394 in getDp units.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            backgroundView.measuredHeight + 68.getDp()
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        backgroundView.run {
            val top = 68.getDp()
            val bottom = top + measuredHeight
            // Centres horizontally: on a 750 px wide card with a 650 px panel, left = (750 - 650)
            // / 2 = 50.
            val left = (this@TJView3.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        title.run {
            val top = 26.getDp()
            val bottom = top + measuredHeight
            val left = 38.getDp()
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        bgsjtj.run {
            // Positioned from backgroundView.top, so the panel must already be laid out above this
            // point.
            val top = backgroundView.top + 22.getDp()
            val bottom = top + measuredHeight
            val left = (this@TJView3.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        button.run {
            // With an 88-unit button, 220 + 88 = 308, which leaves 18 units before the panel's
            // 326-unit bottom.
            val top = backgroundView.top + 220.getDp()
            val bottom = top + measuredHeight
            val left = (this@TJView3.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        zt.run {
            // The bottom sits 28 units above the strip's bottom, and the text is centred on a
            // point 96 units in from the strip's left edge.
            val bottom = bgsjtj.bottom - 28.getDp()
            val top = bottom - measuredHeight
            val left = bgsjtj.left + 96.getDp() - this.measuredWidth / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        ys.run {
            val bottom = bgsjtj.bottom - 28.getDp()
            // Uses zt's height rather than its own, so all three numbers share one top edge even
            // if their measured heights differ.
            val top = bottom - zt.measuredHeight
            val left = (this@TJView3.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        zq.run {
            val bottom = bgsjtj.bottom - 28.getDp()
            val top = bottom - zt.measuredHeight
            // Mirrors zt: centred 96 units in from the strip's right edge.
            val left = bgsjtj.right - 96.getDp() - this.measuredWidth / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        ztDes.run {
            // Reads zt.top, so zt must be laid out first; the label sits 18 units above the number
            // row and is centred over zt.
            val bottom = zt.top - 18.getDp()
            val top = bottom - measuredHeight
            val left = zt.left + (zt.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        ysDes.run {
            val bottom = zt.top - 18.getDp()
            // All three labels take their bottom from zt.top and their height from ztDes, so they
            // form a single row.
            val top = bottom - ztDes.measuredHeight
            val left = ys.left + (ys.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        zqDes.run {
            val bottom = zt.top - 18.getDp()
            val top = bottom - ztDes.measuredHeight
            val left = zq.left + (zq.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
    }

    /**
     * Only sets text; the new values take effect on the next measure and layout pass that the text
     * views trigger.
     */
    fun setInfo(name: String, t: String, s: String, l: String) = this.apply {
        title.text = name
        zt.text = t
        ys.text = s
        zq.text = l
    }

}
