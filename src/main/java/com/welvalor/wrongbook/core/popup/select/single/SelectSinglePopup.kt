/*
 * Shows a wrap-content popup that lists contents as single-choice labels under the title name.
 * view() creates the SelectSingleView kept in container, and init then fills it. A click moves the
 * selected flag to the clicked item, calls a listener, then dismisses the popup.
 */
package com.welvalor.wrongbook.core.popup.select.single

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.wrongbook.core.base.PopupWindow
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.select.adapter.SingleLabelAdapter
import com.welvalor.wrongbook.core.select.single.SelectSingleView

class SelectSinglePopup(
    val name: String,
    val contents: ArrayList<Content>,
    val context: Context,
    val attrs: AttributeSet? = null,
    val allListener: () -> Unit,
    val selectedListener: (Content) -> Unit,
    val finishListener: () -> Unit,
) : PopupWindow(height = ViewGroup.LayoutParams.WRAP_CONTENT, context = context, attrs = attrs) {

    override fun view(context: Context): View {
        // init reads this lateinit field, so view() must already have run when init executes;
        // otherwise the read throws UninitializedPropertyAccessException.
        container = SelectSingleView(context)

        return container
    }

    lateinit var container: SelectSingleView

    init {
        container.apply {
            title.text = name

            content.adapter = SingleLabelAdapter(contents) {
                // Clear the previous selection before selecting the clicked item
                for (i in contents.indices) {
                    // The loop stops at the first selected item, so at most one flag is cleared.
                    // Re-clicking the selected item clears its flag and then sets it again.
                    val content = contents[i]
                    if (content.isSelected) {
                        content.isSelected = false

                        container.content.adapter?.notifyItemChanged(i)

                        break
                    }
                }

                it.isSelected = true

                // it.index is used as the adapter position, so each Content's index must equal its
                // place in contents.
                container.content.adapter?.notifyItemChanged(it.index)

                // An item whose des equals this literal goes to allListener instead of
                // selectedListener. finishListener runs in either case.
                if (it.des == "全部") {
                    allListener.invoke()
                } else {
                    selectedListener.invoke(it)
                }

                finishListener.invoke()

                dismiss()
            }
        }
    }

}
