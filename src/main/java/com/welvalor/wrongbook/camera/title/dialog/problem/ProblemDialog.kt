/*
 * Shows the Container as a dialog, fills its grid with the given items and reports the chosen one.
 * The adapter callback only records the latest pick in selected. Confirm passes that pick to
 * listener and then dismisses. Cancel, or confirm with nothing picked, dismisses without calling
 * listener.
 */
package com.welvalor.wrongbook.camera.title.dialog.problem

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.welvalor.wrongbook.camera.title.dialog.problem.adapter.ContentAdapter
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.dp

class ProblemDialog(
    selfHeight: Int,
    val content: ArrayList<Content>,
    val listener: (content: Content) -> Unit
) : Dialog(554.dp, selfHeight, R.style.dialog_right_slip_anim, Gravity.END or Gravity.BOTTOM) {
    var selected: Content? = null
    private val container: Container by lazy {
        Container(requireActivity())
    }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.content.adapter = ContentAdapter(content) {
            selected = it
        }
        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            selected?.let {
                listener(it)
            }
            dismiss()
        }
    }
}
