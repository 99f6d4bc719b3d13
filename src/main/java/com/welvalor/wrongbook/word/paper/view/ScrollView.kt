/*
 * Wraps a vertical list in pull-to-refresh: the refresh layout holds a nested scroll container,
 * and that container holds the list. Adding the container in init builds both lazy views during
 * construction.
 */
package com.welvalor.wrongbook.word.paper.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrorel.display.extension.dp

class ScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            // With clipToPadding off, the 40dp bottom padding leaves blank space after the last
            // item that the list can still scroll over.
            setPadding(0, 0, 0, 40.dp)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            overScrollMode = NestedScrollView.OVER_SCROLL_NEVER
            addView(content)
        }
    }

    var listener: SwipeRefreshLayout.OnRefreshListener? = null
        set(value) {
            field = value
            // Every assignment is passed on to the refresh layout, so setting null removes the
            // callback.
            setOnRefreshListener(value)
        }

    init {
        setColorSchemeColors(0xFF296CD6.toInt())

        addView(scroll)
    }
}
