/*
 * A pull-to-refresh layout that builds its own vertical RecyclerView and adds it as the scrolling
 * child during construction. It tints the spinner blue, and callers fill the list through content.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrorel.display.extension.dp

class MySwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            // With clipToPadding off, items draw into the 200dp bottom padding while scrolling,
            // and the last item can rest 200dp above the bottom edge.
            setPadding(0, 0, 0, 200.dp)
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * content is declared above this block, so its lazy delegate already exists when addView
     * forces it.
     */
    init {
        setColorSchemeColors(0xFF296CD6.toInt())
        addView(content)
    }

    var listener: OnRefreshListener? = null

}
