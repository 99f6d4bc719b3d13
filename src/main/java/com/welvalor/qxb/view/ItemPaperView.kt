/*
 * Builds a fixed-height card with a header row above a sideways-scrolling list. The header holds
 * an icon, a title label, and a trailing label with an arrow. A transparent click view is laid
 * over the label and arrow to widen their touch area. Measurement pins several child sizes through
 * layout params before measuring, and layout places every child at absolute offsets worked out
 * from the icon's bounds. A white rounded rectangle is painted behind the children each time they
 * are drawn.
 */
package com.welvalor.qxb.view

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
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemPaperView(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {

    private val icon by lazy { RoundRectView2(context) }

    private val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF000000.toInt())
            text = "复习试卷"
        }
    }

    val arrowDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(0xFF296CD6.toInt())
            text = "查看更多"
        }
    }
    private val arrow by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_more)
        }
    }

    /**
     * Exposed with no content of its own, so only its bounds matter: onLayout stretches it over
     * the arrow and arrowDes plus 10dp on every side. Because it is added after them, it sits
     * above them in drawing and touch order.
     */
    val click by lazy { View(context) }

    val recyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(arrowDes)
        addView(arrow)
        addView(click)
        addView(recyclerView)
    }

    /**
     * Height is fixed at 220dp whatever the spec says. setMeasuredDimension comes first because
     * the list's width is read back from measuredWidth. The layout params must be set before
     * measureChildren, which builds each child's spec from them. Children left on the default
     * wrap-content params size themselves within the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(220))
        icon.setLayoutParams(getDp(8), getDp(38))
        arrow.setLayoutParams(getDp(12), getDp(18))
        recyclerView.setLayoutParams(measuredWidth, getDp(104))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The other header children are centred on the icon's vertical span. With the 38dp icon
        // starting at 26dp, an 18dp-tall arrow gets a top of 26 + (38 − 18) / 2 = 36dp.
        val icon_t = getDp(26)
        val icon_b = icon_t + icon.measuredHeight
        val icon_l = getDp(22)
        val icon_r = icon_l + icon.measuredWidth
        icon.layout(icon_l, icon_t, icon_r, icon_b)

        val des_t = icon.top + (icon.measuredHeight - des.measuredHeight) / 2
        val des_b = des_t + des.measuredHeight
        val des_l = icon_r + getDp(10)
        val des_r = des_l + des.measuredWidth
        des.layout(des_l, des_t, des_r, des_b)

        val arrow_t = icon.top + (icon.measuredHeight - arrow.measuredHeight) / 2
        val arrow_b = arrow_t + arrow.measuredHeight
        // The arrow is anchored 24dp from the right edge, and arrowDes is placed 2dp to its left,
        // so both follow the view's width.
        val arrow_r = measuredWidth - getDp(24)
        val arrow_l = arrow_r - arrow.measuredWidth
        arrow.layout(arrow_l, arrow_t, arrow_r, arrow_b)

        val arrowDes_t = icon.top + (icon.measuredHeight - arrowDes.measuredHeight) / 2
        val arrowDes_b = arrowDes_t + arrowDes.measuredHeight
        val arrowDes_r = arrow_l - getDp(2)
        val arrowDes_l = arrowDes_r - arrowDes.measuredWidth
        arrowDes.layout(arrowDes_l, arrowDes_t, arrowDes_r, arrowDes_b)

        // With the 18dp arrow running from 36dp to 54dp, the click area runs from 26dp to 64dp
        // vertically, matching the icon's span.
        val click_t = arrow_t - getDp(10)
        val click_b = arrow_b + getDp(10)
        val click_l = arrowDes_l - getDp(10)
        val click_r = arrow_r + getDp(10)
        click.layout(click_l, click_t, click_r, click_b)

        // The list starts 24dp below the icon (64 + 24 = 88dp) and, at 104dp tall, ends at 192dp
        // inside the 220dp card. It spans the full width from x = 0.
        val recyclerView_t = icon_b + getDp(24)
        val recyclerView_b = recyclerView_t + recyclerView.measuredHeight
        val recyclerView_r = 0 + recyclerView.measuredWidth
        recyclerView.layout(0, recyclerView_t, recyclerView_r, recyclerView_b)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFFFF.toInt()
        }
    }
    /**
     * The path and radii are reused across draws. The eight radii give all four corners the same
     * 10dp x and y radius.
     */
    private val path = Path()
    private val radius = getDp(10f)
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    /**
     * Painting here instead of in onDraw means the background appears even though a ViewGroup
     * without a background skips onDraw. The path is rebuilt from the current measured size on
     * each call, and super then draws the children over it.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        path.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radii, Path.Direction.CW)
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
