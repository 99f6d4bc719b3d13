/*
 * Shows a fixed-size confirm/cancel dialog with body text only. view() copies the texts into a
 * lazily built container, and onViewCreated makes each button run its callback before dismissing.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.HintDialog3Container
import com.evrorel.display.extension.dp

class HintDialog3(
    val text: String,
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit,
    val cancel: () -> Unit = { }
) : MyBaseDialogFragment(520.dp, 300.dp, R.style.dialog_down_slip_anim) {
    private val container by lazy {
        HintDialog3Container(requireActivity())
    }

    override fun view(): View {
        container.text.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs first, then dismiss() closes the dialog; unlike cancel, sure has no
        // default, so every caller must supply it.
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
