/*
 * Draws the 88.dp white row with icon, label and trailing arrow, plus a right-aligned content text
 * and a bottom divider. init adds the four children, which forces their lazy creation. onMeasure
 * fixes the row height and the icon and arrow sizes. onLayout places the arrow before the content
 * text, because the content's right edge is computed from the arrow's left edge. dispatchDraw
 * paints the divider after the children.
 */
package com.welvalor.wrongbook.main.mine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView3(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon: View by lazy { View(context) }
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff010101.toInt())
        }
    }
    /**
     * The content text is given a smaller text size and its own colour. Callers set its text.
     */
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff296cd6.toInt())
        }
    }
    private val arrow: View by lazy { View(context).apply { setBackgroundResource(R.mipmap.ic_main_mine_arrow) } }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
        addView(content)
        addView(arrow)
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xfff3f3f3.toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 88.dp. The width follows the parent's measure spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 88.dp)
        icon.setLayoutParams(34.dp, 34.dp)
        arrow.setLayoutParams(16.dp, 28.dp)
        // This must follow the setLayoutParams calls so the icon and arrow are measured at
        // 34×34.dp and 16×28.dp. Both text views are measured against the parent's specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = 46.dp
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        // The label starts 32.dp after the icon's right edge, at 112.dp. Its width is whatever
        // measurement gave it, and nothing here clips it against the content text.
        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = icon.right + 32.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        // The arrow must be laid out before the content text. Until arrow.layout runs, arrow.left
        // is not yet set for this pass, and contentRight would be wrong.
        val arrowTop = (measuredHeight - arrow.measuredHeight) / 2 + 1.dp
        val arrowBottom = arrowTop + arrow.measuredHeight
        val arrowRight = measuredWidth - 40.dp
        val arrowLeft = arrowRight - arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)

        // Content text sits right-aligned just before the arrow
        val contentTop = (measuredHeight - content.measuredHeight) / 2
        val contentBottom = contentTop + content.measuredHeight
        // The content's right edge is arrow.left minus 22.dp. Its left edge is that minus its
        // measured width, so a wider text grows leftward toward the label.
        val contentRight = arrow.left - 22.dp
        val contentLeft = contentRight - content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        val bottom = measuredHeight.toFloat()
        // This draws a 1.dp strip along the bottom, from 46.dp to 38.dp short of the right edge.
        // Because super.dispatchDraw runs first, the strip sits above the children. A null canvas
        // skips it.
        canvas?.drawRect(46f.dp, bottom - 1f.dp, measuredWidth - 38f.dp, bottom, paint)
    }
}
