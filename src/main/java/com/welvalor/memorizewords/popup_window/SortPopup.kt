/*
 * Shows a list of Content7 entries in a MyBasePopupWindow, passing it 274.dp, and reports a tapped
 * entry through selectedListener before closing. view() creates the SortPopupContainer and stores
 * it in container, and init then attaches a ContentAdapter7 built from contents to its content
 * list.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welvalor.memorizewords.adapter.ContentAdapter7
import com.welvalor.memorizewords.bean.Content7
import com.welvalor.memorizewords.container.others.SortPopupContainer
import com.evrorel.display.extension.dp

class SortPopup(
    val context: Context,
    val contents: ArrayList<Content7>,
    val attrs: AttributeSet? = null,
    val selectedListener: (Content7) -> Unit
) :
    MyBasePopupWindow(context, 274.dp, attrs = attrs) {

    lateinit var container: SortPopupContainer

    init {
        // container is lateinit and read here, so view() must already have assigned it when init
        // runs, or this access throws UninitializedPropertyAccessException.
        container.content.adapter = ContentAdapter7(contents) {
            // it is the tapped Content7.
            selectedListener(it)
            dismiss()
        }
    }

    override fun view(context: Context): View {
        container = SortPopupContainer(context)

        return container
    }

}
