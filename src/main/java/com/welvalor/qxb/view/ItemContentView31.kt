/*
 * Lays out a card-like list item: a header row with a title on the left, des at a fixed x offset,
 * and state and progress aligned to the right edge, all centred vertically on the title. Below the
 * header comes one body, chosen in order: content if visible, otherwise problem, otherwise
 * picture, optionally followed by picture2 and picture3. onMeasure sets child widths and sums the
 * card height, and onLayout places each child from those measured sizes. dispatchDraw paints a
 * white rounded rectangle before the children are drawn, so it sits behind them.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView31(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Everything in the header row takes its vertical position from title's top and height, so
     * resizing title's text moves all four header views.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff296CD6.toInt())
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
        }
    }

    val state by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff296CD6.toInt())
        }
    }

    /**
     * The width of progress sets how far left state sits, because state is placed 10dp to the left
     * of it.
     */
    val progress by lazy {
        MyProgressView(context).apply {
            progress = 0
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff999999.toInt())
        }
    }

    /**
     * problem, picture2 and picture3 start GONE and content starts visible, so content is the body
     * until a caller hides it.
     */
    val problem by lazy {
        ProblemContentView(context).apply {
            visibility = View.GONE
        }
    }

    val picture by lazy {
        MyImageView2(context)
    }
    val picture2 by lazy {
        MyImageView2(context).apply {
            visibility = View.GONE
        }
    }

    val picture3 by lazy {
        MyImageView2(context).apply {
            visibility = View.GONE
        }
    }


    /**
     * Reading each lazy property here creates the view at once, and this call order is the order
     * the children are drawn in.
     */
    init {
        addView(title)
        addView(des)
        addView(progress)
        addView(state)
        addView(content)
        addView(problem)
        addView(picture)
        addView(picture2)
        addView(picture3)
    }

    /**
     * Used only for the card background, so the white colour here is the card's fill.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }

    private val path = Path()
    private val radius = 10f.dp
    /**
     * Holds eight values, an x and y radius for each of the four corners, so all corners get the
     * same rounding.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Text and image rows keep 46dp margins on both sides, so a 360dp-wide view gives them
        // 268dp.
        content.setLayoutParams(width - 46.dp - 46.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        problem.setLayoutParams(width - 46.dp - 46.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        picture.setLayoutParams(width - 46.dp - 46.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The extra pictures use 40dp margins instead of 46dp, so they are 12dp wider than
        // picture.
        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(width - 40.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(width - 40.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // measureChildren skips GONE children, so only the visible body views get a measured
        // height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // For example, with 1dp equal to 1px, a title 40 high and content 100 high give
        // 18+40+18+100+30 = 206.
        if (content.visibility == View.VISIBLE) {//优先
            setMeasuredDimension(width, 18.dp + title.measuredHeight + 18.dp + content.measuredHeight + 30.dp)
        } else if (problem.visibility == View.VISIBLE) {//再优先
            setMeasuredDimension(width, 18.dp + title.measuredHeight + 18.dp + problem.measuredHeight + 30.dp)
        } else {

            // With picture 200 high and picture2 visible at 150, the height grows from
            // 18+title+18+200+30 by a further 10+150.
            var height = 18.dp + title.measuredHeight + 18.dp + picture.measuredHeight + 30.dp
            if (picture2.visibility == View.VISIBLE) {
                height += 10.dp
                height += picture2.measuredHeight
            }
            if (picture3.visibility == View.VISIBLE) {
                height += 10.dp
                height += picture3.measuredHeight
            }

            setMeasuredDimension(width, height)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var l1 = 46.dp;
        var t1 = 18.dp;
        var r1 = l1 + title.measuredWidth;
        var b1 = t1 + title.measuredHeight;
        title.layout(l1, t1, r1, b1)

        // des starts at a fixed 362dp whatever the view's width, unlike state and progress, which
        // are measured from the right edge.
        r1 = 362.dp + des.measuredWidth;
        l1 = 362.dp
        t1 = title.top + (title.measuredHeight - des.measuredHeight) / 2;
        b1 = t1 + des.measuredHeight;
        des.layout(l1, t1, r1, b1)

        // The right side is built from right to left: progress ends 58dp from the edge, then state
        // is placed relative to it.
        r1 = measuredWidth - 58.dp
        l1 = r1 - progress.measuredWidth
        t1 = title.top + (title.measuredHeight - progress.measuredHeight) / 2;
        b1 = t1 + progress.measuredHeight;
        progress.layout(l1, t1, r1, b1)

        r1 = progress.left - 10.dp
        l1 = r1 - state.measuredWidth
        t1 = title.top + (title.measuredHeight - state.measuredHeight) / 2;
        b1 = t1 + state.measuredHeight;
        state.layout(l1, t1, r1, b1)

        if (content.visibility == View.VISIBLE) {//优先
            l1 = 46.dp;
            t1 = title.bottom + 18.dp;
            r1 = l1 + content.measuredWidth;
            b1 = t1 + content.measuredHeight;
            content.layout(l1, t1, r1, b1)

        } else if (problem.visibility == View.VISIBLE) {//再优先
            l1 = 46.dp;
            t1 = title.bottom + 18.dp;
            r1 = l1 + problem.measuredWidth;
            b1 = t1 + problem.measuredHeight;
            problem.layout(l1, t1, r1, b1)

        } else {
            // picture is centred horizontally, while picture2 and picture3 are left-aligned at
            // 40dp.
            l1 = (measuredWidth - picture.measuredWidth) / 2;
            t1 = title.bottom + 18.dp;
            r1 = l1 + picture.measuredWidth;
            b1 = t1 + picture.measuredHeight;
            picture.layout(l1, t1, r1, b1)

            if (picture2.visibility == View.VISIBLE) {
                l1 = 40.dp;
                t1 = picture.bottom + 10.dp;
                r1 = l1 + picture2.measuredWidth;
                b1 = t1 + picture2.measuredHeight;
                picture2.layout(l1, t1, r1, b1)
            }
            if (picture3.visibility == View.VISIBLE) {
                l1 = 40.dp;
                // picture3 is stacked below picture2's bottom edge, so its position depends on
                // where picture2 was last laid out.
                t1 = picture2.bottom + 10.dp;
                r1 = l1 + picture3.measuredWidth;
                b1 = t1 + picture3.measuredHeight;
                picture3.layout(l1, t1, r1, b1)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        // The rectangle is inset 12dp on each side and spans the full height; drawing it before
        // super.dispatchDraw keeps it beneath the children.
        path.addRoundRect(12f.dp, 0f, measuredWidth - 12f.dp, measuredHeight.toFloat(), radii, Path.Direction.CW)
        canvas?.drawPath(path, paint)

        super.dispatchDraw(canvas)
    }
}
