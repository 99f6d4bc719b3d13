/*
 * Builds a fixed-size card with a picture, two text lines beside it, an image in the top-right
 * corner, and a row of three labeled counts split by two thin dividers. Every child is created and
 * added at construction. onMeasure then gives the group a fixed 652 by 354 size in dp units, and
 * onLayout places each child by hand from the measured sizes of children placed before it. The
 * nested BackgroundView paints the white rounded panel that the other children sit on. Callers
 * fill in the public views' text and images, while the labels and colors are set here.
 */
package com.welvalor.memorizewords.view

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
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemInfoView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Kept private because only this class uses it. It is added first, so it is drawn beneath
     * every other child.
     */
    private val backgroundView: BackgroundView by lazy { BackgroundView(context) }
    val picture: AppCompatImageView by lazy { AppCompatImageView(context) }
    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            paint.isFakeBoldText = true
        }
    }
    val book: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF999999.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
        }
    }
    val xz: AppCompatImageView by lazy { AppCompatImageView(context) }
    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE3E3E3.toInt())
        }
    }
    private val line2: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE3E3E3.toInt())
        }
    }
    val zqName: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF999999.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            text = "正确(个)"
        }
    }
    val cwName: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF999999.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            text = "错误(个)"
        }
    }
    val zqlName: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF999999.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            text = "正确率"
        }
    }
    val zqCount: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF1A7BFF.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
        }
    }
    val cwCount: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFFFF0000.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
        }
    }
    val zqlCount: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF19CCB5.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
        }
    }

    /**
     * Adding each lazy view here forces it to be created at construction, so the lazy delegates do
     * not delay creation past the constructor. Child order is drawing order: xz is added after
     * name and book, so where they overlap it draws on top.
     */
    init {
        addView(backgroundView)
        addView(picture)
        addView(name)
        addView(book)
        addView(xz)
        addView(line)
        addView(line2)
        addView(zqName)
        addView(zqCount)
        addView(cwName)
        addView(cwCount)
        addView(zqlName)
        addView(zqlCount)
    }

    /**
     * The incoming specs are ignored for the group's own size, which is always 652 by 354. Fixed
     * sizes are given to the picture, xz and both dividers before measureChildren reads each
     * child's params. The text views keep the default wrap-content params from addView and size to
     * their text.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        picture.setLayoutParams(88.dp, 88.dp)
        xz.setLayoutParams(162.dp, 162.dp)
        line.setLayoutParams(2.dp, 88.dp)
        line2.setLayoutParams(2.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(652.dp, 354.dp)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // These locals shadow the left and top parameters, so every position is relative to this
        // view's own origin, not its place in the parent.
        var left = 0
        // The background is 314 tall and starts 40 down, so it ends exactly at the 354 bottom. xz,
        // laid out at top 0 and 162 tall, sticks out above the panel into that 40 gap.
        var top = 40.dp
        backgroundView.layout(left, top, left + backgroundView.measuredWidth, top + backgroundView.measuredHeight)

        top = backgroundView.top + 36.dp
        left = 36.dp
        picture.layout(left, top, left + picture.measuredWidth, top + picture.measuredHeight)

        // Centers the name and book pair, with its 18 gap, on the 88-tall picture. Example: text
        // heights 40 and 32 give (88-40-32-18)/2 = -1, so name starts one unit above the picture,
        // and taller text pushes it further up.
        top = picture.top + (picture.measuredHeight - name.measuredHeight - book.measuredHeight - 18.dp) / 2
        left = picture.right + 18.dp
        name.layout(left, top, left + name.measuredWidth, top + name.measuredHeight)

        top = name.bottom + 18.dp
        left = picture.right + 18.dp
        book.layout(left, top, left + book.measuredWidth, top + book.measuredHeight)

        left = measuredWidth - 30.dp - xz.measuredWidth
        top = 0
        xz.layout(left, top, left + xz.measuredWidth, top + xz.measuredHeight)

        // The picture runs from 40+36 = 76 to 164, so all three labels share a top of 216.
        top = picture.bottom + 52.dp
        left = 54.dp
        zqName.layout(left, top, left + zqName.measuredWidth, top + zqName.measuredHeight)

        top = picture.bottom + 52.dp
        // The first label sits 54 from the left edge, this one is centered, and the third ends 54
        // from the right edge.
        left = (measuredWidth - cwName.measuredWidth) / 2
        cwName.layout(left, top, left + cwName.measuredWidth, top + cwName.measuredHeight)

        top = picture.bottom + 52.dp
        left = measuredWidth - 54.dp - zqlName.measuredWidth
        zqlName.layout(left, top, left + zqlName.measuredWidth, top + zqlName.measuredHeight)

        // Each divider is 88 tall and ends 20 above the bottom, spanning 354-20-88 = 246 to 334.
        // It must come after the labels because its left is derived from their edges.
        top = measuredHeight - 20.dp - line.measuredHeight
        // Centers the divider in the gap between two labels. If the labels overlap, the gap is
        // negative and the divider shifts left.
        left = zqName.right + (cwName.left - zqName.right - line.measuredWidth) / 2
        line.layout(left, top, left + line.measuredWidth, top + line.measuredHeight)

        top = measuredHeight - 20.dp - line2.measuredHeight
        left = cwName.right + (zqlName.left - cwName.right - line2.measuredWidth) / 2
        line2.layout(left, top, left + line2.measuredWidth, top + line2.measuredHeight)

        // Each count is centered horizontally on its label and vertically within the divider's
        // span, which is why the dividers are laid out first.
        top = line.top + (line.measuredHeight - zqCount.measuredHeight) / 2
        left = zqName.left + (zqName.measuredWidth - zqCount.measuredWidth) / 2
        zqCount.layout(left, top, left + zqCount.measuredWidth, top + zqCount.measuredHeight)

        // The other two counts share zqCount's bottom edge
        top = line.top + (line.measuredHeight - cwCount.measuredHeight) / 2
        left = cwName.left + (cwName.measuredWidth - cwCount.measuredWidth) / 2
        // If cwCount's measured height differs from zqCount's, its laid-out height differs from
        // its measurement.
        cwCount.layout(left, top, left + cwCount.measuredWidth, zqCount.bottom)

        top = line.top + (line.measuredHeight - zqlCount.measuredHeight) / 2
        left = zqlName.left + (zqlName.measuredWidth - zqlCount.measuredWidth) / 2
        zqlCount.layout(left, top, left + zqlCount.measuredWidth, zqCount.bottom)
    }

    class BackgroundView constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : View(context, attrs) {
        private val paint: Paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
            }
        }
        private val path = Path()

        /**
         * Like the parent, this ignores the specs: 652 wide to match the parent's width and 314
         * tall to fill it from 40 down.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(652.dp, 314.dp)
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            // The path is reset and rebuilt on each draw so size changes are picked up. Without
            // the reset, shapes would pile up in the path.
            path.reset()
            // The eight radii are x,y pairs for the four corners, so every corner is rounded by
            // 18.
            path.addRoundRect(
                0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), floatArrayOf(
                    18f.dp, 18f.dp, 18f.dp, 18f.dp,
                    18f.dp, 18f.dp, 18f.dp, 18f.dp
                ), Path.Direction.CW
            )
            // The canvas parameter is nullable here, so drawing is skipped when it is null.
            canvas?.drawPath(path, paint)
        }
    }
}
