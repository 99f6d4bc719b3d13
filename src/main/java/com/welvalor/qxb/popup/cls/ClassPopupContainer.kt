/*
 * Wraps the class list in a gray rounded frame. The white list is inset 2dp on every side, so a
 * 2dp gray border shows around it.
 */
package com.welvalor.qxb.popup.cls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ClassPopupContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            background = RoundRectDrawable(Color.WHITE, 8f.dp)
            setPadding(0, 8.dp, 0, 8.dp)
        }
    }

    init {
        background = RoundRectDrawable(0xFF999999.toInt(), 10f.dp)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The child's size follows this view's own measured size minus 4dp; for example, 140dp
        // wide gives a 136dp list. Params are set before measureChildren so the child is measured
        // with them.
        content.setLayoutParams(measuredWidth - 4.dp, measuredHeight - 4.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The 2dp offset centers the shrunk child, matching the 4dp total subtracted in onMeasure.
        content.let { it.layout(2.dp, 2.dp, 2.dp + it.measuredWidth, 2.dp + it.measuredHeight) }
    }
}
