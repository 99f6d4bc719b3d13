/*
 * Wraps a newly built EmptyView in a RecyclerView holder with full width, wrap-content height and
 * a 60dp top margin; setInfo writes text into the view's des field.
 */
package com.welvalor.wrongbook.core.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.view.EmptyView
import com.evrorel.display.extension.dp
import android.view.View

class EmptyContentHolder(parent: View) :
    RecyclerView.ViewHolder(EmptyView(parent.context)) {

    val view by lazy { itemView as EmptyView }

    init {
        view.setLayoutParams(
            ViewGroup.MarginLayoutParams(-1, -2).apply { topMargin = 60.dp }
        )
    }

    fun setInfo(content: String) = view.des.setText(content)
}
