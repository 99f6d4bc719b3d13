/*
 * Puts content inside a NestedScrollView with over-scroll effects turned off, and places that
 * inside a pull-to-refresh layout whose spinner uses the same blue. Adding scroll in init creates
 * both lazy views, so content exists once construction ends.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScrollView(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    var listener: SwipeRefreshLayout.OnRefreshListener? = null

    val content by lazy {
        ContentView(context)
    }
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            addView(content)
        }
    }

    init {
        setColorSchemeColors(0xFF296CD6.toInt())
        addView(scroll)
    }
}
