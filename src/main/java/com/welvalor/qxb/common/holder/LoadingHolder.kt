/*
 * RecyclerView holder wrapping a LoadingView at full row width and wrapped height; it has no
 * binding method.
 */
package com.welvalor.qxb.common.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.view.LoadingView

class LoadingHolder(parent: View) : RecyclerView.ViewHolder(LoadingView(parent.context)) {
    /**
     * The cast holds because the constructor always passes a LoadingView as itemView.
     */
    val view: LoadingView by lazy { itemView as LoadingView }

    init {
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
