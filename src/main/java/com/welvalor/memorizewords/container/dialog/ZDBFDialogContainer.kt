/*
 * Hosts one vertical list on a light background with rounded top corners and sizes itself to the
 * list's height plus fixed gaps. onMeasure gives the list the panel width and wrap-content height,
 * measures it, then derives its own height. onLayout places the list 12dp below the top.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ZDBFDialogContainer constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // A zero change duration makes item change animations finish at once.
            itemAnimator?.changeDuration = 0
        }
    }

    init {
        background = RoundRectDrawable(
            0xFFF1F1F1.toInt(),
            floatArrayOf(
                20f.dp,
                20f.dp,
                20f.dp,
                20f.dp,
                0f,
                0f,
                0f,
                0f
            )
        )
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        content.setLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is the list height plus 12dp above and 18dp below, so a 300dp list gives a
        // 330dp panel.
        setMeasuredDimension(width, content.measuredHeight + 12.dp + 18.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = 12.dp
        content.layout(0, top, 0 + content.measuredWidth, top + content.measuredHeight)
    }
}
