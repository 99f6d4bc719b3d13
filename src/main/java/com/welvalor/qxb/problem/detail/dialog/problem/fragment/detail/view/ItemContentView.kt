/*
 * A custom card view that shows a title row with three pill buttons on the right, then either a
 * text body or up to three stacked pictures. It builds its children lazily and adds them once in
 * init. onMeasure fixes child sizes from the view width and sums a height from whichever branch is
 * visible, and onLayout positions children using those same visibility checks. dispatchDraw paints
 * a white rounded card behind everything, so callers only need to toggle child visibility and
 * request a new layout.
 */
package com.welvalor.qxb.problem.detail.dialog.problem.fragment.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.ImageView2
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context, attrs: AttributeSet? = null
) :
    ViewGroup(context, attrs) {

    /**
     * Anchors the header row: des, content and picture are placed relative to its measured size
     * and position.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            text = "题干"
        }
    }

    /**
     * Placed right after the title, vertically centred on it, and given no text here.
     */
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(0xff666666.toInt())
        }
    }

    val write by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            // rounded on the left side only
            background = RoundRectDrawable(
                0xff055ffd.toInt(),
                floatArrayOf(
                    getDp(26f), getDp(26f), 0f, 0f,
                    0f, 0f, getDp(26f), getDp(26f)
                )
            )
            text = "去手写"
        }
    }

    val source by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER
            setBackgroundColor(0xffeaeaea.toInt())
            text = "原图"
        }
    }

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER
            // rounded on the right side only
            background = RoundRectDrawable(
                0xffcccccc.toInt(),
                floatArrayOf(
                    0f, 0f, getDp(26f), getDp(26f),
                    getDp(26f), getDp(26f), 0f, 0f
                )
            )
            text = "文字"
        }
    }

    /**
     * Starts GONE; making it VISIBLE switches both measuring and layout from the picture branch to
     * this text branch.
     */
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff999999.toInt())
            visibility = GONE
        }
    }

    val picture by lazy {
        ImageView2(context)
    }

    /**
     * Like picture3, it is hidden by default and adds its height plus a 20dp gap only when made
     * VISIBLE.
     */
    val picture2 by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }

    val picture3 by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }

    /**
     * The order of addView is the drawing order, so later children draw over earlier ones where
     * they overlap.
     */
    init {
        addView(title)
        addView(des)
        addView(text)
        addView(write)
        addView(source)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xffffffff.toInt()
        }
    }
    private val path = Path()
    private val radius = getDp(10f)
    /**
     * Eight values give an x and y radius for each of the four corners, so every corner is rounded
     * by 10dp.
     */
    private val radii = floatArrayOf(
        radius, radius, radius, radius, radius, radius, radius, radius
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width comes straight from the parent's spec, so with EXACTLY or AT_MOST the view
        // takes the full offered width.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Child sizes are set before measureChildren so the children are measured with them. Text
        // content spans the width minus 46dp padding on each side, and pictures are 40dp narrower
        // still.
        content.setLayoutParams(width - getDp(46) - getDp(46), ViewGroup.LayoutParams.WRAP_CONTENT)
        // As an example, a 1000px width with 1dp equal to 1px gives 1000-46-46-40 = 868px for each
        // picture and 908px for content.
        picture.setLayoutParams(width - getDp(46) - getDp(46) - getDp(40), ViewGroup.LayoutParams.WRAP_CONTENT)
        picture2.setLayoutParams(width - getDp(46) - getDp(46) - getDp(40), ViewGroup.LayoutParams.WRAP_CONTENT)
        picture3.setLayoutParams(width - getDp(46) - getDp(46) - getDp(40), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The three buttons share a fixed 102x52dp size, which onLayout depends on when it chains
        // them leftwards from the right edge.
        write.setLayoutParams(getDp(102), getDp(52))
        source.setLayoutParams(getDp(102), getDp(52))
        text.setLayoutParams(getDp(102), getDp(52))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Only one branch counts, so a hidden content adds nothing and a hidden picture is skipped
        // in favour of content.
        var height = if (content.visibility == View.VISIBLE) {
            getDp(18) + title.measuredHeight + getDp(18) + content.measuredHeight + getDp(30)
        } else {
            getDp(18) + title.measuredHeight + getDp(28) + picture.measuredHeight + getDp(30)
        }
        // Extra pictures are added on top of either branch, each with a 20dp gap above it.
        if (picture2.visibility == VISIBLE) {
            height += getDp(20) + picture2.measuredHeight
        }
        if (picture3.visibility == VISIBLE) {
            height += getDp(20) + picture3.measuredHeight
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(getDp(46), getDp(30), getDp(46 + 0) + title.measuredWidth,
            getDp(30) + title.measuredHeight)
        // The centring offset is half the height difference: a 40px title with a 30px des puts des
        // at 5px below the title's top.
        des.layout(title.right + getDp(4),
            title.top + (title.measuredHeight - des.measuredHeight) / 2,
            title.right + getDp(4) + des.measuredWidth,
            title.top + (title.measuredHeight - des.measuredHeight) / 2 + des.measuredHeight)
        // Buttons are placed right to left from 40dp inside the right edge, with text first and
        // then source and write to its left. Each uses text.measuredHeight for its bottom, and
        // each starts 4dp above the title's top.
        text.layout(measuredWidth - getDp(40) - text.measuredWidth,
            title.top - getDp(4),
            measuredWidth - getDp(40),
            title.top - getDp(4) + text.measuredHeight)
        source.layout(measuredWidth - getDp(40) - text.measuredWidth - source.measuredWidth,
            title.top - getDp(4),
            measuredWidth - getDp(40) - text.measuredWidth,
            title.top - getDp(4) + text.measuredHeight)
        // The left edge subtracts all three button widths, so changing one fixed width in
        // onMeasure moves the buttons to its left.
        write.layout(measuredWidth - getDp(40) - text.measuredWidth - source.measuredWidth - write.measuredWidth,
            title.top - getDp(4),
            measuredWidth - getDp(40) - text.measuredWidth - source.measuredWidth,
            title.top - getDp(4) + text.measuredHeight)
        // The same visibility test as onMeasure, which keeps the laid-out children in step with
        // the height that was measured.
        if (content.visibility == View.VISIBLE) {
            content.layout(getDp(46),
                title.bottom + getDp(18),
                getDp(46) + content.measuredWidth,
                title.bottom + getDp(18) + content.measuredHeight)
        } else {
            picture.layout(getDp(46),
                title.bottom + getDp(20),
                getDp(46) + picture.measuredWidth,
                title.bottom + getDp(20) + picture.measuredHeight)
            if (picture2.visibility == VISIBLE) {
                // Each extra picture is placed 20dp below the previous picture's bottom, which
                // forms a vertical stack.
                picture2.layout(getDp(46),
                    picture.bottom + getDp(20),
                    getDp(46) + picture2.measuredWidth,
                    picture.bottom + getDp(20) + picture2.measuredHeight)
            }
            if (picture3.visibility == VISIBLE) {
                picture3.layout(getDp(46),
                    picture2.bottom + getDp(20),
                    getDp(46) + picture3.measuredWidth,
                    picture2.bottom + getDp(20) + picture3.measuredHeight)
            }
        }
    }

    /**
     * Drawing happens here instead of in onDraw because a ViewGroup skips onDraw by default, while
     * dispatchDraw always runs.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        // The card is inset 12dp on all sides from the measured bounds and is rebuilt on each draw
        // so that it follows size changes.
        path.addRoundRect(getDp(12f),
            getDp(12f),
            measuredWidth - getDp(12f),
            measuredHeight - getDp(12f),
            radii,
            Path.Direction.CW)
        canvas?.drawPath(path, paint)
        // The background is drawn before super so that all children are painted on top of it.
        super.dispatchDraw(canvas)
    }
}
