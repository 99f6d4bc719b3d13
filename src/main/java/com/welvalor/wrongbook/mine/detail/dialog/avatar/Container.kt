/*
 * Lays out by hand a panel of three text rows (camera, album, cancel) and two grey separators over
 * a white background with rounded top corners. onMeasure fixes the panel height and gives every
 * child a fixed size. onLayout stacks the first three children from the top and the last two from
 * the bottom. dispatchDraw paints the background path before the children.
 */
package com.welvalor.wrongbook.mine.detail.dialog.avatar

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

import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val camera by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f)); setTextColor(Color.BLACK); gravity = Gravity.CENTER; text = "相机" } }
    private val line by lazy { View(context).apply { setBackgroundColor(0xFFEBEBEB.toInt()) } }
    val album by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f)); setTextColor(Color.BLACK); gravity = Gravity.CENTER; text = "从相册选择" } }
    private val line2 by lazy { View(context).apply { setBackgroundColor(0xFFEBEBEB.toInt()) } }
    val cancel by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f)); setTextColor(Color.BLACK); gravity = Gravity.CENTER; text = "取消" } }

    /**
     * The order of these calls sets the child drawing order. Positions come only from onLayout.
     */
    init {
        addView(camera)
        addView(line)
        addView(album)
        addView(line2)
        addView(cancel)
    }

    private val paint by lazy { Paint().apply { isAntiAlias = true; isDither = true; color = Color.WHITE } }

    /**
     * The rect reads measuredWidth and measuredHeight on first access, which happens through path
     * in dispatchDraw after measuring. Later size changes don't update it.
     */
    private val rect by lazy {
        RectF().apply {
            top = 0f
            bottom = measuredHeight.toFloat()
            left = 0f
            right = measuredWidth.toFloat()
        }
    }

    // Only the top corners are rounded
    private val radius = getDp(30f)
    /**
     * The values are x/y radius pairs for the top-left, top-right, bottom-right and bottom-left
     * corners.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    private val path: Path by lazy { Path().apply { addRoundRect(rect, radii, Path.Direction.CW) } }

    /**
     * The child heights add up to the panel height: 102 + 2 + 102 + 10 + 102 = 318. The rows fill
     * the panel exactly.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(318))
        camera.setLayoutParams(measuredWidth, getDp(102))
        line.setLayoutParams(measuredWidth, getDp(2))
        album.setLayoutParams(measuredWidth, getDp(102))
        line2.setLayoutParams(measuredWidth, getDp(10))
        cancel.setLayoutParams(measuredWidth, getDp(102))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = 0 + camera.measuredHeight
        // Camera is as wide as the panel, so left is 0.
        val left = (measuredWidth - camera.measuredWidth) / 2
        val right = left + camera.measuredWidth
        camera.layout(left, 0, right, top)
        val top1 = top + line.measuredHeight
        val left1 = 0 + line.measuredWidth
        line.layout(0, top, left1, top1)
        val top2 = top1 + album.measuredHeight
        val left2 = 0 + album.measuredWidth
        album.layout(0, top1, left2, top2)
        // Cancel and the thick separator are anchored to the bottom
        val top3 = measuredHeight - cancel.measuredHeight
        val left3 = 0 + cancel.measuredWidth
        cancel.layout(0, top3, left3, measuredHeight)
        val top4 = top3 - line2.measuredHeight
        val left4 = 0 + line2.measuredWidth
        line2.layout(0, top4, left4, top3)
    }

    /**
     * The path is drawn first, so the children paint over the white rounded background.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
