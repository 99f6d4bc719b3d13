/*
 * Puts a ContentView inside a NestedScrollView with overscroll disabled, hosted in a
 * swipe-to-refresh layout that uses a single indicator color.
 */
package com.welvalor.wrongbook.main.book.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScrollView(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    private val scroll: NestedScrollView by lazy {
        val v = NestedScrollView(context)
        v.overScrollMode = OVER_SCROLL_NEVER
        // Because this lazy adds content, touching scroll in init also builds content.
        v.addView(content)
        v
    }

    val content: ContentView by lazy { ContentView(context) }

    var listener: OnRefreshListener? = null

    init {
        setColorSchemeColors(-14062378)
        addView(scroll)
    }
}
