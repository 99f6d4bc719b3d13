/*
 * Hosts a RecyclerView inside a pull-to-refresh layout, tinting the refresh spinner with a fixed
 * colour; the list is built lazily on first access, which the init block triggers by adding it as
 * the only child.
 */
package com.welvalor.wrongbook.word.paper.problem.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrorel.display.extension.getDp

class ScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER

            clipToPadding = false
            // With clipToPadding off, the 40dp bottom padding leaves scroll room below the last
            // item without clipping drawing.
            setPadding(0, 0, 0, getDp(40))

            layoutManager = LinearLayoutManager(context)
        }
    }

    var listener: SwipeRefreshLayout.OnRefreshListener? = null

    init {
        setColorSchemeColors(0xFF296CD6.toInt())
        addView(content)
    }


}
