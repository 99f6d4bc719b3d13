/*
 * Slides up a full-width bottom dialog listing contents through ContentAdapter5. Tapping an item
 * passes its position and the item to listener and then closes the dialog. The list view is built
 * lazily from the activity and returned by view().
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ContentAdapter5
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.container.dialog.ZDBFDialogContainer
import com.welvalor.memorizewords.model.BaseModel

/**
 * Both values arrive only through the constructor, so they are not kept when the system rebuilds
 * the fragment.
 */
class ZDBFDialog(val contents: ArrayList<Content> = arrayListOf(), val listener: (Int, Content) -> Unit = { _, _ -> }) :
    MyBaseDialogFragment(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.dialog_up_slip_anim, Gravity.BOTTOM) {

    private val container by lazy {
        ZDBFDialogContainer(requireActivity())
    }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, the list and its listener are gone: close it.
        if (savedInstanceState != null) dismiss()
        container.content.run {
            adapter = ContentAdapter5(contents) { position, content ->
                listener(position, content)
                dismiss()
            }
        }
    }

    // No model is attached; the dialog works purely from contents and listener.
    override fun getBaseModel(): BaseModel? {
        return null
    }
}
