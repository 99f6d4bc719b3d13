/*
 * Shows a two-button confirmation with a message. Each button runs its own callback and then
 * dismisses. Every dismissal reaches onDismiss, which runs finish, so finish also follows sure or
 * cancel.
 */
package com.welvalor.qxb.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.HintDialogContainer
import com.evrorel.display.extension.dp

class HintDialog(val text: String, val cancelText: String = "\u53d6\u6d88", val sureText: String = "\u786e\u5b9a", val sure: () -> Unit, val cancel: () -> Unit = {}, val finish: () -> Unit = {}) : MyBaseDialogFragment(520.dp, 300.dp, R.style.dialog_down_slip_anim) {
    private val container by lazy { HintDialogContainer(requireActivity()) }

    override fun view(): View {
        container.text.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.cancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure.invoke()
            dismiss()
        }
    }

    // finish runs before the base dismissal handling, whatever caused the dismissal.
    override fun onDismiss(dialog: DialogInterface) {
        finish.invoke()
        super.onDismiss(dialog)
    }
}
