/*
 * Lists the given Content items through ContentAdapter2 in a dialog placed at the bottom-end
 * corner. Each pick is stored in selected, and only the sure button hands it to listener before
 * closing.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.ContentAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.ProblemDialogContainer
import com.evrorel.display.extension.dp

class ProblemDialog(
    selfHeight: Int,
    val content: ArrayList<Content>,
    val listener: (Content?) -> Unit,
) : MyBaseDialogFragment(554.dp, selfHeight, R.style.dialog_right_slip_anim, Gravity.BOTTOM or Gravity.END) {
    private val container by lazy { ProblemDialogContainer(requireActivity()) }
    override fun view() = container
    /**
     * Holds the last item the adapter reported. If there is none, sure calls listener(null), while
     * cancel skips listener entirely.
     */
    var selected: Content? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.content.adapter = ContentAdapter2(content) {
            selected = it
        }
        container.cancel.setOnClickListener { dismiss() }
        container.sure.setOnClickListener {
            listener(selected)
            dismiss()
        }
    }
}
