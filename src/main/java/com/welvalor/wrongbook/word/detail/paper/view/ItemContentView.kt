/*
 * Lays out a white rounded card with a title row (title, des, state label and a ProgressView)
 * above a body that is either a text block or up to three stacked images. onMeasure sets the
 * widths of content and the pictures from the parent width, measures the children, then sums gaps
 * and heights for its own height. onLayout places children by those sizes. The visibility of
 * content picks the body in both passes, and picture2 and picture3 count only once a caller makes
 * them VISIBLE.
 */
package com.welvalor.wrongbook.word.detail.paper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import com.welvalor.wrongbook.core.view.ProgressView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val title by lazy {
        androidx.appcompat.widget.AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(0xFF296CD6.toInt())
        }
    }

    val des by lazy {
        androidx.appcompat.widget.AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24F))
            setTextColor(0xFF999999.toInt())
        }
    }

    val state by lazy {
        androidx.appcompat.widget.AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(0xFF296CD6.toInt())
        }
    }

    val progress by lazy {
        ProgressView(context).apply {
            setProgress(0)
        }
    }

    val content by lazy {
        androidx.appcompat.widget.AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(0xFF999999.toInt())
        }
    }

    val picture by lazy {
        ImageView(context)
    }


    /**
     * Starts GONE, so until a caller shows it, it is not sized, not added to the height and not
     * laid out.
     */
    val picture2 by lazy {
        ImageView(context).apply {
            visibility = GONE
        }
    }

    val picture3 by lazy {
        ImageView(context).apply {
            visibility = GONE
        }
    }

    /**
     * Add order is draw order; all eight children are added even though onLayout places only one
     * body branch.
     */
    init {
        addView(title)
        addView(des)
        addView(progress)
        addView(state)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true//抗锯齿
            isDither = true//防抖动

            color = Color.WHITE
        }
    }

    private val path = Path()

    private val radius = getDp(10f)
    /**
     * Eight values give an x and a y radius for each of the four corners, so every corner uses the
     * same radius.
     */
    private val radii = floatArrayOf(
        radius, radius,
        radius, radius,
        radius, radius,
        radius, radius
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Content and picture get the full width minus getDp(46) on each side, matching the
        // getDp(46) left inset used in onLayout.
        content.setLayoutParams(width - getDp(46) - getDp(46), ViewGroup.LayoutParams.WRAP_CONTENT)

        picture.setLayoutParams(width - getDp(46) - getDp(46), ViewGroup.LayoutParams.WRAP_CONTENT)

        if (picture2.visibility == VISIBLE) {
            picture2.setLayoutParams(
                width - getDp(40) - getDp(40),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        if (picture3.visibility == VISIBLE) {
            picture3.setLayoutParams(
                width - getDp(40) - getDp(40),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // measureChildren skips GONE children, so hidden pictures are not measured here.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Height is top gap, title, gap, body and bottom gap: for a 40 px title and 100 px content
        // this is getDp(18) + 40 + getDp(18) + 100 + getDp(30).
        if (content.visibility == VISIBLE) {
            setMeasuredDimension(
                width,
                getDp(18) +
                        title.measuredHeight +
                        getDp(18) +
                        content.measuredHeight +
                        getDp(30)
            )
        } else {
            var height = getDp(18) +
                    title.measuredHeight +
                    getDp(18) +
                    picture.measuredHeight +
                    getDp(30)

            // Each visible extra picture adds a getDp(10) gap plus its own height, matching how
            // onLayout stacks it.
            if (picture2.visibility == VISIBLE) {
                height += getDp(10) + picture2.measuredHeight
            }

            if (picture3.visibility == VISIBLE) {
                height += getDp(10) + picture3.measuredHeight
            }

            setMeasuredDimension(width, height)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        title.layout(
            getDp(46),
            getDp(18),
            getDp(46) + title.measuredWidth,
            getDp(18) + title.measuredHeight
        )

        // des sits at a fixed x of getDp(362) whatever the title's width and is centered on the
        // title vertically: with a 40 px title and 30 px des, its top is title.top + 5.
        des.layout(
            getDp(362),
            title.top + (title.measuredHeight - des.measuredHeight) / 2,
            getDp(362) + des.measuredWidth,
            title.top + (title.measuredHeight - des.measuredHeight) / 2 + des.measuredHeight
        )

        // progress is right-aligned getDp(58) from the edge and must be laid out before state,
        // which reads progress.left to sit getDp(10) to its left.
        progress.layout(
            measuredWidth - getDp(58) - progress.measuredWidth,
            title.top + (title.measuredHeight - progress.measuredHeight) / 2,
            measuredWidth - getDp(58),
            title.top + (title.measuredHeight - progress.measuredHeight) / 2 + progress.measuredHeight
        )

        state.layout(
            progress.left - getDp(10) - state.measuredWidth,
            title.top + (title.measuredHeight - state.measuredHeight) / 2,
            progress.left - getDp(10),
            title.top + (title.measuredHeight - state.measuredHeight) / 2 + state.measuredHeight
        )

        if (content.visibility == VISIBLE) {
            content.layout(
                getDp(46),
                title.bottom + getDp(18),
                getDp(46) + content.measuredWidth,
                title.bottom + getDp(18) + content.measuredHeight
            )
        } else {
            // Centers picture horizontally by splitting the leftover width equally between both
            // sides.
            picture.layout(
                (measuredWidth - picture.measuredWidth) / 2,
                title.bottom + getDp(18),
                (measuredWidth - picture.measuredWidth) / 2 + picture.measuredWidth,
                title.bottom + getDp(18) + picture.measuredHeight
            )

            if (picture2.visibility == VISIBLE) {
                picture2.layout(
                    getDp(40),
                    picture.bottom + getDp(10),
                    getDp(40) + picture2.measuredWidth,
                    picture.bottom + getDp(10) + picture2.measuredHeight
                )
            }

            // picture3 takes its top from picture2.bottom plus getDp(10) and shares picture2's
            // left inset.
            if (picture3.visibility == VISIBLE) {
                picture3.layout(
                    getDp(40),
                    picture2.bottom + getDp(10),
                    getDp(40) + picture3.measuredWidth,
                    picture2.bottom + getDp(10) + picture3.measuredHeight
                )
            }

        }
    }

    override fun dispatchDraw(canvas: Canvas?) {

        // Resetting the path each draw keeps rounded rects from accumulating; the card is inset
        // getDp(12f) on both sides and spans the full height.
        path.reset()
        path.addRoundRect(
            getDp(12f), 0f, measuredWidth - getDp(12f), measuredHeight.toFloat(),
            radii, Path.Direction.CW
        )
        // Drawing the card before super.dispatchDraw keeps it behind all children.
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
