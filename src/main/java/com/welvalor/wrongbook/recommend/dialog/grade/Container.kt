/*
 * Lays out one white-backed vertical RecyclerView that fills the whole view. Measuring first
 * settles this view's own size, then hands that size to the list as its layout size and measures
 * it. Layout then pins the list at the top-left corner.
 */
package com.welvalor.wrongbook.recommend.dialog.grade

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            itemAnimator?.changeDuration = 0L
            clipToPadding = false
            // With clipToPadding off, the 80dp bottom padding lets the last rows scroll clear of
            // the bottom edge while rows still draw through the padded area.
            setPadding(0, 0, 0, 80.dp)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setLayoutParams(content, measuredWidth, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
      }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val mHeight = 0
        val mWidth = 0
        content.run {
            layout(mWidth, mHeight, mWidth + measuredWidth, mHeight + measuredHeight)
        }
    }

}
