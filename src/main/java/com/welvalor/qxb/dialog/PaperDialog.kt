/*
 * Presents a list of Content in a dialog placed at the bottom-end corner. The adapter reports each
 * pick into selected, and only the sure button passes that value on to the caller's listener.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.PaperDialogParentAdapter
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.PaperDialogContainer
import com.evrorel.display.extension.dp

class PaperDialog(
    selfHeight: Int,
    val content: ArrayList<Content>,
    val listener: (Content?) -> Unit,
) : MyBaseDialogFragment(552.dp, selfHeight, R.style.dialog_right_slip_anim, Gravity.BOTTOM or Gravity.END) {
    private val container by lazy { PaperDialogContainer(requireActivity()) }
    override fun view() = container
    /**
     * Stays null until the adapter's callback fires, so pressing sure without a pick calls
     * listener(null). The cancel button never calls listener.
     */
    var selected: Content? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.content.adapter = PaperDialogParentAdapter(content) {
            selected = it
        }
        container.cancel.setOnClickListener { dismiss() }
        container.sure.setOnClickListener {
            listener(selected)
            dismiss()
        }
    }
}
