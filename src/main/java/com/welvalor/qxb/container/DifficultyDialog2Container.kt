/*
 * Wraps a single RecyclerView whose wrapped height sets the container's height, while the width
 * follows the parent spec.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.extension.setLayoutParams

class DifficultyDialog2Container @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewGroup(context, attributeSet) {

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // With a change duration of zero, item change animations end at once; the ?. skips
            // this when no animator is set.
            itemAnimator?.changeDuration = 0
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This is the spec size under EXACTLY or AT_MOST, and suggestedMinimumWidth under
        // UNSPECIFIED.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        content.setLayoutParams(width, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is taken from the list's own measure, so the container shrinks or grows with
        // its items.
        setMeasuredDimension(width, content.measuredHeight)
    }

    init {
        setBackgroundColor(0xffe9e9e9.toInt())
        addView(content)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content.layout(0, 0, 0 + content.measuredWidth, 0 + content.measuredHeight)
    }
}
