/*
 * Lays out a row of four image tabs in which the selected one is drawn wider. onMeasure gives each
 * child a width of 168 units if selected or 124 if not, then measures them. onLayout bottom-aligns
 * the tabs 10 units above the view's bottom and centres each one on a fixed x position. When the
 * imported flag is set, only paper is positioned, in the first slot. refresh moves the selection
 * to one child and asks for a new layout.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.welvalor.qxb.mmkv.reviewMode
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class TabView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val weaknesses by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_recommend_tab_weaknesses_selected)
        }
    }
    val ai by lazy {
        // ai is the only tab selected at creation, so it is the one that starts wide.
        MyImageView(context).apply { setImageResource(R.drawable.ic_main_recommend_tab_ai_selected);isSelected = true }
    }
    val learning by lazy {
        MyImageView(context).apply { setImageResource(R.drawable.ic_main_recommend_tab_learning_selected) }
    }
    val paper by lazy {
        MyImageView(context).apply { setImageResource(R.drawable.ic_main_recommend_tab_paper_selected) }
    }

    init {
        addView(weaknesses)
        addView(ai)
        addView(learning)
        addView(paper)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure only sets this view's own size from the specs; the children are measured
        // separately below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The selected state has to be current when this runs; refresh makes sure of that by
            // calling requestLayout after changing it.
            if (child.isSelected) {
                child.setLayoutParams(168.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                child.setLayoutParams(124.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // In this branch the other three children are never laid out and keep whatever bounds they
        // had before.
        if (reviewMode) {
            paper.run {
                val bottom: Int = this@TabView.measuredHeight - 10.getDp()
                val top = bottom - measuredHeight
                // Subtracting half the width centres the tab on x = 106.5, so a wider selected tab
                // grows evenly on both sides, for example 106.5 - 84 to 106.5 + 84 at 168 units.
                val left = 106.5f.getDp().toInt() - this.measuredWidth / 2
                val right = left + this.measuredWidth
                layout(left, top, right, bottom)
            }
        } else {
            weaknesses.run {
                val bottom: Int = this@TabView.measuredHeight - 10.getDp()
                val top = bottom - measuredHeight
                val left = 106.5f.getDp().toInt() - this.measuredWidth / 2
                val right = left + this.measuredWidth
                layout(left, top, right, bottom)
            }
            ai.run {
                val bottom: Int = this@TabView.measuredHeight - 10.getDp()
                val top = bottom - measuredHeight
                // The centres are 169 units apart: 106.5, 275.5, 444.5 and 613.5.
                val left = 275.5f.getDp().toInt() - this.measuredWidth / 2
                val right = left + this.measuredWidth
                layout(left, top, right, bottom)
            }
            learning.run {
                val bottom: Int = this@TabView.measuredHeight - 10.getDp()
                val top = bottom - measuredHeight
                val left = 444.5f.getDp().toInt() - this.measuredWidth / 2
                val right = left + this.measuredWidth
                layout(left, top, right, bottom)
            }
            paper.run {
                val bottom: Int = this@TabView.measuredHeight - 10.getDp()
                val top = bottom - measuredHeight
                val left = 613.5f.getDp().toInt() - this.measuredWidth / 2
                val right = left + this.measuredWidth
                layout(left, top, right, bottom)
            }
        }
    }

    /**
     * The tab that equals view becomes selected and every other tab is cleared; if view is not one
     * of the children, no tab is left selected.
     */
    fun refresh(view: View) {
        for (i in 0 until childCount) {
            getChildAt(i).apply { isSelected = view == this }
        }
        // This triggers a new measure pass, so the widths swap between 168 and 124 and the tabs
        // are positioned again.
        requestLayout()
    }
}
