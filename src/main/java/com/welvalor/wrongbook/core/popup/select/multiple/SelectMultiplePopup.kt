/*
 * Pops up a titled multi-select list of contents, where the first entry means all and the others
 * are single labels. Taps keep the all entry and the single labels exclusive. The sure button
 * gathers the selected entries and reports them through allListener or selectedListener, then
 * calls finishListener and dismisses.
 */
package com.welvalor.wrongbook.core.popup.select.multiple

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.welvalor.wrongbook.core.base.PopupWindow
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.select.adapter.MultipleLabelAdapter
import com.welvalor.wrongbook.core.select.multiple.SelectMultipleView

class SelectMultiplePopup(
    val name: String,
    val contents: ArrayList<Content>,
    val context: Context,
    val attrs: AttributeSet? = null,
    val allListener: () -> Unit,
    val selectedListener: (selectedLabels: ArrayList<Content>) -> Unit,
    val finishListener: () -> Unit
) : PopupWindow(height = WRAP_CONTENT, context = context, attrs = attrs) {

    override fun view(context: Context): View {
        // init reads container, so the base constructor must call view() first; lateinit has no
        // initializer, so the value set here is not reset afterwards.
        return SelectMultipleView(context).also { container = it }
    }

    lateinit var container: SelectMultipleView

    init {
        container.title.text = name
        // The first entry ("全部") stands for "all" and is selected only when no other label is
        container.content.adapter = MultipleLabelAdapter(contents) {
            // Runs with the tapped Content as receiver; tapping all while it is already selected
            // does nothing.
            when (des) {
                "全部" -> if (!isSelected) {
                    // Entries with a null or empty id become selected and every other entry is
                    // cleared.
                    contents.forEach { content ->
                        content.isSelected = content.id.isNullOrEmpty()
                    }
                    container.content.adapter?.notifyDataSetChanged()
                }
                else -> {
                    isSelected = !isSelected
                    // With [all, A, B], selecting A clears all, and later deselecting A while B is
                    // off selects all again.
                    if (isSelected) contents[0].isSelected = false
                    else contents[0].isSelected = (1..contents.lastIndex).none { index -> contents[index].isSelected }
                    container.content.adapter?.notifyDataSetChanged()
                }
            }
        }
        container.sure.setOnClickListener {
            val list = arrayListOf<Content>().apply { contents.forEach { content -> if (content.isSelected) this.add(content) } }
            // All is first in contents, so it heads the list only when it was chosen; the check
            // matches on des, not on id.
            if (list[0].des == "全部") allListener() else selectedListener(list)
            finishListener()
            dismiss()
        }
    }

}
