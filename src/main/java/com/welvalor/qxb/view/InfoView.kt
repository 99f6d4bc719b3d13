/*
 * Shows a fixed-size card of three text rows (date, source and the knowledge point) over ruled
 * dashed lines, sized 168×200 dp no matter what the parent asks for. The three text views are
 * created lazily and attached in init in that order. onMeasure records the fixed size in
 * selfWidth/selfHeight. It also gives the two multi-line rows an exact width so they wrap inside
 * the card. onLayout then places each row at a fixed top offset, and dispatchDraw paints the
 * dashed lines first so the text is drawn over them. setInfo only swaps the texts, and each row
 * keeps its label prefix.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.print.bean.VipPaper
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * 信息视图
 */
class InfoView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Filled in by onMeasure and read by dispatchDraw for the line length, so the lines have zero
     * length until the first measure pass.
     */
    private var selfWidth = 0
    private var selfHeight = 0

    private val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.getDp(), )
            setTextColor(0xff333333.toInt())
            text = "日期："
        }
    }
    /**
     * Multi-line row. The extra 10 dp of line spacing spreads wrapped lines further apart than the
     * date row.
     */
    private val source by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.getDp(), )
            setTextColor(0xff333333.toInt())
            setLineSpacing(10f.getDp(), 1f)
            text = "来源："
        }
    }
    private val knowledge by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.getDp(), )
            setTextColor(0xff333333.toInt())
            setLineSpacing(10f.getDp(), 1f)
            text = "所属知识点："
        }
    }

    /**
     * Children must be added before the first measure; date, source and knowledge become children
     * 0, 1 and 2.
     */
    init {
        addView(date)
        addView(source)
        addView(knowledge)
    }

    /**
     * Stroke and gaps are both 1 dp, so each line is drawn as alternating 1 dp dots and spaces.
     */
    private val dottedLinePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = 1f.getDp()
            pathEffect = DashPathEffect(floatArrayOf(1f.getDp(), 1f.getDp()), 0f)
            color = 0xff333333.toInt()
        }
    }

    /**
     * The incoming specs are ignored for this view's own size, so wrap_content and match_parent
     * both yield 168×200 dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        selfWidth = 168.getDp()
        selfHeight = 200.getDp()
        setMeasuredDimension(selfWidth, selfHeight)

        // Pinning width to the measured width makes measureChildren give these rows an exact
        // width, so long text wraps instead of widening. Date keeps its default params and stays
        // one wrapped line.
        source.setLayoutParams(width = measuredWidth, height = ViewGroup.LayoutParams.WRAP_CONTENT)
        knowledge.setLayoutParams(width = measuredWidth, height = ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Rows sit at fixed tops of 10, 36 and 88 dp and start at x = 0. Their heights are not checked
     * against each other, so a long source can overlap the knowledge row.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 10.getDp()
        var right = left + date.measuredWidth
        var bottom = top + date.measuredHeight
        date.layout(left, top, right, bottom)

        left = 0
        top = 36.getDp()
        right = left + source.measuredWidth
        bottom = top + source.measuredHeight
        source.layout(left, top, right, bottom)

        left = 0
        top = 88.getDp()
        right = left + knowledge.measuredWidth
        bottom = top + knowledge.measuredHeight
        knowledge.layout(left, top, right, bottom)
    }

    /**
     * Lines land at y = 28, 54, 80, 106, 132, 158 and 184 dp, stepping by 26 dp. The last one
     * still lies inside the 200 dp height.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        var startY = 28f.getDp()
        canvas?.drawLine(0f, startY, selfWidth.toFloat(), startY, dottedLinePaint)

        startY += 26f.getDp()
        canvas?.drawLine(0f, startY, selfWidth.toFloat(), startY, dottedLinePaint)

        startY += 26f.getDp()
        canvas?.drawLine(0f, startY, selfWidth.toFloat(), startY, dottedLinePaint)

        startY += 26f.getDp()
        canvas?.drawLine(0f, startY, selfWidth.toFloat(), startY, dottedLinePaint)

        startY += 26f.getDp()
        canvas?.drawLine(0f, startY, selfWidth.toFloat(), startY, dottedLinePaint)

        startY += 26f.getDp()
        canvas?.drawLine(0f, startY, selfWidth.toFloat(), startY, dottedLinePaint)

        startY += 26f.getDp()
        canvas?.drawLine(0f, startY, selfWidth.toFloat(), startY, dottedLinePaint)

        // Children are drawn after the lines, so the text appears on top of them.
        super.dispatchDraw(canvas)
    }

    /**
     * Each call replaces the whole text of a row with its label prefix plus the value interpolated
     * from content.
     */
    fun setInfo(content: VipPaper.Content) {
        date.text = "日期：${content.date}"
        source.text = "来源：${content.source}"
        knowledge.text = "所属知识点：${content.knowledge}"
    }
}
