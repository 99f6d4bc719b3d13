/*
 * Hosts a vertical column holding a ProblemView and a LabelView inside a NestedScrollView that
 * never shows an over-scroll glow. The container measures the scroll view with its own specs and
 * places it at the top-left corner.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.view.LabelView
import com.welvalor.qxb.view.ProblemView
import com.evrorel.display.extension.dp

class ProblemFragmentContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val problem by lazy { ProblemView(context) }
    val label by lazy { LabelView(context) }
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(problem)
            addView(label)
            // Margins are set after addView, because a view's layoutParams are only filled in once
            // it has been added.
            problem.layoutParams?.let { if (it is LinearLayoutCompat.LayoutParams) { it.topMargin = 18.dp
                it.bottomMargin = 26.dp } }
            // A 580dp bottom margin lets the label scroll far up, past the bottom of the screen.
            label.layoutParams?.let { if (it is LinearLayoutCompat.LayoutParams) { it.bottomMargin = 580.dp } }
        }
    }
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            addView(content)
            // NestedScrollView is a FrameLayout, so its child's params are
            // FrameLayout.LayoutParams; the height wraps so the column can grow taller than the
            // viewport.
            content.layoutParams?.let { if (it is FrameLayout.LayoutParams) { it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT } }
        }
    }

    init {
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Nothing else is positioned, so the scroll view alone fills whatever size it measured.
        scroll.layout(0, 0, 0 + scroll.measuredWidth, 0 + scroll.measuredHeight)
    }
}
