/*
 * Lets the user pick labels from contents, with index 0 as the all entry, and reports either all
 * or the chosen subset on confirm. The selection flags live on the Content objects, so adapter
 * taps and the confirm button share them through the contents list.
 */
package com.welvalor.qxb.popup.multiple

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.base.MyBasePopupWindow
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.select.adapter.MultipleLabelAdapter
import com.welvalor.qxb.select.multiple.SelectMultipleView

class SelectMultiplePopup(
    val name: String,
    val contents: ArrayList<Content>,
    val context: Context,
    val attrs: AttributeSet? = null,
    val allListener: () -> Unit,
    val selectedListener: ArrayList<Content>.() -> Unit,
    val finishListener: () -> Unit
) : MyBasePopupWindow(selfHeight = ViewGroup.LayoutParams.WRAP_CONTENT, context = context, attrs = attrs) {

    lateinit var container: SelectMultipleView

    init {
        container.apply {
            title.text = name
            content.adapter = MultipleLabelAdapter(contents) {
                if (it.des == "全部") {
                    // Tapping the all entry while it is already selected does nothing. Otherwise
                    // only items with an empty id stay selected, which clears every specific
                    // choice.
                    if (!it.isSelected) {
                        contents.forEach {
                            it.isSelected = it.id.isEmpty()
                        }
                        content.adapter?.notifyDataSetChanged()
                    }
                }
                else {
                    // Example: with [all, A, B] and only A selected, tapping A clears it, and all
                    // becomes selected again.
                    it.isSelected = !it.isSelected
                    // "全部" is selected only when no other item remains selected
                    if (it.isSelected) contents[0].isSelected = false
                    else contents[0].isSelected = contents.withIndex().all { it1 -> it1.index == 0 || !it1.value.isSelected }
                    content.adapter?.notifyDataSetChanged()
                }
            }
            sure.setOnClickListener {
                val list = ArrayList<Content>()
                contents.forEach {
                    if (it.isSelected) list.add(it)
                }
                // Selected items keep list order, so a selected all entry comes first; selecting
                // nothing counts as all.
                if (list.isEmpty() || list[0].des == "全部") allListener()
                else selectedListener(list)
                finishListener()
                dismiss()
            }
        }
    }

    override fun view(context: Context): View {
        container = SelectMultipleView(context)
        return container
    }
}
