/*
 * Shows a ProblemView above a LabelView in a vertical list inside a NestedScrollView, which is
 * this view group's only child. The lazy views build in a chain: addView(scroll) in init builds
 * scroll, then content, then problem and label. The scroll view gets this view's measure specs and
 * is laid out from the top-left corner.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.problem.detail.view.LabelView
import com.welvalor.qxb.problem.detail.view.ProblemView
import com.evrorel.display.extension.dp

class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val problem by lazy {
        ProblemView(context)
    }

    val label by lazy {
        LabelView(context)
    }

    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(problem)
            addView(label)

            // Margins are set after addView, which gives each child default LinearLayoutCompat
            // params; before it the params are null and would be skipped.
            problem.layoutParams?.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.topMargin = 18.dp
                    it.bottomMargin = 26.dp
                }
            }
            label.layoutParams?.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.bottomMargin = 26.dp
                }
            }
        }
    }

    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            addView(content)

            // NestedScrollView is a FrameLayout, so content gets FrameLayout params; wrapped
            // height lets it outgrow the scroller.
            content.layoutParams?.let {
                if (it is FrameLayout.LayoutParams) {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    init {
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measures the scroll view with these same specs, less padding.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        scroll.apply {
            // Inside apply these sizes are the scroll view's own, not the container's.
            this.layout(0, 0, measuredWidth, measuredHeight)
        }
    }

}
