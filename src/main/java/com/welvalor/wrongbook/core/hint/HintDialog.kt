/*
 * Shows a 520x300dp confirmation dialog built on Container, with a message and two buttons that
 * have default labels. Tapping either button runs its callback and then dismisses the dialog.
 */
package com.welvalor.wrongbook.core.hint

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

class HintDialog(
    val text: String,
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit,
    val cancel: () -> Unit = {}
) :
    Dialog(520.dp, 300.dp, R.style.dialog_down_slip_anim) {
    // requireActivity means the first access must happen while the dialog is attached; view() is
    // where that first access occurs.
    private val container by lazy { Container(requireActivity()) }

    override fun view(): View {
        with(container) {
            text.text = this@HintDialog.text
            cancel.text = cancelText
            sure.text = sureText
        }
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(container) {
            // The callback runs before dismiss, so it still executes while the dialog is showing.
            cancel.setOnClickListener {
                this@HintDialog.cancel()
                dismiss()
            }
            sure.setOnClickListener {
                this@HintDialog.sure()
                dismiss()
            }
        }
    }
}
