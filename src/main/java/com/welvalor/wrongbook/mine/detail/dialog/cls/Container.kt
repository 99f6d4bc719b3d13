/*
 * Draws a grey rounded frame around a white rounded RecyclerView. The list is inset 2dp on every
 * side, so the grey shows as a border. The RecyclerView is the only child; it is created lazily
 * and added in init.
 */
package com.welvalor.wrongbook.mine.detail.dialog.cls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            background = RoundRectDrawable(Color.WHITE, getDp(8f))
            setPadding(0, getDp(8), 0, getDp(8))
        }
    }

    init {
        background = RoundRectDrawable(0xff999999.toInt(), getDp(10f))
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The child is made 4dp smaller than this view, 2dp per edge; for example, a 140dp-wide
        // popup gives a 136dp list. The params are set before measureChildren so that the
        // measurement uses them.
        content.setLayoutParams(measuredWidth - getDp(4), measuredHeight - getDp(4))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = getDp(2)
        val bottom = top + content.measuredHeight
        // The 2dp left and top offsets match the 4dp shrink in onMeasure, leaving an equal 2dp
        // border on the right and bottom.
        val left = getDp(2)
        val right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
    }
}
