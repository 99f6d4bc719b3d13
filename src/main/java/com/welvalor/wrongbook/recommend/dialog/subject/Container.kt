/*
 * Shows a white panel whose only child, a three-column grid RecyclerView, is sized to fill the
 * panel and placed at its top-left corner.
 */
package com.welvalor.wrongbook.recommend.dialog.subject

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

internal class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val content: RecyclerView by lazy {
        val content = RecyclerView(context)

        content.overScrollMode = View.OVER_SCROLL_NEVER

        content.layoutManager = GridLayoutManager(context, 3)
        content.itemAnimator?.changeDuration = 0
        // With clipping off, items scroll through the 80dp top and bottom padding instead of being
        // cut at its edge.
        content.clipToPadding = false
        content.setPadding(0, 80.dp, 0, 80.dp)

        content
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Setting the list's params to the measured size first makes measureChildren measure it at
        // exactly that size.
        content.setLayoutParams(width = measuredWidth, height = measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var t = 0
        var r = 0

        t += content.measuredHeight
        r += content.measuredWidth

        // The incoming bounds are unused, so layout always starts at 0,0.
        content.layout(0, 0, r, t)
    }
}
