/*
 * Hosts a single RecyclerView in a rounded light-grey panel whose height follows the list.
 * onMeasure gives the list the panel's width with a wrap-content height and then reports that
 * height as the panel's own. onLayout places the list at the origin at its measured size.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class SelectDialog2Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // A zero change duration makes item-change animations finish at once instead of
            // cross-fading.
            itemAnimator?.changeDuration = 0L
        }
    }

    init {
        // Eight equal radius values round all four corners by 18dp.
        background = RoundRectDrawable(
            0xFFE9E9E9.toInt(),
            floatArrayOf(
                18f.getDp(), 18f.getDp(), 18f.getDp(), 18f.getDp(),
                18f.getDp(), 18f.getDp(), 18f.getDp(), 18f.getDp()
            )
        )
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        content.setLayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Height comes straight from the list; under an AT_MOST or EXACTLY parent, measureChildren
        // caps the wrap-content list at the spec size.
        setMeasuredDimension(w, content.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content.run {
            layout(0 + 0, 0 + 0, 0 + measuredWidth, 0 + measuredHeight)
        }
    }
}
