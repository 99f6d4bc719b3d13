/*
 * Works like SelectSinglePopup with a single callback. There is no "all" branch and no finish
 * callback. A tap marks the item as selected, redraws the old and new rows, passes the item to
 * listener and closes the popup.
 */
package com.welvalor.qxb.popup.single

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.welvalor.qxb.base.MyBasePopupWindow
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.select.adapter.SingleLabelAdapter
import com.welvalor.qxb.select.single.SelectSingleView

class SelectSinglePopup2(
    val name: String,
    val contents: ArrayList<Content>,
    val context: Context,
    val attrs: AttributeSet? = null,
    val listener: Content.() -> Unit,
) : MyBasePopupWindow(selfHeight = ViewGroup.LayoutParams.WRAP_CONTENT, context = context, attrs = attrs) {
    lateinit var container: SelectSingleView

    /**
     * This block reads container, which only view() assigns, so view() must already have run from
     * the base constructor.
     */
    init {
        container.title.text = name
        container.content.adapter = SingleLabelAdapter(contents) { content ->
            // Clear the previously selected item, if any
            for ((position, item) in contents.withIndex()) {
                if (item.isSelected) {
                    item.isSelected = false
                    container.content.adapter?.notifyItemChanged(position)
                    break
                }
            }
            content.isSelected = true
            // The row is found by content.index, not by its list position, so the two must match.
            container.content.adapter?.notifyItemChanged(content.index)
            listener.invoke(content)
            dismiss()
        }
    }

    override fun view(context: Context): View {
        container = SelectSingleView(context)
        return container
    }
}
