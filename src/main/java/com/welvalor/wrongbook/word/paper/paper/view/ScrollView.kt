/*
 * Wraps a vertical RecyclerView in a pull-to-refresh layout that shows its spinner in the blue
 * also used for the row badge.
 */
package com.welvalor.wrongbook.word.paper.paper.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrorel.display.extension.dp

class ScrollView(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    var listener: SwipeRefreshLayout.OnRefreshListener? = null

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            // With clipToPadding off, the 200dp bottom padding lets the last item scroll up clear
            // of the bottom edge while rows still draw through the padding.
            setPadding(0, 0, 0, 200.dp)
            layoutManager = LinearLayoutManager(context)
        }
    }

    init {
        setColorSchemeColors(0xFF296CD6.toInt())

        addView(content)
    }
}
