/*
 * Builds an answer card as a custom ViewGroup that stacks a title, a content text, up to three
 * images and a divider from top to bottom. onMeasure sets child widths from the card's own width,
 * measures the children, then sums gaps and child heights into the card height. onLayout places
 * each child from the measured sizes and from the bottoms of children already laid out, so title
 * must be placed before content, content before picture, and so on. The images start GONE, and
 * hidden ones add no height.
 */
package com.welvalor.wrongbook.recommend.ai.look.correcting.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemAnswerView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Its text size is given in pixels through getDp.
     */
    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(-0xd6932a)
            text = "答案"
        }
    }

    /**
     * Public so callers can set the answer text; onMeasure sets its width to the card width less
     * 46dp per side.
     */
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f).toFloat())
            setTextColor(-0x666667)
        }
    }

    /**
     * All three images begin GONE and take no space until a caller makes them visible; picture
     * sits 46dp in, the other two 40dp.
     */
    val picture by lazy {
        ImageView(context).apply {
            visibility = View.GONE
        }
    }

    val picture2 by lazy {
        ImageView(context).apply {
            visibility = View.GONE
        }
    }

    val picture3 by lazy {
        ImageView(context).apply {
            visibility = View.GONE
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    /**
     * Add order sets drawing order, so line is drawn last, over whatever lies beneath it at the
     * bottom.
     */
    init {
        setBackgroundColor(-0x1)
        addView(title)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(line)
    }

    /**
     * 重写此方法来决定该view如何缩放自身以及子view
     *
     * @param widthMeasureSpec 此view所在父容器对此view宽度的要求
     * @param heightMeasureSpec 此view所在父容器对此view高度的要求
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Layout params are rewritten on every measure so child widths track the card width before
        // measureChildren reads them.
        line.setLayoutParams(
            width = width,
            height = getDp(12),
        )

        content.setLayoutParams(
            width = width - getDp(46) - getDp(46),
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        picture.setLayoutParams(
            width = width - getDp(46) - getDp(46),
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // picture2 and picture3 get new params only while visible; picture's are set whether or
        // not it is shown.
        picture2.also {
            if (it.visibility == View.VISIBLE) {
                it.setLayoutParams(
                    width = width - getDp(40) - getDp(40),
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
        }

        picture3.also {
            if (it.visibility == View.VISIBLE) {
                it.setLayoutParams(
                    width = width - getDp(40) - getDp(40),
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
        }

        // measureChildren skips GONE children, so hidden images keep their last measured size,
        // which is why the sums below check visibility.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Example in dp: title 20 and content 40 give 18+20+18+40+30 = 126 before any images.
        var height: Int = getDp(18) + title.measuredHeight + getDp(18) + content.measuredHeight + getDp(30)
        // Picture is counted only while visible, and then by its measured height, so a zero-height
        // picture adds no 18dp gap.
        if (picture.visibility == View.VISIBLE && picture.measuredHeight > 0) {
            height = height + getDp(18) + picture.measuredHeight
        }
        if (picture2.visibility == View.VISIBLE) {
            height = height + getDp(10) + picture2.measuredHeight
        }
        if (picture3.visibility == View.VISIBLE) {
            height = height + getDp(10) + picture3.measuredHeight
        }
        setMeasuredDimension(width, height)
    }

    /**
     * 重写此方法在父容器确定子view位置的时候会被调用，通常情况下，在此方法中调用每一个子view的layout()来确定它们的位置
     *
     * @param changed 是否有变动
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.run {
            val top: Int = getDp(18)
            val bottom: Int = top + measuredHeight
            val left: Int = getDp(46)
            val right: Int = left + measuredWidth
            layout(left, top, right, bottom)
        }
        content.run {
            val top: Int = title.bottom + getDp(18)
            val bottom: Int = top + measuredHeight
            // Centers content; since its width is the card width less 46dp per side, left comes
            // out at 46dp, in line with title.
            val left: Int = (this@ItemAnswerView.measuredWidth - content.measuredWidth) / 2
            val right: Int = left + content.measuredWidth
            layout(left, top, right, bottom)
        }
        picture.also {
            if (it.visibility == View.VISIBLE) {
                val top: Int = content.bottom + getDp(18)
                val bottom: Int = top + it.measuredHeight
                val left: Int = getDp(46)
                val right: Int = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }
        }
        picture2.also {
            if (it.visibility == View.VISIBLE) {
                // Stacks below picture's bottom edge as last laid out; picture3 sits below
                // picture2 the same way.
                val top: Int = picture.bottom + getDp(10)
                val bottom: Int = top + it.measuredHeight
                val left: Int = getDp(40)
                val right: Int = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }
        }
        picture3.also {
            if (it.visibility == View.VISIBLE) {
                val top: Int = picture2.bottom + getDp(10)
                val bottom: Int = top + it.measuredHeight
                val left: Int = getDp(40)
                val right: Int = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }
        }
        line.run {
            // The divider is pinned to the card's bottom edge and spans its full width, so it
            // covers the bottom 12dp of the height counted in onMeasure.
            val bottom: Int = this@ItemAnswerView.measuredHeight
            val top: Int = bottom - measuredHeight
            val left: Int = 0
            val right: Int = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
