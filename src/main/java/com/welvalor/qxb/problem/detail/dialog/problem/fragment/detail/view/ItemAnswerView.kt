/*
 * A custom ViewGroup that shows a fixed "答案" title with a grey description beside it, a centred
 * content text and up to three images (each starts GONE until a caller shows it) on a white
 * rounded card. onMeasure first sets child widths from the view's own width, then measures the
 * children and adds up the heights of the visible pieces. onLayout places the children top-down
 * using those measured sizes, with each image hung below the one before it. dispatchDraw paints
 * the card before the children so they appear on top.
 */
package com.welvalor.qxb.problem.detail.dialog.problem.fragment.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.ImageView2
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemAnswerView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(Color.BLACK)
            setText("答案")
        }
    }
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f).toFloat())
            setTextColor(0xff666666.toInt())
        }
    }
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f).toFloat())
            setTextColor(0xff999999.toInt())
        }
    }
    val picture: ImageView2 by lazy { ImageView2(context).apply { visibility = View.GONE } }
    val picture2: ImageView2 by lazy { ImageView2(context).apply { visibility = View.GONE } }
    val picture3: ImageView2 by lazy { ImageView2(context).apply { visibility = View.GONE } }
    init {
        addView(title)
        addView(des)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Content is the view width less 46 dp per side, and each image is a further 40 dp
        // narrower; e.g. if getDp returned its argument unchanged, a width of 600 gives content
        // 508 and each image 468.
        setLayoutParams(content, width - getDp(46) - getDp(46), WRAP_CONTENT)
        setLayoutParams(picture, width - getDp(46) - getDp(46) - getDp(20 * 2), WRAP_CONTENT)
        setLayoutParams(picture2, width - getDp(46) - getDp(46) - getDp(20 * 2), WRAP_CONTENT)
        setLayoutParams(picture3, width - getDp(46) - getDp(46) - getDp(20 * 2), WRAP_CONTENT)
        // Layout params are set first so this measure pass uses the new widths; measureChildren
        // skips GONE children, which is why the sums below test visibility.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Vertical total is the title, the content and fixed gaps, plus a gap and the height of
        // each visible image.
        var height = getDp(18) + title.measuredHeight + getDp(18) + content.measuredHeight + getDp(30)
        // Only the first image also needs a positive measured height, so a visible but empty first
        // image adds no space.
        if (picture.visibility == View.VISIBLE && picture.measuredHeight > 0) {
            height += (getDp(18) + picture.measuredHeight)
        }
        if (picture2.visibility == View.VISIBLE) {
            height += (getDp(20) + picture2.measuredHeight)
        }
        if (picture3.visibility == View.VISIBLE) {
            height += (getDp(20) + picture3.measuredHeight)
        }
        setMeasuredDimension(width,height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(30)
        title.layout(getDp(23 * 2),top,getDp(23 * 2) + title.measuredWidth, top + title.measuredHeight)

        // Centres des on the title vertically; e.g. a 40-pixel title and a 28-pixel des give an
        // offset of 6.
        val y = title.top + (title.measuredHeight - des.measuredHeight) / 2
        des.layout(title.right + getDp(2 * 2), y,  title.right + getDp(2 * 2) + des.measuredWidth, y + des.measuredHeight)

        top = title.bottom + getDp(18)
        // Centres content horizontally within the measured width.
        var left = (measuredWidth - content.measuredWidth) / 2
        content.layout(left, top,left + content.measuredWidth, top + content.measuredHeight)

        if (picture.visibility == View.VISIBLE) {
            top = content.bottom + getDp(18)
            picture.layout(getDp(23 * 2), top, getDp(23 * 2) + picture.measuredWidth, top + picture.measuredHeight)
        }

        if (picture2.visibility == View.VISIBLE) {
            top = picture.bottom + getDp(20)
            picture2.layout(getDp(23 * 2), top, getDp(23 * 2) + picture2.measuredWidth, top + picture2.measuredHeight)
        }

        if (picture3.visibility == View.VISIBLE) {
            top = picture2.bottom + getDp(20)
            picture3.layout(getDp(23 * 2), top, getDp(23 * 2) + picture3.measuredWidth, top + picture3.measuredHeight)
        }
    }

    private val paint by lazy { Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.WHITE
    } }
    /**
     * One Path is reused across frames and reset before each draw.
     */
    private val path = Path()
    private val radius = getDp(5 * 2f)
    /**
     * Eight values, an x/y pair for each corner, all equal so every corner gets the same rounding.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    // Draws a white rounded card behind the children
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        // The card is inset by getDp(12) on every side of the view.
        path.addRoundRect(getDp(6 * 2f), getDp(6 * 2f), measuredWidth - getDp(6 * 2f), measuredHeight - getDp(6 * 2f), radii, Path.Direction.CW)
        canvas?.drawPath(path, paint)
        // The card is drawn before super.dispatchDraw so the children paint over it.
        super.dispatchDraw(canvas)
    }
}
