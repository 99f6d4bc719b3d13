/*
 * Shows the Content list in a popup over a translucent black background and passes the tapped item
 * to selectedListener. view() builds the XZSJPopupContainer, and init then attaches the adapter to
 * its recycler view, so view() must have run before init.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welvalor.memorizewords.adapter.ContentAdapter8
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.container.others.XZSJPopupContainer
import com.welvalor.memorizewords.databinding.PopupXzsjBinding

class XZSJPopup(
    val context: Context,
    val contents: ArrayList<Content>,
    val attrs: AttributeSet? = null,
    val selectedListener: (content: Content) -> Unit,
) : MyBasePopupWindow(context, backgroundColor = 0x33000000, attrs = attrs) {

    private lateinit var container: XZSJPopupContainer

    // Picking an item reports it to the listener and closes the popup.
    private val mAdapter by lazy {
        ContentAdapter8(contents) {
            selectedListener(it)
            dismiss()
        }
    }
    private val viewBinding by lazy { PopupXzsjBinding.bind(container) }

    init {
        // container is lateinit, so reading it before view() assigns it throws an
        // UninitializedPropertyAccessException.
        container.recyclerView.adapter = mAdapter
    }

    override fun view(context: Context): View {
        container = XZSJPopupContainer(context)
        return container
    }
}
