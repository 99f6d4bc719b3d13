/*
 * Builds a scrollable column with a ProblemView above a LabelView. The container's only child is a
 * NestedScrollView, which holds a vertical LinearLayoutCompat with both views. Adding scroll in
 * init runs the chained lazy initializers, so content, problem and label are all created during
 * construction.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.ai

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.problem.detail.fragment.problem.ai.view.LabelView
import com.welvalor.qxb.problem.detail.fragment.problem.ai.view.ProblemView
import com.evrorel.display.extension.dp

class Container
constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val problem by lazy { ProblemView(context) }
    val label by lazy { LabelView(context) }
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(problem)
            addView(label)
            // These casts rely on addView having given each child default params from this
            // LinearLayoutCompat. If the params are of any other type, the margins are skipped
            // without an error.
            problem.layoutParams?.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    topMargin = 18.dp
                    bottomMargin = 26.dp
                }
            }
            label.layoutParams?.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    bottomMargin = 26.dp
                }
            }
        }
    }
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            addView(content)
            content.layoutParams?.apply {
                if (this is FrameLayout.LayoutParams) {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    init {
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super sets this view's size from the specs first. measureChildren then measures the
        // scroll view against those same specs, unless it is GONE.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var right = 0
        var bottom = top
        var left = right
        // Inside run, the local top and left shadow the scroll view's own properties. So the view
        // is placed at (0, 0) with its measured size: a 720 by 1200 measure gives right 720 and
        // bottom 1200.
        scroll.run {
            bottom = top + measuredHeight
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
