/*
 * RecyclerView holder that shows an EmptyView with a message, spanning the row width, wrapping its
 * height and pushed 60dp down by a top margin.
 */
package com.welvalor.qxb.common.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.view.EmptyView
import com.evrorel.display.extension.dp

class EmptyContentHolder(parent: View) : RecyclerView.ViewHolder(EmptyView(parent.context)) {
    val view: EmptyView by lazy { itemView as EmptyView }

    init {
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            this.topMargin = 60.dp
        }
    }

    /**
     * Only sets the des text, so call it on every bind, or a reused holder shows its previous
     * message.
     */
    fun setInfo(content: String) {
        view.des.text = content
    }
}
