/*
 * Shows a titled single-choice list in a popup. Tapping an item moves the selection mark to it and
 * redraws the affected rows. It then calls allListener when the item's des is "全部", and
 * selectedListener with the item otherwise. After that it calls finishListener and closes the
 * popup.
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

class SelectSinglePopup(
    val name: String,
    val contents: ArrayList<Content>,
    val context: Context,
    val attrs: AttributeSet? = null,
    val allListener: () -> Unit,
    val selectedListener: Content.() -> Unit,
    val finishListener: () -> Unit,
) : MyBasePopupWindow(selfHeight = ViewGroup.LayoutParams.WRAP_CONTENT, context = context, attrs = attrs) {
    lateinit var container: SelectSingleView

    /**
     * container is lateinit and only assigned in view(), so this block runs safely only if the
     * base constructor has already called view().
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
            // content.index must equal the item's position in contents, or a different row is
            // redrawn.
            container.content.adapter?.notifyItemChanged(content.index)
            if (content.des == "全部") {
                allListener.invoke()
            } else {
                selectedListener.invoke(content)
            }
            finishListener.invoke()
            dismiss()
        }
    }

    override fun view(context: Context): View {
        container = SelectSingleView(context)
        return container
    }
}
