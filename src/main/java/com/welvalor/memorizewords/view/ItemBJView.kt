/*
 * Builds a note card with a bold title, a small accent bar behind the title's lower edge, a
 * vertical container below it, and an icon at the right edge, all placed by hand. onMeasure gives
 * each child its size, measures them all, and sums the fixed gaps with the title and container
 * heights. onLayout then places each child from those measured sizes, so it depends on onMeasure
 * having run first.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemBJView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val explainTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF333333.toInt())
            paint.isFakeBoldText = true
            text = "笔记"
        }
    }
    /**
     * Stacks its children vertically. Its measured height goes straight into the card's total
     * height, so each row added here makes the card taller.
     */
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }
    }
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFBDD9FF.toInt())
        }
    }
    val jbj by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_jbj_gray)
            getDp(10).let { p ->
                setPadding(p, p, p, p)
            }
            id = com.welvalor.memorizewords.R.id.iv_jbj
        }
    }

    /**
     * Children are drawn in the order they are added, so the bar is added first and the title text
     * is painted over it.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(line)
        addView(explainTitle)
        addView(content)
        addView(jbj)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizes are assigned on every measure pass, before measureChildren reads each child's
        // layout params. MATCH_PARENT on the container resolves against this view's width spec.
        content.setLayoutParams(width = LayoutParams.MATCH_PARENT, height = LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(width = getDp(68), height = getDp(10))
        jbj.setLayoutParams(width = getDp(64), height = getDp(64))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is 40 + title + 24 + container + 52, with the gaps passed through getDp. For
        // example, if the gaps come out as 40, 24 and 52 px, a 40 px title and a 200 px container
        // give 356. The icon's height is not added.
        var h = getDp(40) + explainTitle.measuredHeight
        h += getDp(24) + content.measuredHeight
        h += getDp(52)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(40)
        var bottom = top + explainTitle.measuredHeight
        var left = getDp(50)
        var right = left + explainTitle.measuredWidth
        explainTitle.layout(left, top, right, bottom)
        top = bottom + getDp(24)
        bottom = top + content.measuredHeight
        // The container starts at x = 0 and spans its full measured width, rather than indenting
        // to line up with the title.
        left = 0
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
        // Accent bar behind the lower edge of the title, centered under it
        bottom = explainTitle.bottom
        top = bottom - line.measuredHeight
        // For example, a 120 px title and a 68 px bar put the bar 26 px in from the title's left
        // edge.
        left = explainTitle.left + (explainTitle.measuredWidth - line.measuredWidth) / 2
        right = left + line.measuredWidth
        line.layout(left, top, right, bottom)
        // The icon is centred vertically in the whole card, and its right edge sits getDp(26) in
        // from the card's right side.
        top = (measuredHeight - jbj.measuredHeight) / 2
        bottom = top + jbj.measuredHeight
        right = measuredWidth - getDp(26)
        left = right - jbj.measuredWidth
        jbj.layout(left, top, right, bottom)
    }

    /**
     * A row holding a single text view. The text is getDp(566) wide, placed getDp(20) from the top
     * and getDp(46) from the left. The row's height is that top gap plus the text height, with no
     * space below.
     */
    class ChildView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
        val name by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
                setTextColor(0xFF333333.toInt())
            }
        }

        init {
            addView(name)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            name.setLayoutParams(width = getDp(566), height = LayoutParams.WRAP_CONTENT)
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            var h = getDp(20) + name.measuredHeight
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), h)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            var top = getDp(20)
            var bottom = top + name.measuredHeight
            var left = getDp(46)
            var right = left + name.measuredWidth
            name.layout(left, top, right, bottom)
        }
    }

}
