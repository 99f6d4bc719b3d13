/*
 * Draws a choice sheet with camera, album and cancel rows as full-width text rows, separated by
 * grey dividers, over a white background whose top corners are rounded. Its height is fixed while
 * its width follows the parent. onMeasure gives each child an exact size from that width, and
 * onLayout stacks the children top to bottom, with cancel pinned to the bottom and the thick
 * divider placed from cancel's position. The background is painted in dispatchDraw before the
 * children, so the rows draw over it. camera, album and cancel are public, so clicks can be
 * attached from outside.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class AvatarDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val camera by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(0xff000000.toInt())
            gravity = Gravity.CENTER
            this.text = "相机"
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xffebebeb.toInt())
        }
    }

    val album by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(0xff000000.toInt())
            gravity = Gravity.CENTER
            this.text = "从相册选择"
        }
    }

    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xffebebeb.toInt())
        }
    }

    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(0xff000000.toInt())
            gravity = Gravity.CENTER
            this.text = "取消"
        }
    }

    init {
        addView(camera)
        addView(line)
        addView(album)
        addView(line2)
        addView(cancel)
    }

    /**
     * This is the sheet's white fill. The container sets no background of its own, so this path is
     * the only fill behind the rows.
     */
    private val paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.isDither = true
            it.color = 0xffffffff.toInt()
        }
    }
    /**
     * The rect is built on first use, which is the first draw after measurement, so it keeps the
     * size measured at that moment. It is not recomputed afterwards.
     */
    private val rect by lazy {
        RectF().also {
            it.top = 0F
            it.bottom = measuredHeight.toFloat()
            it.left = 0F
            it.right = measuredWidth.toFloat()
        }
    }
    private val radius = 30F.dp
    // only the top corners are rounded
    private val radii = floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
    /**
     * Like rect, the path is created once from rect and radii on first draw.
     */
    private val path by lazy {
        Path().also {
            it.addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is fixed at 318dp, exactly the sum of the rows: 102 + 2 + 102 + 10 + 102. The
        // measured size is set before the params below because they read measuredWidth.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 318.dp)
        camera.setLayoutParams(measuredWidth, 102.dp)
        line.setLayoutParams(measuredWidth, 2.dp)
        album.setLayoutParams(measuredWidth, 102.dp)
        line2.setLayoutParams(measuredWidth, 10.dp)
        cancel.setLayoutParams(measuredWidth, 102.dp)
        // Every child now has exact pixel params, so each is measured to exactly that size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // camera is as wide as the container, so this centering offset works out to 0.
        camera.layout(
            (measuredWidth - camera.measuredWidth) / 2,
            0,
            (measuredWidth - camera.measuredWidth) / 2 + camera.measuredWidth,
            0 + camera.measuredHeight
        )
        line.layout(
            0,
            0 + camera.measuredHeight,
            0 + line.measuredWidth,
            0 + camera.measuredHeight + line.measuredHeight
        )
        album.layout(
            0,
            0 + camera.measuredHeight + line.measuredHeight,
            0 + album.measuredWidth,
            0 + camera.measuredHeight + line.measuredHeight + album.measuredHeight
        )
        // cancel must be laid out before line2, because line2's position is read from cancel.top.
        cancel.layout(
            0,
            0 + measuredHeight - cancel.measuredHeight,
            0 + cancel.measuredWidth,
            0 + measuredHeight
        )
        // At density 1, line2's top is 318 - 102 - 10 = 206, which equals album's bottom of 102 +
        // 2 + 102, so the stacked rows leave no gap.
        line2.layout(
            0,
            0 + cancel.top - line2.measuredHeight,
            0 + line2.measuredWidth,
            0 + cancel.top
        )
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The background is drawn before super.dispatchDraw so the children paint over it. canvas
        // is nullable in this signature, and the drawPath call is skipped on null.
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }

}
