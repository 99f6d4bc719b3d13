/*
 * Shows a dialog with a message, a close icon and two buttons; every constructor argument has a
 * default. The close icon and the cancel button both run cancel and then dismiss, while the sure
 * button runs sure. Unlike HintDialog, it has no hook that runs on every dismissal.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.HintDialog10Container
import com.evrorel.display.extension.dp

class HintDialog10(val text: String = "", val cancelText: String = "\u53d6\u6d88", val sureText: String = "\u8d2d\u4e70VIP", val sure: () -> Unit = {}, val cancel: () -> Unit = {}) : MyBaseDialogFragment(562.dp, 394.dp, R.style.dialog_down_slip_anim) {
    private val container by lazy { HintDialog10Container(requireActivity()) }

    override fun view(): View {
        container.content.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()
        // The close icon is handled exactly like the cancel button.
        container.close.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
        container.cancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
        // sure runs before dismiss and is the only path that calls it.
        container.sure.setOnClickListener {
            sure.invoke()
            dismiss()
        }
    }
}
