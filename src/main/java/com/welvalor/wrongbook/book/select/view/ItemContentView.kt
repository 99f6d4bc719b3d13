/*
 * Builds one list row as a custom ViewGroup: a header line with a selector, state text, progress,
 * date, code and two count badges; a body that shows either a text block or a stack of pictures;
 * and a footer with affiliation and point chips and a similar toggle. Every child is a lazy
 * property that init forces by adding it, so the add order is also the drawing order. onMeasure
 * sets explicit layout params on each pass, measures the children and sums a height that depends
 * on whether content is visible. onLayout then places each child relative to already-placed
 * siblings using those measured sizes, and dispatchDraw paints a white rounded card behind them.
 */
package com.welvalor.wrongbook.book.select.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.book.problem.view.ImageView
import com.welvalor.wrongbook.core.view.ProgressView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * Takes its width from the parent's spec but always computes its own height, so it suits vertical
 * lists.
 */
class ItemContentView(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Padding of 10dp on each side inside the 46dp box set in onMeasure leaves a 26dp area for the
     * icon.
     */
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            10.dp.run { setPadding(this, this, this, this) }
            isSelected = true
        }
    }

    /**
     * Forced to 46dp tall in onMeasure, the same as selector, so centring it on selector gives a
     * zero vertical offset.
     */
    val state by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF296CD6.toInt())

            gravity = Gravity.CENTER
        }
    }

    /**
     * Its layout params are never set here, so it is measured with the default params it got when
     * added.
     */
    val progress by lazy { ProgressView(context).apply { setProgress(0) } }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    /**
     * Rightmost header badge, fixed at 88x42dp and anchored 28dp from the row's right edge.
     */
    val rightCount by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER

            backgroundPaint.color = 0xFF838383.toInt()
            setRadii(8f.dp)
        }
    }

    /**
     * Styled like rightCount and placed 16dp to its left with the same top and bottom.
     */
    val errorCount by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER

            backgroundPaint.color = 0xFF838383.toInt()
            setRadii(8f.dp)
        }
    }

    /**
     * Given the row width minus 60dp, so a 360dp row gives a 300dp text column starting 30dp from
     * the left.
     */
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF333333.toInt())
        }
    }

    val picture by lazy { ImageView(context) }

    /**
     * Starts GONE, so measureChildren skips it and onMeasure leaves its params alone until it is
     * shown.
     */
    val picture2 by lazy { ImageView(context).apply { visibility = GONE } }

    val picture3 by lazy { ImageView(context).apply { visibility = GONE } }

    val affiliation by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            background = RoundRectDrawable(0xFFCCCCCC.toInt(), 26f.dp)
            setPadding(16.dp, 0, 16.dp, 0)

            gravity = Gravity.CENTER
        }
    }

    /**
     * Single line with end ellipsis, so the 320dp cap in onMeasure truncates long text instead of
     * wrapping it.
     */
    val point by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            background = RoundRectDrawable(0xFFCCCCCC.toInt(), 26f.dp)
            setPadding(16.dp, 0, 16.dp, 0)

            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val code by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp);
        setTextColor(0xFF999999.toInt())
    } }

    /**
     * INVISIBLE rather than GONE, so it is still measured and laid out and keeps its 146x52dp
     * slot.
     */
    val similar by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_like_problem_selector)
            visibility = INVISIBLE
        }
    }

    /**
     * The compound drawable bounds make an 8dp wide, 24dp tall bar left of the text. It is laid
     * over the header, so its white background hides the views under it once it is visible.
     */
    val similarTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF296CD6.toInt())
            setBackgroundColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER_VERTICAL

            val drawable = RoundRectDrawable(0xFF296CD6.toInt(), 4f.dp)
            compoundDrawablePadding = 10.dp
            drawable.setBounds(0, 1.dp, 8.dp, 25.dp)
            setCompoundDrawables(drawable, null, null, null)

            isClickable = true
            visibility = INVISIBLE
        }
    }

    val look by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_problem_look)
            10.dp.run { setPadding(this, this, this, this) }
        }
    }

    /**
     * Fills the rounded card that dispatchDraw paints behind the children.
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
     * Eight values, an x and y radius for each of the four corners, all 10dp.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    /**
     * The add order is the z-order, so similarTitle draws above the header views it covers and
     * look draws above everything.
     */
    init {
        addView(selector)
        addView(state)
        addView(progress)
        addView(date)
        addView(rightCount)
        addView(errorCount)
        addView(code)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(affiliation)
        addView(point)
        addView(similar)
        addView(similarTitle)
        addView(look)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width comes from the spec; the height spec is used only for measuring children.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Params are reassigned on every pass, so the width-based sizes follow a changed row
        // width.
        selector.setLayoutParams(46.dp, 46.dp)
        state.setLayoutParams(WRAP_CONTENT, 46.dp)
        rightCount.setLayoutParams(88.dp, 42.dp)
        errorCount.setLayoutParams(88.dp, 42.dp)
        content.setLayoutParams(width - 30.dp - 30.dp, WRAP_CONTENT)
        picture.setLayoutParams(width - 30.dp - 30.dp, WRAP_CONTENT)
        if (picture2.visibility == VISIBLE)
            picture2.setLayoutParams(width - 30.dp - 30.dp, WRAP_CONTENT)
        if (picture3.visibility == VISIBLE)
            picture3.setLayoutParams(width - 30.dp - 30.dp, WRAP_CONTENT)
        affiliation.setLayoutParams(WRAP_CONTENT, 52.dp)
        point.setLayoutParams(WRAP_CONTENT, 52.dp)
        similar.setLayoutParams(146.dp, 52.dp)
        similarTitle.setLayoutParams(width - 30.dp - 12.dp, 42.dp)
        look.setLayoutParams(62.dp, 62.dp)

        // measureChildren measures only children that are not GONE, which leaves hidden pictures
        // with their old measurements.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // A point chip wider than 320dp is re-measured at exactly 320dp, which turns on its
        // ellipsis.
        if (point.measuredWidth > 320.dp) {
            val width = 320.dp
            point.setLayoutParams(width, 52.dp)
            measureChild(point, widthMeasureSpec, heightMeasureSpec)
        }

        if (content.visibility == VISIBLE) {
            // With a 46dp state this is 14+46+10+content+20 = 90dp plus the text height. A visible
            // affiliation adds 30dp plus 52dp.
            val height = 14.dp + state.measuredHeight + 10.dp +
                    content.measuredHeight + 20.dp
            setMeasuredDimension(
                width,
                if (affiliation.visibility == VISIBLE) height + 30.dp + affiliation.measuredHeight
                else height
            )
        } else {
            // The two lets bind to the 20.dp term alone, so visible picture2 and picture3 each add
            // 10dp plus their height to the same sum. With a 46dp state and 52dp affiliation the
            // total is 172dp plus the picture heights.
            val height = 14.dp + state.measuredHeight + 10.dp +
                    picture.measuredHeight + 30.dp + affiliation.measuredHeight + 20.dp.let {
                height0 ->
                if (picture2.visibility == VISIBLE) height0 + 10.dp + picture2.measuredHeight
                else height0
            }.let { height0 ->
                if (picture3.visibility == VISIBLE) height0 + 10.dp + picture3.measuredHeight
                else height0
            }
            setMeasuredDimension(width, height)
        }
    }

    /**
     * Positions use this view's own measured size, not l, t, r, b, so every child coordinate is
     * relative to this row.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        selector.apply {
            val top = 14.dp
            val bottom  = top + measuredHeight
            val left = 20.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        state.apply {
            // Centres vertically on selector and sits flush against its right edge.
            val top = selector.top + (selector.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = selector.right
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        progress.apply {
            // Centred on the state line, 10dp to the right of it.
            val top = state.top + (state.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = state.right + 10.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        rightCount.apply {
            val top = state.top + (state.measuredHeight - measuredHeight) / 2

            val bottom = top + measuredHeight
            // Anchors the header's right-to-left chain: rightCount, then errorCount 16dp left,
            // code 12dp left and date 10dp left. Each one reads the left edge of the one placed
            // before it, so this order must be kept.
            val right = this@ItemContentView.measuredWidth - 28.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }

        errorCount.apply {
            // Shares the vertical position of rightCount
            val top = rightCount.top

            val bottom = rightCount.bottom
            val right = rightCount.left - 16.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }

        code.apply {
            val top = state.top + (state.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = errorCount.left - 12.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }

        date.apply {
            val top = state.top + (state.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = code.left - 10.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }

        // Must match the branch taken in onMeasure, or the children overflow or underfill the
        // measured height.
        if (content.visibility == VISIBLE) {
            content.apply {
                val top = state.bottom + 10.dp
                val bottom = top + measuredHeight
                val left = 30.dp
                val right = left + measuredWidth
                layout(left, top, right, bottom)
            }

            affiliation.apply {
                val top = content.bottom + 30.dp
                val bottom = top + measuredHeight
                val left = 30.dp
                val right = left + measuredWidth
                layout(left, top, right, bottom)
            }
        } else {
            picture.apply {
                val top = state.bottom + 10.dp
                val bottom = top + measuredHeight
                val left = 30.dp
                val right = left + measuredWidth
                layout(left, top, right, bottom)
            }

            val top = picture.bottom + 30.dp
            // With picture2 shown the footer starts 30dp below it; otherwise it starts 30dp below
            // picture.
            val top2 = if (picture2.visibility == VISIBLE) {
                picture2.apply {
                    val top2 = picture.bottom + 10.dp
                    val bottom2 = top2 + measuredHeight
                    val left2 = 30.dp
                    val right2 = left2 + measuredWidth
                    layout(left2, top2, right2, bottom2)
                }

                picture2.bottom + 30.dp
            } else top

            val top3 = if (picture3.visibility == VISIBLE) {
                picture3.apply {
                    // Stacked under picture2's current bounds, so showing picture3 goes together
                    // with showing picture2.
                    val top3 = picture2.bottom + 10.dp
                    val bottom3 = top3 + measuredHeight
                    val left3 = 30.dp
                    val right3 = left3 + measuredWidth
                    layout(left3, top3, right3, bottom3)
                }

                picture3.bottom + 30.dp
            } else top2

            // Placed at whichever footer top the visible pictures produced.
            affiliation.apply {
                val top4 = top3
                val bottom4 = top4 + measuredHeight
                val left4 = 30.dp
                val right4 = left4 + measuredWidth
                layout(left4, top4, right4, bottom4)
            }
        }

        point.apply {
            // Centred on affiliation and 26dp right of it, so point must be laid out after
            // affiliation in either branch.
            val top = affiliation.top + (affiliation.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = affiliation.right + 26.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        // Right-aligned 30dp from the edge on the affiliation row.
        similar.apply {
            val top = affiliation.top + (affiliation.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@ItemContentView.measuredWidth - 30.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }

        similarTitle.apply {
            // Starts at state.left and spans the row width minus 42dp, covering the state and the
            // badges to its right.
            val top = state.top + (state.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = state.left
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        look.apply {
            // Centred over the full row height, 20dp from the right edge, independent of the other
            // children.
            val top = (this@ItemContentView.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@ItemContentView.measuredWidth - 20.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The path is rebuilt on every draw from the current measured size, so it follows size
        // changes without separate invalidation.
        path.reset()
        path.addRoundRect(
            12f.dp, 0f, measuredWidth - 12f.dp, measuredHeight.toFloat(), radii, Path.Direction.CW
        )
        canvas?.drawPath(path, paint)
        // The card is drawn before super, so it sits beneath all the children.
        super.dispatchDraw(canvas)
    }
}
