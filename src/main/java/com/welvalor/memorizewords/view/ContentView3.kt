/*
 * Builds a payment-method panel in code: a title, two ItemContentView29 rows for Alipay and WeChat
 * Pay, a divider and a confirm label, all on a white card whose top two corners are rounded. Each
 * child is created lazily but is forced into existence by init, and the order of the addView calls
 * also sets the drawing order. onMeasure fixes the panel height and the child sizes. onLayout
 * stacks the upper items downward from the top edge and the confirm label and divider upward from
 * the bottom edge. dispatchDraw paints the card shape before the children.
 */
package com.welvalor.memorizewords.view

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
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ContentView3 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(34f).toFloat())
            setTextColor(Color.BLACK)
            text = "选择支付方式"
        }
    }

    val ali: ItemContentView29 by lazy {
        ItemContentView29(context).apply {
            this.icon.setBackgroundResource(R.drawable.ic_pay_ali)
            this.des.text = "支付宝"
            // The Alipay row starts selected, and nothing in this class changes the selection
            // afterwards.
            this.selector.isSelected = true
        }
    }
    val wx: ItemContentView29 by lazy {
        ItemContentView29(context).apply {
            this.icon.setBackgroundResource(R.drawable.ic_pay_wechat)
            this.des.text = "微信支付"
        }
    }
    private val line: View by lazy { View(context).apply { setBackgroundColor(0xffebebeb.toInt()) } }
    val sure: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f).toFloat())
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        addView(title)
        addView(ali)
        addView(wx)
        addView(line)
        addView(sure)
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = -1
        }
    }
    /**
     * Sized from measuredWidth and measuredHeight when first read, which happens at the first
     * draw, after measurement.
     */
    private val rect: RectF by lazy {
        RectF().apply {
            top = 0f
            bottom = measuredHeight.toFloat()
            left = 0f
            right = measuredWidth.toFloat()//因为宽没有准确数值，暂时不能初始化自身
        }
    }
    private val radius = getDp(30f)
    /**
     * Eight values as x/y pairs running clockwise from top-left: the two top corners are rounded
     * by radius, and the two bottom corners stay square.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    private val path by lazy { Path().apply { addRoundRect(rect, radii, Path.Direction.CW) } }

    //=================Body===============================

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is fixed whatever heightMeasureSpec says, and it must be set before the next
        // lines because sure's width reads measuredWidth.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(460))
        setLayoutParams(line, getDp(696), getDp(2))
        setLayoutParams(sure, measuredWidth, getDp(102))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var ct = getDp(42)
        title.layout(getDp(56), ct, getDp(56) + title.measuredWidth, ct + title.measuredHeight).also { ct += title.measuredHeight }
        ct += getDp(40)
        ali.layout(0, ct, 0 + ali.measuredWidth, ct + ali.measuredHeight).also { ct += ali.measuredHeight }
        ct += getDp(16)
        wx.layout(0, ct, 0 + wx.measuredWidth, ct + wx.measuredHeight)
        var cb = measuredHeight
        // The bottom group is placed upward: with height H and sure 102 tall (in getDp units),
        // sure spans H-102 to H, and the 2-tall line then takes H-104 to H-102.
        sure.layout(0, cb - sure.measuredHeight, 0 + sure.measuredWidth, cb).also { cb = sure.top }
        cb -= line.measuredHeight
        line.layout(getDp(12), cb, getDp(12) + line.measuredWidth, cb + line.measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The card is drawn before super so that the children paint over it.
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
