/*
 * Builds a fixed-height panel of payment choices: a title, two ItemContentView rows, one
 * ItemContentView2 row, then confirm and cancel buttons split by thin gray lines. onMeasure fixes
 * the panel height and the sizes of the lines and buttons before measuring every child. onLayout
 * stacks the title and rows downward from the top, and the buttons and lines upward from the
 * bottom edge. dispatchDraw fills a white shape with rounded top corners behind all children.
 */
package com.welvalor.wrongbook.pay.vip.dialog.select.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.pay.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(34f))
            setTextColor(Color.BLACK)
            text = "选择支付方式"
        }
    }
    val ali by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_pay_ali)
            des.text = "支付宝"
            // Only this row starts selected; nothing in this class changes selection, so switching
            // between rows is left to callers.
            selector.isSelected = true
        }
    }
    val wx by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_pay_wechat)
            des.text = "微信支付"
        }
    }
    val code by lazy {
        ItemContentView2(context).apply {
            des.text = "授权码充值"
        }
    }
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFEBEBEB.toInt())
        }
    }
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }
    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFEBEBEB.toInt())
        }
    }
    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    init {
        addView(title)
        addView(ali)
        addView(wx)
        addView(code)
        addView(line)
        addView(sure)
        addView(line2)
        addView(cancel)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec (its size under AT_MOST or EXACTLY); height is always
        // getDp(654), whatever the spec allows.
        setMeasuredDimension(
                getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDp(654)
        )
        line.setLayoutParams(getDp(696), getDp(2))
        // Reads measuredWidth, so it must come after setMeasuredDimension above; both buttons span
        // the full panel width.
        sure.setLayoutParams(measuredWidth, getDp(102))
        line2.setLayoutParams(getDp(696), getDp(2))
        cancel.setLayoutParams(measuredWidth, getDp(102))
        // measureChildren reads each child's LayoutParams, so the fixed sizes above must be set
        // first; the title and rows keep default wrap-content params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.let {
            val t = getDp(42)
            val b = t + it.measuredHeight
            val l = getDp(56)
            val r = l + it.measuredWidth
            it.layout(l, t, r, b)
        }
        // Rows sit at x = 0 and, measured against the panel's width spec, span its full width;
        // each row's top comes from the previous row's bottom, so this order matters.
        ali.let {
            val t = title.bottom + getDp(40)
            val b = t + it.measuredHeight
            val r = 0 + it.measuredWidth
            it.layout(0, t, r, b)
        }
        wx.let {
            val t = ali.bottom + getDp(16)
            val b = t + it.measuredHeight
            val r = 0 + it.measuredWidth
            it.layout(0, t, r, b)
        }
        code.let {
            val t = wx.bottom + getDp(16)
            val b = t + it.measuredHeight
            val r = 0 + it.measuredWidth
            it.layout(0, t, r, b)
        }
        // The bottom group is built upward: cancel, then line2 above cancel.top, sure above
        // line2.top, and line above sure.top. Reordering would read a top not yet set. For
        // example, a 654-tall panel with a 102-tall cancel puts cancel at 552–654, and line2 ends
        // at 552.
        cancel.let {
            val b = measuredHeight
            val t = b - it.measuredHeight
            val r = 0 + it.measuredWidth
            it.layout(0, t, r, b)
        }
        line2.let {
            val b = cancel.top
            val t = b - it.measuredHeight
            val l = getDp(12)
            val r = l + it.measuredWidth
            it.layout(l, t, r, b)
        }
        sure.let {
            val b = line2.top
            val t = b - it.measuredHeight
            val r = 0 + it.measuredWidth
            it.layout(0, t, r, b)
        }
        line.let {
            val b = sure.top
            val t = b - it.measuredHeight
            val l = getDp(12)
            val r = l + it.measuredWidth
            it.layout(l, t, r, b)
        }
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }
    /**
     * Built lazily on the first draw, so it keeps the size measured at that moment and is not
     * recomputed afterwards.
     */
    private val rect by lazy {
        RectF().apply {
            top = 0f
            bottom = measuredHeight.toFloat()
            left = 0f
            right = measuredWidth.toFloat()
        }
    }
    private val radius = getDp(30f)

    // Only the top corners are rounded
    private val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)

    /**
     * Also built once, from rect and radii, so it shares rect's fixed size.
     */
    private val path by lazy {
        Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Drawing the background before super.dispatchDraw lets the children paint over it.
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
