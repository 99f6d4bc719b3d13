/*
 * Shows a gray panel whose only child is a vertical RecyclerView list, and sizes the panel to fit
 * that list. During measuring, the list is forced to the panel's width and left to wrap its own
 * height. The panel's height is then copied from the measured list, so the panel grows and shrinks
 * with the list's rows.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.extension.setLayoutParams

class DifficultyDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val content by lazy {
        RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            // A change duration of zero makes an updated row appear at once, with no cross-fade.
            it.itemAnimator?.changeDuration = 0
        }
    }

    init {
        setBackgroundColor(Color.rgb(0xd7, 0xd7, 0xd7))
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For an EXACTLY or AT_MOST spec this is the spec's size; for UNSPECIFIED it falls back to
        // suggestedMinimumWidth.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        content.setLayoutParams(width, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The height spec is ignored here, so the panel is exactly as tall as the list measured
        // itself.
        setMeasuredDimension(width, content.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // These names hold the list's bottom and right edges, not padding; the list always sits at
        // the panel's top-left corner.
        val paddingBottom = 0 + content.measuredHeight
        val paddingRight = 0 + content.measuredWidth
        content.layout(0, 0, paddingRight, paddingBottom)
    }
}
