/*
 * Draws a white rounded card with a header row and a horizontal list below it. The header holds an
 * icon, a title, a "more" label and an arrow. The card's width follows the parent, while its
 * height is fixed at getDp(220). onMeasure gives the icon, arrow and list fixed sizes before
 * measuring the children. onLayout then places each header child vertically centred on the icon,
 * and dispatchDraw paints the rounded background before the children draw over it. Callers reach
 * the exposed arrowDes, click and content to attach listeners or an adapter.
 */
package com.welvalor.wrongbook.main.book.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemPaperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    private val icon by lazy {
        RoundRectView(context)
    }
    private val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(0xFF000000.toInt())
            text = "复习试卷"
        }
    }
    val arrowDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20F))
            setTextColor(0xFF296CD6.toInt())
            text = "查看更多"
        }
    }
    private val arrow by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_main_home_more)
        }
    }
    /**
     * Empty view with no content of its own; onLayout stretches it over arrowDes and arrow with 10
     * extra on each side, so a listener set on it gets a wider touch area than the label and arrow
     * alone.
     */
    val click by lazy {
        View(context)
    }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Children draw in the order they are added, and touch is checked from the last added first,
     * so click sits above the arrow and label it overlaps.
     */
    init {
        addView(icon)
        addView(des)
        addView(arrowDes)
        addView(arrow)
        addView(click)
        addView(content)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFFFF.toInt()
        }
    }
    private val path: Path = Path()
    private val radius = getDp(10F)
    /**
     * Holds an x and y radius for each of the four corners, all equal, so every corner rounds by
     * the same getDp(10).
     */
    private val radii = floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius
    )

    /**
     * The height ignores heightMeasureSpec, so a parent asking for less or more still gets
     * getDp(220).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(220)
        )
        icon.setLayoutParams(getDp(8), getDp(38))
        arrow.setLayoutParams(getDp(12), getDp(18))
        // This reads measuredWidth, so it must come after setMeasuredDimension or it would see the
        // previous pass's width.
        content.setLayoutParams(measuredWidth, getDp(104))
        // des, arrowDes and click keep the default wrap-content params from addView; click
        // measures to nothing, but onLayout sets its bounds directly.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val iconT = getDp(26)
        val iconB = icon.measuredHeight + iconT
        val iconL = getDp(22)
        val iconR = icon.measuredWidth + iconL
        icon.layout(iconL, iconT, iconR, iconB)

        // Centres des on the icon with integer division. For example, an icon 38 tall at top 26
        // and text 20 tall gives 26 + 9 = 35.
        val desT = icon.top + (icon.measuredHeight - des.measuredHeight) / 2
        val desB = des.measuredHeight + desT
        val desL = icon.right + getDp(10)
        val desR = des.measuredWidth + desL
        des.layout(desL, desT, desR, desB)

        val arrowT = icon.top + (icon.measuredHeight - arrow.measuredHeight) / 2
        val arrowB = arrow.measuredHeight + arrowT
        // The arrow is anchored 24 from the right edge, and arrowDes is placed 2 to the left of
        // it.
        val arrowR = measuredWidth - getDp(24)
        val arrowL = arrowR - arrow.measuredWidth
        arrow.layout(arrowL, arrowT, arrowR, arrowB)

        val arrowDesT = icon.top + (icon.measuredHeight - arrowDes.measuredHeight) / 2
        val arrowDesB = arrowDes.measuredHeight + arrowDesT
        val arrowDesR = arrowL - getDp(2)
        val arrowDesL = arrowDesR - arrowDes.measuredWidth
        arrowDes.layout(arrowDesL, arrowDesT, arrowDesR, arrowDesB)

        val arrowT1 = arrow.top - getDp(10)
        val arrowB1 = arrow.bottom + getDp(10)
        val arrowL1 = arrowDes.left - getDp(10)
        val arrowR1 = arrow.right + getDp(10)
        click.layout(arrowL1, arrowT1, arrowR1, arrowB1)

        // The list starts 24 below the icon at x 0 and spans the full width. With the icon at 26
        // to 64, it runs from 88 to 192, inside the 220 height.
        val contentT = icon.bottom + getDp(24)
        val contentB = content.measuredHeight + contentT
        val contentL = 0
        val contentR = content.measuredWidth + contentL
        content.layout(contentL, contentT, contentR, contentB)
    }

    /**
     * The path is rebuilt on every draw so a size change is picked up. The background is drawn
     * before super so children appear on top, and a null canvas draws nothing.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        path.addRoundRect(
            0F,
            0F,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            radii,
            Path.Direction.CW
        )
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
