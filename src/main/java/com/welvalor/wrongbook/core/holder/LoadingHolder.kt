/*
 * Wraps a newly built LoadingView in a RecyclerView holder, sized to full width and wrap-content
 * height.
 */
package com.welvalor.wrongbook.core.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.view.LoadingView

class LoadingHolder(parent: View) :
    RecyclerView.ViewHolder(LoadingView(parent.context)) {

    /**
     * The cast cannot fail because the constructor passes a LoadingView as itemView.
     */
    val view by lazy { itemView as LoadingView }

    init {
        view.setLayoutParams(ViewGroup.MarginLayoutParams(-1, -2))
    }
}
