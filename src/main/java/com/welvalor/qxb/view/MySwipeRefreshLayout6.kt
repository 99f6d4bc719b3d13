/*
 * Nests a ContentView9 in a NestedScrollView and makes that scroller the refresh layout's child,
 * with one spinner color.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MySwipeRefreshLayout6(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
    val scroll by lazy {
        NestedScrollView(context).apply {
            addView(content)
        }
    }
    val content by lazy {
        ContentView9(context)
    }
    var listener: OnRefreshListener? = null

    init {
        setColorSchemeColors(0xFF296CD6.toInt())
        // Reading scroll runs its lazy initializer, which also creates content and adds it, so
        // both exist after construction.
        addView(scroll)
    }
}
