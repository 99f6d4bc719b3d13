/*
 * Stacks five icon images in a single centered column. Each icon is a lazily created ImageView
 * that init attaches as a child. onMeasure sets the children's sizes and adds up a total height
 * from a top padding plus one row and gap per child. onLayout then places the icons top to bottom
 * with the same 20.dp padding and 32.dp gaps, so the column it draws fits the height that
 * onMeasure reported.
 */
package com.welvalor.wrongbook.main.word.practice

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * init reads each of these lazy properties, so every icon is built while the view is being
     * constructed, not on first outside access.
     */
    val history by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_main_word_history_new)
        }
    }
    val error by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_main_word_error_new)
        }
    }
    val formula by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_main_word_formula_new)
        }
    }
    val expand by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_main_word_expand_new)
        }
    }
    val tips by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_main_word_tips_new)
        }
    }

    /**
     * The order of addView sets only the child indexes. The order on screen comes from onLayout:
     * history, error, formula, expand, tips.
     */
    init {
        addView(formula)
        addView(expand)
        addView(history)
        addView(error)
        addView(tips)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This runs on every measure pass, before measureChildren, so each child is measured
        // against 700.dp and WRAP_CONTENT.
        history.setLayoutParams(700.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        error.setLayoutParams(700.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        formula.setLayoutParams(700.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        expand.setLayoutParams(700.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        tips.setLayoutParams(700.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The children are measured with the parent's own specs, so a parent narrower than 700.dp
        // can clamp their width.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Top padding plus one row (history's height and a gap) per child
        var h = 0
        h += 20.dp
        (0 until childCount).forEach { i ->
            val child = getChildAt(i)
            // Example: if history measures 200 px and 32.dp is 96 px, then five children give h =
            // 20.dp + 5 × 296 px.
            h += history.measuredHeight + 32.dp
        }

        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the suggested minimum
        // width when the spec is UNSPECIFIED.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            h
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 20.dp
        // The left edge is computed from history's width alone. For a parent 1080 px wide and an
        // icon 700 px wide, left = 190 and right = 890.
        history.layout(
            (measuredWidth - history.measuredWidth) / 2,
            top,
            (measuredWidth - history.measuredWidth) / 2 + history.measuredWidth,
            top + history.measuredHeight
        )
        top += history.measuredHeight + 32.dp

        error.layout(
            (measuredWidth - history.measuredWidth) / 2,
            top,
            (measuredWidth - history.measuredWidth) / 2 + history.measuredWidth,
            top + error.measuredHeight
        )
        top += error.measuredHeight + 32.dp

        formula.layout(
            (measuredWidth - history.measuredWidth) / 2,
            top,
            (measuredWidth - history.measuredWidth) / 2 + history.measuredWidth,
            top + formula.measuredHeight
        )
        top += formula.measuredHeight + 32.dp

        expand.layout(
            (measuredWidth - history.measuredWidth) / 2,
            top,
            (measuredWidth - history.measuredWidth) / 2 + history.measuredWidth,
            top + expand.measuredHeight
        )
        top += expand.measuredHeight + 32.dp

        // The last row adds no gap below itself. The extra 32.dp that onMeasure counted is left as
        // empty space at the bottom.
        tips.layout(
            (measuredWidth - history.measuredWidth) / 2,
            top,
            (measuredWidth - history.measuredWidth) / 2 + history.measuredWidth,
            top + tips.measuredHeight
        )
    }

}
