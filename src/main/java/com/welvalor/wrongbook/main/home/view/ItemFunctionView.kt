/*
 * Builds a white rounded card with four text buttons, each a label with an icon at its end, laid
 * out two per row. The children are created lazily and added once in init. onMeasure gives each
 * child 344dp by 94dp and sizes the card to one row (94dp) in reviewMode, or to two rows (188dp)
 * otherwise. onLayout then places the children from their measured sizes, and dispatchDraw paints
 * the background and dividers under them. reviewMode is read again on each pass, so the same four
 * children stay attached and only the second row comes and goes.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.model.reviewModeHuawei
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemFunctionView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The label depends on reviewModeHuawei as it is when this lazy is first touched, which is in
     * init, so a later change does not relabel it; select and weaknesses work the same way.
     */
    val paper by lazy {
        AppCompatTextView(context).apply {
            text = if (reviewModeHuawei) "查看试卷" else "复习试卷"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp.toFloat())
            setTextColor(0xFF333333.toInt())
            setPadding(46.dp, 0, 40.dp, 0)
            // setCompoundDrawables draws a drawable at its own bounds, so the 52dp by 56dp bounds
            // must be set first. The icon goes in the end slot, after the text, and a null lookup
            // leaves the item with text only.
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_paper, null)?.let { drawable ->
                drawable.setBounds(0, 0, 52.dp, 56.dp)
                setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    val select by lazy {
        AppCompatTextView(context).apply {
            text = if (reviewModeHuawei) "智能组卷" else "选题组卷"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp.toFloat())
            setTextColor(0xFF333333.toInt())
            setPadding(46.dp, 0, 40.dp, 0)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_select, null)?.let { drawable ->
                drawable.setBounds(0, 0, 52.dp, 56.dp)
                setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    val weaknesses by lazy {
        AppCompatTextView(context).apply {
            text = if (reviewModeHuawei) "题目推荐" else "找弱项"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp.toFloat())
            setTextColor(0xFF333333.toInt())
            setPadding(46.dp, 0, 40.dp, 0)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_weaknesses, null)?.let { drawable ->
                drawable.setBounds(0, 0, 52.dp, 56.dp)
                setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    val learning by lazy {
        AppCompatTextView(context).apply {
            text = "针对学"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp.toFloat())
            setTextColor(0xFF333333.toInt())
            setPadding(46.dp, 0, 40.dp, 0)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_learning, null)?.let { drawable ->
                drawable.setBounds(0, 0, 52.dp, 56.dp)
                setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    init {
        addView(paper)
        addView(select)
        addView(weaknesses)
        addView(learning)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In review mode only the first row is shown
        if (reviewMode) {
            // Height is one 94dp row here and two below, matching the fixed item height.
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 94.dp)
        } else {
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 188.dp)
        }
        paper.setLayoutParams(344.dp, 94.dp)
        select.setLayoutParams(344.dp, 94.dp)
        weaknesses.setLayoutParams(344.dp, 94.dp)
        learning.setLayoutParams(344.dp, 94.dp)
        // Child sizes come from the layout params assigned just above, so those must be set before
        // this call; all four are measured even when the second row is not placed.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // firstRow and secondRow hold vertical and horizontal edges in turn. Traced with 344dp by
        // 94dp items: paper spans x 0–344dp and y 0–94dp, and select spans x 344–688dp on the same
        // row. Outside review mode, weaknesses and learning repeat those x ranges at y 94–188dp.
        var heightOffset = 0
        var firstRow = heightOffset + paper.measuredHeight
        var secondRow = heightOffset + paper.measuredWidth
        paper.layout(0, heightOffset, secondRow, firstRow)
        var height = firstRow
        firstRow = secondRow
        secondRow = firstRow + select.measuredWidth
        select.layout(firstRow, heightOffset, secondRow, height)
        if (reviewMode.not()) {
            heightOffset = paper.bottom
            height = heightOffset + weaknesses.measuredHeight
            firstRow = paper.left
            secondRow = firstRow + weaknesses.measuredWidth
            weaknesses.layout(firstRow, heightOffset, secondRow, height)
            firstRow = learning.measuredWidth + secondRow
            learning.layout(secondRow, heightOffset, firstRow, height)
        }
    }

    /**
     * radius, radii and path are declared after init, but they are read only in dispatchDraw, once
     * construction has finished.
     */
    private val radius = 10F.dp

    /**
     * Each corner takes an x and a y radius, so eight equal values round all four corners by 10dp.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    private val path = Path()

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * The background and dividers are drawn before super.dispatchDraw so the children paint on
     * top. The path is rebuilt each time from the current measured size.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        path.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radii, Path.Direction.CW)
        paint.color = Color.WHITE
        canvas?.drawPath(path, paint)

        // Divider lines between the items
        paint.color = 0xFFEEEEEE.toInt()
        // The vertical divider is bounded by 1dp either side of the centre line and inset 6dp top
        // and bottom. Outside review mode, a horizontal one at mid-height, inset 16dp from each
        // side, is added between the rows.
        if (reviewMode) {
            canvas?.drawRect(measuredWidth / 2f + 1F.dp, 6F.dp, measuredWidth / 2f - 1F.dp, measuredHeight - 6F.dp, paint)
        } else {
            canvas?.drawRect(16F.dp, measuredHeight / 2f + 1F.dp, measuredWidth - 16F.dp, measuredHeight / 2f - 1F.dp, paint)
            canvas?.drawRect(measuredWidth / 2f + 1F.dp, 6F.dp, measuredWidth / 2f - 1F.dp, measuredHeight - 6F.dp, paint)
        }
        super.dispatchDraw(canvas)
    }
}
