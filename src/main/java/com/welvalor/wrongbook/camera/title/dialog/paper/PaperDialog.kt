/*
 * Shows a Container as a 552dp-wide dialog anchored to the end and bottom, listing the given
 * contents through ParentAdapter. Each item the adapter reports overwrites selected. On sure, the
 * dialog passes the current selection to listener before dismissing.
 */
package com.welvalor.wrongbook.camera.title.dialog.paper

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.welvalor.wrongbook.camera.title.dialog.paper.adapter.ParentAdapter
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.dp

class PaperDialog(
    selfHeight: Int,
    val content: ArrayList<Content>,
    val listener: (Content) -> Unit
) : Dialog(552.dp, selfHeight, R.style.dialog_right_slip_anim, Gravity.END or Gravity.BOTTOM) {

    /**
     * Holds the last item reported by the adapter and stays null until one is picked.
     */
    var selected: Content? = null

    private val container: Container by lazy {
        Container(requireActivity())
    }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside the callback, this is the picked Content, while this@PaperDialog names the dialog
        // whose field gets overwritten.
        container.content.adapter = ParentAdapter(content) { this@PaperDialog.selected = this }

        container.cancel.setOnClickListener { dismiss() }
        // If nothing has been picked, sure only dismisses and does not call listener.
        container.sure.setOnClickListener {
            selected?.let { listener.invoke(it) }
            dismiss()
        }
    }
}
