package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.welvalor.qxb.print.bean.VipPaper
import com.evrorel.display.extension.getDp

/**
 * 错误原因: the title, the eight reasons in two columns with a box each (filled when the problem
 * carries that reason) and the other reason on the last row. Rows are rowHeight apart.
 */
open class ReasonSingleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    protected open val rowHeight = 26f.getDp()

    private val names = arrayOf("概念模糊", "审题不清", "理解错误", "思路错误", "运算错误", "粗心大意", "用词语法", "拼写书写")
    private var reason = BooleanArray(names.size)
    private var otherReason = ""

    private val textPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            isDither = true
            textSize = 12f.getDp()
            color = 0xFF333333.toInt()
        }
    }

    private val boxPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 1f.getDp()
            color = 0xFF333333.toInt()
        }
    }

    /**
     * 168dp wide like InfoView; the title, four rows of reasons and the other reason make six rows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(168.getDp(), (rowHeight * 6).toInt())
    }

    fun setInfo(content: VipPaper.Content) {
        reason = content.reason
        otherReason = content.otherReason.trim()
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        val box = 10f.getDp()
        val column = measuredWidth / 2f
        // Text sits on the middle of each row.
        val offset = rowHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("错误原因：", 0f, offset, textPaint)
        names.forEachIndexed { index, name ->
            val left = column * (index % 2)
            val top = rowHeight * (1 + index / 2)
            val boxTop = top + (rowHeight - box) / 2
            boxPaint.style = if (reason.getOrElse(index) { false }) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawRect(left, boxTop, left + box, boxTop + box, boxPaint)
            canvas.drawText(name, left + box + 4f.getDp(), top + offset, textPaint)
        }
        val other = TextUtils.ellipsize("其他：$otherReason", textPaint, measuredWidth.toFloat(), TextUtils.TruncateAt.END)
        canvas.drawText(other, 0, other.length, 0f, rowHeight * 5 + offset, textPaint)
    }
}
