/*
 * Lays out a white list-row card by hand: a title row at the top, then either a text block or a
 * stack of up to three images, then a separator strip along the bottom edge. In the title row, des
 * sits at a fixed left offset while state and progress are right-aligned. onMeasure takes the
 * width from the parent spec, sets child sizes, measures the children and sums a height from the
 * title plus whichever body is showing. onLayout then places every child from those measured
 * sizes. Callers pick the body by toggling content's visibility and show picture2 or picture3 by
 * making them VISIBLE, which the next measure pass accounts for.
 */
package com.welvalor.wrongbook.word.correcting.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.wrongbook.core.view.ProgressView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The children are public so callers can set their text, images and progress; each is created
     * on first access, which happens during init.
     */
    val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f)); setTextColor(0xff296cd6.toInt()) } }
    val des by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f)); setTextColor(0xff999999.toInt()) } }
    val state by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f)); setTextColor(0xff296cd6.toInt()) } }
    val progress by lazy { ProgressView(context).apply { setProgress(0) } }
    val content by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f)); setTextColor(0xff999999.toInt()) } }
    val picture by lazy { ImageView(context) }
    val picture2 by lazy { ImageView(context).apply { visibility = View.GONE } }
    val picture3 by lazy { ImageView(context).apply { visibility = View.GONE } }
    private val line by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(title)
        addView(des)
        addView(progress)
        addView(state)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setLayoutParams(line, w, getDp(12))
        // Content and picture widths leave a getDp(46) margin on each side, matching the left
        // inset used in onLayout; with w = 1000 and getDp(46) = 60, each gets 880.
        setLayoutParams(content, w - getDp(46) - getDp(46), ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(picture, w - getDp(46) - getDp(46), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The extra images are resized only while visible, and are inset by getDp(40) per side
        // instead.
        if (picture2.visibility == View.VISIBLE) {
            setLayoutParams(picture2, w - getDp(40) - getDp(40), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            setLayoutParams(picture3, w - getDp(40) - getDp(40), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // This must run after the layout params are set so the measured sizes reflect them;
        // measureChildren skips GONE children.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (content.visibility == View.VISIBLE) {
            // The height is top padding, title, gap, body and bottom padding. With getDp(18) = 24,
            // getDp(30) = 40, a title 40 high and content 100 high, it comes to 228.
            setMeasuredDimension(w, getDp(18) + title.measuredHeight + getDp(18) + content.measuredHeight + getDp(30))
        } else {
            var h = getDp(18) + title.measuredHeight + getDp(18) + picture.measuredHeight + getDp(30)
            if (picture2.visibility == View.VISIBLE) {
                // Each visible extra image adds a getDp(10) gap plus its own height, the same
                // spacing onLayout uses.
                h += getDp(10) + picture2.measuredHeight
            }
            if (picture3.visibility == View.VISIBLE) {
                h += getDp(10) + picture3.measuredHeight
            }
            setMeasuredDimension(w, h)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(18)
        var bottom = top + title.measuredHeight
        var left = getDp(46)
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // des, progress and state are vertically centred on the title row; with a title 40 high
        // and des 30 high, des sits 5 below title.top.
        top = title.top + (title.measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = getDp(362)
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        top = title.top + (title.measuredHeight - progress.measuredHeight) / 2
        bottom = top + progress.measuredHeight
        right = measuredWidth - getDp(58)
        left = right - progress.measuredWidth
        progress.layout(left, top, right, bottom)

        top = title.top + (title.measuredHeight - state.measuredHeight) / 2
        bottom = top + state.measuredHeight
        // state is placed relative to progress.left, so progress has to be laid out before it.
        right = progress.left - getDp(10)
        left = right - state.measuredWidth
        state.layout(left, top, right, bottom)

        if (content.visibility == View.VISIBLE) {
            top = title.bottom + getDp(18)
            bottom = top + content.measuredHeight
            left = getDp(46)
            right = left + content.measuredWidth
            content.layout(left, top, right, bottom)
        } else {
            top = title.bottom + getDp(18)
            bottom = top + picture.measuredHeight
            // The main picture is centred horizontally, while the extra images use a fixed
            // getDp(40) left inset.
            left = (measuredWidth - picture.measuredWidth) / 2
            right = left + picture.measuredWidth
            picture.layout(left, top, right, bottom)
            if (picture2.visibility == View.VISIBLE) {
                top = picture.bottom + getDp(10)
                bottom = top + picture2.measuredHeight
                left = getDp(40)
                right = left + picture2.measuredWidth
                picture2.layout(left, top, right, bottom)
            }
            if (picture3.visibility == View.VISIBLE) {
                top = picture2.bottom + getDp(10)
                bottom = top + picture3.measuredHeight
                left = getDp(40)
                right = left + picture3.measuredWidth
                picture3.layout(left, top, right, bottom)
            }
        }
        // The separator spans the width set in onMeasure and sits flush with the bottom edge,
        // overlapping the bottom padding.
        bottom = measuredHeight
        top = bottom - line.measuredHeight
        right = 0 + line.measuredWidth
        line.layout(0, top, right, bottom)
    }
}
