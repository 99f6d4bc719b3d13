/*
 * Shows a fixed-size dialog whose Container takes its message and button texts from the
 * constructor. Close and cancel both run the cancel callback and then dismiss; sure runs its own
 * callback and then dismisses.
 */
package com.welvalor.wrongbook.core.print.setting.hint

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.getDp

class HintDialog(
    val text: String="",
    val cancelText: String="取消",
    val sureText: String="购买VIP",
    val sure: () -> Unit={},
    val cancel: () -> Unit={}
) : Dialog(getDp(562), getDp(394), R.style.dialog_down_slip_anim) {
    // Built lazily, so requireActivity is first called when view() asks for the container, not
    // when the dialog is constructed.
    private val container:Container by lazy {
        Container(requireActivity())
    }

    // Copies the constructor texts into the one shared container before handing it back as the
    // content.
    override fun view():View{
        container.content.text=text
        container.cancel.text=cancelText
        container.sure.text=sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()
        // The close icon behaves exactly like the cancel button.
        container.close.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
        container.cancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure.invoke()
            dismiss()
        }
    }

}
