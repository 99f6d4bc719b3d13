/*
 * Builds a card that stacks a title with a description beside it, up to three image rows each with
 * a delete button, and a re-shoot button, all drawn over a white rounded background. init adds
 * every lazy child once. onMeasure sizes the children from the parent width and adds the visible
 * rows into the height. onLayout then places the children top to bottom with the same gaps, so the
 * two methods must be changed together.
 */
package com.welvalor.wrongbook.camera.title.fragment.source.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.view.ImageView2
import com.welvalor.wrongbook.core.view.RotateView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "题干"
        }
    }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(-0x99999a)
        }
    }
    val content by lazy { ImageView2(context) }
    val delete by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_delete)
        }
    }

    /**
     * The second and third rows start GONE. Measuring and layout include a row only when its
     * content2 or content3 view is VISIBLE, so code that shows a row must make its image view
     * visible.
     */
    val rotate2 by lazy {
        RotateView(context).apply {
            visibility = View.GONE
        }
    }
    val content2 by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }
    val delete2 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_delete)
            visibility = View.GONE
        }
    }
    val rotate3 by lazy {
        RotateView(context).apply {
            visibility = View.GONE
        }
    }
    val content3 by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }
    val delete3 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_delete)
            visibility = View.GONE
        }
    }
    val capture by lazy { com.welvalor.wrongbook.core.view.ImageView(context).apply { setImageResource(R.mipmap.ic_core_rephotograph) } }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }
    /**
     * This path is reused by dispatchDraw, which resets it on every draw.
     */
    private val path = Path()
    private val radius = 10f.dp
    /**
     * The array holds eight values, an x and a y radius for each of the four corners, and all of
     * them are 10dp.
     */
    private val radii = floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
    )

    /**
     * The order of addView sets the drawing order. Touching each lazy property here creates every
     * child when the view is constructed.
     */
    init {
        addView(title)
        addView(des)
        addView(content)
        addView(delete)
        addView(rotate2)
        addView(content2)
        addView(delete2)
        addView(rotate3)
        addView(content3)
        addView(delete3)
        addView(capture)
    }

    /**
     * 46dp 外间距
     * 10dp 内圆角
     * 30dp 题干上边距
     * 46dp 删除按钮尺寸
     * 376dp 重拍按钮
     */

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width follows the parent's spec. The height spec is only passed on to the children,
        // and the height set below is computed from the content.
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Each image gets the width minus the 46dp left margin, the 46dp delete button and 40dp.
        // For example, a 400dp-wide view gives 268dp images, and the delete button then ends 20dp
        // from the right edge.
        content.setLayoutParams(w - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        delete.setLayoutParams(46.dp, 46.dp)
        content2.setLayoutParams(w - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        delete2.setLayoutParams(46.dp, 46.dp)
        content3.setLayoutParams(w - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        delete3.setLayoutParams(46.dp, 46.dp)

        capture.setLayoutParams(376.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout params must be set before this call so the children are measured with the
        // sizes above. measureChildren skips GONE children.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The base height is a 30dp top gap, the title, an 18dp gap, the first image, a 20dp gap,
        // the re-shoot button and a 30dp bottom gap.
        var h =
            30.dp + title.measuredHeight + 18.dp + content.measuredHeight + 20.dp + capture.measuredHeight + 30.dp

        if (content2.visibility == View.VISIBLE) {
            // Each extra row adds a 20dp gap, its rotate control, another 20dp gap and its image,
            // which matches the offsets used in onLayout.
            h += 20.dp + rotate2.measuredHeight + 20.dp + content2.measuredHeight
        }
        if (content3.visibility == View.VISIBLE) {
            h += 20.dp + rotate3.measuredHeight + 20.dp + content3.measuredHeight
        }
        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 30.dp
        var bottom = top + title.measuredHeight
        var left = 46.dp
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // des is centred vertically on title. A 40px title and a 28px des put des 6px below the
        // title's top, placed 4dp to its right.
        top = title.top + (title.measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = right + 4.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        top = title.bottom + 18.dp
        bottom = top + content.measuredHeight
        left = 46.dp
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        // The delete button is centred vertically on its image and sits 20dp to the image's right,
        // and rows two and three repeat this.
        top = content.top + (content.measuredHeight - delete.measuredHeight) / 2
        bottom = top + delete.measuredHeight
        left = content.right + 20.dp
        right = left + delete.measuredWidth
        delete.layout(left, top, right, bottom)

        if (content2.visibility == View.VISIBLE) {
            top = content.bottom + 20.dp
            bottom = top + rotate2.measuredHeight
            // The rotate control is aligned to the card's right edge.
            left = measuredWidth - rotate2.measuredWidth
            right = measuredWidth
            rotate2.layout(left, top, right, bottom)

            top = rotate2.bottom + 20.dp
            bottom = top + content2.measuredHeight
            left = 46.dp
            right = left + content2.measuredWidth
            content2.layout(left, top, right, bottom)

            top = content2.top + (content2.measuredHeight - delete2.measuredHeight) / 2
            bottom = top + delete2.measuredHeight
            left = content2.right + 20.dp
            right = left + delete2.measuredWidth
            delete2.layout(left, top, right, bottom)
        }
        if (content3.visibility == View.VISIBLE) {
            // The third row is stacked under content2's bottom, so it expects the second row to be
            // laid out above it.
            top = content2.bottom + 20.dp
            bottom = top + rotate3.measuredHeight
            left = measuredWidth - rotate3.measuredWidth
            right = measuredWidth
            rotate3.layout(left, top, right, bottom)

            top = rotate3.bottom + 20.dp
            bottom = top + content3.measuredHeight
            left = 46.dp
            right = left + content3.measuredWidth
            content3.layout(left, top, right, bottom)

            top = content3.top + (content3.measuredHeight - delete3.measuredHeight) / 2
            bottom = top + delete3.measuredHeight
            left = content3.right + 20.dp
            right = left + delete3.measuredWidth
            delete3.layout(left, top, right, bottom)
        }


        // The re-shoot button goes 20dp below the lowest visible image and is centred
        // horizontally. With its 376dp width in a 400dp view, its left edge falls at 12dp.
        top = content.bottom + 20.dp
        if (content2.visibility == View.VISIBLE) {
            top = content2.bottom + 20.dp
        }
        if (content3.visibility == View.VISIBLE) {
            top = content3.bottom + 20.dp
        }
        bottom = top + capture.measuredHeight
        left = (measuredWidth - capture.measuredWidth) / 2
        right = left + capture.measuredWidth
        capture.layout(left, top, right, bottom)
    }


    override fun dispatchDraw(canvas: Canvas?) {
        // Resetting first keeps the path to one rectangle instead of adding another on every draw.
        path.reset()
        // This draws a white card inset 12dp from each edge with 10dp corners.
        path.addRoundRect(
            12f.dp,
            12f.dp,
            measuredWidth - 12f.dp,
            measuredHeight - 12f.dp,
            radii,
            Path.Direction.CW
        )
        canvas?.drawPath(path, paint)
        // The children are drawn after the background so they appear on top of it.
        super.dispatchDraw(canvas)
    }


}
