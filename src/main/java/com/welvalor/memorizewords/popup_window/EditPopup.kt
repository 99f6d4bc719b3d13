/*
 * Shows a popup 274 dp wide that lists the given Content6 entries. Picking one passes it to
 * selectedListener and closes the popup.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welvalor.memorizewords.adapter.ContentAdapter9
import com.welvalor.memorizewords.bean.Content6
import com.welvalor.memorizewords.container.others.EditPopupContainer
import com.evrorel.display.extension.dp

class EditPopup(val context: Context, val contents: ArrayList<Content6>, val attrs : AttributeSet? = null, val selectedListener: (Content6) -> Unit
) : MyBasePopupWindow(context, self_width = 274.dp, attrs = attrs) {

    lateinit var container: EditPopupContainer
    /**
     * container must already be set by view(context) at this point, because reading a lateinit var
     * before it is assigned throws.
     */
    init {
        container.content.adapter = ContentAdapter9(contents){
            selectedListener(it)
            dismiss()
        }
    }

    /**
     * Keeps the created container in a field so the init block can attach the adapter to its
     * content list.
     */
    override fun view(context: Context): View {
        container = EditPopupContainer(context)
        return container
    }
}
